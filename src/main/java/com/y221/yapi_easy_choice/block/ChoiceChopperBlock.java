/*
 * Defines a block with four horizontal facings whose model is drawn by its block entity. An
 * outline shape and a slimmer collision shape are built once for the north facing, and rotated
 * copies are kept for the other three. Using the block opens the block entity's menu, and
 * replacing it with a different block spills the block entity's item slots. Ticking goes through
 * the block entity's static tick method. FACING is set on placement and changed by rotation and
 * mirroring, and every shape lookup reads it.
 */
package com.y221.yapi_easy_choice.block;

import com.y221.yapi_easy_choice.blockentity.ChoiceChopperBlockEntity;
import com.y221.yapi_easy_choice.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class ChoiceChopperBlock extends BaseEntityBlock {
    /**
     * FACING is the only state property, and all shape lookups, placement, rotation and mirroring
     * read or write it.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * North-facing outline in sixteenths of a block: a base plate, two raised blocks either side
     * of a gap at z 7–9, two full-height posts at the x edges, and two small end boxes at z 0–2
     * and z 14–16.
     */
    private static final VoxelShape NORTH_SHAPE = Shapes.m_83124_(
            Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 3.0D, 15.0D),
            Block.m_49796_(3.0D, 3.0D, 2.0D, 13.0D, 13.0D, 7.0D),
            Block.m_49796_(3.0D, 3.0D, 9.0D, 13.0D, 13.0D, 14.0D),
            Block.m_49796_(0.0D, 0.0D, 7.0D, 2.0D, 16.0D, 9.0D),
            Block.m_49796_(14.0D, 0.0D, 7.0D, 16.0D, 16.0D, 9.0D),
            Block.m_49796_(6.0D, 6.0D, 0.0D, 10.0D, 10.0D, 2.0D),
            Block.m_49796_(6.0D, 6.0D, 14.0D, 10.0D, 10.0D, 16.0D)
    );

    /**
     * Same as NORTH_SHAPE except that the base is narrowed to z 2–14 and the two end boxes are
     * left out, so collision ignores those protrusions.
     */
    private static final VoxelShape NORTH_COLLISION_SHAPE = Shapes.m_83124_(
            Block.m_49796_(1.0D, 0.0D, 2.0D, 15.0D, 3.0D, 14.0D),
            Block.m_49796_(3.0D, 3.0D, 2.0D, 13.0D, 13.0D, 7.0D),
            Block.m_49796_(3.0D, 3.0D, 9.0D, 13.0D, 13.0D, 14.0D),
            Block.m_49796_(0.0D, 0.0D, 7.0D, 2.0D, 16.0D, 9.0D),
            Block.m_49796_(14.0D, 0.0D, 7.0D, 16.0D, 16.0D, 9.0D)
    );

    /**
     * These must come after the north shapes because static fields initialise in order, and
     * rotateShape would otherwise receive null.
     */
    private static final VoxelShape EAST_SHAPE = rotateShape(Direction.NORTH, Direction.EAST, NORTH_SHAPE);
    private static final VoxelShape SOUTH_SHAPE = rotateShape(Direction.NORTH, Direction.SOUTH, NORTH_SHAPE);
    private static final VoxelShape WEST_SHAPE = rotateShape(Direction.NORTH, Direction.WEST, NORTH_SHAPE);

    private static final VoxelShape EAST_COLLISION_SHAPE = rotateShape(Direction.NORTH, Direction.EAST, NORTH_COLLISION_SHAPE);
    private static final VoxelShape SOUTH_COLLISION_SHAPE = rotateShape(Direction.NORTH, Direction.SOUTH, NORTH_COLLISION_SHAPE);
    private static final VoxelShape WEST_COLLISION_SHAPE = rotateShape(Direction.NORTH, Direction.WEST, NORTH_COLLISION_SHAPE);

    /**
     * Any direction other than EAST, SOUTH or WEST, vertical ones included, falls back to the
     * north shape.
     */
    private static VoxelShape getShapeForDirection(Direction direction) {
        return switch (direction) {
            case EAST -> EAST_SHAPE;
            case SOUTH -> SOUTH_SHAPE;
            case WEST -> WEST_SHAPE;
            default -> NORTH_SHAPE;
        };
    }

    private static VoxelShape getCollisionShapeForDirection(Direction direction) {
        return switch (direction) {
            case EAST -> EAST_COLLISION_SHAPE;
            case SOUTH -> SOUTH_COLLISION_SHAPE;
            case WEST -> WEST_COLLISION_SHAPE;
            default -> NORTH_COLLISION_SHAPE;
        };
    }

    /**
     * The default state faces NORTH, so a state built without a placement context still resolves
     * to the north shapes.
     */
    public ChoiceChopperBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * There is no static block model, because ENTITYBLOCK_ANIMATED leaves drawing to the block
     * entity renderer bound in ClientSetup.
     */
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /**
     * The outline uses the full shape, so the small end boxes can be aimed at; only m_5939_
     * returns the reduced collision shape.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return getShapeForDirection(state.m_61143_(FACING));
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return getCollisionShapeForDirection(state.m_61143_(FACING));
    }

    /**
     * This also returns the full outline shape, not the reduced collision one.
     */
    public VoxelShape m_6079_(BlockState state, BlockGetter level, BlockPos pos) {
        return getShapeForDirection(state.m_61143_(FACING));
    }

    // Rotates the shape around the vertical axis in quarter turns from one facing to another.
    private static VoxelShape rotateShape(Direction from, Direction to, VoxelShape shape) {
        // The lambda given to m_83286_ cannot reassign a local, so the two array slots hold the
        // current shape and the one being built from its rotated boxes.
        VoxelShape[] buffer = new VoxelShape[]{shape, Shapes.m_83040_()};
        // Adding 4 before the modulo keeps the count in 0..3 when the target's value is below the
        // source's; a difference of -1 gives (-1 + 4) % 4 = 3 quarter turns, and equal directions
        // give 0, which returns the shape unchanged.
        int times = (to.m_122416_() - from.m_122416_() + 4) % 4;

        for(int i = 0; i < times; ++i) {
            buffer[0].m_83286_((minX, minY, minZ, maxX, maxY, maxZ) -> {
                // Each box maps (x, z) to (1 - z, x), which is a quarter turn about the block
                // centre; the end box at x 6–10, z 0–2 (sixteenths) becomes x 14–16, z 6–10.
                buffer[1] = Shapes.m_83110_(buffer[1], Shapes.m_83048_(1.0D - maxZ,minY,minX,1.0D-minZ,maxY,maxX));
            });
            // The built shape becomes the input of the next turn, and buffer[1] is reset so that
            // boxes from an earlier turn are not carried into the next.
            buffer[0] = buffer[1];
            buffer[1] = Shapes.m_83040_();
        }

        return buffer[0];
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The menu is opened only when level.f_46443_ is false and the player is a ServerPlayer;
        // passing pos lets the receiving side find the same block entity for its menu.
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof MenuProvider menuProvider && player instanceof ServerPlayer serverPlayer) {
                NetworkHooks.openScreen(serverPlayer, menuProvider, pos);
            }
        }
        // Both branches return a result derived from the same flag that gated the menu opening.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Contents are dropped only when the block itself changes, not on a state change such as a
        // new FACING, and super runs only in that case too.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof ChoiceChopperBlockEntity chopper) {
                ItemStackHandler handler = chopper.getItemHandler();
                for (int i = 0; i < handler.getSlots(); i++) {
                    // Each slot is spilled in turn at the block position before super runs, while
                    // m_7702_ still returns the chopper.
                    Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), handler.getStackInSlot(i));
                }
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed block gets its own block entity, which holds the item handler and the tick
        // logic.
        return new ChoiceChopperBlockEntity(pos, state);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // Placement takes FACING from the context's direction instead of the NORTH default set in
        // the constructor.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is turned into a rotation chosen from the current facing and applied to the
        // state through m_60717_.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Only the registered CHOICE_CHOPPER type gets a ticker, which makes the cast safe; any
        // other type gets null and so no ticking from this block.
        return blockEntityType == ModBlockEntities.CHOICE_CHOPPER.get() ? (lvl, pos, blockState, be) -> ChoiceChopperBlockEntity.tick(lvl, pos, blockState, (ChoiceChopperBlockEntity) be) : null;
    }
}
