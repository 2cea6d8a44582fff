// Stand-in for Minecraft's server-side player; making one joins it to the level.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public int containerCounter;

    public ServerPlayer(ServerLevel level) {
        super(level);
        level.players.add(this);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) m_9236_();
    }
}
