/*
 * Gives every test class the same world: the mod loaded once, four test items and a knives tag
 * holding only the knife. It adds two cutting recipes on cabbage and a chopper at the origin,
 * placed and opened by a player standing south of it. The loaded mod, items and tag are shared
 * statics. The level, player, chopper and menu are instance state, rebuilt by placeAndOpen before
 * each test. Helpers fill the chopper, read its slots, tick the level and add recipes.
 */
package com.y221.yapi_easy_choice;

import com.y221.yapi_easy_choice.blockentity.ChoiceChopperBlockEntity;
import com.y221.yapi_easy_choice.menu.ChoiceChopperMenu;
import com.y221.yapi_easy_choice.registry.ModItems;
import java.util.Arrays;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import vectorwing.farmersdelight.FarmersDelight;
import vectorwing.farmersdelight.common.crafting.CuttingBoardRecipe;
import vectorwing.farmersdelight.common.crafting.ingredient.ChanceResult;

// Loads the mod once, as Forge does. Each test gets a level with two cabbage recipes and a player
// two blocks south of a chopper it placed and opened, looking at it.
abstract class TestHost {
    /**
     * The recipes' tool ingredient is this tag, so binding KNIFE to it below is what makes the
     * knife count as a knife.
     */
    static final TagKey<Item> KNIVES = ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge", "tools/knives"));
    static final ResourceLocation LEAVES = id("leaves");
    static final ResourceLocation SLICES = id("slices");
    static final Item KNIFE;
    static final Item CABBAGE;
    static final Item LEAF;
    static final Item SLICE;

    static {
        // Sits in the static initialiser, so it runs once when the class is first initialised; the
        // checked exception is rethrown unchecked with its cause.
        try {
            ModLoader.load(FarmersDelight.class, EasyChoiceMod.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Durability 3 keeps the wear tests short: each cut adds 1 damage, so a knife at damage 2
        // is worn out by the next cut.
        KNIFE = item("knife", new Item.Properties().durability(3));
        CABBAGE = item("cabbage", new Item.Properties());
        LEAF = item("leaf", new Item.Properties());
        SLICE = item("slice", new Item.Properties());
        ItemTags.bind(KNIVES, KNIFE);
    }

    /**
     * These are instance fields, and JUnit makes a new instance for each test, so every test gets
     * its own level, player and chopper.
     */
    final BlockPos pos = new BlockPos(0, 0, 0);
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);
    ChoiceChopperBlockEntity chopper;
    ChoiceChopperMenu menu;

    @BeforeEach
    void placeAndOpen() {
        addRecipes(level);
        // At (0.5, 0, 2.5) with yaw 180 the player stands two blocks south of the block's centre
        // and looks north at it.
        Minecraft.getInstance().player = player;
        player.setPos(0.5D, 0.0D, 2.5D);
        player.yRot = 180.0F;
        ((BlockItem) ModItems.CHOICE_CHOPPER.get()).place(new BlockPlaceContext(player, new ItemStack(ModItems.CHOICE_CHOPPER.get()), pos));
        // The block entity exists right after placing, before the menu is opened.
        chopper = (ChoiceChopperBlockEntity) level.m_7702_(pos);
        BlockState state = level.getBlockState(pos);
        // A use with a south-face hit opens the menu, which is then read from player.f_36096_.
        state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos, Direction.SOUTH));
        menu = (ChoiceChopperMenu) player.f_36096_;
    }

    static void addRecipes(Level level) {
        // LEAVES is added before SLICES; tests rely on that order for the list order and the
        // default selection.
        recipe(level, LEAVES, CABBAGE, 1.0F, new ItemStack(LEAF, 2));
        recipe(level, SLICES, CABBAGE, 1.0F, new ItemStack(SLICE), new ItemStack(LEAF));
    }

    /**
     * Every result gets the same chance, and the tool ingredient is always the knives tag.
     */
    static void recipe(Level level, ResourceLocation id, Item input, float chance, ItemStack... results) {
        level.m_7465_().addRecipe(new CuttingBoardRecipe(id, Ingredient.of(input), Ingredient.of(KNIVES),
                Arrays.stream(results).map(result -> new ChanceResult(result, chance)).toList()));
    }

    /**
     * Sets both slots directly rather than through the menu; passing an empty tool stack empties
     * the tool slot.
     */
    void fill(int cabbages, ItemStack tool) {
        chopper.getItemHandler().setStackInSlot(ChoiceChopperBlockEntity.KNIFE_SLOT, tool);
        chopper.getItemHandler().setStackInSlot(ChoiceChopperBlockEntity.INPUT_SLOT, new ItemStack(CABBAGE, cabbages));
    }

    ItemStack slot(int index) {
        return chopper.getItemHandler().getStackInSlot(index);
    }

    /**
     * Each level tick advances the chopper by one step and handles any packets sent since the last
     * tick.
     */
    void tick(int times) {
        for (int i = 0; i < times; i++) {
            level.tick();
        }
    }

    /**
     * Ids use the test namespace, which is why stacks print as, for example, "2 test:leaf".
     */
    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("test", path);
    }

    /**
     * Registers a plain item under test:path and returns it for stacks, tags and recipes.
     */
    private static Item item(String path, Item.Properties properties) {
        Item item = new Item(properties);
        ForgeRegistries.ITEMS.register(id(path), item);
        return item;
    }
}
