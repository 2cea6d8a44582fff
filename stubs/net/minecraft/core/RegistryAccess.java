// Stand-in for Minecraft's access to the level's registries; recipes here need none of them.
package net.minecraft.core;

public final class RegistryAccess {
    public static final RegistryAccess EMPTY = new RegistryAccess();
}
