// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

// A player's right-clicks, as the server handles them
public class ServerPlayerGameMode {
    // Using the item in a hand: what use gives back goes into the hand
    public static InteractionResult useItem(Player player, Level level, ItemStack stack, InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = stack.use(level, player, hand);
        if (result.getObject() != stack) player.setItemInHand(hand, result.getObject());
        return result.getResult();
    }

    // On a block: the block with the item, then the block alone when that passes, then the item on the block
    public static InteractionResult useItemOn(Player player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
        ItemInteractionResult result = level.getBlockState(hitResult.getBlockPos()).useItemOn(stack, level, player, hand, hitResult);
        if (result == ItemInteractionResult.SUCCESS || result == ItemInteractionResult.CONSUME) return InteractionResult.sidedSuccess(level.isClientSide);
        if (result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
            InteractionResult used = level.getBlockState(hitResult.getBlockPos()).useWithoutItem(level, player, hitResult);
            if (used.consumesAction()) return used;
        }
        return stack.isEmpty() ? InteractionResult.PASS : stack.useOn(new UseOnContext(player, hand, hitResult));
    }
}
