// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// A stack lying in the world: it ages each tick and lets its item act
public class ItemEntity extends Entity {
    private final ItemStack item;
    private int age;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() { return item; }

    public int getAge() { return age; }

    @Override
    public void tick() {
        super.tick();
        age++;
        // The return value is ignored here; in NeoForge, true ends the tick.
        item.onEntityItemUpdate(this);
    }
}
