/*
 * Loads the users a picker can choose from and hands them to the base presenter's content or error
 * state. The source depends on two inputs, whether `user` has an id and which `documentType` was
 * passed. With an id and type 2 or 3, ids from the orders service are zipped with the users
 * fetched by role, and only the matching users are kept. In every other case the users by role are
 * used as they are. Loading is subscribed on the io scheduler and delivered on the main scheduler.
 */
package com.talnetro.android_app.presentation.presenter.orders.documents

import android.annotation.SuppressLint
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.common.MvpViewLUE
import io.reactivex.Flowable
import timber.log.Timber

class OrdersDocumentsUsersPickerPresenter(
        private val user: TUser?,
        private val documentType: Int,
        private val ordersService: OrdersService,
        private val repository: AuthorizeRemoteRepository,
        private val schedulers: RxSchedulers
) : MvpPresenterLUE<List<TUser>, Boolean, MvpViewLUE<List<TUser>, Boolean>>() {

    /**
     * The annotation silences the lint warning about the unused Disposable that `subscribe`
     * returns further down.
     */
    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()
        val usersFlowable: Flowable<List<TUser>> =
                if (user?.id != null) {
                    // For document types 2 and 3 only the users whose ids the orders service returns are kept.
                    when (documentType) {
                        // Zip pairs the n-th emission of both sources, so it emits only as many
                        // lists as the shorter source. For example, ids [5, 7] and role users with
                        // ids 5, 6 and 7 give users 5 and 7.
                        2 ->
                            Flowable.zip(ordersService.getPointOrderIds(user.id!!), repository.getUsersByRole(documentType))
                            { customerIds, usersAvailable ->
                                if (customerIds.isEmpty()) emptyList()
                                else usersAvailable.filter { customerIds.contains(it.id) }
                            }
                        3 ->
                            Flowable.zip(ordersService.getSortOrderIds(user.id!!), repository.getUsersByRole(documentType))
                            { plantationIds, usersAvailable ->
                                if (plantationIds.isEmpty()) emptyList()
                                else usersAvailable.filter { plantationIds.contains(it.id) }
                            }
                        else -> repository.getUsersByRole(documentType)
                    }
                } else {
                    // Without a user id, types 2 and 3 also get the full role list, with no id
                    // filtering.
                    repository.getUsersByRole(documentType)
                }

        usersFlowable
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe({ users ->
                    Timber.d("users loaded.")
                    setContent(users)
                }, { t ->
                    Timber.e(t, "Error while loading users.")
                    // The throwable only goes to the log, and the view state receives null.
                    setError(null)
                })
    }
}
