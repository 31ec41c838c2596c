// Stands in for Minecraft's ServerLevel.
package net.minecraft.server.level;

public class ServerLevel {
    private final net.minecraft.resources.ResourceKey dimension;
    public ServerLevel(net.minecraft.resources.ResourceKey dimension) {this.dimension = dimension;}
    public net.minecraft.resources.ResourceKey dimension() {return dimension;}
}
