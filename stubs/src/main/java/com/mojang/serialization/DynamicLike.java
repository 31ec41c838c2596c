// Stands in for DataFixerUpper's DynamicLike: a tag's values by key.
package com.mojang.serialization;

public interface DynamicLike<T> {
    java.util.Optional<String> get(String key);
}
