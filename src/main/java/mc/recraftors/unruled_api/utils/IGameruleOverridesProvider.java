/*
 * Exposes a game-rule OverridesManager, which ServerLevel gains through ServerLevelMixin.
 */
package mc.recraftors.unruled_api.utils;

import mc.recraftors.unruled_api.rules.OverridesManager;

public interface IGameruleOverridesProvider {
    OverridesManager unruled_getOverridesManager();
}
