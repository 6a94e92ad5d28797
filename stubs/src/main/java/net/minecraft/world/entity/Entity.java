// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    public double xo;
    public double yo;
    public double zo;
    private double x;
    private double y;
    private double z;
    public int tickCount;
    private boolean removed;
    private Entity vehicle;

    protected Entity(Level level) { this.level = level; }

    public Level level() { return level; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = xo = x;
        this.y = yo = y;
        this.z = zo = z;
    }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    /**
     * Fixed at 1.62 for every entity here, where the game takes eye height from each entity's size
     * and pose.
     */
    public float getEyeHeight() { return 1.62F; }

    public double getEyeY() { return y + getEyeHeight(); }

    // Always south
    public Vec3 getLookAngle() { return new Vec3(0.0, 0.0, 1.0); }

    public double distanceToSqr(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void tick() {
        xo = x;
        yo = y;
        zo = z;
        tickCount++;
    }

    public boolean startRiding(Entity vehicle) {
        this.vehicle = vehicle;
        return true;
    }

    public Entity getVehicle() { return vehicle; }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // The players source is always used here, where the game uses each entity's own sound
        // source.
        level.playSound(null, x, y, z, sound, SoundSource.PLAYERS, volume, pitch);
    }

    public boolean hurt(DamageSource source, float amount) { return false; }

    public void discard() { removed = true; }

    public boolean isRemoved() { return removed; }
}
