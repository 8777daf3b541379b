/*
 * Resolves the market point and date for a user-points emission, then starts four loads that share
 * one initial filter. It combines one result from each load and turns it into a MarketBundle
 * through MarketBundleMapper. The chosen point, the chosen date and the constructor values are
 * handed on to that mapper, and each call also writes the date to the cache.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.addField
import com.talnetro.android_app.data.network.model.market.DMarketUserPoints
import com.talnetro.android_app.data.network.model.market.TFiltersDoc
import com.talnetro.android_app.data.network.model.market.TRequestFilters
import com.talnetro.android_app.data.network.model.market.TSummaryFlowerType
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.presentation.model.market.MarketBundle
import com.talnetro.android_app.presentation.model.market.MarketStateBundle

import io.reactivex.Flowable

import java.util.Calendar

import org.reactivestreams.Publisher

/**
 * Loads the flower type filter doc, the counts and the flower type summaries
 * for the selected point and maps them into a [MarketBundle].
 */
internal class MarketBundleFlowableMapper(private val service: MarketService,
                                          private val includeAll: Boolean?,
                                          private val fallbackUser: TUser?,
                                          private val stateBundle: MarketStateBundle) :
    (DMarketUserPoints) -> Publisher<out MarketBundle> {
    override fun invoke(userPoints: DMarketUserPoints): Publisher<out MarketBundle> {
        // The user's selected point wins; otherwise the point of the cached market filter is used.
        val point = service.currentUser.selectedPointId ?:
        service.cacheManager.getMarketFilter()?.point?.id

        val points = userPoints.points.associateBy(keySelector = { it.id }, valueTransform = { it })
        // An id that is not among the points, or no id at all, falls back to the default point;
        // e.g. cached id 9 with points 3 and 7 gives defaultPoint. For duplicate ids, associateBy
        // keeps the last point.
        val currentPoint = points[point] ?: userPoints.defaultPoint


        val calendarDate = Calendar.getInstance()
            .addField(Calendar.DAY_OF_YEAR, service.dateOffset)
        // A cached date takes precedence over the computed one, and writing it back stores the
        // date this load used.
        val date = service.cacheManager.getDate() ?: calendarDate

        service.cacheManager.setDate(date)
        // Only includeAll == true adds flower_garden "1"; false and null both leave it null.
        val initialFilter = TFiltersDoc(flower_garden = if (includeAll == true) listOf("1") else null,
            flower_sort = listOf())

        val fallbackUserId = fallbackUser?.id

        // Without a fallback user, the constants -1 and an empty map stand in, so zip still gets
        // one value from each source.
        val propositions: Flowable<Int> =
            if (fallbackUserId == null) Flowable.just(-1)
            else service.loadFilteredCount(fallbackUserId, currentPoint.id, initialFilter)
        val summary: Flowable<Map<Int, TSummaryFlowerType>> =
            if (fallbackUser == null) Flowable.just(mapOf())
            else service.getMarketSummariesFlowerTypes(fallbackUser.id, currentPoint.id, initialFilter)
        // zip emits only after all four sources have produced a value, pairing them by position;
        // getMarketFilter and fetchFilteredCount get -1 as the user id when there is no fallback
        // user.
        val docBundle = Flowable.zip(service.getMarketFilter(fallbackUser?.id ?: -1,
            currentPoint.id,
            listOf(TRequestFilters.FLOWER_TYPE.value),
            initialFilter),
            propositions,
            service.fetchFilteredCount(fallbackUser?.id ?: -1, currentPoint.id, initialFilter),
            summary,
            MarketDocBundleZipper)

        // A new mapper is built for each call and applied to every zipped emission.
        return docBundle.map(MarketBundleMapper(service,
            includeAll,
            fallbackUser,
            points[point],
            stateBundle,
            userPoints,
            date))
    }

}
