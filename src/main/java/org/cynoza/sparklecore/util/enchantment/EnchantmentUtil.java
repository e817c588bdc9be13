package org.cynoza.sparklecore.util.enchantment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.ToDoubleBiFunction;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * <p>Full enchantment utility for Minecraft modding in Java.</p>
 *
 * <p>This utility class provides common operations for working with enchantments,
 * including querying, applying, predicting costs, scaling effects,
 * detecting visual tiers, building tooltips, and capturing reusable templates.</p>
 */
public class EnchantmentUtil {

    public static ItemEnchantments getEnchantments(ItemStack stack) {
        return EnchantmentHelper.getEnchantmentsForCrafting(stack);
    }

    public static boolean hasSingleEnchantment(ItemStack stack) {
        return getEnchantments(stack).size() == 1;
    }

    private static final double TREASURE_MULTIPLIER = 1.5;
    private static final double CURSE_MULTIPLIER = -1.0;

    private static double powerScore(ItemStack stack) {
        return powerScore(stack, EnchantmentUtil::defaultWeight);
    }

    private static double powerScore(ItemStack stack, ToDoubleBiFunction<Holder<Enchantment>, Integer> weightFunction) {
        ItemEnchantments enchantments = getEnchantments(stack);
        return enchantments.keySet().stream()
                .mapToDouble(enchant -> weightFunction.applyAsDouble(enchant, enchantments.getLevel(enchant)))
                .sum();
    }

    private static boolean isInCategory(ItemStack stack, TagKey<Enchantment> category) {
        return getEnchantments(stack).keySet().stream().anyMatch(e -> e.is(category));
    }

    private static double defaultWeight(Holder<Enchantment> enchantment, int level) {
        // Without tags the weight is simply the level, so Sharpness V alone scores 5.0 and lands
        // in the Rare tier.
        double value = level;
        if (enchantment.is(EnchantmentTags.TREASURE))
            value *= TREASURE_MULTIPLIER;
        // Curses are negated after the treasure multiplier, so a level 1 enchantment that is both
        // treasure and curse scores -1.5 and lowers the total power score.
        if (enchantment.is(EnchantmentTags.CURSE))
            value *= CURSE_MULTIPLIER;
        return value;
    }


    /**
     * <p>Predicts the experience cost to upgrade an enchantment on the given stack.</p>
     * <p>This ignores books and assumes enchanting from an anvil.</p>
     *
     * @param stack the item
     * @param enchant the enchantment holder
     * @param level the desired level
     * @return the XP cost, or <code>-1</code> if the enchantment cannot be applied
     */
    public static int predictUpgradeCost(ItemStack stack, Holder<Enchantment> enchant, int level) {
        return predictUpgradeCost(stack, enchant, level, false);
    }

    /**
     * <p>Predicts the experience cost to upgrade an enchantment on the given stack.</p>
     *
     * @param stack the item
     * @param enchant the enchantment holder
     * @param level the desired level
     * @param fromBook <code>true</code> if enchanting via book
     * @return the XP cost, <code>-1</code> if not compatible or invalid, or <code>0</code> if already present
     */
    public static int predictUpgradeCost(ItemStack stack, Holder<Enchantment> enchant, int level, boolean fromBook) {
        ItemEnchantments current = getEnchantments(stack);

        // A stack that already has the enchantment at or above the requested level costs nothing,
        // and this check runs before the compatibility check.
        if (current.getLevel(enchant) >= level)
            return 0;

        if (!stack.supportsEnchantment(enchant))
            return -1;

        for (Holder<Enchantment> existing : current.keySet()) {
            // The enchantment itself is skipped, so upgrading an enchantment that is already
            // present is not rejected as incompatible with itself.
            if (!existing.equals(enchant) && !Enchantment.areCompatible(enchant, existing)) {
                return -1;
            }
        }

        Enchantment value = enchant.value();
        // Levels above the enchantment's maximum are charged as the maximum, so asking for level
        // 10 on a max-level-3 enchantment costs the same as level 3.
        int usedLevel = Math.min(level, value.getMaxLevel());
        int baseCost = value.getAnvilCost();
        // Halving uses integer division with a floor of 1, so an anvil cost of 1 stays 1, 3
        // becomes 1 and 8 becomes 4.
        if (fromBook) baseCost = Math.max(1, baseCost / 2);

        int repairCost = stack.getOrDefault(DataComponents.REPAIR_COST, 0);

        // With repair cost 2, anvil cost 4 and level 3 the result is 2 + 4 * 3 = 14.
        return repairCost + baseCost * usedLevel;
    }

