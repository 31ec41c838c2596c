// Stands in for DataFixerUpper's DynamicLike.
package com.mojang.serialization;

public interface DynamicLike<T> {
    /**
     * DataFixerUpper's get returns an OptionalDynamic, not an optional string.
     */
    java.util.Optional<String> get(String key);
}
