// Stand-in for Minecraft: the English translations. It knows the vanilla enchantment names and levels, and
// reads every assets/minecraft/lang/en_us.json on the classpath, as a resource pack adds translations.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraft.world.item.enchantment.Enchantments;

public class Language {
    private static final String[] ROMAN = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
    private static Language instance;

    private final Map<String, String> entries = new HashMap<>(Enchantments.NAMES);

    private Language() {
        for (int level = 1; level <= ROMAN.length; level++) {
            entries.put("enchantment.level." + level, ROMAN[level - 1]);
        }
        try {
            for (URL file : Collections.list(Language.class.getClassLoader().getResources("assets/minecraft/lang/en_us.json"))) {
                try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                    entries.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized Language getInstance() {
        if (instance == null) instance = new Language();
        return instance;
    }

    public boolean has(String key) {
        return entries.containsKey(key);
    }

    /** The translation, or the key itself where there is none, as the game shows it. */
    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }
}
