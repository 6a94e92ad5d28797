/*
 * Implements a pack item that keeps its cigarette count in the stack's custom data and, on use,
 * hands out one cigarette, lit when EmptyPipeItem.findWorkingLighter finds a lighter. The unlit
 * and lit items come from the two suppliers. getCigarettes and setCigarettes read and write the
 * count, and PackInsertRecipe also uses them.
 */
package net.pelveno.tobacconery.item;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

public class CigarettePackItem extends Item {
    public static final int MAX_CIGARETTES = 20;

    /**
     * Resolved through get() on each use, so the items are looked up only when a cigarette is
     * handed out or the recipe asks for one.
     */
    private final Supplier<Item> unlitCigarette;
    private final Supplier<Item> litCigarette;

    public CigarettePackItem(Properties properties, Supplier<Item> unlitCigarette, Supplier<Item> litCigarette) {
        super(properties);
        this.unlitCigarette = unlitCigarette;
        this.litCigarette = litCigarette;
    }

    public static int getCigarettes(ItemStack stack) {
        // A stack with no custom data, or without the key, reads as 0 because getInt returns 0 for
        // a missing key.
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getInt("Cigarettes");
    }

    public static void setCigarettes(ItemStack stack, int cigarettes) {
        // Clamps to 0..20: 25 is stored as 20 and -1 as 0, so callers need no bounds checks.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt("Cigarettes", Math.max(0, Math.min(cigarettes, MAX_CIGARETTES))));
    }

    public Item getUnlitCigarette() {
        return unlitCigarette.get();
    }

    // Takes one cigarette out: lit when a lighter with fuel is at hand, which spends one fuel
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack pack = player.getItemInHand(hand);
        int cigarettes = getCigarettes(pack);
        // An empty pack fails on both sides, so no cigarette is given and no lighter wear is
        // spent.
        if (cigarettes <= 0) return InteractionResultHolder.fail(pack);

        // Only the server changes the pack, the lighter and the inventory; the client just reports
        // success.
        if (!level.isClientSide) {
            ItemStack lighter = EmptyPipeItem.findWorkingLighter(player);
            ItemStack cigarette = new ItemStack(lighter.isEmpty() ? unlitCigarette.get() : litCigarette.get());
            if (!lighter.isEmpty()) {
                // One point of damage stands for one unit of fuel spent.
                lighter.setDamageValue(lighter.getDamageValue() + 1);
                player.playSound(SoundEvents.FLINTANDSTEEL_USE, 1.0F, 0.8F + level.getRandom().nextFloat() * 0.4F);
            }
            setCigarettes(pack, cigarettes - 1);
            player.addItem(cigarette);
        }
        return InteractionResultHolder.sidedSuccess(pack, level.isClientSide());
    }
}
