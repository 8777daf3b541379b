/*
 * Orders points by ascending id using compareValues.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.model.orders.TPoint

class PointIdComparator<T> : Comparator<TPoint> {
    override fun compare(o1: TPoint, o2: TPoint) = compareValues(o1.id, o2.id)
}
