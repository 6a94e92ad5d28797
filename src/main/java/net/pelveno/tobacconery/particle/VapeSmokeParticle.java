/*
 * Client-side smoke particle whose Provider builds one instance per spawn and passes it the sprite
 * set, so the particle can choose its frame by age. On each tick the base class moves and ages it,
 * and then the frame is chosen again.
 */
package net.pelveno.tobacconery.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

// A thick cloud that drifts with the exhale, rises slowly and thins out over its life
public class VapeSmokeParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected VapeSmokeParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.sprites = sprites;
        // The base tick multiplies velocity by the friction value, so 0.96 keeps 96% of the speed
        // each tick and the exhale slows gradually.
        this.friction = 0.96F;
        // The base tick subtracts 0.04 times gravity from the vertical speed, so -0.1 adds 0.004
        // per tick and the particle rises.
        this.gravity = -0.1F;
        // Lives 40 to 59 ticks, chosen per particle.
        this.lifetime = 40 + this.random.nextInt(20);
        this.setSpriteFromAge(sprites);
    }

    @Override
    public void tick() {
        super.tick();
        // Choosing the frame after super.tick shows the one for the new age; setSpriteFromAge maps
        // age over lifetime onto the sprite list.
        this.setSpriteFromAge(this.sprites);
    }

    @Override
    public ParticleRenderType getRenderType() {
        // The translucent sheet blends the sprites' partly transparent pixels with what is behind
        // them.
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new VapeSmokeParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
        }
    }
}
