/*
 * Loads the flower sorts that may be added to a special mix row and gives them to the view as a
 * filters document with an empty first list. showLoading zips the ids allowed for the mix with the
 * primary sorts catalog, then on the computation scheduler resolves each id within the sorts of
 * the given flower type, attaches its flower type and color, optionally keeps only sorts listed
 * under the plantation, and orders the result by purchase percent. The result reaches setContent
 * on the main scheduler, and any failure is converted by getTApiErrorOrDefault and passed to
 * setError.
 */
package com.talnetro.android_app.presentation.presenter.orders

import android.annotation.SuppressLint
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.getTApiErrorOrDefault
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository
import com.talnetro.android_app.domain.model.market.DFiltersDoc
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.common.MvpViewLUE
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import timber.log.Timber

class OrderAddSpecialMixRowSortsPresenter(
        private val flowerType: TFlowerType,
        private val flowerSpecialMix: TFlowerSort,
        private val plantation: TPlantation?,
        private val catalogRemoteRepository: CatalogRemoteRepository,
        private val ordersService: OrdersService,
        private val schedulers: RxSchedulers
) : MvpPresenterLUE<DFiltersDoc, TApiError, MvpViewLUE<DFiltersDoc, TApiError>>() {

    // True when no plantation ids are given, or when the item is listed under any of them.
    private fun <I> matchesPlantations(item: I, plantationIds: List<Int>?, itemsByPlantationId: Map<Int, List<I>>): Boolean {
        // A null id list means no plantation restriction, so every item passes.
        if (plantationIds == null) {
            return true
        }
        // The loop does not stop early, and once set the flag stays true; an empty id list returns
        // false. Example: ids [3], map {3: [a, b]} gives true for b and false for c, and an id
        // absent from the map counts as no match.
        var matches = false
        for (id in plantationIds) {
            val items = itemsByPlantationId[id]
            if (items != null && items.contains(item)) {
                matches = true
            }
        }
        return matches
    }

    @SuppressLint("CheckResult")
    override fun showLoading() {
        // Zip pairs the first emission of each source and emits nothing until both have one; an
        // error from either source goes straight to the error callback.
        Flowable.zip(
                catalogRemoteRepository.getAllowedForMixFlowerIds(flowerSpecialMix.id),
                ordersService.getPrimarySortsCatalog(),
                BiFunction { allowedSortsIds: List<Int>, sortsCatalog: DSortsCatalog ->
                    allowedSortsIds to sortsCatalog
                }
        ).subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.computationThread())
                .map { (allowedSortsIds, catalog) ->
                    val colorMap = catalog.colors.associateBy { it.id }
                    // With associateBy, a duplicated id keeps only the last entry, in both this
                    // map and the color map.
                    val flowerTypeMap = catalog.flowerTypes.associateBy { it.id }
                    // If the catalog has no family for this flower type, the map is empty, every
                    // allowed id resolves to null and the final list is empty.
                    val flowerSortType = catalog.sortsByFamily[flowerType.id]
                            ?.associateBy { it.id } ?: mapOf()

                    // Ids not found in the family are dropped by filterNotNull, while flower type
                    // and color lookups that miss are passed to DFlowerSort as null.
                    val sorts = allowedSortsIds.map {
                        flowerSortType[it]
                                ?.let { sort ->
                                    DFlowerSort(
                                            sort,
                                            flowerTypeMap[sort.flowerTypeId],
                                            colorMap[sort.flowerColorId]
                                    )
                                }
                    }.filterNotNull()
                            .filter { sort ->
                                // плантации
                                return@filter plantation == null || matchesPlantations(sort.flowerSort, listOf(plantation).map { it.id }, catalog.sortsByOrigin)
                            }

                    // sortedBy is stable and ascending, so sorts with equal purchase percent keep
                    // the order of the allowed id list.
                    return@map DFiltersDoc(emptyList(), sorts.sortedBy { it.flowerSort.purchasePercent })
                }
                .observeOn(schedulers.mainThread())
                .subscribe({
                    Timber.d("catalog loaded.")
                    setContent(it)
                }, {
                    Timber.e(it, "Error while loading catalog.")
                    setError(getTApiErrorOrDefault(it))
                })
    }
}
