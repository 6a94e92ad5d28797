/*
 * Builds the mod's config spec once, in a static initializer, with two boolean flags that both
 * default to false. Callers read the flags with get(), as ExampleModClient does for the disclaimer
 * flag.
 */
package net.pelveno.tobacconery;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.BooleanValue HAS_SEEN_DISCLAIMER;
    public static final ModConfigSpec.BooleanValue ENABLE_POSITIVE_EFFECTS;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // push and pop must pair so both keys land in the general section, and build() has to come
        // after pop().
        builder.push("general");
        HAS_SEEN_DISCLAIMER = builder
                .comment("Has the user accepted the disclaimer?")
                .translation("config.tobacconery.has_seen_disclaimer")
                .define("hasSeenDisclaimer", false);

        ENABLE_POSITIVE_EFFECTS = builder
                .comment("Should tobacco products give positive potion effects?")
                .translation("config.tobacconery.enable_positive_effects")
                .define("enablePositiveEffects", false);
        builder.pop();

        SPEC = builder.build();
    }
}
