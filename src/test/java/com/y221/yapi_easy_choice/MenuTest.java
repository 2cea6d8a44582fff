/*
 * Checks the chopper menu opened by TestHost's setup: its slot layout, and how the client copy
 * behind the screen syncs as the chopper works. It also covers when the menu stays valid, and how
 * m_7648_ moves stacks between the player inventory and the chopper.
 */
package com.y221.yapi_easy_choice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.y221.yapi_easy_choice.client.screen.ChoiceChopperScreen;
import com.y221.yapi_easy_choice.menu.ChoiceChopperMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class MenuTest extends TestHost {
    @Test
    void openingMakesTheServerMenuAClientMenuThatSyncsAndItsScreen() {
        // 39 slots: 3 for the chopper, then 27 for the main inventory and 9 for the hotbar.
        assertEquals(39, menu.f_38839_.size());
        // Menu slot 2 is the output, and its m_5857_ answers false for a leaf.
        assertFalse(menu.f_38839_.get(2).m_5857_(new ItemStack(LEAF)));
        // remote is the client-side menu, the same one the screen shows.
        ChoiceChopperMenu client = (ChoiceChopperMenu) menu.remote;
        assertSame(client, ((ChoiceChopperScreen) Minecraft.getInstance().screen).getMenu());
        fill(2, new ItemStack(KNIFE));
        tick(3);
        assertEquals(2, client.getSyncedRecipeCount());
        assertEquals(1, client.getSyncedRecipeIndex());
        // After 3 ticks the client sees 2 recipes and display index 1. Progress is scaled to 22
        // pixels, so 3 * 22 / 60 = 66 / 60 = 1 in integer maths.
        assertEquals(3 * 22 / 60, client.getScaledProgress());
        assertTrue(client.isCrafting());
    }

    @Test
    void menuStaysValidOnlyNearTheChopperWhileItStands() {
        assertTrue(menu.m_6875_(player));
        player.setPos(0.5D, 0.0D, 9.0D);
        // At z 9 the player is too far away; back at 2.5 the menu holds again. A menu built for
        // position (5, 5, 5) is not valid, and neither is this one once the block is gone.
        assertFalse(menu.m_6875_(player));
        player.setPos(0.5D, 0.0D, 2.5D);
        FriendlyByteBuf elsewhere = new FriendlyByteBuf().m_130064_(new BlockPos(5, 5, 5));
        assertFalse(new ChoiceChopperMenu(2, player.getInventory(), elsewhere).m_6875_(player));
        level.removeBlock(pos);
        assertFalse(menu.m_6875_(player));
    }

    @Test
    void shiftClickMovesInventoryToInputAndToolAndChopperToInventoryFromTheEnd() {
        Inventory inventory = player.getInventory();
        inventory.setItem(9, new ItemStack(CABBAGE, 4));
        inventory.setItem(10, new ItemStack(KNIFE));
        // Menu slots 3 and 4 are inventory slots 9 and 10: the cabbages go to the input and the
        // knife to the tool slot.
        menu.m_7648_(player, 3);
        menu.m_7648_(player, 4);
        assertEquals("4 test:cabbage", slot(0).toString());
        assertEquals("1 test:knife", slot(1).toString());
        assertTrue(inventory.getItem(9).m_41619_());

        // Output leaves top up the stack in inventory slot 0, then fill the last hotbar slot.
        inventory.setItem(0, new ItemStack(LEAF, 63));
        chopper.getItemHandler().setStackInSlot(2, new ItemStack(LEAF, 3));
        // The call returns the stack that was moved.
        assertEquals("3 test:leaf", menu.m_7648_(player, 2).toString());
        // One leaf tops slot 0 up from 63 to 64. The other 2 go to inventory slot 8, which is menu
        // slot 38, the last one.
        assertEquals(64, inventory.getItem(0).m_41613_());
        assertEquals("2 test:leaf", inventory.getItem(8).toString());
        assertTrue(slot(2).m_41619_());

        // Neither the taken input nor the full tool slot takes leaves, and the output is never tried.
        chopper.getItemHandler().setStackInSlot(2, new ItemStack(LEAF));
        inventory.setItem(11, new ItemStack(LEAF));
        // Menu slot 5 is inventory slot 11. Nothing can take the leaf, so an empty stack comes
        // back and the output still holds its one leaf.
        assertTrue(menu.m_7648_(player, 5).m_41619_());
        assertEquals(1, slot(2).m_41613_());
    }
}
