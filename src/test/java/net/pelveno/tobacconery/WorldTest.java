/*
 * Exercises the mod's world-side behaviour through events, ticks and block use: the side effects
 * of intoxication and its status text, a lightning-struck cowboy hat, zombie spawn gear, tobacco
 * crops and wild tobacco, the creative tab's order and the config screen. Events are posted
 * straight on NeoForge's bus with freshly built entities. Random outcomes are checked over many
 * trials within wide bounds.
 */
package net.pelveno.tobacconery;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.extensions.common.IClientMobEffectExtensions;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityStruckByLightningEvent;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;
import net.pelveno.tobacconery.block.ModBlocks;
import net.pelveno.tobacconery.block.TobaccoCropBlock;
import net.pelveno.tobacconery.effect.ModEffects;
import net.pelveno.tobacconery.item.CigarettePackItem;
import net.pelveno.tobacconery.item.ModCreativeTabs;
import net.pelveno.tobacconery.item.ModItems;
import net.pelveno.tobacconery.item.UnlitCigaretteItem;

class WorldTest extends GameTest {
    @Test
    void intoxicationWorsensByItsAmplifierOnEach40TickBeat() {
        // With a 700-tick duration the first beat falls between the 20th and 21st tick, so nausea
        // is absent after 20 and present after 21; amplifier 30 adds no weakness yet.
        player.addEffect(new MobEffectInstance(ModEffects.INTOXICATION, 700, 30));
        tick(20);
        assertNull(player.getEffect(MobEffects.CONFUSION));
        tick(1);
        assertNotNull(player.getEffect(MobEffects.CONFUSION));
        assertNull(player.getEffect(MobEffects.WEAKNESS));

        // Each stronger dose is added with a fresh 700 ticks and followed by 21 ticks to reach a
        // beat; at 40 weakness and hunger appear but not poison.
        player.addEffect(new MobEffectInstance(ModEffects.INTOXICATION, 700, 40));
        tick(21);
        assertNotNull(player.getEffect(MobEffects.WEAKNESS));
        assertNotNull(player.getEffect(MobEffects.HUNGER));
        assertNull(player.getEffect(MobEffects.POISON));

        // At 47 poison appears while health is still the full 20.
        player.addEffect(new MobEffectInstance(ModEffects.INTOXICATION, 700, 47));
        tick(21);
        assertNotNull(player.getEffect(MobEffects.POISON));
        assertEquals(20.0F, player.getHealth());

        // At 55 health falls from 20 to 12 by the next beat, and the last damage is of the mod's
        // smoking type, read from the registry key of its type holder.
        player.addEffect(new MobEffectInstance(ModEffects.INTOXICATION, 700, 55));
        tick(21);
        assertEquals(12.0F, player.getHealth());
        assertEquals("tobacconery:smoking", ((Holder.Reference<?>) player.getLastDamageSource().typeHolder()).key().location().toString());
    }

    @Test
    void theIntoxicationDisplayDrawsItsNameInWhiteAndItsTimeLeftInRed() {
        // The graphics object only records text and colour, so its drawn list is the whole output
        // to compare.
        GuiGraphics graphics = new GuiGraphics();
        // True means the mod drew the text instead of the default; 700 ticks at 20 per second are
        // 35 seconds, shown as 0:35 in 0xFF5555 after the name in white 0xFFFFFF.
        assertTrue(IClientMobEffectExtensions.of(ModEffects.INTOXICATION.get())
                .renderInventoryText(new MobEffectInstance(ModEffects.INTOXICATION, 700, 0), null, graphics, 0, 0, 0));
        assertEquals(List.of(new GuiGraphics.Text("Intoxication", 0xFFFFFF), new GuiGraphics.Text("0:35", 0xFF5555)), graphics.drawn);
    }

    @Test
    void lightningTurnsAWornCowboyHatIntoTheLightningHatWhichSpeedsUpARiddenHorse() {
        // A bare-headed player is the control: lightning gives no fire resistance and leaves the
        // head slot empty.
        Player bareHeaded = new Player(level);
        NeoForge.EVENT_BUS.post(new EntityStruckByLightningEvent(bareHeaded));
        assertNull(bareHeaded.getEffect(MobEffects.FIRE_RESISTANCE));
        assertTrue(bareHeaded.getItemBySlot(EquipmentSlot.HEAD).isEmpty());

        // The hat keeps its damage of 7 when it becomes the lightning hat, and the wearer gets
        // fire resistance and regeneration.
        player.setItemSlot(EquipmentSlot.HEAD, worn(ModItems.COWBOY_HAT, 7));
        NeoForge.EVENT_BUS.post(new EntityStruckByLightningEvent(player));
        ItemStack hat = player.getItemBySlot(EquipmentSlot.HEAD);
        assertTrue(hat.is(ModItems.LIGHTNING_COWBOY_HAT.get()));
        assertEquals(7, hat.getDamageValue());
        assertNotNull(player.getEffect(MobEffects.FIRE_RESISTANCE));
        assertNotNull(player.getEffect(MobEffects.REGENERATION));

        // Riding a horse for 10 ticks while wearing the lightning hat gives the horse speed.
        Horse horse = new Horse(level);
        player.startRiding(horse);
        tick(10);
        assertNotNull(horse.getEffect(MobEffects.MOVEMENT_SPEED));
    }

