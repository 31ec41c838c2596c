// Stands in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public com.mojang.brigadier.tree.LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        // Always null here; Brigadier returns the built LiteralCommandNode.
        return null;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, new java.util.HashMap<>());
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.split(" ")) {
            LiteralArgumentBuilder<S> parent = node;
            for (LiteralArgumentBuilder<S> child : parent.children) if (node == parent && child.requirement.test(source)) {
                if (child.type != null) context.arguments().put(child.name, child.type.parse(word));
                if (child.type != null || child.name.equals(word)) node = child;
            }
            if (node == parent) throw new CommandSyntaxException("Unknown command at: " + word);
        }
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.run(context);
    }
}
