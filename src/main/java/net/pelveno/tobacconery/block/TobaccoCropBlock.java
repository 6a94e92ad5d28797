/*
 * Tobacco crop that keeps vanilla CropBlock growth and points its seed item at TOBACCO_SEEDS,
 * which CropBlock uses wherever it needs the crop's seed.
 */
package net.pelveno.tobacconery.block;

import net.pelveno.tobacconery.item.ModItems;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class TobaccoCropBlock extends CropBlock {
    /**
     * AGE_7 is the same property CropBlock already declares, so its state definition and maximum
     * age of 7 stay valid without further overrides.
     */
    public static final IntegerProperty AGE = BlockStateProperties.AGE_7;

    public TobaccoCropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected ItemLike getBaseSeedId() {
        return ModItems.TOBACCO_SEEDS.get();
    }

    @Override
    public IntegerProperty getAgeProperty() {
        return AGE;
    }
}
