/*
 * Tests the hookah from placement to use: lighting and filling it, taking a linked hose, puffing
 * until the tobacco runs out, the hose vanishing when away from its hookah, the renderer drawing
 * hoses, and the block entity keeping its mixture through a save and load. readyHookah builds a
 * lit, filled hookah at (0, 1, 0) on stone and returns the hose, and most tests start from it.
 */
package net.pelveno.tobacconery;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.pelveno.tobacconery.block.HookahBlock;
import net.pelveno.tobacconery.block.ModBlocks;
import net.pelveno.tobacconery.block.entity.HookahBlockEntity;
import net.pelveno.tobacconery.block.entity.ModBlockEntities;
import net.pelveno.tobacconery.effect.ModEffects;
import net.pelveno.tobacconery.item.HookahHoseItem;
import net.pelveno.tobacconery.item.ModItems;

class HookahTest extends GameTest {
    /**
     * One above the origin, where the hookah item lands when placed on the top face of the stone
     * at the origin.
     */
    static final BlockPos HOOKAH = new BlockPos(0, 1, 0);

    // Right-clicks the top of the block under the hookah's place, or the hookah, with the stack in the main hand
    InteractionResult rightClick(BlockPos pos, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The hit is on the UP face of pos, so a block item used here is placed at pos.above().
        return ServerPlayerGameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false));
    }

    BlockState hookah() {
        return level.getBlockState(HOOKAH);
    }

    // Places a hookah, lights it, fills it with berry tobacco and takes its hose
    ItemStack readyHookah() {
        level.setBlockAndUpdate(BlockPos.ZERO, Blocks.STONE.defaultBlockState());
        rightClick(BlockPos.ZERO, stack(ModItems.HOOKAH_BLOCK_ITEM, 1));
        rightClick(HOOKAH, stack(ModItems.LIT_HOOKAH_COAL, 1));
        rightClick(HOOKAH, stack(ModItems.BERRY_TOBACCO_MIXTURE, 1));
        // The empty main hand makes the hookah hand over a hose, which then takes that slot.
        rightClick(HOOKAH, ItemStack.EMPTY);
        return player.getMainHandItem();
    }

    @Test
    void theHookahIsLitFilledAndGivesALinkedHoseToAnEmptyHand() {
        level.setBlockAndUpdate(BlockPos.ZERO, Blocks.STONE.defaultBlockState());
        rightClick(BlockPos.ZERO, stack(ModItems.HOOKAH_BLOCK_ITEM, 1));
        assertTrue(hookah().is(ModBlocks.HOOKAH_BLOCK.get()));
        assertFalse(hookah().getValue(HookahBlock.HAS_COAL));
        assertEquals(0, hookah().getValue(HookahBlock.TOBACCO));

        ItemStack coal = stack(ModItems.LIT_HOOKAH_COAL, 2);
        rightClick(HOOKAH, coal);
        assertTrue(hookah().getValue(HookahBlock.HAS_COAL));
        // One of the two coals is consumed.
        assertEquals(1, coal.getCount());

        ItemStack mixture = stack(ModItems.BERRY_TOBACCO_MIXTURE, 2);
        rightClick(HOOKAH, mixture);
        assertEquals(15, hookah().getValue(HookahBlock.TOBACCO));
        assertEquals(1, mixture.getCount());
        HookahBlockEntity entity = (HookahBlockEntity) level.getBlockEntity(HOOKAH);
        // Berry tobacco gives the block entity regeneration for 100 ticks at amplifier 1, with
        // toxicity 2.
        assertEquals("minecraft:regeneration", entity.getEffectId());
        assertEquals(100, entity.getDuration());
        assertEquals(1, entity.getAmplifier());
        assertEquals(2, entity.getToxicity());

        rightClick(HOOKAH, ItemStack.EMPTY);
        assertEquals(HOOKAH, HookahHoseItem.getHookahPos(player.getMainHandItem()));
    }

    @Test
    void eachPuffOfTheHoseTakesOneTobaccoAndTheLastPutsTheCoalOut() {
        Config.ENABLE_POSITIVE_EFFECTS.set(true);
        // One puff applies regeneration at amplifier 1, brings intoxication to amplifier 1 and
        // drops the count from 15 to 14.
        ItemStack hose = use(readyHookah());
        assertEquals(1, player.getEffect(MobEffects.REGENERATION).getAmplifier());
        assertEquals(1, player.getEffect(ModEffects.INTOXICATION).getAmplifier());
        assertEquals(14, hookah().getValue(HookahBlock.TOBACCO));
        tick(1);
        // 12 is 14 out of 15 on the standard 13-pixel bar, rounded.
        assertEquals(12, hose.getBarWidth());

        // Setting the count to 1 skips 13 puffs; the last puff takes it to 0, removes the coal and
        // plays the extinguish sound, after which using the hose fails.
        level.setBlockAndUpdate(HOOKAH, hookah().setValue(HookahBlock.TOBACCO, 1));
        use(hose);
        assertEquals(0, hookah().getValue(HookahBlock.TOBACCO));
        assertFalse(hookah().getValue(HookahBlock.HAS_COAL));
        assertTrue(level.sounds.contains(SoundEvents.FIRE_EXTINGUISH));
        assertEquals(InteractionResult.FAIL, ServerPlayerGameMode.useItem(player, level, hose, InteractionHand.MAIN_HAND));
    }

    @Test
    void theHoseVanishesOutOfTheHandBeyondFourBlocksOrWhenDropped() {
        ItemStack hose = readyHookah();
        // Moving the selected slot away from the hose removes it within one tick.
        player.getInventory().selected = 1;
        tick(1);
        assertTrue(hose.isEmpty());

        hose = readyHookah();
        // Five blocks east of the hookah is past the four-block reach.
        player.setPos(5, 1, 0);
        tick(1);
        assertTrue(hose.isEmpty());

        // A copy of a hose dropped as an item entity is removed on its first tick.
        ItemEntity dropped = new ItemEntity(level, 0, 1, 0, readyHookah().copy());
        dropped.tick();
        assertTrue(dropped.isRemoved());
    }

    @Test
    void theRendererDrawsAHoseToEachPlayerHoldingOneLinkedToTheHookah() {
        readyHookah();
        // The renderer is taken from the registered block entity renderers by the hookah's block
        // entity type.
        @SuppressWarnings("unchecked")
        BlockEntityRenderer<HookahBlockEntity> renderer = (BlockEntityRenderer<HookahBlockEntity>) BlockEntityRenderers
                .createEntityRenderers(new BlockEntityRendererProvider.Context()).get(ModBlockEntities.HOOKAH_BE.get());
        BufferBuilder buffer = new BufferBuilder();
        renderer.render((HookahBlockEntity) level.getBlockEntity(HOOKAH), 0, new PoseStack(), type -> buffer, 0, 0);
        assertFalse(buffer.vertices.isEmpty());

        // With the hose out of the hand, nothing is drawn.
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        BufferBuilder none = new BufferBuilder();
        renderer.render((HookahBlockEntity) level.getBlockEntity(HOOKAH), 0, new PoseStack(), type -> none, 0, 0);
        assertTrue(none.vertices.isEmpty());
    }

    @Test
    void theBlockEntityKeepsItsMixtureThroughASaveAndLoad() {
        readyHookah();
        HookahBlockEntity saved = (HookahBlockEntity) level.getBlockEntity(HOOKAH);
        HookahBlockEntity loaded = new HookahBlockEntity(HOOKAH, hookah());
        // The saved tag is read into a new block entity, and all four mixture values must match
        // what the berry mixture set.
        loaded.loadWithComponents(saved.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        assertEquals("minecraft:regeneration", loaded.getEffectId());
        assertEquals(100, loaded.getDuration());
        assertEquals(1, loaded.getAmplifier());
        assertEquals(2, loaded.getToxicity());
    }
}
