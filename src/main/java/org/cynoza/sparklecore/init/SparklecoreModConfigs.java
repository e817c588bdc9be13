/*
 * Registers the client config spec and the NeoForge configuration screen for the sparklecore mod,
 * on the client only, during mod construction.
 */
package org.cynoza.sparklecore.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLConstructModEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.cynoza.sparklecore.configuration.ClientConfigConfiguration;

public class SparklecoreModConfigs {

    @EventBusSubscriber(Dist.CLIENT)
    public static class ClientRegistry {

        @SubscribeEvent
        public static void register(FMLConstructModEvent event) {
            // getModContainerById(...).get() expects a loaded mod with the id sparklecore; an
            // empty Optional makes get() throw NoSuchElementException.
            event.enqueueWork(() -> {
                ModContainer container = ModList.get().getModContainerById("sparklecore").get();

                // The spec is registered as a CLIENT config and saved under the file name
                // client-config.toml.
                container.registerConfig(ModConfig.Type.CLIENT, ClientConfigConfiguration.SPEC, "client-config.toml");
                // ConfigurationScreen::new gives the mod an in-game screen for editing its
                // registered config values.
                container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);

            });
        }

    }

}
