/*
 * Registers the mod's three blocks under the tobacconery namespace through a NeoForge deferred
 * register. Each supplier builds its block only when the block registry is filled, and the holders
 * resolve only after BLOCKS has been registered to the mod event bus.
 */
package net.pelveno.tobacconery.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(Registries.BLOCK, "tobacconery");

    public static final DeferredHolder<Block, Block> HOOKAH_BLOCK = BLOCKS.register("hookah_block",
            () -> new HookahBlock(BlockBehaviour.Properties.of().strength(1.0F).noOcclusion()));

    public static final DeferredHolder<Block, Block> TOBACCO_CROP = BLOCKS.register("tobacco_crop",
            () -> new TobaccoCropBlock(BlockBehaviour.Properties.of().noCollission().randomTicks().instabreak()));

    public static final DeferredHolder<Block, Block> WILD_TOBACCO = BLOCKS.register("wild_tobacco",
            () -> new Block(BlockBehaviour.Properties.of().noCollission().instabreak()));
}
