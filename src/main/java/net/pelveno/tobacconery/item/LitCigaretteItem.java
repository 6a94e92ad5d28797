/*
 * Lit cigarette that can be worn on the head and is smoked in 30-tick uses. Each finished puff
 * gives the configured effect when positive effects are enabled, stacks intoxication by the item's
 * toxicity, and starts an exhale timer in the stack's custom data. Unless the cigarette is
 * creative, the puff also adds one damage, and the stack is removed at max damage. Each inventory
 * tick drains that timer into server-sent smoke and adds rare client smoke while held. On the
 * server it may also start fires around a sleeping player and burns the cigarette down while it is
 * not being smoked. A dropped cigarette can ignite the block it rests on.
 */
package net.pelveno.tobacconery.item;

import net.pelveno.tobacconery.Config;
import net.pelveno.tobacconery.effect.ModEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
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

public class LitCigaretteItem extends Item implements Equipable {
    /**
     * May be null, in which case a puff gives only intoxication.
     */
    private final Holder<MobEffect> effect;
    private final int effectDuration;
    private final int effectAmplifier;
    /**
     * Added to the current intoxication amplifier on every puff.
     */
    private final int toxicity;
    /**
     * When true the cigarette never takes damage, neither from puffs nor from smoldering.
     */
    private final boolean isCreative;

    public LitCigaretteItem(Properties properties, Holder<MobEffect> effect, int effectDuration, int effectAmplifier, int toxicity, boolean isCreative) {
        super(properties);
        this.effect = effect;
        this.effectDuration = effectDuration;
        this.effectAmplifier = effectAmplifier;
        this.toxicity = toxicity;
        this.isCreative = isCreative;
    }

