/*
 * Groups values under keys, keeping each value at most once per key, and gives out a snapshot map
 * of plain lists.
 */
package com.talnetro.android_app

class MultiMap<K, V> {
    private var store: MutableMap<K, MutableCollection<V>> = HashMap()

    fun add(key: K, value: V) {
        if (store[key] == null)
            store[key] = mutableListOf()
        // Duplicates are found by a linear equals scan of the key's list, so adding the same pair
        // twice keeps one copy.
        if (!store[key]!!.contains(value))
            store[key]!!.add(value)
    }

    /**
     * Returns copies, so later add calls don't show in the result.
     */
    fun toListMap(): Map<K, List<V>> {
        return store.keys.fold(mutableMapOf<K, List<V>>()) { acc, key ->
            acc.apply {
                put(key, store[key]?.toList() ?: emptyList())
            }
        }
    }
}
