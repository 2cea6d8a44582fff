// Stand-in for Minecraft's recipe.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface Recipe {
    ResourceLocation m_6423_();

    List<Ingredient> m_7527_();

    ItemStack m_8043_(RegistryAccess registryAccess);

    RecipeType<?> m_6671_();
}
