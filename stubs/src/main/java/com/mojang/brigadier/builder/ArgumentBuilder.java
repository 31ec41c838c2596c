// Stands in for Brigadier's ArgumentBuilder; the builders are the command tree, literals ahead of arguments.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.Predicate;
import com.mojang.brigadier.Command;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Command<S> command;
    public Predicate<S> requirement = s -> true;

    public T then(ArgumentBuilder<S, ?> child) {children.add(child instanceof LiteralArgumentBuilder ? 0 : children.size(), child); return (T) this;}
    public T executes(Command<S> command) {this.command = command; return (T) this;}
    public T requires(Predicate<S> requirement) {this.requirement = requirement; return (T) this;}
    public abstract boolean matches(String word, Map<String, Object> arguments) throws com.mojang.brigadier.exceptions.CommandSyntaxException;
}
