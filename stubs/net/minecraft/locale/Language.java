// Stand-in for Minecraft's language: en_us of every loaded mod; unknown keys read as themselves.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.packs.resources.ResourceManager;

public class Language {
    private static final Map<String, String> TEXTS = new HashMap<>();

    public static void load(String namespace) {
        String path = "/assets/" + namespace + "/lang/en_us.json";
        if (Language.class.getResource(path) != null) {
            ResourceManager.json(path).entrySet().forEach(entry -> TEXTS.put(entry.getKey(), entry.getValue().getAsString()));
        }
    }

    public static String get(String key) {
        return TEXTS.getOrDefault(key, key);
    }
}
