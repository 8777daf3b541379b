package com.talnetro.android_app.domain.caches

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.presentation.model.market.MarketFilter
import java.util.Date

/**
 * Callers use both the property form (marketFilter, date) and the get/set form; the get/set
 * functions carry other JVM names so that both stand side by side.
 */
class MarketCacheManager(
    private val currentUser: CurrentUser
) {
    private var savedDate: Date? = null
    private var filter: MarketFilter? = null


    // The date chosen on the dates screen, or null before one is chosen.
    val date: Date?
        get() = savedDate

    var marketFilter: MarketFilter?
        get() = filter
        set(marketFilter) {
            this.filter = marketFilter
            // Also stores the point id on the current user. A null filter, point or id leaves the
            // stored id as it was.
            marketFilter?.point?.id?.also { currentUser.setMarkPId(it) }
        }

    @JvmName("readDate")
    fun getDate(): Date? = date

    @JvmName("readMarketFilter")
    fun getMarketFilter(): MarketFilter? = marketFilter

    fun setDate(date: Date?) {
        this.savedDate = date
    }

    @JvmName("writeMarketFilter")
    fun setMarketFilter(marketFilter: MarketFilter?) {
        this.marketFilter = marketFilter
    }
}
