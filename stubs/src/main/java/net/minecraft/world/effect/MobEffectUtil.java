// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public class MobEffectUtil {
    /**
     * An infinite duration gets no special label here, unlike the game.
     */
    public static Component formatDuration(MobEffectInstance instance, float durationFactor, float ticksPerSecond) {
        int seconds = (int) Math.floor(instance.getDuration() * durationFactor / ticksPerSecond);
        return Component.literal(String.format("%d:%02d", seconds / 60, seconds % 60));
    }
}
