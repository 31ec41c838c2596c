/*
 * Gives every GameRules.Value a server-bound flag, readable and writable by casting the value to
 * ServerBoundAccessor.
 */
package mc.recraftors.unruled_api.mixin;

import mc.recraftors.unruled_api.utils.ServerBoundAccessor;

import net.minecraft.world.level.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(GameRules.Value.class)
public abstract class GameRulesValueMixin implements ServerBoundAccessor {
    /**
     * Starts false on every value, including overrides built by a type's createRule.
     */
    @Unique private boolean unruled_serverBound = false;

    @Override
    public void unruled_setServerBound(boolean b) {this.unruled_serverBound = b;}

    @Override
    public boolean unruled_isServerBound() {return this.unruled_serverBound;}
}
