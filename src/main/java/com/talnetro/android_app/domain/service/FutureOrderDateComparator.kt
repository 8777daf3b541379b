package com.talnetro.android_app.domain.service

import com.talnetro.android_app.domain.model.market.DOrder
import java.util.Date

/**
 * Orders by order date; a missing date counts as the current time.
 */
class FutureOrderDateComparator<T : DOrder?> : Comparator<T> {
    /**
     * Both orders must be non-null even though T allows null, because the !! operator throws
     * otherwise.
     */
    override fun compare(o1: T, o2: T): Int {
        val date1: Date?
        val date2: Date?

        date1 = o1!!.orderDate ?: Date()
        date2 = o2!!.orderDate ?: Date()
        return java.lang.Long.compare(date1!!.time, date2!!.time)
    }
}
