/*
 * Captures the CommandBuildContext passed to the Commands constructor into
 * Utils.registryAccessThreadLocal before the constructor body runs. Any code that runs on the same
 * thread while the constructor registers commands can then read it.
 */
package mc.recraftors.unruled_api.mixin;

import mc.recraftors.unruled_api.utils.Utils;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.Commands;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Commands.class)
public abstract class CommandsMixin {
    @Inject(method = "<init>", at = @At("HEAD"))
    private static void unruled_setRegistryAccess(CommandBuildContext access, CallbackInfo ci) {
        Utils.registryAccessThreadLocal.set(access);
    }
}
