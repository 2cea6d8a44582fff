// Stand-in for Minecraft's item tags; the host binds which items each tag holds.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    private static final Map<TagKey<Item>, Set<Item>> BOUND = new HashMap<>();

    public static TagKey<Item> create(ResourceLocation location) {
        return new TagKey<>(location);
    }

    public static void bind(TagKey<Item> tag, Item... items) {
        BOUND.computeIfAbsent(tag, key -> new HashSet<>()).addAll(List.of(items));
    }

    public static boolean contains(TagKey<Item> tag, Item item) {
        return BOUND.getOrDefault(tag, Set.of()).contains(item);
    }
}
