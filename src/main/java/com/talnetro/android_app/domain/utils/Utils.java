package com.talnetro.android_app.domain.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import java8.util.function.Function;

/**
 * Indexes lists by a key. A null collection gives an empty map; a repeated key keeps the last item.
 */
public final class Utils {

    private Utils() {
    }

    public static <K, V> Map<K, V> toMap(Collection<V> items, Function<V, K> key) {
        final Map<K, V> map = new HashMap<>();
        if (items != null) {
            for (V item : items) {
                map.put(key.apply(item), item);
            }
        }
        return map;
    }

    public static <K, V> Map<K, V> associateBy(Collection<V> items, Function<V, K> key) {
        return toMap(items, key);
    }

    public static <K, V> Map<K, V> mapBy(Collection<V> items, Function<V, K> key) {
        return toMap(items, key);
    }
}
