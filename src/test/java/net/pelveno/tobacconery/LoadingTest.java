/*
 * Checks that loading the mod fills every registry it uses and sets up its client parts, by asking
 * the game's registries and client hooks once the shared game setup has run. The block and item
 * counts are exact, so adding or removing one of the mod's blocks or items means updating those
 * numbers here.
 */
package net.pelveno.tobacconery;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.extensions.common.IClientMobEffectExtensions;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.pelveno.tobacconery.block.entity.ModBlockEntities;
import net.pelveno.tobacconery.effect.ModEffects;
import net.pelveno.tobacconery.item.ModItems;
import net.pelveno.tobacconery.particle.ModParticles;

class LoadingTest extends GameTest {
    /**
     * Builds ids in the mod's namespace, so each lookup below names only the path.
     */
    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("tobacconery", path);
    }

    @Test
    void loadingRegistersEveryPartOfTheMod() {
        // Only entries whose namespace is the mod's are counted, so vanilla blocks and items never
        // change the totals of 3 and 65.
        assertEquals(3, BuiltInRegistries.BLOCK.keySet().stream().filter(key -> key.namespace().equals("tobacconery")).count());
        assertEquals(65, BuiltInRegistries.ITEM.keySet().stream().filter(key -> key.namespace().equals("tobacconery")).count());
        assertNotNull(BuiltInRegistries.ITEM.get(id("hookah_block")));
        assertNotNull(BuiltInRegistries.MOB_EFFECT.get(id("intoxication")));
        assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id("hookah_be")));
        assertNotNull(BuiltInRegistries.PARTICLE_TYPE.get(id("vape_smoke")));
        assertNotNull(BuiltInRegistries.RECIPE_SERIALIZER.get(id("pack_insert")));
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.get(id("tobacconery_tab")));
        // The mod must register exactly one config and a payload sent to the server for spawning a
        // cigarette.
        assertEquals(1, mc.mod.getConfigs().size());
        assertTrue(PayloadRegistrar.TO_SERVER.containsKey(id("spawn_cigarette")));

        // The client's parts
        assertNotNull(BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context()).get(ModBlockEntities.HOOKAH_BE.get()));
        // A non-null particle at the origin with zero speed shows a provider is registered for the
        // vape smoke type.
        assertNotNull(mc.particleEngine.createParticle(ModParticles.VAPE_SMOKE.get(), 0, 0, 0, 0, 0, 0));
        // An effect with no client extensions of its own gets DEFAULT back, so a different object
        // means the mod registered one for intoxication.
        assertNotSame(IClientMobEffectExtensions.DEFAULT, IClientMobEffectExtensions.of(ModEffects.INTOXICATION.get()));
        assertNotNull(ItemProperties.getProperty(new ItemStack(ModItems.DEATH_CIGARETTE_PACK.get()), id("fill_level")));
        assertTrue(mc.mod.getCustomExtension(IConfigScreenFactory.class).isPresent());
    }
}
