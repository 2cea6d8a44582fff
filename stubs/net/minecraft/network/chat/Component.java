// Stand-in for Minecraft's text: literal, or a key resolved through the loaded language.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class Component {
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public String getString() {
        return translatable ? Language.get(text) : text;
    }

    /**
     * In this stub toString gives the resolved text, unlike Minecraft, where it describes the
     * component's parts.
     */
    @Override
    public String toString() {
        return getString();
    }
}
