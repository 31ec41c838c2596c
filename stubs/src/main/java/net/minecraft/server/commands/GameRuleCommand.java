// Stands in for Minecraft's /gamerule command.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import net.minecraft.commands.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.GameRules;

public class GameRuleCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        final var builder = Commands.literal("gamerule").requires(source -> source.hasPermission(2));
        GameRules.visitGameRuleTypes(new GameRules.GameRuleTypeVisitor() {
            public <T extends GameRules.Value<T>> void visit(GameRules.Key<T> key, GameRules.Type<T> type) {
                builder.then(Commands.literal(key.getId()).executes(context -> queryRule(context.getSource(), key))
                    .then(type.createArgument("value").executes(context -> setRule(context, key))));
            }
        });
        dispatcher.register(builder);
    }

    private static int setRule(CommandContext<CommandSourceStack> context, GameRules.Key<?> key) {
        context.getSource().getServer().getGameRules().getRule(key).setFromArgument(context, "value");
        // Here a set is reported through the query message and returns 1. Minecraft instead sends
        // its own set message and returns the rule's command result.
        return queryRule(context.getSource(), key);
    }

    private static int queryRule(CommandSourceStack source, GameRules.Key<?> key) {
        String value = source.getServer().getGameRules().getRule(key).serialize();
        source.sendSuccess(() -> Component.translatableWithFallback("commands.gamerule.query", key.getId() + " = " + value), false);
        return 1;
    }
}
