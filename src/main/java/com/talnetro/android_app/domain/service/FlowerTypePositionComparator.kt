/*
 * Sorts flower types by ascending position, with a null position first. Elements themselves must
 * not be null.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.model.orders.TFlowerType

class FlowerTypePositionComparator<T : TFlowerType?> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val p1: Int? = o1!!.position
        val p2: Int? = o2!!.position
        return compareValues(p1, p2)
    }
}
