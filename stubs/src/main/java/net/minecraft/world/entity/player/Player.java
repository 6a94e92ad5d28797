// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu inventoryMenu = new InventoryMenu(inventory);
    public AbstractContainerMenu containerMenu = inventoryMenu;

    public Player(Level level) { super(level); }

    public Inventory getInventory() { return inventory; }

    public boolean addItem(ItemStack stack) { return inventory.add(stack); }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) { return inventory.getItem(slotIndex(slot)); }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { inventory.setItem(slotIndex(slot), stack); }

    private int slotIndex(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.selected;
            case OFFHAND -> Inventory.OFFHAND_SLOT;
            default -> 36 + slot.ordinal() - EquipmentSlot.FEET.ordinal();
        };
    }

    @Override
    public void tick() {
        super.tick();
        inventory.tick();
        // Only the Post event is posted here, where NeoForge also posts PlayerTickEvent.Pre before
        // the player's tick.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
}
