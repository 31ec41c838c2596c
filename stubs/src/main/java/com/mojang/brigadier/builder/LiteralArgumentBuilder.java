// Stands in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.Predicate;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

public class LiteralArgumentBuilder<S> {
    public final List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
    public final String name;
    public final ArgumentType<?> type;
    public Command<S> command;
    public Predicate<S> requirement = s -> true;
    LiteralArgumentBuilder(String name, ArgumentType<?> type) {this.name = name; this.type = type;}
    public LiteralArgumentBuilder(String literal) {this(literal, null);}
    /**
     * Same-named children stay side by side here, whereas Brigadier merges them into one node.
     */
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {children.add(child.type == null ? 0 : children.size(), child); return this;}
    public LiteralArgumentBuilder<S> executes(Command<S> command) {this.command = command; return this;}
    public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) {this.requirement = requirement; return this;}
}
