// Stand-in for Farmer's Delight's recipe types.
package vectorwing.farmersdelight.common.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import vectorwing.farmersdelight.common.crafting.CuttingBoardRecipe;

/**
 * Registers only the cutting type; Farmer's Delight also registers a cooking type.
 */
public class ModRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "farmersdelight");
    public static final RegistryObject<RecipeType<CuttingBoardRecipe>> CUTTING = RECIPE_TYPES.register("cutting",
            () -> RecipeType.simple(ResourceLocation.fromNamespaceAndPath("farmersdelight", "cutting")));
}
