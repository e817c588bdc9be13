// Stand-in for Minecraft: the keys of the registries that the mod uses. Here a registry's key is typed by
// its entries, as this stand-in has no Registry class.
package net.minecraft.core.registries;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public final class Registries {
    private static final Identifier ROOT = Identifier.parse("root");

    public static final ResourceKey<DataComponentType<?>> DATA_COMPONENT_TYPE =
            new ResourceKey<>(ROOT, Identifier.parse("data_component_type"));
    public static final ResourceKey<Enchantment> ENCHANTMENT = new ResourceKey<>(ROOT, Identifier.parse("enchantment"));
}
