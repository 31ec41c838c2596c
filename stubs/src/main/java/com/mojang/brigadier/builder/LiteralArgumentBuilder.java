// Stands in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(String literal) {this.literal = literal;}

    public boolean matches(String word, java.util.Map<String, Object> arguments) {return literal.equals(word);}
}
