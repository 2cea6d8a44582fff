/*
 * Binds the chopper's client-side pieces during client setup: the menu type gets a factory for its
 * screen, and the block entity type gets a GeckoLib renderer. Both bindings are queued with
 * enqueueWork, so they run on the main thread rather than the parallel setup thread.
 */
package com.y221.yapi_easy_choice.client;

import com.y221.yapi_easy_choice.client.render.ChoiceChopperGeoRenderer;
import com.y221.yapi_easy_choice.client.screen.ChoiceChopperScreen;
import com.y221.yapi_easy_choice.registry.ModBlockEntities;
import com.y221.yapi_easy_choice.registry.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientSetup {
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenus.CHOICE_CHOPPER.get(),
                    (menu, inventory, title) -> new ChoiceChopperScreen(menu, inventory, title));
            BlockEntityRenderers.m_173590_(ModBlockEntities.CHOICE_CHOPPER.get(), context -> new ChoiceChopperGeoRenderer());
        });
    }
}
