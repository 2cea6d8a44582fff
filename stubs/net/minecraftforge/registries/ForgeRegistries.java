// Stand-in for Forge's registries.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    // Forge registers blocks, then items, then the other registries by name; this map keeps that order.
    public static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();
    public static final ForgeRegistry<Block> BLOCKS = make("block");
    public static final ForgeRegistry<Item> ITEMS = make("item");
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make("block_entity_type");
    public static final ForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = make("creative_mode_tab");
    public static final ForgeRegistry<MenuType<?>> MENU_TYPES = make("menu");
    public static final ForgeRegistry<RecipeType<?>> RECIPE_TYPES = make("recipe_type");
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event");

    private static <V> ForgeRegistry<V> make(String name) {
        ForgeRegistry<V> registry = new ForgeRegistry<>(ResourceLocation.fromNamespaceAndPath("minecraft", name));
        ALL.put(registry.name, registry);
        return registry;
    }
}
