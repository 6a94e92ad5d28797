// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

// The single-player server's level
public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    /**
     * Only records the type; Minecraft returns the players reached.
     */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        particles.add(type);
        return 1;
    }
}
