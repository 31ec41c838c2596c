package mc.recraftors.unruled_api.utils;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.function.Supplier;

public record EnumArgSupplier<E extends Enum<E>>(Class<E> unruled_getTargetClass) implements Supplier<ArgumentType<?>> {
    @Override
    public ArgumentType<?> get() {return StringArgumentType.word();}
}
