// Plays the host for one run: loads the mod as Forge does, then a player places a Choice Chopper,
// fills it, picks the second recipe and lets it cut once.
import com.mojang.blaze3d.vertex.PoseStack;
import com.y221.yapi_easy_choice.EasyChoiceMod;
import com.y221.yapi_easy_choice.blockentity.ChoiceChopperBlockEntity;
import com.y221.yapi_easy_choice.network.ModMessages;
import com.y221.yapi_easy_choice.registry.ModBlockEntities;
import com.y221.yapi_easy_choice.registry.ModItems;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import vectorwing.farmersdelight.FarmersDelight;
import vectorwing.farmersdelight.common.crafting.CuttingBoardRecipe;
import vectorwing.farmersdelight.common.crafting.ingredient.ChanceResult;

/**
 * Runs one pass of the chopper flow from main, with no test framework, and prints what the level,
 * screen and block renderer hold at the end.
 */
public class ChopperExample {
    public static void main(String[] args) throws Exception {
        // Loading comes first because everything below reads what it registered.
        ModLoader.load(FarmersDelight.class, EasyChoiceMod.class);
        System.out.println("registered " + ModItems.CHOICE_CHOPPER.getId() + ", channel " + ModMessages.INSTANCE);

        // Durability 250 means one cut leaves the knife at damage 1, which is the value printed at
        // the end.
        Item knife = item("iron_knife", new Item.Properties().durability(250));
        Item cabbage = item("cabbage", new Item.Properties());
        Item leaf = item("leaf", new Item.Properties());
        Item slice = item("slice", new Item.Properties());
        // Both recipes use this tag as their tool ingredient, so binding the knife to it is what
        // lets the chopper cut with it.
        TagKey<Item> knives = ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge", "tools/knives"));
        ItemTags.bind(knives, knife);
        ServerLevel level = new ServerLevel();
        // The first recipe turns a cabbage into two leaves; the second, added next, gives a slice
        // plus a leaf. Both match cabbage, so the chopper offers two modes, and the button below
        // picks the second.
        level.m_7465_().addRecipe(new CuttingBoardRecipe(id("cabbage_to_leaves"), Ingredient.of(cabbage),
                Ingredient.of(knives), List.of(new ChanceResult(new ItemStack(leaf, 2), 1.0F))));
        level.m_7465_().addRecipe(new CuttingBoardRecipe(id("cabbage_to_slices"), Ingredient.of(cabbage),
                Ingredient.of(knives), List.of(new ChanceResult(new ItemStack(slice), 1.0F),
                        new ChanceResult(new ItemStack(leaf), 1.0F))));

        // The player stands two blocks south of the chopper, looking north, and shift-clicks
        // four cabbages and the knife into it.
        ServerPlayer player = new ServerPlayer(level);
        Minecraft.getInstance().player = player;
        // At (0.5, 0, 2.5) with yaw 180 the player looks north at the origin, so the chopper is
        // placed facing south, back toward the player.
        player.setPos(0.5D, 0.0D, 2.5D);
        player.yRot = 180.0F;
        BlockPos pos = new BlockPos(0, 0, 0);
        ((BlockItem) ModItems.CHOICE_CHOPPER.get()).place(new BlockPlaceContext(player, new ItemStack(ModItems.CHOICE_CHOPPER.get()), pos));
        BlockState state = level.getBlockState(pos);
        // Using the block with a hit on its south face opens the chopper menu, and the two m_7648_
        // calls below act on it.
        state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos, Direction.SOUTH));
        player.getInventory().setItem(9, new ItemStack(cabbage, 4));
        player.getInventory().setItem(10, new ItemStack(knife));
        // Menu slots 0 to 2 belong to the chopper, so menu slots 3 and 4 hold inventory slots 9
        // and 10. This moves the cabbages into the input and the knife into the tool slot.
        player.f_36096_.m_7648_(player, 3);
        player.f_36096_.m_7648_(player, 4);
        // One tick lets the screen's menu catch up with the chopper before it is drawn.
        level.tick();
        Screen screen = Minecraft.getInstance().screen;
        System.out.println(screen.getClass().getSimpleName() + " shows " + draw(screen).get(4));

        // The ">" button sits at (137, 38) in a GUI whose corner is at (72, 37).
        screen.mouseClicked(72 + 140, 37 + 41, 0);
        // The click above lands at 72 + 140 = 212 and 37 + 41 = 78, three pixels inside the
        // button's corner. The selection changes only when the server handles the resulting packet
        // on a later tick.
        screen.m_6348_(72 + 140, 37 + 41, 0);
        ChoiceChopperBlockEntity chopper = (ChoiceChopperBlockEntity) level.m_7702_(pos);
        int ticks = 0;
        // Ticks until the output slot holds something, stopping at 100 if no cut lands; ticks ends
        // as the number of ticks taken.
        for (; chopper.getItemHandler().getStackInSlot(2).m_41619_() && ticks < 100; ticks++) {
            level.tick();
        }
        // The slice recipe's second result, a leaf, has no slot of its own and is thrown into the
        // level, so entities.get(0) reads it.
        System.out.println("after " + ticks + " ticks: output " + chopper.getItemHandler().getStackInSlot(2)
                + ", input " + chopper.getItemHandler().getStackInSlot(0) + ", thrown beside it "
                + ((ItemEntity) level.entities.get(0)).getItem() + ", knife damage "
                + chopper.getItemHandler().getStackInSlot(1).m_41773_() + ", " + level.sounds.size() + " sounds of "
                + level.sounds.get(0).sound().location() + ", " + level.particles.size() + " particle bursts");
        System.out.println("screen drew " + draw(screen));
        // Builds the renderer registered for the chopper's block-entity type, renders once and
        // prints each element it reports drawing.
        BlockEntityRenderers.create(ModBlockEntities.CHOICE_CHOPPER.get())
                .render(chopper, 0.0F, new PoseStack(), drawn -> System.out.println("block renderer drew " + drawn), 0, 0);
    }

    /**
     * Every example item and recipe id uses the example namespace.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("example", path);
    }

    /**
     * Registers a plain item under example:path and returns it for use in stacks, tags and
     * recipes.
     */
    private static Item item(String path, Item.Properties properties) {
        Item item = new Item(properties);
        ForgeRegistries.ITEMS.register(id(path), item);
        return item;
    }

    /**
     * Draws the screen into a fresh GuiGraphics and returns what was drawn, in draw order.
     */
    private static List<Object> draw(Screen screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0.0F);
        return graphics.drawn;
    }
}
