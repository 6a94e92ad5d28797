/*
 * Server-side player tick handler: every 10 ticks, a player wearing the lightning cowboy hat while
 * riding any horse-type mount gives that mount Speed III (amplifier 2).
 */
package net.pelveno.tobacconery.event;

import net.pelveno.tobacconery.item.ModItems;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "tobacconery")
public class HorseSpeedEvent {
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        net.minecraft.world.entity.player.Player player = event.getEntity();
        // The effect lasts 30 ticks and is renewed every 10 ticks, so it never lapses while the
        // rider keeps the hat on and stays mounted.
        if (player.level().isClientSide() || player.tickCount % 10 != 0) return;

        if (player.getItemBySlot(EquipmentSlot.HEAD).is(ModItems.LIGHTNING_COWBOY_HAT.get())) {
            if (player.getVehicle() instanceof AbstractHorse horse) {
                horse.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 30, 2, false, false, false));
            }
        }
    }
}
