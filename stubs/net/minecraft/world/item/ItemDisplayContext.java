// Stand-in for Minecraft's item display transforms.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    FIXED
}
