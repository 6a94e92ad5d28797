// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

// The player's own inventory as a menu: slot i is inventory slot i
public class InventoryMenu extends AbstractContainerMenu {
    /**
     * Minecraft's menu adds crafting slots and orders the slots differently.
     */
    public InventoryMenu(Inventory inventory) {
        for (int i = 0; i < inventory.getContainerSize(); i++) slots.add(new Slot(inventory, i, 0, 0));
    }
}
