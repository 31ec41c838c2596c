// Stands in for Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

import java.util.List;
import java.util.function.BiFunction;
import com.mojang.brigadier.context.CommandContext;

public class RequiredArgumentBuilder<S, T> extends LiteralArgumentBuilder<S> {
    private BiFunction<CommandContext<S>, String, List<String>> suggestionsProvider;
    public RequiredArgumentBuilder(String name, com.mojang.brigadier.arguments.ArgumentType<T> type) {super(name, type);}
    /**
     * The provider is stored but never offered here; Brigadier serves suggestions from it.
     */
    public RequiredArgumentBuilder<S, T> suggests(BiFunction<CommandContext<S>, String, List<String>> provider) {suggestionsProvider = provider; return this;}
}
