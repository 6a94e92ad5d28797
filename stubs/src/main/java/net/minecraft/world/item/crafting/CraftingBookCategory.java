// Part of the stand-in for Minecraft 1.21.1 (stubs/): a plain working replacement, not the game.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory { BUILDING, REDSTONE, EQUIPMENT, MISC }
