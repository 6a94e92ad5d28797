// Part of the stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

/**
 * Carries no lightning bolt and cannot be cancelled here, whereas NeoForge's event gives the bolt
 * and can be cancelled.
 */
public class EntityStruckByLightningEvent extends Event {
    private final Entity entity;

    public EntityStruckByLightningEvent(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }
}
