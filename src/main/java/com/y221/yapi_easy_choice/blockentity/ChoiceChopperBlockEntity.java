/*
 * Cuts one input item at a time with a tool, using the Farmer's Delight cutting-board recipes that
 * match the input, and lets a menu choose which matching recipe to use. Input-slot changes go
 * through updateRecipes, which rebuilds availableRecipes, keeps selectedRecipeId valid and decides
 * whether saved progress survives. Each tick refreshes the neighbour connection flags, advances
 * progress while canProcess holds, plays cut feedback at fixed ticks and calls craftItem at
 * maxProgress. Automation reaches only the input slot from the back face and the output slot from
 * the front face. The working flag and animationSyncId are saved and drive a looping GeckoLib
 * animation.
 */
package com.y221.yapi_easy_choice.blockentity;

import com.y221.yapi_easy_choice.block.ChoiceChopperBlock;
import com.y221.yapi_easy_choice.compat.farmersdelight.FDCuttingRecipeHelper;
import com.y221.yapi_easy_choice.menu.ChoiceChopperMenu;
import com.y221.yapi_easy_choice.registry.ModBlockEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RangedWrapper;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

import vectorwing.farmersdelight.common.crafting.CuttingBoardRecipe;
import vectorwing.farmersdelight.common.crafting.ingredient.ChanceResult;

public class ChoiceChopperBlockEntity extends BlockEntity implements MenuProvider, GeoBlockEntity {

    /**
     * Slot indices into itemHandler: the item being cut, the tool checked by
     * FDCuttingRecipeHelper.matchesTool, and the slot that receives the first rolled result of
     * each craft.
     */
    public static final int INPUT_SLOT = 0;
    public static final int KNIFE_SLOT = 1;
    public static final int OUTPUT_SLOT = 2;

    /**
     * Tried first by playCutSound; if it is not registered, the legacy id below is tried, and if
     * neither exists no sound plays.
     */
    private static final ResourceLocation FD_KNIFE_CUT_SOUND =
            ResourceLocation.fromNamespaceAndPath("farmersdelight", "block.cutting_board.knife_cut");

    private static final ResourceLocation FD_LEGACY_KNIFE_SOUND =
            ResourceLocation.fromNamespaceAndPath("farmersdelight", "block.cutting_board.knife");

    /**
     * Counts ticks of the current cycle, 0 when idle; it reaches maxProgress after 60 ticks in
     * which canProcess held, and craftItem then puts it back to 0.
     */
    private int progress = 0;
    private final int maxProgress = 60;

    /**
     * Change hook for every slot write made through the handler; only input-slot changes rebuild
     * the recipe list, while knife and output writes from craftItem just run the rest of the hook.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(3) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();

            if (slot == INPUT_SLOT) {
                updateRecipes();
            }

            if (f_58857_ != null) {
                f_58857_.m_7260_(
                        f_58858_,
                        m_58900_(),
                        m_58900_(),
                        3
                );
            }
        }
    };

    /**
     * Recipes matching the current input, in the order FDCuttingRecipeHelper returns them; the
     * field is replaced by a new list on each rebuild rather than modified.
     */
    private List<CuttingBoardRecipe> availableRecipes = new ArrayList<>();

    /**
     * Selection is kept by id rather than index so it can survive a rebuild that reorders the
     * list; null when there are no recipes or before the first sync.
     */
    @Nullable
    private ResourceLocation selectedRecipeId = null;

