// Stands in for Minecraft's Component; with no language, a text is its fallback.
package net.minecraft.network.chat;

public record Component(String getString) {
    public static Component translatableWithFallback(String key, String fallback, Object... args) {return new Component(fallback);}
}
