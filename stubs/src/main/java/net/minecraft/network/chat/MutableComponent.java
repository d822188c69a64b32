// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private ChatFormatting style;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /**
     * Replaces the one stored formatting, whereas Minecraft merges it into the existing style.
     */
    public MutableComponent m_130940_(ChatFormatting formatting) {
        style = formatting;
        return this;
    }

    public ChatFormatting getStyle() {
        return style;
    }

    @Override
    public String getString() {
        return translatable ? Language.get(text) : text;
    }

    /** As shown: colour in brackets, § formatting codes dropped. */
    @Override
    public String toString() {
        return (style == null ? "" : "[" + style.name().toLowerCase() + "] ") + getString().replaceAll("§.", "");
    }
}
