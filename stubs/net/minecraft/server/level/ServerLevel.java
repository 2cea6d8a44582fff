// Stand-in for Minecraft's server level: each tick runs queued work, tickers and menu syncing.
package net.minecraft.server.level;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    final List<ServerPlayer> players = new ArrayList<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public final List<SentParticles> particles = new ArrayList<>();

    public record SentParticles(Object options, double x, double y, double z, int count) {
    }

    public ServerLevel() {
        super(false);
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            BlockState state = blockEntity.m_58900_();
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntityTicker ticker = entityBlock.m_142354_(this, state, blockEntity.getType());
                if (ticker != null) {
                    ticker.tick(this, blockEntity.m_58899_(), state, blockEntity);
                }
            }
        }
        for (ServerPlayer player : players) {
            if (player.f_36096_ != null && !player.f_36096_.m_6875_(player)) {
                // Set to null, where Minecraft closes the menu and falls back to the player's
                // inventory menu.
                player.f_36096_ = null;
            }
            if (player.f_36096_ != null) {
                player.f_36096_.broadcastChanges();
            }
        }
    }

    /**
     * Returns count, where Minecraft returns how many players the particles were sent to.
     */
    public <T> int m_8767_(T options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new SentParticles(options, x, y, z, count));
        return count;
    }
}
