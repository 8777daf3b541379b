package com.talnetro.android_app.presentation.view.orders.create

import android.annotation.SuppressLint
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.getApiError
import com.talnetro.android_app.data.network.model.general.getGadgetErrorOrNull
import com.talnetro.android_app.data.network.model.orders.TOrderCreateEmptyRequest
import com.talnetro.android_app.data.network.model.orders.TOrderPointWeb
import com.talnetro.android_app.data.network.model.orders.TOrderRecomParams
import com.talnetro.android_app.data.network.model.orders.TTruck
import com.talnetro.android_app.data.network.model.orders.toTPoint
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.orders.DOrder
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.domain.service.ProfileService
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import io.reactivex.Flowable
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import timber.log.Timber

class CreateEmptyOrderDialogPresenter(
    private val client: TUser,
    private val ordersService: OrdersService,
    private val profileService: ProfileService,
    private val schedulers: RxSchedulers
) : MvpPresenterLUE<CreateOrderDialogPresenter.Bundle, TApiError, CreateOrderDialogView>() {

    private val orderSendAction = ActionWithResultPerformingBundle<DOrder, TApiError>()

    /**
     * Sentinel used when no catalog truck matches the recommended id; sendRequest refuses to send
     * while the bundle still holds it.
     */
    private val emptyTruck = TTruck(-1, "", null, null)

    private fun toCatalogsPair(
        trucks: List<TTruck>,
        points: List<TOrderPointWeb>,
        users: List<TUser>,
        recom: TOrderRecomParams
    ) = CreateOrderDialogPresenter.BundleCatalogs(trucks, points, users) to recom

    private fun buildBundle(pair: Pair<CreateOrderDialogPresenter.BundleCatalogs, TOrderRecomParams>): CreateOrderDialogPresenter.Bundle {
        //data
        val trucks = pair.first.trucks.filter { it.isMaster == true }
        val truck = pair.first.trucks.firstOrNull { it.id == pair.second.recomTruckId } ?: emptyTruck
        // Fallback order is the recommended point, then the first available point, then a
        // placeholder with id -1.
        val point = pair.first.points.firstOrNull { it.id == pair.second.recomPointId }
            ?: pair.first.points.firstOrNull()
            ?: TOrderPointWeb(-1, "Unknown", "")

        // Preselect the client itself if it is in the user list, otherwise the first user,
        // otherwise a placeholder with id -1.
        val user = pair.first.users.firstOrNull { it.id == client.id }
            ?: pair.first.users.firstOrNull()
            ?: TUser(-1, "Unknown")

        // A missing or unparseable recommended date falls back to the current moment.
        val d = ApiUtils.parseDate(pair.second.recomHeadDate).orElse(null) ?: Date()
        val date = Calendar.getInstance().apply { time = d }
        //catalog
        val catalog = CreateOrderDialogPresenter.BundleCatalogs(
            trucks,
            pair.first.points,
            pair.first.users
        )
        val comment = pair.second.baseOrdHeadComment ?: ""

        return CreateOrderDialogPresenter.Bundle(
            catalog,
            truck,
            point,
            user,
            date,
            comment,
            null,
            null,
            null
        )
    }

    @SuppressLint("CheckResult")
    fun sendRequest() {
        // Nothing can be sent before the catalogs have loaded.
        val bundle = currentContentState.peekContent() ?: let {
            Timber.e("Impossible to send request. Content is not saved")
            return
        }

        // Rejected locally so the server never receives the -1 sentinel id.
        if (bundle.truck == emptyTruck) {
            orderSendAction.notifyError(TApiError("invalid truck"))
            return
        }

        val request = TOrderCreateEmptyRequest(
            bundle.user.id, bundle.truck.id, bundle.point.id,
            formatDate(
                bundle.date.time,
                format = "yyyy-MM-dd"
            ), bundle.comment
        )

        ordersService.createEmptyOrder(request)
            .subscribeOn(schedulers.ioThread())
            .map {
                // Local order built from the reply, with zero totals and "Not_sent" status. If
                // headDate cannot be parsed, get() throws inside map, and the failure reaches the
                // error callback below.
                DOrder(
                    it.id,
                    0,
                    Date(),
                    ApiUtils.parseDate(it.headDate).get(),
                    "Not_sent",
                    bundle.user,
                    bundle.truck,
                    bundle.point.toTPoint(),
                    BigDecimal.ZERO,
                    BigDecimal.ZERO,
                    BigDecimal.ZERO,
                    BigDecimal.ZERO,
                    false,
                    true,
                    BigDecimal.ZERO,
                    it.headComment
                )
            }
            .observeOn(schedulers.mainThread())
            .subscribe(
                orderSendAction::notifySuccess
            ) {
                orderSendAction.notifyError(getApiError(getGadgetErrorOrNull(it)))
            }
    }

    fun updateComment(comment: String?) {
        // Edits made while content is loading are dropped.
        if (currentContentState.isNotLoading()) {
            val content = currentContentState.getContent()
            currentContentState.replaceContent(content.copy(comment = comment.orEmpty()))
        }
    }

    fun updateDate(year: Int, month: Int, day: Int) {
        if (currentContentState.isNotLoading()) {
            // clear() resets the hour and smaller fields so only the date remains. MONTH is
            // zero-based, so month 0 is January.
            val date = Calendar.getInstance()
                .apply {
                    clear()
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, day)
                }
            val content = currentContentState.getContent()
            currentContentState.replaceContent(content.copy(date = date))
            // Only a date change re-renders the view here; the other setters just replace the
            // stored content.
            view.showContent(currentContentState.getContent())
        }
    }

    fun updatePoint(point: TOrderPointWeb?) {
        if (point == null) {
            Timber.e("Impossible update point. It's null")
            return
        }

        if (currentContentState.isNotLoading()) {
            val content = currentContentState.getContent()
            currentContentState.replaceContent(content.copy(point = point))
        }
    }

    fun updateTruck(truck: TTruck?) {
        if (truck == null) {
            Timber.e("Impossible update truck. It's null")
            return
        }

        if (currentContentState.isNotLoading()) {
            val content = currentContentState.getContent()
            currentContentState.replaceContent(content.copy(truck = truck))
        }
    }

    @SuppressLint("CheckResult")
    fun updateUser(user: TUser?) {
        if (user == null) {
            Timber.e("Impossible update user. It's null")
            return
        }
        if (!currentContentState.isNotLoading()) {
            Timber.e("Content is not loaded. Operation is skipped")
            return
        }

        // Snapshot taken before the request. The reply is merged into this snapshot, so it
        // replaces any content saved while the points load.
        val sourcingBundle = currentContentState.getContent()
        if (sourcingBundle.user.id == user.id) {
            Timber.e("User is up to date")
            return
        }

        view.showLoading()
        ordersService.getOrderPoints(user.id)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({
                val catalog = sourcingBundle.catalog.copy(points = it)
                // Keep the current point if the new user's points still contain it, otherwise fall
                // back as in buildBundle.
                val point = it.firstOrNull { it.id == sourcingBundle.point.id }
                    ?: it.firstOrNull()
                    ?: TOrderPointWeb(-1, "Unknown", "")

                val bundle = sourcingBundle.copy(catalog = catalog, point = point, user = user)
                currentContentState.replaceContent(bundle)
                view.showContent(bundle)
            }, { view.showError(getApiError(getGadgetErrorOrNull(it))) })
    }

    override fun onViewAttached() {
        super.onViewAttached()

        // Send results are delivered to the view only while it is attached; onViewDetached
        // detaches them again.
        orderSendAction.attach(
            {
                view.onOrderCreated(it)
            }, {
                view.showSendingError(it)
            }, {
                view.showSendingProgress()
            }
        )
    }

    override fun onViewDetached() {
        super.onViewDetached()

        orderSendAction.detach()
    }

    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()
        // zip emits only once all four sources have emitted. Any single failure puts the whole
        // screen into the error state.
        Flowable.zip(
            ordersService.getAvailableTrucks(),
            ordersService.getOrderPoints(client.id),
            profileService.getAvailableUsers(),
            ordersService.getRecomParams(client.id),
            ::toCatalogsPair
        )
            .subscribeOn(schedulers.ioThread())
            .map {
                buildBundle(it)
            }
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    setContent(it)
                }, {
                    setError(getApiError(getGadgetErrorOrNull(it)))
                }
            )
    }
}
