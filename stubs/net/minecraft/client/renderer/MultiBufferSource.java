// Stand-in for Minecraft's render buffers: takes a line for each thing drawn.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
    void draw(String drawn);
}
