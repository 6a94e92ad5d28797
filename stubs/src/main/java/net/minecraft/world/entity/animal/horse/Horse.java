// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.level.Level;

public class Horse extends AbstractHorse {
    public Horse(Level level) { super(level); }
}
