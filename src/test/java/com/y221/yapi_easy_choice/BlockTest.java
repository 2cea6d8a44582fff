/*
 * Checks the chopper block itself on the placed, opened chopper that TestHost gives each test. It
 * covers the facing when placed, rotated or mirrored, and the outline and collision boxes for
 * every facing. It also covers which faces expose an item handler and for which slot, the
 * connection flags that follow neighbours, and what drops when the block is broken. Shapes are
 * compared as lists of AABBs, which box builds from pixel numbers.
 */
package com.y221.yapi_easy_choice;

import static com.y221.yapi_easy_choice.block.ChoiceChopperBlock.FACING;
import static net.minecraftforge.common.capabilities.ForgeCapabilities.ITEM_HANDLER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.y221.yapi_easy_choice.block.ChoiceChopperBlock;
import com.y221.yapi_easy_choice.registry.ModBlocks;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

class BlockTest extends TestHost {
    /**
     * The registered block, cast so that its state and shape methods can be called directly.
     */
    static final ChoiceChopperBlock BLOCK = (ChoiceChopperBlock) ModBlocks.CHOICE_CHOPPER.get();

    @Test
    void placedChopperFacesThePlacer() {
        // The player looks north with yaw 180, so the block faces south, opposite the look. A
        // placer at yaw -90 gets west.
        assertEquals(Direction.SOUTH, level.getBlockState(pos).m_61143_(FACING));
        player.yRot = -90.0F;
        assertEquals(Direction.WEST, BLOCK.m_5573_(new BlockPlaceContext(player, ItemStack.f_41583_, pos)).m_61143_(FACING));
    }

    @Test
    void rotateAndMirrorTurnTheFacing() {
        BlockState south = level.getBlockState(pos);
        // South turned clockwise 90 is west. LEFT_RIGHT mirroring swaps north and south, while
        // FRONT_BACK leaves them as they are, so south stays south.
        assertEquals(Direction.WEST, BLOCK.m_6843_(south, Rotation.CLOCKWISE_90).m_61143_(FACING));
        assertEquals(Direction.NORTH, BLOCK.m_6943_(south, Mirror.LEFT_RIGHT).m_61143_(FACING));
        assertEquals(Direction.SOUTH, BLOCK.m_6943_(south, Mirror.FRONT_BACK).m_61143_(FACING));
    }

    @Test
    void eachFacingsShapesAreTheNorthShapesTurned() {
        // The small box on the north face ends up on the facing's side.
        Map.of(Direction.NORTH, box(6, 6, 0, 10, 10, 2), Direction.EAST, box(14, 6, 6, 16, 10, 10),
                Direction.SOUTH, box(6, 6, 14, 10, 10, 16), Direction.WEST, box(0, 6, 6, 2, 10, 10)).forEach((facing, front) -> {
            // Each facing is checked on the default state with only FACING changed.
            BlockState state = BLOCK.m_49966_().m_61124_(FACING, facing);
            List<AABB> outline = BLOCK.m_6079_(state, level, pos).toAabbs();
            List<AABB> collision = BLOCK.m_5939_(state, level, pos, null).toAabbs();
            // The outline has seven boxes and the collision shape five; the small front box is in
            // the outline but not in the collision shape. The m_5940_ shape equals the outline.
            assertEquals(7, outline.size());
            assertTrue(outline.contains(front), facing.name());
            assertEquals(5, collision.size());
            assertFalse(collision.contains(front));
            assertEquals(outline, BLOCK.m_5940_(state, level, pos, null).toAabbs());
        });
        BlockState east = BLOCK.m_49966_().m_61124_(FACING, Direction.EAST);
        // Facing east, the collision shape holds the base box from x 2 to 14, y 0 to 3 and z 1 to
        // 15 in pixels.
        assertTrue(BLOCK.m_5939_(east, level, pos, null).toAabbs().contains(box(2, 0, 1, 14, 3, 15)));
    }

    /**
     * Divides by 16 to turn pixels into block units. For example, box(6, 6, 0, 10, 10, 2) spans
     * 0.375 to 0.625 on x and y, and 0 to 0.125 on z.
     */
    private static AABB box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new AABB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    @Test
    void backFaceOnlyInsertsInputAndFrontFaceOnlyExtractsOutput() {
        // The chopper faces south, so north is its back and south its front.
        IItemHandler back = chopper.getCapability(ITEM_HANDLER, Direction.NORTH).<IItemHandler>cast().resolve().orElseThrow();
        IItemHandler front = chopper.getCapability(ITEM_HANDLER, Direction.SOUTH).<IItemHandler>cast().resolve().orElseThrow();
        // The back takes both cabbages into the input with nothing left over, but extracting
        // through it yields nothing.
        assertTrue(back.insertItem(0, new ItemStack(CABBAGE, 2), false).m_41619_());
        assertEquals("2 test:cabbage", slot(0).toString());
        assertTrue(back.extractItem(0, 1, false).m_41619_());
        chopper.getItemHandler().setStackInSlot(2, new ItemStack(LEAF, 3));
        // The front hands out output but refuses inserts. The leaf comes back whole, and the
        // output drops from 3 to 2 only through the extract.
        assertEquals("1 test:leaf", front.extractItem(0, 1, false).toString());
        assertEquals("1 test:leaf", front.insertItem(0, new ItemStack(LEAF), false).toString());
        assertEquals("2 test:leaf", slot(2).toString());
        // The east side and a null side expose no handler at all.
        assertFalse(chopper.getCapability(ITEM_HANDLER, Direction.EAST).isPresent());
        assertFalse(chopper.getCapability(ITEM_HANDLER, null).isPresent());
    }

    @Test
    void connectionFlagsFollowNeighboursWithItemHandlers() {
        // A chopper behind, also facing south, offers its output on the face touching this one.
        BlockPos behind = new BlockPos(0, 0, -1);
        // The copy behind also faces south, so its front touches this chopper's back, which counts
        // as an input connection. Nothing stands in front, so the output flag stays off.
        level.setBlock(behind, level.getBlockState(pos));
        // The flags change only on a tick, so every change to the neighbour is followed by one.
        tick(1);
        assertTrue(chopper.hasInputConnection());
        assertFalse(chopper.hasOutputConnection());
        level.removeBlock(behind);
        tick(1);
        assertFalse(chopper.hasInputConnection());
    }

    @Test
    void breakingDropsEverySlotButAStateChangeKeepsThem() {
        fill(4, new ItemStack(KNIFE));
        chopper.getItemHandler().setStackInSlot(2, new ItemStack(LEAF, 5));
        // Setting a rotated state keeps the same block entity and throws nothing out.
        level.setBlock(pos, level.getBlockState(pos).m_60717_(Rotation.CLOCKWISE_90));
        assertTrue(level.entities.isEmpty());
        assertSame(chopper, level.m_7702_(pos));
        level.removeBlock(pos);
        // Removing the block throws out each filled slot in slot order (input, tool, output) and
        // leaves no block entity behind.
        assertEquals(List.of("4 test:cabbage", "1 test:knife", "5 test:leaf"),
                level.entities.stream().map(entity -> ((ItemEntity) entity).getItem().toString()).toList());
        assertNull(level.m_7702_(pos));
    }
}
