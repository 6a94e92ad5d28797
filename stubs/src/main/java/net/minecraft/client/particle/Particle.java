// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    protected double x;
    protected double y;
    protected double z;
    protected double xd;
    protected double yd;
    protected double zd;
    protected int age;
    /**
     * Minecraft picks this at random instead.
     */
    protected int lifetime = 20;
    protected float gravity;
    protected float friction = 0.98F;
    private boolean removed;

    /**
     * Speeds are kept as given; Minecraft adds random spread.
     */
    protected Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xd = xSpeed;
        this.yd = ySpeed;
        this.zd = zSpeed;
    }

    // Moves by its speed, slowed by friction and pulled by gravity, until its life is over
    public void tick() {
        if (age++ >= lifetime) {
            remove();
            return;
        }
        yd -= 0.04 * gravity;
        // No collision here, unlike Minecraft.
        x += xd;
        y += yd;
        z += zd;
        xd *= friction;
        yd *= friction;
        zd *= friction;
    }

    public abstract ParticleRenderType getRenderType();

    public Vec3 getPos() { return new Vec3(x, y, z); }

    public void remove() { removed = true; }

    public boolean isAlive() { return !removed; }
}
