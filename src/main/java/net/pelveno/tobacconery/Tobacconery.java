/*
 * Common mod entry point. The constructor attaches each deferred register to the mod event bus so
 * its entries are created when registration runs. It also registers the common config spec and the
 * network payload listener. Renderer registration is added only on the client distribution, which
 * keeps ClientModEvents and its renderer class from being referenced on a dedicated server.
 */
package net.pelveno.tobacconery;

import com.mojang.logging.LogUtils;

import net.pelveno.tobacconery.block.ModBlocks;
import net.pelveno.tobacconery.block.entity.ModBlockEntities;
import net.pelveno.tobacconery.effect.ModEffects;
import net.pelveno.tobacconery.item.ModItems;
import net.pelveno.tobacconery.network.ModNetwork;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(Tobacconery.MOD_ID)
public class Tobacconery {
    public static final String MOD_ID = "tobacconery";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Tobacconery(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModEffects.EFFECTS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        net.pelveno.tobacconery.particle.ModParticles.PARTICLES.register(modEventBus);
        net.pelveno.tobacconery.recipe.ModRecipes.SERIALIZERS.register(modEventBus);
        // One spec, one config file: a common one, as the server reads enablePositiveEffects
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        // ModNetwork.registerPayloads runs when the mod bus fires its payload registration event,
        // so it goes on the mod bus like the registers above.
        modEventBus.addListener(ModNetwork::registerPayloads);

        if (net.neoforged.fml.loading.FMLEnvironment.dist == net.neoforged.api.distmarker.Dist.CLIENT) {
            modEventBus.addListener(ClientModEvents::registerRenderers);
        }

        net.pelveno.tobacconery.item.ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
    }
}
