/*
 * Sets up the mod's single network channel and registers the recipe-cycling packet on it, with ids
 * handed out in call order. A connection is accepted only when the other side reports the same
 * protocol string.
 */
package com.y221.yapi_easy_choice.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    private static final String PROTOCOL_VERSION = "1.0";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("yapi_easy_choice", "messages"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * id() returns the current value and then increments, so the first message gets 0;
     * registration order alone fixes each message's id.
     */
    private static int packetId = 0;
    private static int id() {
        return packetId++;
    }

    public static void register() {
        INSTANCE.registerMessage(
                id(),
                CycleRecipeC2SPacket.class,
                CycleRecipeC2SPacket::encode,
                CycleRecipeC2SPacket::decode,
                CycleRecipeC2SPacket::handle
        );
    }
}
