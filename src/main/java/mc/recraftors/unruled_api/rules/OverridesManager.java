/*
 * Per-level map from rule key to its overriding value, kept in the order keys were first set.
 */
package mc.recraftors.unruled_api.rules;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.level.GameRules;

public class OverridesManager {
    private final Map<GameRules.Key<?>, GameRules.Value<?>> values = new LinkedHashMap<>();

    /**
     * A lambda over the live key set, so later set and unset calls show through. Re-setting a key
     * keeps its place, while unset followed by set moves it to the end.
     */
    public Overrides getOverrides() {return values::keySet;}

    /**
     * The unchecked cast holds because set ties each key to a value of its own type. Returns null
     * when the key has no override.
     */
    @SuppressWarnings("unchecked")
    public <T extends GameRules.Value<T>> T get(GameRules.Key<T> key) {return (T) values.get(key);}

    public <T extends GameRules.Value<T>> void set(GameRules.Key<T> key, T value) {values.put(key, value);}

    public void unset(GameRules.Key<?> key) {values.remove(key);}

    public interface Overrides {
        Set<GameRules.Key<?>> getOverrides();
    }
}
