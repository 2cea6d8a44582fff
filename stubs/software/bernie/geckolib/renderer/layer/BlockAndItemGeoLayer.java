// Stand-in for GeckoLib's layer that draws an item or block on chosen bones.
package software.bernie.geckolib.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import org.joml.Vector3f;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Handles only items and writes a text line with the pose scale; GeckoLib's layer keeps its
 * renderer, also draws blocks per bone, and renders them as models.
 */
public abstract class BlockAndItemGeoLayer<T extends GeoAnimatable> {
    // Items are drawn into the buffers each call hands over, so nothing of the renderer is kept.
    public BlockAndItemGeoLayer(GeoBlockRenderer<?> renderer) {
    }

    protected abstract ItemStack getStackForBone(GeoBone bone, T animatable);

    protected abstract ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, T animatable);

    public void renderForBone(PoseStack poseStack, T animatable, GeoBone bone, MultiBufferSource buffers,
            float partialTick, int packedLight, int packedOverlay) {
        ItemStack stack = getStackForBone(bone, animatable);
        if (stack != null && !stack.m_41619_()) {
            poseStack.pushPose();
            renderStackForBone(poseStack, bone, stack, animatable, buffers, partialTick, packedLight, packedOverlay);
            poseStack.popPose();
        }
    }

    protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, T animatable,
            MultiBufferSource buffers, float partialTick, int packedLight, int packedOverlay) {
        float scale = poseStack.last().getScale(new Vector3f()).x;
        buffers.draw(String.format("item %s on bone %s %s scale %.2f", stack, bone.getName(),
                getTransformTypeForStack(bone, stack, animatable), scale));
    }
}
