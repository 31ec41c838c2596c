/*
 * Reads and writes a per-object server-bound flag, which GameRules.Value implements through
 * GameRulesValueMixin.
 */
package mc.recraftors.unruled_api.utils;

public interface ServerBoundAccessor {
    void unruled_setServerBound(boolean b);

    boolean unruled_isServerBound();
}
