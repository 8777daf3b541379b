/*
 * Loads a user's offer history, polls it every few minutes while a view is attached, and deletes
 * offers on request. reloadContent picks the user from the cached market filter or the current
 * user, fetches the bundle on an IO thread, and keeps offers plus active users on a computation
 * thread. It then passes the result to setContent or setError on the main thread. Polling stops on
 * detach and restarts on the next attach only if it was still running; deletion results go through
 * a separate action bundle bound to the view.
 */
package com.talnetro.android_app.presentation.presenter.market

import android.annotation.SuppressLint

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.TApiErrorType
import com.talnetro.android_app.data.network.model.general.getTApiErrorOrNull
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.model.market.DOfferHistoryBundle
import com.talnetro.android_app.domain.model.market.toDOffers
import com.talnetro.android_app.domain.service.MarketService
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.view.market.MarketHistoryView
import com.google.gson.Gson

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import timber.log.Timber

@SuppressLint("CheckResult")
class MarketHistoryPresenter(
    private val service: MarketService,
    private val marketCacheManager: MarketCacheManager,
    private val schedulers: RxSchedulers,
    private val currentUser: CurrentUser,
    private val gson: Gson
) : MvpPresenterLUE<DOfferHistoryBundle, Boolean, MarketHistoryView>() {

    /**
     * Minutes to wait after each completed fetch before subscribing again.
     */
    private val refreshIntervalMinutes: Int = 5;

    /**
     * Carries deleteProposition outcomes; onViewAttached binds its success, error and empty
     * callbacks to the view and onViewDetached unbinds them.
     */
    private val action = ActionWithResultPerformingBundle<DOfferHistoryBundle, TApiError>()

    private var pollDisposable: Disposable? = null
    /**
     * Set on detach when polling was still live, so the next attach restarts it once and then
     * clears the flag.
     */
    private var resumePolling = false

    override fun onViewAttached() {
        super.onViewAttached()
        action.attach({ view.showOffers(it) }, { view.showError(it) }, { view.showEmptyState() })
        if (resumePolling) {
            resumePolling = false
            reloadContent()
        }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        action.detach()
        // Must be read before dispose, or isDisposed would always be true and polling would never
        // resume; with no subscription yet the flag becomes false.
        resumePolling = pollDisposable?.isDisposed == false
        pollDisposable?.dispose()
    }

    override fun reloadContent() {
        super.reloadContent()
        val filter = marketCacheManager.getMarketFilter()
        // A user in the filter wins; with no filter or no filter user, the current user's id is
        // used.
        val userId = filter?.user?.id ?: currentUser.userId

        // Disposing the previous subscription keeps a single poll loop alive across repeated
        // reloads.
        pollDisposable?.dispose()
        // defer makes every repeat and retry call observeOfferBundle again. After each completion
        // repeatWhen waits 5 minutes and resubscribes; retry(2) restarts the chain up to twice, so
        // only the third consecutive error reaches setError(true).
        pollDisposable = Flowable.defer { service.observeOfferBundle(userId) }
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            // poll again every refreshIntervalMinutes after each completion
            .repeatWhen { it.delay(refreshIntervalMinutes.toLong(), TimeUnit.MINUTES) }
            .retry(2)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map {
                val offers = it.toDOffers()
                val users = it.users
                    .filter { user -> user.isActive }

                DOfferHistoryBundle(offers, users)
            }
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    Timber.d("bundle loaded!")
                    setContent(it)
                },
                {
                    Timber.e(it, "Error while loading bundle!")
                    setError(true)
                }
            )
    }

    /**
     * If either id is null, a validation error with code "5" is reported and no request is made.
     */
    fun deleteProposition(offerId: Long?, customerId: Int?) {
        if (customerId == null || offerId == null) {
            Timber.e("customerId and offerId cannot be null!")
            action.notifyError(TApiError(TApiErrorType.ValidationError.type, "5", "customerId and offerId cannot be null!"))

            return
        }

        // Progress is shown only when the request takes longer than 750 ms; both result callbacks
        // dispose this timer, which cancels it when the request finishes sooner.
        val notifyAction = Flowable.timer(750, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe { action.notifyInProgress() }

        // Once completeAction completes, the bundle is fetched again for customerId and mapped to
        // active users before notifySuccess.
        service.completeAction(offerId, customerId)
            .subscribeOn(schedulers.ioThread())
            .andThen(service.observeOfferBundle(customerId))
            .observeOn(schedulers.computationThread())
            .map {
                val offers = it.toDOffers()
                val users = it.users
                    .filter { user -> user.isActive }

                DOfferHistoryBundle(offers, users)
            }
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    Timber.d("offer deleted!")

                    notifyAction.dispose()
                    action.notifySuccess(it)
                },
                {
                    Timber.e(it, "Error while deleting askOffer!")

                    notifyAction.dispose()

                    // Parses a server error from the throwable; when none is found, code "-1" with
                    // the throwable's message is reported instead.
                    val apiError = getTApiErrorOrNull(it, gson)

                    action.notifyError(apiError ?: TApiError(TApiErrorType.ValidationError.type, "-1", it.localizedMessage))
                })
    }

}
