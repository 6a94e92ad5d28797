/*
 * Deferred register for this mod's mob effects under the tobacconery namespace, holding the single
 * intoxication effect. EFFECTS must be registered to the mod event bus before INTOXICATION can
 * resolve.
 */
package net.pelveno.tobacconery.effect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "tobacconery");

    /**
     * FilledPipeItem passes this holder straight to getEffect and MobEffectInstance.
     */
    public static final DeferredHolder<MobEffect, MobEffect> INTOXICATION = EFFECTS.register("intoxication",
            () -> new IntoxicationEffect(MobEffectCategory.HARMFUL, 0x3B4A3A));
}
