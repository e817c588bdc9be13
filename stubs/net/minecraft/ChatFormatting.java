// Stand-in for Minecraft: the chat formattings that the mod uses, each colour with its RGB value.
package net.minecraft;

import javax.annotation.Nullable;

public enum ChatFormatting {
    WHITE(0xFFFFFF), AQUA(0x55FFFF), LIGHT_PURPLE(0xFF55FF), GOLD(0xFFAA00), RED(0xFF5555), BLUE(0x5555FF),
    YELLOW(0xFFFF55), DARK_RED(0xAA0000), GREEN(0x55FF55), GRAY(0xAAAAAA), DARK_GRAY(0x555555), ITALIC(null);

    @Nullable
    private final Integer color;

    ChatFormatting(@Nullable Integer color) {
        this.color = color;
    }

    /** The RGB value of a colour, or null for a style such as ITALIC. */
    @Nullable
    public Integer getColor() {
        return color;
    }
}
