// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_7;

    public CropBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(getAgeProperty(), 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(getAgeProperty()); }

    protected IntegerProperty getAgeProperty() { return AGE; }

    public int getMaxAge() { return 7; }

    /**
     * Minecraft gives wheat seeds; here air, so getCloneItemStack yields an empty stack.
     */
    protected ItemLike getBaseSeedId() { return Items.AIR; }

    // Grows one age a random tick, up to the last
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Minecraft also needs enough light and a chance roll before growing.
        int age = state.getValue(getAgeProperty());
        if (age < getMaxAge()) level.setBlock(pos, state.setValue(getAgeProperty(), age + 1), 2);
    }

    @Override
    public ItemStack getCloneItemStack(Level level, BlockPos pos, BlockState state) { return new ItemStack(getBaseSeedId()); }
}
