// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public class Util {
    public static String makeDescriptionId(String type, ResourceLocation id) {
        // Unlike Minecraft, slashes in the path are kept rather than turned into dots.
        return type + "." + id.namespace() + "." + id.path();
    }
}
