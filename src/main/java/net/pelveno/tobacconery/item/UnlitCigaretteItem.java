/*
 * Turns the held unlit cigarette into the lit item from its supplier when
 * EmptyPipeItem.findWorkingLighter finds a lighter. That lighter takes one point of damage and the
 * flint and steel sound plays.
 */
package net.pelveno.tobacconery.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.level.Level;

public class UnlitCigaretteItem extends Item {
    private final Supplier<Item> litCigarette;

    public UnlitCigaretteItem(Properties properties, Supplier<Item> litCigarette) {
        super(properties);
        this.litCigarette = litCigarette;
    }

    // Lit by a lighter at hand, which spends one fuel
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack cigarette = player.getItemInHand(hand);
        ItemStack lighter = EmptyPipeItem.findWorkingLighter(player);
        // Without a usable lighter the use fails and the cigarette stays as it was.
        if (lighter.isEmpty()) return InteractionResultHolder.fail(cigarette);

        lighter.setDamageValue(lighter.getDamageValue() + 1);
        // The pitch varies at random between 0.8 and 1.2.
        player.playSound(SoundEvents.FLINTANDSTEEL_USE, 1.0F, 0.8F + level.getRandom().nextFloat() * 0.4F);
        // createFilledResult takes one from the held stack. With a stack of one, the lit cigarette
        // replaces it in the hand; with more, the lit one goes to the inventory; in creative the
        // held count is left unchanged.
        return InteractionResultHolder.sidedSuccess(ItemUtils.createFilledResult(cigarette, player, new ItemStack(litCigarette.get())), level.isClientSide());
    }
}
