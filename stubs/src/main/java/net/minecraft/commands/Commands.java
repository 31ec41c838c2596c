// Stands in for Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.*;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    /**
     * Only the gamerule command is registered, and the context is ignored; Minecraft registers its
     * full command set.
     */
    public Commands(CommandBuildContext context) {net.minecraft.server.commands.GameRuleCommand.register(dispatcher);}
    public CommandDispatcher<CommandSourceStack> getDispatcher() {return dispatcher;}
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {return new LiteralArgumentBuilder<>(name);}
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, com.mojang.brigadier.arguments.ArgumentType<T> type) {return new RequiredArgumentBuilder<>(name, type);}
}
