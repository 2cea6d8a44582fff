// Stand-in for Farmer's Delight's cutting board recipe: one input, a tool, and rollable results.
package vectorwing.farmersdelight.common.crafting;

import java.util.List;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import vectorwing.farmersdelight.common.crafting.ingredient.ChanceResult;
import vectorwing.farmersdelight.common.registry.ModRecipeTypes;

/**
 * Stores no group or sound and offers no matching or serializer, unlike Farmer's Delight's recipe,
 * which records both and matches on the input.
 */
public class CuttingBoardRecipe implements Recipe {
    private final ResourceLocation id;
    private final Ingredient input;
    private final Ingredient tool;
    private final List<ChanceResult> results;

    public CuttingBoardRecipe(ResourceLocation id, Ingredient input, Ingredient tool, List<ChanceResult> results) {
        this.id = id;
        this.input = input;
        this.tool = tool;
        this.results = results;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public List<Ingredient> m_7527_() {
        return List.of(input);
    }

    // The first result stands for the recipe, at its full count.
    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return results.isEmpty() ? ItemStack.f_41583_ : results.get(0).stack().m_41777_();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipeTypes.CUTTING.get();
    }

    public Ingredient getTool() {
        return tool;
    }

    public List<ChanceResult> getRollableResults() {
        return results;
    }
}
