// Part of the stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.Event;

public class RegisterClientExtensionsEvent extends Event {
    static final Map<MobEffect, IClientMobEffectExtensions> MOB_EFFECTS = new HashMap<>();

    public void registerMobEffect(IClientMobEffectExtensions extensions, MobEffect... effects) {
        // A second registration for the same effect silently replaces the first here, whereas
        // NeoForge throws.
        for (MobEffect effect : effects) MOB_EFFECTS.put(effect, extensions);
    }
}
