// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType LEASH = new RenderType();

    public static RenderType leash() { return LEASH; }
}
