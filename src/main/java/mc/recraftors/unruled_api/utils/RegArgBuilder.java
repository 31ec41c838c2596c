/*
 * Argument-type supplier that can also build a typed argument type from a CommandBuildContext,
 * such as the one CommandsMixin stores.
 */
package mc.recraftors.unruled_api.utils;

import com.mojang.brigadier.arguments.ArgumentType;

import java.util.function.Supplier;

import net.minecraft.commands.CommandBuildContext;

public interface RegArgBuilder<T> extends Supplier<ArgumentType<?>> {
    ArgumentType<T> build(CommandBuildContext access);
}
