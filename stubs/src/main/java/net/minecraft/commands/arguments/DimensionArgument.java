// Stands in for Minecraft's DimensionArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;

public class DimensionArgument {
    /**
     * Any word is accepted here; Minecraft's ResourceLocation parsing rejects characters outside
     * its allowed set.
     */
    public static ArgumentType<ResourceKey> dimension() {return s -> new ResourceKey(s.contains(":") ? s : "minecraft:" + s);}

    public static ServerLevel getDimension(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        ResourceKey key = context.getArgument(name, ResourceKey.class);
        ServerLevel level = context.getSource().getServer().getLevel(key);
        if (level == null) throw new CommandSyntaxException("Unknown dimension: " + key.location());
        return level;
    }
}
