// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

// 36 slots of items (0 to 8 the hotbar), then the armour from feet to head (36 to 39), then the offhand (40)
public class Inventory implements Container {
    public static final int OFFHAND_SLOT = 40;
    private final ItemStack[] slots = new ItemStack[41];
    private final Player player;
    public int selected;

    public Inventory(Player player) {
        this.player = player;
        java.util.Arrays.fill(slots, ItemStack.EMPTY);
    }

    @Override
    public int getContainerSize() { return slots.length; }

    @Override
    public ItemStack getItem(int slot) { return slots[slot]; }

    @Override
    public void setItem(int slot, ItemStack stack) { slots[slot] = stack; }

    // Onto a stack of the same item and components, else into the first free slot
    public boolean add(ItemStack stack) {
        // Merges only whole stacks and leaves the given stack's count as it was; Minecraft splits
        // across stacks and empties it.
        for (int i = 0; i < 36; i++) {
            ItemStack slot = slots[i];
            if (!slot.isEmpty() && slot.getItem() == stack.getItem() && slot.getComponents().equals(stack.getComponents())
                    && slot.getCount() + stack.getCount() <= slot.getMaxStackSize()) {
                slot.grow(stack.getCount());
                return true;
            }
        }
        for (int i = 0; i < 36; i++) {
            if (slots[i].isEmpty()) {
                slots[i] = stack;
                return true;
            }
        }
        return false;
    }

    // Each slot ticks with its index within its own list, as the game numbers them: items 0 to 35, armour 0 to 3, offhand 0
    public void tick() {
        for (int i = 0; i < slots.length; i++) {
            int index = i < 36 ? i : i < OFFHAND_SLOT ? i - 36 : 0;
            if (!slots[i].isEmpty()) slots[i].inventoryTick(player.level(), player, index, index == selected);
        }
    }
}
