/*
 * Client screen for the chopper menu. It draws the background panel, the block entity's preview
 * stack, an overlay on the knife slot while that slot is empty, and a progress arrow sized from
 * the menu's synced values. The > button sends a CycleRecipeC2SPacket carrying the block position
 * to the server, and the Mode counter below the title then shows the synced recipe index and
 * count.
 */
package com.y221.yapi_easy_choice.client.screen;

import com.y221.yapi_easy_choice.blockentity.ChoiceChopperBlockEntity;
import com.y221.yapi_easy_choice.menu.ChoiceChopperMenu;
import com.y221.yapi_easy_choice.network.CycleRecipeC2SPacket;
import com.y221.yapi_easy_choice.network.ModMessages;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class ChoiceChopperScreen extends AbstractContainerScreen<ChoiceChopperMenu> {
    
    private Button nextRecipeButton;
    
    private static final ResourceLocation TEXTURE =
        ResourceLocation.fromNamespaceAndPath("yapi_easy_choice", "textures/gui/choice_chopper.png");
    private static final ResourceLocation KNIFE_OVERLAY =
        ResourceLocation.fromNamespaceAndPath("yapi_easy_choice", "textures/gui/knife_slot_overlay.png");

    private static final ResourceLocation PROGRESS_TEXTURE =
        ResourceLocation.fromNamespaceAndPath("yapi_easy_choice", "textures/gui/choice_chopper_progress.png");
        
    public ChoiceChopperScreen(ChoiceChopperMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        // The panel is 176 by 166, and the inventory label's y is derived from the height: 166 -
        // 94 = 72, which m_280003_ reads back when it draws that label.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        
        int buttonX = f_97735_ + 137;
        int buttonY = f_97736_ + 38;

        // The button sits at offset (137, 38) from the panel origin and is 20 by 20, and every
        // press sends the packet with true as its flag.
        nextRecipeButton = Button.m_253074_(
            Component.m_237113_(">"),
            button -> {
                ModMessages.INSTANCE.sendToServer(
                    new CycleRecipeC2SPacket(this.f_97732_.getBlockEntity().m_58899_(), true)
                );
                // Drop the focus immediately so Space/Enter doesn't trigger it again
                button.m_93692_(false);
                this.m_7522_(null);
            }
        ).m_252987_(buttonX, buttonY, 20, 20).m_253136_();
        
        this.m_142416_(nextRecipeButton);
    }
    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Force whatever was focused to lose it as soon as the click begins.
        this.m_7522_(null);
        // Focus is cleared before the default handling, so no widget keeps focus past this mouse
        // event.
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        m_280273_(guiGraphics);
        guiGraphics.m_280218_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
        
        // Preview Item
        ItemStack previewStack = this.f_97732_.getBlockEntity().getPreviewStack();
        // The preview is drawn at (139, 21) from the panel origin, and an empty preview draws
        // nothing.
        if (!previewStack.m_41619_()) {
            guiGraphics.m_280480_(previewStack, f_97735_ + 139, f_97736_ + 21);
        }
        
        // Knife Slot Overlay
        // Check if the knife slot (index 1) is empty
        ItemStack knifeStack = this.f_97732_.getBlockEntity().getItemHandler().getStackInSlot(ChoiceChopperBlockEntity.KNIFE_SLOT);
        if (knifeStack.m_41619_()) {
            // Render overlay at the slot position (9, 9 relative to GUI)
            guiGraphics.m_280163_(KNIFE_OVERLAY, f_97735_ + 9, f_97736_ + 9, 0.0F, 0.0F, 16, 16, 16, 16);
        }
                // Arrow
        if (this.f_97732_.isCrafting()) {
            // The arrow appears only while the synced progress is above zero. Its width comes from
            // getScaledProgress, between 0 and 22 pixels, and is cut from the left of a 24 by 16
            // texture at 15 pixels tall. For example, 50 of 100 gives 50 * 22 / 100 = 11 pixels.
            int progress = this.f_97732_.getScaledProgress();
            if (progress > 0) {
                // arrow start in chopper texture
                int arrowX = f_97735_ + 74;
                int arrowY = f_97736_ + 36;

                guiGraphics.m_280163_(
                        PROGRESS_TEXTURE,
                        arrowX,
                        arrowY,
                        0.0F,
                        0.0F,
                        progress,  // width to render
                        15,        // full height
                        24,        // texture width
                        16         // texture height
                );
            }
    }
    }
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Title Centering Logic
        int titleWidth = this.f_96547_.m_92852_(this.f_96539_);
        // Centering example: a title 60 pixels wide gives (176 - 60) / 2 = 58.
        int titleX = (this.f_97726_ - titleWidth) / 2;
        
        // Render Centered Title
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, titleX, 6, 4210752, false);
        
        // Inventory Label
        guiGraphics.m_280614_(this.f_96547_, this.f_169604_, 8, this.f_97731_, 4210752, false);
        
        // Mode Info (Centered Below Title)
        int count = this.f_97732_.getSyncedRecipeCount();
        int current = this.f_97732_.getSyncedRecipeIndex();
        // The denominator is at least 1, so a chopper with no recipes and index 0 reads Mode: 0/1;
        // the index is shown exactly as the menu received it.
        Component modeText = Component.m_237113_("Mode: " + current + "/" + Math.max(count, 1));
        
        // Calculate centered position for the mode text
        int modeWidth = this.f_96547_.m_92852_(modeText);
        int modeX = (this.f_97726_ - modeWidth) / 2;
        int modeY = 20; // y-offset from top
        
        guiGraphics.m_280614_(this.f_96547_, modeText, modeX, modeY, 4210752, false);
    }
    
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        // This runs after the full default render, so what it draws lands above the slots and
        // labels.
        m_280072_(guiGraphics, mouseX, mouseY);
    }
}
