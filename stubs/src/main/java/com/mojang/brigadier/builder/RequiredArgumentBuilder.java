// Stands in for Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.suggestion.SuggestionProvider;

public class RequiredArgumentBuilder<S, T> extends LiteralArgumentBuilder<S> {
    private SuggestionProvider<S> suggestionsProvider;
    public RequiredArgumentBuilder(String name, com.mojang.brigadier.arguments.ArgumentType<T> type) {super(name, type);}
    public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> provider) {suggestionsProvider = provider; return this;}
}
