/*
 * Drives the mod's tooltip handlers as the game would. A stack is built from a spec string and
 * Main builds the base tooltip. An ItemTooltipEvent is then posted on the loaded game bus, and the
 * resulting lines are compared. The client config values and the Shift flag are shared static
 * state, so defaults resets them before each test. Cases cover the power-score footer in modes 0,
 * 1 and 2, its tier colour and curse penalty, and category lines or badges, including calls
 * without an event.
 */
package org.cynoza.sparklecore.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import org.cynoza.sparklecore.configuration.ClientConfigConfiguration;
import org.cynoza.sparklecore.util.enchantment.EnchantmentUtil;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TooltipProceduresTest {

    private static final String SWORD = "diamond_sword,sharpness=5,unbreaking=3";
    /**
     * The ◆ and ★ marks are category badges, present because the category handler is on by
     * default; the base tooltip holds only the name and the two enchantment lines.
     */
    private static final List<String> SWORD_LINES = List.of("Diamond Sword", "Sharpness V ◆", "Unbreaking III ★");

    @BeforeEach
    void defaults() {
        Main.load();
        ClientConfigConfiguration.POWER_SCORE_TEXT.set(true);
        ClientConfigConfiguration.POWER_SCORE_DISPLAY_MODE.set(0.0);
        ClientConfigConfiguration.ENCHANTMENT_CATEGORY.set(true);
        Minecraft.getInstance().shiftDown = false;
    }

    /** The tooltip that the game shows, after the loaded mod's handlers have had the event. */
    private static List<Component> shown(ItemStack stack, TooltipFlag flag) {
        List<Component> tooltip = Main.tooltip(stack, flag);
        // Main.load loads the mods once and then returns the same game bus; the handlers change
        // the list in place, so the returned list is the tooltip after the event.
        Main.load().post(new ItemTooltipEvent(stack, tooltip, flag));
        return tooltip;
    }

    private static List<String> lines(String spec, TooltipFlag flag) {
        return shown(Main.stack(spec), flag).stream().map(Component::getString).toList();
    }

    private static List<String> with(List<String> lines, String... more) {
        return Stream.concat(lines.stream(), Stream.of(more)).toList();
    }

    @Test
    void powerScoreFollowsItsDisplayMode() {
        // Mode 0 shows a hint line unless Shift is held, and the score only while it is; 8 matches
        // the 5 + 3 enchantment levels.
        assertEquals(with(SWORD_LINES, "Hold SHIFT for details"), lines(SWORD, TooltipFlag.NORMAL));
        Minecraft.getInstance().shiftDown = true;
        assertEquals(with(SWORD_LINES, "§8⸻⸻⸻⸻⸻", "Power Score: 8"), lines(SWORD, TooltipFlag.NORMAL));
        Minecraft.getInstance().shiftDown = false;

        ClientConfigConfiguration.POWER_SCORE_DISPLAY_MODE.set(1.0);
        assertEquals(with(SWORD_LINES, "§8⸻⸻⸻⸻⸻", "Power Score: 8"), lines(SWORD, TooltipFlag.NORMAL));

        // Mode 2 shows the score only on advanced tooltips, where it goes in above the id line.
        ClientConfigConfiguration.POWER_SCORE_DISPLAY_MODE.set(2.0);
        assertEquals(SWORD_LINES, lines(SWORD, TooltipFlag.NORMAL));
        assertEquals(with(SWORD_LINES, "§8⸻⸻⸻⸻⸻", "Power Score: 8", "minecraft:diamond_sword"), lines(SWORD, TooltipFlag.ADVANCED));
    }

    @Test
    void powerScoreIsOffForBooksAndWhenSwitchedOff() {
        ClientConfigConfiguration.POWER_SCORE_DISPLAY_MODE.set(1.0);
        // Books get no score even in mode 1, though their lines are still badged.
        assertEquals(List.of("Enchanted Book", "Mending ★", "Sharpness II ◆"),
                lines("enchanted_book,mending=1,sharpness=2", TooltipFlag.NORMAL));
        ClientConfigConfiguration.POWER_SCORE_TEXT.set(false);
        assertEquals(SWORD_LINES, lines(SWORD, TooltipFlag.NORMAL));
    }

    @Test
    void powerScoreIsColouredByTierAndLoweredByCurses() {
        ClientConfigConfiguration.POWER_SCORE_DISPLAY_MODE.set(1.0);
        List<Component> sword = shown(Main.stack(SWORD), TooltipFlag.NORMAL);
        // Index 4 is the score line after the name, two enchantments and separator. Its first
        // sibling carries the colour, and 8 lies between the RARE threshold of 5 and the EPIC
        // threshold of 10.
        assertEquals(EnchantmentUtil.Tier.RARE.getColor().getValue(), sword.get(4).getSiblings().get(0).getColor().getValue());

        List<Component> cursed = shown(Main.stack("diamond_sword,vanishing_curse=1"), TooltipFlag.NORMAL);
        // A lone curse counts -1.5, below 5 and so COMMON; the score sits at index 3 because there
        // is only one enchantment line.
        assertEquals("Power Score: -1.5", cursed.get(3).getString());
        assertEquals(EnchantmentUtil.Tier.COMMON.getColor().getValue(), cursed.get(3).getSiblings().get(0).getColor().getValue());
    }

    @Test
    void powerScoreExecuteWithoutEventShowsNoAdvancedOnlyScore() {
        ClientConfigConfiguration.ENCHANTMENT_CATEGORY.set(false);
        ItemStack stack = Main.stack(SWORD);
        // With categories off no badges are added. Without an event the procedure has no tooltip
        // flag, so mode 2 adds nothing and the size stays 4: the name, two enchantments and the
        // id.
        List<Component> tooltip = Main.tooltip(stack, TooltipFlag.ADVANCED);
        ClientConfigConfiguration.POWER_SCORE_DISPLAY_MODE.set(2.0);
        EnchantmentPowerScoreTooltipProcedure.execute(stack, tooltip);
        assertEquals(4, tooltip.size());

        ClientConfigConfiguration.POWER_SCORE_DISPLAY_MODE.set(1.0);
        EnchantmentPowerScoreTooltipProcedure.execute(stack, tooltip);
        // Index 4 fits the separator and score going in above the id line, as on the event path.
        assertEquals("Power Score: 8", tooltip.get(4).getString());
    }

    @Test
    void categoryShowsAsLineOnSingleBookAndAsBadgesOtherwise() {
        // A single enchantment on a book gets a separator and a category line instead of a badge;
        // a book with two enchantments, or boots with one, get badges.
        assertEquals(List.of("Enchanted Book", "Mending", "⸻⸻⸻⸻⸻", "★ Utility"), lines("enchanted_book,mending=1", TooltipFlag.NORMAL));
        assertEquals(List.of("Enchanted Book", "Frost Walker II ↑", "Curse of Binding ❌"),
                lines("enchanted_book,frost_walker=2,binding_curse=1", TooltipFlag.NORMAL));
        assertEquals(List.of("Diamond Boots", "Protection IV 🛡", "Hold SHIFT for details"), lines("diamond_boots,protection=4", TooltipFlag.NORMAL));
    }

    @Test
    void uncategorisedEnchantmentIsLeftAlone() {
        // A holder with a null key is in no tag, so no category matches and the line stays
        // unchanged.
        Holder<Enchantment> unlisted = new Holder<>(null, new Enchantment(Component.literal("Glow"), 1, 1, "sword", Set.of()));
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        enchantments.upgrade(unlisted, 1);
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        EnchantmentHelper.setEnchantments(book, enchantments.toImmutable());
        assertEquals(List.of("Enchanted Book", "Glow"), shown(book, TooltipFlag.NORMAL).stream().map(Component::getString).toList());
    }

    @Test
    void categoryIsOffWhenSwitchedOffAndWorksWithoutEvent() {
        ClientConfigConfiguration.ENCHANTMENT_CATEGORY.set(false);
        assertEquals(List.of("Enchanted Book", "Mending"), lines("enchanted_book,mending=1", TooltipFlag.NORMAL));

        ClientConfigConfiguration.ENCHANTMENT_CATEGORY.set(true);
        ItemStack stack = Main.stack(SWORD);
        List<Component> tooltip = Main.tooltip(stack, TooltipFlag.NORMAL);
        // Called directly, the category procedure badges the lines just as the event path does.
        EnchantmentCategoryTooltipProcedure.execute(stack, tooltip);
        assertEquals(SWORD_LINES, tooltip.stream().map(Component::getString).toList());
    }
}
