/*
 * Indexes items into a SparseArray by the integer key the given function computes for each item.
 */
package com.talnetro.android_app;

import android.util.SparseArray;

import java8.util.function.Function;

public final class BaseUtils {
    public static <V> SparseArray<V> indexBy(Iterable<V> iterable, Function<V, Integer> function) {
        SparseArray<V> sparseArray = new SparseArray<>();
        for (V next : iterable) {
            // A later item with the same key replaces an earlier one, and a null key throws
            // NullPointerException at intValue.
            sparseArray.put(function.apply(next).intValue(), next);
        }
        return sparseArray;
    }
}
