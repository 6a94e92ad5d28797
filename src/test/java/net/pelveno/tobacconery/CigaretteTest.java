/*
 * Tests the cigarette items through the shared harness: smoking effects and wear, smouldering in
 * the inventory, fire near a sleeper or under a dropped cigarette, lighting with a lighter,
 * handing out from packs, the pack fill recipe, the creative pack's radial menu and lighter fuel.
 * Each test drives the game by using items, ticking the level and player, and clicking menus. It
 * then checks inventory slots, effects, damage values and the particles and sounds the level
 * recorded.
 */
package net.pelveno.tobacconery;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.pelveno.tobacconery.client.gui.CigaretteRadialMenu;
import net.pelveno.tobacconery.effect.ModEffects;
import net.pelveno.tobacconery.item.CigarettePackItem;
import net.pelveno.tobacconery.item.ModItems;

class CigaretteTest extends GameTest {
    int intoxication() {
        // Throws if the player has no intoxication effect, so call it only after a puff; the test
        // reads 0 after one puff and 1 after a second.
        return player.getEffect(ModEffects.INTOXICATION).getAmplifier();
    }

    @Test
    void aPuffGivesTheEffectAndIntoxicationThenSmokeAndWear() {
        // The first half runs with positive effects on, so haste appears; the second half turns
        // them off and expects no absorption.
        Config.ENABLE_POSITIVE_EFFECTS.set(true);
        ItemStack cigarette = use(stack(ModItems.LIT_CIGARETTE, 1));
        // One puff gives 300 ticks of haste and costs the cigarette one point of wear.
        assertEquals(300, player.getEffect(MobEffects.DIG_SPEED).getDuration());
        assertEquals(0, intoxication());
        assertEquals(1, cigarette.getDamageValue());
        // Within 20 more ticks the held cigarette has given off campfire smoke.
        tick(20);
        assertTrue(level.particles.contains(ParticleTypes.CAMPFIRE_COSY_SMOKE));
        use(cigarette);
        assertEquals(1, intoxication());

        Config.ENABLE_POSITIVE_EFFECTS.set(false);
        // A death cigarette at wear 3 is used up by this puff and leaves the hand empty, while
        // intoxication goes to 255.
        assertTrue(use(worn(ModItems.LIT_DEATH_CIGARETTE, 3)).isEmpty());
        assertNull(player.getEffect(MobEffects.ABSORPTION));
        assertEquals(255, intoxication());
    }

    @Test
    void anUnsmokedCigaretteSmouldersOneWearEvery250TicksExceptTheCreativeOne() {
        // After 249 ticks the cigarette in slot 5 still has wear 9; on tick 250 it burns out with
        // the extinguish sound.
        player.getInventory().setItem(5, worn(ModItems.LIT_CIGARETTE, 9));
        player.getInventory().setItem(6, stack(ModItems.LIT_CREATIVE_CIGARETTE, 1));
        tick(249);
        assertEquals(9, player.getInventory().getItem(5).getDamageValue());
        tick(1);
        assertTrue(player.getInventory().getItem(5).isEmpty());
        assertTrue(level.sounds.contains(SoundEvents.FIRE_EXTINGUISH));
        // 500 more ticks, two full smoulder periods, leave the creative cigarette with no wear.
        tick(500);
        assertEquals(0, player.getInventory().getItem(6).getDamageValue());
    }

