// Stand-in for Minecraft: a chat text, with its style and the texts appended to it.
package net.minecraft.network.chat;

import java.util.List;

import javax.annotation.Nullable;

public interface Component {

    /** The text of this component and of everything appended to it, joined. */
    String getString();

    MutableComponent copy();

    List<Component> getSiblings();

    @Nullable
    TextColor getColor();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent empty() {
        return literal("");
    }

    /** A text read from the Language when it is shown. */
    static MutableComponent translatable(String key) {
        return new MutableComponent(null, key);
    }
}
