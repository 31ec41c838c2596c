// Stands in for Minecraft's GameRules.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Supplier;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.*;

public class GameRules {
    private static final Map<Key<?>, Type<?>> GAME_RULE_TYPES = new LinkedHashMap<>();
    static {
        // Only two rules exist here, whereas Minecraft registers its full set of game rules.
        register("keepInventory", Category.PLAYER, BooleanValue.create(false));
        register("doDaylightCycle", Category.UPDATES, BooleanValue.create(true));
    }
    private final Map<Key<?>, Value<?>> rules = new HashMap<>();
    public GameRules() {GAME_RULE_TYPES.forEach((key, type) -> rules.put(key, type.createRule()));}
    public static <T extends Value<T>> Key<T> register(String name, Category category, Type<T> type) {Key<T> key = new Key<>(name, category); GAME_RULE_TYPES.put(key, type); return key;}
    public static void visitGameRuleTypes(GameRuleTypeVisitor visitor) {GAME_RULE_TYPES.forEach((key, type) -> visitor.visit((Key) key, (Type) type));}
    public <T extends Value<T>> T getRule(Key<T> key) {return (T) rules.get(key);}
    private void loadFromTag(com.mojang.serialization.DynamicLike<?> tag) {rules.forEach((key, rule) -> tag.get(key.getId()).ifPresent(rule::deserialize));}
    public enum Category {PLAYER, UPDATES}
    public interface GameRuleTypeVisitor {<T extends Value<T>> void visit(Key<T> key, Type<T> type);}
    public record Key<T extends Value<T>>(String getId, Category getCategory) {}
    public static class Type<T extends Value<T>> {
        private final Supplier<ArgumentType<?>> argument;
        private final Supplier<T> constructor;
        public Type(Supplier<ArgumentType<?>> argument, Supplier<T> constructor) {this.argument = argument; this.constructor = constructor;}
        public RequiredArgumentBuilder<CommandSourceStack, ?> createArgument(String name) {return Commands.argument(name, argument.get());}
        public T createRule() {return constructor.get();}
    }
    public abstract static class Value<T extends Value<T>> {
        public abstract void setFromArgument(CommandContext<CommandSourceStack> context, String name);
        public abstract void deserialize(String value);
        public abstract String serialize();
    }
    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;
        static Type<BooleanValue> create(boolean value) {
            return new Type<>(() -> s -> {
                if (!s.matches("true|false")) throw new CommandSyntaxException("Invalid boolean: " + s);
                return s.equals("true");
            }, () -> new BooleanValue().set(value));
        }
        BooleanValue set(boolean value) {this.value = value; return this;}
        public void setFromArgument(CommandContext<CommandSourceStack> context, String name) {set(context.getArgument(name, Boolean.class));}
        public void deserialize(String value) {set(Boolean.parseBoolean(value));}
        public String serialize() {return "" + value;}
    }
}
