package mc.recraftors.unruled_api.mixin;

import mc.recraftors.unruled_api.utils.Utils;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.Commands;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Holds the commands' registry access for RegArgBuilder while the gamerule command registers.
 */
@Mixin(Commands.class)
public abstract class CommandsMixin {
    @Inject(method = "<init>", at = @At(value = "INVOKE",
        target = "Lnet/minecraft/server/commands/GameRuleCommand;register(Lcom/mojang/brigadier/CommandDispatcher;)V"))
    private void unruled_setRegistryAccess(CommandBuildContext access, CallbackInfo ci) {Utils.registryAccessThreadLocal.set(access);}

    @Inject(method = "<init>", at = @At("RETURN"))
    private void unruled_clearRegistryAccess(CommandBuildContext access, CallbackInfo ci) {Utils.registryAccessThreadLocal.remove();}
}
