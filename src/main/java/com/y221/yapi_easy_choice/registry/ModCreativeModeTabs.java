/*
 * Adds one creative tab whose icon and only content are the chopper item, titled by a translation
 * key so the text comes from language files. Both suppliers read ModItems.CHOICE_CHOPPER lazily,
 * so the item must already be registered when the tab is shown.
 */
package com.y221.yapi_easy_choice.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "yapi_easy_choice");

    public static final RegistryObject<CreativeModeTab> YAPI_EASY_CHOICE_TAB =
            CREATIVE_MODE_TABS.register("yapi_easy_choice_tab", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.yapi_easy_choice"))
                    .m_257737_(() -> new ItemStack(ModItems.CHOICE_CHOPPER.get()))
                    .m_257501_((parameters, output) -> {
                        // The only entry; a new item must be added here to appear in this tab.
                        output.m_246326_(ModItems.CHOICE_CHOPPER.get());
                    })
                    .m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
