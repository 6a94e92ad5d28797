// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.client.main;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;

// Starts the client: loads the mod, opens the title screen and prints what it draws.
// Arguments: [--gameDir DIR] [--click X Y]...; each click goes to the open screen, which is printed again.
public class Main {
    public static void main(String[] args) {
        Path gameDirectory = Path.of("run");
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--gameDir")) gameDirectory = Path.of(args[++i]);
        }
        Minecraft minecraft = new Minecraft(gameDirectory);
        minecraft.setScreen(new TitleScreen());
        print(minecraft);
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--click")) {
                minecraft.screen.mouseClicked(Double.parseDouble(args[++i]), Double.parseDouble(args[++i]), 0);
                print(minecraft);
            }
        }
    }

    private static void print(Minecraft minecraft) {
        if (minecraft.screen == null) return;
        GuiGraphics graphics = new GuiGraphics();
        minecraft.screen.render(graphics, 0, 0, 0.0F);
        System.out.println("== " + minecraft.screen.getTitle().getString());
        graphics.drawn.forEach(text -> System.out.println(text.text()));
    }
}
