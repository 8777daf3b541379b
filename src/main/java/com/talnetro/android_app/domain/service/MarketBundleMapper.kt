/*
 * Merges the cached market filter with a freshly loaded filter doc. It picks the flower type,
 * rebuilds the filter, stores it back in the cache and returns the MarketBundle. Cached values
 * take precedence over the constructor's fallbacks, and every invocation overwrites the cached
 * filter.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.model.market.DMarketUserPoints
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.market.DFiltersDoc
import com.talnetro.android_app.presentation.model.market.MarketBundle
import com.talnetro.android_app.presentation.model.market.MarketDocBundle
import com.talnetro.android_app.presentation.model.market.MarketFilter
import com.talnetro.android_app.presentation.model.market.MarketStateBundle

import java.util.Date

internal class MarketBundleMapper(
    private val service: MarketService,
    private val includeAll: Boolean?,
    private val fallbackUser: TUser?,
    private val fallbackPoint: TPoint?,
    private val stateBundle: MarketStateBundle,
    private val userPoints: DMarketUserPoints,
    private val date: Date,
) : (MarketDocBundle) -> MarketBundle {
    override fun invoke(docBundle: MarketDocBundle): MarketBundle {
        val filter = service.cacheManager.getMarketFilter()

        // Sorting by id makes the first-type default stable; a missing list becomes empty, and the
        // default type is then null.
        val flowerTypes = docBundle.doc.flowerTypes?.sortedBy { it.id } ?: listOf()

        // keep the saved flower type only while the filter doc still offers it
        val defaultFlowerType = if (flowerTypes != null && flowerTypes.contains(filter?.flowerType)) filter?.flowerType
            else flowerTypes.firstOrNull()

        // E.g. saved type 5 with offered types 2 and 5 keeps the saved filter. Offered types 2 and
        // 3 give type 2 and a new filter narrowed to it. No types give a filter with only
        // flowerGarden.
        val currentFilter = if (defaultFlowerType == null)
            DFiltersDoc(flowerGarden = includeAll)
        else if (flowerTypes != null && flowerTypes.contains(filter?.flowerType)) filter?.currentFilter
            else DFiltersDoc(flowerTypes = listOf(defaultFlowerType), flowerGarden = includeAll)

        // Cached user and point override the fallbacks; prices and order come only from the cache
        // and are null when nothing is cached.
        val user = filter?.user ?: fallbackUser
        val point = filter?.point ?: fallbackPoint
        val minPrice = filter?.minPrice
        val maxPrice = filter?.maxPrice
        val order = filter?.order ?: null

        val flowerTypeMarketFilter = MarketFilter(user, defaultFlowerType, point,
            currentFilter, minPrice, maxPrice, order)

        // The write happens on each emission, so the next read of the cached filter sees the
        // chosen type.
        service.cacheManager.setMarketFilter(flowerTypeMarketFilter)

        // Only active users are passed on, and the flower types keep the id order set above.
        return MarketBundle(stateBundle.isOnline,
            docBundle.propositionsCount,
            docBundle.sortsCount,
            stateBundle.state,
            stateBundle.users.filter { it.isActive },
            flowerTypes,
            docBundle.summariesByFlowerTypeId,
            userPoints.points,
            null,
            date = date,
            comment = stateBundle.comment)
    }

}
