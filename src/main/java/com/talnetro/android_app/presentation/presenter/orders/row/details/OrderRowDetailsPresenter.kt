/*
 * Presents one order row's details and applies edits to it: main-parameter changes, minimize, stop
 * and deletion. Each action takes a snapshot of the current row and starts a 500 ms timer that
 * only then reports progress. It then sends a request through OrdersService on the io scheduler
 * and handles the outcome on the main scheduler. Row edits report through mainParamsBundle and
 * deletion through deleteBundle; both are wired to the view in onViewAttached and detached in
 * onViewDetached. The mutable row field and the content bundle's OrderRowBundle hold the same row,
 * and updateRow keeps them in step. reloadContent loads the catalog, box pieces and distribution
 * that the bundle content supplies to the other methods.
 */
package com.talnetro.android_app.presentation.presenter.orders.row.details

import android.annotation.SuppressLint
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.general.getTApiErrorOrDefault
import com.talnetro.android_app.data.network.model.orders.TBoxPiecesBundle
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TOrderStatus
import com.talnetro.android_app.domain.model.orders.DOrderBoxDistributionBundle
import com.talnetro.android_app.domain.model.orders.DOrderChanges
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.domain.validation.OrderRowMainParamsChangesValidation
import com.talnetro.android_app.presentation.common.ActionPerformingBundle
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.model.orders.OrderRowBundle
import com.talnetro.android_app.presentation.view.orders.rows.OrderRowView
import io.reactivex.Flowable
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The row is nullable and reassigned later. A null row makes each action report error code -1,
 * while canChangeMainParams returns true and reloadContent sets a content error instead.
 */
