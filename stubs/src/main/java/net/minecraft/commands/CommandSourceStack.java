// Stands in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public record CommandSourceStack(MinecraftServer getServer, ServerLevel getLevel, int permission, Consumer<String> output) {
    public boolean hasPermission(int level) {return permission >= level;}
    /**
     * broadcast is ignored here; Minecraft also relays the message to operators when it is true.
     */
    public void sendSuccess(Supplier<net.minecraft.network.chat.Component> message, boolean broadcast) {output.accept(message.get().getString());}
}
