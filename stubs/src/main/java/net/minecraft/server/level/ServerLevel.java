// Stands in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;

public class ServerLevel {
    private final ResourceKey dimension;

    public ServerLevel(ResourceKey dimension) {this.dimension = dimension;}

    public ResourceKey dimension() {return dimension;}
}
