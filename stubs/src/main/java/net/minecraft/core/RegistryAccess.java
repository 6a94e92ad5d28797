// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.damagesource.DamageType;

// The registries that the data files fill: damage types from data/<ns>/damage_type/<name>.json
public class RegistryAccess implements HolderLookup.Provider {
    private static RegistryAccess loaded;
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    public static RegistryAccess fromData() {
        // Loads once for the whole run and fills only damage types; the game loads every
        // data-driven registry from each world's data packs.
        if (loaded == null) {
            loaded = new RegistryAccess();
            Registry<DamageType> damageTypes = new Registry<>(Registries.DAMAGE_TYPE);
            for (Map.Entry<ResourceLocation, JsonObject> file : ResourceManager.listResources("data", "damage_type").entrySet()) {
                JsonObject json = file.getValue();
                Registry.register(damageTypes, file.getKey(), new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
            }
            loaded.registries.put(Registries.DAMAGE_TYPE, damageTypes);
        }
        return loaded;
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<E> registry = (Registry<E>) registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key.location());
        return registry;
    }
}
