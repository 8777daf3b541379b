/*
 * Builds the month-by-month calendar of plantation propositions for the market dates screen.
 * showLoading fetches the plantation-dates filter for the cached user and point. It then zips
 * propositions, the offer bundle and used points into a MarketDataSemiBundle. That bundle is
 * turned into a map from first day of month to per-day country summaries, plus a base date. The
 * result, or an error flag, reaches the view on the main thread.
 */
package com.talnetro.android_app.presentation.presenter.market

import android.annotation.SuppressLint
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.market.DMarketUserPoints
import com.talnetro.android_app.data.network.model.market.TRequestFilters
import com.talnetro.android_app.data.network.toLocalDate2
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.model.market.DFiltersDoc
import com.talnetro.android_app.domain.model.market.DOfferBundle
import com.talnetro.android_app.domain.model.market.toDOffers
import com.talnetro.android_app.domain.model.market.toTFiltersDoc
import com.talnetro.android_app.domain.service.MarketService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.model.market.MarketDataBundle
import com.talnetro.android_app.presentation.model.market.MarketDataSemiBundle
import com.talnetro.android_app.presentation.model.market.PlantationProposition
import io.reactivex.Flowable
import io.reactivex.functions.Function3
import timber.log.Timber
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date

@SuppressLint("CheckResult")
class MarketDatesPresenter(
    private val marketService: MarketService,
    private val currentUser: CurrentUser,
    private val marketCacheManager: MarketCacheManager,
    private val schedulers: RxSchedulers
) : MvpPresenterLUE<MarketDataBundle, Boolean, MvpViewLUE<MarketDataBundle, Boolean>>() {
    /**
     * super.showLoading runs first so the loading state is set before content or an error from
     * this chain can arrive.
     */
    override fun showLoading() {
        super.showLoading()

        // Cached filter values win; with no cached filter or no user in it, the logged-in user's
        // id is used, and a missing point falls back to 1.
        val userId = marketCacheManager.getMarketFilter()?.user?.id ?: currentUser.currentUserId
        val pointId = marketCacheManager.getMarketFilter()?.point?.id ?: 1

        // Each emitted filter document starts a new zip. zip pairs emissions by position, so a
        // semi-bundle appears only after all three sources have emitted.
        marketService.getMarketFilter(userId, pointId, listOf(TRequestFilters.PLANTATION_DATES.value), null)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.ioThread())
            .flatMap { filter: DFiltersDoc ->

                return@flatMap Flowable.zip(
                    marketService.getMarketPlantationPropositions(userId, pointId, filter.toTFiltersDoc()),
                    marketService.observeOfferBundle(userId),
                    marketService.getMarketUsedPoints(userId),
                    Function3<List<PlantationProposition>, DOfferBundle, DMarketUserPoints, MarketDataSemiBundle> { propositions, offerBundle, userPoints ->
                        MarketDataSemiBundle(propositions, offerBundle, userPoints, marketService.dateOffset)
                    })
            }
            .observeOn(schedulers.computationThread())
            .map { semiBundle ->
                val countriesDatesMap = mutableMapOf<LocalDate, List<Pair<LocalDate, String>>>()

                // Propositions grouped by the month of their plantation date
                val datesMap = semiBundle.propositions.groupBy {
                    (it.plantationDateFrom ?: Date()).toLocalDate2()
                        .with(TemporalAdjusters.firstDayOfMonth())
                }.toSortedMap()

                // Offers grouped by their exact day
                val offersDatesMap = semiBundle.offerBundle.toDOffers().groupBy {
                    (it.plantationDate ?: it.arrived).toLocalDate2()
                }.toSortedMap()

                // Months are visited in ascending order, and each month's propositions are split
                // again by exact day; a missing plantation date counts as the current moment.
                for (date in datesMap.keys) {
                    val propositionsList = datesMap[date] ?: listOf()
                    val propositionsSplitsByDates = propositionsList.groupBy {
                        (it.plantationDateFrom ?: Date()).toLocalDate2()
                    }.toSortedMap()

                    // A month's value becomes a day-ordered list of pairs of the day and its
                    // country summary text.
                    countriesDatesMap[date] = propositionsSplitsByDates.map { dayEntry ->
                        val offersByCountry = offersDatesMap[dayEntry.key]?.groupBy { it.country } ?: mapOf()

                        // Country marked with "*" when there are offers from it on that day
                        val countries = dayEntry.value.groupBy { it.country }.map {
                            val countryName = (it.key?.name ?: "?").lowercase().capitalize()
                            // The star needs a non-null country with at least one offer on that
                            // exact day. Example: three propositions from a country named KENYA on
                            // a day with a KENYA offer give "Kenya - 3 * ", and two with no
                            // country give "? - 2".
                            if (it.key != null && offersByCountry[it.key]?.isNotEmpty() == true) {
                                "$countryName - ${it.value.size} * "
                            } else {
                                "$countryName - ${it.value.size}"
                            }
                        }.joinToString(separator = ", ")

                        Pair(dayEntry.key, countries)
                    }
                }

                // The base date is today plus semiBundle.currentDate days, from
                // marketService.dateOffset; an offset of 3 on the 10th gives the 13th.
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, semiBundle.currentDate)

                MarketDataBundle(
                    calendar.time.toLocalDate2(),
                    countriesDatesMap,
                    semiBundle.offerBundle.users,
                    semiBundle.userPoints.points
                )
            }
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Market's dates are loaded")
                    setContent(it)
                }, {
                    Timber.e(it, "Error while loading market's dates")
                    // A failure anywhere in the filter request, the zipped sources or the mapping
                    // only sets the error flag.
                    setError(true)
                }
            )
    }
}
