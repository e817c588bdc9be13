// Stand-in for Minecraft: access to the game's registries, as a level's registry access hands it.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup {

    interface Provider {
        <T> RegistryLookup<T> lookupOrThrow(ResourceKey<T> registry);
    }

    interface RegistryLookup<T> {
        Optional<Holder<T>> get(ResourceKey<T> key);
    }
}
