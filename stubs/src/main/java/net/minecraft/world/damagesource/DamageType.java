// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
