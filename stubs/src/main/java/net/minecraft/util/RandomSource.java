// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.util;

import java.util.Random;

/**
 * A class extending java.util.Random here; in Minecraft RandomSource is an interface.
 */
public class RandomSource extends Random {
    public static RandomSource create() { return new RandomSource(); }
}
