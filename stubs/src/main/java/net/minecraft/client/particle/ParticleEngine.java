// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

// Makes particles through the providers registered for their type, and ticks them
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    // The provider gets the sprites that assets/<ns>/particles/<name>.json lists
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        // Sprites are read from the JSON right at registration; the game loads them later, at
        // resource reload.
        for (JsonElement texture : ResourceManager.listResources("assets", "particles").get(id).getAsJsonArray("textures")) {
            sprites.add(new TextureAtlasSprite(ResourceLocation.parse(texture.getAsString())));
        }
        // Unlike the game, age is capped at lifetime and lifetime is raised to at least 1: with 5
        // sprites, age 30 and lifetime 20 give 20*4/20 = index 4.
        providers.put(type, registration.create((age, lifetime) -> sprites.get(Math.min(age, lifetime) * (sprites.size() - 1) / Math.max(1, lifetime))));
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        if (provider == null) return null;
        Particle particle = provider.createParticle(options, Minecraft.getInstance().level, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void tick() {
        particles.forEach(Particle::tick);
        particles.removeIf(particle -> !particle.isAlive());
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
