// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceLocation;

// Reads the JSON files of the game and the mod from the class path: <root>/<namespace>/<dir>/<name>.json
public class ResourceManager {
    /**
     * Unlike the game's resource manager, an instance whose results are keyed by full path with
     * the .json extension, this static method keys each parsed file by namespace and bare name,
     * and skips roots outside the file system.
     */
    public static Map<ResourceLocation, JsonObject> listResources(String root, String dir) {
        Map<ResourceLocation, JsonObject> found = new LinkedHashMap<>();
        try {
            Enumeration<URL> roots = ResourceManager.class.getClassLoader().getResources(root);
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (!url.getProtocol().equals("file")) continue; // the game's and the mod's class folders; no library jar holds any
                Path base = Path.of(url.toURI());
                try (Stream<Path> namespaces = Files.list(base)) {
                    for (Path namespace : namespaces.toList()) {
                        Path folder = namespace.resolve(dir);
                        if (!Files.isDirectory(folder)) continue;
                        List<Path> files;
                        try (Stream<Path> list = Files.list(folder)) {
                            files = list.filter(p -> p.toString().endsWith(".json")).sorted().toList();
                        }
                        for (Path file : files) {
                            String name = file.getFileName().toString();
                            try (Reader reader = Files.newBufferedReader(file)) {
                                found.put(ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString(), name.substring(0, name.length() - 5)),
                                        JsonParser.parseReader(reader).getAsJsonObject());
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read " + root + "/*/" + dir, e);
        }
        return found;
    }
}
