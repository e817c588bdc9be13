/*
 * Mod entry point whose constructor registers the enchantment-template data components on the mod
 * event bus it is given.
 */
package org.cynoza.sparklecore;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.cynoza.sparklecore.util.enchantment.EnchantmentTemplateComponents;

@Mod("sparklecore")
public class SparklecoreMod {

    public SparklecoreMod(IEventBus modEventBus) {
        EnchantmentTemplateComponents.DATA_COMPONENTS.register(modEventBus);
    }
}
