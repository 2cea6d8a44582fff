/*
 * Checks what loading the mod leaves behind. The block, item, block-entity type and menu type are
 * all registered under yapi_easy_choice:choice_chopper, and the network channel carries one
 * message type. It also checks the screen opened by TestHost's setup, the renderer bound to the
 * block-entity type, the creative tab and KnifeHelper's knife test.
 */
package com.y221.yapi_easy_choice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.y221.yapi_easy_choice.client.render.ChoiceChopperGeoRenderer;
import com.y221.yapi_easy_choice.client.screen.ChoiceChopperScreen;
import com.y221.yapi_easy_choice.network.ModMessages;
import com.y221.yapi_easy_choice.registry.ModBlockEntities;
import com.y221.yapi_easy_choice.registry.ModBlocks;
import com.y221.yapi_easy_choice.registry.ModItems;
import com.y221.yapi_easy_choice.registry.ModMenus;
import com.y221.yapi_easy_choice.util.KnifeHelper;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest extends TestHost {
    @Test
    void loadingRegistersTheChopperItsChannelScreenAndRenderer() {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(EasyChoiceMod.MOD_ID, "choice_chopper");
        // assertSame checks that each registry holds the very object the mod's holder returns, not
        // merely an equal one.
        assertSame(ModBlocks.CHOICE_CHOPPER.get(), ForgeRegistries.BLOCKS.getValue(id));
        assertSame(ModItems.CHOICE_CHOPPER.get(), ForgeRegistries.ITEMS.getValue(id));
        assertSame(ModBlockEntities.CHOICE_CHOPPER.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id));
        assertSame(ModMenus.CHOICE_CHOPPER.get(), ForgeRegistries.MENU_TYPES.getValue(id));
        // The channel's text gives its name and its single message class.
        assertEquals("yapi_easy_choice:messages [CycleRecipeC2SPacket]", ModMessages.INSTANCE.toString());
        // The screen exists because TestHost opens the chopper before every test.
        assertInstanceOf(ChoiceChopperScreen.class, Minecraft.getInstance().screen);
        assertInstanceOf(ChoiceChopperGeoRenderer.class, BlockEntityRenderers.create(ModBlockEntities.CHOICE_CHOPPER.get()));
    }

    @Test
    void creativeTabHoldsOnlyTheChopperUnderItsTranslatedTitle() {
        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(
                ResourceLocation.fromNamespaceAndPath(EasyChoiceMod.MOD_ID, "yapi_easy_choice_tab"));
        // The tab's title, read through getString, is the text "Yapi Easy Choice", and its icon is
        // the chopper.
        assertEquals("Yapi Easy Choice", tab.getDisplayName().getString());
        assertSame(ModItems.CHOICE_CHOPPER.get(), tab.getIconItem().getItem());
        // Building the contents yields exactly one entry, the chopper item.
        List<ItemStack> entries = tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
        assertEquals(1, entries.size());
        assertSame(ModItems.CHOICE_CHOPPER.get(), entries.get(0).getItem());
    }

    @Test
    void onlyItemsTaggedAsKnivesAreKnives() {
        // Only the tag decides: the knife is bound to the knives tag and the cabbage is not. An
        // empty stack fails as well.
        assertTrue(KnifeHelper.isKnife(new ItemStack(KNIFE)));
        assertFalse(KnifeHelper.isKnife(new ItemStack(CABBAGE)));
        assertFalse(KnifeHelper.isKnife(ItemStack.f_41583_));
    }
}
