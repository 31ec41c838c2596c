/*
 * Gives each GameRules.Type a server-bound flag, which it copies onto every rule value it creates,
 * and changes how the type builds its command argument. Suppliers that are RegArgBuilder are built
 * with the current thread's registry access. Suppliers that are EnumArgSupplier get enum-name
 * suggestions.
 */
package mc.recraftors.unruled_api.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import java.util.function.Supplier;

import mc.recraftors.unruled_api.rules.EnumRule;
import mc.recraftors.unruled_api.utils.EnumArgSupplier;
import mc.recraftors.unruled_api.utils.RegArgBuilder;
import mc.recraftors.unruled_api.utils.ServerBoundAccessor;
import mc.recraftors.unruled_api.utils.Utils;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.world.level.GameRules;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GameRules.Type.class)
public abstract class GameRulesTypeMixin<T extends GameRules.Value<T>> implements ServerBoundAccessor {
    @Shadow @Final private Supplier<ArgumentType<?>> argument;
    /**
     * Starts false, so types that are never marked produce rules that are not server-bound.
     */
    @Unique private boolean unruled_serverBound = false;

    @Override
    public void unruled_setServerBound(boolean b) {
        this.unruled_serverBound = b;
    }

    @Override
    public boolean unruled_isServerBound() {
        return this.unruled_serverBound;
    }

    /**
     * Runs on the builder that createArgument returns and adds tab suggestions listing the names
     * of the supplier's target enum class. Arguments of other kinds are left unchanged.
     */
    @SuppressWarnings("unchecked")
    @Inject(method = "createArgument(Ljava/lang/String;)Lcom/mojang/brigadier/builder/RequiredArgumentBuilder;",
        at = @At("RETURN"))
    private void unruled_suggestEnumNames(String name,
        CallbackInfoReturnable<RequiredArgumentBuilder<CommandSourceStack, ?>> cir
    ) {
        if (this.argument instanceof EnumArgSupplier<?> supplier) {
            cir.getReturnValue().suggests(
                (context, builder) -> SharedSuggestionProvider.suggest(
                EnumRule.getEnumNames(supplier.unruled_getTargetClass()),
                    builder
                )
            );
        }
    }

    /**
     * Wraps the supplier's get() call inside createArgument. A RegArgBuilder is built from
     * Utils.registryAccessThreadLocal, so that value must be set on the same thread before
     * createArgument runs. Every other supplier is called as before.
     */
    @SuppressWarnings("unchecked")
    @WrapOperation(
        method = "createArgument(Ljava/lang/String;)Lcom/mojang/brigadier/builder/RequiredArgumentBuilder;",
        at = @At(
            value = "INVOKE",
            target = "Ljava/util/function/Supplier;get()Ljava/lang/Object;"
        )
    )
    private <T> T unruled_applyRegRuleAccess(Supplier<T> instance, Operation<T> original) {
        if (instance instanceof RegArgBuilder<?> builder)
            return (T) builder.build(Utils.registryAccessThreadLocal.get());
        return original.call(instance);
    }

    /**
     * The value returned by createRule must implement ServerBoundAccessor, otherwise the cast
     * fails. The type's flag as it stands when the rule is created is what the rule keeps.
     */
    @WrapMethod(method = "createRule")
    private T unruled_createRuleApplyServerBound(Operation<T> original) {
        T t = original.call();
        ((ServerBoundAccessor)t).unruled_setServerBound(this.unruled_serverBound);
        return t;
    }
}
