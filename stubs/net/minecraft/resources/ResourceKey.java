// Stand-in for Minecraft: the key of an entry in a registry.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier registry, Identifier identifier) {

    public static <T> ResourceKey<T> create(ResourceKey<T> registry, Identifier identifier) {
        return new ResourceKey<>(registry.identifier(), identifier);
    }
}
