/*
 * When a player wearing a plain cowboy hat is struck by lightning, the server swaps it for the
 * lightning cowboy hat and grants 200 ticks of fire resistance and 100 ticks of Regeneration II.
 */
package net.pelveno.tobacconery.event;

import net.pelveno.tobacconery.item.ModItems;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityStruckByLightningEvent;

@EventBusSubscriber(modid = "tobacconery")
public class LightningHatEvent {
    @SubscribeEvent
    public static void onLightningStrike(EntityStruckByLightningEvent event) {
        if (event.getEntity().level().isClientSide()) return;

        if (event.getEntity() instanceof net.minecraft.world.entity.player.Player player) {
            ItemStack oldHat = player.getItemBySlot(EquipmentSlot.HEAD);


            if (oldHat.is(ModItems.COWBOY_HAT.get())) {
                ItemStack lightningHat = new ItemStack(ModItems.LIGHTNING_COWBOY_HAT.get());
                // Copying all data components from the old stack keeps whatever it carried, such
                // as damage or a custom name, on the new hat.
                lightningHat.applyComponents(oldHat.getComponents());
                player.setItemSlot(EquipmentSlot.HEAD, lightningHat);

                // These effects come only with the strike that converts the hat; a player already
                // wearing the lightning hat gets nothing here.
                player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 200, 0, false, false));
                player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 1, false, false));
            }
        }
    }
}
