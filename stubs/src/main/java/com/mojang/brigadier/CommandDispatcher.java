// Replacement for brigadier.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        for (String word : input.trim().split("\\s+")) {
            ArgumentBuilder<S> next = null;
            for (ArgumentBuilder<S> child : node.children) {
                if (child.type == null && child.name.equals(word) && child.requirement.test(source)) next = child;
            }
            // Brigadier checks requirements on argument children too and keeps the best of several
            // parses; here the first argument child is taken unchecked and its parse error ends
            // the run.
            for (ArgumentBuilder<S> child : node.children) {
                if (next == null && child.type != null) {
                    arguments.put(child.name, child.type.parse(word));
                    next = child;
                }
            }
            if (next == null) throw new CommandSyntaxException("Unknown or incomplete command at '" + word + "': " + input);
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
