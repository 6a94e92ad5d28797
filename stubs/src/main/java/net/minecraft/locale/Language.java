// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

// English, read from every assets/<ns>/lang/en_us.json on the class path
public class Language {
    private static Language instance;
    private final Map<String, String> translations = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            for (Map.Entry<ResourceLocation, JsonObject> file : ResourceManager.listResources("assets", "lang").entrySet()) {
                // Only en_us is read; the game client also loads the chosen language over it.
                if (file.getKey().path().equals("en_us")) file.getValue().entrySet().forEach(e -> instance.translations.put(e.getKey(), e.getValue().getAsString()));
            }
        }
        return instance;
    }

    public String getOrDefault(String key) { return translations.getOrDefault(key, key); }
}
