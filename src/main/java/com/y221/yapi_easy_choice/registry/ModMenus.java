/*
 * Registers the chopper's menu type through a deferred register. IForgeMenuType.create takes a
 * constructor that also receives a buffer, so the client can build the menu from extra data the
 * server sends when opening it.
 */
package com.y221.yapi_easy_choice.registry;

import com.y221.yapi_easy_choice.menu.ChoiceChopperMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "yapi_easy_choice");

    public static final RegistryObject<MenuType<ChoiceChopperMenu>> CHOICE_CHOPPER =
            MENUS.register("choice_chopper",
                    () -> IForgeMenuType.create(ChoiceChopperMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
