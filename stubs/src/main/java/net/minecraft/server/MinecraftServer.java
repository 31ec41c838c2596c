// Stands in for Minecraft's dedicated server.
package net.minecraft.server;

import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;

public class MinecraftServer {
    private final GameRules gameRules = new GameRules();
    /**
     * Only these three fixed levels exist here, whereas Minecraft builds its levels from the
     * loaded world.
     */
    private final List<ServerLevel> levels = List.of("overworld", "the_nether", "the_end").stream().map(id -> new ServerLevel(new ResourceKey("minecraft:" + id))).toList();
    public GameRules getGameRules() {return gameRules;}
    public ServerLevel overworld() {return levels.get(0);}
    public ServerLevel getLevel(ResourceKey key) {return levels.stream().filter(level -> level.dimension().equals(key)).findAny().orElse(null);}

    // The console: runs each line of stdin as an operator in the overworld.
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        Commands commands = new Commands(new CommandBuildContext());
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) try {
            commands.getDispatcher().execute(in.nextLine(), new CommandSourceStack(server, server.overworld(), 4, System.out::println));
        } catch (Exception e) {
            System.out.println("Error: " + e.getMessage());
        }
    }
}
