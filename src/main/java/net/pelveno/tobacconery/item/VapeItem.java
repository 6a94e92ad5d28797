/*
 * Implements a refillable vape whose durability serves as its fill level. Right-clicking an empty
 * vape with a VapeLiquidItem in an inventory copies the liquid's effect data into the stack's
 * custom data. A finished 30-tick use then applies that data on the server, adds one point of
 * damage and starts an exhale timer. inventoryTick counts that timer down while sending smoke
 * particles.
 */
package net.pelveno.tobacconery.item;

import net.pelveno.tobacconery.Config;
import net.pelveno.tobacconery.effect.ModEffects;
import net.pelveno.tobacconery.particle.ModParticles;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.NotNull;

public class VapeItem extends Item {
    public VapeItem(Properties properties) {
        super(properties);
    }

    public static boolean isEmpty(ItemStack stack) {
        // One point of durability is held back: with a maximum of 10, damage 9 already counts as
        // empty, so puffs that start from a refill at 0 stop at 9.
        return stack.getDamageValue() >= stack.getMaxDamage() - 1;
    }

    @Override
    @NotNull
    public InteractionResultHolder<ItemStack> use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack vape = player.getItemInHand(hand);
        if (isEmpty(vape)) {
            return InteractionResultHolder.fail(vape);
        }
        // After getUseDuration ticks of use the game calls finishUsingItem; consume marks the
        // click as handled without finishing the puff yet.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(vape);
    }

    @Override
    public int getUseDuration(@NotNull ItemStack stack, @NotNull LivingEntity entity) {
        return 30;
    }

    @Override
    @NotNull
    public UseAnim getUseAnimation(@NotNull ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public void onUseTick(@NotNull Level level, @NotNull LivingEntity entity, @NotNull ItemStack stack, int count) {
    }

    @Override
    @NotNull
    public ItemStack finishUsingItem(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entity) {
        // Effects and stack changes happen only on the server; on the client the stack is returned
        // as it was.
        if (!level.isClientSide && entity instanceof Player player) {
            CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
            CompoundTag tag = customData.copyTag();
            if (tag.contains("LiquidEffect") && Config.ENABLE_POSITIVE_EFFECTS.get()) {
                ResourceLocation resLoc = ResourceLocation.parse(tag.getString("LiquidEffect"));
                // An id missing from the effect registry skips the effect, but the toxicity below
                // still applies.
                BuiltInRegistries.MOB_EFFECT.getHolder(resLoc).ifPresent(effect -> {
                    int duration = tag.getInt("LiquidDuration");
                    int amp = tag.getInt("LiquidAmplifier");
                    player.addEffect(new MobEffectInstance(effect, duration, amp));
                });
            }
            int tox = tag.contains("LiquidToxicity") ? tag.getInt("LiquidToxicity") : 0;
            if (tox > 0) {
                MobEffectInstance currentIntox = player.getEffect(ModEffects.INTOXICATION);
                // Intoxication stacks: the new amplifier is the current one plus the liquid's
                // toxicity, with -1 standing for none. So toxicity 2 gives amplifier 1 on a clean
                // player and 4 over an active amplifier 2. The new instance lasts 700 ticks with
                // particles and icon hidden.
                int currentLevel = currentIntox != null ? currentIntox.getAmplifier() : -1;
                player.addEffect(new MobEffectInstance(ModEffects.INTOXICATION, 700, currentLevel + tox, false, false, false));
            }
            
            // Start the exhale smoke particles over 1 second (20 ticks)
            CustomData.update(DataComponents.CUSTOM_DATA, stack, t -> t.putInt("ExhaleTimer", 20));

            // Apply 1 base damage
            stack.setDamageValue(stack.getDamageValue() + 1);
        }
        return stack;
    }

    @Override
    public void inventoryTick(@NotNull ItemStack stack, @NotNull Level level, @NotNull Entity entity, int slotId, boolean isSelected) {
        if (entity instanceof Player player) {
            boolean isHolding = player.getMainHandItem() == stack || player.getOffhandItem() == stack;
            CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
            if (customData.contains("ExhaleTimer")) {
                // The server counts down every tick whether or not the vape is held, so the exhale
                // ends 20 ticks after the puff; at zero the key stays in the tag but nothing is
                // emitted.
                int timer = customData.copyTag().getInt("ExhaleTimer");
                if (timer > 0) {
                    if (!level.isClientSide) {
                        // Smoke appears on about half the ticks, and only while this exact stack,
                        // compared by identity, is in a hand.
                        if (isHolding && level.random.nextBoolean()) {
                            double dx = player.getLookAngle().x;
                            // With a count of 0, sendParticles treats the offsets as a velocity
                            // scaled by 1.0. Each puff therefore starts half a block ahead along
                            // the horizontal look direction and drifts forward and up with a
                            // slight random spread.
                            double dz = player.getLookAngle().z;
                            ((ServerLevel) level).sendParticles(ModParticles.VAPE_SMOKE.get(),
                                    player.getX() + dx * 0.5, player.getEyeY() - 0.2, player.getZ() + dz * 0.5, 0,
                                    dx * 0.05 + (level.random.nextDouble() - 0.5) * 0.05, 0.01 + level.random.nextDouble() * 0.04, dz * 0.05 + (level.random.nextDouble() - 0.5) * 0.05, 1.0);
                        }
                        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt("ExhaleTimer", timer - 1));
                    }
                }
            }
        }
    }

    @Override
    public boolean shouldCauseReequipAnimation(@NotNull ItemStack oldStack, @NotNull ItemStack newStack, boolean slotChanged) {
        // Prevent the item from shrinking/bouncing when particle timer ticks or fullness changes
        return slotChanged || oldStack.getItem() != newStack.getItem();
    }

    private boolean refillVape(ItemStack vape, ItemStack liquidStack, Player player) {
        // Only an empty vape takes liquid; otherwise this returns false and the click falls
        // through to normal inventory handling.
        if (liquidStack.getItem() instanceof VapeLiquidItem liquid && isEmpty(vape)) {
            vape.setDamageValue(0);
            CustomData.update(DataComponents.CUSTOM_DATA, vape, tag -> {
                // A liquid without an effect clears any stored effect, while duration, amplifier
                // and toxicity are always overwritten.
                if (liquid.getEffect() != null) {
                    ResourceLocation effectId = BuiltInRegistries.MOB_EFFECT.getKey(liquid.getEffect().value());
                    if (effectId != null) tag.putString("LiquidEffect", effectId.toString());
                } else {
                    tag.remove("LiquidEffect");
                }
                tag.putInt("LiquidDuration", liquid.getEffectDuration());
                tag.putInt("LiquidAmplifier", liquid.getEffectAmplifier());
                tag.putInt("LiquidToxicity", liquid.getToxicity());
            });
            
            // Each refill costs the liquid one durability point; with a maximum of 4, the fourth
            // refill brings damage to 4 and removes one item from the stack.
            liquidStack.setDamageValue(liquidStack.getDamageValue() + 1);
            if (liquidStack.getDamageValue() >= liquidStack.getMaxDamage()) {
                liquidStack.shrink(1);
            }
            
            player.playSound(SoundEvents.BOTTLE_FILL, 0.8f, 1.2f + player.level().getRandom().nextFloat() * 0.2f);
            return true;
        }
        return false;
    }

    @Override
    public boolean overrideStackedOnOther(@NotNull ItemStack vape, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player) {
        // Covers the vape held on the cursor and right-clicked onto a slot holding liquid.
        if (action != ClickAction.SECONDARY) return false;
        return refillVape(vape, slot.getItem(), player);
    }

    @Override
    public boolean overrideOtherStackedOnMe(@NotNull ItemStack vape, @NotNull ItemStack other, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player, @NotNull SlotAccess access) {
        // Covers liquid on the cursor right-clicked onto a vape sitting in a slot.
        if (action != ClickAction.SECONDARY) return false;
        return refillVape(vape, other, player);
    }

    /**
     * Repair and enchanting are refused, leaving refilling as the only way to restore durability.
     */
    @Override
    public boolean isRepairable(@NotNull ItemStack stack) {
        return false;
    }

    @Override
    public boolean isEnchantable(@NotNull ItemStack stack) {
        return false;
    }

    @Override
    public boolean isValidRepairItem(@NotNull ItemStack toRepair, @NotNull ItemStack repair) {
        return false;
    }
}
