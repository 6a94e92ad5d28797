/*
 * Hose item linked to a hookah block by coordinates kept in the stack's custom data, alongside a
 * copied Tobacco count and an ExhaleTimer. While the linked block has coal and tobacco, a 40-tick
 * use inhales: it applies the hookah block entity's effect and stacking intoxication, spends one
 * tobacco unit and starts the exhale timer. Each inventory tick deletes the hose once it is
 * unlinked, not held in the selected slot or offhand, or more than four blocks from the hookah.
 * The same tick copies the block's tobacco count onto the stack on the server, for the item bar,
 * and runs the exhale smoke countdown. A hose dropped on the ground vanishes.
 */
package net.pelveno.tobacconery.item;

import net.pelveno.tobacconery.Config;
import net.pelveno.tobacconery.block.HookahBlock;
import net.pelveno.tobacconery.block.entity.HookahBlockEntity;
import net.pelveno.tobacconery.effect.ModEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class HookahHoseItem extends Item {

    /**
     * Radius in blocks, compared squared against distanceToSqr in inventoryTick, so 4.0 allows a
     * squared distance of up to 16 from the block center.
     */
    public static final double MAX_DISTANCE = 4.0D;

    public HookahHoseItem(Properties properties) { super(properties); }

    // --- ЛОГИКА NBT ---
    public static void setHookahPos(ItemStack stack, BlockPos pos) {
        // Each coordinate goes under its own key, and the update keeps the other keys already in
        // the custom data, so Tobacco and ExhaleTimer on the same stack survive.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
            tag.putInt("HookahX", pos.getX());
            tag.putInt("HookahY", pos.getY());
            tag.putInt("HookahZ", pos.getZ());
        });
    }

    public static BlockPos getHookahPos(ItemStack stack) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // All three keys must be present; a stack missing any of them counts as unlinked and
        // yields null. use, finishUsingItem and onUseTick then do nothing, and inventoryTick
        // deletes the hose.
        if (customData.contains("HookahX") && customData.contains("HookahY") && customData.contains("HookahZ")) {
            CompoundTag tag = customData.copyTag();
            return new BlockPos(tag.getInt("HookahX"), tag.getInt("HookahY"), tag.getInt("HookahZ"));
        }
        return null;
    }

    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        // A hose lying on the ground has no use away from its hookah, so the entity is removed on
        // its first update; returning true skips the rest of the item entity's update for that
        // tick.
        entity.discard();
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack hose = player.getItemInHand(hand);
        BlockPos hookahPos = getHookahPos(hose);
        if (hookahPos != null) {
            BlockState state = level.getBlockState(hookahPos);
            // Inhaling may only begin while the linked position still holds a hookah with coal lit
            // and at least one tobacco unit; otherwise the use fails and no use animation starts.
            if (state.getBlock() instanceof HookahBlock && state.getValue(HookahBlock.HAS_COAL) && state.getValue(HookahBlock.TOBACCO) > 0) {
                player.startUsingItem(hand);
                // Звук бульканья у кальяна
                level.playSound(null, hookahPos, SoundEvents.BUBBLE_COLUMN_UPWARDS_AMBIENT, SoundSource.BLOCKS, 1.0f, 1.0f);
                return InteractionResultHolder.consume(hose);
            }
        }
        return InteractionResultHolder.fail(hose);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 40; } // 2 секунды вдоха

    @Override
    public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.BOW; } // Поднятие шланга к лицу

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Effects and block changes happen only on the server. The block is read again here
        // because it may have changed or been broken during the 40-tick use.
        if (!level.isClientSide && entity instanceof Player player) {
            BlockPos hookahPos = getHookahPos(stack);
            if (hookahPos != null) {
                BlockState state = level.getBlockState(hookahPos);
                if (state.getBlock() instanceof HookahBlock) {
                    int currentTobacco = state.getValue(HookahBlock.TOBACCO);
                    if (currentTobacco > 0) {
                        // Without the block entity no effect or intoxication is given, but the
                        // tobacco is still spent below.
                        if (level.getBlockEntity(hookahPos) instanceof HookahBlockEntity hookahEntity) {
                            String effectId = hookahEntity.getEffectId();
                            // An empty effect id means the loaded tobacco has no main effect; an
                            // id that names no registered effect is also skipped, because
                            // getHolder returns empty.
                            if (!effectId.isEmpty() && Config.ENABLE_POSITIVE_EFFECTS.get()) {
                                ResourceLocation resLoc = ResourceLocation.parse(effectId);
                                BuiltInRegistries.MOB_EFFECT.getHolder(resLoc).ifPresent(loadedEffect -> {
                                    player.addEffect(new MobEffectInstance(loadedEffect, hookahEntity.getDuration(), hookahEntity.getAmplifier()));
                                });
                            }
                            int tox = hookahEntity.getToxicity();
                            if (tox > 0) {
                                MobEffectInstance currentIntox = player.getEffect(ModEffects.INTOXICATION);
                                // Intoxication stacks: the new amplifier is the current one plus
                                // the toxicity, with -1 standing for no effect. Example: toxicity
                                // 1 and no intoxication gives amplifier 0, and a second puff gives
                                // 1. Each puff resets the duration to 700 ticks, with particles
                                // and icon hidden.
                                int currentLevel = currentIntox != null ? currentIntox.getAmplifier() : -1;
                                player.addEffect(new MobEffectInstance(ModEffects.INTOXICATION, 700, currentLevel + tox, false, false, false));
                            }
                        }

                        // Включаем "выдох" шлейфа паров (25 тиков)
                        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt("ExhaleTimer", 25));

                        // Списание табака: отнимаем лишь 1 единицу за вдох
                        if (currentTobacco > 1) {
                            // One unit per inhale, so 3 units drop to 2. At exactly 1 the else
                            // branch empties the hookah and also clears HAS_COAL, so use fails
                            // until the hookah is relit.
                            level.setBlock(hookahPos, state.setValue(HookahBlock.TOBACCO, currentTobacco - 1), Block.UPDATE_ALL);
                        } else {
                            level.setBlock(hookahPos, state.setValue(HookahBlock.TOBACCO, 0).setValue(HookahBlock.HAS_COAL, false), Block.UPDATE_ALL);
                            level.playSound(null, hookahPos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 0.5f, 1.0f);
                        }
                    }
                }
            }
        }
        return stack;
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (entity instanceof Player player) {
            BlockPos hookahPos = getHookahPos(stack);
            // The hose exists only while held. It is removed if it is unlinked, or if it is
            // neither in the selected hotbar slot nor the very stack in the offhand. This runs on
            // both client and server.
            if (hookahPos == null || (!isSelected && player.getOffhandItem() != stack)) {
                stack.shrink(stack.getCount());
                return;
            }

            // Шланг исчезает, если игрок отошёл от кальяна дальше чем на 4 блока
            double distance = player.distanceToSqr(hookahPos.getX() + 0.5, hookahPos.getY() + 0.5, hookahPos.getZ() + 0.5);
            // Example: a player 3 blocks east and 3 blocks north of the hookah's center, at the
            // same height, is at squared distance 18, above 16. The hose is removed even though
            // each axis is under four.
            if (distance > (MAX_DISTANCE * MAX_DISTANCE)) {
                stack.shrink(stack.getCount());
                return;
            }

            // --- СИНХРОНИЗАЦИЯ ---
            // Сервер считывает количество затяжек из блока кальяна и копирует его на шланг,
            // чтобы шкала на шланге показывала остаток табака.
            if (!level.isClientSide) {
                BlockState state = level.getBlockState(hookahPos);
                // If the block is no longer a hookah, the last copied count stays on the stack.
                if (state.getBlock() instanceof HookahBlock) {
                    int currentTobacco = state.getValue(HookahBlock.TOBACCO);
                    CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt("Tobacco", currentTobacco));
                }
            }

            // Identity check against both hands; it only gates the smoke, while the timer still
            // counts down.
            boolean isHolding = player.getMainHandItem() == stack || player.getOffhandItem() == stack;

            CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
            if (customData.contains("ExhaleTimer")) {
                // Only the server counts down, one step per tick from the 25 set by
                // finishUsingItem, and about half of those ticks emit a puff.
                int timer = customData.copyTag().getInt("ExhaleTimer");
                if (timer > 0 && !level.isClientSide) {
                    // Шлейф дыма перед лицом игрока
                    if (isHolding && level.random.nextBoolean()) {
                        double dx = player.getLookAngle().x;
                        // With count 0, sendParticles uses the next three values as the puff's
                        // motion at speed 1.0. The puff drifts along the horizontal look direction
                        // with a small random spread and a slight rise.
                        double dz = player.getLookAngle().z;
                        ((ServerLevel)level).sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE,
                                player.getX() + (dx * 0.5),
                                player.getEyeY() - 0.2,
                                player.getZ() + (dz * 0.5),
                                0,
                                (dx * 0.04) + (level.random.nextDouble() - 0.5) * 0.03,
                                0.01 + level.random.nextDouble() * 0.03,
                                (dz * 0.04) + (level.random.nextDouble() - 0.5) * 0.03,
                                1.0);
                    }
                    // At 0 the key stays, but nothing more happens until the next inhale sets it
                    // again.
                    CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt("ExhaleTimer", timer - 1));
                }
            }
        }
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Compares only the slot and the item type, so the custom data rewritten each tick by the
        // sync and the exhale timer does not replay the equip animation.
        return slotChanged || oldStack.getItem() != newStack.getItem();
    }

    @Override
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int count) {
        // On the client only, every fifth tick of the use countdown, a smoke puff rises from above
        // the hookah's center.
        if (level.isClientSide && entity instanceof Player player && count % 5 == 0) {
            BlockPos hookahPos = getHookahPos(stack);
            if (hookahPos != null) {
                level.addParticle(ParticleTypes.SMOKE, hookahPos.getX() + 0.5, hookahPos.getY() + 0.8, hookahPos.getZ() + 0.5, 0.0, 0.05, 0.0);
            }
        }
    }

    // --- ШКАЛА ТАБАКА ---
    // Читает копию данных (Tobacco), обновляемую сервером.
    @Override
    public boolean isBarVisible(ItemStack stack) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // The bar appears only after the server has copied a Tobacco count onto the stack at least
        // once.
        return customData.contains("Tobacco");
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        if (customData.contains("Tobacco")) {
            int tobacco = customData.copyTag().getInt("Tobacco");
            // Maps tobacco onto the 13-pixel bar, with 15 as full: 15 gives 13, 7 gives
            // round(6.07) = 6, and 0 gives 0.
            return Math.round((tobacco * 13.0f) / 15.0f);
        }
        return 0;
    }

    @Override
    public int getBarColor(ItemStack stack) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        int tobacco = customData.contains("Tobacco") ? customData.copyTag().getInt("Tobacco") : 0;

        float fraction = Math.max(0.0f, tobacco / 15.0f);
        // Hue runs from 0 (red) when empty to 1/3 (green) at 15 units. 7 units gives about 0.156,
        // a yellowish orange.
        return Mth.hsvToRgb(fraction / 3.0f, 1.0f, 1.0f);
    }
}