    /**
     * <p>Scales an effect value based on enchantment level and curve shape.</p>
     *
     * <p><code>PERCENT_PER_LEVEL</code> treats <code>perLevel</code> as a percent bonus per level.
     * e.g. <code>PERCENT_PER_LEVEL, 15.0</code> gives +15% per level, compounding.</p>
     *
     * <p><code>DIMINISHING</code> treats <code>perLevel</code> as the bonus of the first level-up;
     * each further level adds half of the previous one, so the total bonus approaches twice
     * <code>perLevel</code>. e.g. base 1.0 with <code>DIMINISHING, 0.15</code> gives
     * levels 1,2,3,4 = 1.00, 1.15, 1.225, 1.2625.</p>
     *
     * @param base the base effect value
     * @param level the enchantment level
     * @param perLevel the scale factor (meaning differs by curve)
     * @param curve the scaling curve to use
     * @return the scaled effect value
     */
    public static double scaledEffect(double base, int level, double perLevel, Curve curve) {
        return switch (curve) {
            // LINEAR adds perLevel once for every level above 1, so base 1.0 with perLevel 0.5 at
            // level 3 gives 2.0; level 0 or below subtracts from base.
            case LINEAR -> base + (perLevel * (level - 1));
            // The exponent is level - 1, so level 1 yields base itself; with perLevel 15.0 level 3
            // gives base * 1.15^2 = base * 1.3225.
            case PERCENT_PER_LEVEL -> base * Math.pow(1.0 + (perLevel / 100.0), level - 1);
            // DIMINISHING adds perLevel * 2 * (1 - 0.5^(level-1)), so with perLevel 0.15 level 2
            // adds 0.15, level 3 adds 0.225 and the bonus never reaches 0.30; level 1 returns base
            // unchanged for every curve.
            case DIMINISHING -> base + (perLevel * 2.0 * (1.0 - Math.pow(0.5, level - 1)));
        };
    }

    public enum Curve {LINEAR, PERCENT_PER_LEVEL, DIMINISHING}


    /**
     * <p>Finds the end of the enchantment tooltip block (i.e., where to insert custom lines).</p>
     * <p>A single description line directly following an enchantment's name line is counted
     * as part of the block.</p>
     *
     * @param stack the item to analyze
     * @param tooltip the mutable tooltip list
     * @return the index where new lines should be inserted
     */
    public static int findEndOfEnchantmentBlock(ItemStack stack, List<Component> tooltip) {
        ItemEnchantments enchantments = getEnchantments(stack);
        // With no enchantments, new lines go directly below the first tooltip line, which is taken
        // to be the item name.
        if (enchantments.isEmpty()) return 1;

        int insertionIndex = 0; // Track furthest safe index across enchantments

        for (Holder<Enchantment> enchantment : enchantments.keySet()) {
            int level = enchantments.getLevel(enchantment);
            Component expected = Enchantment.getFullname(enchantment, level);

            // Reverse search for the header line, stopping above the current insertionIndex
            for (int i = tooltip.size() - 1; i > insertionIndex; --i) {
                Component line = tooltip.get(i);

                // A prefix match is used, so a line carrying extra trailing text such as an
                // appended category symbol still counts as the header.
                if (line.getString().startsWith(expected.getString())) {
                    int end = i;

                    // If next line looks like a description, assume it's part of the block
                    if (i + 1 < tooltip.size() && isDescriptionLine(enchantment, tooltip.get(i + 1))) {
                        end = i + 1;
                    }

                    // Taking the maximum keeps the insertion point below every enchantment found
                    // so far, whatever order the enchantments are visited in.
                    insertionIndex = Math.max(insertionIndex, end);
                    break;
                }
            }
        }

        // If no header is found, insertionIndex stays 0 and this returns 1, the same as the empty
        // case.
        return insertionIndex + 1; // return the index *after* the enchant block
    }

