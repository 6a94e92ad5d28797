/*
 * Harmful status effect whose strength is held entirely in its amplifier. Every 40 ticks of
 * remaining duration it puts vanilla debuffs on the entity, adding more of them as the amplifier
 * crosses 25, 35, 45 and 50. At 50 or above it also deals damage on the server. FilledPipeItem
 * raises this amplifier by each pipe's toxicity, so repeated smoking moves the smoker through
 * these stages.
 */
package net.pelveno.tobacconery.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class IntoxicationEffect extends MobEffect {

    public IntoxicationEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Duration counts down each tick, so a fresh 700-tick instance first fires at 680 (700 %
        // 40 is 20), then at 640, 600 and so on, about every two seconds.
        return duration % 40 == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {

        // Stage 2 (25+): nausea
        if (amplifier >= 25) {
            // The 100-tick side effects outlast the 40-tick interval, so they stay active while
            // the amplifier holds. The three false flags give a non-ambient instance with no
            // particles and no icon.
            livingEntity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 100, 0, false, false, false));
        }

        // Stage 3 (35+): weakness and hunger
        if (amplifier >= 35) {
            livingEntity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 0, false, false, false));
            livingEntity.addEffect(new MobEffectInstance(MobEffects.HUNGER, 100, 0, false, false, false));
        }

        // Stage 4 (45+): poison
        if (amplifier >= 45) {
            livingEntity.addEffect(new MobEffectInstance(MobEffects.POISON, 50, 0, false, false, false));
        }

        // Stage 5 (50+): heavy damage
        if (amplifier >= 50) {
            // Damage is dealt only on the server, and the tobacconery:smoking damage type is
            // looked up each time. getHolderOrThrow throws if that key is not in the registry.
            if (!livingEntity.level().isClientSide()) {
                ResourceKey<DamageType> overdoseKey = ResourceKey.create(
                        Registries.DAMAGE_TYPE,
                        ResourceLocation.fromNamespaceAndPath("tobacconery", "smoking"));

                Holder.Reference<DamageType> overdoseType = livingEntity.level().registryAccess()
                        .registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(overdoseKey);

                livingEntity.hurt(new DamageSource(overdoseType), 8.0F); // 8.0F = 4 Hearts of damage
            }
        }

        // Returning true keeps the effect in place instead of having it removed.
        return true;
    }


}
