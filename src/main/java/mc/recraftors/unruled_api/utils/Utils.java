/*
 * Thread-local state shared during command registration: the build context captured by
 * CommandsMixin and a map of aggregators.
 */
package mc.recraftors.unruled_api.utils;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.Map;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;

public final class Utils {
    /**
     * Keys look like get or in-set-PLAYER. It holds null until a map is set on the thread, and
     * GameRuleCommandVisitorMixin merges into it without a check.
     */
    public static final ThreadLocal<Map<String, Aggregator>> aggregatorsMap = new ThreadLocal<>();
    public static final ThreadLocal<CommandBuildContext> registryAccessThreadLocal = new ThreadLocal<>();

    public interface Aggregator {
        LiteralArgumentBuilder<CommandSourceStack> aggregate(LiteralArgumentBuilder<CommandSourceStack> builder);
    }
}
