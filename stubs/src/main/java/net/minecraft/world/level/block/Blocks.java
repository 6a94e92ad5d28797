// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().replaceable()));
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of().ignitedByLava()));
    /**
     * Farmland here is a plain Block and fire a BaseFireBlock; Minecraft uses FarmBlock and
     * FireBlock.
     */
    public static final Block FARMLAND = register("farmland", new Block(Properties.of()));
    public static final Block FIRE = register("fire", new BaseFireBlock(Properties.of().replaceable()));

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
