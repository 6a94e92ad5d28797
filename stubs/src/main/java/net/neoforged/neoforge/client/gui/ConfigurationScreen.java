// Part of the stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

// Lists the mod's config values by their translated names, with their values
public class ConfigurationScreen extends Screen {
    private final ModContainer mod;

    /**
     * The parent screen is ignored here, whereas NeoForge's screen returns to it when closed.
     */
    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.literal(mod.getModId() + " configuration"));
        this.mod = mod;
    }

    /**
     * Only draws each value as text, whereas NeoForge's screen gives widgets for editing them.
     */
    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.drawCenteredString(font, title, width / 2, 15, 0xFFFFFF);
        int y = 40;
        for (ModConfigSpec spec : mod.getConfigs().stream().map(config -> config.getSpec()).distinct().toList()) {
            for (ModConfigSpec.ConfigValue<?> value : spec.getValues()) {
                graphics.drawString(font, Component.literal(Component.translatable(value.getTranslationKey()).getString() + ": " + value.get()), 20, y, 0xFFFFFF);
                y += 12;
            }
        }
    }
}
