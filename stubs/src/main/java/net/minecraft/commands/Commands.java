// Stand-in for Minecraft 1.20.1.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class Commands {
    public static ArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        // Unlike Minecraft, which returns a LiteralArgumentBuilder here, this stub gives a plain
        // builder with a null argument type.
        return new ArgumentBuilder<>(name, null);
    }

    public static <T> ArgumentBuilder<CommandSourceStack> m_82129_(String name, ArgumentType<T> type) {
        return new ArgumentBuilder<>(name, type);
    }
}
