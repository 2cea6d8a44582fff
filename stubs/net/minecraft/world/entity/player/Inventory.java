// Stand-in for Minecraft's player inventory: hotbar 0-8, main inventory 9-35.
package net.minecraft.world.entity.player;

import java.util.Collections;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    /**
     * Only 36 slots here; Minecraft's inventory adds armour and offhand, 41 in all.
     */
    private final List<ItemStack> items = new java.util.ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
    }
}
