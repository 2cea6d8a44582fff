/*
 * Container menu that binds the chopper's item handler and the player's inventory to slots, and
 * syncs four numbers from the block entity to the client. The server-side ContainerData reads
 * progress, max progress, recipe count and display index live from the block entity. On the client
 * the same indices are written into the client fields, which isCrafting, getScaledProgress and the
 * getSynced getters read for the screen. Slots are added in a fixed order, three chopper slots
 * then 27 inventory and 9 hotbar slots, and m_7648_ depends on that order.
 */
package com.y221.yapi_easy_choice.menu;

import com.y221.yapi_easy_choice.blockentity.ChoiceChopperBlockEntity;
import com.y221.yapi_easy_choice.registry.ModBlocks;
import com.y221.yapi_easy_choice.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class ChoiceChopperMenu extends AbstractContainerMenu {

    private final ChoiceChopperBlockEntity blockEntity;
    private final ItemStackHandler itemHandler;
    private final ContainerData data;

    // Client Sync fields
    private int clientProgress = 0;
    private int clientMaxProgress = 0;
    private int clientRecipeCount = 0;
    private int clientRecipeIndex = 0;

    public ChoiceChopperMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        // Client-side constructor: reads the block position from the buffer and resolves the
        // chopper in the player's level.
        this(id, inv, getBlockEntity(inv, buf.m_130135_()));
    }

    public ChoiceChopperMenu(int id, Inventory inv, ChoiceChopperBlockEntity blockEntity) {
        super(ModMenus.CHOICE_CHOPPER.get(), id);
        this.blockEntity = blockEntity;
        this.itemHandler = blockEntity.getItemHandler();

        // Indices 0 to 3 must match between m_6413_ and m_8050_; any other index reads 0 and is
        // ignored on write.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> blockEntity.getProgress();
                    case 1 -> blockEntity.getMaxProgress();
                    case 2 -> blockEntity.getAvailableRecipes().size();
                    case 3 -> blockEntity.getCurrentModeDisplayIndex();
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int index, int value) {
                switch (index) {
                    case 0 -> clientProgress = value;
                    case 1 -> clientMaxProgress = value;
                    case 2 -> clientRecipeCount = value;
                    case 3 -> clientRecipeIndex = value;
                }
            }

            @Override
            public int m_6499_() {
                return 4;
            }
        };

        // Slot order: 0 = input, 1 = tool, 2 = output
        addBlockSlots();

        // player inventory
        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        // Registers the four data values so they are synced to the client side.
        this.m_38884_(data);
    }

    public ChoiceChopperBlockEntity getBlockEntity() {
        return this.blockEntity;
    }

    private static ChoiceChopperBlockEntity getBlockEntity(Inventory inv, BlockPos pos) {
        BlockEntity be = inv.f_35978_.m_9236_().m_7702_(pos);
        // If no chopper is at the position, a new block entity is built there with the block's
        // default state, so the menu still has an item handler to bind.
        if (be instanceof ChoiceChopperBlockEntity cc) {
            return cc;
        }
        // Fallback when no chopper is found at the position
        return new ChoiceChopperBlockEntity(pos, ModBlocks.CHOICE_CHOPPER.get().m_49966_());
    }

    private void addBlockSlots() {
        // Input slot
        this.m_38897_(new SlotItemHandler(itemHandler, ChoiceChopperBlockEntity.INPUT_SLOT, 45, 36));

        // Tool slot (knife): with overlay, hidden when item is present
        this.m_38897_(new SlotItemHandler(itemHandler, ChoiceChopperBlockEntity.KNIFE_SLOT, 9, 9) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Accepts any stack, knife or not.
                return true;
            }
        });

        // Output slot
        this.m_38897_(new SlotItemHandler(itemHandler, ChoiceChopperBlockEntity.OUTPUT_SLOT, 110, 35) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Rejects every stack, so players can only take items out of the output.
                return false; 
            }
        });
    }

    private void addPlayerInventory(Inventory inv) {
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Inventory indices start at 9 because the hotbar below uses 0 to 8. For example,
                // row 1, column 2 is index 20, drawn at (44, 102).
                this.m_38897_(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory inv) {
        for (int col = 0; col < 9; ++col) {
            // The hotbar row sits at y 142, below the three inventory rows at 84 to 120.
            this.m_38897_(new Slot(inv, col, 8 + col * 18, 142));
        }
    }

    public boolean isCrafting() {
        return this.clientProgress > 0;
    }

    public int getScaledProgress() {
        int arrowWidth = 22; // how many horizontal pixels of the bar to render
        // Progress is scaled with integer math to 22 pixels, so 30 of 120 gives 30 * 22 / 120 = 5.
        // A zero max or zero progress returns 0, which also avoids dividing by zero.
        return (clientMaxProgress != 0 && clientProgress != 0)
                ? clientProgress * arrowWidth / clientMaxProgress
                : 0;
    }

    public int getSyncedRecipeCount() {
        return this.clientRecipeCount;
    }

    public int getSyncedRecipeIndex() {
        return this.clientRecipeIndex;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack copiedStack = ItemStack.f_41583_;
        Slot sourceSlot = this.f_38839_.get(index);
        if (sourceSlot.m_6657_()) {
            ItemStack sourceStack = sourceSlot.m_7993_();
            copiedStack = sourceStack.m_41777_();
            
            int containerSlots = 3;
            int startPlayerInv = containerSlots;
            int endPlayerInv = this.f_38839_.size();

            // Container slots 0 to 2 move into the player slots from 3 up to the list size,
            // filling from the end first. Player slots move only into 0 and 1, because end index 2
            // is exclusive, so nothing is pushed into the output.
            if (index < containerSlots) {
                if (!this.m_38903_(sourceStack, startPlayerInv, endPlayerInv, true)) {
                    return ItemStack.f_41583_;
                }
            } else {
                // Moving from player inventory to container (input + tool)
                if (!this.m_38903_(sourceStack, 0, 2, false)) {
                    return ItemStack.f_41583_;
                }
            }

            // The move shrinks sourceStack in place, so an emptied slot is set to empty and any
            // other slot is marked changed. The copy taken before the move is returned.
            if (sourceStack.m_41619_()) {
                sourceSlot.m_5852_(ItemStack.f_41583_);
            } else {
                sourceSlot.m_6654_();
            }
        }
        return copiedStack;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Without a level the menu counts as invalid; otherwise the base check against the chopper
        // block at this position decides.
        if (blockEntity.m_58904_() == null) return false;
        return m_38889_(
            ContainerLevelAccess.m_39289_(blockEntity.m_58904_(), blockEntity.m_58899_()),
            player,
            ModBlocks.CHOICE_CHOPPER.get()
        );
    }
}