    @Test
    void aboutOneZombieIn100SpawnsWithAPackAndSixWithAnUnlitCigarette() {
        // 3000 zombies at about 1 in 100 and 6 in 100 should give near 30 packs and 180
        // cigarettes, well inside the bounds 10 to 60 and 120 to 250.
        int packs = 0, cigarettes = 0;
        for (int i = 0; i < 3000; i++) {
            Zombie zombie = new Zombie(level);
            NeoForge.EVENT_BUS.post(new FinalizeSpawnEvent(zombie));
            ItemStack held = zombie.getItemBySlot(EquipmentSlot.OFFHAND);
            // Zombies with an empty offhand count toward neither total.
            if (held.isEmpty()) continue;
            // Any offhand item given at spawn must drop with chance 0.15.
            assertEquals(0.15F, zombie.getEquipmentDropChance(EquipmentSlot.OFFHAND));
            if (held.getItem() instanceof CigarettePackItem) {
                packs++;
                // A spawned pack holds between 1 and 4 cigarettes.
                assertTrue(CigarettePackItem.getCigarettes(held) >= 1 && CigarettePackItem.getCigarettes(held) <= 4);
            } else {
                cigarettes++;
                // Any item that is not a pack must be an unlit cigarette.
                assertInstanceOf(UnlitCigaretteItem.class, held.getItem());
            }
        }
        assertTrue(packs > 10 && packs < 60, "packs: " + packs);
        assertTrue(cigarettes > 120 && cigarettes < 250, "cigarettes: " + cigarettes);
    }

    /**
     * Uses the stack from the main hand on the top face of pos; only the block, face and hand
     * matter here, so the hit location stays at zero.
     */
    void useOnTop(BlockPos pos, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        ServerPlayerGameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false));
    }

    @Test
    void seedsPlantTobaccoThatGrowsToSevenAndWildTobaccoIsPlacedByItsItem() {
        // Seeds are used on farmland at the origin, so the crop appears one block above it.
        level.setBlockAndUpdate(BlockPos.ZERO, Blocks.FARMLAND.defaultBlockState());
        useOnTop(BlockPos.ZERO, stack(ModItems.TOBACCO_SEEDS, 1));
        BlockPos crop = BlockPos.ZERO.above();
        assertTrue(level.getBlockState(crop).is(ModBlocks.TOBACCO_CROP.get()));
        // Each random tick grows the crop one step until it stops at 7, so nine checks from age 0
        // expect min(age, 7): 0 to 7, then 7 again after the eighth tick.
        for (int age = 0; age <= 8; age++) {
            assertEquals(Math.min(age, 7), level.getBlockState(crop).getValue(TobaccoCropBlock.AGE));
            level.getBlockState(crop).randomTick(level, crop, level.random);
        }
        // Picking the crop block gives the seeds.
        assertTrue(ModBlocks.TOBACCO_CROP.get().getCloneItemStack(level, crop, level.getBlockState(crop)).is(ModItems.TOBACCO_SEEDS.get()));

        // Wild tobacco is placed on top of the grown crop, two blocks above the origin.
        useOnTop(crop, stack(ModItems.WILD_TOBACCO_ITEM, 1));
        assertTrue(level.getBlockState(crop.above()).is(ModBlocks.WILD_TOBACCO.get()));
    }

    @Test
    void theCreativeTabShowsTheItemsInItsOrderWithFullPacksAndAnEmptyVape() {
        CreativeModeTab tab = ModCreativeTabs.TOBACCONERY_TAB.get();
        // The tab must be built before getDisplayItems holds the entries checked below.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        List<ItemStack> items = tab.getDisplayItems();
        // 59 entries against the 65 registered items means at least six items are left out of the
        // tab.
        assertEquals(59, items.size());
        assertTrue(items.get(0).is(ModItems.WILD_TOBACCO_ITEM.get()));
        assertTrue(items.get(8).is(ModItems.HOOKAH_BLOCK_ITEM.get()));
        assertTrue(items.get(20).is(ModItems.VAPE.get()));
        // The vape is shown empty at damage 63; packs have fixed contents: creative and death
        // packs full at 20, the plain pack at 0.
        assertEquals(63, items.get(20).getDamageValue());
        assertTrue(items.get(27).is(ModItems.CREATIVE_CIGARETTE_PACK.get()));
        assertEquals(20, CigarettePackItem.getCigarettes(items.get(27)));
        assertTrue(items.get(28).is(ModItems.CIGARETTE_PACK.get()));
        assertEquals(0, CigarettePackItem.getCigarettes(items.get(28)));
        assertTrue(items.get(47).is(ModItems.DEATH_CIGARETTE_PACK.get()));
        assertEquals(20, CigarettePackItem.getCigarettes(items.get(47)));
        assertTrue(items.get(58).is(ModItems.COWBOY_HAT.get()));
    }

    @Test
    void theConfigScreenListsBothOptionsByTheirNames() {
        // The screen comes from the factory the mod registers; setScreen initialises it, so its
        // option widgets exist when it is rendered.
        Screen screen = mc.mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mc.mod, null);
        mc.setScreen(screen);
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        List<String> lines = graphics.drawn.stream().map(GuiGraphics.Text::text).toList();
        // Both options are off by default, so each line ends in false; the drawn lines are printed
        // if the check fails.
        assertTrue(lines.containsAll(List.of("Disclaimer seen: false", "Enable positive effects: false")), lines.toString());
    }
}
