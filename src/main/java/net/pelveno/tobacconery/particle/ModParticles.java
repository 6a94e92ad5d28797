/*
 * Declares the mod's particle types through a deferred register in the tobacconery namespace; the
 * register must be attached to the mod event bus before its entries exist.
 */
package net.pelveno.tobacconery.particle;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "tobacconery");

    /**
     * Resolves to the registered type only after registration has run.
     */
    public static final Supplier<SimpleParticleType> VAPE_SMOKE = PARTICLES.register(
            "vape_smoke", () -> new SimpleParticleType(true)
    );
}
