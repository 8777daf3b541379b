/*
 * Keeps the market screen's selected date and filter in memory, and copies the filter's point id
 * to CurrentUser whenever one is set.
 */
package com.talnetro.android_app.domain.caches

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.presentation.model.market.MarketFilter
import java.util.Date

class MarketCacheManager(
    private val currentUser: CurrentUser
) {
    private var date: Date? = null
    private var marketFilter: MarketFilter? = null


    // The date chosen on the dates screen, or null before one is chosen.
    fun getDate(): Date? = date

    fun getMarketFilter() = marketFilter

    fun setDate(date: Date?) {
        this.date = date
    }

    /**
     * A null filter, point or id clears nothing on the user; the previously stored id stays.
     */
    fun setMarketFilter(marketFilter: MarketFilter?) {
        this.marketFilter = marketFilter
        marketFilter?.point?.id?.also { currentUser.setMarkPId(it) }
    }
}
