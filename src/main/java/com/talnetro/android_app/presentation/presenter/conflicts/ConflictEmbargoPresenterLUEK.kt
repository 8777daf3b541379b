/*
 * Runs embargo actions for a conflict screen: loading the likes an embargo would affect, removing
 * an embargo, replacing preferences with an embargo, and saving an embargo for users. Each action
 * first reports in-progress. It then does its service work on the io scheduler and delivers the
 * outcome on the main scheduler through one of two result bundles. onViewAttached wires the
 * bundles to view callbacks and onViewDetached removes them. The likes lookup uses
 * affectedLikesBundle, and the three embargo-changing actions share embargoBundle.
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
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoView
import com.talnetro.android_app.presentation.view.preferences.EmbargoPreferenceInfo
import io.reactivex.Flowable
import java.util.Collections
import timber.log.Timber

abstract class ConflictEmbargoPresenterLUEK<Content, Targget : Any, Error, Key, View : ConflictEmbargoView<Content, Targget, Error>>(
    val preferenceService: PreferenceService,
    private val ordersService: OrdersService,
    private val schedulers: RxSchedulers
) :
    ConflictBasePresenterLUEK<Content, Targget, Error, Key, View>(preferenceService, schedulers) {
    /**
     * Carries the likes lookup: a success holds the target paired with its affected likes, and a
     * failure holds only the target item.
     */
    private val affectedLikesBundle = ActionWithResultPerformingBundle<Pair<Targget, List<LikeWithUser>>, Targget>()
    /**
     * Shared by deleteEmbargo, deletePreferencesAndSaveEmbargo and saveEmbargo, so all their
     * outcomes reach the same view callbacks.
     */
    private val embargoBundle = ActionWithResultPerformingBundle<Targget, Targget>()

    fun checkEmbargoForAffectedLikes(
        userOrGroupOfUsers: TUser?,
        positiveGroupTUsers: List<TUser>?,
        base: EmbargoPreferenceInfo<Targget>,
        notValidValue: (Targget) -> Boolean
    ) {
        // An invalid item fails at once, with no in-progress notice and no service call.
        if (notValidValue.invoke(base.item)) {
            affectedLikesBundle.notifyError(base.item)
            return
        }
        affectedLikesBundle.notifyInProgress()

        // The primary sorts catalog is fetched first because both like loaders take it as input.
        ordersService.getPrimarySortsCatalog()
            .subscribeOn(schedulers.ioThread())
            .flatMap { sorts: DSortsCatalog ->
                // exactly one of a single user or a list of users is expected
                val obs: Flowable<Pair<Targget, List<LikeWithUser>>>
                if (userOrGroupOfUsers != null && positiveGroupTUsers == null) {
                    obs = preferenceService.loadEmbargoLikes(sorts, userOrGroupOfUsers, base)
                } else if (positiveGroupTUsers != null && userOrGroupOfUsers == null) {
                    obs = preferenceService.loadEmbargoLikesForUsers(sorts, positiveGroupTUsers, base)
                } else {
                    // Both null or both set lands here; the exception thrown inside flatMap
                    // becomes an Rx error, so the error handler below reports base.item instead of
                    // crashing.
                    throw IllegalArgumentException("Check valid state! ")
                }
                obs
            }
            .observeOn(
                schedulers.mainThread()
            )
            .subscribe(
                { resultPair: Pair<Targget, List<LikeWithUser>> ->
                    Timber.d("LikeWithUser successfully loaded")
                    affectedLikesBundle.notifySuccess(resultPair)
                },
                { throwable: Throwable? ->
                    Timber.e(throwable, "Error while loading LikeWithUser")
                    affectedLikesBundle.notifyError(base.item)
                })
    }

    fun deleteEmbargo(users: List<TUser>, embargo: EmbargoPreferenceInfo<Targget>) {
        embargoBundle.notifyInProgress()
        // Copying into a HashSet drops duplicate users before the removal call.
        preferenceService
            .removeEmbargoForUsers(HashSet(users), embargo.embargo.toTEmbargo())
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Embargo successfully deleted")
                    // The success value is built with the embargo flag inverted, as in the other
                    // two embargo actions: an embargo with isEmbargo true is reported through
                    // getValue(false).
                    embargoBundle.notifySuccess(embargo.getValue(!embargo.embargo.isEmbargo))
                }
            ) { throwable: Throwable ->
                Timber.e(throwable, "Error while deleting embargo")
                embargoBundle.notifyError(embargo.item)
            }
    }

    fun deletePreferencesAndSaveEmbargo(
        users: Set<TUser>,
        likes: List<LikeWithUser>,
        embargo: EmbargoPreferenceInfo<Targget>
    ) {
        embargoBundle.notifyInProgress()
        preferenceService
            .applyEmbargoToLikeUsers(embargo, users, likes)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Preference was deleted and embargo changed successfully")
                    embargoBundle.notifySuccess(embargo.getValue(!embargo.embargo.isEmbargo))
                }
            ) { throwable: Throwable ->
                Timber.e(throwable, "Error while changing embargo and preferences")
                embargoBundle.notifyError(embargo.item)
            }
    }

    fun saveEmbargo(users: List<TUser>, embargo: EmbargoPreferenceInfo<Targget>) {
        embargoBundle.notifyInProgress()

        // Each user gets replaceUserEmbargoes with a one-element list holding this embargo. The
        // Completable finishes only after every per-user call completes, and any failure goes to
        // the error handler. An empty list emits no users and completes at once, so it reports
        // success with no service calls.
        Flowable.just(users)
            .subscribeOn(schedulers.ioThread())
            .flatMapIterable { list: List<TUser> -> list } // emit the users of the list one by one
            .flatMapCompletable { user: TUser ->
                preferenceService.replaceUserEmbargoes(user.id, Collections.singletonList(embargo.embargo.toTEmbargo()))
            }
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Embargo successfully saved")
                    embargoBundle.notifySuccess(embargo.getValue(!embargo.embargo.isEmbargo))
                }
            ) { throwable: Throwable ->
                Timber.e(throwable, "Error while saving embargo")
                embargoBundle.notifyError(embargo.item)
            }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Callbacks are matched by position: the first receives success values and the second
        // error values, as the lambda types here show; the third is left empty.
        affectedLikesBundle.attach({ resultPair: Pair<Targget, List<LikeWithUser>> ->
            view.showLikesWithUsers(
                resultPair
            )
        }, { targget: Targget -> view.showTarget(targget) }, {})
        // Same positional order: a success shows the target as a conflict, a failure shows it as
        // resolved.
        embargoBundle.attach(
            { targget -> view.showTargetConflict(targget) },
            { targget -> view.showTargetResolved(targget) },
            {})
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Undoes the bundle wiring done in onViewAttached.
        affectedLikesBundle.detach()
        embargoBundle.detach()
    }
}
