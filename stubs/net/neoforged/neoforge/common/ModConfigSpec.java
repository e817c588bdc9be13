// Stand-in for NeoForge: a config's values, their keys and defaults.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.Config;

public class ModConfigSpec {
    private Config config;

    /** Called when the config is registered, with what was read from its file. */
    public void acceptConfig(Config config) {
        this.config = config;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /** Comments go into the file that NeoForge writes; this stand-in writes none. */
        public Builder comment(String comment) {
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            List<String> key = new ArrayList<>(path);
            // A dotted name stays one key here; NeoForge splits it at the dots into nested keys.
            key.add(name);
            ConfigValue<T> value = new ConfigValue<>(key, defaultValue);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec();
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private ModConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        /** The value read, or the default where it is missing or of another type. */
        @SuppressWarnings("unchecked")
        public T get() {
            Object value = loaded().get(path);
            return defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
        }

        /** Sets the value, as the config screen does. */
        public void set(T value) {
            loaded().set(path, value);
        }

        private Config loaded() {
            if (spec == null || spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
            }
            return spec.config;
        }
    }
}
