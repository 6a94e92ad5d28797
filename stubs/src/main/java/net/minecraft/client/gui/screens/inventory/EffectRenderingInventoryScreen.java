// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Draws no effects, unlike Minecraft's.
 */
public abstract class EffectRenderingInventoryScreen<T> extends Screen {
    protected EffectRenderingInventoryScreen(Component title) { super(title); }
}
