/*
 * Loads a customer's balance records, plus claim and invoice details, and passes each result to
 * the attached view. Claims, invoices and extra record pages each go through their own
 * ContentLoadingBundle, while full reloads go through the base presenter's content. Every request
 * runs on the IO scheduler and is delivered on the main thread; record bundles are also mapped on
 * the computation scheduler. loadMoreRecords and reloadContent share loadFrom: the first moves it
 * back one year per call and the second may push it ten years back. View callbacks are bound in
 * onViewAttached and cleared in onViewDetached.
 */
package com.talnetro.android_app.presentation.presenter.balance

import android.annotation.SuppressLint

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.balance.TBalanceRecordBundle
import com.talnetro.android_app.data.network.model.balance.TBalanceRecordsWithDateRange
import com.talnetro.android_app.data.network.model.balance.TCurrentBalance
import com.talnetro.android_app.domain.model.documents.DClaim
import com.talnetro.android_app.domain.model.documents.DInvoiceDetailsBundle
import com.talnetro.android_app.domain.service.BalanceService
import com.talnetro.android_app.domain.service.DocumentsService
import com.talnetro.android_app.domain.service.ProfileService
import com.talnetro.android_app.presentation.common.ContentLoadingBundle
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.mapper.BalanceBundleMapper
import com.talnetro.android_app.presentation.model.balance.BalanceError
import com.talnetro.android_app.presentation.model.balance.BalanceRecordBundle
import com.talnetro.android_app.presentation.view.balance.RecordsView
import com.talnetro.android_app.presentation.view.utils.widgets.formatYear

import io.reactivex.Flowable
import io.reactivex.functions.Function4

import retrofit2.HttpException

import timber.log.Timber

import java.math.BigDecimal
import java.util.Calendar

