/*
 * Equippable empty pipe that is filled inside an inventory screen by right-clicking it together
 * with a tobacco mixture, whichever of the two is on the cursor. Both paths need a fuelled lighter
 * from findWorkingLighter. Each then adds one damage to the lighter, takes one tobacco and puts a
 * regular filled wooden pipe in the pipe's place. Its custom data records the mixture's effect id,
 * duration, amplifier and toxicity, which FilledPipeItem reads when the pipe is smoked.
 */
package net.pelveno.tobacconery.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class EmptyPipeItem extends Item implements Equipable {

    public EmptyPipeItem(Properties properties) {
        super(properties);
    }

    @Override
    public EquipmentSlot getEquipmentSlot() {
        // The head slot lets the pipe be worn like a helmet.
        return EquipmentSlot.HEAD;
    }

    //Find a lighter with fuel, checking the offhand first, then the inventory
    static ItemStack findWorkingLighter(Player player) {
        if (player.getOffhandItem().is(ModItems.LIGHTER.get()) && LighterItem.hasFuel(player.getOffhandItem())) {
            return player.getOffhandItem();
        }
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.is(ModItems.LIGHTER.get()) && LighterItem.hasFuel(stack)) {
                return stack;
            }
        }
        return ItemStack.EMPTY;
    }

    // Handle the carried empty pipe being right-clicked onto tobacco in a slot
    @Override
    public boolean overrideStackedOnOther(ItemStack pipe, Slot slot, ClickAction action, Player player) {
        // Only right-clicks fill the pipe. Returning false lets normal stack handling run for
        // other clicks and for non-tobacco items.
        if (action != ClickAction.SECONDARY) return false;

        ItemStack slotItem = slot.getItem();

        if (slotItem.getItem() instanceof TobaccoMixtureItem mixture) {
            ItemStack lighter = findWorkingLighter(player);
            if (lighter.isEmpty()) return false;

            // Lighter fuel is tracked as damage, one point per filling, and LighterItem.hasFuel
            // decides whether it can still be used.
            lighter.setDamageValue(lighter.getDamageValue() + 1);
            slotItem.shrink(1);

            // The filled item is always the regular wooden pipe.
            ItemStack filledPipe = new ItemStack(ModItems.FILLED_WOODEN_PIPE_REGULAR.get());

            CustomData.update(DataComponents.CUSTOM_DATA, filledPipe, tag -> {
                ResourceLocation id;
                // The effect key is written only when the mixture has an effect with a registry
                // id; otherwise TobaccoEffect is left out and the smoker gets no positive effect.
                // Duration, amplifier and toxicity are always written.
                if (mixture.getEffect() != null && (id = BuiltInRegistries.MOB_EFFECT.getKey(mixture.getEffect().value())) != null) {
                    tag.putString("TobaccoEffect", id.toString());
                }
                tag.putInt("TobaccoDuration", mixture.getEffectDuration());
                tag.putInt("TobaccoAmplifier", mixture.getEffectAmplifier());
                tag.putInt("TobaccoToxicity", mixture.getToxicity());
            });

            // The filled pipe replaces the carried stack on the cursor, and the tobacco stays in
            // its slot, one smaller.
            player.containerMenu.setCarried(filledPipe);

            // Each sound's pitch is randomized between 0.8 and 1.2.
            player.playSound(SoundEvents.BUNDLE_INSERT, 1.0F, 0.8F + player.level().getRandom().nextFloat() * 0.4F);
            player.playSound(SoundEvents.FLINTANDSTEEL_USE, 1.0F, 0.8F + player.level().getRandom().nextFloat() * 0.4F);

            return true;
        }
        return false;
    }

    // Handle tobacco trying to click on empty pipe stack
    @Override
    public boolean overrideOtherStackedOnMe(ItemStack pipe, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
        // Mirror of overrideStackedOnOther for when the carried stack, other, is the tobacco and
        // the empty pipe sits in the slot.
        if (action != ClickAction.SECONDARY) return false;

        if (other.getItem() instanceof TobaccoMixtureItem mixture) {
            ItemStack lighter = findWorkingLighter(player);
            if (lighter.isEmpty()) return false;

            lighter.setDamageValue(lighter.getDamageValue() + 1);
            other.shrink(1);

            ItemStack filledPipe = new ItemStack(ModItems.FILLED_WOODEN_PIPE_REGULAR.get());

            CustomData.update(DataComponents.CUSTOM_DATA, filledPipe, tag -> {
                ResourceLocation id;
                if (mixture.getEffect() != null && (id = BuiltInRegistries.MOB_EFFECT.getKey(mixture.getEffect().value())) != null) {
                    tag.putString("TobaccoEffect", id.toString());
                }
                tag.putInt("TobaccoDuration", mixture.getEffectDuration());
                tag.putInt("TobaccoAmplifier", mixture.getEffectAmplifier());
                tag.putInt("TobaccoToxicity", mixture.getToxicity());
            });

            // Since the empty pipe is already IN the slot, we just "set" it again to the new filled version
            slot.set(filledPipe);

            player.playSound(SoundEvents.BUNDLE_INSERT, 1.0F, 0.8F + player.level().getRandom().nextFloat() * 0.4F);
            player.playSound(SoundEvents.FLINTANDSTEEL_USE, 1.0F, 0.8F + player.level().getRandom().nextFloat() * 0.4F);

            return true;
        }
        return false;
    }
}
