// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    /**
     * Has no buttons, unlike Minecraft's title screen.
     */
    public TitleScreen() { super(Component.literal("Minecraft 1.21.1 - Title Screen")); }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.drawCenteredString(font, title, width / 2, 30, 0xFFFFFF);
    }
}
