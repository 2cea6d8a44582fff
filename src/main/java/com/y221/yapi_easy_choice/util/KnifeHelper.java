/*
 * Checks whether a stack is tagged under the shared forge:tools/knives item tag, so any mod's item
 * placed in that tag counts as a knife.
 */
package com.y221.yapi_easy_choice.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class KnifeHelper {
    /**
     * Created once; membership is resolved against whatever tag data is loaded.
     */
    private static final TagKey<Item> KNIVES = ItemTags.create(
            ResourceLocation.fromNamespaceAndPath("forge", "tools/knives")
    );

    public static boolean isKnife(ItemStack stack) {
        return stack.m_204117_(KNIVES);
    }
}
