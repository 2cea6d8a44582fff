// Stand-in for Minecraft's GUI drawing: keeps what was drawn; a texture must exist under assets/.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<Object> drawn = new ArrayList<>();

    public record Blit(ResourceLocation texture, int x, int y, int width, int height) {
    }

    public record DrawnItem(ItemStack stack, int x, int y) {
    }

    public record DrawnString(String text, int x, int y) {
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        m_280163_(texture, x, y, u, v, width, height, 256, 256);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        // Throws when the texture is absent, while Minecraft draws its missing-texture pattern
        // instead.
        ResourceManager.require(ResourceManager.assetPath(texture));
        drawn.add(new Blit(texture, x, y, width, height));
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        drawn.add(new DrawnItem(stack, x, y));
    }

    public int m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) {
        drawn.add(new DrawnString(text.getString(), x, y));
        return x + font.m_92852_(text);
    }
}
