/*
 * Binds the hookah block entity type to HookahBlockRenderer; Tobacconery adds registerRenderers as
 * a mod-bus listener only when running on the client.
 */
package net.pelveno.tobacconery;

import net.pelveno.tobacconery.block.entity.ModBlockEntities;
import net.pelveno.tobacconery.client.render.HookahBlockRenderer;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class ClientModEvents {
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.HOOKAH_BE.get(), HookahBlockRenderer::new);
    }
}
