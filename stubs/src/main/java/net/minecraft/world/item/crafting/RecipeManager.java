// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.Level;

// Reads data/*/recipe/*.json, makes each recipe with the serializer registered under its type
public class RecipeManager {
    private final List<CraftingRecipe> recipes = new ArrayList<>();

    public RecipeManager() {
        for (Map.Entry<ResourceLocation, JsonObject> file : ResourceManager.listResources("data", "recipe").entrySet()) {
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(file.getValue().get("type").getAsString()));
            // Unknown types are skipped silently; Minecraft logs a parsing error for them.
            if (serializer != null && serializer.fromJson(file.getValue()) instanceof CraftingRecipe recipe) recipes.add(recipe);
        }
    }

    public Optional<CraftingRecipe> getRecipeFor(CraftingInput input, Level level) {
        return recipes.stream().filter(r -> r.canCraftInDimensions(input.width(), input.height()) && r.matches(input, level)).findFirst();
    }
}