class OrderRowDetailsPresenter(
        private val orderId: Long,
        private val orderState: String,
        private var row: DOrderDetails.Row?,
        private val ordersService: OrdersService,
        private val changesValidation: OrderRowMainParamsChangesValidation,
        private val schedulers: RxSchedulers
) : MvpPresenterLUE<OrderRowBundle, Boolean, OrderRowView>() {

    /**
     * Success carries the current OrderRowBundle with a flag: true after a main-params change and
     * false after minimize or stop. Errors are lists of (code, optional values) pairs, coming
     * either from validation or from handleChangeError.
     */
    private val mainParamsBundle = ActionWithResultPerformingBundle<Pair<OrderRowBundle, Boolean>, List<Pair<Int, List<Double>?>>>()
    /**
     * Success carries nothing. Errors use the same (code, values) pair list, with 400 for
     * distributed rows and -1 otherwise.
     */
    private val deleteBundle = ActionPerformingBundle<List<Pair<Int, List<Double>?>>>()

    /**
     * Builds a diff against the current row in which each unchanged field is null, validates it,
     * and sends it only when validation returns nothing. Nothing here skips the request when no
     * field differs.
     */
    @SuppressLint("CheckResult")
    fun changeMainParamsRow(size: TFlowerSize?,
                            urgent: Boolean,
                            priority: Boolean,
                            price: BigDecimal?,
                            weight: BigDecimal?,
                            freight: String?,
                            maxAllowedFB: BigDecimal,
                            orderFB: BigDecimal,
                            orderStatus: TOrderStatus,
                            countries: List<TCountry>?,
                            comment: String) {
        // A local copy of the var lets the null check smart-cast, and the later steps all see one
        // row even if updateRow replaces the field meanwhile.
        val row = row

        // Read before the null check; its boxPieces feed validation.
        val orderRow = contentBundle.getContent()

        if (row == null) {
            Timber.d("Row cannot be null!")
            mainParamsBundle.notifyError(listOf(-1 to null))
            return
        }

        // Progress is reported only if the outcome takes longer than 500 ms. Every path below
        // disposes this subscription, so a response that arrives sooner never shows progress.
        val progressTimerSubscription = Flowable.timer(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe { mainParamsBundle.notifyInProgress() }

        // A null size means keep the current one, so both null and an equal size produce no
        // change.
        val flowerSize = if (size == null || size == row.flowerSize) null else size
        // Countries count as changed only when non-null and unequal to row.countries by list
        // equality.
        val countryList = if (countries != null && countries != row.countries) countries else null
        // The booleans always have a value, so null here means "same as the row". For example,
        // row.urgent=false with urgent=true gives true.
        val isUrgent = if (row.urgent != urgent) urgent else null
        val isPriority = if (row.priority != priority) priority else null
        val itemPrice = if (price != null && price != row.price) price else null
        // Only the three known freight strings can produce a change, and only when the row
        // currently holds a different value. Null or any other string leaves freight unchanged.
        val freightType = when (freight) {
            "WithFreightAndHandling" -> when (row.freightType) {
                "WithFreightAndHandling" -> null
                else -> "WithFreightAndHandling"
            }
            "WithoutFreightAndHandling" -> when (row.freightType) {
                "WithoutFreightAndHandling" -> null
                else -> "WithoutFreightAndHandling"
            }
            "None" -> when (row.freightType) {
                "None" -> null
                else -> "None"
            }
            else -> null
        }
        // Weight is dropped whenever the requested freight is "None". Otherwise it is sent
        // whenever freight changes, even if it equals row.weight. With freight unchanged, it is
        // sent only when it is non-null, differs from the row, and freight was given. Example: row
        // freight "None", requested "WithFreightAndHandling", weight 12 equal to row.weight gives
        // rowWeight 12.
        val rowWeight = when {
            freight == "None" -> null
            freightType == null && (weight == null || weight == row.weight || freight == null) -> null
            else -> weight
        }
        // Three-way flag: null when the comment is unchanged (a null row comment counts as empty),
        // false when it was cleared, and true when new text was entered.
        val rowComment = when {
            (row.comment ?: "") == comment -> null
            comment.isEmpty() -> false
            else -> true
        }
        // Carries the text only in the true case above; clearing sends false with null text.
        val newRowComment = when {
            (row.comment ?: "") == comment || comment.isEmpty() -> null
            else -> comment
        }

        // request built from user input (changes between current data vs. new one)
        val rowChanges = DOrderChanges.DOrderRowChanges(
            flowerSize?.id,
            isUrgent,
            isPriority,
            itemPrice,
            rowWeight,
            freightType,
            rowComment,
            newRowComment,
            countryList
        )
        // Wraps the diff with the "UpdateRow" intent.
        val updateRowRequest = DOrderChanges("UpdateRow", rowChanges)

        // resulting updated row upon successful request
        val updatedRow = row.withMainParams(
            size,
            isUrgent,
            isPriority,
            itemPrice,
            rowWeight,
            freightType,
            newRowComment
        )

        // An empty result means valid. The box pieces from the loaded content, the order-level FB
        // limits and the web-state flag derived from orderState all take part.
        val validationResult = changesValidation.getValidMainParamsErrors(
            rowChanges,
            orderStatus, orderRow.boxPieces, maxAllowedFB, orderFB, row, countryList, DOrderDetails.isWebState(orderState)
        )

        if (validationResult.isEmpty()) {
            // data is valid, going on with the request and further update
            ordersService.applyOrderChanges(orderId, row.id, updateRowRequest, orderState)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe({
                    Timber.d("Row successfully changed")
                    progressTimerSubscription.dispose()
                    updateRow(updatedRow)
                    // The bundle is read again after updateRow so the success value carries the
                    // replaced row.
                    mainParamsBundle.notifySuccess(contentBundle.getContent() to true)
                }, { error ->
                    Timber.e(error.localizedMessage, "Error while changing row.")
                    progressTimerSubscription.dispose()
                    handleChangeError(error, mainParamsBundle)
                })
        } else {
            // data is not valid, no need to perform any requests
            progressTimerSubscription.dispose()
            // Validation codes go straight to the error path, and no request is sent.
            mainParamsBundle.notifyError(validationResult)
        }
    }

    /**
     * Uses applyOrderChangesRemote, which takes no orderState, unlike the main-params change.
     */
    @SuppressLint("CheckResult")
    fun changeMinimizeRow(minimize: Boolean) {
        val row = row
        if (row == null) {
            Timber.d("Row cannot be null!")
            mainParamsBundle.notifyError(listOf(-1 to null))
            return
        }

        val progressTimerSubscription = Flowable.timer(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe { mainParamsBundle.notifyInProgress() }

        // the intent of minimization
        val minimizeRequest = DOrderChanges(if (minimize) "Minimize" else "CancelMinimize")

        // resulting row upon successful request
        val updatedRow = row.withMinimize(minimize)

        ordersService.applyOrderChangesRemote(orderId, row.id, minimizeRequest)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({
                Timber.d("Row status successfully changed")
                progressTimerSubscription.dispose()
                updateRow(updatedRow)
                // False marks a status change rather than a main-params edit for showRowState.
                mainParamsBundle.notifySuccess(contentBundle.getContent() to false)
            }, { error ->
                Timber.e(error, "Error while changing row status.")
                progressTimerSubscription.dispose()
                handleChangeError(error, mainParamsBundle)
            })
    }

    /**
     * Same flow as changeMinimizeRow with the "StopBuy" and "CancelStopBuy" intents. Here the row
     * is replaced before the progress timer is disposed.
     */
    @SuppressLint("CheckResult")
    fun changeStopRow(stop: Boolean) {
        val row = row
        if (row == null) {
            Timber.d("Row cannot be null!")
            mainParamsBundle.notifyError(listOf(-1 to null))
            return
        }

        val progressTimerSubscription = Flowable.timer(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe { mainParamsBundle.notifyInProgress() }

        // the intent of stopping
        val stopRequest = DOrderChanges(if (stop) "StopBuy" else "CancelStopBuy")

        // resulting row upon successful request
        val updatedRow = row.withStop(stop)

        ordersService.applyOrderChangesRemote(orderId, row.id, stopRequest)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({
                Timber.d("Row status successfully changed")
                updateRow(updatedRow)
                progressTimerSubscription.dispose()
                mainParamsBundle.notifySuccess(contentBundle.getContent() to false)
            }, { error ->
                Timber.e(error, "Error while changing row status.")
                progressTimerSubscription.dispose()
                handleChangeError(error, mainParamsBundle)
            })
    }

    /**
     * Passes the single row id to updateOrderItems along with orderState. Success makes the view
     * show its empty state.
     */
    @SuppressLint("CheckResult")
    fun deleteRow() {
        val row = row

        if (row == null) {
            Timber.d("Row cannot be null!")
            deleteBundle.notifyError(listOf(-1 to null))
            return
        }

        val progressTimerSubscription = Flowable.timer(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe { deleteBundle.notifyInProgress() }

        ordersService.updateOrderItems(orderId, listOf(row.id), orderState)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({
                Timber.d("Row successfully deleted")
                progressTimerSubscription.dispose()
                deleteBundle.notifySuccess()
            }, { error ->
                Timber.e(error, "Error while deleting row.")
                progressTimerSubscription.dispose()
                // let runs even when the additional data is null, which falls to -1. Only
                // "RowsAreDistributed" maps to 400.
                deleteBundle.notifyError(listOf(getTApiErrorOrDefault(error).additionalData?.asString.let{ data ->
                    when (data) {
                        "RowsAreDistributed" -> 400
                        else -> -1
                    }
                } to null))
            })
    }

    // tells whether validating the given main params changes yields the (0, null) result
    fun canChangeMainParams(size: TFlowerSize?,
                            urgent: Boolean,
                            priority: Boolean,
                            price: BigDecimal?,
                            weight: BigDecimal?,
                            freight: String?,
                            maxAllowedFB: BigDecimal,
                            orderFB: BigDecimal,
                            orderStatus: TOrderStatus,
                            countries: List<TCountry>?): Boolean {
        // Mirrors the diff in changeMainParamsRow but leaves both comment fields and the countries
        // slot of the change set null. Countries still reach the validator as a separate argument.
        val row = row
        val orderRow = contentBundle.getContent()

        // Without a row there is nothing to compare against, so the change is allowed.
        if (row == null) {
            return true
        }

        val flowerSize = if (size == null || size == row.flowerSize) null else size
        val countryList = if (countries != null && countries != row.countries) countries else null
        val isUrgent = if (row.urgent != urgent) urgent else null
        val isPriority = if (row.priority != priority) priority else null
        val itemPrice = if (price != null && price != row.price) price else null
        val freightType = when (freight) {
            "WithFreightAndHandling" -> when (row.freightType) {
                "WithFreightAndHandling" -> null
                else -> "WithFreightAndHandling"
            }
            "WithoutFreightAndHandling" -> when (row.freightType) {
                "WithoutFreightAndHandling" -> null
                else -> "WithoutFreightAndHandling"
            }
            "None" -> when (row.freightType) {
                "None" -> null
                else -> "None"
            }
            else -> null
        }
        val rowWeight = when {
            freight == "None" -> null
            freightType == null && (weight == null || weight == row.weight || freight == null) -> null
            else -> weight
        }

        val rowChanges = DOrderChanges.DOrderRowChanges(
            flowerSize?.id,
            isUrgent,
            isPriority,
            itemPrice,
            rowWeight,
            freightType,
            null,
            null,
            null
        )

        val validationResult = changesValidation.getValidMainParamsErrors(
            rowChanges,
            orderStatus, orderRow.boxPieces, maxAllowedFB, orderFB, row, countryList, DOrderDetails.isWebState(orderState)
        )

        // Any other set of codes, including an empty result, gives false.
        return validationResult.contains(0 to null)
    }

    /**
     * Ignores null. Otherwise it replaces both the field and the bundle content, keeping the
     * already loaded catalog, box pieces and distribution.
     */
    @SuppressLint("CheckResult")
    fun updateRow(row: DOrderDetails.Row?) {
        if (row == null) return
        val row1 = contentBundle.getContent()
        this.row = row
        contentBundle.replaceContent(OrderRowBundle(row1.sortsCatalog, row1.boxPieces, row1.boxDistribution, row))
    }

    /**
     * Maps the API error's additional data string to a code. Two different strings share 6, and
     * anything unknown, including missing data, is -1.
     */
    private fun handleChangeError(
        error: Throwable,
        bundle: ActionWithResultPerformingBundle<Pair<OrderRowBundle, Boolean>, List<Pair<Int, List<Double>?>>>
    ) {
        bundle.notifyError(listOf(when(getTApiErrorOrDefault(error).additionalData?.asString) {
            "LimitReached" -> 5
            "DecrementingIsBlocked" -> 3
            "IncrementingIsBlocked" -> 2
            "ModificationIsBlocked" -> 6
            "ClientPassesOrder" -> 6
            else -> -1
        } to null))
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Success shows the row with its flag, error lists go to showChartData, and the third
        // callback hides progress.
        mainParamsBundle.attach({
            view.showRowState(it.first, it.second)
        }, {
            view.showChartData(it)
        }, {
            view.hideProgress()
        })
        // Success shows the empty state; errors and progress are handled as for row edits.
        deleteBundle.attach({
            view.showEmpty()
        }, {
            view.showChartData(it)
        }, {
            view.hideProgress()
        })
    }

    /**
     * Detaches both bundles, pairing with the attach calls in onViewAttached.
     */
    override fun onViewDetached() {
        super.onViewDetached()
        mainParamsBundle.detach()
        deleteBundle.detach()
    }

    /**
     * Combines the three loads with zip, so content is set once each source has emitted. A failure
     * in any one of them sets the content error instead.
     */
    override fun reloadContent() {
        super.reloadContent()

        val row = row

        // A null row has no id for the box distribution request, so content goes straight to
        // error.
        if (row == null) {
            Timber.d("Row cannot be null!")
            contentBundle.setError(null)
            return
        }

        Flowable.zip(
            ordersService.getPrimarySortsCatalog(),
            ordersService.getAvailableBoxPieces(),
            ordersService.getBoxDistribution(orderId, row.id, orderState),
            { catalog: DSortsCatalog, boxes: TBoxPiecesBundle, dis: DOrderBoxDistributionBundle ->
                OrderRowBundle(catalog, boxes, dis, row)
            })
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({
                Timber.d("Catalog with boxes loaded.")
                contentBundle.setContent(it)
            }, {
                Timber.e(it, "Error while loading boxes.")
                contentBundle.setError(null)
            })
    }
}