    public ChoiceChopperBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CHOICE_CHOPPER.get(), pos, state);
        // Field initializers, including the empty LazyOptionals declared below, run before this
        // body, so initCapabilities overwrites them rather than being overwritten.
        initCapabilities();
    }

    private LazyOptional<IItemHandler> inputHandler = LazyOptional.empty();
    private LazyOptional<IItemHandler> outputHandler = LazyOptional.empty();

    // Automation may only insert into the input slot and only extract from the output slot.
    private void initCapabilities() {
        // Covers only the input slot (range 0 to 1); extraction is refused so automation cannot
        // pull back the item being cut.
        inputHandler = LazyOptional.of(() -> new RangedWrapper(itemHandler, INPUT_SLOT, INPUT_SLOT + 1) {
            @Override
            public ItemStack extractItem(int slot, int amount, boolean simulate) {
                return ItemStack.f_41583_;
            }
        });

        // Covers only the output slot (range 2 to 3); insertion hands the whole stack back, so
        // nothing can be pushed into the output. The knife slot is in neither wrapper.
        outputHandler = LazyOptional.of(() -> new RangedWrapper(itemHandler, OUTPUT_SLOT, OUTPUT_SLOT + 1) {
            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                return stack;
            }
        });
    }

    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }

    /**
     * Returns the held list itself; because rebuilds assign a new list, a reference kept by a
     * caller can go stale.
     */
    public List<CuttingBoardRecipe> getAvailableRecipes() {
        return availableRecipes;
    }

    public int getProgress() {
        return progress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    @Nullable
    public ResourceLocation getSelectedRecipeId() {
        return selectedRecipeId;
    }

    /**
     * previewStack is a copy of the selected recipe's result for display; lastInputSnapshot is a
     * count-1 copy of the last input seen by updateRecipes, used to tell whether the input kind
     * changed.
     */
    private ItemStack previewStack = ItemStack.f_41583_;
    private ItemStack lastInputSnapshot = ItemStack.f_41583_;

    /**
     * Two empty stacks count as the same kind and one empty against one filled does not; otherwise
     * ItemStack.m_150942_ decides, the same check used for output stacking.
     */
    private boolean isSameInputType(ItemStack first, ItemStack second) {
        if (first.m_41619_() && second.m_41619_()) {
            return true;
        }

        if (first.m_41619_() || second.m_41619_()) {
            return false;
        }

        return ItemStack.m_150942_(first, second);
    }

    public ItemStack getPreviewStack() {
        return previewStack;
    }

    /**
     * Zero-based position of the selection; a missing id or empty list gives 0, which matches the
     * first-recipe fallback of getSelectedRecipe.
     */
    public int getSelectedRecipeIndex() {
        if (selectedRecipeId == null || availableRecipes.isEmpty()) {
            return 0;
        }

        for (int i = 0; i < availableRecipes.size(); i++) {
            if (availableRecipes.get(i).m_6423_().equals(selectedRecipeId)) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Wraps around: with 3 recipes and the selection at index 2, (2 + 1) % 3 = 0 selects the
     * first. Any change of selection resets progress, so a half-done cycle is discarded.
     */
    public void selectNextRecipe() {
        if (availableRecipes.isEmpty()) {
            selectedRecipeId = null;
            updateOutputPreview();
            m_6596_();
            return;
        }

        int currentIndex = getSelectedRecipeIndex();
        int nextIndex = (currentIndex + 1) % availableRecipes.size();
        selectedRecipeId = availableRecipes.get(nextIndex).m_6423_();

        resetProgress();
        updateOutputPreview();
        m_6596_();

        if (f_58857_ != null) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    public void selectPreviousRecipe() {
        if (availableRecipes.isEmpty()) {
            selectedRecipeId = null;
            updateOutputPreview();
            m_6596_();
            return;
        }

        int currentIndex = getSelectedRecipeIndex();
        // Adding the size before the modulo keeps the result non-negative: at index 0 with 3
        // recipes, (0 - 1 + 3) % 3 = 2 selects the last.
        int previousIndex = (currentIndex - 1 + availableRecipes.size()) % availableRecipes.size();
        selectedRecipeId = availableRecipes.get(previousIndex).m_6423_();

        resetProgress();
        updateOutputPreview();
        m_6596_();

        if (f_58857_ != null) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    /**
     * Not a pure getter: when the stored id is null or no longer in the list it writes the first
     * recipe's id back, which is how canProcess and updateOutputPreview repair a stale selection.
     */
    @Nullable
    public CuttingBoardRecipe getSelectedRecipe() {
        if (availableRecipes.isEmpty()) {
            return null;
        }

        if (selectedRecipeId != null) {
            for (CuttingBoardRecipe recipe : availableRecipes) {
                if (recipe.m_6423_().equals(selectedRecipeId)) {
                    return recipe;
                }
            }
        }

        CuttingBoardRecipe fallback = availableRecipes.get(0);
        selectedRecipeId = fallback.m_6423_();
        return fallback;
    }

    /**
     * Without a level the state is simply cleared; nothing is compared and the snapshot is kept.
     */
    public void updateRecipes() {
        if (f_58857_ == null) {
            availableRecipes = new ArrayList<>();
            selectedRecipeId = null;
            resetProgress();
            updateOutputPreview();
            return;
        }

        ItemStack input = itemHandler.getStackInSlot(INPUT_SLOT);
        // Compared against the snapshot from the previous call, before the snapshot is refreshed
        // at the end of this method.
        boolean sameInputType = isSameInputType(input, lastInputSnapshot);

        // An empty input clears the list and the selection and forgets the snapshot, so whatever
        // is inserted next counts as a new kind and starts from zero progress.
        if (input.m_41619_()) {
            availableRecipes = new ArrayList<>();
            selectedRecipeId = null;

            resetProgress();
            updateOutputPreview();
            m_6596_();
            updateWorkingAnimationState();

            lastInputSnapshot = ItemStack.f_41583_;
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
            return;
        }

        // Old list and id are copied before the rebuild so the new ones can be compared against
        // them.
        List<CuttingBoardRecipe> oldRecipes = new ArrayList<>(availableRecipes);
        ResourceLocation oldSelectedRecipeId = selectedRecipeId;

        availableRecipes = new ArrayList<>(FDCuttingRecipeHelper.getMatchingRecipes(f_58857_, input));
        syncSelectedRecipeToAvailableList();

        updateOutputPreview();
        m_6596_();
        updateWorkingAnimationState();

        // Order-sensitive: the same recipes in a different order count as a change. An empty old
        // list, as right after a load, is not compared, so saved progress survives onLoad.
        boolean recipesChanged = !oldRecipes.isEmpty() && oldRecipes.size() != availableRecipes.size();

        if (!recipesChanged) {
            // Runs only when the sizes are equal or the old list is empty, so the index is always
            // in range; old [a, b] against new [b, a] differs at i = 0 and counts as changed.
            for (int i = 0; i < oldRecipes.size(); i++) {
                if (!oldRecipes.get(i).m_6423_().equals(availableRecipes.get(i).m_6423_())) {
                    recipesChanged = true;
                    break;
                }
            }
        }

        // Null to an id counts as a change; the same id before and after, as after a load where
        // the saved id still matches, does not.
        boolean selectedRecipeChanged =
                (oldSelectedRecipeId == null && selectedRecipeId != null)
                        || (oldSelectedRecipeId != null && !oldSelectedRecipeId.equals(selectedRecipeId));

        // Progress survives only when the same kind of item keeps the same recipe selection.
        if (!sameInputType || recipesChanged || selectedRecipeChanged) {
            resetProgress();
        }

        // Stored with count 1 so the snapshot describes the kind of item, not how many are left.
        lastInputSnapshot = input.m_41777_();
        lastInputSnapshot.m_41764_(1);

        f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    /**
     * Keeps the current id if it is still in the list, otherwise falls back to the first recipe;
     * an empty list leaves no selection.
     */
    private void syncSelectedRecipeToAvailableList() {
        if (availableRecipes.isEmpty()) {
            selectedRecipeId = null;
            return;
        }

        if (selectedRecipeId == null) {
            selectedRecipeId = availableRecipes.get(0).m_6423_();
            return;
        }

        for (CuttingBoardRecipe recipe : availableRecipes) {
            if (recipe.m_6423_().equals(selectedRecipeId)) {
                return;
            }
        }

        selectedRecipeId = availableRecipes.get(0).m_6423_();
    }

    /**
     * Calling getSelectedRecipe first may also repair selectedRecipeId; the preview is a copy so
     * later changes to the recipe's result stack do not reach it.
     */
    public void updateOutputPreview() {
        CuttingBoardRecipe selectedRecipe = getSelectedRecipe();

        if (f_58857_ == null || selectedRecipe == null) {
            previewStack = ItemStack.f_41583_;
            m_6596_();
            return;
        }

        previewStack = selectedRecipe.m_8043_(f_58857_.m_9598_()).m_41777_();
        m_6596_();
    }

    /**
     * One-based for display, with 0 meaning no recipes; a selection that cannot be found shows as
     * 1, the recipe getSelectedRecipe would fall back to.
     */
    public int getCurrentModeDisplayIndex() {
        if (availableRecipes.isEmpty()) {
            return 0;
        }

        if (selectedRecipeId == null) {
            return 1;
        }

        for (int i = 0; i < availableRecipes.size(); i++) {
            if (availableRecipes.get(i).m_6423_().equals(selectedRecipeId)) {
                return i + 1;
            }
        }

        return 1;
    }

    /**
     * The output check uses the recipe's fixed result: with 60 in the output, a max stack of 64
     * and a result of 2, 62 fits; a result of 5 would need 65 and blocks processing. craftItem
     * checks again with the stack it actually rolls.
     */
    private boolean canProcess() {
        if (f_58857_ == null) {
            return false;
        }

        ItemStack input = itemHandler.getStackInSlot(INPUT_SLOT);
        CuttingBoardRecipe recipe = getSelectedRecipe();

        if (input.m_41619_()) {
            return false;
        }

        if (recipe == null) {
            return false;
        }

        if (!hasRequiredTool(recipe)) {
            return false;
        }

        ItemStack result = recipe.m_8043_(f_58857_.m_9598_()).m_41777_();
        ItemStack output = itemHandler.getStackInSlot(OUTPUT_SLOT);

        if (output.m_41619_()) {
            return true;
        }

        if (!ItemStack.m_150942_(output, result)) {
            return false;
        }

        return output.m_41613_() + result.m_41613_() <= output.m_41741_();
    }

    private boolean hasRequiredTool(CuttingBoardRecipe recipe) {

        ItemStack tool = itemHandler.getStackInSlot(KNIFE_SLOT);

        return FDCuttingRecipeHelper.matchesTool(recipe, tool);
    }

    /**
     * Only the first ChanceResult goes to the output slot; it is rolled with the level's random
     * source and the tool's enchantment level read into fortune.
     */
    private void craftItem() {
        if (f_58857_ == null) {
            return;
        }

        CuttingBoardRecipe recipe = getSelectedRecipe();

        if (recipe == null) {
            return;
        }

        ItemStack input = itemHandler.getStackInSlot(INPUT_SLOT);
        ItemStack tool = itemHandler.getStackInSlot(KNIFE_SLOT);
        int fortune = tool.getEnchantmentLevel(Enchantments.f_44987_);

        ItemStack output = itemHandler.getStackInSlot(OUTPUT_SLOT);

        List<ChanceResult> results = recipe.getRollableResults();
        if (results.isEmpty()) {
            return;
        }

        ItemStack mainResult = results.get(0).rollOutput(f_58857_.f_46441_, fortune).m_41777_();

        // An empty roll or a roll the output cannot take ends the cycle without using up input, so
        // those 60 ticks of work are lost.
        if (mainResult.m_41619_()) {
            resetProgress();
            m_6596_();
            updateWorkingAnimationState();
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
            return;
        }

        if (!canOutputAccept(mainResult)) {
            resetProgress();
            m_6596_();
            updateWorkingAnimationState();
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
            return;
        }

        // The input stack is changed in place, not through setStackInSlot, so the handler hook
        // does not fire; the recipe refresh further down covers that.
        input.m_41774_(1);

        // canOutputAccept already ruled out an occupied output holding a different item, so one of
        // these two branches always stores the result.
        if (output.m_41619_()) {
            itemHandler.setStackInSlot(OUTPUT_SLOT, mainResult.m_41777_());
        } else if (ItemStack.m_150942_(output, mainResult)) {
            output.m_41769_(mainResult.m_41613_());
            itemHandler.setStackInSlot(OUTPUT_SLOT, output);
        }

        // Secondary results do not fit the single output slot and are dropped beside the block.
        for (int i = 1; i < results.size(); i++) {
            ItemStack extra = results.get(i).rollOutput(f_58857_.f_46441_, fortune);
            if (!extra.m_41619_()) {
                ejectExtraItem(extra);
            }
        }

        // Each craft adds one point of damage; with a maximum of 250 and damage 249, the new value
        // 250 reaches the limit and the slot is emptied. Writing the tool back through
        // setStackInSlot runs the change hook.
        if (tool.m_41763_()) {
            tool.m_41721_(tool.m_41773_() + 1);
            if (tool.m_41773_() >= tool.m_41776_()) {
                itemHandler.setStackInSlot(KNIFE_SLOT, ItemStack.f_41583_);
            } else {
                itemHandler.setStackInSlot(KNIFE_SLOT, tool);
            }
        } else {
            itemHandler.setStackInSlot(KNIFE_SLOT, tool);
        }

        // An exhausted input clears the list and selection directly; otherwise updateRecipes runs
        // and may keep the current selection.
        if (input.m_41619_()) {
            availableRecipes = new ArrayList<>();
            selectedRecipeId = null;
            updateOutputPreview();
        } else {
            updateRecipes();
        }

        // Progress is reset after the refresh, so a new cycle always starts from 0 even when
        // updateRecipes kept it.
        resetProgress();
        m_6596_();
        updateWorkingAnimationState();
        f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    /**
     * Even an empty output requires the result to be no larger than its own max stack size; an
     * occupied one must hold the same item with room for the whole result.
     */
    private boolean canOutputAccept(ItemStack result) {
        if (result.m_41619_()) {
            return false;
        }

        ItemStack output = itemHandler.getStackInSlot(OUTPUT_SLOT);

        if (output.m_41619_()) {
            return result.m_41613_() <= result.m_41741_();
        }

        if (!ItemStack.m_150942_(output, result)) {
            return false;
        }

        return output.m_41613_() + result.m_41613_() <= output.m_41741_();
    }

    /**
     * animationSyncId goes up once at the start of each cycle and is saved;
     * lastClientAnimationSyncId is not saved and records the last id the animation controller
     * reacted to.
     */
    private int animationSyncId = 0;
    private int lastClientAnimationSyncId = 0;

    private void resetProgress() {
        progress = 0;
    }

    /**
     * Returns early when level.f_46443_ is set, so progress, crafting and feedback run only when
     * it is clear.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, ChoiceChopperBlockEntity blockEntity) {
        if (level.f_46443_) {
            return;
        }

        // Working state is updated before canProcess so that slot or neighbour changes since the
        // last tick are reflected first.
        blockEntity.refreshConnectionState();
        blockEntity.updateWorkingAnimationState();

        if (blockEntity.canProcess()) {
            // Progress runs 1 to 60; at 60 craftItem runs and resets it, so one item takes 60
            // ticks in which canProcess held.
            blockEntity.progress++;

            // A new cycle bumps the sync id so clients restart the animation.
            if (blockEntity.progress == 1) {
                blockEntity.animationSyncId++;
                blockEntity.m_6596_();
                level.m_7260_(pos, state, state, 3);
            }

            if (blockEntity.shouldTriggerCutFeedback()) {
                blockEntity.triggerCutFeedback();
            }

            blockEntity.m_6596_();

            if (blockEntity.progress >= blockEntity.maxProgress) {
                blockEntity.craftItem();
            }
        } else if (blockEntity.progress != 0) {
            blockEntity.resetProgress();
            blockEntity.m_6596_();
        }

        // Run again because craftItem may have emptied the input or filled the output during this
        // tick.
        blockEntity.updateWorkingAnimationState();
    }

    @Override
    public Component m_5446_() {
        // Fixed literal title, not a translation key.
        return Component.m_237113_("Choice Chopper");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        return new ChoiceChopperMenu(containerId, playerInventory, this);
    }

    /**
     * The recipe id and preview are written only when present; m_142466_ treats a missing key as
     * no selection and an empty preview.
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        tag.m_128405_("progress", progress);
        tag.m_128379_("working_animation", workingAnimation);
        tag.m_128379_("has_input_connection", hasInputConnection);
        tag.m_128379_("has_output_connection", hasOutputConnection);
        tag.m_128405_("animation_sync_id", animationSyncId);

        if (selectedRecipeId != null) {
            tag.m_128359_("selected_recipe_id", selectedRecipeId.toString());
        }

        if (!previewStack.m_41619_()) {
            tag.m_128365_("preview_stack", previewStack.m_41739_(new CompoundTag()));
        }
    }

    /**
     * availableRecipes is not saved; onLoad rebuilds it through updateRecipes.
     */
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        itemHandler.deserializeNBT(tag.m_128469_("inventory"));
        progress = tag.m_128451_("progress");
        workingAnimation = tag.m_128471_("working_animation");
        hasInputConnection = tag.m_128471_("has_input_connection");
        hasOutputConnection = tag.m_128471_("has_output_connection");
        animationSyncId = tag.m_128451_("animation_sync_id");

        if (tag.m_128441_("selected_recipe_id")) {
            selectedRecipeId = ResourceLocation.m_135820_(tag.m_128461_("selected_recipe_id"));
        } else {
            selectedRecipeId = null;
        }

        if (tag.m_128441_("preview_stack")) {
            previewStack = ItemStack.m_41712_(tag.m_128469_("preview_stack"));
        } else {
            previewStack = ItemStack.f_41583_;
        }

        // Rebuilding the snapshot from the loaded input lets the rebuild from onLoad see the same
        // kind of input and keep the saved progress.
        ItemStack input = itemHandler.getStackInSlot(INPUT_SLOT);

        if (!input.m_41619_()) {
            lastInputSnapshot = input.m_41777_();
            lastInputSnapshot.m_41764_(1);
        } else {
            lastInputSnapshot = ItemStack.f_41583_;
        }
    }

    public boolean hasInputConnection() {
        return hasInputConnection;
    }

    public boolean hasOutputConnection() {
        return hasOutputConnection;
    }

    /**
     * True when the block behind this one offers an item handler on the face that touches this
     * block, so from the neighbour's point of view the side is the reverse of back.
     */
    private boolean computeInputConnection() {
        if (f_58857_ == null) {
            return false;
        }

        Direction back = m_58900_().m_61143_(ChoiceChopperBlock.FACING).m_122424_();
        BlockPos neighborPos = f_58858_.m_121945_(back);
        BlockEntity neighbor = f_58857_.m_7702_(neighborPos);

        if (neighbor == null) {
            return false;
        }

        return neighbor.getCapability(ForgeCapabilities.ITEM_HANDLER, back.m_122424_()).isPresent();
    }

    /**
     * Same test for the block in front, which receives automation output.
     */
    private boolean computeOutputConnection() {
        if (f_58857_ == null) {
            return false;
        }

        Direction front = m_58900_().m_61143_(ChoiceChopperBlock.FACING);
        BlockPos neighborPos = f_58858_.m_121945_(front);
        BlockEntity neighbor = f_58857_.m_7702_(neighborPos);

        if (neighbor == null) {
            return false;
        }

        return neighbor.getCapability(ForgeCapabilities.ITEM_HANDLER, front.m_122424_()).isPresent();
    }

    private boolean workingAnimation = false;
    private boolean hasInputConnection = false;
    private boolean hasOutputConnection = false;

    public boolean isWorkingAnimation() {
        return workingAnimation;
    }

    /**
     * Fields are written only on a change, so a stable setup does not repeat the block update
     * every tick.
     */
    private void refreshConnectionState() {
        boolean newInputConnection = computeInputConnection();
        boolean newOutputConnection = computeOutputConnection();

        if (hasInputConnection != newInputConnection || hasOutputConnection != newOutputConnection) {
            hasInputConnection = newInputConnection;
            hasOutputConnection = newOutputConnection;
            m_6596_();

            if (f_58857_ != null) {
                f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
            }
        }
    }

    /**
     * The back face gives the input wrapper and the front face the output wrapper; a null side and
     * every other face go to the parent, so the knife slot is not offered here.
     */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER && side != null) {
            Direction front = m_58900_().m_61143_(ChoiceChopperBlock.FACING);
            Direction back = front.m_122424_();

            if (side == back) {
                return inputHandler.cast();
            }

            if (side == front) {
                return outputHandler.cast();
            }
        }

        return super.getCapability(cap, side);
    }

    /**
     * invalidateCaps invalidated the old LazyOptionals, so new ones are built when capabilities
     * are revived.
     */
    @Override
    public void reviveCaps() {
        super.reviveCaps();
        initCapabilities();
    }

    /**
     * Drops the item 0.7 blocks from the centre toward the side given by FACING and m_122427_, 0.7
     * blocks up, moving 0.1 outward and 0.1 upward; with a side of x step 1, x is the block's x
     * plus 1.2.
     */
    private void ejectExtraItem(ItemStack stack) {
        if (f_58857_ == null || f_58857_.f_46443_) {
            return;
        }

        Direction side = m_58900_().m_61143_(ChoiceChopperBlock.FACING).m_122427_();

        double x = f_58858_.m_123341_() + 0.5 + side.m_122429_() * 0.7;
        double y = f_58858_.m_123342_() + 0.7;
        double z = f_58858_.m_123343_() + 0.5 + side.m_122431_() * 0.7;

        ItemEntity entity = new ItemEntity(f_58857_, x, y, z, stack.m_41777_());
        entity.m_20334_(side.m_122429_() * 0.1, 0.1, side.m_122431_() * 0.1);
        f_58857_.m_7967_(entity);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        inputHandler.invalidate();
        outputHandler.invalidate();
    }

    /**
     * canProcess may also write selectedRecipeId through getSelectedRecipe; the block update
     * happens only when the flag actually changes.
     */
    private void updateWorkingAnimationState() {
        boolean newState = canProcess();

        if (workingAnimation != newState) {
            workingAnimation = newState;
            m_6596_();

            if (f_58857_ != null) {
                f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
            }
        }
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * The update tag and packet are both built from this entity, and that is how fields such as
     * the working flag, connections, sync id and preview are sent.
     */
    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /**
     * Rebuilds the recipe list, which is not saved; skipped without a level or when f_46443_ is
     * set, like the tick.
     */
    private void initializeAfterLoad() {
        if (f_58857_ == null || f_58857_.f_46443_) {
            return;
        }

        updateRecipes();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        initializeAfterLoad();
    }

    /**
     * Stops when not working; otherwise a new animationSyncId forces a reset, so each cycle starts
     * the "loop" animation from its beginning even when the working flag stays true between
     * back-to-back items. Transition length is 0 ticks.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(
                new AnimationController<>(
                        this,
                        "controller",
                        0,
                        state -> {
                            if (!isWorkingAnimation()) {
                                return PlayState.STOP;
                            }

                            if (animationSyncId != lastClientAnimationSyncId) {
                                lastClientAnimationSyncId = animationSyncId;
                                state.getController().forceAnimationReset();
                            }

                            return state.setAndContinue(
                                    RawAnimation.begin()
                                            .thenLoop("loop")
                            );
                        }
                )
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // Three cuts per processing cycle.
    private boolean shouldTriggerCutFeedback() {
        // With maxProgress at 60 the cuts fall 20 ticks apart; these values are fixed and do not
        // follow maxProgress.
        return progress == 1 || progress == 21 || progress == 41;
    }

    private void triggerCutFeedback() {
        if (f_58857_ == null || f_58857_.f_46443_) {
            return;
        }

        playCutSound();
        spawnCutParticles();
    }

    /**
     * The sound is looked up on every cut rather than cached, at volume 0.9 and pitch 1.0.
     */
    private void playCutSound() {
        if (f_58857_ == null) {
            return;
        }

        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(FD_KNIFE_CUT_SOUND);

        if (sound == null) {
            sound = ForgeRegistries.SOUND_EVENTS.getValue(FD_LEGACY_KNIFE_SOUND);
        }

        if (sound == null) {
            return;
        }

        f_58857_.m_5594_(
                null,
                f_58858_,
                sound,
                SoundSource.BLOCKS,
                0.9F,
                1.0F
        );
    }

    /**
     * Emits six item particles of the current input stack, 0.8 blocks up and shifted 0.15 toward
     * the front, with spreads 0.08, 0.04 and 0.08 and speed 0.02; nothing is shown unless the
     * level is a ServerLevel and the input is non-empty.
     */
    private void spawnCutParticles() {
        if (!(f_58857_ instanceof ServerLevel serverLevel)) {
            return;
        }

        ItemStack input = itemHandler.getStackInSlot(INPUT_SLOT);

        if (input.m_41619_()) {
            return;
        }

        Direction front = m_58900_().m_61143_(ChoiceChopperBlock.FACING);

        double x = f_58858_.m_123341_() + 0.5;
        double y = f_58858_.m_123342_() + 0.8;
        double z = f_58858_.m_123343_() + 0.5;

        x += front.m_122429_() * 0.15;
        z += front.m_122431_() * 0.15;

        serverLevel.m_8767_(
                new ItemParticleOption(ParticleTypes.f_123752_, input),
                x,
                y,
                z,
                6,
                0.08,
                0.04,
                0.08,
                0.02
        );
    }
}
