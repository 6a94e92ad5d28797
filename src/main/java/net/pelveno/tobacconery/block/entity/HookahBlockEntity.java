/*
 * Hookah block entity that stores the effect settings copied from a tobacco mixture: the effect's
 * registry id as a string, plus duration, amplifier and toxicity. setMixtureData fills the fields
 * and marks the entity changed, and the getters expose them to other code. saveAdditional and
 * loadAdditional keep the fields in NBT under matching keys.
 */
package net.pelveno.tobacconery.block.entity;

import net.pelveno.tobacconery.item.TobaccoMixtureItem;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class HookahBlockEntity extends BlockEntity {
    /**
     * Empty means no effect; setMixtureData writes it when the mixture has no effect.
     */
    private String effectId = "";
    private int duration = 0;
    private int amplifier = 0;
    private int toxicity = 0;

    public HookahBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.HOOKAH_BE.get(), pos, state);
    }

    public void setMixtureData(TobaccoMixtureItem mixture) {
        if (mixture.getEffect() != null) {
            net.minecraft.resources.ResourceLocation resLoc = net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT
                    .getKey(mixture.getEffect().value());
            // When the effect has no registry key, effectId keeps whatever value it held before,
            // while the other three fields are still overwritten.
            if (resLoc != null) {
                this.effectId = resLoc.toString();
            }
        } else {
            this.effectId = "";
        }
        this.duration = mixture.getEffectDuration();
        this.amplifier = mixture.getEffectAmplifier();
        this.toxicity = mixture.getToxicity();
        // setChanged marks the block entity so its chunk is saved with the new values.
        setChanged();
    }

    public String getEffectId() {
        return effectId;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public int getToxicity() {
        return toxicity;
    }

    @Override
    protected void saveAdditional(net.minecraft.nbt.CompoundTag tag,
            net.minecraft.core.HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // These keys must match the ones read in loadAdditional; renaming one drops that value
        // from hookahs already saved in worlds.
        tag.putString("TobaccoEffect", effectId);
        tag.putInt("TobaccoDuration", duration);
        tag.putInt("TobaccoAmplifier", amplifier);
        tag.putInt("TobaccoToxicity", toxicity);
    }

    @Override
    protected void loadAdditional(net.minecraft.nbt.CompoundTag tag,
            net.minecraft.core.HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Missing keys read back as an empty string or 0, so a hookah saved without mixture data
        // loads with no effect and all numbers zero.
        this.effectId = tag.getString("TobaccoEffect");
        this.duration = tag.getInt("TobaccoDuration");
        this.amplifier = tag.getInt("TobaccoAmplifier");
        this.toxicity = tag.getInt("TobaccoToxicity");
    }
}
