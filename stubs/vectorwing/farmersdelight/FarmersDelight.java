// Stand-in for Farmer's Delight's mod class: registers the cutting recipe type and the knife sound.
package vectorwing.farmersdelight;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import vectorwing.farmersdelight.common.registry.ModRecipeTypes;

/**
 * Registers just these two; the real mod also registers its blocks, items and other content.
 */
@Mod("farmersdelight")
public class FarmersDelight {
    private static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "farmersdelight");

    static {
        SOUNDS.register("block.cutting_board.knife", () -> SoundEvent.createVariableRangeEvent(
                ResourceLocation.fromNamespaceAndPath("farmersdelight", "block.cutting_board.knife")));
    }

    public FarmersDelight(FMLJavaModLoadingContext context) {
        ModRecipeTypes.RECIPE_TYPES.register(context.getModEventBus());
        SOUNDS.register(context.getModEventBus());
    }
}
