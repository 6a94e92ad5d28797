/*
 * Drives pipes and vapes through the player's container menu and item use. A right click with one
 * stack carried onto another fills the empty item, and using or ticking smokes it. The assertions
 * then read back the custom data tag, the effects on the player, damage values and which item sits
 * in a slot. Where a granted effect is asserted, the test first turns on the positive-effects
 * option.
 */
package net.pelveno.tobacconery;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.particle.Particle;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.pelveno.tobacconery.effect.ModEffects;
import net.pelveno.tobacconery.item.ModItems;
import net.pelveno.tobacconery.particle.ModParticles;
import net.pelveno.tobacconery.particle.VapeSmokeParticle;

class PipeVapeTest extends GameTest {
    /**
     * Copies the stack's custom data, giving an empty tag when the stack has none, so getString
     * and getInt on a missing key return their defaults ("" and 0) instead of failing.
     */
    static CompoundTag data(ItemStack stack) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }

    // Puts the carried stack on slot 9 with a right click
    ItemStack click(ItemStack carried, ItemStack inSlot) {
        player.containerMenu.setCarried(carried);
        player.getInventory().setItem(9, inSlot);
        // PICKUP with button 1 is a right click; the carried stack is read back afterwards because
        // the click may replace it with another item.
        player.containerMenu.clicked(9, 1, ClickType.PICKUP, player);
        return player.containerMenu.getCarried();
    }

    @Test
    void anEmptyPipeAndAMixtureEitherWayRoundMakeAFilledPipeWithALighterAtHand() {
        ItemStack mixture = stack(ModItems.GOLDEN_TOBACCO_MIXTURE, 2);
        // With no lighter in the inventory the click leaves the empty pipe carried and takes none
        // of the mixture.
        assertTrue(click(stack(ModItems.EMPTY_WOODEN_PIPE, 1), mixture).is(ModItems.EMPTY_WOODEN_PIPE.get()));
        assertEquals(2, mixture.getCount());

        // Slot 20 is just somewhere in the inventory; the next fill finds the lighter there and
        // damages it by 1.
        player.getInventory().setItem(20, stack(ModItems.LIGHTER, 1));
        ItemStack pipe = click(stack(ModItems.EMPTY_WOODEN_PIPE, 1), mixture);
        assertTrue(pipe.is(ModItems.FILLED_WOODEN_PIPE_REGULAR.get()));
        CompoundTag tag = data(pipe);
        // The golden mixture's values end up on the pipe: effect strength, 250 ticks, amplifier 1,
        // toxicity 1, and one mixture is taken.
        assertEquals("minecraft:strength", tag.getString("TobaccoEffect"));
        assertEquals(250, tag.getInt("TobaccoDuration"));
        assertEquals(1, tag.getInt("TobaccoAmplifier"));
        assertEquals(1, tag.getInt("TobaccoToxicity"));
        assertEquals(1, mixture.getCount());
        assertEquals(1, player.getInventory().getItem(20).getDamageValue());

        // The reverse order, mixture carried onto an empty pipe in slot 9, also fills the pipe,
        // which stays in the slot; the lighter in slot 20 is still at hand.
        click(mixture, stack(ModItems.EMPTY_WOODEN_PIPE, 1));
        assertTrue(player.getInventory().getItem(9).is(ModItems.FILLED_WOODEN_PIPE_REGULAR.get()));
    }

    @Test
    void aFilledPipeIsSmokedAndAfterItsLastPuffAndExhaleIsEmptyAgain() {
        // The config screen test shows this option off by default, so it is turned on before
        // strength is asserted.
        Config.ENABLE_POSITIVE_EFFECTS.set(true);
        player.getInventory().setItem(20, stack(ModItems.LIGHTER, 1));
        ItemStack pipe = click(stack(ModItems.EMPTY_WOODEN_PIPE, 1), stack(ModItems.GOLDEN_TOBACCO_MIXTURE, 1));
        use(pipe);
        assertEquals(1, player.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
        // Intoxication's amplifier is one below the stored toxicity in both tests: toxicity 1
        // gives 0 here, and the cherry vape's 2 gives 1 below.
        assertEquals(0, player.getEffect(ModEffects.INTOXICATION).getAmplifier());

        // Damage 14 makes this the last puff: right after use the pipe is still filled, and it
        // only turns empty once 20 more ticks have passed.
        pipe.setDamageValue(14);
        use(pipe);
        assertTrue(player.getMainHandItem().is(ModItems.FILLED_WOODEN_PIPE_REGULAR.get()));
        tick(20);
        assertTrue(player.getMainHandItem().is(ModItems.EMPTY_WOODEN_PIPE.get()));
    }

    @Test
    void aSpentPipeInTheOffhandOrWornTurnsEmptyWhereItIsAndLeavesTheInventoryAlone() {
        // Both lighters must still be in slots 0 and 3 at the end, showing that a spent pipe is
        // not put into an inventory slot.
        player.getInventory().setItem(0, stack(ModItems.LIGHTER, 1));
        player.getInventory().setItem(3, stack(ModItems.LIGHTER, 1));
        ItemStack pipe = worn(ModItems.FILLED_WOODEN_PIPE_REGULAR, 14);
        player.setItemInHand(InteractionHand.OFF_HAND, pipe);
        // Used through the game-mode call for the offhand; 60 ticks then let the last puff finish
        // where the pipe is held.
        ServerPlayerGameMode.useItem(player, level, pipe, InteractionHand.OFF_HAND);
        tick(60);
        assertTrue(player.getOffhandItem().is(ModItems.EMPTY_WOODEN_PIPE.get()));

        // A filled pipe on the head is smoked by ticking alone, with no use call, and after 250
        // ticks it is empty in the head slot.
        player.setItemSlot(EquipmentSlot.HEAD, worn(ModItems.FILLED_WOODEN_PIPE_REGULAR, 14));
        tick(250);
        assertTrue(player.getItemBySlot(EquipmentSlot.HEAD).is(ModItems.EMPTY_WOODEN_PIPE.get()));
        assertTrue(player.getInventory().getItem(0).is(ModItems.LIGHTER.get()));
        assertTrue(player.getInventory().getItem(3).is(ModItems.LIGHTER.get()));
    }

    @Test
    void anEmptyVapeCannotBeUsedAndALiquidFillsItEitherWayRound() {
        // Damage 63 is the empty vape, as the creative tab test also shows; using it must not
        // start using the item.
        ItemStack vape = worn(ModItems.VAPE, 63);
        player.setItemInHand(InteractionHand.MAIN_HAND, vape);
        vape.use(level, player, InteractionHand.MAIN_HAND);
        assertFalse(player.isUsingItem());

        ItemStack cherry = stack(ModItems.VAPE_LIQUID_CHERRY, 1);
        // The carried vape goes onto the cherry liquid in slot 9: the vape's damage drops to 0,
        // its tag takes the liquid's values, and the liquid takes 1 damage.
        click(vape, cherry);
        assertEquals(0, vape.getDamageValue());
        CompoundTag tag = data(vape);
        assertEquals("minecraft:regeneration", tag.getString("LiquidEffect"));
        assertEquals(200, tag.getInt("LiquidDuration"));
        assertEquals(1, tag.getInt("LiquidAmplifier"));
        assertEquals(2, tag.getInt("LiquidToxicity"));
        assertEquals(1, cherry.getDamageValue());

        // A liquid already at damage 3 is used up by one more fill the other way round, leaving
        // the carried stack empty while the vape in slot 9 is full.
        ItemStack lastFill = worn(ModItems.VAPE_LIQUID_CHERRY, 3);
        click(lastFill, worn(ModItems.VAPE, 63));
        assertEquals(0, player.getInventory().getItem(9).getDamageValue());
        assertTrue(lastFill.isEmpty());
    }

    @Test
    void aPuffOfAFilledVapeGivesTheLiquidsEffectAndVapeSmokeThatTheClientDraws() {
        Config.ENABLE_POSITIVE_EFFECTS.set(true);
        ItemStack vape = worn(ModItems.VAPE, 63);
        // The vape is filled first; its stored amplifier 1 and toxicity 2 then give regeneration 1
        // and intoxication 1 on the puff.
        click(vape, stack(ModItems.VAPE_LIQUID_CHERRY, 1));
        use(vape);
        assertEquals(1, player.getEffect(MobEffects.REGENERATION).getAmplifier());
        assertEquals(1, player.getEffect(ModEffects.INTOXICATION).getAmplifier());
        // After 20 ticks the level has recorded vape smoke among its particles.
        tick(20);
        assertTrue(level.particles.contains(ModParticles.VAPE_SMOKE.get()));

        // Client side: speed 0.05 on x and 0.01 on y must move the particle along x and up on its
        // first tick, and after 60 more ticks the engine no longer holds it.
        Particle smoke = mc.particleEngine.createParticle(ModParticles.VAPE_SMOKE.get(), 0, 0, 0, 0.05, 0.01, 0);
        assertInstanceOf(VapeSmokeParticle.class, smoke);
        mc.particleEngine.tick();
        assertTrue(smoke.getPos().x > 0 && smoke.getPos().y > 0);
        for (int i = 0; i < 60; i++) mc.particleEngine.tick();
        assertFalse(mc.particleEngine.particles.contains(smoke));
    }
}
