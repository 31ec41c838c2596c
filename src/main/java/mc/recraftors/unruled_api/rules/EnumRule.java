package mc.recraftors.unruled_api.rules;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Arrays;
import java.util.List;

import mc.recraftors.unruled_api.utils.EncapsulatedException;
import mc.recraftors.unruled_api.utils.EnumArgSupplier;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.GameRules;

public class EnumRule<E extends Enum<E>> extends GameRules.Value<EnumRule<E>> {
    private E value;

    public EnumRule(E value) {this.value = value;}

    public static <E extends Enum<E>> GameRules.Type<EnumRule<E>> create(E value) {
        return new GameRules.Type<>(new EnumArgSupplier<>(value.getDeclaringClass()), () -> new EnumRule<>(value));
    }

    public static List<String> getEnumNames(Class<? extends Enum<?>> enumClass) {
        return Arrays.stream(enumClass.getEnumConstants()).map(Enum::name).toList();
    }

    @Override
    public void setFromArgument(CommandContext<CommandSourceStack> context, String name) {
        try {
            deserialize(context.getArgument(name, String.class));
        } catch (IllegalArgumentException e) {
            throw new EncapsulatedException(new CommandSyntaxException(e.getMessage()));
        }
    }

    @Override
    public void deserialize(String value) {this.value = Enum.valueOf(this.value.getDeclaringClass(), value);}

    @Override
    public String serialize() {return value.name();}
}
