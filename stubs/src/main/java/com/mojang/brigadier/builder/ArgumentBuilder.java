// Stands in for Brigadier's ArgumentBuilder; the builders are the command tree, literals first.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.Predicate;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public final String name;
    public final ArgumentType<?> type;
    public Command<S> command;
    public Predicate<S> requirement = s -> true;

    ArgumentBuilder(String name, ArgumentType<?> type) {this.name = name; this.type = type;}

    public T then(ArgumentBuilder<S, ?> child) {children.add(child.type == null ? 0 : children.size(), child); return (T) this;}
    public T executes(Command<S> command) {this.command = command; return (T) this;}
    public T requires(Predicate<S> requirement) {this.requirement = requirement; return (T) this;}
}