@SuppressLint("CheckResult")
class RecordsPresenter(
    private val balanceService: BalanceService,
    private val documentsService: DocumentsService,
    private val profileService: ProfileService,
    private val schedulers: RxSchedulers,
    private val balanceBundleMapper: BalanceBundleMapper,
    private val claimLoadingBundle: ContentLoadingBundle<List<DClaim>, Void?> = ContentLoadingBundle(),
    private val invoiceLoadingBundle: ContentLoadingBundle<DInvoiceDetailsBundle, Void?> = ContentLoadingBundle(),
    private val recordsLoadingBundle: ContentLoadingBundle<Pair<BalanceRecordBundle, Boolean>, Boolean> = ContentLoadingBundle(),
    private val customerId: Int
) : MvpPresenterLUE<BalanceRecordBundle, BalanceError, RecordsView>() {

    /**
     * Fixed at construction to four years before the first loadFrom; loadMoreRecords refuses
     * windows that start earlier.
     */
    private val earliestDate: Long
    /**
     * Start of the most recently requested records window; it only ever moves back from its
     * initial value.
     */
    private var loadFrom: Long

    init {
        // Records are loaded back to at most four years before now
        val calendar = Calendar.getInstance()
        // Starts at the construction moment, so the first loadMoreRecords call asks for records
        // from one year before now.
        loadFrom = calendar.timeInMillis
        calendar.add(Calendar.YEAR, -4)
        earliestDate = calendar.timeInMillis
        calendar.clear()
    }

    /**
     * A null id reports an error at once without a request; otherwise loading is shown first, then
     * the claims or an error.
     */
    fun loadClaim(issuedClaimId: Long?) {
        if (issuedClaimId == null) {
            claimLoadingBundle.setError(null)
            return
        }

        claimLoadingBundle.setLoading()
        documentsService.fetchClaims(issuedClaimId)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({
                claimLoadingBundle.setContent(it)
            }, {
                Timber.e(it, "Error while getting claims list!")
                claimLoadingBundle.setError(null)
            })
    }

    /**
     * Both arguments must be non-null, or an error is reported and nothing is fetched.
     */
    fun loadInvoice(docType: Int?, detailId: Long?) {
        if (docType == null || detailId == null) {
            invoiceLoadingBundle.setError(null)
            return
        }

        documentsService.fetchInvoiceDetails(docType, detailId)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({
                invoiceLoadingBundle.setContent(it)
            }, {
                Timber.e(it, "Error while getting invoice details bundle!")
                invoiceLoadingBundle.setError(null)
            })
    }

    /**
     * Worked example from a fresh presenter: call one sets loadFrom to now−1y and nextLoad to
     * now−2y; call four sets loadFrom to now−4y, equal to earliestDate, so it still loads but
     * flags the end; call five sets now−5y and errors.
     */
    fun loadMoreRecords() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = loadFrom
        calendar.add(Calendar.YEAR, -1)
        Timber.d("loadFrom: ${calendar.formatYear()}")
        // loadFrom is updated before the range check, so even a rejected call leaves it one more
        // year back.
        loadFrom = calendar.timeInMillis
        calendar.add(Calendar.YEAR, -1)
        val nextLoad = calendar.timeInMillis
        Timber.d("nextLoad: ${calendar.formatYear()}")
        calendar.clear()

        // Past the limit, the records bundle gets an error instead of a request.
        if (loadFrom < earliestDate) {
            recordsLoadingBundle.setError(true)
            return
        }

        // zip emits only once all four sources have emitted, pairing their items in order; a
        // failure from any source except the balance reaches the error branch.
        val month = Flowable.zip(
            balanceService.getRecords(customerId, loadFrom, null, null),
            // A fixed balance is used when the current balance can't be loaded
            balanceService.getBalance(customerId).onErrorReturn { TCurrentBalance(BigDecimal(1_000_000_000)) },
            balanceService.getOperationType(customerId),
            profileService.getAvailableUsers(),
            Function4 { records: TBalanceRecordsWithDateRange, currentBalance: TCurrentBalance,
                        operationTypes, users ->

                return@Function4 TBalanceRecordBundle(
                    records.records,
                    records.dateRange,
                    currentBalance,
                    operationTypes,
                    users
                )
            }
        )

        month.subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map { balanceBundleMapper.toPresentationBundle(it, loadFrom) }
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    // The main content is replaced only when it is not loading, so this page never
                    // overwrites a reload in progress.
                    if (contentBundle.isNotLoading()) contentBundle.replaceContent(it)
                    // The flag is true when the next page would start before earliestDate, which
                    // tells the view that no further pages exist.
                    recordsLoadingBundle.setContent(Pair(it, nextLoad < earliestDate))
                }, {
                    recordsLoadingBundle.setError(true)
                }
            )
    }

    /**
     * When content is already loaded, the start of its date range is passed as the last argument;
     * otherwise null is passed.
     */
    fun reloadContent(from: Long?, to: Long?) {
        val lastClientTaxObligation = if (contentBundle.isNotLoading())
            contentBundle.content.dateRange.from else
            null

        // Calls the base method directly; the override below calls reloadContent again and would
        // loop.
        super.showLoading()

        Flowable.zip(
            balanceService.getRecords(customerId, from, to, lastClientTaxObligation),
            balanceService.getBalance(customerId).onErrorReturn { TCurrentBalance(BigDecimal(1_000_000_000)) },
            balanceService.getOperationType(customerId),
            profileService.getAvailableUsers(),
            Function4 { records: TBalanceRecordsWithDateRange, currentBalance: TCurrentBalance,
                        operationTypes, users ->

                return@Function4 TBalanceRecordBundle(
                    records.records,
                    records.dateRange,
                    currentBalance,
                    operationTypes,
                    users,
                    records.initialResultLessThanRequested
                )
            }
        ).subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .doOnNext {
                // Fewer records than requested: move the load boundary ten years back
                if (it.initialResultLessThanRequested == true) {
                    // Ten years back is already before earliestDate, so the next loadMoreRecords
                    // call goes to now−11y and fails at once.
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.YEAR, -10)
                    loadFrom = calendar.timeInMillis
                }
            }
            .map { bundle -> balanceBundleMapper.map(bundle) }
            .observeOn(schedulers.mainThread())
            .subscribe({
                setContent(it)
            }, {
                Timber.e(it, "Error while getting BalanceRecordsBundle!")
                // Only an HTTP 404 maps to NOT_FOUND; every other failure maps to UNKNOWN.
                setError(
                    if (it is HttpException && it.code() == 404)
                        BalanceError.NOT_FOUND else
                        BalanceError.UNKNOWN
                )
            })
    }

    override fun onViewAttached() {
        super.onViewAttached()

        // These lambdas capture the view, so they are set here on attach and removed again in
        // onViewDetached.
        claimLoadingBundle.setActions({ view.showClaims(it) },
            { view.showLoadingIndicator() }, { view.hideLoadingIndicator() })

        invoiceLoadingBundle.setActions({ view.showInvoiceDetails(it) },
            { view.showLoadingIndicator() }, { view.hideLoadingIndicator() })

        // The records bundle shows an empty message in its second action and has no-op as its
        // third.
        recordsLoadingBundle.setActions({ view.showRecords(it) },
            { view.showEmptyMessage() }, { })
    }

    override fun onViewDetached() {
        super.onViewDetached()
        claimLoadingBundle.clearActions()
        invoiceLoadingBundle.clearActions()
        recordsLoadingBundle.clearActions()
    }

    /**
     * Showing loading always triggers a full reload with no date bounds.
     */
    override fun showLoading() {
        super.showLoading()
        reloadContent(null, null)
    }

}
