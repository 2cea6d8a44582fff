// Stand-in for Minecraft's recipe type.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

/**
 * Equal by id here, unlike Minecraft.
 */
public record RecipeType<T extends Recipe>(ResourceLocation id) {
    public static <T extends Recipe> RecipeType<T> simple(ResourceLocation id) {
        return new RecipeType<>(id);
    }
}
