/*
 * Checks that the chopper's state survives saving and reaches a client copy, and what the client
 * draws. It compares the screen's draw list while idle and while cutting. It also checks the block
 * renderer's animation controller, its bones and the knife item drawn on its bone. Drawn output is
 * compared as the lists that GuiGraphics and the renderer's callback collect.
 */
package com.y221.yapi_easy_choice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.y221.yapi_easy_choice.blockentity.ChoiceChopperBlockEntity;
import com.y221.yapi_easy_choice.registry.ModBlockEntities;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Blit;
import net.minecraft.client.gui.GuiGraphics.DrawnItem;
import net.minecraft.client.gui.GuiGraphics.DrawnString;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class SaveAndClientTest extends TestHost {
    @Test
    void aSavedChopperLoadsWithItsInventoryProgressSelectionAndPreview() {
        fill(3, new ItemStack(KNIFE));
        chopper.selectNextRecipe();
        tick(10);
        // The loaded chopper lives in a second level with the same recipes, so its saved slices id
        // has a recipe to match there.
        ServerLevel other = new ServerLevel();
        addRecipes(other);
        ChoiceChopperBlockEntity loaded = new ChoiceChopperBlockEntity(pos, chopper.m_58900_());
        // Loads the tag saved from the working chopper into a fresh block entity with the same
        // position and state.
        loaded.m_142466_(chopper.m_187482_());
        other.addBlockEntity(loaded);
        // Inventory, progress 10, selection and preview all come back, and the working animation
        // is on.
        assertEquals("3 test:cabbage", loaded.getItemHandler().getStackInSlot(0).toString());
        assertEquals("1 test:knife", loaded.getItemHandler().getStackInSlot(1).toString());
        assertEquals(10, loaded.getProgress());
        assertEquals(SLICES, loaded.getSelectedRecipeId());
        assertEquals("1 test:slice", loaded.getPreviewStack().toString());
        assertTrue(loaded.isWorkingAnimation());
    }

    @Test
    void theUpdatePacketBringsTheStateToAClientCopy() {
        fill(3, new ItemStack(KNIFE));
        tick(1);
        ChoiceChopperBlockEntity client = new ChoiceChopperBlockEntity(pos, chopper.m_58900_());
        new Level(true).addBlockEntity(client);
        // The update packet's tag alone carries the preview, progress 1 and the working flag to a
        // copy in a separate Level.
        client.m_142466_(((ClientboundBlockEntityDataPacket) chopper.m_58483_()).tag());
        assertEquals("2 test:leaf", client.getPreviewStack().toString());
        assertEquals(1, client.getProgress());
        assertTrue(client.isWorkingAnimation());
    }

    @Test
    void theScreenDrawsPreviewKnifeOverlayArrowAndCentredLabels() {
        ResourceLocation gui = ResourceLocation.fromNamespaceAndPath(EasyChoiceMod.MOD_ID, "textures/gui/choice_chopper.png");
        Blit overlay = new Blit(ResourceLocation.fromNamespaceAndPath(EasyChoiceMod.MOD_ID, "textures/gui/knife_slot_overlay.png"), 81, 46, 16, 16);
        // Idle, with no recipes and an empty tool slot, the screen draws the background at the GUI
        // corner (72, 37) at 176 by 166 and the knife overlay on the tool slot. It then draws
        // three labels, the mode one reading "Mode: 0/1".
        assertEquals(List.of(new Blit(gui, 72, 37, 176, 166), overlay, new DrawnString("Choice Chopper", 46, 6),
                new DrawnString("Inventory", 8, 72), new DrawnString("Mode: 0/1", 61, 20)), draw());
        fill(3, new ItemStack(KNIFE));
        // After 30 of 60 ticks the progress blit is 30 * 22 / 60 = 11 pixels wide.
        tick(30);
        List<Object> working = draw();
        // The preview is drawn at (211, 58), which is 72 + 139 and 37 + 21.
        assertTrue(working.contains(new DrawnItem(chopper.getPreviewStack(), 211, 58)));
        assertTrue(working.contains(new Blit(ResourceLocation.fromNamespaceAndPath(EasyChoiceMod.MOD_ID,
                "textures/gui/choice_chopper_progress.png"), 146, 73, 11, 15)));
        assertTrue(working.contains(new DrawnString("Mode: 1/2", 61, 20)));
        // With a knife in the tool slot the overlay is no longer drawn.
        assertFalse(working.contains(overlay));
    }

    /**
     * Draws the open screen into a fresh GuiGraphics and returns its draw list in order.
     */
    private List<Object> draw() {
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.getInstance().screen.m_88315_(graphics, 0, 0, 0.0F);
        return graphics.drawn;
    }

    @Test
    void theRendererLoopsWhileWorkingRestartsEachCutStopsWhenIdleAndDrawsTheKnife() {
        BlockEntityRenderer<ChoiceChopperBlockEntity> renderer = BlockEntityRenderers.create(ModBlockEntities.CHOICE_CHOPPER.get());
        List<String> drawn = new ArrayList<>();
        // Each run clears the list first, so drawn holds only the latest render.
        Runnable render = () -> {
            drawn.clear();
            renderer.render(chopper, 0.0F, new PoseStack(), drawn::add, 0, 0);
        };
        render.run();
        // Idle: the controller is stopped and both bones are drawn, but no item, since the tool
        // slot is empty.
        assertEquals(List.of("controller controller: stopped", "bone base", "bone knife"), drawn);
        fill(3, new ItemStack(KNIFE));
        tick(1);
        render.run();
        // Two renders after one working tick; the second shows the loop at tick 1 and the knife
        // drawn FIXED on the knife bone at half scale.
        render.run();
        assertEquals(List.of("controller controller: [loop] tick 1", "bone base", "bone knife",
                "item 1 test:knife on bone knife FIXED scale 0.50"), drawn);
        tick(60);
        render.run();
        // After a cut completes, the loop reports tick 0 again.
        assertEquals("controller controller: [loop] tick 0", drawn.get(0));
        chopper.getItemHandler().setStackInSlot(0, ItemStack.f_41583_);
        render.run();
        // With no input the controller stops.
        assertEquals("controller controller: stopped", drawn.get(0));
    }
}
