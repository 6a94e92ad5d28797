// Part of the stand-in for NeoForge 21.1.
package net.neoforged.fml;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

// Loads the mod that META-INF/neoforge.mods.toml names, from the class folder that holds that file
public class ModLoader {
    /**
     * Only these registries get a RegisterEvent, in this fixed order, whereas NeoForge fires one
     * for every registry.
     */
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(Registries.BLOCK, Registries.ITEM,
            Registries.MOB_EFFECT, Registries.PARTICLE_TYPE, Registries.BLOCK_ENTITY_TYPE, Registries.RECIPE_SERIALIZER, Registries.CREATIVE_MODE_TAB);

    public static ModContainer load(Dist dist, Path gameDirectory) {
        try {
            FMLEnvironment.dist = dist;
            Bootstrap.bootStrap();
            Path modsToml = Path.of(ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI());
            Config modInfo;
            try (Reader reader = Files.newBufferedReader(modsToml)) {
                modInfo = new TomlParser().parse(reader);
            }
            List<Config> mods = modInfo.get("mods");
            // Only the first mods entry becomes a container, unlike NeoForge, which builds one for
            // each listed mod.
            ModContainer container = new ModContainer(mods.get(0).get("modId"));
            IEventBus modBus = BusBuilder.builder().build();

            List<Class<?>> modClasses = new ArrayList<>();
            List<Class<?>> subscribers = new ArrayList<>();
            Path root = modsToml.getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                    if (name.startsWith("net.minecraft.") || name.startsWith("net.neoforged.") || name.startsWith("com.mojang.")) continue;
                    Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
                    Mod mod = type.getAnnotation(Mod.class);
                    if (mod != null && mod.value().equals(container.getModId()) && Arrays.asList(mod.dist()).contains(dist)) modClasses.add(type);
                    EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                    if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) subscribers.add(type);
                }
            }

            // Each @Mod class gets the bus, its container and the dist, in whatever order its constructor asks
            for (Class<?> modClass : modClasses) {
                Constructor<?> constructor = modClass.getConstructors()[0];
                Object[] arguments = Arrays.stream(constructor.getParameterTypes())
                        .map(parameter -> parameter == IEventBus.class ? modBus : parameter == ModContainer.class ? container : dist).toArray();
                constructor.newInstance(arguments);
            }
            subscribers.forEach(NeoForge.EVENT_BUS::register);

            for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) {
                modBus.post(new RegisterEvent(key, BuiltInRegistries.REGISTRY.get(key.location())));
            }
            for (ModConfig config : container.getConfigs()) {
                // Every config type, SERVER included, is read from the config folder at startup,
                // whereas NeoForge loads SERVER configs for each world.
                config.getSpec().load(gameDirectory.resolve("config").resolve(config.getFileName()));
            }
            modBus.post(new RegisterPayloadHandlersEvent());
            if (dist == Dist.CLIENT) {
                modBus.post(new EntityRenderersEvent.RegisterRenderers());
                modBus.post(new RegisterParticleProvidersEvent());
                modBus.post(new RegisterClientExtensionsEvent());
                modBus.post(new FMLClientSetupEvent());
            }
            return container;
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the mod", e);
        }
    }
}
