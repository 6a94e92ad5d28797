// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.core.component;

public class DataComponentType<T> {
}
