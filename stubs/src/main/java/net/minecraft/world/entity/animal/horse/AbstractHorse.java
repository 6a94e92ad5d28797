// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Mob {
    protected AbstractHorse(Level level) { super(level); }
}
