package net.pelveno.tobacconery;

import java.nio.file.Path;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

// Each test class starts the client once, with the mod loaded; each test gets its own level and player
abstract class GameTest {
    static Minecraft mc;
    /**
     * JUnit makes a fresh instance per test, so each test gets a new level and player.
     */
    final ServerLevel level = new ServerLevel();
    final Player player = new Player(level);

    @BeforeAll
    static void start(@TempDir Path gameDirectory) {
        mc = new Minecraft(gameDirectory);
    }

    GameTest() {
        // The player is in the level before any test code runs.
        level.addFreshEntity(player);
    }

    static ItemStack stack(Supplier<? extends ItemLike> item, int count) {
        return new ItemStack(item.get(), count);
    }

    /**
     * Damage is how wear is counted throughout the tests.
     */
    static ItemStack worn(Supplier<? extends ItemLike> item, int damage) {
        ItemStack stack = stack(item, 1);
        stack.setDamageValue(damage);
        return stack;
    }

    /**
     * On each tick the level ticks before the player.
     */
    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
            player.tick();
        }
    }

    // Holds the stack in the main hand and uses it for as long as it takes
    ItemStack use(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        ServerPlayerGameMode.useItem(player, level, stack, InteractionHand.MAIN_HAND);
        // Ticks the full use duration so the use completes. A zero duration ticks nothing.
        tick(stack.getUseDuration(player));
        // The main hand may hold a different stack by now, such as an empty one once the item is
        // used up.
        return player.getMainHandItem();
    }
}
