/*
 * Registers the block item that lets the chopper block be held and placed, with default item
 * properties.
 */
package com.y221.yapi_easy_choice.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "yapi_easy_choice");

    public static final RegistryObject<Item> CHOICE_CHOPPER = ITEMS.register("choice_chopper",
            () -> new BlockItem(ModBlocks.CHOICE_CHOPPER.get(), new Item.Properties()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
