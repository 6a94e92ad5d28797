// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public float yBodyRot;
    public float yBodyRotO;
    private float health = 20.0F;
    private DamageSource lastDamageSource;
    private BlockPos sleepingPos;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(Level level) { super(level); }

    // A stronger or longer instance replaces the one the entity has
    public boolean addEffect(MobEffectInstance instance) {
        MobEffectInstance current = activeEffects.get(instance.getEffect().value());
        // A weaker but longer instance is simply dropped here, where the game keeps it hidden and
        // resumes it once the stronger one ends.
        if (current != null && (instance.getAmplifier() < current.getAmplifier()
                || instance.getAmplifier() == current.getAmplifier() && instance.getDuration() <= current.getDuration())) {
            return false;
        }
        activeEffects.put(instance.getEffect().value(), instance);
        return true;
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect.value()); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    public boolean isHolding(Item item) { return getMainHandItem().is(item) || getOffhandItem().is(item); }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem(); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
        useItemRemaining = useItem.getUseDuration(this);
        usedHand = hand;
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }

    public ItemStack getUseItem() { return useItem; }

    public float getHealth() { return health; }

    public DamageSource getLastDamageSource() { return lastDamageSource; }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // The raw amount is taken off and the result is always true: there is no armour,
        // resistance, invulnerability time or event as in the game.
        health = Math.max(0.0F, health - amount);
        lastDamageSource = source;
        return true;
    }

    public void startSleeping(BlockPos pos) { sleepingPos = pos; }

    public boolean isSleeping() { return sleepingPos != null; }

    @Override
    public void tick() {
        super.tick();
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (!instance.tick(this)) activeEffects.remove(instance.getEffect().value(), instance);
        }
        updatingUsingItem();
    }

    // The count runs down from the use duration, then the item's result goes into the hand
    private void updatingUsingItem() {
        if (useItem.isEmpty()) return;
        // This is an identity check here, where the game keeps using the item if the hand holds
        // the same item in a new stack.
        if (getItemInHand(usedHand) != useItem) {
            useItem = ItemStack.EMPTY;
            return;
        }
        useItem.onUseTick(level(), this, useItemRemaining);
        if (--useItemRemaining == 0) {
            ItemStack result = useItem.finishUsingItem(level(), this);
            useItem = ItemStack.EMPTY;
            setItemInHand(usedHand, result);
        }
    }
}
