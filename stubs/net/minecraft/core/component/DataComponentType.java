// Stand-in for Minecraft: the type of a data component on an item stack.
package net.minecraft.core.component;

import java.util.function.Function;

public final class DataComponentType<T> {

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    /** Saving and network sync are not part of this stand-in, so the codecs are taken and not used. */
    public static final class Builder<T> {
        public Builder<T> persistent(Function<T, String> codec) {
            return this;
        }

        public Builder<T> networkSynchronized(Function<T, String> streamCodec) {
            return this;
        }

        public DataComponentType<T> build() {
            return new DataComponentType<>();
        }
    }
}
