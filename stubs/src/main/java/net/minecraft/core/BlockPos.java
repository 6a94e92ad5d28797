// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos offset(int x, int y, int z) { return new BlockPos(getX + x, getY + y, getZ + z); }

    public BlockPos relative(Direction direction) { return offset(direction.stepX, direction.stepY, direction.stepZ); }

    public BlockPos below() { return relative(Direction.DOWN); }

    public BlockPos above() { return relative(Direction.UP); }
}
