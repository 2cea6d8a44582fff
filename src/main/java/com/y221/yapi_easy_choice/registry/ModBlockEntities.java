/*
 * Declares a deferred registry for block entity types holding one type for the chopper, bound to
 * the chopper block. register must be handed the mod event bus so the entry is created when the
 * registry event fires.
 */
package com.y221.yapi_easy_choice.registry;

import com.y221.yapi_easy_choice.blockentity.ChoiceChopperBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "yapi_easy_choice");

    public static final RegistryObject<BlockEntityType<ChoiceChopperBlockEntity>> CHOICE_CHOPPER =
            BLOCK_ENTITIES.register("choice_chopper",
                    () -> BlockEntityType.Builder.m_155273_(ChoiceChopperBlockEntity::new, ModBlocks.CHOICE_CHOPPER.get())
                            .m_58966_(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