    /**
     * <p>Finds the tooltip line index of each enchantment in the item's tooltip.</p>
     *
     * @param stack the item to analyze
     * @param tooltip the mutable tooltip list
     * @return a map of Enchantment to its tooltip line index
     */
    public static Map<Holder<Enchantment>, Integer> findEnchantmentLines(ItemStack stack, List<Component> tooltip) {
        ItemEnchantments enchantments = getEnchantments(stack);
        Set<Holder<Enchantment>> remaining = new HashSet<>(enchantments.keySet());
        Map<Holder<Enchantment>, Integer> result = new LinkedHashMap<>();

        // The scan stops early once every enchantment has been matched; each enchantment maps to
        // the first line equal to its full name.
        for (int i = 0; i < tooltip.size() && !remaining.isEmpty(); i++) {
            String line = tooltip.get(i).getString();
            for (Holder<Enchantment> enchant : remaining) {
                int level = enchantments.getLevel(enchant);
                String expected = Enchantment.getFullname(enchant, level).getString();
                // An exact match is required here, unlike findEndOfEnchantmentBlock, so a line
                // that already has a badge appended is no longer found on a second pass.
                if (line.equals(expected)) {
                    result.put(enchant, i);
                    // Removing from the set being iterated is only sound because the break right
                    // after it ends that iteration before the iterator is used again.
                    remaining.remove(enchant);
                    break;
                }
            }
        }

        return result;
    }

    /**
     * <p>Appends a category symbol to each corresponding enchantment line in the tooltip.</p>
     *
     * @param stack the item containing enchantments
     * @param tooltip the mutable tooltip list
     */
    public static void addCategoryBadgesPerLine(ItemStack stack, List<Component> tooltip) {
        Map<Holder<Enchantment>, Integer> lines = findEnchantmentLines(stack, tooltip);
        for (Map.Entry<Holder<Enchantment>, Integer> entry : lines.entrySet()) {
            Optional<Category> cat = Category.classify(entry.getKey());
            if (cat.isEmpty()) continue;
            Category c = cat.get();
            int index = entry.getValue();
            // The line is replaced with a copy plus the appended symbol, so the original component
            // object in the list is not modified in place.
            tooltip.set(index, tooltip.get(index).copy()
                    .append(Component.literal(" " + c.getSymbol()).withColor(c.getColor().getValue())));
        }
    }

    /** Checks whether a tooltip line matches the translated ".desc" or ".description" text of the enchantment. */
    private static boolean isDescriptionLine(Holder<Enchantment> enchantment, Component line) {
        Optional<ResourceKey<Enchantment>> key = enchantment.unwrapKey();
        // A holder with no registry key has no translation key, so it is never treated as having a
        // description line.
        if (key.isEmpty()) {
            return false;
        }
        Identifier id = key.get().identifier();
        String base = "enchantment." + id.getNamespace() + "." + id.getPath();
        // The ".desc" key is preferred; ".description" is checked only when ".desc" has no
        // translation.
        String descKey = Language.getInstance().has(base + ".desc") ? base + ".desc"
                : Language.getInstance().has(base + ".description") ? base + ".description" : null;
        if (descKey == null) {
            return false;
        }
        // Both sides are trimmed so differences in leading or trailing whitespace do not prevent a
        // match.
        return line.getString().trim().equals(Component.translatable(descKey).getString().trim());
    }

    // =========================================================================
    // CLASSIFICATION TIERS
    // =========================================================================

    public static final class Tier {

        /**
         * Keyed by threshold so floorEntry can find the tier covering a score; the tiers come back
         * in ascending threshold order.
         */
        private static final NavigableMap<Double, Tier> BY_THRESHOLD = new TreeMap<>();

        public static final Tier COMMON = register(0.0, "Common", TextColor.fromLegacyFormat(ChatFormatting.WHITE));
        public static final Tier RARE = register(5.0, "Rare", TextColor.fromLegacyFormat(ChatFormatting.AQUA));
        public static final Tier EPIC = register(10.0, "Epic", TextColor.fromLegacyFormat(ChatFormatting.LIGHT_PURPLE));
        public static final Tier LEGENDARY = register(20.0, "Legendary", TextColor.fromLegacyFormat(ChatFormatting.GOLD));


