/*
 * Exposes GameRuleCommand's static queryRule and setRule through Mixin invokers, so code can reuse
 * vanilla's query and set handling for any rule key. Mixin replaces the method bodies with calls
 * to the real methods, which return the command result.
 */
package mc.recraftors.unruled_api.mixin;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.commands.GameRuleCommand;
import net.minecraft.world.level.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Invoker to call {@link GameRuleCommand#queryRule(CommandSourceStack, GameRules.Key)}
 * and {@link GameRuleCommand#setRule(CommandContext, GameRules.Key)}.
 */
@Mixin(GameRuleCommand.class)
public interface GameruleCommandInvoker {
    @Invoker
    static <T extends GameRules.Value<T>> int callQueryRule(CommandSourceStack source, GameRules.Key<T> key) {return 0;}

    @Invoker
    static <T extends GameRules.Value<T>> int callSetRule(CommandContext<CommandSourceStack> context, GameRules.Key<T> key) {return 0;}
}
