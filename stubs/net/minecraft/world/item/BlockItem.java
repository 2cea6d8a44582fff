// Stand-in for Minecraft's block item: placing asks the block for its placement state.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public InteractionResult place(BlockPlaceContext context) {
        Level level = context.player().m_9236_();
        // Skips Minecraft's placement checks, so even a null state is set.
        level.setBlock(context.pos(), block.m_5573_(context));
        context.stack().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
