// Stand-in for Minecraft: a namespaced id, such as minecraft:sharpness.
package net.minecraft.resources;

import java.util.function.Function;

public record Identifier(String getNamespace, String getPath) {

    /** How the id is saved and sent: as its "namespace:path" text. */
    public static final Function<Identifier, String> CODEC = Identifier::toString;
    public static final Function<Identifier, String> STREAM_CODEC = CODEC;

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    /** Reads "namespace:path"; an id without a namespace is in minecraft. */
    public static Identifier parse(String id) {
        int colon = id.indexOf(':');
        // Unlike the game, invalid ids are accepted.
        return colon < 0 ? new Identifier("minecraft", id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public String toString() {
        return getNamespace + ":" + getPath;
    }
}
