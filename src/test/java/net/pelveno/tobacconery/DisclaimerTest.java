/*
 * Tests the startup disclaimer in two ways. One launches the game as a separate process in a
 * temporary game directory and reads what it prints. The other drives the screen inside the
 * running test client. The tests cover the first-start text, the answer saved to the config file,
 * skipping the screen afterwards, Escape not closing it, and the second button turning positive
 * effects off.
 */
package net.pelveno.tobacconery;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.pelveno.tobacconery.client.gui.DisclaimerScreen;

class DisclaimerTest extends GameTest {
    static String launch(Path gameDirectory, String... args) throws Exception {
        // The child process runs with the same Java and class path as the test, starts the client
        // main class, and points it at the given game directory.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main", "--gameDir", gameDirectory.toString()));
        command.addAll(List.of(args));
        // Standard error is discarded and all of standard output is read before waitFor; a nonzero
        // exit fails the test with that output as the message.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    @Test
    void firstStartAsksThenTheAnswerIsSavedAndTheTitleScreenFollows(@TempDir Path gameDirectory) throws Exception {
        String first = launch(gameDirectory);
        assertTrue(first.contains("WARNING: Smoking kills"), first);
        assertTrue(first.contains("Smoking and vaping are harmful to your health in real life."), first);
        assertTrue(first.contains("[I understand, enable positive effects] (click 320 250)"), first);
        assertTrue(first.contains("[I understand, only negative effects] (click 320 274)"), first);
        assertFalse(first.contains("Title Screen"), first);

        // Clicking (320, 250) picks the option that enables positive effects, after which the
        // output ends on the title screen.
        String answered = launch(gameDirectory, "--click", "320", "250");
        assertTrue(answered.strip().endsWith("== Minecraft 1.21.1 - Title Screen\nMinecraft 1.21.1 - Title Screen"), answered);
        String config = Files.readString(gameDirectory.resolve("config/tobacconery-common.toml"));
        assertTrue(config.contains("hasSeenDisclaimer = true") && config.contains("enablePositiveEffects = true"), config);

        // A third launch in the same directory finds the saved answer and goes straight to the
        // title screen.
        String next = launch(gameDirectory);
        assertTrue(next.contains("Title Screen") && !next.contains("WARNING"), next);
    }

    @Test
    void escapeKeepsTheDisclaimerAndTheOtherButtonDisablesPositiveEffects() {
        Config.ENABLE_POSITIVE_EFFECTS.set(true);
        // A request for the title screen is met with the disclaimer.
        mc.setScreen(new TitleScreen());
        Screen disclaimer = mc.screen;
        assertInstanceOf(DisclaimerScreen.class, disclaimer);
        // Escape is not handled, and the same disclaimer screen stays open.
        assertFalse(disclaimer.keyPressed(Screen.KEY_ESCAPE, 0, 0));
        assertSame(disclaimer, mc.screen);

        assertTrue(disclaimer.mouseClicked(320, 274, 0));
        assertInstanceOf(TitleScreen.class, mc.screen);
        assertFalse(Config.ENABLE_POSITIVE_EFFECTS.get());
        assertTrue(Config.HAS_SEEN_DISCLAIMER.get());
    }
}
