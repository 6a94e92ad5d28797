// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override
    public String getDescriptionId() { return block.getDescriptionId(); }

    // Places the block on the face that was clicked
    @Override
    public InteractionResult useOn(UseOnContext context) {
        // Always places beside the clicked face, even on a replaceable block the game would
        // replace, and plays no sound.
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        if (!context.getLevel().getBlockState(pos).canBeReplaced()) return InteractionResult.FAIL;
        context.getLevel().setBlockAndUpdate(pos, block.defaultBlockState());
        context.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(context.getLevel().isClientSide);
    }
}
