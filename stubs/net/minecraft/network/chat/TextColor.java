// Stand-in for Minecraft: an RGB text colour.
package net.minecraft.network.chat;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;

public final class TextColor {
    private final int value;

    TextColor(int value) {
        this.value = value;
    }

    /** The colour of a colour formatting; null for a style such as ITALIC. */
    @Nullable
    public static TextColor fromLegacyFormat(ChatFormatting formatting) {
        return formatting.getColor() != null ? new TextColor(formatting.getColor()) : null;
    }

    public int getValue() {
        return value;
    }
}
