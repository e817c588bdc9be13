/*
 * Declares a sparklecore data component type that stores an Identifier on item stacks, saved with
 * Identifier.CODEC and synced with Identifier.STREAM_CODEC.
 */
package org.cynoza.sparklecore.util.enchantment;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EnchantmentTemplateComponents {

    public static final DeferredRegister.DataComponents DATA_COMPONENTS = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "sparklecore");

    /**
     * persistent makes the value part of the saved item data, and networkSynchronized includes it
     * in the item data sent between server and client.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Identifier>> ENCHANTMENT_TEMPLATE = EnchantmentTemplateComponents.DATA_COMPONENTS.registerComponentType(
            "enchantment_template",
            builder -> builder
                    .persistent(Identifier.CODEC)
                    .networkSynchronized(Identifier.STREAM_CODEC)
    );
}
