/*
 * Pairs a sorts catalog with a hash string and a private flag for active-only mode. Equality and
 * hashing cover all three fields. Two caches with the same hash and catalog are therefore unequal
 * when their modes differ.
 */
package com.talnetro.android_app.domain.model.orders

class DSortsCatalogCache(
    val hash: String,
    val catalog: DSortsCatalog,
    private val isActiveOnlyMode: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DSortsCatalogCache) return false

        if (hash != other.hash) return false
        if (catalog != other.catalog) return false
        if (isActiveOnlyMode != other.isActiveOnlyMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hash.hashCode()
        result = 31 * result + catalog.hashCode()
        // The boolean contributes 1 or 0, matching its use in equals.
        result = 31 * result + (if (isActiveOnlyMode) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DSortsCatalogCache(" +
            "hash=$hash, " +
            "catalog=$catalog, " +
            "isActiveOnlyMode=$isActiveOnlyMode" +
            ")"
    }

}
