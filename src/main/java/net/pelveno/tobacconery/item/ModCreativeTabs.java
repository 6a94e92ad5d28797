/*
 * Builds the mod's one creative-mode tab. A deferred register for the creative tab registry holds
 * a single entry, and that entry's builder names the tab, picks an icon and fills the tab with
 * stacks from ModItems and ModBlocks. The icon and the contents are both suppliers, so no item
 * holder is read until the game asks for them, which happens after item registration. The order of
 * the accept calls is the order the stacks appear in the tab. Some stacks have their damage or
 * cigarette count changed before they are added.
 */
package net.pelveno.tobacconery.item;

import net.pelveno.tobacconery.block.ModBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {

    /**
     * Entries in this register are created only once it has been registered on the mod event bus.
     * The namespace string is the same one ModItems uses.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS
            = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "tobacconery");
    /**
     * The tab id becomes tobacconery:tobacconery_tab. The title is a translation key, so the name
     * players see comes from the language files, not from this string.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TOBACCONERY_TAB = CREATIVE_MODE_TABS.register("tobacconery_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("creativetab.tobacconery_tab"))
                    .icon(() -> new ItemStack(ModItems.TOBACCO_LEAF.get()))
                    .displayItems((itemDisplayParameters, output) -> {
                        // Resources
                        output.accept(ModItems.WILD_TOBACCO_ITEM.get());
                        // Calling get() on the holders is fine here because this lambda runs only
                        // when the tab contents are built, after every item has been registered.
                        output.accept(ModItems.TOBACCO_SEEDS.get());
                        output.accept(ModItems.TOBACCO_LEAF.get());
                        output.accept(ModItems.DRIED_TOBACCO_LEAF.get());
                        output.accept(ModItems.CHOPPED_TOBACCO.get());
                        output.accept(ModItems.CRUSHED_COAL.get());

                        // Equipment
                        output.accept(ModItems.FILTER.get());
                        output.accept(ModItems.LIGHTER.get());
                        // accept takes any ItemLike, so the block is turned into the block item
                        // registered for it, which is the BlockItem that ModItems registers as
                        // HOOKAH_BLOCK_ITEM.
                        output.accept(ModBlocks.HOOKAH_BLOCK.get());
                        output.accept(ModItems.HOOKAH_COAL.get());
                        output.accept(ModItems.LIT_HOOKAH_COAL.get());

                        // Pipe
                        output.accept(ModItems.EMPTY_WOODEN_PIPE.get());

                        // Pipe Tobacco
                        output.accept(ModItems.BERRY_TOBACCO_MIXTURE.get());
                        output.accept(ModItems.BLUEBERRY_GOLD_TOBACCO_MIXTURE.get());
                        output.accept(ModItems.GOLDEN_TOBACCO_MIXTURE.get());
                        output.accept(ModItems.MENTHOL_TOBACCO_MIXTURE.get());
                        output.accept(ModItems.REGULAR_TOBACCO_MIXTURE.get());
                        output.accept(ModItems.SILVER_TOBACCO_MIXTURE.get());
                        output.accept(ModItems.STRONG_TOBACCO_MIXTURE.get());
                        output.accept(ModItems.WHITE_GOLD_TOBACCO_MIXTURE.get());

                        // Vape
                        ItemStack emptyVape = new ItemStack(ModItems.VAPE.get());
                        // Damage is set one below the maximum. With the durability of 64 that
                        // ModItems gives VAPE, the tab stack shows damage 63, one point from
                        // breaking, instead of a fresh stack.
                        emptyVape.setDamageValue(emptyVape.getMaxDamage() - 1);
                        output.accept(emptyVape);

                        // Vape Liquid
                        output.accept(ModItems.VAPE_LIQUID_BLUEBERRY.get());
                        output.accept(ModItems.VAPE_LIQUID_CHERRY.get());
                        output.accept(ModItems.VAPE_LIQUID_FIRE.get());
                        output.accept(ModItems.VAPE_LIQUID_FRUIT.get());
                        output.accept(ModItems.VAPE_LIQUID_JUMP.get());
                        output.accept(ModItems.VAPE_LIQUID_REGULAR.get());

                        // Creative cigarette pack
                        ItemStack fullcreativePack = new ItemStack(ModItems.CREATIVE_CIGARETTE_PACK.get());
                        // setCigarettes is a static helper on CigarettePackItem, used here on the
                        // CreativeCigarettePackItem stack to fill it to MAX_CIGARETTES before it
                        // is added.
                        CigarettePackItem.setCigarettes(fullcreativePack, CigarettePackItem.MAX_CIGARETTES);
                        output.accept(fullcreativePack);

                        // Non-complete cigarette packs (empty)
                        for (Item item : new Item[]{
                                ModItems.CIGARETTE_PACK.get(),
                                ModItems.MENTHOL_CIGARETTE_PACK.get(),
                                ModItems.STRONG_CIGARETTE_PACK.get(),
                                ModItems.BLUEBERRY_CIGARETTE_PACK.get(),
                                ModItems.FIRE_CIGARETTE_PACK.get(),
                                ModItems.FRUIT_CIGARETTE_PACK.get(),
                                ModItems.JUMPER_CIGARETTE_PACK.get(),
                                ModItems.SABBATH_CIGARETTE_PACK.get(),
                                ModItems.TURTLE_CIGARETTE_PACK.get(),
                                ModItems.DEATH_CIGARETTE_PACK.get()
                        }) {
                            // Passing the Item adds a one-count stack with default data, so each
                            // of these ten packs appears as it would when freshly made.
                            output.accept(item);
                        }

                        // Generate full (20 cig) versions
                        for (Item item : new Item[]{
                                ModItems.CIGARETTE_PACK.get(),
                                ModItems.MENTHOL_CIGARETTE_PACK.get(),
                                ModItems.STRONG_CIGARETTE_PACK.get(),
                                ModItems.BLUEBERRY_CIGARETTE_PACK.get(),
                                ModItems.FIRE_CIGARETTE_PACK.get(),
                                ModItems.FRUIT_CIGARETTE_PACK.get(),
                                ModItems.JUMPER_CIGARETTE_PACK.get(),
                                ModItems.SABBATH_CIGARETTE_PACK.get(),
                                ModItems.TURTLE_CIGARETTE_PACK.get(),
                                ModItems.DEATH_CIGARETTE_PACK.get()
                        }) {
                            // This loop covers the same ten packs as the loop above. The tab
                            // rejects a second stack with the same item and components, so these
                            // are accepted only if setCigarettes leaves data that differs from the
                            // default stacks added above.
                            ItemStack fullPack = new ItemStack(item);
                            CigarettePackItem.setCigarettes(fullPack, CigarettePackItem.MAX_CIGARETTES);
                            output.accept(fullPack);
                        }

                        // Unlit cigarettes
                        output.accept(ModItems.UNLIT_CIGARETTE.get());
                        // Together with the line above, ten unlit cigarettes match the ten pack
                        // types. No lit variant and no creative unlit cigarette from ModItems is
                        // added to this tab.
                        output.accept(ModItems.UNLIT_MENTHOL_CIGARETTE.get());
                        output.accept(ModItems.UNLIT_STRONG_CIGARETTE.get());
                        output.accept(ModItems.UNLIT_BLUEBERRY_CIGARETTE.get());
                        output.accept(ModItems.UNLIT_FIRE_CIGARETTE.get());
                        output.accept(ModItems.UNLIT_FRUIT_CIGARETTE.get());
                        output.accept(ModItems.UNLIT_JUMPER_CIGARETTE.get());
                        output.accept(ModItems.UNLIT_SABBATH_CIGARETTE.get());
                        output.accept(ModItems.UNLIT_TURTLE_CIGARETTE.get());
                        output.accept(ModItems.UNLIT_DEATH_CIGARETTE.get());

                        // Cowboy hat
                        output.accept(ModItems.COWBOY_HAT.get());
                    }).build());
}
