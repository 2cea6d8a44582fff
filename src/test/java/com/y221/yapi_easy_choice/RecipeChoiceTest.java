/*
 * Checks how the chopper lists the cutting recipes that match its input and which one is selected.
 * The first is selected by default, and the screen's button or a packet moves the selection,
 * wrapping at both ends. A packet takes effect only when handled on a server tick, and only for
 * the right block, with the menu open and the player near. The selection is kept by recipe id;
 * progress is kept only while the input stays the same kind of item.
 */
package com.y221.yapi_easy_choice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.y221.yapi_easy_choice.network.CycleRecipeC2SPacket;
import com.y221.yapi_easy_choice.network.ModMessages;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import org.junit.jupiter.api.Test;

class RecipeChoiceTest extends TestHost {
    @Test
    void matchingRecipesAreListedWithTheFirstSelectedAndClearedWithTheInput() {
        // An empty tool slot does not stop recipes from being listed.
        fill(3, ItemStack.f_41583_);
        // Both cabbage recipes match, in the order TestHost added them, and the first is selected.
        assertEquals(List.of(LEAVES, SLICES), chopper.getAvailableRecipes().stream().map(r -> r.m_6423_()).toList());
        assertEquals(LEAVES, chopper.getSelectedRecipeId());
        // The preview is the selected recipe's first result. The display index counts from 1, and
        // is 0 when nothing matches.
        assertEquals("2 test:leaf", chopper.getPreviewStack().toString());
        assertEquals(1, chopper.getCurrentModeDisplayIndex());
        // Emptying the input clears the list, the selection and the preview at once, without a
        // tick.
        chopper.getItemHandler().setStackInSlot(0, ItemStack.f_41583_);
        assertTrue(chopper.getAvailableRecipes().isEmpty());
        assertNull(chopper.getSelectedRecipeId());
        assertTrue(chopper.getPreviewStack().m_41619_());
        assertEquals(0, chopper.getCurrentModeDisplayIndex());
    }

    @Test
    void theScreensButtonSelectsTheNextRecipeOnTheServersTickAndWraps() {
        fill(3, new ItemStack(KNIFE));
        tick(5);
        Screen screen = Minecraft.getInstance().screen;
        // The button sits at (137, 38) in a GUI whose corner is at (72, 37).
        screen.mouseClicked(212, 78, 0);
        // The click above, at 212 = 72 + 140 and 78 = 37 + 41, lands three pixels inside the
        // button.
        screen.m_6348_(212, 78, 0);
        assertNull(screen.getFocused());
        // The click only sends a packet, so the selection stays the same until the next tick.
        assertEquals(LEAVES, chopper.getSelectedRecipeId());
        tick(1);
        assertEquals(SLICES, chopper.getSelectedRecipeId());
        assertEquals("1 test:slice", chopper.getPreviewStack().toString());
        // Switching recipes drops the 5 ticks of progress, and the tick that handled the packet
        // adds 1.
        assertEquals(1, chopper.getProgress());
        screen.mouseClicked(212, 78, 0);
        tick(1);
        // With two recipes, the next one after the second wraps back to the first.
        assertEquals(LEAVES, chopper.getSelectedRecipeId());
    }

    @Test
    void aBackwardPacketWrapsToTheLastRecipe() {
        // A third cabbage recipe, so stepping backward from the first lands on the last, chunks.
        recipe(level, id("chunks"), CABBAGE, 1.0F, new ItemStack(SLICE, 3));
        fill(3, new ItemStack(KNIFE));
        ModMessages.INSTANCE.sendToServer(new CycleRecipeC2SPacket(pos, false));
        tick(1);
        assertEquals(id("chunks"), chopper.getSelectedRecipeId());
    }

    @Test
    void packetsForAnotherPosAClosedOrStaleMenuOrAFarPlayerChangeNothing() {
        fill(3, new ItemStack(KNIFE));
        // Each of the four packets below fails one check: another position, no open menu, a player
        // at z 9, and finally a removed block.
        ModMessages.INSTANCE.sendToServer(new CycleRecipeC2SPacket(new BlockPos(0, 1, 0), true));
        tick(1);
        // f_36096_ holds the menu that TestHost opened; it is cleared here and restored below.
        player.f_36096_ = null;
        ModMessages.INSTANCE.sendToServer(new CycleRecipeC2SPacket(pos, true));
        tick(1);
        player.f_36096_ = menu;
        player.setPos(0.5D, 0.0D, 9.0D);
        ModMessages.INSTANCE.sendToServer(new CycleRecipeC2SPacket(pos, true));
        tick(1);
        player.setPos(0.5D, 0.0D, 2.5D);
        player.f_36096_ = menu;
        level.removeBlock(pos);
        ModMessages.INSTANCE.sendToServer(new CycleRecipeC2SPacket(pos, true));
        tick(1);
        assertEquals(LEAVES, chopper.getSelectedRecipeId());
    }

    @Test
    void selectionIsKeptByIdAndProgressOnlyForTheSameInput() {
        fill(3, new ItemStack(KNIFE));
        // Selecting slices and ticking 10 times gives progress 10.
        chopper.selectNextRecipe();
        tick(10);
        // Changing only the count of the same item keeps both the selection and the progress.
        chopper.getItemHandler().setStackInSlot(0, new ItemStack(CABBAGE, 5));
        assertEquals(SLICES, chopper.getSelectedRecipeId());
        assertEquals(10, chopper.getProgress());
        // An enchanted cabbage matches the same recipes but is another kind of input.
        ItemStack enchanted = new ItemStack(CABBAGE, 5);
        enchanted.enchant(Enchantments.f_44987_, 1);
        // Enchanted cabbage keeps the slices selection, but progress restarts at 0.
        chopper.getItemHandler().setStackInSlot(0, enchanted);
        assertEquals(SLICES, chopper.getSelectedRecipeId());
        assertEquals(0, chopper.getProgress());
        // An input without that recipe falls back to its first one.
        recipe(level, id("leaf_a"), LEAF, 1.0F, new ItemStack(SLICE));
        recipe(level, id("leaf_b"), LEAF, 1.0F, new ItemStack(SLICE, 2));
        // Leaf has no recipe with the slices id, so the selection falls to the first leaf recipe,
        // leaf_a.
        chopper.getItemHandler().setStackInSlot(0, new ItemStack(LEAF));
        assertEquals(id("leaf_a"), chopper.getSelectedRecipeId());
    }
}
