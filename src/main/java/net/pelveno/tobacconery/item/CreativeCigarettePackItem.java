/*
 * Defines a pack with no count that, when used, opens a cigarette radial menu on the client and
 * otherwise only reports success, leaving the held stack unchanged.
 */
package net.pelveno.tobacconery.item;

import net.pelveno.tobacconery.client.gui.ClientHooks;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CreativeCigarettePackItem extends Item {
    public CreativeCigarettePackItem(Properties properties) {
        super(properties);
    }

    // Opens the radial menu, where any cigarette can be taken out lit
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // The menu is a client screen, so the server side does nothing but return success.
        if (level.isClientSide) {
            ClientHooks.openRadialMenu();
        }
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide);
    }
}
