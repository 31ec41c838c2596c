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

    // Plays another mod: registers its rules before the server and its commands exist.
    static final GameRules.Type<EnumRule<Mode>> MODE_TYPE = EnumRule.create(Mode.ALPHA);
    static final CommandBuildContext ACCESS = new CommandBuildContext();
    static final List<CommandBuildContext> BUILT_WITH = new ArrayList<>();
    static final GameRules.Key<EnumRule<Mode>> MODE;
    static {
        ((ServerBoundAccessor) MODE_TYPE).unruled_setServerBound(true);
        MODE = GameRules.register("mode", GameRules.Category.MISC, MODE_TYPE);
        GameRules.register("reg", GameRules.Category.MISC, new GameRules.Type<>((RegArgBuilder<String>) access -> {
            BUILT_WITH.add(access);
            return StringArgumentType.word();
        }, () -> new EnumRule<>(Mode.ALPHA)));
    }

    final MinecraftServer server = new MinecraftServer();
    final Commands commands = new Commands(ACCESS);
    final List<String> out = new ArrayList<>();

    int run(String command, int permission) throws CommandSyntaxException {
        out.clear();
        return commands.getDispatcher().execute(command, new CommandSourceStack(server, server.overworld(), permission, out::add));
    }

    String rule(GameRules.Key<?> key) {
        return server.getGameRules().getRule((GameRules.Key) key).serialize();
    }

    @Test
    void listsOwnLevelForOperatorsOnly() throws Exception {
        assertEquals(0, run("gamerule-override", 2));
        assertEquals(List.of("Gamerule overrides in minecraft:overworld (0):"), out);
        assertThrows(CommandSyntaxException.class, () -> run("gamerule-override", 1));
    }

    @Test
    void listsNamedLevel() throws Exception {
        run("gamerule-override minecraft:the_nether", 2);
        assertEquals(List.of("Gamerule overrides in minecraft:the_nether (0):"), out);
        assertThrows(CommandSyntaxException.class, () -> run("gamerule-override minecraft:nowhere", 2));
    }

    @Test
    void overridesOwnLevel() throws Exception {
        run("gamerule-override set keepInventory true", 2);
        run("gamerule-override set UPDATES doDaylightCycle false", 2);
        assertEquals(1, run("gamerule-override get keepInventory", 2));
        assertEquals(List.of("Gamerule keepInventory is overridden in minecraft:overworld to: true"), out);
        assertEquals(2, run("gamerule-override", 2));
        assertEquals(List.of("Gamerule overrides in minecraft:overworld (2):\n - keepInventory: true\n - doDaylightCycle: false"), out);
        run("gamerule-override unset keepInventory", 2);
        assertEquals(0, run("gamerule-override get PLAYER keepInventory", 2));
        assertEquals(1, run("gamerule-override", 2));
        assertThrows(CommandSyntaxException.class, () -> run("gamerule-override set keepInventory maybe", 2));
        assertEquals("false", rule(GameRules.RULE_KEEPINVENTORY));
    }

    @Test
    void overridesNamedLevelOnly() throws Exception {
        run("gamerule-override in minecraft:the_nether set PLAYER keepInventory true", 2);
        assertEquals(1, run("gamerule-override in minecraft:the_nether get keepInventory", 2));
        assertEquals(0, run("gamerule-override", 2));
        run("gamerule-override in minecraft:the_nether unset keepInventory", 2);
        assertEquals(0, run("gamerule-override minecraft:the_nether", 2));
    }

    @Test
    void setsServerRuleByCategory() throws Exception {
        run("gamerule PLAYER keepInventory true", 2);
        assertEquals("true", rule(GameRules.RULE_KEEPINVENTORY));
        run("gamerule PLAYER keepInventory", 2);
        assertEquals(List.of("Gamerule keepInventory is set to: true"), out);
        assertThrows(CommandSyntaxException.class, () -> run("gamerule UPDATES keepInventory", 2));
    }

    @Test
    void enumRuleSetsByNameAndSuggests() throws Exception {
        run("gamerule mode BETA", 2);
        assertEquals("BETA", rule(MODE));
        assertThrows(CommandSyntaxException.class, () -> run("gamerule mode bogus", 2));
        assertEquals(List.of("ALPHA", "ALPINE"), MODE_TYPE.createArgument("value").getSuggestionsProvider().getSuggestions(null, "AL"));
    }

    @Test
    void serverBoundFlagFollowsType() {
        assertTrue(((ServerBoundAccessor) server.getGameRules().getRule(MODE)).unruled_isServerBound());
        assertFalse(((ServerBoundAccessor) server.getGameRules().getRule(GameRules.RULE_KEEPINVENTORY)).unruled_isServerBound());
    }

    @Test
    void regArgBuilderGetsCommandsAccess() {
        assertEquals(ACCESS, BUILT_WITH.get(BUILT_WITH.size() - 1));
        assertNull(Utils.registryAccessThreadLocal.get());
    }

    @Test
    void loadFromTagAppliesValues() {
        ((GameRulesInvoker) server.getGameRules()).invokeLoadFromTag(key -> Optional.ofNullable(Map.of("keepInventory", "true", "mode", "BETA").get(key)));
        assertEquals("true", rule(GameRules.RULE_KEEPINVENTORY));
        assertEquals("BETA", rule(MODE));
    }
}
