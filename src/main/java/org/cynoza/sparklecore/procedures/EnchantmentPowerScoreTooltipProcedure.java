/*
 * Adds an enchantment power score to the tooltips of enchanted items on the client when
 * power_score_tooltip is on. It finds the insertion point with
 * EnchantmentUtil.findEndOfEnchantmentBlock, builds an EnchantmentProfile from the stack for the
 * score and tier colour, and then, by power_score_display_mode, inserts a divider and a Power
 * Score line, a hint to hold Shift, or nothing. Mode 2 reads the ItemTooltipEvent flags, so the
 * eventless execute overload never shows the score in that mode.
 */
package org.cynoza.sparklecore.procedures;

import java.text.DecimalFormat;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import org.cynoza.sparklecore.configuration.ClientConfigConfiguration;
import org.cynoza.sparklecore.util.enchantment.EnchantmentUtil;

@EventBusSubscriber(Dist.CLIENT)
public class EnchantmentPowerScoreTooltipProcedure {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        execute(event, event.getItemStack(), event.getToolTip());
    }

    /**
     * With a null event, modes 0 and 1 behave as they do with an event, but mode 2 adds nothing
     * because the instanceof check fails.
     */
    public static void execute(ItemStack itemstack, List<Component> tooltip) {
        execute(null, itemstack, tooltip);
    }

    private static void execute(
            @Nullable Event event,
            ItemStack itemstack,
            List<Component> tooltip
    ) {
        if (tooltip == null) return;

        double score = 0;

        int insertAt = 0;

        MutableComponent scoreText = Component.empty();

        if (ClientConfigConfiguration.POWER_SCORE_TEXT.get() && itemstack.isEnchanted()) {

            // The index is taken before any line is added, so the divider and the score line land
            // at insertAt and insertAt + 1 in that order.
            insertAt = EnchantmentUtil.findEndOfEnchantmentBlock(itemstack, tooltip);

            EnchantmentUtil.EnchantmentProfile profile = new EnchantmentUtil.EnchantmentProfile(itemstack);

            score = profile.getPowerScore();

            // Mode 0: Shift-only (default)
            if (ClientConfigConfiguration.POWER_SCORE_DISPLAY_MODE.get() == 0) {
                // Shift is checked each time the tooltip is built, so pressing or releasing it
                // switches between the score lines and the hint.
                if (Minecraft.getInstance().hasShiftDown()) {
                    // DecimalFormat("##.##") keeps at most two fraction digits and drops trailing
                    // zeros, so 12.3456 shows as 12.35 and 3.0 as 3.
                    scoreText = Component
                            .literal(new DecimalFormat("##.##").format(score))
                            .withColor(profile.getTierColor().getValue());

                    // The §8 prefix colours the divider dark gray through a legacy formatting code
                    // rather than a Style.
                    tooltip.add(
                            insertAt,
                            Component.literal("§8⸻⸻⸻⸻⸻")
                    );
                    // The label is gray while the number keeps the tier colour set on scoreText.
                    tooltip.add(
                            insertAt + 1,
                            Component.literal("Power Score: ").withStyle(ChatFormatting.GRAY).append(scoreText)
                    );
                } else {
                    // The hint takes a single line; the italic style on the empty parent is
                    // inherited by the dark gray child.
                    tooltip.add(
                            insertAt,
                            Component.empty().withStyle(ChatFormatting.ITALIC).append(
                                    Component.literal("Hold SHIFT for details").withStyle(ChatFormatting.DARK_GRAY)
                            )
                    );
                }
            // Mode 1: Always show
            } else if (ClientConfigConfiguration.POWER_SCORE_DISPLAY_MODE.get() == 1) {
                // Mode 1 ignores both Shift and the advanced tooltip flag.
                scoreText = Component
                        .literal(new DecimalFormat("##.##").format(score))
                        .withColor(profile.getTierColor().getValue());

                tooltip.add(
                        insertAt,
                        Component.literal("§8⸻⸻⸻⸻⸻")
                );
                tooltip.add(
                        insertAt + 1,
                        Component.literal("Power Score: ").withStyle(ChatFormatting.GRAY).append(scoreText)
                );
            // Mode 2: Advanced tooltips only (F3+H)
            } else if (ClientConfigConfiguration.POWER_SCORE_DISPLAY_MODE.get() == 2
                    && event instanceof ItemTooltipEvent tooltipEvent
                    && tooltipEvent.getFlags().isAdvanced()) {
                // Reached only when the event is an ItemTooltipEvent whose flags report advanced
                // tooltips; any other mode value, such as 3, falls through every branch and adds
                // nothing.
                scoreText = Component
                        .literal(new DecimalFormat("##.##").format(score))
                        .withColor(profile.getTierColor().getValue());

                tooltip.add(
                        insertAt,
                        Component.literal("§8⸻⸻⸻⸻⸻")
                );
                tooltip.add(
                        insertAt + 1,
                        Component.literal("Power Score: ").withStyle(ChatFormatting.GRAY).append(scoreText)
                );
            }

        }

    }

}
