// Stands in for Minecraft's dedicated server: its game rules, three levels and console.
package net.minecraft.server;

import java.io.*;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;

public class MinecraftServer {
    private final GameRules gameRules = new GameRules();
    private final Map<ResourceKey, ServerLevel> levels = new HashMap<>();

    public MinecraftServer() {
        for (String id : List.of("overworld", "the_nether", "the_end")) levels.put(new ResourceKey("minecraft:" + id), new ServerLevel(new ResourceKey("minecraft:" + id)));
    }

    public GameRules getGameRules() {return gameRules;}
    public ServerLevel overworld() {return getLevel(new ResourceKey("minecraft:overworld"));}
    public ServerLevel getLevel(ResourceKey key) {return levels.get(key);}

    // The console: runs each line of stdin as an operator in the overworld.
    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer();
        Commands commands = new Commands(new CommandBuildContext());
        CommandSourceStack source = new CommandSourceStack(server, server.overworld(), 4, System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) try {
            commands.getDispatcher().execute(line, source);
        } catch (Exception e) {
            System.out.println("Error: " + e.getMessage());
        }
    }
}
