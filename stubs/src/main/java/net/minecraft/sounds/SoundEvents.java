// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * Plain records that no registry holds; the game registers each sound event.
     */
    public static final SoundEvent BUNDLE_INSERT = new SoundEvent(ResourceLocation.withDefaultNamespace("item.bundle.insert"));
    public static final SoundEvent FLINTANDSTEEL_USE = new SoundEvent(ResourceLocation.withDefaultNamespace("item.flintandsteel.use"));
    public static final SoundEvent FIRE_EXTINGUISH = new SoundEvent(ResourceLocation.withDefaultNamespace("block.fire.extinguish"));
    public static final SoundEvent BUBBLE_COLUMN_UPWARDS_AMBIENT = new SoundEvent(ResourceLocation.withDefaultNamespace("block.bubble_column.upwards_ambient"));
    public static final SoundEvent BOTTLE_FILL = new SoundEvent(ResourceLocation.withDefaultNamespace("item.bottle.fill"));
    public static final SoundEvent BUCKET_EMPTY = new SoundEvent(ResourceLocation.withDefaultNamespace("item.bucket.empty"));
}
