/*
 * Checks the cutting cycle by ticking the level. A cut takes 60 ticks, with sounds and particles
 * along the way. It uses one input and one point of knife wear, puts the first result in the
 * output and throws any further results beside the block. It also covers the cases where progress
 * is blocked, and a roll that yields nothing.
 */
package com.y221.yapi_easy_choice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import org.junit.jupiter.api.Test;

class CuttingTest extends TestHost {
    @Test
    void aCutTakesSixtyTicksWithSoundAndParticlesEveryTwenty() {
        fill(3, new ItemStack(KNIFE));
        // After 59 ticks nothing is cut and progress is 59, with three sounds and three particle
        // bursts so far.
        tick(59);
        assertTrue(slot(2).m_41619_());
        assertEquals(59, chopper.getProgress());
        assertEquals(3, level.sounds.size());
        assertEquals("farmersdelight:block.cutting_board.knife", level.sounds.get(0).sound().location().toString());
        assertEquals(3, level.particles.size());
        // The 60th tick finishes the cut: two leaves come out, 3 cabbages become 2, the knife
        // reaches damage 1 and progress resets to 0. Nothing is thrown, because the leaves recipe
        // has a single result.
        tick(1);
        assertEquals("2 test:leaf", slot(2).toString());
        assertEquals("2 test:cabbage", slot(0).toString());
        assertEquals(1, slot(1).m_41773_());
        assertEquals(0, chopper.getProgress());
        assertTrue(level.entities.isEmpty());
    }

    @Test
    void extraResultsAreThrownBesideTheBlockAndALastCutClearsTheRecipes() {
        fill(1, new ItemStack(KNIFE));
        // Switches to the slice recipe, whose second result, a leaf, has no slot.
        chopper.selectNextRecipe();
        tick(60);
        assertEquals("1 test:slice", slot(2).toString());
        ItemEntity extra = (ItemEntity) level.entities.get(0);
        assertEquals("1 test:leaf", extra.getItem().toString());
        // Facing south, the clockwise side is west.
        assertEquals(-0.2D, extra.position().x(), 1e-9);
        // The leaf keeps the block centre's z of 0.5 but lands 0.7 west of its centre x, so x =
        // 0.5 - 0.7 = -0.2.
        assertEquals(0.5D, extra.position().z(), 1e-9);
        assertTrue(slot(0).m_41619_());
        // The only cabbage is used up, so no recipe matches any more.
        assertTrue(chopper.getAvailableRecipes().isEmpty());
    }

    @Test
    void aWornOutKnifeIsRemovedAndNothingIsCutWithoutOne() {
        ItemStack knife = new ItemStack(KNIFE);
        // Damage 2 on durability 3 means one more cut wears the knife out, and it leaves the slot.
        knife.m_41721_(2);
        fill(3, knife);
        tick(60);
        assertTrue(slot(1).m_41619_());
        // With the tool slot empty, another 60 ticks cut nothing.
        tick(60);
        assertEquals("2 test:leaf", slot(2).toString());
        assertEquals(0, chopper.getProgress());
    }

    @Test
    void noProgressWithoutRoomInTheOutputOrWithAnUntaggedTool() {
        fill(3, new ItemStack(KNIFE));
        // 63 leaves plus the recipe's 2 would pass 64, so the cut cannot fit; progress stays 0 and
        // the working animation stays off.
        chopper.getItemHandler().setStackInSlot(2, new ItemStack(LEAF, 63));
        tick(5);
        assertEquals(0, chopper.getProgress());
        assertFalse(chopper.isWorkingAnimation());
        chopper.getItemHandler().setStackInSlot(2, ItemStack.f_41583_);
        // A cabbage is not in the knives tag, so as a tool it blocks progress too.
        chopper.getItemHandler().setStackInSlot(1, new ItemStack(CABBAGE));
        tick(5);
        assertEquals(0, chopper.getProgress());
    }

    @Test
    void anEmptyRollKeepsTheInputAndFortuneRaisesTheChance() {
        // A leaf recipe whose only result has chance 0, so the roll yields nothing.
        recipe(level, id("unlikely"), LEAF, 0.0F, new ItemStack(SLICE));
        chopper.getItemHandler().setStackInSlot(1, new ItemStack(KNIFE));
        chopper.getItemHandler().setStackInSlot(0, new ItemStack(LEAF, 2));
        tick(60);
        // After 60 ticks both leaves are still in the input, the output is empty and progress is
        // back at 0.
        assertEquals("2 test:leaf", slot(0).toString());
        assertTrue(slot(2).m_41619_());
        assertEquals(0, chopper.getProgress());
        ItemStack lucky = new ItemStack(KNIFE);
        // With this enchantment at level 10 on a fresh knife, the chance-0 slice comes out and one
        // leaf is used.
        lucky.enchant(Enchantments.f_44987_, 10);
        chopper.getItemHandler().setStackInSlot(1, lucky);
        tick(60);
        assertEquals("1 test:slice", slot(2).toString());
        assertEquals("1 test:leaf", slot(0).toString());
    }
}
