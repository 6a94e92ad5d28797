/*
 * Shows a warning screen that makes the player choose whether positive effects are enabled, then
 * returns to the screen it was opened from. init places two stacked buttons below the middle of
 * the screen. Each button sets and saves both config values, then restores the stored previous
 * screen. Escape does not close it, and render draws the title and wrapped text over a solid dark
 * fill.
 */
package net.pelveno.tobacconery.client.gui;

import net.pelveno.tobacconery.Config;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class DisclaimerScreen extends Screen {
    /**
     * Screen that both buttons return to once a choice is made.
     */
    private final Screen previousScreen;

    public DisclaimerScreen(Screen previousScreen) {
        super(Component.translatable("gui.tobacconery.disclaimer.title"));
        this.previousScreen = previousScreen;
    }

    @Override
    protected void init() {
        super.init();

        int buttonWidth = 200;
        int buttonHeight = 20;
        int spacing = 24;
        int centerX = this.width / 2;
        
        // Ajustar posición para dejar espacio al texto
        int startY = (this.height / 2) + 60; 

        // Enable sits at startY and disable 24 px lower, both 200 px wide and centred: on a
        // 320-wide screen x = 160 - 100 = 60.
        addRenderableWidget(Button.builder(Component.translatable("gui.tobacconery.disclaimer.button.enable"), (button) -> {
            Config.ENABLE_POSITIVE_EFFECTS.set(true);
            Config.HAS_SEEN_DISCLAIMER.set(true);
            // Values are set before they are saved. HAS_SEEN_DISCLAIMER becomes true in both
            // branches, so a choice is recorded whichever button is pressed.
            Config.ENABLE_POSITIVE_EFFECTS.save();
            Config.HAS_SEEN_DISCLAIMER.save();
            this.minecraft.setScreen(this.previousScreen);
        }).bounds(centerX - buttonWidth / 2, startY, buttonWidth, buttonHeight).build());

        addRenderableWidget(Button.builder(Component.translatable("gui.tobacconery.disclaimer.button.disable"), (button) -> {
            Config.ENABLE_POSITIVE_EFFECTS.set(false);
            Config.HAS_SEEN_DISCLAIMER.set(true);
            Config.ENABLE_POSITIVE_EFFECTS.save();
            Config.HAS_SEEN_DISCLAIMER.save();
            this.minecraft.setScreen(this.previousScreen);
        }).bounds(centerX - buttonWidth / 2, startY + spacing, buttonWidth, buttonHeight).build());
    }

    // Evitar cerrar con Escape
    @Override
    public boolean shouldCloseOnEsc() {
        // Returning false stops Escape from dismissing the screen before a choice is recorded.
        return false;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Renderizar widgets primero
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        int centerX = this.width / 2;
        
        // Título
        guiGraphics.drawCenteredString(this.font, Component.translatable("gui.tobacconery.disclaimer.warning"), centerX, 40, 0xFF5555);
        
        // Texto de advertencia con wrap
        int textWidth = Math.min(this.width - 60, 400);
        int textY = 70;
        // Text is at most 400 px wide and keeps 30 px margins on narrow screens: width 300 gives
        // min(240, 400) = 240, drawn from x = 150 - 120 = 30.
        guiGraphics.drawWordWrap(this.font, Component.translatable("gui.tobacconery.disclaimer.text"), centerX - textWidth / 2, textY, textWidth, 0xFFFFFF);
    }
    
    /**
     * Replaces the default background with an opaque, near-black fill over the whole screen.
     */
    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Fondo oscuro de aviso
        guiGraphics.fill(0, 0, this.width, this.height, 0xFF151515); 
    }
}