        private final double threshold;
        private final String displayName;
        private final TextColor color;

        private Tier(double threshold, String displayName, TextColor color) {
            this.threshold = threshold;
            this.displayName = displayName;
            this.color = color;
        }

        /**
         * Thresholds must be unique; registering a second tier at a threshold that is already used
         * throws instead of replacing the first.
         */
        public static synchronized Tier register(double threshold, String displayName, TextColor color) {
            Tier existing = BY_THRESHOLD.get(threshold);
            if (existing != null) {
                throw new IllegalArgumentException(
                        "Tier threshold " + threshold + " is already used by " + existing.displayName);
            }
            Tier tier = new Tier(threshold, displayName, color);
            BY_THRESHOLD.put(threshold, tier);
            return tier;
        }

        public double getThreshold() {return threshold;}

        public String getDisplayName() {return displayName;}

        public TextColor getColor() {return color;}

        public static Collection<Tier> all() {
            return Collections.unmodifiableCollection(BY_THRESHOLD.values());
        }

        /** The highest-threshold tier whose threshold is <= {@code score}, or the lowest tier if none is. */
        private static Tier classify(double score) {
            Map.Entry<Double, Tier> entry = BY_THRESHOLD.floorEntry(score);
            // Negative scores, such as those from curses, fall below every threshold and get the
            // lowest tier; this assumes at least one tier is registered.
            return entry != null ? entry.getValue() : BY_THRESHOLD.firstEntry().getValue();
        }
    }

    // =========================================================================
    // CATEGORIES
    // =========================================================================

    public static final class Category {

        /**
         * Registration order matters, because classify returns the first category whose tag
         * matches.
         */
        private static final List<Category> REGISTERED = new ArrayList<>();

        public static final Category OFFENSE = register(tag("category/offense"), "Offense", "◆",
                TextColor.fromLegacyFormat(ChatFormatting.RED));
        public static final Category DEFENSE = register(tag("category/defense"), "Defense", "🛡",
                TextColor.fromLegacyFormat(ChatFormatting.BLUE));
        public static final Category UTILITY = register(tag("category/utility"), "Utility", "★",
                TextColor.fromLegacyFormat(ChatFormatting.YELLOW));
        public static final Category CURSE = register(tag("category/curse"), "Curse", "❌",
                TextColor.fromLegacyFormat(ChatFormatting.DARK_RED));
        public static final Category MOBILITY = register(tag("category/mobility"), "Mobility", "↑",
                TextColor.fromLegacyFormat(ChatFormatting.GREEN));

        private final TagKey<Enchantment> tag;
        private final String displayName;
        private final String symbol;
        private final TextColor color;

        private Category(TagKey<Enchantment> tag, String displayName, String symbol, TextColor color) {
            this.tag = tag;
            this.displayName = displayName;
            this.symbol = symbol;
            this.color = color;
        }

        public static synchronized Category register(TagKey<Enchantment> tag, String displayName, String symbol,
                                                     TextColor color) {
            Category category = new Category(tag, displayName, symbol, color);
            REGISTERED.add(category);
            return category;
        }

        public TagKey<Enchantment> getTag() {return tag;}

        public String getDisplayName() {return displayName;}

        public String getSymbol() {return symbol;}

        public TextColor getColor() {return color;}

        public static Collection<Category> all() {
            return Collections.unmodifiableCollection(REGISTERED);
        }

        /** Finds the first registered category this enchantment falls under, if any. */
        public static Optional<Category> classify(Holder<Enchantment> enchantment) {
            // An enchantment tagged with more than one category gets only the earliest registered
            // one, so later registrations never override the built-in categories.
            return REGISTERED.stream().filter(c -> enchantment.is(c.tag)).findFirst();
        }
    }

