/*
 * Adds a second root command, "gamerule-override", next to the vanilla /gamerule command and lets
 * it list overrides for a level. setupOverridesCommand runs inside GameRuleCommand.register: it
 * creates the new root, stores it in a shared local and puts a fresh aggregator map in the
 * Utils.aggregatorsMap thread-local. finalizeOverridesCommand runs later in the same call, where
 * vanilla registers its own command. It turns the filled map into get/set/unset subtrees and
 * registers the override command, then clears the thread-local and lets vanilla registration go
 * ahead. A separate wrapper rethrows the inner exception of an EncapsulatedException raised while
 * setting a rule.
 */
package mc.recraftors.unruled_api.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.HashMap;
import java.util.Set;

import mc.recraftors.unruled_api.rules.OverridesManager;
import mc.recraftors.unruled_api.utils.EncapsulatedException;
import mc.recraftors.unruled_api.utils.IGameruleOverridesProvider;
import mc.recraftors.unruled_api.utils.LangFallbacks;
import mc.recraftors.unruled_api.utils.Utils;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.DimensionArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.commands.GameRuleCommand;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRuleCommand.class)
public abstract class GameRuleCommandMixin {
    /**
     * Runs just before rule types are visited, so the builder and the aggregator map exist while
     * the visit fills them. The shared ref passes the builder to finalizeOverridesCommand within
     * the same register call.
     */
    @Inject(
        method = "register(Lcom/mojang/brigadier/CommandDispatcher;)V",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/level/GameRules;visitGameRuleTypes(Lnet/minecraft/world/level/GameRules$GameRuleTypeVisitor;)V"
        )
    )
    private static void setupOverridesCommand(
        CommandDispatcher<CommandSourceStack> dispatcher,
        CallbackInfo ci,
        @Local(ordinal = 0) LiteralArgumentBuilder<CommandSourceStack> literalArgumentBuilder,
        @Share("gamerule-overrides") LocalRef<LiteralArgumentBuilder<CommandSourceStack>> ref
    ) {
        // Permission level 2 is needed both to list overrides and to reach every subcommand
        // attached below.
        LiteralArgumentBuilder<CommandSourceStack> builder = Commands.literal("gamerule-override")
            .requires(source -> source.hasPermission(2));
        // finalizeOverridesCommand reads this same builder back through the shared
        // "gamerule-override" key, so both injectors must stay in the one register method.
        ref.set(builder);
        // A fresh map is made for each register call on this thread. finalizeOverridesCommand
        // reads it back and then removes it.
        Utils.aggregatorsMap.set(new HashMap<>());
        // With no argument, overrides are listed for the level of the command source.
        builder.executes(GameRuleCommandMixin::unruled_listOverridesSimple); // list
        // With a dimension argument, overrides are listed for that dimension's level instead.
        builder.then(Commands.argument("dimension", DimensionArgument.dimension()).executes(
            GameRuleCommandMixin::unruled_listOverridesInWorld));
    }

    /**
     * Runs where register hands the vanilla gamerule builder to the dispatcher, after the
     * rule-type visit, so by then the map holds everything the visit contributed.
     */
    @WrapOperation(
        method = "register(Lcom/mojang/brigadier/CommandDispatcher;)V",
        at = @At(
            value = "INVOKE",
            target = "Lcom/mojang/brigadier/CommandDispatcher;register(" +
            "Lcom/mojang/brigadier/builder/LiteralArgumentBuilder;" +
            ")Lcom/mojang/brigadier/tree/LiteralCommandNode;"
        )
    )
    private static LiteralCommandNode<CommandSourceStack> finalizeOverridesCommand(
        CommandDispatcher<CommandSourceStack> dispatcher,
        LiteralArgumentBuilder<CommandSourceStack> command,
        Operation<LiteralCommandNode<CommandSourceStack>> original,
        @Local(ordinal = 0) LiteralArgumentBuilder<CommandSourceStack> literalArgumentBuilder,
        @Share("gamerule-overrides") LocalRef<LiteralArgumentBuilder<CommandSourceStack>> ref
    ) {
        LiteralArgumentBuilder<CommandSourceStack> builder = ref.get();
        var map = Utils.aggregatorsMap.get();
        // The "in" dimension subtree gets its own get/set/unset literals, which are filled only
        // from keys with the "in-" prefix.
        var get = Commands.literal("get");
        var set = Commands.literal("set");
        var unset = Commands.literal("unset");
        var inGet = Commands.literal("get");
        var inSet = Commands.literal("set");
        var inUnset = Commands.literal("unset");
        // The result of aggregate is discarded here, so aggregators stored under a bare verb key
        // must add to the builder they are given.
        if (map.containsKey("get")) map.get("get").aggregate(get);
        if (map.containsKey("set")) map.get("set").aggregate(set);
        if (map.containsKey("unset")) map.get("unset").aggregate(unset);
        if (map.containsKey("in-get")) map.get("in-get").aggregate(inGet);
        if (map.containsKey("in-set")) map.get("in-set").aggregate(inSet);
        if (map.containsKey("in-unset")) map.get("in-unset").aggregate(inUnset);
        // Category keys use the enum constant name. For example, a map entry "set-PLAYER" produces
        // the command path "gamerule-override set PLAYER ...".
        for (GameRules.Category c : GameRules.Category.values()) {
            String k = c.name();
            // A key that is only a category name extends the vanilla /gamerule builder rather than
            // the override command.
            if (map.containsKey(k)) literalArgumentBuilder.then(map.get(k).aggregate(Commands.literal(k)));
            if (map.containsKey("get-" + k))
                get.then(map.get("get-" + k).aggregate(Commands.literal(k)));
            if (map.containsKey("set-" + k))
                set.then(map.get("set-" + k).aggregate(Commands.literal(k)));
            if (map.containsKey("unset-" + k))
                unset.then(map.get("unset-" + k).aggregate(Commands.literal(k)));
            if (map.containsKey("in-get-" + k))
                inGet.then(map.get("in-get-" + k).aggregate(Commands.literal(k)));
            if (map.containsKey("in-set-" + k))
                inSet.then(map.get("in-set-" + k).aggregate(Commands.literal(k)));
            if (map.containsKey("in-unset-" + k))
                inUnset.then(map.get("in-unset-" + k).aggregate(Commands.literal(k)));
        }
        // Registers "gamerule-override get|set|unset ..." and "gamerule-override in <dimension>
        // get|set|unset ...". Verb literals that received no children are still attached.
        dispatcher.register(
            builder
                .then(get)
                .then(set)
                .then(unset)
                .then(Commands.literal("in")
                    .then(Commands.argument("dimension", DimensionArgument.dimension())
                        .then(inGet)
                        .then(inSet)
                        .then(inUnset))
                )
        );
        // Clearing the thread-local keeps this map from being reused. A later register call on the
        // same thread gets a fresh map from setupOverridesCommand.
        Utils.aggregatorsMap.remove();
        // The vanilla command is registered only after the override command, and it includes any
        // category literals added above.
        return original.call(dispatcher, command);
    }

    @WrapOperation(
        method = "setRule(Lcom/mojang/brigadier/context/CommandContext;Lnet/minecraft/world/level/GameRules$Key;)I",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/level/GameRules$Value;setFromArgument(" +
                "Lcom/mojang/brigadier/context/CommandContext;Ljava/lang/String;)V"
        )
    )
    private static void executeSetGameRuleSetWrapper(
        GameRules.Value<?> instance,
        CommandContext<CommandSourceStack> context, String name,
        Operation<Void> original
    ) throws Exception {
        // The wrapper exception is stripped so that callers of setRule see the exception it
        // carries, not the EncapsulatedException itself.
        try {
            original.call(instance, context, name);
        } catch (EncapsulatedException ex) {
            throw ex.exception;
        }
    }

    @Unique
    private static int unruled_listOverridesSimple(CommandContext<CommandSourceStack> context) {
        return unruled_listOverrides(context, context.getSource().getLevel());
    }

    @Unique
    private static int unruled_listOverridesInWorld(CommandContext<CommandSourceStack> context)
    throws CommandSyntaxException {
        return unruled_listOverrides(context, DimensionArgument.getDimension(context, "dimension"));
    }

    /**
     * Builds one "\n - id: value" line per overridden key and sends it as a success message with
     * fallback text. The count is returned as the command result, so two overrides give 2.
     */
    @Unique
    private static int unruled_listOverrides(CommandContext<CommandSourceStack> context, ServerLevel world) {
        // Every level passed here must implement IGameruleOverridesProvider, otherwise this cast
        // throws ClassCastException.
        OverridesManager overrides = ((IGameruleOverridesProvider)world).unruled_getOverridesManager();
        Set<GameRules.Key<?>> set = overrides.getOverrides().getOverrides();
        StringBuilder sb = new StringBuilder();
        set.forEach(k -> sb.append("\n - ")
            .append(k.getId()).append(": ")
            .append(overrides.get(k).serialize()));
        // Passing false keeps the message from being broadcast to other operators.
        context.getSource().sendSuccess(
            () -> Component.translatableWithFallback("commands.gamerule_override.list",
                LangFallbacks.OVERRIDE_LIST.format(world.dimension().location(), set.size(), sb.toString()),
                world.dimension().location(), set.size(), sb.toString()
            ),
            false
        );
        return set.size();
    }
}
