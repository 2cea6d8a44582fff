/*
 * Serves as the mod's entry point, built by the mod loader. It initialises GeckoLib and hands the
 * mod event bus to each registry class for blocks, items, block entities, menus and creative tabs.
 * It then hooks client setup and registers the network messages.
 */
package com.y221.yapi_easy_choice;

import com.y221.yapi_easy_choice.client.ClientSetup;
import com.y221.yapi_easy_choice.network.ModMessages;
import com.y221.yapi_easy_choice.registry.ModBlockEntities;
import com.y221.yapi_easy_choice.registry.ModBlocks;
import com.y221.yapi_easy_choice.registry.ModCreativeModeTabs;
import com.y221.yapi_easy_choice.registry.ModItems;
import com.y221.yapi_easy_choice.registry.ModMenus;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import software.bernie.geckolib.GeckoLib;

@Mod(EasyChoiceMod.MOD_ID)
public class EasyChoiceMod {
    public static final String MOD_ID = "yapi_easy_choice";

    public EasyChoiceMod(FMLJavaModLoadingContext context) {
        // GeckoLib is initialised before anything else in the constructor, ahead of every registry
        // call.
        GeckoLib.initialize();
        IEventBus modEventBus = context.getModEventBus();
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenus.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        // Client setup only forwards to ClientSetup, which keeps screen and renderer binding out
        // of this class.
        modEventBus.addListener(this::clientSetup);
        // Network messages are registered directly here, not through a listener on the mod event
        // bus.
        ModMessages.register();
    }

    private void clientSetup(FMLClientSetupEvent event) {
        ClientSetup.onClientSetup(event);
    }
}
