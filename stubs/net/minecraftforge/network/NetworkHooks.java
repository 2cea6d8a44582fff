// Stand-in for Forge's screen opening: server menu, client menu from the written position, screen.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        // Forge first closes any open menu and wraps this id back to 1 after 100, and neither
        // happens here.
        AbstractContainerMenu menu = provider.m_7208_(++player.containerCounter, player.getInventory(), player);
        player.f_36096_ = menu;
        FriendlyByteBuf data = new FriendlyByteBuf().m_130064_(pos);
        menu.remote = menu.getType().create(menu.containerId, player.getInventory(), data);
        Minecraft.getInstance().setScreen(MenuScreens.create(menu.remote, player.getInventory(), provider.m_5446_()));
    }
}
