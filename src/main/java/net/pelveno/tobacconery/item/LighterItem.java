package net.pelveno.tobacconery.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Flint and steel whose last durability point means "empty" instead of breaking. It is refilled by
 * right-click in the inventory.
 */
public class LighterItem extends FlintAndSteelItem {

    public LighterItem(Properties properties) {
        super(properties);
    }

    // --- ОГРАНИЧЕНИЕ ---
    // Вычисляет, остался ли бензин. (Если damage = maxDamage - 1, значит зажигалка полностью пуста)
    public static boolean hasFuel(ItemStack stack) {
        // With a max damage of 64, fuel remains while the damage is 62 or less.
        return stack.getDamageValue() < stack.getMaxDamage() - 1;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // Если бензин кончился, блокируем метод ещё до вызова родительской логики зажигания
        if (!hasFuel(context.getItemInHand())) {
            // Returning before super keeps the parent from igniting anything or taking more
            // damage.
            return InteractionResult.FAIL;
        }
        return super.useOn(context);
    }

    // --- ЗАПРАВКА СЛИЗЬЮ ---
    @Override
    public boolean overrideStackedOnOther(ItemStack lighter, Slot slot, ClickAction action, Player player) {
        if (action != ClickAction.SECONDARY) {
            return false; // Работает только ПКМ
        }

        ItemStack slotItem = slot.getItem();

        // Если в слоте шар слизи, а в зажигалке использован бензин -> заправляем
        if (slotItem.is(Items.SLIME_BALL) && lighter.getDamageValue() > 0) {
            // Restores 16 damage per slime ball, clamped at 0. Only a damaged lighter consumes the
            // ball.
            lighter.setDamageValue(Math.max(0, lighter.getDamageValue() - 16)); // 16 прочности за 1 шар слизи
            slotItem.shrink(1);
            player.playSound(SoundEvents.BUCKET_EMPTY, 0.8F, 1.2F + player.level().getRandom().nextFloat() * 0.2F);
            return true;
        }

        return super.overrideStackedOnOther(lighter, slot, action, player);
    }

    // Заправка железным самородком, положенным курсором на зажигалку
    @Override
    public boolean overrideOtherStackedOnMe(ItemStack lighter, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
        if (action != ClickAction.SECONDARY) {
            return false;
        }

        // Same refill when an iron nugget on the cursor is right-clicked onto the lighter.
        if (other.is(Items.IRON_NUGGET) && lighter.getDamageValue() > 0) {
           lighter.setDamageValue(Math.max(0, lighter.getDamageValue() - 16)); // 16 прочности за 1 самородок
            other.shrink(1);
            player.playSound(SoundEvents.BUCKET_EMPTY, 0.8F, 1.2F + player.level().getRandom().nextFloat() * 0.2F);
            return true;
        }

        return super.overrideOtherStackedOnMe(lighter, other, slot, action, player, access);
    }
}
