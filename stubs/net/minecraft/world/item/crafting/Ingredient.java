// Stand-in for Minecraft's recipe ingredient: matches listed items or an item tag.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final Predicate<ItemStack> matcher;

    private Ingredient(Predicate<ItemStack> matcher) {
        this.matcher = matcher;
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(stack -> Arrays.stream(items).anyMatch(item -> item.m_5456_() == stack.getItem()));
    }

    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(stack -> stack.m_204117_(tag));
    }

    @Override
    public boolean test(ItemStack stack) {
        // Never matches an empty stack; Minecraft's ingredient with no items matches one.
        return !stack.m_41619_() && matcher.test(stack);
    }
}
