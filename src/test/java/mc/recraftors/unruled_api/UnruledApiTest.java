package mc.recraftors.unruled_api;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import mc.recraftors.unruled_api.mixin.GameRulesInvoker;
import mc.recraftors.unruled_api.rules.EnumRule;
import mc.recraftors.unruled_api.utils.*;
import net.minecraft.commands.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameRules;
import org.junit.jupiter.api.Test;

class UnruledApiTest {
    enum Mode {ALPHA, ALPINE, BETA}

    // Another mod registers its rules before the server and its commands exist.
    static GameRules.Type<EnumRule<Mode>> modeType = EnumRule.create(Mode.ALPHA);
    static GameRules.Key<EnumRule<Mode>> mode = GameRules.register("mode", GameRules.Category.PLAYER, modeType);
    static CommandBuildContext access = new CommandBuildContext();
    static Object builtWith;
    static {
        ((ServerBoundAccessor) modeType).unruled_setServerBound(true);
        GameRules.register("reg", GameRules.Category.PLAYER, new GameRules.Type<>((RegArgBuilder<String>) a -> {
            builtWith = a;
            return StringArgumentType.word();
        }, () -> new EnumRule<>(Mode.BETA)));
    }

    MinecraftServer server = new MinecraftServer();
    Commands commands = new Commands(access);
    GameRules rules = server.getGameRules();
    int permission = 2;

    String run(String command) {
        List<String> out = new ArrayList<>();
        try {
            commands.getDispatcher().execute(command, new CommandSourceStack(server, server.overworld(), permission, out::add));
        } catch (CommandSyntaxException e) {
            out.add("!" + e.getMessage());
        }
        return String.join("|", out);
    }

    @Test
    void listsOwnLevelToOperators() {
        assertEquals("Overrides in minecraft:overworld: 0", run("gamerule-override"));
        permission = 1;
        assertEquals("!Unknown command at: gamerule-override", run("gamerule-override"));
    }

    @Test
    void listsNamedLevel() {
        assertEquals("Overrides in minecraft:the_nether: 0", run("gamerule-override minecraft:the_nether"));
        assertEquals("!Unknown dimension: minecraft:nowhere", run("gamerule-override minecraft:nowhere"));
    }

    @Test
    void overridesOwnLevel() {
        run("gamerule-override set keepInventory true");
        run("gamerule-override set UPDATES doDaylightCycle false");
        assertEquals("keepInventory is not overridden in minecraft:overworld", run("gamerule-override unset PLAYER keepInventory"));
        assertEquals("Overrides in minecraft:overworld: 1\n - doDaylightCycle: false", run("gamerule-override"));
        assertEquals("!Invalid boolean: maybe", run("gamerule-override set keepInventory maybe"));
    }

    @Test
    void overridesNamedLevelOnly() {
        run("gamerule-override in minecraft:the_nether set PLAYER keepInventory true");
        assertEquals("Overrides in minecraft:overworld: 0", run("gamerule-override"));
        assertEquals("keepInventory is true in minecraft:the_nether", run("gamerule-override in minecraft:the_nether get keepInventory"));
    }

    @Test
    void setsServerRuleByCategory() {
        run("gamerule PLAYER keepInventory true");
        assertEquals("keepInventory = true", run("gamerule keepInventory"));
        assertEquals("!Unknown command at: keepInventory", run("gamerule UPDATES keepInventory"));
    }

    @Test
    void enumRuleSetsByNameAndSuggests() {
        assertEquals("mode = BETA", run("gamerule mode BETA"));
        assertTrue(run("gamerule mode bogus").startsWith("!No enum constant"));
        assertEquals(List.of("ALPHA", "ALPINE"), modeType.createArgument("value").getSuggestionsProvider().getSuggestions(null, "AL"));
    }

    @Test
    void serverBoundFlagFollowsType() {
        assertTrue(((ServerBoundAccessor) rules.getRule(mode)).unruled_isServerBound());
        assertFalse(((ServerBoundAccessor) rules.getRule(GameRules.RULE_KEEPINVENTORY)).unruled_isServerBound());
    }

    @Test
    void regArgBuiltWithCommandsAccess() {
        assertSame(access, builtWith);
        assertNull(Utils.registryAccessThreadLocal.get());
    }

    @Test
    void loadFromTagAppliesValues() {
        ((GameRulesInvoker) rules).invokeLoadFromTag(id -> Optional.ofNullable(Map.of("mode", "BETA").get(id)));
        assertEquals("BETA", rules.getRule(mode).serialize());
    }
}
