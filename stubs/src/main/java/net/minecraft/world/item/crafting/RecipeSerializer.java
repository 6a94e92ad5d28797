// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

// Makes a recipe from its file
public interface RecipeSerializer<T extends Recipe<?>> {
    T fromJson(JsonObject json);
}
