// Stands in for Brigadier's ArgumentType.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    /**
     * Brigadier's parse reads from a StringReader, not from one word.
     */
    T parse(String word) throws com.mojang.brigadier.exceptions.CommandSyntaxException;
}
