package com.y221.yapi_easy_choice.client.render;

import com.y221.yapi_easy_choice.blockentity.ChoiceChopperBlockEntity;
import com.y221.yapi_easy_choice.client.model.ChoiceChopperGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Draws the chopper from its GeckoLib model, with the tool-slot item on the "knife" bone.
 */
public class ChoiceChopperGeoRenderer extends GeoBlockRenderer<ChoiceChopperBlockEntity> {
    public ChoiceChopperGeoRenderer() {
        super(new ChoiceChopperGeoModel());
        addRenderLayer(new ChoiceChopperItemLayer(this));
    }
}
