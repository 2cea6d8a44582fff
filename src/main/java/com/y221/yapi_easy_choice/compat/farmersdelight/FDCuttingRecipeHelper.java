package com.y221.yapi_easy_choice.compat.farmersdelight;

import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import vectorwing.farmersdelight.common.crafting.CuttingBoardRecipe;
import vectorwing.farmersdelight.common.crafting.ingredient.ChanceResult;
import vectorwing.farmersdelight.common.registry.ModRecipeTypes;

/**
 * Wrapper around FD's CuttingBoardRecipe.
 *
 * All methods assume Farmer's Delight is present.
 */
public class FDCuttingRecipeHelper {

    /**
     * Get all cutting recipes whose first ingredient matches the given material stack.
     */
    public static List<CuttingBoardRecipe> getMatchingRecipes(Level level, ItemStack material) {
        // A null level or empty material returns an empty list without touching the recipe
        // manager.
        if (level == null || material.m_41619_()) {
            return Collections.emptyList();
        }

        return level.m_7465_()
                .m_44013_(ModRecipeTypes.CUTTING.get())
                .stream()
                .filter(recipe -> !recipe.m_7527_().isEmpty()
                        && recipe.m_7527_().get(0).test(material))
                .toList();
    }

    /**
     * Get the roll-able results for a recipe (with chance info).
     */
    public static List<ChanceResult> getResults(CuttingBoardRecipe recipe) {
        return recipe.getRollableResults();
    }

    /**
     * Checks whether the tool stack matches the recipe's tool.
     */
    public static boolean matchesTool(CuttingBoardRecipe recipe, ItemStack toolStack) {
        // A null recipe or empty tool stack never matches.
        if (recipe == null || toolStack.m_41619_()) {
            return false;
        }
        return recipe.getTool().test(toolStack);
    }
}
