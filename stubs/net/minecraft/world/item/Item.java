// Stand-in for Minecraft: an item, with its English name and the enchantable item tags (as in
// #minecraft:enchantable/sword) that it belongs to.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.resources.Identifier;

public record Item(Identifier id, String name, Set<String> enchantableTags) {
}
