// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.server;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    // Registers the game's own entries before any mod's
    public static void bootStrap() {
        Blocks.AIR.getClass();
        Items.AIR.getClass();
        MobEffects.HEAL.getClass();
        ParticleTypes.SMOKE.getClass();
    }
}
