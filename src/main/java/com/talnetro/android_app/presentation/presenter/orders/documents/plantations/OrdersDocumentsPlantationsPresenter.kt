/*
 * Fetches plantation documents for a user and an optional second user, and converts them with
 * `buildPlantationDocuments`. It then wraps them, together with those users, in a bundle that
 * becomes the presenter's content. There are two entry points that share the same pipeline and
 * error handling. The override uses the users given to the constructor, and the overload uses
 * users passed in as a filter. A missing first-user id becomes 0, while a missing second-user id
 * is passed on as null.
 */
package com.talnetro.android_app.presentation.presenter.orders.documents.plantations

import android.annotation.SuppressLint
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.orders.DOrderPlantationDocument
import com.talnetro.android_app.domain.model.orders.DOrderPlantationDocumentBundle
import com.talnetro.android_app.domain.model.orders.buildPlantationDocuments
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.view.orders.documents.plantations.OrdersDocumentsPlantationsView
import io.reactivex.Flowable
import timber.log.Timber

class OrdersDocumentsPlantationsPresenter(
        private val user: TUser?,
        private val secondUser: TUser?,
        private val ordersService: OrdersService,
        private val schedulers: RxSchedulers
) : MvpPresenterLUE<DOrderPlantationDocumentBundle, Boolean, OrdersDocumentsPlantationsView>() {

    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()
        // A null user, or a user without an id, queries with id 0, for example
        // `getPlantationDocuments(0, secondUser?.id)`.
        val id = user?.id ?: 0
        // buildPlantationDocuments runs after observeOn(schedulers.computationThread()), and the result is
        // delivered after observeOn(schedulers.mainThread()).
        val documentsFlowable: Flowable<List<DOrderPlantationDocument>> =
                ordersService
                        .getPlantationDocuments(
                                id,
                                secondUser?.id
                        ).subscribeOn(schedulers.ioThread())
                        .observeOn(schedulers.computationThread())
                        .map { it.buildPlantationDocuments() }
                        .observeOn(schedulers.mainThread())

        documentsFlowable.subscribe({ documents ->
            Timber.d("documents loaded.")
            // The bundle carries the whole user objects, not just their ids, so the view gets the
            // same users that were queried.
            setContent(DOrderPlantationDocumentBundle(user, secondUser, documents))
        }, { t ->
            Timber.e(t, "Error while loading documents")
            setError(null)
        })
    }

    /**
     * This is an overload, not an override. It calls `super.reloadContent()` rather than the
     * override, so the constructor-user request is not started alongside the filtered one.
     */
    @SuppressLint("CheckResult")
    fun reloadContent(filterUser: TUser?, filterSecondUser: TUser?) {
        super.reloadContent()

        // The id falls back to 0 in the same way as the constructor-user path.
        val id = filterUser?.id ?: 0
        val documentsFlowable: Flowable<List<DOrderPlantationDocument>> =
                ordersService
                        .getPlantationDocuments(
                                id,
                                filterSecondUser?.id
                        ).subscribeOn(schedulers.ioThread())
                        .observeOn(schedulers.computationThread())
                        .map { it.buildPlantationDocuments() }
                        .observeOn(schedulers.mainThread())

        documentsFlowable.subscribe({ documents ->
            Timber.d("documents loaded.")
            // The bundle records the filter users. The constructor fields stay unchanged, so a
            // later `reloadContent()` with no arguments queries the constructor users again.
            setContent(DOrderPlantationDocumentBundle(filterUser, filterSecondUser, documents))
        }, { t ->
            Timber.e(t, "Error while loading documents")
            // As in the other path, only the log sees the throwable, and the view receives
            // `setError(null)`.
            setError(null)
        })
    }
}
