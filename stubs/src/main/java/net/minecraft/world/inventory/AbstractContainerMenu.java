// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;

    public ItemStack getCarried() { return carried; }

    public void setCarried(ItemStack carried) { this.carried = carried; }

    // A click on a slot with a carried stack: the carried stack acts on the slot's, else the slot's on the carried one
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        Slot slot = slots.get(slotId);
        ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
        // Only the overrides run; no stacks move here, unlike Minecraft's pickup.
        if (!carried.overrideStackedOnOther(slot, action, player)) {
            slot.getItem().overrideOtherStackedOnMe(carried, slot, action, player, SlotAccess.of(this::getCarried, this::setCarried));
        }
    }
}
