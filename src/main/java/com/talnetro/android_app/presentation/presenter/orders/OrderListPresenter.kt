/*
 * Loads the orders in a date range together with the active users and shows them as one pair.
 * showLoading takes the range from the view when it supplies one, otherwise computes defaults from
 * the current time, then zips the orders bundle with the available users filtered by isActive.
 * Success goes to setContent on the main scheduler; any failure only sets the error flag to true.
 */
package com.talnetro.android_app.presentation.presenter.orders

import android.annotation.SuppressLint
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.orders.DOrdersBundle
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.domain.service.ProfileService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.view.orders.OrderListView
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import timber.log.Timber
import java.util.Calendar

class OrderListPresenter(
        private val ordersService: OrdersService,
        private val profileService: ProfileService,
        private val schedulers: RxSchedulers
) : MvpPresenterLUE<Pair<DOrdersBundle, List<TUser>>, Boolean, OrderListView>() {

    @SuppressLint("CheckResult")
    override fun showLoading() {
        super.showLoading()

        val forwardCalendar = Calendar.getInstance()
        forwardCalendar.add(Calendar.DATE, 7)

        // Default finish is seven days from now, passed through ApiUtils.truncateToDay; for
        // example, a call on 10 March gives 17 March.
        val finish = view?.dateRange?.second
                ?: ApiUtils.truncateToDay(forwardCalendar.time).time

        // The calendar still holds the +7 days, so the default start is two months before the
        // default finish, e.g. 17 March gives 17 January, even when the view supplies its own
        // finish.
        forwardCalendar.add(Calendar.MONTH, -2)
        val start = view?.dateRange?.first
                ?: ApiUtils.truncateToDay(forwardCalendar.time).time
        forwardCalendar.clear()

        // Both requests must emit before content is set; an error from either reaches the error
        // callback.
        Flowable.zip(
                ordersService.getOrdersBundle(start, finish),
                profileService.availableUsers,
                BiFunction { bundle: DOrdersBundle, users: List<TUser> -> bundle to users.filter { it.isActive } }
        )
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe({
                    Timber.d("DOrders successfully loaded.")
                    setContent(it)
                }, {
                    Timber.e(it, "Error while loading orders.")
                    // Only the flag true is passed, so the view cannot tell which request failed.
                    setError(true)
                })
    }
}
