// Stand-in for Minecraft's button: a clickable rectangle.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Button implements GuiEventListener {
    private final OnPress onPress;
    private int x;
    private int y;
    private int width;
    private int height;

    private Button(OnPress onPress) {
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(new Button(onPress));
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // There is no active or visible check here, and unlike Minecraft's button no click sound
        // plays.
        if (button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) {
            return false;
        }
        onPress.onPress(this);
        return true;
    }

    // Focus changes only how a widget is drawn, which this stand-in leaves out.
    @Override
    public void m_93692_(boolean focused) {
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Button button) {
        public Builder m_252987_(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public Button m_253136_() {
            return button;
        }
    }
}
