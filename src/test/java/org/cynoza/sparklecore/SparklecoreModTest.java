/*
 * Loads the mod through Main.load and checks its client setup. The container's first config must
 * be the client TOML backed by ClientConfigConfiguration.SPEC, a config screen factory must exist,
 * and the template component must be registered. The second test writes a TOML file and builds a
 * ModConfig to read it. It checks the nested values, then deletes the file and rebuilds to see the
 * defaults come back.
 */
package org.cynoza.sparklecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import net.minecraft.client.main.Main;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.cynoza.sparklecore.configuration.ClientConfigConfiguration;
import org.cynoza.sparklecore.util.enchantment.EnchantmentTemplateComponents;
import org.junit.jupiter.api.Test;

class SparklecoreModTest {

    @Test
    void loadingRegistersClientConfigScreenAndTemplateComponent() {
        Main.load();
        ModContainer container = ModList.get().getModContainerById("sparklecore").orElseThrow();

        // Only the config at index 0 is checked, so the client config is expected to be the first
        // one the container holds.
        ModConfig config = container.getConfigs().get(0);
        assertEquals(ModConfig.Type.CLIENT, config.getType());
        assertEquals("client-config.toml", config.getFileName());
        assertSame(ClientConfigConfiguration.SPEC, config.getSpec());

        IConfigScreenFactory factory = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        // The parent screen is passed as null, and the cast fails the test if the factory builds
        // anything other than a ConfigurationScreen.
        assertSame(container, ((ConfigurationScreen) factory.createScreen(container, null)).mod);

        assertNotNull(EnchantmentTemplateComponents.ENCHANTMENT_TEMPLATE.get());
    }

    @Test
    void clientConfigIsReadFromItsFileUnderNestedKeys() throws Exception {
        Main.load();
        Path file = Path.of("config", "client-config.toml");
        Files.createDirectories(file.getParent());
        // CREATE_NEW makes the write throw if the file already exists, so an existing config is
        // never overwritten. The try starts only after the write, so the finally block deletes
        // only a file this test made.
        Files.writeString(file, """
                [extended_enchantment_tooltips.power_score]
                power_score_tooltip = false
                power_score_display_mode = 2.0
                [extended_enchantment_tooltips.enchantment_category]
                enchantment_category_tooltip = false
                """, StandardOpenOption.CREATE_NEW);
        try {
            // The game reads the file again when it changes.
            new ModConfig(ModConfig.Type.CLIENT, ClientConfigConfiguration.SPEC, "client-config.toml");
            assertEquals(false, ClientConfigConfiguration.POWER_SCORE_TEXT.get());
            assertEquals(2.0, ClientConfigConfiguration.POWER_SCORE_DISPLAY_MODE.get());
            assertEquals(false, ClientConfigConfiguration.ENCHANTMENT_CATEGORY.get());
        } finally {
            Files.delete(file);
            // Rebuilding with no file left is what the asserts after the block rely on: every
            // value is expected back at its default of true, 0.0 and true.
            new ModConfig(ModConfig.Type.CLIENT, ClientConfigConfiguration.SPEC, "client-config.toml");
        }
        assertEquals(true, ClientConfigConfiguration.POWER_SCORE_TEXT.get());
        assertEquals(0.0, ClientConfigConfiguration.POWER_SCORE_DISPLAY_MODE.get());
        assertEquals(true, ClientConfigConfiguration.ENCHANTMENT_CATEGORY.get());
    }
}
