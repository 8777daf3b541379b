/*
 * Presents a list of sorts offered as replacements for one order row and records the sort the user
 * picks. reloadContent loads the user's sort embargoes and the primary sorts catalog in parallel,
 * maps them into display items and hands the catalog and items to the content bundle. replaceSort
 * checks the chosen sort and quantity, inserts or replaces the entry in the row's replacement
 * list, and reports the updated row or an error code through resultBundle. The row field is
 * overwritten after each successful replacement, so later calls build on the updated list.
 */
package com.talnetro.android_app.presentation.presenter.orders.row.replacement

import android.annotation.SuppressLint

import androidx.core.util.Pair

import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.domain.service.PreferenceService
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.model.orders.OrderRowReplacementSort
import com.talnetro.android_app.presentation.model.orders.OrderRowReplacementSortBundle
import com.talnetro.android_app.presentation.view.orders.rows.replacement.OrderRowReplacementSortView

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

import java.math.BigDecimal

import timber.log.Timber

class OrderRowReplacementSortPresenter(
    private val orderId: Long?,
    private val orderState: String,
    private val userId: Long?,
    private var row: DOrderDetails.Row?,
    private val sortReplacement: DOrderDetails.Row.SortReplacement?,
    private val ordersService: OrdersService,
    private val preferenceService: PreferenceService,
    private val mapper: BaseMapper<OrderRowReplacementSortBundle, List<OrderRowReplacementSort>>,
    private val schedulers: RxSchedulers
) : MvpPresenterLUE<Pair<DSortsCatalog, List<OrderRowReplacementSort>>, Void, OrderRowReplacementSortView>() {

    /**
     * Carries the outcome of replaceSort to the view: the updated row on success, or an Int error
     * code (-1, 0 or 1) on failure.
     */
    private val resultBundle = ActionWithResultPerformingBundle<DOrderDetails.Row, Int>()

    // used by RxJava
    private fun createSortBundle(
        row: DOrderDetails.Row,
        embargo: List<TEmbargo>,
        catalog: DSortsCatalog
    ) = OrderRowReplacementSortBundle(row, catalog, embargo)

    override fun onViewAttached() {
        super.onViewAttached()
        // Success passes the updated row to the view and failure passes the error code; the
        // success value is force-unwrapped, so a null row here would throw.
        resultBundle.attach(
            { view.onReplacementSelected(it!!) },
            { view.showSaveError(it) },
            null
        )
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Pairs with attach in onViewAttached so that results are not delivered to a detached
        // view.
        resultBundle.detach()
    }

    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()
        // Local copies allow smart casts, because row is a mutable property and userId is a
        // property.
        val row = row
        val userId = userId
        if (row == null || userId == null) {
            setError(null)
            return
        }

        // zip waits for both the embargo list and the catalog, then combines each pair of
        // emissions into one bundle for the mapper.
        Flowable.zip(
            preferenceService.loadEmbargoes(userId, TEmbargo.EMBARGO_TYPE_SORT),
            ordersService.getPrimarySortsCatalog(),
            BiFunction<List<TEmbargo>, DSortsCatalog, OrderRowReplacementSortBundle> { embargo, catalog ->
                createSortBundle(row, embargo, catalog)
            }
        )
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map { Pair(it.catalog, mapper.map(it)) }
            .observeOn(schedulers.mainThread())
            .subscribe(
            // onNext
            {
                Timber.d("Catalog with sorts loaded.")
                contentBundle.content = it
            },
            // onError
            {
                Timber.e(it, "Error while loading catalog with sorts.")
                contentBundle.setError(null)
            }
            )
    }

    @SuppressLint("CheckResult")
    fun replaceSort(selectedSort: DOrderDetails.Row.SortReplacement?, replacementQty: Double?) {
        val row = row
        if (row == null || selectedSort == null || orderId == null || replacementQty == null) {
            resultBundle.notifyError(-1)
            return
        }

        val sortReplacements = row.sortReplacements?.toMutableList() ?: mutableListOf()
        val newSelectedSort = DOrderDetails.Row.SortReplacement(BigDecimal.valueOf(replacementQty), selectedSort.sorts)

        if (newSelectedSort.sorts.isEmpty()) {
            // Error code 0 means no sorts were selected. Code 1 below means a duplicate grade, and
            // -1 means missing input.
            resultBundle.notifyError(0)
            return
        }

        // запрещаем замену если sort существует в замене уже
        val currentSortsGrades = row.sortReplacements?.map { it.fb.toDouble() } ?: mutableListOf()
        // The row being edited may keep its own quantity. Example: existing entries 1.0 and 2.0;
        // editing the 1.0 entry with quantity 2.0 fails with code 1, while quantity 1.0 passes.
        if (replacementQty != sortReplacement?.fb?.toDouble() && currentSortsGrades.contains(replacementQty)) {
            resultBundle.notifyError(1)
            return
        }

        // When sortReplacement is null or no equal entry is found, indexOf returns -1 and the new
        // entry is appended instead of replacing one.
        val ix = sortReplacements.indexOf(sortReplacement)
        if (ix != -1) {
            sortReplacements[ix] = newSelectedSort
        } else {
            sortReplacements.add(newSelectedSort)
        }

        // Save result
        val rowCopy = row.withSortReplacements(sortReplacements)
        // Storing the result keeps a later call working from the list that includes this change.
        this.row = rowCopy
        resultBundle.notifySuccess(rowCopy)
    }

    companion object
}
