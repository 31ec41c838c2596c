// Stands in for DataFixerUpper's DynamicLike: a stored tag's value by key.
package com.mojang.serialization;

public interface DynamicLike<T> {
    java.util.Optional<String> get(String key);
}
