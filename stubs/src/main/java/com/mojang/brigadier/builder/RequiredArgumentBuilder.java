// Stands in for Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

import java.util.Map;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;
    private SuggestionProvider<S> suggestionsProvider;

    public RequiredArgumentBuilder(String name, ArgumentType<T> type) {this.name = name; this.type = type;}

    public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> provider) {suggestionsProvider = provider; return this;}
    public SuggestionProvider<S> getSuggestionsProvider() {return suggestionsProvider;}
    public boolean matches(String word, Map<String, Object> arguments) throws CommandSyntaxException {arguments.put(name, type.parse(word)); return true;}
}
