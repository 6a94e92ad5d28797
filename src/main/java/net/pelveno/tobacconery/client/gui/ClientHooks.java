/*
 * Opens the cigarette radial menu by replacing the current screen with a new one.
 */
package net.pelveno.tobacconery.client.gui;

import net.minecraft.client.Minecraft;

public class ClientHooks {
    public static void openRadialMenu() {
        Minecraft.getInstance().setScreen(new CigaretteRadialMenu());
    }
}
