// Stand-in for Minecraft: an enchantment's definition.
package net.minecraft.world.item.enchantment;

import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    private final Component description;
    private final int maxLevel;
    private final int anvilCost;
    private final String supportedItems;
    private final Set<Identifier> exclusiveSet;

    /**
     * @param supportedItems the enchantable item tag that the enchantment goes on, such as "sword"
     * @param exclusiveSet   the enchantments that it cannot be combined with
     */
    public Enchantment(Component description, int maxLevel, int anvilCost, String supportedItems, Set<Identifier> exclusiveSet) {
        this.description = description;
        this.maxLevel = maxLevel;
        this.anvilCost = anvilCost;
        this.supportedItems = supportedItems;
        this.exclusiveSet = exclusiveSet;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getAnvilCost() {
        return anvilCost;
    }

    public boolean isSupportedItem(ItemStack stack) {
        return stack.getItem().enchantableTags().contains(supportedItems);
    }

    /** Two different enchantments go together unless either one excludes the other. */
    public static boolean areCompatible(Holder<Enchantment> first, Holder<Enchantment> second) {
        return !first.equals(second) && !first.value().excludes(second) && !second.value().excludes(first);
    }

    private boolean excludes(Holder<Enchantment> other) {
        return other.unwrapKey().map(key -> exclusiveSet.contains(key.identifier())).orElse(false);
    }

    /** The name with the level in roman numerals, which a max-level-1 enchantment leaves out at level 1; red for curses. */
    public static Component getFullname(Holder<Enchantment> enchantment, int level) {
        MutableComponent name = enchantment.value().description.copy()
                .withStyle(enchantment.is(EnchantmentTags.CURSE) ? ChatFormatting.RED : ChatFormatting.GRAY);
        if (level != 1 || enchantment.value().getMaxLevel() != 1) {
            name.append(Component.literal(" ")).append(Component.translatable("enchantment.level." + level));
        }
        return name;
    }
}
