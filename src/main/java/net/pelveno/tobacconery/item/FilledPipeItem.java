/*
 * Filled pipe that is smoked by holding use for 40 ticks with a bow pose. When use finishes, the
 * server applies the stored tobacco effect if the positive-effects config allows it, raises
 * intoxication by the stored toxicity, adds one damage and starts a 20-tick exhale timer in custom
 * data. Each inventory tick then runs down that timer with smoke, burns one damage every 250 game
 * ticks while the pipe is not being smoked, and may set fires next to a sleeping carrier. Once
 * damage reaches the maximum, the stack is swapped for the empty variant. A dropped pipe can also
 * light fires where it lies.
 */
package net.pelveno.tobacconery.item;

import java.util.function.Supplier;

import net.pelveno.tobacconery.Config;
import net.pelveno.tobacconery.effect.ModEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockState;

public class FilledPipeItem extends Item implements Equipable {

    /**
     * Resolved only when a burnt-out pipe is swapped, so the empty item can be registered
     * independently.
     */
    private final Supplier<Item> emptyPipeVariant;

    public FilledPipeItem(Properties properties, Supplier<Item> emptyPipeVariant) {
        super(properties);
        this.emptyPipeVariant = emptyPipeVariant;
    }

    @Override public EquipmentSlot getEquipmentSlot() { return EquipmentSlot.HEAD; }

