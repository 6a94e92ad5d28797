/*
 * Defines a block whose state holds two values, whether a coal is on it and how many puffs of
 * tobacco are left, and which creates a HookahBlockEntity to keep the mixture's data. Clicking
 * with lit coal sets the coal flag. Clicking with a tobacco mixture copies the mixture into the
 * block entity and sets the count to 15. Each of these consumes one item. A click with an empty
 * main hand instead gives a hose item that records this block's position.
 */
package net.pelveno.tobacconery.block;

import net.pelveno.tobacconery.block.entity.HookahBlockEntity;
import net.pelveno.tobacconery.item.HookahHoseItem;
import net.pelveno.tobacconery.item.ModItems;
import net.pelveno.tobacconery.item.TobaccoMixtureItem;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class HookahBlock extends Block implements EntityBlock {
    public static final BooleanProperty HAS_COAL = BooleanProperty.create("has_coal");
    /**
     * The range 0 to 15 covers the 15 that useItemOn sets on a fill, and setValue throws for a
     * value outside the declared range.
     */
    public static final IntegerProperty TOBACCO = IntegerProperty.create("tobacco", 0, 15); // puffs left

    public HookahBlock(Properties properties) {
        super(properties);
        // Both properties must be added in createBlockStateDefinition before this default can set
        // them, so a newly placed block starts with no coal and no tobacco.
        registerDefaultState(stateDefinition.any().setValue(HAS_COAL, false).setValue(TOBACCO, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(HAS_COAL, TOBACCO);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new HookahBlockEntity(pos, state);
    }

    // Lit coal lights it, a tobacco mixture fills it for 15 puffs
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (stack.is(ModItems.LIT_HOOKAH_COAL.get())) {
            level.setBlockAndUpdate(pos, state.setValue(HAS_COAL, true));
        } else if (stack.getItem() instanceof TobaccoMixtureItem mixture && level.getBlockEntity(pos) instanceof HookahBlockEntity hookah) {
            hookah.setMixtureData(mixture);
            level.setBlockAndUpdate(pos, state.setValue(TOBACCO, 15));
        } else {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // Only the two handled branches reach this point, so a successful click consumes exactly
        // one coal or one mixture, on both client and server.
        stack.shrink(1);
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    // An empty hand takes a hose linked to this hookah
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the main hand is checked, and the new hose takes that empty slot; each such click
        // creates another hose.
        if (!player.getMainHandItem().isEmpty()) return InteractionResult.PASS;
        ItemStack hose = new ItemStack(ModItems.HOOKAH_HOSE.get());
        HookahHoseItem.setHookahPos(hose, pos);
        player.setItemInHand(InteractionHand.MAIN_HAND, hose);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
