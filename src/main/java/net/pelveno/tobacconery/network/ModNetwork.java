/*
 * Registers one client-to-server payload and handles it by giving the sending player a lit
 * cigarette picked by index. The handler defers its work to the server main thread and checks that
 * the player holds the creative cigarette pack. It then maps indexes 0 to 10 onto the lit
 * cigarette items and adds the chosen stack to the inventory. Any other index, or a player without
 * the pack, gets nothing.
 */
package net.pelveno.tobacconery.network;

import net.pelveno.tobacconery.item.ModItems;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ModNetwork {
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("tobacconery");
        
        // playToServer accepts this payload only in the client-to-server direction, decoding it
        // with CODEC before the handler runs.
        registrar.playToServer(
                SpawnCigarettePayload.TYPE,
                SpawnCigarettePayload.CODEC,
                ModNetwork::handleSpawnCigarette
        );
    }

    private static void handleSpawnCigarette(final SpawnCigarettePayload payload, final IPayloadContext context) {
        // Run on the server main thread
        context.enqueueWork(() -> {
            Player player = context.player();
            // Only a player holding the creative pack may take its cigarettes
            if (!player.isHolding(ModItems.CREATIVE_CIGARETTE_PACK.get())) return;
            
            ItemStack stackToGive = ItemStack.EMPTY;
            
            // Any index outside 0 to 10, negatives included, matches no case and leaves the stack
            // empty, so the check below gives nothing.
            switch (payload.cigaretteIndex()) {
                case 0 -> stackToGive = new ItemStack(ModItems.LIT_CREATIVE_CIGARETTE.get());
                case 1 -> stackToGive = new ItemStack(ModItems.LIT_CIGARETTE.get());
                case 2 -> stackToGive = new ItemStack(ModItems.LIT_MENTHOL_CIGARETTE.get());
                case 3 -> stackToGive = new ItemStack(ModItems.LIT_STRONG_CIGARETTE.get());
                case 4 -> stackToGive = new ItemStack(ModItems.LIT_BLUEBERRY_CIGARETTE.get());
                case 5 -> stackToGive = new ItemStack(ModItems.LIT_FIRE_CIGARETTE.get());
                case 6 -> stackToGive = new ItemStack(ModItems.LIT_FRUIT_CIGARETTE.get());
                case 7 -> stackToGive = new ItemStack(ModItems.LIT_JUMPER_CIGARETTE.get());
                case 8 -> stackToGive = new ItemStack(ModItems.LIT_SABBATH_CIGARETTE.get());
                case 9 -> stackToGive = new ItemStack(ModItems.LIT_TURTLE_CIGARETTE.get());
                case 10 -> stackToGive = new ItemStack(ModItems.LIT_DEATH_CIGARETTE.get());
            }
            
            if (!stackToGive.isEmpty()) {
                player.addItem(stackToGive);
            }
        });
    }
}
