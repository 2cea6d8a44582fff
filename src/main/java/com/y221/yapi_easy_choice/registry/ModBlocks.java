/*
 * Registers the chopper block through a deferred register, with its properties set in a chain
 * inside the supplier. The block is constructed only when the block registry event runs.
 */
package com.y221.yapi_easy_choice.registry;

import com.y221.yapi_easy_choice.block.ChoiceChopperBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "yapi_easy_choice");

    public static final RegistryObject<Block> CHOICE_CHOPPER = BLOCKS.register("choice_chopper",
            () -> new ChoiceChopperBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_).m_60978_(3.5f).m_60918_(SoundType.f_56743_).m_60999_()));

    /**
     * Must be called on the mod event bus before registry events fire; otherwise the block is
     * never registered and every get() on it fails.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
