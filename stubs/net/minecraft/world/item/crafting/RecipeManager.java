// Stand-in for Minecraft's recipe manager: the level's recipes, listed by type.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

public class RecipeManager {
    private final List<Recipe> recipes = new ArrayList<>();

    public void addRecipe(Recipe recipe) {
        recipes.add(recipe);
    }

    @SuppressWarnings("unchecked")
    public <T extends Recipe> List<T> m_44013_(RecipeType<T> type) {
        return recipes.stream().filter(recipe -> type.equals(recipe.m_6671_())).map(recipe -> (T) recipe).toList();
    }
}
