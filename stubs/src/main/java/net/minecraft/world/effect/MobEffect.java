// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.effect;

import net.minecraft.Util;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    /**
     * Category and colour are dropped here, while the game's MobEffect keeps both.
     */
    protected MobEffect(MobEffectCategory category, int color) {}

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }

    // False removes the effect
    public boolean applyEffectTick(LivingEntity entity, int amplifier) { return true; }

    public String getDescriptionId() { return Util.makeDescriptionId("effect", BuiltInRegistries.MOB_EFFECT.getKey(this)); }

    public Component getDisplayName() { return Component.translatable(getDescriptionId()); }
}
