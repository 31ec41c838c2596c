// Stands in for Minecraft's Component.
package net.minecraft.network.chat;

public record Component(String getString) {
    /**
     * Key and args are ignored here; Minecraft translates the key and uses the fallback only when
     * no translation exists.
     */
    public static Component translatableWithFallback(String key, String fallback, Object... args) {return new Component(fallback);}
}
