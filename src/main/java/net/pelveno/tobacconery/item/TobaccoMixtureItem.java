/*
 * Holds a fixed mob effect with its duration, amplifier and a toxicity value, all given once to
 * the constructor and kept in final fields; the class applies nothing itself, and its getters only
 * expose those four values to whatever code consumes a mixture.
 */
package net.pelveno.tobacconery.item;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;

public class TobaccoMixtureItem extends Item {
    private final Holder<MobEffect> effect;
    private final int effectDuration;
    private final int effectAmplifier;
    private final int toxicity;

    public TobaccoMixtureItem(Item.Properties properties, Holder<MobEffect> effect, int duration, int amplifier, int toxicity) {
        super(properties);
        this.effect = effect;
        this.effectDuration = duration;
        this.effectAmplifier = amplifier;
        this.toxicity = toxicity;
    }

    public Holder<MobEffect> getEffect() {
        return this.effect;
    }

    public int getEffectDuration() {
        return this.effectDuration;
    }

    public int getEffectAmplifier() {
        return this.effectAmplifier;
    }
    
    public int getToxicity() {
        return this.toxicity;
    }
}