    @Override
    public EquipmentSlot getEquipmentSlot() {
        return EquipmentSlot.HEAD;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);
        // No precondition: any right click begins the 30-tick puff.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(itemstack);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 30;
    }	//1.5 seconds

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int count) {
        // Клиентская логика дыма здесь не нужна, в инвентаре плюются наши свои частицы тиканьем.
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.isClientSide && entity instanceof Player player) {
            // 1. Основной эффект табака выдаётся ТОЛЬКО если включен конфигом
            if (this.effect != null && Config.ENABLE_POSITIVE_EFFECTS.get()) {
                player.addEffect(new MobEffectInstance(this.effect, this.effectDuration, this.effectAmplifier));
            }
            MobEffectInstance currentIntox = player.getEffect(ModEffects.INTOXICATION);
            int currentLevel = currentIntox != null ? currentIntox.getAmplifier() : -1;
            // Amplifier is the current intoxication amplifier, or -1 when there is none, plus
            // toxicity. Example: toxicity 2 on amplifier 1 gives 3. The duration resets to 700
            // ticks, with particles and icon hidden.
            player.addEffect(new MobEffectInstance(ModEffects.INTOXICATION, 700, currentLevel + this.toxicity, false, false, false));

            // "Включаем" вывод частиц на секунду
            CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
                // inventoryTick lowers this by one per server tick, so the exhale lasts 20 ticks.
                tag.putInt("ExhaleTimer", 20);
            });

            if (!this.isCreative) {
                // Damage measures how far the cigarette has burned, from puffs and from smoldering
                // alike. With a max damage of 8, the step that brings damage to 8 removes the
                // stack.
                stack.setDamageValue(stack.getDamageValue() + 1);
                if (stack.getDamageValue() >= stack.getMaxDamage()) {
                    stack.shrink(1);
                }
            }
        }
        return stack;
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (entity instanceof Player player) {
            // Compares stack identity, so another cigarette of the same kind in the other hand
            // does not count.
            boolean isHolding = player.getMainHandItem() == stack || player.getOffhandItem() == stack;

            // --- 1. ВЫХЛОП ДЫМА (Смотрит вперед и вбок) ---
            CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
            if (customData.contains("ExhaleTimer")) {
                int timer = customData.copyTag().getInt("ExhaleTimer");
                // Only the server counts down. The timer keeps running while the cigarette is out
                // of hand, so hidden smoke is not delayed until later.
                if (timer > 0 && !level.isClientSide) {
                    // Разбрасываем частицы с 50% шансом, чтобы создать прерывистый реализм
                    if (isHolding && level.random.nextBoolean()) {
                        double dx = player.getLookAngle().x;
                        double dz = player.getLookAngle().z;

                        ((ServerLevel)level).sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE,
                                player.getX() + (dx * 0.5),      // Смещаем облако вперед лица
                                player.getEyeY() - 0.2,
                                player.getZ() + (dz * 0.5),
                                0,                               // count = 0 (скорость трогаем мануально)
                                (dx * 0.03) + (level.random.nextDouble() - 0.5) * 0.03, // Шлейф вперед по взгляду + малое случайное разнесение
                                0.01 + level.random.nextDouble() * 0.03,                 // Небольшая скорость вверх
                                (dz * 0.03) + (level.random.nextDouble() - 0.5) * 0.03,
                                1.0);
                    }

                    // Убавляем таймер на случай, если игрок уже спрятал руку, пока шлейф еще не вышел
                    CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
                        tag.putInt("ExhaleTimer", timer - 1);
                    });
                }
            }

            // --- 2. ТИНЬКАНЬЕ ЧАСТИЦ (Текущая логика в руках) ---
            if (level.isClientSide && isHolding) {
                // Редкий обычный дымок у лица
                if (level.random.nextInt(20) == 0) {
                    level.addParticle(ParticleTypes.SMOKE,
                            player.getX() + (player.getLookAngle().x * 0.4),
                            player.getEyeY() - 0.2,
                            player.getZ() + (player.getLookAngle().z * 0.4),
                            0.0, 0.03, 0.0);
                }
            } else if (!level.isClientSide) {
                // --- 3. ТИНЬКАНЬЕ НА СЕРВЕРЕ (Поджог, тление и пожар) ---
                if (player.isSleeping() && level.random.nextInt(60) == 0) {
                    BlockPos pos = player.blockPosition();
                    // Picks one of the nine positions in the 3x3 square centered on the player's
                    // block, at the same height. At 1 in 60 per tick, a sleeping smoker gets about
                    // one ignition attempt every 60 ticks (3 seconds).
                    BlockPos firePos = pos.offset(level.random.nextInt(3) - 1, 0, level.random.nextInt(3) - 1);
                    BlockState stateBelow = level.getBlockState(firePos.below());

                    // Fire is placed only where the spot is replaceable and the block under it can
                    // burn from its top face.
                    if (level.getBlockState(firePos).canBeReplaced() && stateBelow.isFlammable(level, firePos.below(), Direction.UP)) {
                        level.setBlockAndUpdate(firePos, BaseFireBlock.getState(level, firePos));
                    }
                }

                // A puff in progress pauses smoldering for this stack only.
                boolean isSmokingNow = player.isUsingItem() && player.getUseItem() == stack;

                // Тление: пока сигарету не курят, она теряет прочность сама по себе.
                if (!isSmokingNow && !this.isCreative) {
                    // Ровно по 1 единице прочности каждые 250 тиков (12.5 секунд).
                    if (level.getGameTime() % 250 == 0) {
                        // Game time is shared, so every lit cigarette loses a point on the same
                        // tick. The first loss after lighting can come anywhere within 250 ticks.
                        stack.setDamageValue(stack.getDamageValue() + 1);
                        if (stack.getDamageValue() >= stack.getMaxDamage()) {
                            // Smoke and sound mark a cigarette that burns out while idle; this
                            // branch already runs only on the server, and the cast gives access to
                            // sendParticles.
                            if (level instanceof ServerLevel serverLevel) {
                                serverLevel.sendParticles(ParticleTypes.SMOKE, player.getX(), player.getY() + 1.0, player.getZ(), 7, 0.2, 0.2, 0.2, 0.02);
                                level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.FIRE_EXTINGUISH, SoundSource.PLAYERS, 0.1F, 1.5F);
                            }
                            stack.shrink(1);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Damage and custom data change while an exhale or smoldering runs, so only a slot or item
        // change replays the equip animation.
        return slotChanged || oldStack.getItem() != newStack.getItem();
    }

    // --- ОГОНЬ НА ЗЕМЛЕ ---
    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        Level level = entity.level();
        if (!level.isClientSide) {
            // Checked once every 20 ticks of the item entity's age with a 1 in 15 chance, so about
            // one ignition attempt per 300 ticks (15 seconds) on the ground.
            if (entity.getAge() % 20 == 0) {
                // Выброшенная сигарета может поджечь горючий блок под собой
                if (level.random.nextInt(15) == 0) {
                    BlockPos pos = entity.blockPosition();
                    BlockState stateBelow = level.getBlockState(pos.below());
                    // Fire goes into the entity's own block only if that block is replaceable and
                    // the block below is flammable on its top face.
                    if (level.getBlockState(pos).canBeReplaced() && stateBelow.isFlammable(level, pos.below(), Direction.UP)) {
                        level.setBlockAndUpdate(pos, BaseFireBlock.getState(level, pos));
                    }
                }
            }
        }
        // Returning false lets the normal item entity update run, so the dropped cigarette still
        // moves and ages as usual.
        return false;
    }
}
