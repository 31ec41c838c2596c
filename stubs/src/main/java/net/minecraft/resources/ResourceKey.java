// Stands in for Minecraft's ResourceKey.
package net.minecraft.resources;

public record ResourceKey(String location) {}
