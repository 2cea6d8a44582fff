/*
 * Draws the contents of the chopper's knife slot onto the GeckoLib model. Only the bone named
 * knife is given a stack, which is read live from the block entity's item handler, so the model
 * shows whatever sits in that slot at render time. The stack renders with the FIXED display
 * context, after renderStackForBone moves, turns and shrinks it.
 */
package com.y221.yapi_easy_choice.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.y221.yapi_easy_choice.blockentity.ChoiceChopperBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoBlockRenderer;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

public class ChoiceChopperItemLayer extends BlockAndItemGeoLayer<ChoiceChopperBlockEntity> {

    public ChoiceChopperItemLayer(GeoBlockRenderer<ChoiceChopperBlockEntity> renderer) {
        super(renderer);
    }

    @Override
    protected ItemStack getStackForBone(GeoBone bone, ChoiceChopperBlockEntity animatable) {
        // Match the bone name in your .geo.json
        if ("knife".equals(bone.getName())) {
            return animatable.getItemHandler().getStackInSlot(ChoiceChopperBlockEntity.KNIFE_SLOT);
        }
        // Returning null leaves every other bone without an item.
        return null;
    }

    @Override
    protected ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, ChoiceChopperBlockEntity animatable) {
        return ItemDisplayContext.FIXED;
    }

    @Override
    protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, 
                                    ChoiceChopperBlockEntity animatable, MultiBufferSource bufferSource, 
                                    float partialTick, int packedLight, int packedOverlay) {
        // The pose change applies only to the knife bone and comes before the super call, so the
        // base renderer draws the item with it: a 0.065 shift on the last axis, a 170 degree turn,
        // then half scale on all three axes.
        if ("knife".equals(bone.getName())) {
            // Position the knife to look like it's resting on the slot
            poseStack.m_85837_(0.0D, 0.0D, 0.065D); 
            poseStack.m_252781_(Axis.f_252403_.m_252977_(170.0F));
            poseStack.m_85841_(0.5F, 0.5F, 0.5F); // Make it smaller for the slot
        }
        
        super.renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight, packedOverlay);
    }
}
