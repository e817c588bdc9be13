/*
 * Builds the client config spec once, in a static block, with the power score options and the
 * category option nested under an extended_enchantment_tooltips section. The two tooltip handlers
 * read the resulting ConfigValue fields each time they run, and SPEC is registered with the mod
 * container in SparklecoreModConfigs.
 */
package org.cynoza.sparklecore.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ClientConfigConfiguration {

    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.ConfigValue<Boolean> POWER_SCORE_TEXT;
    public static final ModConfigSpec.ConfigValue<Double> POWER_SCORE_DISPLAY_MODE;
    public static final ModConfigSpec.ConfigValue<Boolean> ENCHANTMENT_CATEGORY;

    static {
        // Each push opens a nested section and each pop closes the most recent one, so the pushes
        // and pops must stay balanced before build() is called.
        BUILDER.push("extended_enchantment_tooltips");
        BUILDER.push("power_score");
        POWER_SCORE_TEXT = BUILDER.comment("Enables Power Score Display on enchanted Items (Default Enchanted Books with Enchantments are excluded).").define("power_score_tooltip", true);
        // The mode is stored as a Double and compared with 0, 1 and 2 in the tooltip handler, so a
        // value such as 1.5 matches no mode and shows nothing.
        POWER_SCORE_DISPLAY_MODE = BUILDER.comment("When to show the Power Score on enchanted item tooltips: 0 = only while holding Shift, 1 = always, 2 = only with Advanced Tooltips (F3+H) enabled.").define("power_score_display_mode", 0.0);
        BUILDER.pop();
        BUILDER.push("enchantment_category");
        ENCHANTMENT_CATEGORY = BUILDER.comment("Enables Enchantment Category Display on Enchanted Items and Enchanted Books.").define("enchantment_category_tooltip", true);
        BUILDER.pop();
        BUILDER.pop();
        // build() runs after every define call, so all three value fields are set before SPEC is.
        SPEC = BUILDER.build();
    }
}
