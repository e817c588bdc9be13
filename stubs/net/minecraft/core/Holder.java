// Stand-in for Minecraft: a registry entry. One holder exists per entry, so holders compare by identity.
package net.minecraft.core;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantments;

public final class Holder<T> {
    @Nullable
    private final ResourceKey<T> key;
    private final T value;

    /** A null key makes a direct holder: one outside any registry and in no tag. */
    public Holder(@Nullable ResourceKey<T> key, T value) {
        this.key = key;
        this.value = value;
    }

    public T value() {
        return value;
    }

    public Optional<ResourceKey<T>> unwrapKey() {
        return Optional.ofNullable(key);
    }

    public boolean is(TagKey<T> tag) {
        return key != null && Enchantments.isInTag(tag, key.identifier());
    }
}
