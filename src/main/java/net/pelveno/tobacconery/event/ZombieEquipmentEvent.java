/*
 * When a zombie, or any subclass of Zombie, finishes spawning, one random float decides whether it
 * gets a tobacco item in its offhand. Below 0.01 it gets a random cigarette pack holding 1 to 4
 * cigarettes. From 0.01 up to 0.07 it gets a random unlit cigarette. Otherwise it gets nothing.
 * Either item has a 15 percent drop chance on death.
 */
package net.pelveno.tobacconery.event;

import java.util.List;
import java.util.Random;

import net.pelveno.tobacconery.item.CigarettePackItem;
import net.pelveno.tobacconery.item.ModItems;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

@EventBusSubscriber(modid = "tobacconery")
public class ZombieEquipmentEvent {

    @SubscribeEvent
    public static void onZombieSpawn(FinalizeSpawnEvent event) {
        if (event.getEntity() instanceof Zombie zombie) {
            // A fresh java.util.Random is made per spawn instead of using the level's random
            // source, so these rolls do not follow the world's random state.
            Random random = new Random();
            float chance = random.nextFloat();

            // The cigarette branch's 0.07 bound includes the 0.01 already taken, so its band is 6
            // percent wide. For example, a roll of 0.005 gives a pack, 0.03 gives a cigarette and
            // 0.5 gives nothing.
            if (chance < 0.01f) {
                // 1% Chance: Modded Cigarette Pack
                List<Item> packs = List.of(
                        ModItems.CIGARETTE_PACK.get(),
                        ModItems.MENTHOL_CIGARETTE_PACK.get(),
                        ModItems.STRONG_CIGARETTE_PACK.get(),
                        ModItems.BLUEBERRY_CIGARETTE_PACK.get(),
                        ModItems.FIRE_CIGARETTE_PACK.get(),
                        ModItems.FRUIT_CIGARETTE_PACK.get(),
                        ModItems.JUMPER_CIGARETTE_PACK.get(),
                        ModItems.SABBATH_CIGARETTE_PACK.get(),
                        ModItems.TURTLE_CIGARETTE_PACK.get(),
                        ModItems.DEATH_CIGARETTE_PACK.get()
                );

                // nextInt(10) yields 0 to 9 uniformly, so each of the ten packs is equally likely.
                Item randomPack = packs.get(random.nextInt(packs.size()));
                ItemStack packStack = new ItemStack(randomPack);

                // nextInt(4) gives 0 to 3; adding one gives a count of 1 to 4, which is passed to
                // CigarettePackItem.setCigarettes for the new stack.
                int randomAmount = random.nextInt(4) + 1;
                CigarettePackItem.setCigarettes(packStack, randomAmount);

                // Setting the offhand replaces anything the zombie held there. The 0.15 drop
                // chance applies to that slot only.
                zombie.setItemSlot(EquipmentSlot.OFFHAND, packStack);
                zombie.setDropChance(EquipmentSlot.OFFHAND, 0.15f);

            } else if (chance < 0.07f) {
                // 6% Chance: Unlit Modded Cigarette
                List<Item> cigs = List.of(
                        ModItems.UNLIT_CIGARETTE.get(),
                        ModItems.UNLIT_MENTHOL_CIGARETTE.get(),
                        ModItems.UNLIT_STRONG_CIGARETTE.get(),
                        ModItems.UNLIT_BLUEBERRY_CIGARETTE.get(),
                        ModItems.UNLIT_FIRE_CIGARETTE.get(),
                        ModItems.UNLIT_FRUIT_CIGARETTE.get(),
                        ModItems.UNLIT_JUMPER_CIGARETTE.get(),
                        ModItems.UNLIT_SABBATH_CIGARETTE.get(),
                        ModItems.UNLIT_TURTLE_CIGARETTE.get(),
                        ModItems.UNLIT_DEATH_CIGARETTE.get()
                );

                // Uniform pick over the ten unlit cigarettes, the same as for packs.
                Item randomCig = cigs.get(random.nextInt(cigs.size()));
                ItemStack cigStack = new ItemStack(randomCig);

                zombie.setItemSlot(EquipmentSlot.OFFHAND, cigStack);
                zombie.setDropChance(EquipmentSlot.OFFHAND, 0.15f);
            }
        }
    }
}
