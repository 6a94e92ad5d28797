// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.core.component;

import java.util.Map;

// The components a stack holds: its wear, its custom data
public record DataComponentMap(Map<DataComponentType<?>, Object> map) {
}
