/*
 * Gives each ServerLevel its own OverridesManager, reached by casting the level to
 * IGameruleOverridesProvider.
 */
package mc.recraftors.unruled_api.mixin;

import mc.recraftors.unruled_api.rules.OverridesManager;
import mc.recraftors.unruled_api.utils.IGameruleOverridesProvider;

import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(ServerLevel.class)
public abstract class ServerLevelMixin implements IGameruleOverridesProvider {
    /**
     * Created with the level and never replaced, so overrides in one dimension never touch
     * another.
     */
    @Unique private final OverridesManager unruled_overridesManager = new OverridesManager();

    @Override
    public OverridesManager unruled_getOverridesManager() {return this.unruled_overridesManager;}
}
