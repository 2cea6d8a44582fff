// Stand-in for Minecraft's client; the server's player stands in for the local one, as in single-player.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public ServerPlayer player;
    public Screen screen;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    // The GUI is laid out on a 320x240 window.
    public void setScreen(Screen screen) {
        this.screen = screen;
        screen.init(this, 320, 240);
    }
}
