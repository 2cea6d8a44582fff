// Stand-in for Minecraft's item stack; damage and enchantments live in its tag.
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public Item getItem() {
        // Gives null for an empty stack; Minecraft gives the air item.
        return m_41619_() ? null : item;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public ItemStack m_41777_() {
        return copyWithCount(count);
    }

    public ItemStack copyWithCount(int count) {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public void m_41769_(int amount) {
        count += amount;
    }

    public int m_41741_() {
        return m_41619_() ? 64 : item.maxStackSize;
    }

    public boolean m_41763_() {
        // Ignores the Unbreakable tag that Minecraft also checks.
        return !m_41619_() && item.maxDamage > 0;
    }

    public int m_41773_() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    public void m_41721_(int damage) {
        getOrCreateTag().m_128405_("Damage", Math.max(0, damage));
    }

    public int m_41776_() {
        return m_41619_() ? 0 : item.maxDamage;
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return !m_41619_() && ItemTags.contains(tag, item);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        // Keeps enchantments as a compound from id to level; Minecraft keeps a list of entries
        // that each hold an id and a level.
        return tag == null ? 0 : tag.m_128469_("Enchantments").m_128451_(enchantment.id());
    }

    public void enchant(Enchantment enchantment, int level) {
        CompoundTag enchantments = getOrCreateTag().m_128469_("Enchantments");
        enchantments.m_128405_(enchantment.id(), level);
        tag.m_128365_("Enchantments", enchantments);
    }

    private CompoundTag getOrCreateTag() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
        // Writes the count as an int; Minecraft writes a byte.
        out.m_128405_("Count", count);
        if (tag != null) {
            out.m_128365_("tag", tag.copy());
        }
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        ResourceLocation id = ResourceLocation.m_135820_(in.m_128461_("id"));
        Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
        if (item == null) {
            return f_41583_;
        }
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        stack.tag = in.m_128441_("tag") ? in.m_128469_("tag").copy() : null;
        return stack;
    }

    public static boolean m_150942_(ItemStack first, ItemStack second) {
        return first.getItem() == second.getItem() && Objects.equals(first.tag, second.tag);
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " " + item;
    }
}
