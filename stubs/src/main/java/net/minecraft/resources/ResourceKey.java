// Stands in for Minecraft's ResourceKey, known by its location alone.
package net.minecraft.resources;

public record ResourceKey(String location) {}