    /**
     * Use always starts, whatever the stored contents; effects are applied only if the full use
     * duration completes and finishUsingItem runs.
     */
    @Override public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack pipeStack = player.getItemInHand(hand);
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(pipeStack);
    }

    /**
     * Smoking takes 40 ticks (two seconds) of holding use; onUseTick does nothing during it.
     */
    @Override public int getUseDuration(ItemStack stack, LivingEntity entity) { return 40; }
    @Override public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.BOW; }
    @Override public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int count) {
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.isClientSide && entity instanceof Player player) {
            // A pipe without custom data reads as an empty tag: no effect and toxicity 0, so only
            // the damage and the exhale timer apply.
            CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
            CompoundTag tag = customData.copyTag();

            //Master Switch check for positive effects
            if (tag.contains("TobaccoEffect") && Config.ENABLE_POSITIVE_EFFECTS.get()) {
                // ResourceLocation.parse throws on a malformed id. A well-formed id that is not
                // registered is skipped by ifPresent.
                ResourceLocation resLoc = ResourceLocation.parse(tag.getString("TobaccoEffect"));
                BuiltInRegistries.MOB_EFFECT.getHolder(resLoc).ifPresent(loadedEffect -> {
                    // Missing duration or amplifier keys read as 0 through getInt.
                    player.addEffect(new MobEffectInstance(loadedEffect, tag.getInt("TobaccoDuration"), tag.getInt("TobaccoAmplifier")));
                });
            }

            int tox = tag.contains("TobaccoToxicity") ? tag.getInt("TobaccoToxicity") : 0;
            if (tox > 0) {
                MobEffectInstance currentIntox = player.getEffect(ModEffects.INTOXICATION);
                // With no current intoxication the base is -1, so toxicity 10 gives amplifier 9, a
                // second pipe gives 19 and a third gives 29, which reaches the nausea stage at 25.
                // The duration resets to 700 each time. The new amplifier is always higher, so it
                // replaces the old instance.
                int currentLevel = currentIntox != null ? currentIntox.getAmplifier() : -1;
                player.addEffect(new MobEffectInstance(ModEffects.INTOXICATION, 700, currentLevel + tox, false, false, false));
            }

            // One damage per smoke; inventoryTick compares damage with the maximum to decide when
            // the pipe is burnt out.
            stack.setDamageValue(stack.getDamageValue() + 1);
            CustomData.update(DataComponents.CUSTOM_DATA, stack, t -> t.putInt("ExhaleTimer", 20));
        }

        return stack;
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (!(entity instanceof Player player)) return;

        // Reference comparison: only this exact stack object in a hand counts as held.
        boolean isHolding = player.getMainHandItem() == stack || player.getOffhandItem() == stack;

        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        if (customData.contains("ExhaleTimer")) {
            int timer = customData.copyTag().getInt("ExhaleTimer");
            // The timer only counts down on the server. Particles spawn on about half the ticks
            // while the pipe is held.
            if (timer > 0 && !level.isClientSide) {
                // Particles on about every second tick
                if (isHolding && level.random.nextBoolean()) {
                    // With a count of 0, sendParticles treats the three offsets as one velocity
                    // scaled by 1.0, so the smoke drifts along the look direction.
                    double dx = player.getLookAngle().x;
                    double dz = player.getLookAngle().z;
                    ((ServerLevel) level).sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE,
                            player.getX() + dx * 0.5, player.getEyeY() - 0.2, player.getZ() + dz * 0.5,
                            0, dx * 0.03 + (level.random.nextDouble() - 0.5) * 0.03, 0.01 + level.random.nextDouble() * 0.03, dz * 0.03 + (level.random.nextDouble() - 0.5) * 0.03, 1.0);
                }

                // Timer 0 stays stored and stops the countdown. Checking burn-out here lets the
                // last smoke's exhale finish before the empty pipe replaces it.
                int newTimer = timer - 1;
                CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt("ExhaleTimer", newTimer));
                if (newTimer <= 0 && stack.getDamageValue() >= stack.getMaxDamage()) {
                    putBackEmptyPipe(player, stack);
                }
            }
        }

        // On the client, a held pipe gives off idle smoke on about one tick in ten; the other
        // branch runs only on the server.
        if (level.isClientSide && isHolding) {
            if (level.random.nextInt(10) == 0) {
                level.addParticle(ParticleTypes.SMOKE,
                        player.getX() + player.getLookAngle().x * 0.4,
                        player.getEyeY() - 0.3,
                        player.getZ() + player.getLookAngle().z * 0.4,
                        0, 0.03, 0);
            }
        } else if (!level.isClientSide) {
            // While the carrier sleeps, each tick has a 1-in-60 chance to try one block from the
            // 3x3 square around the player's feet. Fire is placed only if that block is
            // replaceable and the block below burns from above.
            if (player.isSleeping() && level.random.nextInt(60) == 0) {
                BlockPos pos = player.blockPosition();
                BlockPos firePos = pos.offset(level.random.nextInt(3) - 1, 0, level.random.nextInt(3) - 1);
                BlockState stateBelow = level.getBlockState(firePos.below());
                if (level.getBlockState(firePos).canBeReplaced() && stateBelow.isFlammable(level, firePos.below(), Direction.UP)) {
                    level.setBlockAndUpdate(firePos, BaseFireBlock.getState(level, firePos));
                }
            }

            // Logic for burning out (Timer check)
            boolean isSmokingNow = player.isUsingItem() && player.getUseItem() == stack;
            // Game time is shared, so every idle pipe loses one damage on the same tick. This
            // happens every 250 ticks in any slot while the pipe is not being smoked. A pipe four
            // damage short of its maximum goes out within 1000 idle ticks.
            if (!isSmokingNow && level.getGameTime() % 250 == 0) {
                stack.setDamageValue(stack.getDamageValue() + 1);
                if (stack.getDamageValue() >= stack.getMaxDamage()) {
                    if (level instanceof ServerLevel server) {
                        server.sendParticles(ParticleTypes.SMOKE, player.getX(), player.getY() + 1.0, player.getZ(), 7, 0.2, 0.2, 0.2, 0.02);
                        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.FIRE_EXTINGUISH, SoundSource.PLAYERS, 0.1F, 1.5F);
                    }
                    putBackEmptyPipe(player, stack);
                }
            }
        }
    }

    // inventoryTick's slotId counts within the armour or offhand list, so the pipe is swapped where it lies
    private void putBackEmptyPipe(Player player, ItemStack stack) {
        // Every slot holding this exact stack object is replaced; if the stack is not found in the
        // inventory, nothing changes.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            if (player.getInventory().getItem(i) == stack) player.getInventory().setItem(i, new ItemStack(emptyPipeVariant.get()));
        }
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Damage and custom data change often, so the re-equip animation plays only on a slot
        // change or a different item, not on every update.
        return slotChanged || oldStack.getItem() != newStack.getItem();
    }

    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        Level level = entity.level();
        // Every 20 ticks of age there is a 1-in-15 chance, about one fire attempt per 300 ticks,
        // using the same replaceable and flammable checks at the item's own block. Returning false
        // leaves the normal item-entity update running.
        if (!level.isClientSide && entity.getAge() % 20 == 0 && level.random.nextInt(15) == 0) {
            BlockPos pos = entity.blockPosition();
            BlockState stateBelow = level.getBlockState(pos.below());
            if (level.getBlockState(pos).canBeReplaced() && stateBelow.isFlammable(level, pos.below(), Direction.UP)) {
                level.setBlockAndUpdate(pos, BaseFireBlock.getState(level, pos));
            }
        }
        return false;
    }
}
