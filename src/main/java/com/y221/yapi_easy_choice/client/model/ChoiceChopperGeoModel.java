/*
 * Supplies GeckoLib with the geometry, texture and animation locations for the chopper block
 * entity, all under the yapi_easy_choice namespace. Each method ignores the animatable passed in,
 * so every chopper shares the same model, skin and animations.
 */
package com.y221.yapi_easy_choice.client.model;

import com.y221.yapi_easy_choice.blockentity.ChoiceChopperBlockEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model provider for Choice Chopper
 */
public class ChoiceChopperGeoModel extends GeoModel<ChoiceChopperBlockEntity> {
    
    @Override
    public ResourceLocation getModelResource(ChoiceChopperBlockEntity animatable) {
        // Bone names in this geometry file, such as knife, must match the name the item layer
        // checks.
        return ResourceLocation.fromNamespaceAndPath("yapi_easy_choice", "geo/choice_chopper.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ChoiceChopperBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("yapi_easy_choice", "textures/block/choice_chopper.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ChoiceChopperBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("yapi_easy_choice", "animations/choice_chopper.animation.json");
    }
}
