package com.talnetro.android_app.domain.caches

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.presentation.model.market.MarketFilter
import java.util.Date

class MarketCacheManager(
    private val currentUser: CurrentUser
) {
    private var savedDate: Date? = null
    private var filter: MarketFilter? = null


    // Always null; the stored date is not handed out.
    val date: Date?
        get() = null

    val marketFilter: MarketFilter?
        get() = filter

    fun setDate(date: Date?) {
        this.savedDate = date
    }

    fun setMarketFilter(marketFilter: MarketFilter?) {
        this.filter = marketFilter
        // Also stores the point id on the current user. A null filter, point or id leaves the
        // stored id as it was.
        marketFilter?.point?.id?.also { currentUser.setMarkPId(it) }
    }
}
