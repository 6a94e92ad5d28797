// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.client;

import java.nio.file.Path;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

// The client: it loads the mods, then holds the screen, the client's level and player, and the single-player server's player
public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final ModContainer mod;
    public final ClientLevel level = new ClientLevel();
    public final Player player = new Player(level);
    public final ServerLevel serverLevel = new ServerLevel();
    public final Player serverPlayer = new Player(serverLevel);
    public Screen screen;

    public Minecraft(Path gameDirectory) {
        instance = this;
        level.addFreshEntity(player);
        serverLevel.addFreshEntity(serverPlayer);
        mod = ModLoader.load(Dist.CLIENT, gameDirectory);
    }

    public static Minecraft getInstance() { return instance; }

    /**
     * Null just clears the screen here, while Minecraft opens the title screen on null when there
     * is no level; each screen is sized 640 by 360, not to the window.
     */
    public void setScreen(Screen screen) {
        if (screen != null) {
            ScreenEvent.Opening event = new ScreenEvent.Opening(this.screen, screen);
            NeoForge.EVENT_BUS.post(event);
            screen = event.getNewScreen();
            screen.init(this, 640, 360);
        }
        this.screen = screen;
    }
}
