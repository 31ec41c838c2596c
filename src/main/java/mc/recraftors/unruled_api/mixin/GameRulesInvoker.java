/*
 * Exposes GameRules.loadFromTag through a Mixin invoker, so other code can load rule values from a
 * DynamicLike into an existing GameRules instance.
 */
package mc.recraftors.unruled_api.mixin;

import com.mojang.serialization.DynamicLike;

import net.minecraft.world.level.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Invoker to call {@link GameRules#loadFromTag(DynamicLike)}
 */
@Mixin(GameRules.class)
public interface GameRulesInvoker {
    @Invoker
    void invokeLoadFromTag(DynamicLike<?> dynamicLike);
}
