// Part of the stand-in for Minecraft 1.21.1 (stubs/): a plain working replacement, not the game.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public static RandomSource create() { return new RandomSource(); }
}
