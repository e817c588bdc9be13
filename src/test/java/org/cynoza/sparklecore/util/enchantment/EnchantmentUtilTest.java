/*
 * Tests EnchantmentUtil directly on stacks from Main.stack and holders looked up in
 * Enchantments.LOOKUP. It covers upgrade-cost prediction, scaled-effect curves, and finding and
 * badging a tooltip's enchantment lines. It also covers tier thresholds, category matching and
 * power-score profiles. Templates are registered, resolved, captured, applied and stored on an
 * item.
 */
package org.cynoza.sparklecore.util.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.client.main.Main;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

import org.cynoza.sparklecore.util.enchantment.EnchantmentUtil.Category;
import org.cynoza.sparklecore.util.enchantment.EnchantmentUtil.Curve;
import org.cynoza.sparklecore.util.enchantment.EnchantmentUtil.EnchantmentProfile;
import org.cynoza.sparklecore.util.enchantment.EnchantmentUtil.Template;
import org.cynoza.sparklecore.util.enchantment.EnchantmentUtil.Tier;
import org.junit.jupiter.api.Test;

class EnchantmentUtilTest {

    private static ResourceKey<Enchantment> key(String path) {
        return ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(path));
    }

    private static Holder<Enchantment> holder(String path) {
        // orElseThrow makes a mistyped path fail the test at the lookup.
        return Enchantments.LOOKUP.lookupOrThrow(Registries.ENCHANTMENT).get(key(path)).orElseThrow();
    }

    /** Each enchantment of the stack by its path, with its level. */
    private static Map<String, Integer> levels(ItemStack stack) {
        // Keys are bare paths, so expected maps are written without namespaces.
        var enchantments = EnchantmentHelper.getEnchantmentsForCrafting(stack);
        return enchantments.keySet().stream().collect(Collectors.toMap(
                e -> e.unwrapKey().orElseThrow().identifier().getPath(), enchantments::getLevel));
    }

    private static List<String> strings(List<Component> tooltip) {
        return tooltip.stream().map(Component::getString).toList();
    }

    @Test
    void upgradeCostChargesCappedLevelsAndHalvesFromBooks() {
        ItemStack sword = Main.stack("diamond_sword,smite=1");
        // A repair cost of 2 is the base of every non-zero expected cost below.
        sword.set(DataComponents.REPAIR_COST, 2);
        // fire aspect: anvil cost 4, max level 2; unbreaking: anvil cost 1
        assertEquals(2 + 4 * 2, EnchantmentUtil.predictUpgradeCost(sword, holder("fire_aspect"), 10));
        // With true (from a book) the per-level cost of 4 is halved to 2: 2 + 2 * 2 = 6.
        assertEquals(2 + 2 * 2, EnchantmentUtil.predictUpgradeCost(sword, holder("fire_aspect"), 2, true));
        // Unbreaking's cost of 1 stays 1 from a book, so halving does not bring it to 0: 2 + 1 * 3
        // = 5.
        assertEquals(2 + 1 * 3, EnchantmentUtil.predictUpgradeCost(sword, holder("unbreaking"), 3, true));
        // Power cannot go on a sword, which gives -1.
        assertEquals(-1, EnchantmentUtil.predictUpgradeCost(sword, holder("power"), 3, true));
        // The smite level 1 already held is not deducted; level 3 is charged in full: 2 + 2 * 3 =
        // 8.
        assertEquals(2 + 2 * 3, EnchantmentUtil.predictUpgradeCost(sword, holder("smite"), 3));
        // Asking for the level already held costs 0, with no repair cost added.
        assertEquals(0, EnchantmentUtil.predictUpgradeCost(sword, holder("smite"), 1));
        // Sharpness does fit a sword, as the badge test shows, so this -1 comes with the smite
        // already on it.
        assertEquals(-1, EnchantmentUtil.predictUpgradeCost(sword, holder("sharpness"), 1));
    }

    @Test
    void scaledEffectFollowsItsCurve() {
        // Linear gives the base 1.0 plus 0.5 for each level above the first: 1.0 + 0.5 * 2 = 2.0.
        assertEquals(2.0, EnchantmentUtil.scaledEffect(1.0, 3, 0.5, Curve.LINEAR), 1e-9);
        // Percent per level compounds 15 per cent over the two levels above the first: 10 * 1.15 *
        // 1.15 = 13.225.
        assertEquals(10 * 1.3225, EnchantmentUtil.scaledEffect(10, 3, 15.0, Curve.PERCENT_PER_LEVEL), 1e-9);
        // Each diminishing step is half the last: +0.15, +0.075, +0.0375.
        double[] diminishing = {1.0, 1.15, 1.225, 1.2625};
        for (int level = 1; level <= 4; level++) {
            assertEquals(diminishing[level - 1], EnchantmentUtil.scaledEffect(1.0, level, 0.15, Curve.DIMINISHING), 1e-9);
        }
    }

    @Test
    void endOfEnchantmentBlockTakesInADescriptionLine() {
        ItemStack plain = Main.stack("diamond_sword");
        // A plain sword's advanced tooltip is the name then the id, so the block ends at index 1,
        // right after the name.
        assertEquals(1, EnchantmentUtil.findEndOfEnchantmentBlock(plain, Main.tooltip(plain, TooltipFlag.ADVANCED)));

        ItemStack sword = Main.stack("diamond_sword,sharpness=5");
        List<Component> tooltip = Main.tooltip(sword, TooltipFlag.ADVANCED);
        assertEquals(2, EnchantmentUtil.findEndOfEnchantmentBlock(sword, tooltip));
        // a description line as another mod adds it, from the translation that a resource pack gives
        tooltip.add(2, Component.translatable("enchantment.minecraft.sharpness.desc"));
        // The description line directly under sharpness is taken into the block, moving its end
        // from 2 to 3, still above the id.
        assertEquals(3, EnchantmentUtil.findEndOfEnchantmentBlock(sword, tooltip));
    }

    @Test
    void enchantmentLinesAreFoundAndBadged() {
        ItemStack sword = Main.stack("diamond_sword,sharpness=5,unbreaking=3");
        List<Component> tooltip = Main.tooltip(sword, TooltipFlag.NORMAL);
        // Each holder maps to its line index in the tooltip: sharpness at 1 and unbreaking at 2.
        assertEquals(Map.of(holder("sharpness"), 1, holder("unbreaking"), 2), EnchantmentUtil.findEnchantmentLines(sword, tooltip));

        EnchantmentUtil.addCategoryBadgesPerLine(sword, tooltip);
        assertEquals(List.of("Diamond Sword", "Sharpness V ◆", "Unbreaking III ★"), strings(tooltip));
        // The badge is expected as the third sibling of the sharpness line, in the OFFENSE colour.
        assertEquals(Category.OFFENSE.getColor().getValue(), tooltip.get(1).getSiblings().get(2).getColor().getValue());
    }

    @Test
    void tiersClassifyByThreshold() {
        ItemStack sword = Main.stack("diamond_sword,sharpness=1");
        Map<Double, Tier> expected = Map.of(-3.0, Tier.COMMON, 4.99, Tier.COMMON, 5.0, Tier.RARE, 10.0, Tier.EPIC, 20.0, Tier.LEGENDARY);
        // The weight function returns the score whatever the enchantment, and only sharpness 1 is
        // on the stack, so the score is that one value; 4.99 and 5.0 test the edge of RARE.
        expected.forEach((score, tier) -> assertTrue(new EnchantmentProfile(sword, (e, level) -> score).is(tier), score + " is " + tier.getDisplayName()));
        // 5.0 is already RARE's threshold, so registering another tier there throws.
        assertThrows(IllegalArgumentException.class, () -> Tier.register(5.0, "Shiny", TextColor.fromLegacyFormat(ChatFormatting.GREEN)));
    }

    @Test
    void categoriesTakeTheFirstRegisteredMatch() {
        // A second category on OFFENSE's tag is listed by all(), but classify still returns
        // OFFENSE, the first registered match.
        Category blades = Category.register(Category.OFFENSE.getTag(), "Blades", "/", TextColor.fromLegacyFormat(ChatFormatting.GRAY));
        assertTrue(Category.all().contains(blades));
        assertEquals(Optional.of(Category.OFFENSE), Category.classify(holder("sharpness")));
        assertEquals(Optional.of(Category.MOBILITY), Category.classify(holder("soul_speed")));
    }

    @Test
    void profileScoresTreasureAndCursesAndTakesCustomWeights() {
        ItemStack boots = Main.stack("diamond_boots,protection=4,mending=1,binding_curse=1");
        EnchantmentProfile profile = new EnchantmentProfile(boots);
        // Protection 4 counts 4, treasure mending 1.5 and the binding curse -1.5, so the score is
        // 4 and the tier COMMON.
        assertEquals(4 + 1.5 - 1.5, profile.getPowerScore(), 1e-9);
        assertTrue(profile.is(Category.CURSE.getTag()));
        assertFalse(profile.is(Category.OFFENSE.getTag()));
        assertEquals(Tier.COMMON, profile.getTier());

        // Weights of 2 * level + 1 give 9 + 3 + 3 = 15, which is EPIC. The curse is added at its
        // given weight here, since subtracting it would leave 9, which is RARE.
        assertEquals(Tier.EPIC, new EnchantmentProfile(boots, (e, level) -> 2.0 * level + 1).getTier());
    }

    @Test
    void templatesResolveCaptureAndApplyOnlyWhatFits() {
        Identifier id = Identifier.fromNamespaceAndPath("sparklecore", "test/slayer");
        Template.register(id, Map.of(key("sharpness"), 5, key("unbreaking"), 1, key("looting"), 3));
        assertTrue(Template.ids().contains(id));
        Template template = Template.resolve(id, Enchantments.LOOKUP).orElseThrow();
        assertEquals(Map.of(holder("sharpness"), 5, holder("unbreaking"), 1, holder("looting"), 3), template.enchantments());

        Identifier broken = Identifier.fromNamespaceAndPath("sparklecore", "test/broken");
        Template.register(broken, Map.of(key("sharpness"), 5, key("not_an_enchantment"), 1));
        // One unknown key leaves the whole template unresolved rather than partly resolved, and an
        // id never registered resolves to empty too.
        assertEquals(Optional.empty(), Template.resolve(broken, Enchantments.LOOKUP));
        assertEquals(Optional.empty(), Template.resolve(Identifier.parse("sparklecore:test/unknown"), Enchantments.LOOKUP));

        ItemStack sword = Main.stack("diamond_sword,smite=5,unbreaking=3");
        // Sharpness is skipped because of the smite. Unbreaking is still reported as applied,
        // though the stack keeps its level 3 over the template's 1, and looting is added at 3.
        assertEquals(Set.of(holder("unbreaking"), holder("looting")), EnchantmentUtil.applyTemplate(sword, template));
        assertEquals(Map.of("smite", 5, "unbreaking", 3, "looting", 3), levels(sword));

        ItemStack pickaxe = Main.stack("diamond_pickaxe");
        // The captured template holds smite 5, unbreaking 3 and looting 3, and only unbreaking
        // goes onto a pickaxe.
        EnchantmentUtil.applyTemplate(pickaxe, EnchantmentUtil.captureTemplate(sword));
        assertEquals(Map.of("unbreaking", 3), levels(pickaxe));

        ItemStack stick = Main.stack("stick");
        assertEquals(Set.of(), EnchantmentUtil.applyTemplate(stick, template));
        assertEquals(Map.of(), levels(stick));
    }

    @Test
    void storedTemplateIsReadFromTheItemAndApplied() {
        // Loading runs the mod constructor, which registers the template data components.
        Main.load();
        Identifier id = Identifier.fromNamespaceAndPath("sparklecore", "test/miner");
        Template.register(id, Map.of(key("efficiency"), 5, key("fortune"), 3));
        ItemStack scroll = Main.stack("book");
        ItemStack pickaxe = Main.stack("diamond_pickaxe,silk_touch=1");

        // With no id stored on the book, nothing is applied.
        assertEquals(Set.of(), EnchantmentUtil.applyStoredTemplate(scroll, pickaxe, Enchantments.LOOKUP));
        assertEquals(Optional.empty(), EnchantmentUtil.getTemplateId(scroll));

        EnchantmentUtil.setTemplateId(scroll, id);
        assertEquals(Optional.of(id), EnchantmentUtil.getTemplateId(scroll));
        // Fortune cannot go with the silk touch already on the pickaxe, so only efficiency is
        // applied.
        assertEquals(Set.of(holder("efficiency")), EnchantmentUtil.applyStoredTemplate(scroll, pickaxe, Enchantments.LOOKUP));
        assertEquals(Map.of("silk_touch", 1, "efficiency", 5), levels(pickaxe));
    }
}
