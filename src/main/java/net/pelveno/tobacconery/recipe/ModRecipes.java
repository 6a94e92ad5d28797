/*
 * Registers the pack insertion crafting recipe serializer in the tobacconery namespace; the holder
 * resolves only once the register is attached to the mod event bus.
 */
package net.pelveno.tobacconery.recipe;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "tobacconery");

    /**
     * The id becomes tobacconery:pack_insert; the simple serializer builds each PackInsertRecipe
     * from its crafting category alone, so recipe JSON carries no ingredients or result.
     */
    public static final DeferredHolder<RecipeSerializer<?>, SimpleCraftingRecipeSerializer<PackInsertRecipe>> PACK_INSERT_SERIALIZER =
            SERIALIZERS.register("pack_insert", () -> new SimpleCraftingRecipeSerializer<>(PackInsertRecipe::new));

}
