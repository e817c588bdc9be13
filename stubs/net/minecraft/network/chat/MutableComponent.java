// Stand-in for Minecraft: a chat text that can be styled and appended to.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    @Nullable
    private final String text;
    @Nullable
    private final String translationKey;
    private final List<Component> siblings = new ArrayList<>();
    /**
     * Non-colour formattings such as ITALIC are kept here, but no method gives them back, unlike
     * Minecraft, where getStyle() returns a component's whole style.
     */
    private final Set<ChatFormatting> styles = EnumSet.noneOf(ChatFormatting.class);
    @Nullable
    private TextColor color;

    MutableComponent(@Nullable String text, @Nullable String translationKey) {
        this.text = text;
        this.translationKey = translationKey;
    }

    @Override
    public String getString() {
        StringBuilder result = new StringBuilder(text != null ? text : Language.getInstance().getOrDefault(translationKey));
        siblings.forEach(sibling -> result.append(sibling.getString()));
        return result.toString();
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, translationKey);
        copy.siblings.addAll(siblings);
        copy.styles.addAll(styles);
        copy.color = color;
        return copy;
    }

    @Override
    public List<Component> getSiblings() {
        return siblings;
    }

    @Override
    @Nullable
    public TextColor getColor() {
        return color;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** A colour formatting sets the colour; any other, such as ITALIC, is added to the style. */
    public MutableComponent withStyle(ChatFormatting formatting) {
        if (formatting.getColor() != null) color = TextColor.fromLegacyFormat(formatting);
        else styles.add(formatting);
        return this;
    }

    public MutableComponent withColor(int rgb) {
        color = new TextColor(rgb);
        return this;
    }
}
