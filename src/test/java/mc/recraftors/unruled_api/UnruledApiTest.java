/*
 * Drives the command tree as a source in the overworld. It checks listing, setting and unsetting
 * of per-level overrides, the in <dimension> form, permission rejection and category-scoped
 * /gamerule.
 */
package mc.recraftors.unruled_api;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class UnruledApiTest {
    /**
     * JUnit creates a new instance for each test, so every test starts with a fresh server, fresh
     * levels and a fresh command tree.
     */
    MinecraftServer server = new MinecraftServer();
    Commands commands = new Commands(new CommandBuildContext());
    /**
     * The listing test lowers this to 1 and expects the command to fail.
     */
    int permission = 2;

    /**
     * Joins every message sent to the source with a pipe. A thrown exception becomes ! plus its
     * message, which is why failure checks use startsWith("!").
     */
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
        // keepInventory was set and then unset, so only doDaylightCycle remains: the count, then
        // one - id: value line per override.
        assertEquals("Overrides in minecraft:overworld: 1\n - doDaylightCycle: false", run("gamerule-override"));
        // maybe fails boolean parsing, so the command errors before any override changes.
        assertTrue(run("gamerule-override set keepInventory maybe").startsWith("!"));
    }

    @Test
    void overridesNamedLevelOnly() {
        run("gamerule-override in minecraft:the_end set PLAYER keepInventory true");
        assertEquals("keepInventory is true in minecraft:the_end", run("gamerule-override in minecraft:the_end get keepInventory"));
        // The override in the end must not show in the overworld's own manager.
        assertEquals("Overrides in minecraft:overworld: 0", run("gamerule-override"));
    }

    @Test
    void setsServerRuleByCategory() {
        assertEquals("keepInventory = true", run("gamerule PLAYER keepInventory true"));
        // keepInventory is filed under PLAYER, so the UPDATES branch has no keepInventory literal
        // and dispatch fails.
        assertTrue(run("gamerule UPDATES keepInventory").startsWith("!"));
    }
}
