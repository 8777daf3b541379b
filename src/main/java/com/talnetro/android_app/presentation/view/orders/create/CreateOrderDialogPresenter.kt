package com.talnetro.android_app.presentation.view.orders.create

import android.annotation.SuppressLint

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.getApiError
import com.talnetro.android_app.data.network.model.general.getGadgetErrorOrNull
import com.talnetro.android_app.data.network.model.orders.TOrder
import com.talnetro.android_app.data.network.model.orders.TOrderCreateRequest
import com.talnetro.android_app.data.network.model.orders.TOrderPointWeb
import com.talnetro.android_app.data.network.model.orders.TOrderRecomParams
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.orders.TTruck
import com.talnetro.android_app.data.network.model.orders.toTPoint
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.orders.DOrder
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.domain.service.ProfileService
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.common.MvpPresenterLUE

import io.reactivex.Flowable

import timber.log.Timber

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CreateOrderDialogPresenter(
    private val baseOrderId: Long,
    private val state: String,
    private val truck: TTruck,
    private val point: TPoint,
    private val client: TUser,
    private val ordersService: OrdersService,
    private val profileService: ProfileService,
    private val currentUser: CurrentUser,
    private val schedulers: RxSchedulers
) : MvpPresenterLUE<CreateOrderDialogPresenter.Bundle, TApiError, CreateOrderDialogView>() {

    //region Data types
    data class Bundle(
        val catalog: BundleCatalogs,
        val truck: TTruck,
        val point: TOrderPointWeb,
        val user: TUser,
        val date: Calendar,
        val comment: String,
        val importZeroFB: Boolean?,
        val importAdditional: Boolean?,
        val importAdditionalWithZeroFb: Boolean?
    ) {

        @SuppressLint("SimpleDateFormat")
        val formattedDate: String
            get() {
                // A new formatter is built on each call because SimpleDateFormat is not
                // thread-safe. The output is day-month-year followed by the weekday abbreviation
                // in brackets, in the default locale.
                val sdf = SimpleDateFormat("dd-MM-yyyy [EEE]")
                return sdf.format(date.time)
            }
    }

    data class BundleCatalogs(
        val truck: List<TTruck>,
        val points: List<TOrderPointWeb>,
        val users: List<TUser>
    )
    //endregion

    //region Fields
    private val noTruck = TTruck(-1, "", null, null)
    private val actionResult = ActionWithResultPerformingBundle<DOrder, TApiError>()
    //endregion

    //region Initialization
    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()
        /**
         * zip emits only when all four sources have produced a value. A failure in any one of them
         * ends in setError for the whole screen.
         */
        Flowable.zip(
            ordersService.availableTrucks,
            ordersService.getOrderPoints(client.id),
            profileService.availableUsers,
            ordersService.getRecomParamsForState(baseOrderId, state),
            { tt, tp, up, ep-> combineCatalogs(tt, tp, up, ep) }
        )
            .subscribeOn(schedulers.ioThread())
            .map { d -> buildBundle(d) }
            .observeOn(schedulers.mainThread())
            .subscribe(
                {d->setContent(d)},
                {e->setError(getApiError(e.getGadgetErrorOrNull()))}
            )

    }

    private fun combineCatalogs(
        trucks: List<TTruck>,
        points: List<TOrderPointWeb>,
        users: List<TUser>,
        ep: TOrderRecomParams
    ): Pair<BundleCatalogs, TOrderRecomParams> {
        return Pair(BundleCatalogs(trucks, points, users), ep)
    }

    private fun buildBundle(d: Pair<BundleCatalogs, TOrderRecomParams>): Bundle {
        // The catalog offers only master trucks, but the preselected truck is looked up in the
        // full list. It may therefore be a truck the picker does not show.
        val trucks = d.first.truck.filter { t -> t.isMaster == true }
        val truck = d.first.truck.firstOrNull { t -> t.id == d.second.recomTruckId } ?: noTruck
        // Prefer the dialog's point, then the first point the client has, then a placeholder with
        // id -1 when the list is empty.
        val point =
            d.first.points.firstOrNull { p -> p.id == this.point.id } ?: d.first.points.firstOrNull()
            ?: TOrderPointWeb(-1, "Unknown", "")
        val user =
            d.first.users.firstOrNull { u -> u.id == client.id } ?: d.first.users.firstOrNull() ?: TUser(
                -1, "Unknown"
            )
        // An unparsable recommended date falls back to the current moment.
        val date = ApiUtils.parseDate(d.second.recomHeadDate).orElse(null) ?: Date()

        val calendar = Calendar.getInstance()
        calendar.time = date

        return Bundle(
            BundleCatalogs(trucks, d.first.points, d.first.users),
            truck,
            point,
            user,
            calendar,
            d.second.baseOrdHeadComment ?: "",
            currentUser.orderImportZero,
            currentUser.orderImportAdd,
            currentUser.orderImportAddZero
        )
    }

    override fun onViewAttached() {
        super.onViewAttached()
        actionResult.attach(
            { each -> view.onOrderCreated(each) },
            { it -> view.showCreationError(it) },
            { view.showCreationProgress() })
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Detaching stops creation results from reaching a view that is no longer attached.
        actionResult.detach()
    }
    //endregion

    //region Other
    fun updateComment(s: String?) {
        // Edits are ignored until the first load has produced content.
        if (contentBundle.isNotLoading) {
            val newContent = contentBundle.content.copy(comment = (s ?: ""))

            contentBundle.replaceContent(newContent)
        }
    }

    fun updateDate(year: Int, month: Int, dayOfMonth: Int) {
        if (contentBundle.isNotLoading) {
            val date = Calendar.getInstance()
            // clear() zeroes the time fields so only the picked day remains. Calendar months are
            // zero-based, so month must already be in that form.
            date.clear()
            date.set(year, month, dayOfMonth)
            val newContent = contentBundle.content.copy(date = date)
            contentBundle.replaceContent(newContent)

            view.showContent(contentBundle.content)
        }
    }

    fun toggleImportZeroFb() {
        if (contentBundle.isNotLoading) {
            val newValue = !currentUser.orderImportAdd
            // Despite the method name, this flips orderImportAdd. Turning it on clears
            // orderImportAddZero, and the bundle's importAdditionalWithZeroFb is reset to false
            // either way.
            currentUser.orderImportAdd = newValue
            if (newValue) {
                currentUser.orderImportAddZero = false
            }

            val newContent = contentBundle.content.copy(
                importAdditional = newValue,
                importAdditionalWithZeroFb = false
            )

            contentBundle.replaceContent(newContent)

            view.showContent(contentBundle.content)
        }
    }

    fun toggleImportAdditional() {
        if (contentBundle.isNotLoading) {
            // Despite the method name, this flips orderImportZero, which only affects the
            // importZeroFB flag of the bundle.
            val newValue = !currentUser.orderImportZero
            currentUser.orderImportZero = newValue

            val newContent = contentBundle.content.copy(
                importZeroFB = newValue
            )
            contentBundle.replaceContent(newContent)

            view.showContent(contentBundle.content)
        }
    }

    fun updatePoint(point: TOrderPointWeb?) {
        if (point == null) {
            Timber.e("Impossible update point. It's null")
            return
        }
        if (contentBundle.isNotLoading) {
            val newContent = contentBundle.content.copy(point = point)
            contentBundle.replaceContent(newContent)
        }
    }

    fun updateTruck(truck: TTruck?) {
        if (truck == null) {
            Timber.e("Impossible update truck. It's null")
            return
        }
        if (contentBundle.isNotLoading) {
            val newContent = contentBundle.content.copy(truck = truck)
            contentBundle.replaceContent(newContent)
        }
    }

    @SuppressLint("CheckResult")
    fun updateUser(newUser: TUser?) {
        if (newUser == null) {
            Timber.e("Impossible update user. It's null")
            return
        }
        if (!contentBundle.isNotLoading) {
            Timber.e("Content is not loaded. Operation is skipped")
            return
        }

        val oldContent = contentBundle.content
        // Reloading points is skipped when the user is unchanged.
        if (oldContent.user.id == newUser.id) {
            Timber.e("User is up to date")
            return
        }

        view.showLoading()

        ordersService.getOrderPoints(newUser.id)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe(
                {points->
                    val newCatalogs = oldContent.catalog.copy(points = points)
                    // The previous point is kept if the new user also has it. Otherwise the first
                    // point is used, or a placeholder with id -1.
                    val point = points.firstOrNull{p->p.id == oldContent.point.id} ?: points.firstOrNull() ?:
                    TOrderPointWeb(-1, "Unknown", "")

                    val newContent = oldContent.copy(
                        catalog = newCatalogs,
                        user = newUser,
                        point = point
                    )
                    contentBundle.replaceContent(newContent)
                    view.showContent(newContent)
                },
                {e-> view.showError(getApiError(e.getGadgetErrorOrNull())) }
            )
    }

    @SuppressLint("CheckResult")
    fun sendRequest() {
        val bundle = contentBundle.contentRaw
        if (bundle == null) {
            Timber.e("Impossible to send request. Content is not saved")
            return
        }

        // buildBundle falls back to noTruck when the recommended truck id is not in the loaded
        // list, so an order is never sent with truck id -1.
        if (bundle.truck == noTruck) {
            actionResult.notifyError(TApiError("invalid truck"))
            return
        }

        val request = TOrderCreateRequest(
            this@CreateOrderDialogPresenter.baseOrderId,
            TOrder.toStateCode(state),
            bundle.user.id,
            bundle.truck.id,
            bundle.point.id,
            formatDate(bundle.date.time, "yyyy-MM-dd"),
            bundle.comment,
            if (currentUser.orderImportAdd) 2 else 0,
            if (currentUser.orderImportZero) 0 else 1
        )
        ordersService.createOrder(request)
            .subscribeOn(schedulers.ioThread())
            .map { d ->
                DOrder(
                    d.id,
                    0L,
                    Date(),
                    ApiUtils.parseDate(d.headDate).get(),
                    "Not_sent",
                    bundle.user,
                    bundle.truck,
                    toTPoint(bundle.point),
                    BigDecimal.ZERO,
                    BigDecimal.ZERO,
                    BigDecimal.ZERO,
                    BigDecimal.ZERO,
                    false,
                    true,
                    BigDecimal.ZERO,
                    d.headComment
                )
            }
            .observeOn(schedulers.mainThread())
            .subscribe(
                {d->actionResult.notifySuccess(d) },
                {e-> actionResult.notifyError(getApiError(e.getGadgetErrorOrNull())) }
            )
    }
    //endregion
}