    private static TagKey<Enchantment> tag(String path) {
        return TagKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("sparklecore", path));
    }

    // =========================================================================
    // TEMPLATES / BLUEPRINTS
    // =========================================================================

    /**
     * A reusable, serializable-by-id list of enchantments. A blueprint is data you can
     * register and apply without hardcoding the enchantments at the application site.
     *
     * <p>Blueprints are defined with {@link #register(Identifier, Map)} using ResourceKeys,
     * which are stable references, not sync-dependent instances.
     */
    public static final class Template {

        private static final Map<Identifier, Map<ResourceKey<Enchantment>, Integer>> REGISTRY = new LinkedHashMap<>();

        private final Map<Holder<Enchantment>, Integer> enchantments;

        private Template(Map<Holder<Enchantment>, Integer> enchantments) {
            this.enchantments = enchantments;
        }

        public Map<Holder<Enchantment>, Integer> enchantments() {
            return enchantments;
        }

        /**
         * Registers a code-defined blueprint under an id. Uses ResourceKeys, which are
         * resolved to holders only when the template is resolved.
         *
         * @param id the template identifier
         * @param enchantments map of enchantment ResourceKeys to levels
         */
        public static synchronized void register(Identifier id, Map<ResourceKey<Enchantment>, Integer> enchantments) {
            // The map is copied so that later changes to the caller's map do not affect the
            // blueprint, and Map.copyOf rejects null keys or levels; registering the same id again
            // replaces the earlier entry.
            REGISTRY.put(id, Map.copyOf(enchantments));
        }

        public static Collection<Identifier> ids() {
            return Collections.unmodifiableSet(REGISTRY.keySet());
        }

        /** Resolves a blueprint id into a live Template; empty if the id or any enchantment is unknown. */
        public static Optional<Template> resolve(Identifier id, HolderLookup.Provider registries) {
            Map<ResourceKey<Enchantment>, Integer> raw = REGISTRY.get(id);
            if (raw == null) {
                return Optional.empty();
            }
            // The lookup is done each time a blueprint is resolved, so a Template only holds
            // holders for the registries it was resolved against.
            HolderLookup.RegistryLookup<Enchantment> reg = registries.lookupOrThrow(Registries.ENCHANTMENT);
            Map<Holder<Enchantment>, Integer> resolved = new LinkedHashMap<>();
            for (Map.Entry<ResourceKey<Enchantment>, Integer> e : raw.entrySet()) {
                Optional<? extends Holder<Enchantment>> holder = reg.get(e.getKey());
                if (holder.isEmpty()) {
                    // Resolution is all-or-nothing: one unknown key discards the whole template
                    // instead of returning only part of it.
                    return Optional.empty();
                }
                resolved.put(holder.get(), e.getValue());
            }
            return Optional.of(new Template(Collections.unmodifiableMap(resolved)));
        }
    }

    /** Snapshots the enchantments currently on a stack into a Template. */
    public static Template captureTemplate(ItemStack stack) {
        ItemEnchantments enchantments = getEnchantments(stack);
        Map<Holder<Enchantment>, Integer> snapshot = new LinkedHashMap<>();
        for (Holder<Enchantment> holder : enchantments.keySet()) {
            snapshot.put(holder, enchantments.getLevel(holder));
        }
        return new Template(Collections.unmodifiableMap(snapshot));
    }

    /**
     * Applies a template to a stack, enforcing compatibility:
     * each enchantment is skipped if the item doesn't support it or it clashes
     * with something already on the stack (or added from the template moments earlier).
     * Existing entries only ever upgrade — never downgrade.
     *
     * @return the set of enchantments actually applied
     */
    public static Set<Holder<Enchantment>> applyTemplate(ItemStack stack, Template template) {
        // Items that cannot store enchantments are left untouched and nothing is reported as
        // applied.
        if (!EnchantmentHelper.canStoreEnchantments(stack)) {
            return Set.of();
        }
        ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(getEnchantments(stack));
        Set<Holder<Enchantment>> applied = new LinkedHashSet<>();

        for (Map.Entry<Holder<Enchantment>, Integer> entry : template.enchantments().entrySet()) {
            Holder<Enchantment> enchantment = entry.getKey();
            if (!stack.supportsEnchantment(enchantment)) {
                continue;
            }
            boolean compatible = true;
            // mutable already contains the template entries applied earlier in this loop, so two
            // mutually exclusive entries in one template leave only the first applied.
            for (Holder<Enchantment> existing : mutable.keySet()) {
                if (!existing.equals(enchantment) && !Enchantment.areCompatible(enchantment, existing)) {
                    compatible = false;
                    break;
                }
            }
            if (compatible) {
                // upgrade only raises an existing level, so an entry below the current level is
                // still reported as applied even though the stack does not change.
                mutable.upgrade(enchantment, entry.getValue());
                applied.add(enchantment);
            }
        }

        // The result is written back even when nothing was applied, which replaces the stack's
        // component with a copy of the same data.
        EnchantmentHelper.setEnchantments(stack, mutable.toImmutable());
        return applied;
    }

    /** Reads the blueprint id an item carries, if any. */
    public static Optional<Identifier> getTemplateId(ItemStack stack) {
        return Optional.ofNullable(stack.get(EnchantmentTemplateComponents.ENCHANTMENT_TEMPLATE.get()));
    }

    /** Tags an item with a blueprint id. */
    public static void setTemplateId(ItemStack stack, Identifier id) {
        stack.set(EnchantmentTemplateComponents.ENCHANTMENT_TEMPLATE.get(), id);
    }

    /**
     * Stamps the blueprint stored on {@code item} onto {@code target}, if the source item carries one
     * and it resolves.
     *
     * @return the set of enchantments actually applied (may be empty)
     */
    public static Set<Holder<Enchantment>> applyStoredTemplate(ItemStack item, ItemStack target,
                                                               HolderLookup.Provider registries) {
        Optional<Identifier> id = getTemplateId(item);
        if (id.isEmpty()) {
            return Set.of();
        }
        // If the id is unknown or any of its enchantments fails to resolve, the target is left
        // unchanged and an empty set is returned.
        return EnchantmentUtil.Template.resolve(id.get(), registries)
                .map(template -> applyTemplate(target, template))
                .orElse(Set.of());
    }

    /**
     * Holds enchantment data for an {@link ItemStack} and provides convenient classification methods.
     * Wraps utility tier and category classification around an individual item.
     */
    public static final class EnchantmentProfile {
        private final ItemStack stack;
        private final ToDoubleBiFunction<Holder<Enchantment>, Integer> weightFunction;

        /**
         * Creates an EnchantmentProfile using the default weight function.
         *
         * @param stack The ItemStack to analyze
         */
        public EnchantmentProfile(ItemStack stack) {
            this(stack, EnchantmentUtil::defaultWeight);
        }

        /**
         * Creates an EnchantmentProfile with a custom weight function for scoring.
         *
         * @param stack The ItemStack to analyze
         * @param weightFunction A function mapping (Holder<Enchantment>, level) to a double weight
         */
        public EnchantmentProfile(ItemStack stack, ToDoubleBiFunction<Holder<Enchantment>, Integer> weightFunction) {
            this.stack = stack;
            this.weightFunction = weightFunction;
        }

        /**
         * Computes and returns the raw power score for this item using its configured weight function.
         *
         * @return double representing the total weighted enchantment power
         */
        public double getPowerScore() {
            // The score is recomputed from the stack on every call, so it follows changes made to
            // the stack after the profile was created.
            return powerScore(stack, weightFunction);
        }

        /**
         * Returns the {@link Tier} classification of this item based on its power score.
         *
         * @return Tier representing a utility classification bracket (Common, Rare, etc.)
         */
        public Tier getTier() {
            return Tier.classify(getPowerScore());
        }

        /**
         * Returns the display name of the item's classified Tier.
         *
         * @return display string name of this item's Tier (e.g. "Epic")
         */
        public String getTierDisplayName() {
            return getTier().displayName;
        }

        /**
         * Returns the color associated with your item's classified Tier.
         *
         * @return color associated with this Tier
         */
        public TextColor getTierColor() {
            return getTier().color;
        }

        /**
         * Convenience method for comparing Tiers directly.
         * Example: profile.is(Tier.COMMON)
         * @param tier The Tier you are checking against.
         * @return true IF profile.getTier() is equal to the Tier being checked against.
         */
        public boolean is (Tier tier) {
            return getTier() == tier;
        }

        /**
         * Convenience method for directly checking if the Enchantment Profile contains
         * one or more enchantments from the given category tag.
         * Example: profile.is(Category.CURSE.getTag())
         * @param category The category tag being checked.
         * @return true IF the profile contains one or more Enchantments from the given category.
         */
        public boolean is (TagKey<Enchantment> category) {
            return isInCategory(stack, category);
        }
    }
}
