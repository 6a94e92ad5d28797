// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public class ItemUtils {
    // One of the stack becomes the filled item: in the hand when it was the last, else in the inventory
    public static ItemStack createFilledResult(ItemStack emptyStack, Player player, ItemStack filledStack) {
        // Creative mode is not honoured, unlike Minecraft.
        emptyStack.shrink(1);
        if (emptyStack.isEmpty()) return filledStack;
        player.addItem(filledStack);
        return emptyStack;
    }
}
