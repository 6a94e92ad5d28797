// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.util;

import java.awt.Color;

public class Mth {
    public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);

    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }

    public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }

    public static float sqrt(float value) { return (float) Math.sqrt(value); }

    public static int hsvToRgb(float hue, float saturation, float value) { return Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF; }
}
