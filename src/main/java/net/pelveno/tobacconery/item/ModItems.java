/*
 * Declares the mod's items as lazily built entries in one deferred item register for the
 * tobacconery namespace. Each field is a holder whose supplier runs when the item registry is
 * filled. Entries link through holders: each unlit cigarette keeps its lit counterpart's holder,
 * each standard pack keeps the unlit and lit holders of one variant, and the filled pipe keeps the
 * empty pipe's holder. Block items read ModBlocks inside their suppliers, and ModCreativeTabs
 * reads these holders when it builds its tab, so ITEMS must be on the mod event bus before any
 * get() call.
 */
package net.pelveno.tobacconery.item;

import net.pelveno.tobacconery.block.ModBlocks;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    /**
     * createItems returns the item form of the register, which adds registerSimpleItem and hands
     * back DeferredItem holders. Nothing is created until this register is attached to the mod
     * event bus.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("tobacconery");

    // Hats / Cosmetics
    public static final DeferredItem<Item> COWBOY_HAT = ITEMS.register("cowboy_hat",
            () -> new CowboyHatItem(new Item.Properties().durability(100)));

    /**
     * durability(100) sets a maximum damage of 100 and also limits the stack to one, the same as
     * the cowboy hat above. This hat is not listed in the creative tab.
     */
    public static final DeferredItem<Item> LIGHTNING_COWBOY_HAT = ITEMS.register("lightning_cowboy_hat",
            () -> new LightningHatItem(new Item.Properties().durability(100)));

    // Obtainables
    public static final DeferredItem<Item> WILD_TOBACCO_ITEM =
            ITEMS.register("wild_tobacco_item", () -> new BlockItem(ModBlocks.WILD_TOBACCO.get(), new Item.Properties())
            );

    /**
     * ItemNameBlockItem places TOBACCO_CROP but takes its name from its own registry entry, not
     * from the block. Calling get() on the block inside the supplier works because blocks are
     * registered before items.
     */
    public static final DeferredItem<Item> TOBACCO_SEEDS =
            ITEMS.register("tobacco_seeds", () -> new ItemNameBlockItem(ModBlocks.TOBACCO_CROP.get(), new Item.Properties())
            );

    /**
     * registerSimpleItem builds a plain Item from the given properties, so these leaves keep the
     * default stack size of 64 and have no behaviour of their own.
     */
    public static final DeferredItem<Item> TOBACCO_LEAF = ITEMS.registerSimpleItem("tobacco_leaf", new Item.Properties());

    public static final DeferredItem<Item> DRIED_TOBACCO_LEAF = ITEMS.registerSimpleItem("dried_tobacco_leaf", new Item.Properties());

    public static final DeferredItem<Item> CHOPPED_TOBACCO = ITEMS.registerSimpleItem("chopped_tobacco", new Item.Properties());

    /**
     * stacksTo(64) matches the default, so these three coal entries behave like the simple items
     * above. These plain Items do not change hookah coal into lit hookah coal themselves.
     */
    public static final DeferredItem<Item> CRUSHED_COAL = ITEMS.register("crushed_coal", () -> new Item(new Item.Properties().stacksTo(64)));

    public static final DeferredItem<Item> HOOKAH_COAL = ITEMS.register("hookah_coal", () -> new Item(new Item.Properties().stacksTo(64)));
    public static final DeferredItem<Item> LIT_HOOKAH_COAL = ITEMS.register("lit_hookah_coal", () -> new Item(new Item.Properties().stacksTo(64)));

    // Equipment
    public static final DeferredItem<Item> FILTER = ITEMS.registerSimpleItem("cigarette_filter", new Item.Properties());

    /**
     * A durability of 64 gives the lighter 64 damage points and a stack size of one.
     */
    public static final DeferredItem<Item> LIGHTER = ITEMS.register("lighter", () -> new LighterItem(new Item.Properties().durability(64)));

    // default cigarettes
    public static final DeferredItem<Item> LIT_CIGARETTE =
            ITEMS.register("lit_cigarette", () -> new LitCigaretteItem(new Item.Properties().durability(10), MobEffects.DIG_SPEED, 300, 0, 1, false)
            );

    /**
     * The unlit item receives the lit item's holder, not the item, so the lit item need not exist
     * when this one is constructed. The lit entry is declared first because a simple-name
     * reference to a later static field would not compile, even inside the lambda. Unlit
     * cigarettes stack to five.
     */
    public static final DeferredItem<Item> UNLIT_CIGARETTE =
            ITEMS.register("unlit_cigarette", () -> new UnlitCigaretteItem(new Item.Properties().stacksTo(5), LIT_CIGARETTE));

    // cigarettes with variations
    public static final DeferredItem<Item> LIT_MENTHOL_CIGARETTE =
            ITEMS.register("lit_menthol_cigarette", () -> new LitCigaretteItem(new Item.Properties().durability(8), MobEffects.WATER_BREATHING, 100, 0, 1, false)
            );

    public static final DeferredItem<Item> UNLIT_MENTHOL_CIGARETTE =
            ITEMS.register("unlit_menthol_cigarette", () -> new UnlitCigaretteItem(new Item.Properties().stacksTo(5), LIT_MENTHOL_CIGARETTE));


    /**
     * The lit variants differ in durability: 10, 8, 15, 5, 12, 8, 9, 18, 20, 4 and 20, in
     * declaration order starting from the default cigarette. They also differ in the effect and
     * numbers passed to LitCigaretteItem.
     */
    public static final DeferredItem<Item> LIT_STRONG_CIGARETTE =
            ITEMS.register("lit_strong_cigarette", () -> new LitCigaretteItem(new Item.Properties().durability(15), MobEffects.DAMAGE_BOOST, 150, 0, 2, false)
            );

    public static final DeferredItem<Item> UNLIT_STRONG_CIGARETTE =
            ITEMS.register("unlit_strong_cigarette", () -> new UnlitCigaretteItem(new Item.Properties().stacksTo(5), LIT_STRONG_CIGARETTE));

    public static final DeferredItem<Item> LIT_BLUEBERRY_CIGARETTE =
            ITEMS.register("lit_blueberry_cigarette", () -> new LitCigaretteItem(new Item.Properties().durability(5), MobEffects.MOVEMENT_SPEED, 150, 0, 1, false)
            );

    public static final DeferredItem<Item> UNLIT_BLUEBERRY_CIGARETTE =
            ITEMS.register("unlit_blueberry_cigarette", () -> new UnlitCigaretteItem(new Item.Properties().stacksTo(5), LIT_BLUEBERRY_CIGARETTE));

    public static final DeferredItem<Item> LIT_FIRE_CIGARETTE =
            ITEMS.register("lit_fire_cigarette", () -> new LitCigaretteItem(new Item.Properties().durability(12), MobEffects.FIRE_RESISTANCE, 150, 0, 2, false)
            );

    public static final DeferredItem<Item> UNLIT_FIRE_CIGARETTE =
            ITEMS.register("unlit_fire_cigarette", () -> new UnlitCigaretteItem(new Item.Properties().stacksTo(5), LIT_FIRE_CIGARETTE));

    public static final DeferredItem<Item> LIT_FRUIT_CIGARETTE =
            ITEMS.register("lit_fruit_cigarette", () -> new LitCigaretteItem(new Item.Properties().durability(8), MobEffects.REGENERATION, 150, 0, 2, false)
            );

    public static final DeferredItem<Item> UNLIT_FRUIT_CIGARETTE =
            ITEMS.register("unlit_fruit_cigarette", () -> new UnlitCigaretteItem(new Item.Properties().stacksTo(5), LIT_FRUIT_CIGARETTE));

    public static final DeferredItem<Item> LIT_JUMPER_CIGARETTE =
            ITEMS.register("lit_jumper_cigarette", () -> new LitCigaretteItem(new Item.Properties().durability(9), MobEffects.JUMP, 150, 0, 1, false)
            );

    public static final DeferredItem<Item> UNLIT_JUMPER_CIGARETTE =
            ITEMS.register("unlit_jumper_cigarette", () -> new UnlitCigaretteItem(new Item.Properties().stacksTo(5), LIT_JUMPER_CIGARETTE));

    /**
     * This uses the same DAMAGE_BOOST effect and 150 as the strong cigarette. It passes 1 instead
     * of 0 as the fourth constructor argument and has durability 18 instead of 15.
     */
    public static final DeferredItem<Item> LIT_SABBATH_CIGARETTE =
            ITEMS.register("lit_sabbath_cigarette", () -> new LitCigaretteItem(new Item.Properties().durability(18), MobEffects.DAMAGE_BOOST, 150, 1, 2, false)
            );

    public static final DeferredItem<Item> UNLIT_SABBATH_CIGARETTE =
            ITEMS.register("unlit_sabbath_cigarette", () -> new UnlitCigaretteItem(new Item.Properties().stacksTo(5), LIT_SABBATH_CIGARETTE));

    public static final DeferredItem<Item> LIT_TURTLE_CIGARETTE =
            ITEMS.register("lit_turtle_cigarette", () -> new LitCigaretteItem(new Item.Properties().durability(20), MobEffects.DAMAGE_RESISTANCE, 150, 0, 2, false)
            );

    public static final DeferredItem<Item> UNLIT_TURTLE_CIGARETTE =
            ITEMS.register("unlit_turtle_cigarette", () -> new UnlitCigaretteItem(new Item.Properties().stacksTo(5), LIT_TURTLE_CIGARETTE));

    public static final DeferredItem<Item> LIT_DEATH_CIGARETTE =
            ITEMS.register("lit_death_cigarette", () -> new LitCigaretteItem(new Item.Properties().durability(4), MobEffects.ABSORPTION, 450, 1, 666, false)
            );

    public static final DeferredItem<Item> UNLIT_DEATH_CIGARETTE =
            ITEMS.register("unlit_death_cigarette", () -> new UnlitCigaretteItem(new Item.Properties().stacksTo(5), LIT_DEATH_CIGARETTE));

    /**
     * This is the only cigarette entry whose last argument is true and whose fifth argument is 0.
     * Its unlit form below is not listed in the creative tab, and no pack refers to either holder.
     */
    public static final DeferredItem<Item> LIT_CREATIVE_CIGARETTE =
            ITEMS.register("lit_creative_cigarette", () -> new LitCigaretteItem(new Item.Properties().durability(20), MobEffects.DAMAGE_RESISTANCE, 150, 0, 0, true)
            );

    public static final DeferredItem<Item> UNLIT_CREATIVE_CIGARETTE =
            ITEMS.register("unlit_creative_cigarette", () -> new UnlitCigaretteItem(new Item.Properties().stacksTo(5), LIT_CREATIVE_CIGARETTE));


    // Cigarette packs
    public static final DeferredItem<Item> INCOMPLETE_CIGARETTE_PACK = ITEMS.registerSimpleItem("incomplete_cigarette_pack", new Item.Properties().stacksTo(1));
    /**
     * Each of the ten standard packs is built from the unlit and lit holders of the same variant
     * and stacks to one. The holders are written as ModItems.X, a qualified reference that the
     * compiler accepts whatever the declaration order.
     */
    public static final DeferredItem<Item> CIGARETTE_PACK =
            ITEMS.register("cigarette_pack", () -> new CigarettePackItem(new Item.Properties().stacksTo(1), ModItems.UNLIT_CIGARETTE, ModItems.LIT_CIGARETTE));

    public static final DeferredItem<Item> MENTHOL_CIGARETTE_PACK =
            ITEMS.register("menthol_cigarette_pack", () -> new CigarettePackItem(new Item.Properties().stacksTo(1), ModItems.UNLIT_MENTHOL_CIGARETTE, ModItems.LIT_MENTHOL_CIGARETTE));

    public static final DeferredItem<Item> STRONG_CIGARETTE_PACK =
            ITEMS.register("strong_cigarette_pack", () -> new CigarettePackItem(new Item.Properties().stacksTo(1), ModItems.UNLIT_STRONG_CIGARETTE, ModItems.LIT_STRONG_CIGARETTE));

    public static final DeferredItem<Item> BLUEBERRY_CIGARETTE_PACK =
            ITEMS.register("blueberry_cigarette_pack", () -> new CigarettePackItem(new Item.Properties().stacksTo(1), ModItems.UNLIT_BLUEBERRY_CIGARETTE, ModItems.LIT_BLUEBERRY_CIGARETTE));

    public static final DeferredItem<Item> FIRE_CIGARETTE_PACK =
            ITEMS.register("fire_cigarette_pack", () -> new CigarettePackItem(new Item.Properties().stacksTo(1), ModItems.UNLIT_FIRE_CIGARETTE, ModItems.LIT_FIRE_CIGARETTE));

    public static final DeferredItem<Item> FRUIT_CIGARETTE_PACK =
            ITEMS.register("fruit_cigarette_pack", () -> new CigarettePackItem(new Item.Properties().stacksTo(1), ModItems.UNLIT_FRUIT_CIGARETTE, ModItems.LIT_FRUIT_CIGARETTE));

    public static final DeferredItem<Item> JUMPER_CIGARETTE_PACK =
            ITEMS.register("jumper_cigarette_pack", () -> new CigarettePackItem(new Item.Properties().stacksTo(1), ModItems.UNLIT_JUMPER_CIGARETTE, ModItems.LIT_JUMPER_CIGARETTE));

    public static final DeferredItem<Item> SABBATH_CIGARETTE_PACK =
            ITEMS.register("sabbath_cigarette_pack", () -> new CigarettePackItem(new Item.Properties().stacksTo(1), ModItems.UNLIT_SABBATH_CIGARETTE, ModItems.LIT_SABBATH_CIGARETTE));

    public static final DeferredItem<Item> TURTLE_CIGARETTE_PACK =
            ITEMS.register("turtle_cigarette_pack", () -> new CigarettePackItem(new Item.Properties().stacksTo(1), ModItems.UNLIT_TURTLE_CIGARETTE, ModItems.LIT_TURTLE_CIGARETTE));

    /**
     * Each pack type here is listed twice in ModCreativeTabs, once as a plain stack and once
     * filled to MAX_CIGARETTES. The incomplete pack above is a simple item and is not listed
     * there.
     */
    public static final DeferredItem<Item> DEATH_CIGARETTE_PACK =
            ITEMS.register("death_cigarette_pack", () -> new CigarettePackItem(new Item.Properties().stacksTo(1), ModItems.UNLIT_DEATH_CIGARETTE, ModItems.LIT_DEATH_CIGARETTE));

    // Creative cigarette pack
    public static final DeferredItem<Item> CREATIVE_CIGARETTE_PACK =
            ITEMS.register("creative_cigarette_pack", () -> new CreativeCigarettePackItem(new Item.Properties().stacksTo(1)));

    // Pipes
    public static final DeferredItem<Item> EMPTY_WOODEN_PIPE = ITEMS.register("empty_wooden_pipe", () -> new EmptyPipeItem(new Item.Properties().stacksTo(1)));
    /**
     * durability(15) already limits the stack to one, so stacksTo(1) does not change it. The
     * filled pipe keeps the empty pipe's holder, and this regular filling is the only filled pipe
     * entry.
     */
    public static final DeferredItem<Item> FILLED_WOODEN_PIPE_REGULAR = ITEMS.register("filled_wooden_pipe_regular",
            () -> new FilledPipeItem(new Item.Properties().stacksTo(1).durability(15), ModItems.EMPTY_WOODEN_PIPE)
    );

    // Pipe tobacco mixtures
    public static final DeferredItem<Item> REGULAR_TOBACCO_MIXTURE =
            ITEMS.register("regular_tobacco_mixture", () -> new TobaccoMixtureItem(new Item.Properties().stacksTo(16), MobEffects.DIG_SPEED, 200, 1, 1)
            );

    /**
     * Tobacco mixtures stack to sixteen. Each passes an effect from MobEffects and three numbers
     * to TobaccoMixtureItem.
     */
    public static final DeferredItem<Item> BERRY_TOBACCO_MIXTURE =
            ITEMS.register("berry_tobacco_mixture", () -> new TobaccoMixtureItem(new Item.Properties().stacksTo(16), MobEffects.REGENERATION, 100, 1, 2)
            );

    public static final DeferredItem<Item> BLUEBERRY_GOLD_TOBACCO_MIXTURE =
            ITEMS.register("blueberry_gold_tobacco_mixture", () -> new TobaccoMixtureItem(new Item.Properties().stacksTo(16), MobEffects.HEAL, 20, 1, 3)
            );

    public static final DeferredItem<Item> GOLDEN_TOBACCO_MIXTURE =
            ITEMS.register("golden_tobacco_mixture", () -> new TobaccoMixtureItem(new Item.Properties().stacksTo(16), MobEffects.DAMAGE_BOOST, 250, 1, 1)
            );

    public static final DeferredItem<Item> MENTHOL_TOBACCO_MIXTURE =
            ITEMS.register("menthol_tobacco_mixture", () -> new TobaccoMixtureItem(new Item.Properties().stacksTo(16), MobEffects.JUMP, 300, 0, 1)
            );

    public static final DeferredItem<Item> SILVER_TOBACCO_MIXTURE =
            ITEMS.register("silver_tobacco_mixture", () -> new TobaccoMixtureItem(new Item.Properties().stacksTo(16), MobEffects.SLOW_FALLING, 400, 0, 1)
            );

    /**
     * This shares DAMAGE_BOOST and 250 with the golden mixture and differs from it only in the
     * second-to-last number, which is 0 here instead of 1.
     */
    public static final DeferredItem<Item> STRONG_TOBACCO_MIXTURE =
            ITEMS.register("strong_tobacco_mixture", () -> new TobaccoMixtureItem(new Item.Properties().stacksTo(16), MobEffects.DAMAGE_BOOST, 250, 0, 1)
            );

    public static final DeferredItem<Item> WHITE_GOLD_TOBACCO_MIXTURE =
            ITEMS.register("white_gold_tobacco_mixture", () -> new TobaccoMixtureItem(new Item.Properties().stacksTo(16), MobEffects.FIRE_RESISTANCE, 300, 0, 1)
            );

    // E-cig
    public static final DeferredItem<Item> VAPE_LIQUID_REGULAR =
            ITEMS.register("vape_liquid_regular", () -> new VapeLiquidItem(new Item.Properties().stacksTo(1).durability(4), MobEffects.DIG_SPEED, 200, 1, 1)
            );

    /**
     * Every vape liquid stacks to one with durability 4. They differ only in the effect and
     * numbers passed to VapeLiquidItem.
     */
    public static final DeferredItem<Item> VAPE_LIQUID_BLUEBERRY =
            ITEMS.register("vape_liquid_blueberry", () -> new VapeLiquidItem(new Item.Properties().stacksTo(1).durability(4), MobEffects.WATER_BREATHING, 200, 1, 1)
            );

    public static final DeferredItem<Item> VAPE_LIQUID_CHERRY =
            ITEMS.register("vape_liquid_cherry", () -> new VapeLiquidItem(new Item.Properties().stacksTo(1).durability(4), MobEffects.REGENERATION, 200, 1, 2)
            );

    public static final DeferredItem<Item> VAPE_LIQUID_FIRE =
            ITEMS.register("vape_liquid_fire", () -> new VapeLiquidItem(new Item.Properties().stacksTo(1).durability(4), MobEffects.FIRE_RESISTANCE, 200, 0, 2)
            );

    public static final DeferredItem<Item> VAPE_LIQUID_FRUIT =
            ITEMS.register("vape_liquid_fruit", () -> new VapeLiquidItem(new Item.Properties().stacksTo(1).durability(4), MobEffects.HEALTH_BOOST, 100, 1, 3)
            );

    public static final DeferredItem<Item> VAPE_LIQUID_JUMP =
            ITEMS.register("vape_liquid_jump", () -> new VapeLiquidItem(new Item.Properties().stacksTo(1).durability(4), MobEffects.JUMP, 200, 0, 1)
            );

    /**
     * The vape has 64 damage points. ModCreativeTabs shows it at damage 63 instead of as a new
     * stack.
     */
    public static final DeferredItem<Item> VAPE =
            ITEMS.register("vape", () -> new VapeItem(new Item.Properties().stacksTo(1).durability(64))
            );

    // Hookah
    public static final DeferredItem<Item> HOOKAH_HOSE =
            ITEMS.register("hookah_hose", () -> new HookahHoseItem(new Item.Properties().stacksTo(1))
            );

    /**
     * The registry path is hookah_block, without the _item suffix that wild_tobacco_item keeps
     * above. ModCreativeTabs adds the hookah through ModBlocks.HOOKAH_BLOCK, which resolves to
     * this BlockItem.
     */
    public static final DeferredItem<Item> HOOKAH_BLOCK_ITEM =
            ITEMS.register("hookah_block", () -> new BlockItem(ModBlocks.HOOKAH_BLOCK.get(), new Item.Properties())
            );
}
