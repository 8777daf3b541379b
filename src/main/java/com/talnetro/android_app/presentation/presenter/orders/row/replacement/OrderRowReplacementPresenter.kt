/*
 * Lets a view change the size and sort replacements of one order row, and loads the data shown for
 * that row. reloadContent pairs the row's box distribution with the primary sorts catalog into an
 * OrderRowReplacementsBundle, caches it in replacementsBundle and hands it to contentBundle. Each
 * change method sends an "UpdateRow" DOrderChanges through applyOrderChanges on the io scheduler
 * and handles the answer on the main scheduler. On success it rebuilds the bundle around the new
 * row, keeps the box and catalog, and updates row, replacementsBundle and the content before
 * reporting through resultActions. changeSizeReplacement and removeSortReplacement need a
 * successful reloadContent first, or they report an error without calling the service.
 */
package com.talnetro.android_app.presentation.presenter.orders.row.replacement

import android.annotation.SuppressLint

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.model.orders.DOrderBoxDistributionBundle
import com.talnetro.android_app.domain.model.orders.DOrderChanges
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.model.orders.OrderRowReplacementsBundle
import com.talnetro.android_app.presentation.view.orders.rows.replacement.OrderRowReplacementView

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import timber.log.Timber

class OrderRowReplacementPresenter(
    private val orderId: Long,
    private val orderState: String,
    private var row: DOrderDetails.Row?,
    private val ordersService: OrdersService,
    private val schedulers: RxSchedulers
) : MvpPresenterLUE<OrderRowReplacementsBundle, Boolean, OrderRowReplacementView>() {

    /**
     * Last loaded or updated bundle, and null until reloadContent succeeds. Its row is preferred
     * over the constructor row, because it includes earlier successful changes.
     */
    private var replacementsBundle: OrderRowReplacementsBundle? = null

    /**
     * Carries the outcome of change actions (result, failure, progress) apart from the screen
     * content state. It is wired to the view only while one is attached.
     */
    private val resultActions = ActionWithResultPerformingBundle<OrderRowReplacementsBundle, Boolean>()

    @SuppressLint("CheckResult")
    fun changeSizeReplacement(sizeReplacements: List<DOrderDetails.Row.SizeReplacement>) {
        val contentBundle = replacementsBundle
        // The snapshot is taken before the request, so the success branch builds on this row and
        // bundle even if the fields change meanwhile.
        val row = contentBundle?.row ?: this.row

        // The bundle is required as well as the row, because the rebuilt bundle reuses its
        // boxBundle and catalog.
        if (row == null || contentBundle == null) {
            resultActions.notifyError(true)
            return
        }

        // Progress is shown only if the request is still running after two seconds
        val timer = Flowable.timer(2000, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe { resultActions.notifyInProgress() }

        // Only the size part is sent; the sort part of the row changes is null.
        val call = ordersService
            .applyOrderChanges(
                orderId,
                row.id,
                DOrderChanges.DOrderRowChanges(sizeReplacements, null).let {
                    DOrderChanges(
                        "UpdateRow",
                        it
                    )
                },
                orderState
            )
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())

        // In both branches the timer is disposed first. A request that ends within 2000 ms
        // therefore never triggers notifyInProgress.
        call.subscribe({
            Timber.d("Size replacement successfully changed")
            timer.dispose()

            val newReplacementsBundle =
                OrderRowReplacementsBundle(row.withSizeReplacements(sizeReplacements)!!,
                    contentBundle.boxBundle,
                    contentBundle.catalog)

            // Keeping the field in sync means a later reloadContent requests data for the updated
            // row.
            this.row = newReplacementsBundle.row

            replacementsBundle = newReplacementsBundle
            // This writes to the presenter's content holder, not to the local snapshot with the
            // same name.
            this.contentBundle.replaceContent(newReplacementsBundle)
            resultActions.notifySuccess(newReplacementsBundle)
        }, {
            timer.dispose()

            Timber.e(it, "Error while changing size replacements.")
            resultActions.notifyError(true)
        })
    }

    /**
     * The caller passes the already edited row, and its sortReplacements is sent as the complete
     * new list. No null check is made here, unlike the other change methods.
     */
    @SuppressLint("CheckResult")
    fun changeSortReplacement(row: DOrderDetails.Row) {
        val timer = Flowable.timer(2000, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe {
                resultActions.notifyInProgress()
            }

        val call = ordersService
            .applyOrderChanges(
                orderId,
                row.id,
                DOrderChanges.DOrderRowChanges(null, row.sortReplacements).let {
                    DOrderChanges(
                        "UpdateRow",
                        it
                    )
                },
                orderState
            )
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())

        call.subscribe({
            Timber.d("Sort replacement successfully changed")
            timer.dispose()
            // The box and catalog are read from the content holder rather than from
            // replacementsBundle.
            val newBody = OrderRowReplacementsBundle(row, contentBundle.content.boxBundle, contentBundle.content.catalog)
            this.row = newBody.row
            replacementsBundle = newBody
            contentBundle.replaceContent(newBody)
            resultActions.notifySuccess(newBody)
        }, {
            Timber.e(it, "Error while changing Sort replacements.")
            timer.dispose()
            resultActions.notifyError(true)
        })
    }

    @SuppressLint("CheckResult")
    fun removeSortReplacement(sortReplacement: DOrderDetails.Row.SortReplacement) {
        val contentBundle = replacementsBundle
        val row = contentBundle?.row ?: this.row

        if (row == null || contentBundle == null) {
            resultActions.notifyError(true)
            return
        }

        val timer = Flowable.timer(2000, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe {
                resultActions.notifyInProgress()
            }

        // A copy is edited, so the row's own list is untouched until success. remove drops only
        // the first equal element: [A, B, A] minus A gives [B, A]. A null list becomes empty, and
        // an absent entry still sends the unchanged list.
        val sortReplacements = (row.sortReplacements ?: listOf()).toMutableList().apply { remove(sortReplacement) }

        val call = ordersService
            .applyOrderChanges(orderId,
                row.id,
                DOrderChanges.DOrderRowChanges(null, sortReplacements).let {
                    DOrderChanges(
                        "UpdateRow",
                        it
                    )
                },
                orderState)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())

        call.subscribe({
            Timber.d("Sort replacement successfully changed")
            timer.dispose()
            val newBody = OrderRowReplacementsBundle(row.withSortReplacements(sortReplacements)!!, contentBundle.boxBundle, contentBundle.catalog)
            this.row = newBody.row
            replacementsBundle = newBody
            this.contentBundle.replaceContent(newBody)
            resultActions.notifySuccess(newBody)
        }, {
            Timber.e(it, "Error while changing Sort replacements.")
            timer.dispose()
            resultActions.notifyError(true)
        })
    }

    /**
     * The callbacks map to the view in order: a success shows the bundle, a failure shows an
     * action failure, and progress shows loading.
     */
    override fun onViewAttached() {
        super.onViewAttached()
        resultActions.attach(
            { view.showReplacementsBundle(it) },
            { view.showActionFailure(true) },
            { view.showActionLoading() },
        )
    }

    override fun onViewDetached() {
        super.onViewDetached()
        resultActions.detach()
    }

    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()

        // The same row preference as the change methods applies, so a reload after an edit uses
        // the edited row.
        val row = replacementsBundle?.row ?: this.row

        // Without any row no request is made, and the content goes straight to the error state.
        if (row == null) {
            setError(true)
            return
        }

        val orderDataSingle = ordersService.getBoxDistribution(orderId, row.id, orderState)
        val catalogSingle = ordersService.getPrimarySortsCatalog()

        // zip pairs the box result with the catalog result. A failure of either source goes to the
        // error branch.
        val combined = Flowable.zip(orderDataSingle, catalogSingle, BiFunction { box: DOrderBoxDistributionBundle, catalog: DSortsCatalog ->
            OrderRowReplacementsBundle(row, box, catalog)
        })

        combined
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({
                // The bundle is cached before the content is set, so the change methods can use it
                // from here on.
                this.replacementsBundle = it
                Timber.d("Catalog with boxes loaded.")
                contentBundle.setContent(it)
            }, {
                Timber.e(it, "Error while loading boxes.")
                contentBundle.setError(true)
            })
    }
}
