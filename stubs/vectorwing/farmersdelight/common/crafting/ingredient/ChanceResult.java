// Stand-in for Farmer's Delight's chance result: a stack whose items each drop with a chance.
package vectorwing.farmersdelight.common.crafting.ingredient;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public record ChanceResult(ItemStack stack, float chance) {
    // Each fortune level adds a tenth to every item's chance.
    public ItemStack rollOutput(RandomSource random, int fortuneLevel) {
        int kept = 0;
        for (int i = 0; i < stack.m_41613_(); i++) {
            if (random.nextFloat() < chance + 0.1F * fortuneLevel) {
                kept++;
            }
        }
        return kept == 0 ? ItemStack.f_41583_ : stack.copyWithCount(kept);
    }
}
