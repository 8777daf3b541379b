/*
 * Runs a dialog that edits the head of an existing order: it loads truck, point and user catalogs,
 * preselects the order's current values, lets the view change fields, then sends the update.
 * showLoading zips three service streams on the io scheduler and turns them into a
 * CreateOrderDialogPresenter.Bundle with assembleBundle before storing it with setContent. The
 * update methods change that stored bundle only once content is loaded, and updateUser also
 * refetches points for the new user. sendRequest reads the bundle and posts the change, and its
 * outcome goes to actionBundle, which gets view callbacks in onViewAttached and drops them in
 * onViewDetached.
 */
package com.talnetro.android_app.presentation.view.orders.update

import android.annotation.SuppressLint
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.getApiError
import com.talnetro.android_app.data.network.model.general.getGadgetErrorOrNull
import com.talnetro.android_app.data.network.model.orders.TOrder
import com.talnetro.android_app.data.network.model.orders.TOrderPointWeb
import com.talnetro.android_app.data.network.model.orders.TOrderUpdateHead
import com.talnetro.android_app.data.network.model.orders.TOrderUpdateHeadRequest
import com.talnetro.android_app.data.network.model.orders.toTPoint
import com.talnetro.android_app.data.network.model.orders.TTruck
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.orders.DOrder
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.domain.service.ProfileService
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderDialogPresenter
import io.reactivex.Flowable
import java.util.Calendar
import timber.log.Timber

/**
 * The comment argument is read only when the bundle is first assembled; later edits live in the
 * content bundle.
 */
