// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BaseFireBlock extends Block {
    public BaseFireBlock(Properties properties) { super(properties); }

    /**
     * Always plain fire here; Minecraft gives soul fire on soul blocks.
     */
    public static BlockState getState(Level level, BlockPos pos) { return Blocks.FIRE.defaultBlockState(); }
}
