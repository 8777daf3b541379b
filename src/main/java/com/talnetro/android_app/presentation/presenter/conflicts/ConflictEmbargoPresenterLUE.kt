/*
 * Runs the embargo steps of a conflict screen: it loads the likes an embargo would affect, then
 * deletes, applies or saves that embargo through PreferenceService. Each public method first
 * reports in-progress on one of two result bundles, runs its Rx work on the io scheduler and
 * reports success or error back on the main scheduler. onViewAttached binds both bundles to view
 * callbacks and onViewDetached unbinds them, so results reach the view through these bindings.
 */
package com.talnetro.android_app.presentation.presenter.conflicts

import androidx.core.util.Pair
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.domain.service.PreferenceService
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.model.preferences.LikeWithUser
import com.talnetro.android_app.presentation.model.preferences.toTEmbargo
import com.talnetro.android_app.presentation.model.preferences.toggleEnabled
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoView
import com.talnetro.android_app.presentation.view.preferences.EmbargoPreferenceInfo
import io.reactivex.Flowable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.Collections
import timber.log.Timber

abstract class ConflictEmbargoPresenterLUE<Content : Any, Targget : Any, Error, View : ConflictEmbargoView<Content, Targget, Error>>(
        val preferenceService: PreferenceService,
        private val ordersService: OrdersService,
        private val schedulers: RxSchedulers
) : ConflictBasePresenterLUE<Content, Targget, Error, View>(preferenceService, schedulers) {

    /**
     * Success carries the target paired with its loaded likes and goes to showLikesWithUsers;
     * error carries only the target and goes to showTarget.
     */
    private val affectedLikesAction = ActionWithResultPerformingBundle<Pair<Targget, List<LikeWithUser>>, Targget>()

    /**
     * Shared by deleteEmbargo, deletePreferencesAndSaveEmbargo and saveEmbargo. Success routes to
     * showTargetResolved and error to showTargetConflict.
     */
    private val embargoAction = ActionWithResultPerformingBundle<Targget, Targget>()

    //region public API
    fun checkEmbargoForAffectedLike(
            user: TUser?,
            users: List<TUser>?,
            base: EmbargoPreferenceInfo<Targget>,
            notValidValue: (Targget) -> Boolean) {
        // An invalid target fails at once: no progress state is reported and no catalog is
        // requested.
        if (notValidValue(base.item)) {
            affectedLikesAction.notifyError(base.item)
            return
        }

        affectedLikesAction.notifyInProgress()
        ordersService
                .getPrimarySortsCatalog()
                .subscribeOn(schedulers.ioThread())
                .flatMap { catalog: DSortsCatalog ->
                    // exactly one of a single user or a list of users is expected
                    if (user != null && users == null) {
                        preferenceService.loadEmbargoLikes(catalog, user, base)
                    } else if (users != null && user == null) {
                        preferenceService.loadEmbargoLikesForUsers(catalog, users, base)
                    } else {
                        // If both arguments are set or both are null, this throw becomes an Rx
                        // error signal, so the error consumer reports base.item instead of the app
                        // crashing.
                        throw NullPointerException("Check valid state! ")
                    }
                }
                .observeOn(schedulers.mainThread())
                .subscribe(Consumer {
                    Timber.d("LikeWithUser successfully loaded")
                    affectedLikesAction.notifySuccess(it)
                }, Consumer {
                    Timber.e(it, "Error while loading LikeWithUser")
                    affectedLikesAction.notifyError(base.item)
                })
    }

    fun deleteEmbargo(users: Set<TUser>, embargo: EmbargoPreferenceInfo<Targget>) {
        embargoAction.notifyInProgress()
        // All users are handled by a single call built from the embargo converted with
        // toTEmbargo().
        preferenceService.removeEmbargoForUsers(users, embargo.embargo.toTEmbargo())
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(Action {
                    Timber.d("Embargo successfully deleted")
                    // Success reports the item taken after toggleEnabled(), so the view sees the
                    // flipped enabled state, while an error reports the unchanged embargo.item.
                    embargoAction.notifySuccess((embargo.embargo.toggleEnabled() as EmbargoPreferenceInfo<Targget>).item)
                }, Consumer { e ->
                    Timber.e(e, "Error while deleting embargo")
                    embargoAction.notifyError(embargo.item)
                })
    }

    fun deletePreferencesAndSaveEmbargo(users: Set<TUser>, likes: List<LikeWithUser>, embargo: EmbargoPreferenceInfo<Targget>) {
        embargoAction.notifyInProgress()
        // Preference removal and the embargo change travel as one completable, so a failure in
        // either step yields a single error report.
        preferenceService.applyEmbargoToLikeUsers(embargo, users, likes)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(Action {
                    Timber.d("Preference was deleted and embargo changed successfully")
                    embargoAction.notifySuccess((embargo.embargo.toggleEnabled() as EmbargoPreferenceInfo<Targget>).item)
                }, Consumer { e ->
                    Timber.e(e, "Error while changing embargo and preferences")
                    embargoAction.notifyError(embargo.item)
                })
    }

    fun saveEmbargo(users: List<TUser>, embargo: EmbargoPreferenceInfo<Targget>) {
        embargoAction.notifyInProgress()
        // Each user's embargo list is replaced by a list holding only this embargo.
        // flatMapCompletable subscribes to the per-user replacements together, so success comes
        // only after every one completes, and the first failure reports the error. With an empty
        // list, nothing is replaced and success is reported at once.
        Flowable.just(users)
                .subscribeOn(schedulers.ioThread())
                .flatMapIterable<TUser> { list -> list }
                .flatMapCompletable { user -> preferenceService.replaceUserEmbargoes(user.id, Collections.singletonList(embargo.embargo.toTEmbargo())) }
                .observeOn(schedulers.mainThread())
                .subscribe(Action {
                    Timber.d("Embargo successfully saved")
                    embargoAction.notifySuccess((embargo.embargo.toggleEnabled() as EmbargoPreferenceInfo<Targget>).item)
                }, Consumer { e ->
                    Timber.e(e, "Error while saving embargo")
                    embargoAction.notifyError(embargo.item)
                })
    }
    //endregion

    override fun onViewAttached() {
        super.onViewAttached()
        // The trailing empty lambda gives the bundle's third callback no effect for this screen.
        affectedLikesAction.attach(
                { pair -> view.showLikesWithUsers(pair) },
                { view.showTarget(it) }
        ) { }
        embargoAction.attach(
                { view.showTargetResolved(it) },
                { view.showTargetConflict(it) }
        ) { }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Releases the bindings made in onViewAttached, so both must be attached again on the next
        // attach.
        affectedLikesAction.detach()
        embargoAction.detach()
    }
}
