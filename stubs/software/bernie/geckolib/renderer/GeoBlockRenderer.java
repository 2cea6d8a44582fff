// Stand-in for GeckoLib's block renderer: reads the model files, animates, hands bones to layers.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.block.entity.BlockEntity;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

/**
 * Rereads the texture, animation and model files on every render, steps each controller once, and
 * writes text lines for controllers and bones instead of drawing geometry; GeckoLib renders cached
 * baked models and moves bones by the animation, which this stub never does.
 */
public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable> implements BlockEntityRenderer<T> {
    private final GeoModel<T> model;
    private final List<BlockAndItemGeoLayer<T>> layers = new ArrayList<>();

    public GeoBlockRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public GeoBlockRenderer<T> addRenderLayer(BlockAndItemGeoLayer<T> layer) {
        layers.add(layer);
        return this;
    }

    @Override
    public void render(T animatable, float partialTick, PoseStack poseStack, MultiBufferSource buffers,
            int packedLight, int packedOverlay) {
        ResourceManager.require(ResourceManager.assetPath(model.getTextureResource(animatable)));
        Set<String> animations = read(model.getAnimationResource(animatable)).getAsJsonObject("animations").keySet();
        for (AnimationController<T> controller : animatable.getAnimatableInstanceCache()
                .<T>getManagerForId(animatable.m_58899_().hashCode()).getAnimationControllers().values()) {
            controller.process(animations);
            buffers.draw("controller " + controller.getName() + ": " + (controller.getCurrentRawAnimation() == null
                    ? "stopped" : controller.getCurrentRawAnimation().loops() + " tick " + controller.getAnimationTick()));
        }
        JsonObject geometry = read(model.getModelResource(animatable))
                .getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        for (JsonElement element : geometry.getAsJsonArray("bones")) {
            GeoBone bone = new GeoBone(element.getAsJsonObject().get("name").getAsString());
            buffers.draw("bone " + bone.getName());
            for (BlockAndItemGeoLayer<T> layer : layers) {
                layer.renderForBone(poseStack, animatable, bone, buffers, partialTick, packedLight, packedOverlay);
            }
        }
    }

    private static JsonObject read(ResourceLocation location) {
        return ResourceManager.json(ResourceManager.assetPath(location));
    }
}
