/*
 * Carries a block position and a direction flag from client to server, where handle checks the
 * sender against its open chopper menu before stepping the recipe selection on that menu's block
 * entity. encode and decode must agree on field order: the position first, then the boolean. The
 * checks run inside the queued task on the server's main thread, so they see the player's menu at
 * the moment the work runs, not when the packet was sent.
 */
package com.y221.yapi_easy_choice.network;

import com.y221.yapi_easy_choice.blockentity.ChoiceChopperBlockEntity;
import com.y221.yapi_easy_choice.menu.ChoiceChopperMenu;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

/**
 * 客户端 -> 服务端：请求切 {@code pos} 处 chopper 的配方，{@code forward}
 * true 切下一个，false 切上一个。
 *
 * 服务端做的事：
 * <ol>
 *   <li>safety check：sender 必须有 ChoiceChopperMenu 打开且仍有效 + pos 必须匹配 menu 自己的 BE pos
 *       + sender 距离不超过 8 格</li>
 *   <li>调 BE.selectNextRecipe / selectPreviousRecipe</li>
 * </ol>
 */
public class CycleRecipeC2SPacket {

    private final BlockPos pos;
    private final boolean forward;

    public CycleRecipeC2SPacket(BlockPos pos, boolean forward) {
        this.pos = pos;
        this.forward = forward;
    }

    /**
     * Position goes first and the flag second; changing this order without changing decode would
     * misread every packet.
     */
    public static void encode(CycleRecipeC2SPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
        buf.writeBoolean(packet.forward);
    }

    public static CycleRecipeC2SPacket decode(FriendlyByteBuf buf) {
        return new CycleRecipeC2SPacket(buf.m_130135_(), buf.readBoolean());
    }

    public static void handle(CycleRecipeC2SPacket packet, Supplier<NetworkEvent.Context> ctxSup) {
        NetworkEvent.Context ctx = ctxSup.get();
        // setPacketHandled below runs right away, before these queued checks, so the packet counts
        // as handled even when a check later rejects it.
        ctx.enqueueWork(() -> {
            ServerPlayer sender = ctx.getSender();
            // With no sending player there is nobody to act for, so the request is dropped.
            if (sender == null) return;
            AbstractContainerMenu menu = sender.f_36096_;
            if (!(menu instanceof ChoiceChopperMenu chopperMenu)) return;
            if (!chopperMenu.m_6875_(sender)) return;
            ChoiceChopperBlockEntity be = chopperMenu.getBlockEntity();
            if (!be.m_58899_().equals(packet.pos)) return;
            // 距离保护：平方距离超过 64（8 格）就忽略
            if (sender.m_20275_(packet.pos.m_123341_() + 0.5, packet.pos.m_123342_() + 0.5, packet.pos.m_123343_() + 0.5) > 64.0) return;

            // Each accepted packet moves the selection by one step in the chosen direction.
            if (packet.forward) {
                be.selectNextRecipe();
            } else {
                be.selectPreviousRecipe();
            }
        });
        ctx.setPacketHandled(true);
    }
}
