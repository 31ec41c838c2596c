/*
 * Supplies a Brigadier argument type and names the enum class it serves.
 */
package mc.recraftors.unruled_api.utils;

import com.mojang.brigadier.arguments.ArgumentType;

import java.util.function.Supplier;

public interface EnumArgSupplier<E extends Enum<E>> extends Supplier<ArgumentType<?>> {
    Class<E> unruled_getTargetClass();
}
