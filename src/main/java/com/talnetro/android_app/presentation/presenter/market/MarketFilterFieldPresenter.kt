/*
 * Loads the selectable options for one market filter field and hands them to the view through the
 * loading, content and error flow of MvpPresenterLUE. On showLoading it reads the view's current
 * selection, then either requests the field from the market service or builds it locally from the
 * primary sorts catalog. In the local build each list is narrowed to entries that are compatible
 * with choices already made in the current filter. Results reach the view on the main thread
 * through setContent, and failures through setError(true).
 */
package com.talnetro.android_app.presentation.presenter.market

import android.annotation.SuppressLint
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.market.TFiltersDoc
import com.talnetro.android_app.data.network.model.market.TRequestFilters
import com.talnetro.android_app.domain.model.market.DFiltersDoc
import com.talnetro.android_app.domain.model.market.toTFiltersDoc
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import com.talnetro.android_app.domain.service.MarketService
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.model.market.MarketFilter
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFieldView
import io.reactivex.Flowable
import java.math.BigDecimal
import java.util.Locale
import timber.log.Timber

@SuppressLint("CheckResult")
class MarketFilterFieldPresenter(
    private val useMarketService: Boolean,
    private val marketService: MarketService,
    private val ordersService: OrdersService,
    private val schedulers: RxSchedulers,
) : MvpPresenterLUE<DFiltersDoc, Boolean, MarketFilterFieldView>() {
    /**
     * Each call starts a new load for whatever key and filter the view holds at that moment.
     */
    override fun showLoading() {
        super.showLoading()
        val (filterKey, filters) = view.filterSelection
        reloadContent(filterKey, filters)
    }

    @SuppressLint("DefaultLocale")
    private fun reloadContent(filterKey: List<String>, filter: MarketFilter?) {
        // useMarketService picks the remote request over the local catalog build.
        val flowableDocs: Flowable<DFiltersDoc> = if (useMarketService) {
            // -1 is sent when the filter or its user is absent, and the same applies to the point
            // id below.
            val userId = filter?.user?.id ?: -1
            val pointId = filter?.point?.id ?: -1
            val currentFilter: TFiltersDoc? = filter?.currentFilter?.toTFiltersDoc()
            marketService.getMarketFilter(userId, pointId, filterKey, currentFilter)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
        } else {
            // With no flower type the id is -1, so the catalog lookups below give null unless the
            // maps hold a -1 key, which yields empty lists or null sizes.
            val familyId = filter?.flowerType?.id ?: -1
            // Builds the requested filter field locally from the sorts catalog
            ordersService.primarySortsCatalog
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.ioThread())
                .map { catalog ->
                    val updatedTypes = catalog.flowerTypes
                        .filter { it.active != false }.sortedBy { it.position }
                    // Only the first key selects the field, and an unknown key yields an empty
                    // DFiltersDoc. An empty key list makes first() throw inside map, and Rx routes
                    // that exception to the error callback, which calls setError(true).
                    when (filterKey.first()) {
                        TRequestFilters.FLOWER_SORT.value -> {
                            // These lookup tables pair each sort with its type and color, and an
                            // id missing from the catalog gives null.
                            val colorsById = catalog.colors.associateBy { it.id }
                            val typesById = catalog.flowerTypes.associateBy { it.id }
                            DFiltersDoc(
                                flowerTypes = updatedTypes,
                                flowerSorts = catalog.sortsByFamily[familyId].orEmpty()
                                    .map {
                                        DFlowerSort(
                                            flowerSort = it,
                                            flowerType = typesById[it.flowerTypeId],
                                            flowerColor = colorsById[it.flowerColorId]
                                        )
                                    }.filter { sort ->
                                        val current = filter?.currentFilter ?: return@filter true
                                        // A sort stays if it is already selected, or if it is
                                        // linked both to a selected color and to a selected
                                        // plantation, where a null selection list imposes no
                                        // restriction. For example, colors [3] and plantations
                                        // null keep any sort listed in sortsByColor[3]. The
                                        // survivors are ordered by ascending purchasePercent, with
                                        // null treated as zero.
                                        sort in (current.flowerSorts.orEmpty())
                                                || (
                                                isLinkedToAny(
                                                    sort.flowerSort,
                                                    current.flowerColors?.map { color -> color.id },
                                                    catalog.sortsByColor
                                                ) && isLinkedToAny(
                                                    sort.flowerSort,
                                                    current.plantations?.map { plant -> plant.id },
                                                    catalog.sortsByOrigin
                                                )
                                                )
                                    }.sortedBy { it.flowerSort.purchasePercent ?: BigDecimal.ZERO }
                            )
                        }
                        // Sizes are not filtered by the current selection. Only mixes are dropped
                        // and the rest are ordered by position. An unknown family leaves
                        // flowerSizes null rather than empty.
                        TRequestFilters.FLOWER_SIZE.value -> {
                            DFiltersDoc(
                                flowerTypes = updatedTypes,
                                flowerSizes = catalog.sizesByGroup[familyId]
                                    ?.filter { !it.isMix }
                                    ?.sortedBy { it.position }
                            )
                        }
                        TRequestFilters.FLOWER_COLOR.value -> {
                            DFiltersDoc(
                                flowerTypes = updatedTypes,
                                flowerColors = catalog.colorsByGroup[familyId].orEmpty()
                                    .filter { color ->
                                        val current = filter?.currentFilter ?: return@filter true
                                        // A color stays if it is already selected or if it is
                                        // listed under any selected sort id in colorsByType. The
                                        // result is ordered by lower-cased name.
                                        color in (current.flowerColors.orEmpty())
                                                || isLinkedToAny(
                                            color,
                                            current.flowerSorts?.map { it.flowerSort.id },
                                            catalog.colorsByType
                                        )
                                    }.sortedBy { it.name.lowercase(Locale.getDefault()) }
                            )
                        }
                        TRequestFilters.PLANTATION.value -> {
                            DFiltersDoc(
                                flowerTypes = updatedTypes,
                                plantations = catalog.plantationsByRegion[familyId].orEmpty()
                                    .filter { plantation ->
                                        val current = filter?.currentFilter ?: return@filter true
                                        // A plantation needs to be selected, or it must be linked
                                        // both through the selected sort ids and through the
                                        // selected country ids.
                                        plantation in (current.plantations.orEmpty())
                                                || (isLinkedToAny(
                                            plantation,
                                            current.flowerSorts?.map { it.flowerSort.id },
                                            catalog.plantationsByCountry
                                        ) && isLinkedToAny(
                                            plantation,
                                            current.countries?.map { country -> country.id },
                                            catalog.plantationsByCategory
                                        ))
                                    }.sortedBy { it.name.lowercase(Locale.getDefault()) }
                            )
                        }
                        TRequestFilters.COUNTRY.value -> {
                            DFiltersDoc(
                                flowerTypes = updatedTypes,
                                countries = catalog.countriesByRegion[familyId].orEmpty()
                                    .filter { country ->
                                        val current = filter?.currentFilter ?: return@filter true
                                        // A country stays if it is selected or linked to a
                                        // selected plantation. Sorting uses the abbreviation when
                                        // one exists and otherwise the name, lower-cased in the
                                        // default locale.
                                        country in (current.countries.orEmpty())
                                                || isLinkedToAny(
                                            country,
                                            current.plantations?.map { it.id },
                                            catalog.countriesByGroup
                                        )
                                    }.sortedBy { (it.abr ?: it.name).lowercase(Locale.getDefault()) }
                            )
                        }
                        else -> DFiltersDoc()
                    }
                }
                .observeOn(schedulers.mainThread())
        }
        // In the local branch the catalog mapping runs on the io thread and the result switches to
        // the main thread before it reaches these callbacks.
        flowableDocs.subscribe(
            { data ->
                Timber.d("DFilter loaded.")
                setContent(data)
            },
            { error ->
                Timber.e(error, "Error while loading DFilter.")
                setError(true)
            }
        )
    }

    /** True when no keys are given or the item is listed under any of the given keys. */
    private fun <I> isLinkedToAny(
        item: I,
        allowedKeys: List<Int>?,
        linksMap: Map<Int?, List<I>?>
    ): Boolean {
        // A null key list means no restriction and returns true, but an empty list returns false
        // because any() finds nothing. For example, keys [1, 2] return true when linksMap[2]
        // contains the item by equals. A key missing from the map counts as an empty list.
        return allowedKeys == null
                || allowedKeys.any { item in linksMap[it].orEmpty() }
    }
}
