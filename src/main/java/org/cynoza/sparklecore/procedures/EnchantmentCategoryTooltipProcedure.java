/*
 * Adds enchantment category information to item tooltips on the client when the category option is
 * on. An enchanted book with one enchantment gets a divider and one coloured category line,
 * inserted where EnchantmentUtil says the enchantment lines end. A book with several enchantments,
 * or any other enchanted item, gets per-line badges from EnchantmentUtil instead. The tooltip list
 * is changed in place, and the public two-argument execute runs the same logic without an event.
 */
package org.cynoza.sparklecore.procedures;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import org.cynoza.sparklecore.configuration.ClientConfigConfiguration;
import org.cynoza.sparklecore.util.enchantment.EnchantmentUtil;

@EventBusSubscriber(Dist.CLIENT)
public class EnchantmentCategoryTooltipProcedure {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        execute(event, event.getItemStack(), event.getToolTip());
    }

    /**
     * Passes a null event; the logic never reads the event, so the result is the same as for the
     * event-driven call.
     */
    public static void execute(ItemStack itemstack, List<Component> tooltip) {
        execute(null, itemstack, tooltip);
    }

    private static void execute(
            @Nullable Event event,
            ItemStack itemstack,
            List<Component> tooltip
    ) {
        // A null tooltip ends the call before the config is read.
        if (tooltip == null) return;

        int insertAt = 0;


        if (ClientConfigConfiguration.ENCHANTMENT_CATEGORY.get()) {

            if (itemstack.getItem() == Items.ENCHANTED_BOOK) {

                if (EnchantmentUtil.hasSingleEnchantment(itemstack)) {

                    // With exactly one enchantment, the first key of the map is that enchantment.
                    Holder<Enchantment> enchantment = EnchantmentUtil.getEnchantments(itemstack).keySet().iterator().next();

                    Optional<EnchantmentUtil.Category> category = EnchantmentUtil.Category.classify(enchantment);

                    // If no category fits, the tooltip stays unchanged and per-line badges are not
                    // tried either.
                    if (category.isEmpty()) return;

                    EnchantmentUtil.Category c = category.get();

                    // The divider goes at this index and the category line right after it, so for
                    // insertAt 3 they land at 3 and 4 and every later line moves down by two.
                    insertAt = EnchantmentUtil.findEndOfEnchantmentBlock(itemstack, tooltip);

                    // divider line
                    tooltip.add(
                            insertAt,
                            Component.literal("⸻⸻⸻⸻⸻").withStyle(ChatFormatting.DARK_GRAY)
                    );

                    // category display
                    tooltip.add(
                            insertAt + 1,
                            Component.literal(c.getSymbol() + " " + c.getDisplayName()).withColor(c.getColor().getValue())
                    );

                }

                else if (EnchantmentUtil.getEnchantments(itemstack).size() > 1) {
                    // A book with no enchantments reaches neither branch and is left as it is.
                    EnchantmentUtil.addCategoryBadgesPerLine(itemstack, tooltip);
                }

            }

            else if (itemstack.isEnchanted()) EnchantmentUtil.addCategoryBadgesPerLine(itemstack, tooltip);

        }


    }

}
