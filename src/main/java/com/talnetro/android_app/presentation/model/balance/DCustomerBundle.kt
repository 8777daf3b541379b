/*
 * Holds a list of customer bundles with a total amount and compares them by value. Both fields
 * count toward equality, hashing and the string form.
 */
package com.talnetro.android_app.presentation.model.balance

import com.talnetro.android_app.data.network.model.balance.TCustomerBundle
import java.math.BigDecimal

class DCustomerBundle(
    val bundles: List<TCustomerBundle>,

    val total: BigDecimal
) {
    /**
     * total is compared with BigDecimal.equals, which also checks scale, so 1.0 and 1.00 count as
     * different totals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DCustomerBundle) return false

        if (bundles != other.bundles) return false
        if (total != other.total) return false

        return true
    }

    /**
     * hashCode uses the same two fields as equals, combined with the factor 31, so equal objects
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = bundles.hashCode()
        result = 31 * result + total.hashCode()
        return result
    }

    override fun toString(): String {
        return "DCustomerBundle(bundles=$bundles, total=$total)"
    }
}
