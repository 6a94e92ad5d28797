/*
 * Dynamic crafting recipe in which assemble does all the work and matches only asks whether it
 * produced anything. It scans the grid for exactly one CigarettePackItem and collects every other
 * non-empty stack as a cigarette. The result is a single copy of the pack with its count raised by
 * the number of those stacks.
 */
package net.pelveno.tobacconery.recipe;

import java.util.ArrayList;
import java.util.List;

import net.pelveno.tobacconery.item.CigarettePackItem;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

// A pack and unlit cigarettes of its own kind give the pack with that many more, up to a full pack
public class PackInsertRecipe extends CustomRecipe {
    public PackInsertRecipe(CraftingBookCategory category) {
        super(category);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // Calling assemble here as well as when crafting is harmless because it only reads the
        // input and works on a copy of the pack.
        return !assemble(input, level.registryAccess()).isEmpty();
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        ItemStack pack = ItemStack.EMPTY;
        List<ItemStack> cigarettes = new ArrayList<>();
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.getItem() instanceof CigarettePackItem) {
                // A second pack anywhere in the grid rejects it.
                if (!pack.isEmpty()) return ItemStack.EMPTY;
                pack = stack;
            } else if (!stack.isEmpty()) {
                // Any other item is collected here and rejected below unless it is this pack's
                // unlit cigarette.
                cigarettes.add(stack);
            }
        }
        if (!(pack.getItem() instanceof CigarettePackItem packItem) || cigarettes.isEmpty()) return ItemStack.EMPTY;

        // Each slot counts as one cigarette whatever its stack size: a pack of 5 with two menthol
        // slots gives 7, while 19 plus two exceeds 20 and gives nothing rather than a clamped
        // pack.
        int total = CigarettePackItem.getCigarettes(pack) + cigarettes.size();
        if (total > CigarettePackItem.MAX_CIGARETTES || cigarettes.stream().anyMatch(stack -> !stack.is(packItem.getUnlitCigarette()))) {
            return ItemStack.EMPTY;
        }
        ItemStack result = pack.copy();
        // The pack in the grid may be part of a larger stack, but the result is always one pack.
        result.setCount(1);
        CigarettePackItem.setCigarettes(result, total);
        return result;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // At least two slots are needed to hold a pack and one cigarette.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.PACK_INSERT_SERIALIZER.get();
    }
}
