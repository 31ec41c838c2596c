package mc.recraftors.unruled_api;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.arguments.StringArgumentType;
import java.util.*;
import java.util.concurrent.TimeUnit;
import mc.recraftors.unruled_api.mixin.GameRulesInvoker;
import mc.recraftors.unruled_api.rules.EnumRule;
import mc.recraftors.unruled_api.utils.*;
import net.minecraft.commands.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameRules;
import org.junit.jupiter.api.Test;

class UnruledApiTest {
    // Another mod registers its rules before the server and its commands exist.
    static GameRules.Type<EnumRule<TimeUnit>> unitType = EnumRule.create(TimeUnit.DAYS);
    static GameRules.Key<EnumRule<TimeUnit>> unit = GameRules.register("unit", GameRules.Category.PLAYER, unitType);
    static CommandBuildContext access = new CommandBuildContext();
    static Object builtWith;
    static {
        ((ServerBoundAccessor) unitType).unruled_setServerBound(true);
        GameRules.register("reg", GameRules.Category.PLAYER, new GameRules.Type<>((RegArgBuilder<String>) a -> {
            builtWith = a;
            return StringArgumentType.word();
        }, () -> new EnumRule<>(TimeUnit.DAYS)));
    }

    MinecraftServer server = new MinecraftServer();
    Commands commands = new Commands(access);
    GameRules rules = server.getGameRules();
    int permission = 2;

    // What the command shows, or "!" and its error.
    String run(String command) {
        List<String> out = new ArrayList<>();
        try {
            commands.getDispatcher().execute(command, new CommandSourceStack(server, server.overworld(), permission, out::add));
        } catch (Exception e) {
            out.add("!" + e.getMessage());
        }
        return String.join("|", out);
    }

    @Test
    void listsOwnLevelToOperators() {
        assertEquals("Overrides in minecraft:overworld: 0", run("gamerule-override"));
        permission = 1;
        assertTrue(run("gamerule-override").startsWith("!"));
    }

    @Test
    void listsNamedLevel() {
        assertEquals("Overrides in minecraft:the_end: 0", run("gamerule-override minecraft:the_end"));
        assertTrue(run("gamerule-override minecraft:nowhere").startsWith("!"));
    }

    @Test
    void overridesOwnLevel() {
        run("gamerule-override set keepInventory true");
        run("gamerule-override set UPDATES doDaylightCycle false");
        run("gamerule-override unset PLAYER keepInventory");
        assertEquals("Overrides in minecraft:overworld: 1\n - doDaylightCycle: false", run("gamerule-override"));
        assertTrue(run("gamerule-override set keepInventory maybe").startsWith("!"));
    }

    @Test
    void overridesNamedLevelOnly() {
        run("gamerule-override in minecraft:the_end set PLAYER keepInventory true");
        assertEquals("keepInventory is true in minecraft:the_end", run("gamerule-override in minecraft:the_end get keepInventory"));
        assertEquals("Overrides in minecraft:overworld: 0", run("gamerule-override"));
    }

    @Test
    void setsServerRuleByCategory() {
        assertEquals("keepInventory = true", run("gamerule PLAYER keepInventory true"));
        assertTrue(run("gamerule UPDATES keepInventory").startsWith("!"));
    }

    @Test
    void enumRuleSetsByNameAndSuggests() {
        assertEquals("unit = HOURS", run("gamerule unit HOURS"));
        assertEquals("!No enum constant java.util.concurrent.TimeUnit.bogus", run("gamerule unit bogus"));
        assertEquals(List.of("MINUTES"), unitType.createArgument("value").getSuggestionsProvider().getSuggestions(null, "MIN"));
    }

    @Test
    void serverBoundFlagFollowsType() {
        assertTrue(((ServerBoundAccessor) rules.getRule(unit)).unruled_isServerBound());
        assertFalse(((ServerBoundAccessor) rules.getRule(GameRules.RULE_KEEPINVENTORY)).unruled_isServerBound());
    }

    @Test
    void regArgBuiltWithCommandsAccess() {
        assertSame(access, builtWith);
        assertNull(Utils.registryAccessThreadLocal.get());
    }

    @Test
    void loadFromTagAppliesValues() {
        ((GameRulesInvoker) rules).invokeLoadFromTag(id -> Optional.ofNullable(Map.of("unit", "HOURS").get(id)));
        assertEquals("HOURS", rules.getRule(unit).serialize());
    }
}
