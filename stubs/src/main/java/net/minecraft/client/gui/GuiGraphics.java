// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

// Records each string drawn, with its colour, in order
public class GuiGraphics {
    public final List<Text> drawn = new ArrayList<>();

    /**
     * Returns x itself, where Minecraft returns the x just past the drawn text.
     */
    public int drawString(Font font, Component text, int x, int y, int color) {
        drawn.add(new Text(text.getString(), color));
        return x;
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawString(font, text, x, y, color); }

    public void drawWordWrap(Font font, Component text, int x, int y, int lineWidth, int color) { drawString(font, text, x, y, color); }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {}

    public void renderItem(ItemStack stack, int x, int y) {}

    public record Text(String text, int color) {
    }
}