    // Lays the floor under the 3 by 3 blocks around the origin, then ticks until fire stands on it, for 2,000 ticks at most
    boolean fireWithin2000Ticks(Block floor, Runnable tick) {
        // The floor goes at y = -1 and fire is looked for at y = 0, in the nine spaces above it.
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) level.setBlockAndUpdate(new BlockPos(x, -1, z), floor.defaultBlockState());
        for (int i = 0; i < 2000; i++) {
            tick.run();
            // Checked after every tick so the loop stops at the first fire; the level is shared,
            // so a second call starts from what the first left.
            for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) if (level.getBlockState(new BlockPos(x, 0, z)).is(Blocks.FIRE)) return true;
        }
        return false;
    }

    @Test
    void aLitCigaretteSetsFireBesideASleeperOnFlammableBlocksOnly() {
        // The sleeper lies at the origin, the centre of the floor that fireWithin2000Ticks lays.
        player.startSleeping(BlockPos.ZERO);
        player.getInventory().setItem(3, stack(ModItems.LIT_CREATIVE_CIGARETTE, 1));
        // Stone comes first and must stay free of fire for 2,000 ticks; oak planks then replace it
        // and fire must appear.
        assertFalse(fireWithin2000Ticks(Blocks.STONE, () -> tick(1)));
        assertTrue(fireWithin2000Ticks(Blocks.OAK_PLANKS, () -> tick(1)));
    }

    @Test
    void aDroppedLitCigaretteSetsFireUnderItselfOnFlammableBlocksOnly() {
        // The item entity is ticked directly and is never added to the level.
        ItemEntity dropped = new ItemEntity(level, 0.5, 0, 0.5, stack(ModItems.LIT_CIGARETTE, 1));
        // A fixed seed makes the random fire chances repeat from run to run.
        level.random.setSeed(1);
        assertFalse(fireWithin2000Ticks(Blocks.STONE, dropped::tick));
        assertTrue(fireWithin2000Ticks(Blocks.OAK_PLANKS, dropped::tick));
    }

    @Test
    void anUnlitCigaretteIsLitByALighterWithFuelAtHand() {
        // Three cases: a lighter in the off hand, one in an ordinary inventory slot, and one at
        // wear 63, which no longer lights anything.
        player.setItemInHand(InteractionHand.OFF_HAND, stack(ModItems.LIGHTER, 1));
        assertTrue(use(stack(ModItems.UNLIT_MENTHOL_CIGARETTE, 1)).is(ModItems.LIT_MENTHOL_CIGARETTE.get()));
        assertEquals(1, player.getOffhandItem().getDamageValue());

        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        player.getInventory().setItem(20, stack(ModItems.LIGHTER, 1));
        assertTrue(use(stack(ModItems.UNLIT_MENTHOL_CIGARETTE, 1)).is(ModItems.LIT_MENTHOL_CIGARETTE.get()));
        assertEquals(1, player.getInventory().getItem(20).getDamageValue());

        player.getInventory().setItem(20, worn(ModItems.LIGHTER, 63));
        // At wear 63 the lighter counts as out of fuel, so the cigarette stays unlit.
        assertTrue(use(stack(ModItems.UNLIT_MENTHOL_CIGARETTE, 1)).is(ModItems.UNLIT_MENTHOL_CIGARETTE.get()));
    }

    @Test
    void aPackGivesOneCigaretteLitWhenALighterIsAtHandAndNoneWhenEmpty() {
        // The pack is held in slot 0, the main hand, so handed-out cigarettes land in slots 1, 2
        // and onwards.
        ItemStack pack = stack(ModItems.MENTHOL_CIGARETTE_PACK, 1);
        CigarettePackItem.setCigarettes(pack, 3);
        use(pack);
        assertEquals(2, CigarettePackItem.getCigarettes(pack));
        // With no lighter the first cigarette comes out unlit, and the count drops from 3 to 2.
        assertTrue(player.getInventory().getItem(1).is(ModItems.UNLIT_MENTHOL_CIGARETTE.get()));

        player.setItemInHand(InteractionHand.OFF_HAND, stack(ModItems.LIGHTER, 1));
        use(pack);
        assertTrue(player.getInventory().getItem(2).is(ModItems.LIT_MENTHOL_CIGARETTE.get()));
        assertEquals(1, player.getOffhandItem().getDamageValue());

        CigarettePackItem.setCigarettes(pack, 0);
        use(pack);
        // An empty pack gives nothing, so slot 3 stays empty.
        assertTrue(player.getInventory().getItem(3).isEmpty());

        CigarettePackItem.setCigarettes(pack, 10);
        // A count of 10 out of 20 reads as 0.5 through the fill_level item property.
        assertEquals(0.5F, ItemProperties.getProperty(pack, ResourceLocation.fromNamespaceAndPath("tobacconery", "fill_level")).call(pack, null, null, 0));
    }

    /**
     * Pads the given stacks with empty ones to fill a 3 by 3 grid in row order; more than nine
     * stacks makes nCopies throw.
     */
    static CraftingInput grid(ItemStack... stacks) {
        List<ItemStack> items = new ArrayList<>(List.of(stacks));
        items.addAll(Collections.nCopies(9 - stacks.length, ItemStack.EMPTY));
        return CraftingInput.of(3, 3, items);
    }

    @Test
    void theRecipeFileFillsAPackWithUnlitCigarettesOfItsKindUpTo20() {
        // The recipe is looked up through the manager, so this covers the recipe's data entry as
        // well as its code.
        RecipeManager recipes = new RecipeManager();
        ItemStack pack = stack(ModItems.MENTHOL_CIGARETTE_PACK, 1);
        CigarettePackItem.setCigarettes(pack, 5);
        ItemStack menthol = stack(ModItems.UNLIT_MENTHOL_CIGARETTE, 1);
        CraftingInput input = grid(pack, menthol, menthol);
        ItemStack result = recipes.getRecipeFor(input, level).orElseThrow().assemble(input, level.registryAccess());
        assertTrue(result.is(ModItems.MENTHOL_CIGARETTE_PACK.get()));
        // 5 in the pack plus two menthol slots gives 7.
        assertEquals(7, CigarettePackItem.getCigarettes(result));

        // Rejected cases: a cigarette of another kind, a second pack, and 19 plus two, which would
        // pass 20.
        assertTrue(recipes.getRecipeFor(grid(pack, stack(ModItems.UNLIT_CIGARETTE, 1)), level).isEmpty());
        assertTrue(recipes.getRecipeFor(grid(pack, pack.copy(), menthol), level).isEmpty());
        CigarettePackItem.setCigarettes(pack, 19);
        assertTrue(recipes.getRecipeFor(grid(pack, menthol, menthol), level).isEmpty());
    }

    @Test
    void theCreativePackOpensTheRadialMenuWhereAClickGivesTheLitCigaretteUnderTheMouse() {
        ItemStack pack = stack(ModItems.CREATIVE_CIGARETTE_PACK, 1);
        // The client and server players each hold a pack; the client's use opens the menu, and the
        // click must reach the server player's inventory.
        mc.player.setItemInHand(InteractionHand.MAIN_HAND, pack);
        mc.serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, pack.copy());
        pack.use(mc.level, mc.player, InteractionHand.MAIN_HAND);
        CigaretteRadialMenu menu = assertInstanceOf(CigaretteRadialMenu.class, mc.screen);
        // Rendering with the mouse at the centre, (320, 180), hovers nothing, so a click there
        // returns false and gives nothing.
        menu.render(new GuiGraphics(), 320, 180, 0);
        assertFalse(menu.mouseClicked(320, 180, 0));
        assertTrue(mc.serverPlayer.getInventory().getItem(1).isEmpty());

        GuiGraphics graphics = new GuiGraphics();
        // 100 pixels right of the centre is the strong cigarette, whose name is the first text
        // drawn; clicking there gives its lit form and closes the screen.
        menu.render(graphics, 420, 180, 0);
        assertEquals("Strong Cigarette", graphics.drawn.get(0).text());
        assertTrue(menu.mouseClicked(420, 180, 0));
        assertTrue(mc.serverPlayer.getInventory().getItem(1).is(ModItems.LIT_STRONG_CIGARETTE.get()));
        assertNull(mc.screen);

        // The same click above the centre, at (320, 80), is made twice: first while the server
        // player holds a pack, then with an empty hand.
        for (ItemStack held : List.of(pack.copy(), ItemStack.EMPTY)) {
            mc.serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, held);
            pack.use(mc.level, mc.player, InteractionHand.MAIN_HAND);
            mc.screen.render(new GuiGraphics(), 320, 80, 0);
            mc.screen.mouseClicked(320, 80, 0);
        }
        // The server gives only to a player who holds the pack
        assertTrue(mc.serverPlayer.getInventory().getItem(2).is(ModItems.LIT_CREATIVE_CIGARETTE.get()));
        // Slot 0, the emptied main hand, would have taken the second cigarette and stays empty.
        assertTrue(mc.serverPlayer.getInventory().getItem(0).isEmpty());
    }

    @Test
    void theLighterLightsFireWhileFueledAndTakesSlimeOrIronNuggetsAsFuel() {
        level.setBlockAndUpdate(BlockPos.ZERO, Blocks.STONE.defaultBlockState());
        BlockHitResult top = new BlockHitResult(new Vec3(0.5, 1, 0.5), Direction.UP, BlockPos.ZERO, false);
        // The lighter at wear 63 is tried first and must leave no fire; the fresh one then lights
        // the top of the stone and takes one wear.
        for (ItemStack lighter : List.of(worn(ModItems.LIGHTER, 63), stack(ModItems.LIGHTER, 1))) {
            assertFalse(level.getBlockState(BlockPos.ZERO.above()).is(Blocks.FIRE));
            player.setItemInHand(InteractionHand.MAIN_HAND, lighter);
            ServerPlayerGameMode.useItemOn(player, level, lighter, InteractionHand.MAIN_HAND, top);
        }
        assertTrue(level.getBlockState(BlockPos.ZERO.above()).is(Blocks.FIRE));
        assertEquals(1, player.getMainHandItem().getDamageValue());

        ItemStack carried = worn(ModItems.LIGHTER, 20);
        player.containerMenu.setCarried(carried);
        player.getInventory().setItem(9, new ItemStack(Items.SLIME_BALL, 2));
        // Right-clicking a slot of slime balls with the worn lighter carried takes one ball and
        // cuts its wear from 20 to 4, so one ball restores 16.
        player.containerMenu.clicked(9, 1, ClickType.PICKUP, player);
        assertEquals(4, carried.getDamageValue());
        assertEquals(1, player.getInventory().getItem(9).getCount());

        ItemStack nuggets = new ItemStack(Items.IRON_NUGGET, 3);
        player.containerMenu.setCarried(nuggets);
        player.getInventory().setItem(10, worn(ModItems.LIGHTER, 20));
        // Carrying iron nuggets onto a worn lighter refuels it the same way: one nugget is taken
        // and wear drops from 20 to 4.
        player.containerMenu.clicked(10, 1, ClickType.PICKUP, player);
        assertEquals(4, player.getInventory().getItem(10).getDamageValue());
        assertEquals(2, nuggets.getCount());
    }
}
