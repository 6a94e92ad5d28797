// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.client.particle;

/**
 * Only two render types here; Minecraft defines more.
 */
public enum ParticleRenderType { PARTICLE_SHEET_OPAQUE, PARTICLE_SHEET_TRANSLUCENT }