class UpdateOrderDialogPresenter(
    private val order: DOrder,
    private val comment: String,
    private val ordersService: OrdersService,
    private val profileService: ProfileService,
    private val schedulers: RxSchedulers
) : MvpPresenterLUE<CreateOrderDialogPresenter.Bundle, TApiError, UpdateOrderDialogView>() {

    //
    // Action performing
    //

    private lateinit var actionBundle: ActionWithResultPerformingBundle<DOrder, TApiError>

    init {
        actionBundle = ActionWithResultPerformingBundle()
    }

    companion object {
        /**
         * Matches each of the order's truck, point and user by id against the loaded catalogs, so
         * the dialog opens with the order's values selected.
         */
        private fun assembleBundle(
            bundleCatalogs: CreateOrderDialogPresenter.BundleCatalogs,
            order: DOrder,
            comment: String
        ): CreateOrderDialogPresenter.Bundle {

            // Only master trucks go into the returned catalog, yet the selected truck is searched
            // in the unfiltered list, so a non-master truck on the order stays selected.
            val trucks = bundleCatalogs.trucks.filter { it.isMaster == true }

            // Falls back to the first master truck, then to a placeholder
            val truck = bundleCatalogs.trucks.find { it.id == order.truck.id }
                ?: trucks.firstOrNull()
                ?: TTruck(-1, "Unknown", null, null)

            // Unlike trucks, the point and user fallbacks use the unfiltered lists, and the
            // placeholders carry id -1.
            val point = bundleCatalogs.points.find { it.id == order.point.id }
                ?: bundleCatalogs.points.firstOrNull()
                ?: TOrderPointWeb(-1, "Unknown", "")

            val user = bundleCatalogs.users.find { it.id == order.user.id }
                ?: bundleCatalogs.users.firstOrNull()
                ?: TUser(-1, "Unknown")

            // The bundle stores a Calendar, so the order's date is copied into a fresh instance.
            val date = Calendar.getInstance()
            date.time = order.date

            // The last three Bundle parameters are passed positionally as null.
            return CreateOrderDialogPresenter.Bundle(
                catalog = CreateOrderDialogPresenter.BundleCatalogs(
                    trucks = trucks,
                    points = bundleCatalogs.points,
                    users = bundleCatalogs.users
                ),
                truck = truck,
                point = point,
                user = user,
                date = date,
                comment = comment,
                null,
                null,
                null
            )
        }
    }

    fun updatePoint(point: TOrderPointWeb?) {
        if (point == null) {
            Timber.d("Impossible update point. It's null")
            return
        }

        // Edits arriving while the catalogs are still loading are dropped.
        if (contentBundle.isNotLoading()) {
            val bundle = contentBundle.content
            // Only the point changes; the view is not redrawn here, unlike in updateDate and
            // updateUser.
            contentBundle.replaceContent(bundle.copy(point = point))
        }
    }

    fun updateTruck(truck: TTruck?) {
        if (truck == null) {
            Timber.d("Impossible update truck. It's null")
            return
        }

        if (contentBundle.isNotLoading()) {
            val bundle = contentBundle.content
            contentBundle.replaceContent(bundle.copy(truck = truck))
        }
    }

    fun updateComment(comment: String?) {
        if (contentBundle.isNotLoading()) {
            val bundle = contentBundle.content
            // A null comment is stored as an empty string.
            contentBundle.replaceContent(bundle.copy(comment = comment ?: ""))
        }
    }

    fun updateDate(year: Int, month: Int, day: Int) {
        if (contentBundle.isNotLoading()) {
            val date = Calendar.getInstance()

            // clear() resets every field, including time of day, so the stored date sits at
            // midnight. The month is zero-based as Calendar expects, so 0 means January.
            date.clear()
            date.set(Calendar.YEAR, year)
            date.set(Calendar.MONTH, month)
            date.set(Calendar.DAY_OF_MONTH, day)

            val bundle = contentBundle.content
            contentBundle.replaceContent(bundle.copy(date = date))
            // Redraws the view so it shows the newly picked date.
            view.showContent(contentBundle.content)
        }
    }

    @SuppressLint("CheckResult")
    fun updateUser(user: TUser?) {
        if (user == null) {
            Timber.d("Impossible update user. It's null")
            return
        }

        if (!contentBundle.isNotLoading()) {
            Timber.d("Content is not loaded. Operation is skipped")
            return
        }

        val content = contentBundle.content
        // Picking the same user again skips the network call.
        if (content.user.id == user.id) {
            Timber.d("User is up to date")
            return
        }

        view.showLoading()
        ordersService.getOrderPoints(user.id)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({

                // The new bundle is built from the content captured before the request, with only
                // the point catalog swapped for the new user's points.
                val bundleCatalogs = content.catalog
                    .copy(points = it)

                // Keeps the current point if the new user also has it, otherwise takes that user's
                // first point, otherwise the placeholder with id -1.
                val point = it.find { point -> point.id == content.point.id }
                    ?: it.firstOrNull()
                    ?: TOrderPointWeb(-1, "Unknown", "")

                val updatedBundle = content.copy(
                    catalog = bundleCatalogs,
                    user = user,
                    point = point
                )

                contentBundle.replaceContent(updatedBundle)
                view.showContent(updatedBundle)
            }) {
                // On failure the stored bundle is left untouched and only the error is shown.
                view.showUpdateError(getApiError(getGadgetErrorOrNull(it)))
            }
    }

    @SuppressLint("CheckResult")
    fun sendRequest() {
        // peekContent returns null when nothing has been loaded, so the request is skipped in that
        // case.
        val content = contentBundle.peekContent()

        if (content == null) {
            Timber.d("Impossible to send request. Content is not saved")
            return
        }

        // The status code comes from order.note, which the dialog never edits.
        val orderStateCode = TOrder.toStateCodeInt(order.note)
        // The server receives only the day, formatted as yyyy-MM-dd.
        val date = content.date.time.formatDate("yyyy-MM-dd")
        val userId = content.user.id
        val pointId = content.point.id
        val truckId = content.truck.id
        val comment = content.comment

        val model = TOrderUpdateHead(
            ordStatusId = orderStateCode,
            headDate = date,
            clientId = userId,
            pointId = pointId,
            truckId = truckId,
            comment = comment
        )

        val request = TOrderUpdateHeadRequest(head = model)

        // The order handed to the view on success is built locally from the bundle, not read back
        // from the server.
        val updatedOrder = order.withDelivery(
            content.date.time,
            content.user,
            content.truck,
            content.point.toTPoint()
        )

        // order.note is passed along with the request to the service, which updates and reloads
        // the order.
        ordersService.updateOrderHeadAndReload(
            order.orderId,
            request,
            order.note
        ).subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({ actionBundle.notifySuccess(updatedOrder) }) {
                actionBundle.notifyError(getApiError(getGadgetErrorOrNull(it)))
            }
    }

    override fun onViewAttached() {
        super.onViewAttached()

        // Success goes to onOrderLoaded, failure to showUpdateError, and progress to
        // showUpdateProgress.
        actionBundle.attach(
            { view.onOrderLoaded(it) },
            { view.showUpdateError(it) },
            { view.showUpdateProgress() }
        )
    }

    override fun onViewDetached() {
        super.onViewDetached()

        actionBundle.detach()
    }

    @SuppressLint("CheckResult")
    override fun showLoading() {
        super.showLoading()

        // zip emits once each of the three sources has emitted, and fails if any one fails. Points
        // are fetched for the order's original user.
        Flowable.zip(
            ordersService.getAvailableTrucks(),
            ordersService.getOrderPoints(order.user.id),
            profileService.getAvailableUsers(),
            { t1: List<TTruck>, t2: List<TOrderPointWeb>, t3: List<TUser> ->
                CreateOrderDialogPresenter.BundleCatalogs(t1, t2, t3)
            }
        )
            .subscribeOn(schedulers.ioThread())
            .map { assembleBundle(it, order, comment) }
            .observeOn(schedulers.mainThread())
            .subscribe({ setContent(it) }) {
                // Any load failure is stored as the presenter's error state in place of content.
                setError(getApiError(getGadgetErrorOrNull(it)))
            }
    }
}
