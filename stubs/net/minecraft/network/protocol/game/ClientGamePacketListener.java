// Stand-in for Minecraft's client-bound packet handler type.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
