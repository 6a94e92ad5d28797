/*
 * Client-only entry point that wires client hooks onto the mod bus and the game bus. The
 * constructor registers a config screen and listeners for particle providers, client setup and mob
 * effect rendering. It also adds a game-bus listener that swaps the title screen for a disclaimer
 * screen while HAS_SEEN_DISCLAIMER is false. Client setup gives each cigarette pack a fill_level
 * item property that models can read to show how full a pack is. The effect extension draws the
 * intoxication effect's inventory text, with the duration line in red.
 */
package net.pelveno.tobacconery;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = Tobacconery.MOD_ID, dist = Dist.CLIENT) // Mark as client mod
public class ExampleModClient {
    public ExampleModClient(net.neoforged.fml.ModContainer container, IEventBus modEventBus) {
        // Register Config Screen
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);

        modEventBus.addListener(this::registerParticleProviders);
        modEventBus.addListener(this::onClientSetup);
        modEventBus.addListener(this::registerClientExtensions);
        // Screen opening is a game event, not a mod lifecycle event, so this static listener goes
        // on NeoForge.EVENT_BUS rather than the mod bus.
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.addListener(ExampleModClient::onScreenOpen);
    }

    public static void onScreenOpen(net.neoforged.neoforge.client.event.ScreenEvent.Opening event) {
        // Runs on every screen opening, but replaces only the title screen and only while the flag
        // is false. Once the flag is true, the normal title screen shows; the replaced screen is
        // passed to the DisclaimerScreen constructor.
        if (event.getScreen() instanceof net.minecraft.client.gui.screens.TitleScreen
                && !Config.HAS_SEEN_DISCLAIMER.get()) {
            event.setNewScreen(new net.pelveno.tobacconery.client.gui.DisclaimerScreen(event.getScreen()));
        }
    }

    private void registerParticleProviders(net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(net.pelveno.tobacconery.particle.ModParticles.VAPE_SMOKE.get(),
                net.pelveno.tobacconery.particle.VapeSmokeParticle.Provider::new);
    }

    private void registerClientExtensions(
            net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent event) {
        // The extension is registered for INTOXICATION alone, so other effects keep their usual
        // inventory text.
        event.registerMobEffect(new net.neoforged.neoforge.client.extensions.common.IClientMobEffectExtensions() {
            @Override
            public boolean renderInventoryText(net.minecraft.world.effect.MobEffectInstance instance,
                    net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen<?> screen,
                    net.minecraft.client.gui.GuiGraphics guiGraphics, int x, int y, int blitOffset) {
                net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();

                // Title in white
                net.minecraft.network.chat.Component name = net.pelveno.tobacconery.effect.ModEffects.INTOXICATION.get()
                        .getDisplayName();
                // Both lines start 28 pixels right of the given x, with the name at y+6 and the
                // duration 10 pixels lower at y+16.
                guiGraphics.drawString(mc.font, name, x + 28, y + 6, 0xFFFFFF);

                // Duration with RED tint
                if (instance.isInfiniteDuration()) {
                    net.minecraft.network.chat.MutableComponent duration = net.minecraft.network.chat.Component
                            .translatable("effect.duration.infinite");
                    guiGraphics.drawString(mc.font, duration, x + 28, y + 16, 0xFF5555);
                } else {
                    // With a tick rate of 20 and a multiplier of 1.0, the remaining ticks become
                    // minutes:seconds text unscaled; for example, 1200 ticks shows as 1:00.
                    net.minecraft.network.chat.Component duration = net.minecraft.world.effect.MobEffectUtil
                            .formatDuration(instance, 1.0f, 20.0f);
                    guiGraphics.drawString(mc.font, duration, x + 28, y + 16, 0xFF5555);
                }

                // Returning true signals that the text was drawn here, so the default inventory
                // text is not drawn on top of it.
                return true;
            }
        }, net.pelveno.tobacconery.effect.ModEffects.INTOXICATION.get());
    }

    private void onClientSetup(net.neoforged.fml.event.lifecycle.FMLClientSetupEvent event) {
        // enqueueWork defers the block to the main thread instead of running it inside the
        // parallel client setup dispatch.
        event.enqueueWork(() -> {
            net.minecraft.world.item.Item[] allPacks = {
                    net.pelveno.tobacconery.item.ModItems.CIGARETTE_PACK.get(),
                    net.pelveno.tobacconery.item.ModItems.MENTHOL_CIGARETTE_PACK.get(),
                    net.pelveno.tobacconery.item.ModItems.STRONG_CIGARETTE_PACK.get(),
                    net.pelveno.tobacconery.item.ModItems.BLUEBERRY_CIGARETTE_PACK.get(),
                    net.pelveno.tobacconery.item.ModItems.FIRE_CIGARETTE_PACK.get(),
                    net.pelveno.tobacconery.item.ModItems.FRUIT_CIGARETTE_PACK.get(),
                    net.pelveno.tobacconery.item.ModItems.JUMPER_CIGARETTE_PACK.get(),
                    net.pelveno.tobacconery.item.ModItems.SABBATH_CIGARETTE_PACK.get(),
                    net.pelveno.tobacconery.item.ModItems.TURTLE_CIGARETTE_PACK.get(),
                    net.pelveno.tobacconery.item.ModItems.CREATIVE_CIGARETTE_PACK.get(),
                    net.pelveno.tobacconery.item.ModItems.DEATH_CIGARETTE_PACK.get()
            };

            // Each of the eleven packs gets the same fill_level id and function; a pack left out
            // of this array has no fill_level value for its model to read.
            for (net.minecraft.world.item.Item pack : allPacks) {
                net.minecraft.client.renderer.item.ItemProperties.register(
                        pack,
                        net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(Tobacconery.MOD_ID, "fill_level"),
                        (stack, level, entity, seed) -> {
                            // Casting the divisor to float keeps the fraction; for example, if
                            // MAX_CIGARETTES were 20, a pack holding 10 gives 0.5, while integer
                            // division would give 0 for any pack that is not full.
                            return net.pelveno.tobacconery.item.CigarettePackItem.getCigarettes(stack)
                                    / (float) net.pelveno.tobacconery.item.CigarettePackItem.MAX_CIGARETTES;
                        });
            }
        });
    }
}
