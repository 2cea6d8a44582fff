// Stand-in for Minecraft's placement context: who places which stack where.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public record BlockPlaceContext(Player player, ItemStack stack, BlockPos pos) {
    public Direction m_8125_() {
        return Direction.fromYRot(player.yRot);
    }
}
