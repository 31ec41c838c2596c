/*
 * Extends the anonymous rule visitor inside GameRuleCommand so that, after each vanilla rule node
 * is added, the rule is also filed into per-thread aggregators keyed by category and by override
 * verb. Those aggregators later attach the collected nodes to a builder. The override nodes run
 * unruled_override against a level's OverridesManager.
 */
package mc.recraftors.unruled_api.mixin;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import mc.recraftors.unruled_api.utils.IGameruleOverridesProvider;
import mc.recraftors.unruled_api.utils.LangFallbacks;
import mc.recraftors.unruled_api.utils.Utils;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.DimensionArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.server.commands.GameRuleCommand$1")
public abstract class GameRuleCommandVisitorMixin {
    /**
     * Runs at the end of each visit call, once for every rule the visitor is given, after the
     * vanilla node for that rule exists.
     */
    @Inject(method = "visit", at = @At("TAIL"))
    private <T extends GameRules.Value<T>> void unruled_aggregate(GameRules.Key<T> key, GameRules.Type<T> type, CallbackInfo ci) {
        // Enum name such as PLAYER for keepInventory. It becomes an aggregator key, so it must
        // match the word typed in commands like gamerule PLAYER keepInventory true.
        String category = key.getCategory().name();
        // Same shape as the vanilla per-rule node: the id alone runs callQueryRule, and the id
        // plus a value runs callSetRule. It is filed only under the bare category key.
        unruled_add(Commands.literal(key.getId())
            .executes(context -> GameruleCommandInvoker.callQueryRule(context.getSource(), key))
            .then(type.createArgument("value").executes(context -> GameruleCommandInvoker.callSetRule(context, key))), category);
        // Six variants: get, set and unset target the source's own level, while in-get, in-set and
        // in-unset target a named dimension. Each is filed under the verb key and a verb-category
        // key, e.g. in-set and in-set-PLAYER.
        for (String in : new String[]{"", "in-"}) for (String verb : new String[]{"get", "set", "unset"}) {
            // in.isEmpty() becomes own, so only the in- variants read the dimension argument,
            // which the branch they are attached under must supply.
            Command<CommandSourceStack> command = context -> unruled_override(context, in.isEmpty(), verb, key, type);
            LiteralArgumentBuilder<CommandSourceStack> node = Commands.literal(key.getId());
            // Only set takes a value argument; get and unset run on the bare rule id.
            unruled_add(verb.equals("set") ? node.then(type.createArgument("value").executes(command)) : node.executes(command),
                in + verb, in + verb + "-" + category);
        }
    }

    /**
     * For each key, stores an aggregator that attaches node to the builder it is given. If an
     * aggregator already exists, merge chains them so the earlier one runs first: get after
     * keepInventory and then doDaylightCycle adds those two nodes in that order. The same node
     * object is attached everywhere the aggregator is applied. Requires a map already set in
     * Utils.aggregatorsMap on this thread; otherwise get() returns null and merge throws
     * NullPointerException.
     */
    @Unique
    private static void unruled_add(LiteralArgumentBuilder<CommandSourceStack> node, String... keys) {
        for (String key : keys) Utils.aggregatorsMap.get().merge(key, builder -> builder.then(node),
            (first, next) -> builder -> next.aggregate(first.aggregate(builder)));
    }

    /**
     * Returns 1 whenever an override exists afterwards; otherwise it returns whether one existed
     * before. So unsetting an existing override gives 1, and get or unset on an absent one gives
     * 0.
     */
    @Unique
    private static <T extends GameRules.Value<T>> int unruled_override(CommandContext<CommandSourceStack> context,
        boolean own, String verb, GameRules.Key<T> key, GameRules.Type<T> type) throws CommandSyntaxException {
        // The in- variants resolve the dimension argument, which can throw CommandSyntaxException
        // for an unknown level.
        var world = own ? context.getSource().getLevel() : DimensionArgument.getDimension(context, "dimension");
        // The cast holds because ServerLevelMixin makes every ServerLevel an
        // IGameruleOverridesProvider.
        var overrides = ((IGameruleOverridesProvider)world).unruled_getOverridesManager();
        int result = overrides.get(key) == null ? 0 : 1;
        if (verb.equals("unset")) overrides.unset(key);
        if (verb.equals("set")) {
            // A fresh rule from the type, so the override never shares state with the server-wide
            // rule; it replaces any earlier override.
            T rule = type.createRule();
            rule.setFromArgument(context, "value");
            overrides.set(key, rule);
        }
        T value = overrides.get(key);
        // Example: in-set keepInventory true in the end gives (keepInventory, minecraft:the_end,
        // true) and the text keepInventory is true in minecraft:the_end. A null value becomes an
        // empty string, which the missing text never uses.
        Object[] args = {key.getId(), world.dimension().location(), value == null ? "" : value.serialize()};
        LangFallbacks fallback = value == null ? LangFallbacks.OVERRIDE_MISSING : LangFallbacks.OVERRIDE_GET;
        context.getSource().sendSuccess(() ->
            Component.translatableWithFallback("commands.gamerule_override." + (value == null ? "missing" : "get"), fallback.format(args), args), false);
        return value == null ? result : 1;
    }
}
