// Stands in for Brigadier's StringArgumentType.
package com.mojang.brigadier.arguments;

public class StringArgumentType {
    public static ArgumentType<String> word() {return s -> s;}
}
