// Stand-in for Minecraft's resource manager: resources are read from the classpath.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    public static String assetPath(ResourceLocation location) {
        return "/assets/" + location.namespace() + "/" + location.path();
    }

    public static InputStream require(String path) {
        InputStream in = ResourceManager.class.getResourceAsStream(path);
        if (in == null) {
            throw new IllegalStateException("Missing resource " + path);
        }
        return in;
    }

    public static JsonObject json(String path) {
        try (Reader reader = new InputStreamReader(require(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
