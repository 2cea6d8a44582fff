// Stand-in for Forge's mod loading: construct mods, post registration in Forge's order, client setup.
package net.minecraftforge.fml;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.locale.Language;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    // Mods are given in dependency order, as Forge sorts them; each must be named in mods.toml.
    public static void load(Class<?>... modClasses) throws ReflectiveOperationException, IOException {
        String declared = new String(ResourceManager.require("/META-INF/mods.toml").readAllBytes(),
                StandardCharsets.UTF_8).replace(" ", "");
        List<IEventBus> buses = new ArrayList<>();
        for (Class<?> modClass : modClasses) {
            String modId = modClass.getAnnotation(Mod.class).value();
            // The mod id is found by a plain text search of mods.toml with spaces removed, not by
            // parsing the TOML as Forge does.
            if (!declared.contains("modId=\"" + modId + "\"")) {
                throw new IllegalStateException("META-INF/mods.toml does not name mod " + modId);
            }
            IEventBus bus = new EventBus();
            modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(bus));
            Language.load(modId);
            buses.add(bus);
        }
        for (var registry : ForgeRegistries.ALL.values()) {
            buses.forEach(bus -> bus.post(new RegisterEvent(registry)));
        }
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        buses.forEach(bus -> bus.post(clientSetup));
        clientSetup.runEnqueuedWork();
    }
}
