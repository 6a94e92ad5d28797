// Part of the stand-in for Minecraft 1.21.1 (stubs/): a plain working replacement, not the game.
package net.minecraft.world.item.crafting;

public abstract class CustomRecipe implements CraftingRecipe {
    private final CraftingBookCategory category;

    public CustomRecipe(CraftingBookCategory category) { this.category = category; }

    @Override
    public CraftingBookCategory category() { return category; }
}
