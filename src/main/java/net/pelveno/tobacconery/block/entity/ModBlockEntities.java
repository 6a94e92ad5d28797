/*
 * Deferred register for the mod's block entity types, holding a single hookah_be entry that builds
 * HookahBlockEntity and is valid only on HOOKAH_BLOCK. The factory lambda runs when the type is
 * created during registration, so HOOKAH_BLOCK.get() is not called when this class loads.
 */
package net.pelveno.tobacconery.block.entity;

import net.pelveno.tobacconery.block.ModBlocks;

public class ModBlockEntities {
    public static final net.neoforged.neoforge.registries.DeferredRegister<net.minecraft.world.level.block.entity.BlockEntityType<?>> BLOCK_ENTITIES = net.neoforged.neoforge.registries.DeferredRegister
            .create(net.minecraft.core.registries.Registries.BLOCK_ENTITY_TYPE,
                    net.pelveno.tobacconery.Tobacconery.MOD_ID);

    public static final java.util.function.Supplier<net.minecraft.world.level.block.entity.BlockEntityType<HookahBlockEntity>> HOOKAH_BE = BLOCK_ENTITIES
            .register("hookah_be", () -> net.minecraft.world.level.block.entity.BlockEntityType.Builder.of(
                    HookahBlockEntity::new,
                    ModBlocks.HOOKAH_BLOCK.get()).build(null));
}
