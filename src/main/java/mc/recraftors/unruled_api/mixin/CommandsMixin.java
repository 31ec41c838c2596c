package mc.recraftors.unruled_api.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.brigadier.CommandDispatcher;

import mc.recraftors.unruled_api.utils.Utils;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Holds the constructor's registry access while the gamerule command registers, for RegArgBuilder.
 */
@Mixin(Commands.class)
public abstract class CommandsMixin {
    @WrapOperation(method = "<init>", at = @At(value = "INVOKE",
        target = "Lnet/minecraft/server/commands/GameRuleCommand;register(Lcom/mojang/brigadier/CommandDispatcher;)V"))
    private void unruled_registerWithAccess(CommandDispatcher<CommandSourceStack> dispatcher, Operation<Void> original,
        @Local(argsOnly = true) CommandBuildContext context
    ) {
        Utils.registryAccessThreadLocal.set(context);
        try {
            original.call(dispatcher);
        } finally {
            Utils.registryAccessThreadLocal.remove();
        }
    }
}
