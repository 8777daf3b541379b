/*
 * Loads the completed orders whose dates fall in a window from two months ago up to today, then
 * hands them to the base presenter's content state. The window is computed fresh on every reload
 * from the device clock, and the request runs on the io scheduler with the results delivered on
 * the main thread.
 */
package com.talnetro.android_app.presentation.presenter.preferences

import android.annotation.SuppressLint

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.domain.model.orders.DOrdersBundle
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.common.MvpViewLUE

import java.util.Calendar

import timber.log.Timber

class LikesOrderListPresenter(
    private val ordersService: OrdersService,
    private val schedulers: RxSchedulers
) : MvpPresenterLUE<DOrdersBundle, Boolean, MvpViewLUE<DOrdersBundle, Boolean>>() {

    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()

        val cal = Calendar.getInstance()
        // The upper bound comes from the current time before the calendar is moved back, so it
        // must be computed first.
        val todayTo = ApiUtils.truncateToDay(cal.time)

        // Calendar clamps the day to the target month's length, so going back two months from a
        // 31st into a 30-day month lands on the 30th.
        cal.add(Calendar.MONTH, -2)
        val from = ApiUtils.truncateToDay(cal.time)
        cal.clear()

        // Both bounds pass through ApiUtils.truncateToDay, so they share the same truncation rule.
        ordersService.getCompletedOrders(from.time, todayTo.time)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    Timber.d("DOrders successfully loaded.")
                    setContent(it)
                },
                {
                    Timber.e(it, "Error while loading orders.")
                    // Only a true flag reaches the view; the throwable's details are kept in the
                    // log alone.
                    setError(true)
                }
            )
    }
}
