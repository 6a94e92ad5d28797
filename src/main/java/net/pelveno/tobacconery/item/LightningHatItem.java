package net.pelveno.tobacconery.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;

/**
 * Plain item whose only added behaviour is being worn in the head slot.
 */
public class LightningHatItem extends Item implements Equipable {
    public LightningHatItem(Properties properties) {
        super(properties);
    }

    // Это заставляет предмет автоматически экипироваться в слот головы при клике ПКМ
    @Override
    public EquipmentSlot getEquipmentSlot() {
        return EquipmentSlot.HEAD;
    }
}
