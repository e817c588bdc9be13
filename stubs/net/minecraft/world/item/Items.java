// Stand-in for Minecraft: the few vanilla items that the README and the tests use.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;

public final class Items {
    public static final Map<Identifier, Item> BY_ID = new LinkedHashMap<>();

    public static final Item DIAMOND_SWORD = register("diamond_sword", "Diamond Sword",
            "sword", "sharp_weapon", "weapon", "fire_aspect", "durability", "vanishing");
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", "Diamond Pickaxe",
            "mining", "mining_loot", "durability", "vanishing");
    public static final Item DIAMOND_BOOTS = register("diamond_boots", "Diamond Boots",
            "armor", "foot_armor", "equippable", "durability", "vanishing");
    public static final Item BOOK = register("book", "Book");
    public static final Item ENCHANTED_BOOK = register("enchanted_book", "Enchanted Book");
    public static final Item STICK = register("stick", "Stick");

    private static Item register(String path, String name, String... enchantableTags) {
        // Each item's enchantable tags are fixed here, whereas Minecraft reads item tags such as
        // enchantable/sword from data packs.
        Item item = new Item(Identifier.parse(path), name, Set.of(enchantableTags));
        BY_ID.put(item.id(), item);
        return item;
    }
}
