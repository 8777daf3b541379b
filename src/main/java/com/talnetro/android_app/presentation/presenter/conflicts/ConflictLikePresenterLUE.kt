/*
 * Loads the embargoes that a like would affect, deletes embargoes, and saves likes for either one
 * user or a list of users, for any view of the matching generic type. Each public operation checks
 * its input, notifies one of four result bundles that it is in progress, and runs a reactive chain
 * that works on the io scheduler and delivers on the main scheduler. The chain then reports
 * success or error to that bundle. Each bundle is wired to view callbacks in onViewAttached and
 * released in onViewDetached, so it only reaches the view between those two calls.
 */
package com.talnetro.android_app.presentation.presenter.conflicts

import android.annotation.SuppressLint
import androidx.core.util.Pair
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.service.PreferenceService
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.model.preferences.Embargo
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser
import com.talnetro.android_app.presentation.model.preferences.toTLike
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeView
import com.talnetro.android_app.presentation.view.preferences.EmbargoPreferenceInfo
import com.talnetro.android_app.presentation.view.preferences.LikePreferenceInfo
import io.reactivex.Flowable
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The annotation silences the lint check for ignored subscribe results, since every chain here
 * drops its Disposable, apart from the delete timer.
 */
@SuppressLint("CheckResult")
abstract class ConflictLikePresenterLUE<Content, Target : Any, Error, View : ConflictLikeView<Content, Target, Error>>(
    private val preferenceService: PreferenceService,
    private val schedulers: RxSchedulers
) : ConflictBasePresenterLUE<Content, Target, Error, View>(preferenceService, schedulers) {

    /**
     * In every bundle the first type argument is the success payload and the second is the error
     * payload; here an error carries the Target whose check failed.
     */
    private val embargoLoadAction: ActionWithResultPerformingBundle<Pair<Target, List<EmbargoWithUser>>, Target> =
        ActionWithResultPerformingBundle()
    /**
     * Success carries the deleted Embargo models; every error is reported as the constant true.
     */
    private val embargoDeleteAction: ActionWithResultPerformingBundle<List<Embargo>, Boolean> =
        ActionWithResultPerformingBundle()
    /**
     * Success carries the value picked by onLikeChanged, and an error carries the like's item.
     */
    private val likeSaveAction: ActionWithResultPerformingBundle<Target, Target> =
        ActionWithResultPerformingBundle()
    /**
     * Success carries the whole refreshed list of targets, one per input like, in the same order.
     */
    private val likesRefreshAction: ActionWithResultPerformingBundle<List<Target>, Target> =
        ActionWithResultPerformingBundle()

    /**
     * Each bundle gets three view callbacks, and the third is a no-op for the load, save and
     * refresh bundles.
     */
    override fun onViewAttached() {
        super.onViewAttached()

        embargoLoadAction.attach(
            { content ->
                view.showEmbargoesWithUsers(
                    content
                )
            },
            { error -> view.showTarget(error) },
            { noopEmbargoLoad() }
        )

        embargoDeleteAction.attach(
            { content -> view.showEmbargoes(content) },
            { loading -> view.showNoConflicts() },
            { view.showEmpty() }
        )

        likeSaveAction.attach(
            { result -> view.showTargetConflict(result) },
            { error -> view.showTargetResolved(error) },
            { noopLikeAction() }
        )

        likesRefreshAction.attach(
            { result -> view.showTargets(result) },
            { error -> view.showTargetResolved(error) },
            { noopLikesRefresh() }
        )
    }

    /**
     * The bundles are detached after the base class detaches, mirroring the attach order in
     * onViewAttached.
     */
    override fun onViewDetached() {
        super.onViewDetached()

        embargoLoadAction.detach()
        embargoDeleteAction.detach()
        likeSaveAction.detach()
        likesRefreshAction.detach()
    }

    fun checkLikeForAffectedEmbargo(
        selectedUser: TUser?,
        selectedUsers: List<TUser>?,
        base: LikePreferenceInfo<Target>,
        notValidValue: (Target) -> Boolean
    ) {
        // An invalid item fails at once, with no progress notification and no service call.
        if (notValidValue(base.item)) {
            embargoLoadAction.notifyError(base.item)
            return
        }
        embargoLoadAction.notifyInProgress()

        // Exactly one of selectedUser and selectedUsers must be non-null; otherwise
        // IllegalArgumentException reaches the caller, after the in-progress notification has
        // already been sent.
        val embargoesObservable =
            if (selectedUser != null && selectedUsers == null) {
                preferenceService.loadLikeEmbargoes(selectedUser, base)
            } else if (selectedUsers != null && selectedUser == null) {
                preferenceService.loadLikeEmbargoesForUsers(selectedUsers, base)
            } else {
                throw IllegalArgumentException("Check valid state! ")
            }


        embargoesObservable
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({ embargoesWithUsers ->
                Timber.d("EmbargoWithUser successfully loaded")
                embargoLoadAction.notifySuccess(embargoesWithUsers)
            }, { error ->
                Timber.e(error, "Error while loading  EmbargoWithUser")
                embargoLoadAction.notifyError(base.item)
            })
    }

    /**
     * If the deletes finish within 500 ms, both outcome branches dispose the timer before it
     * fires, so no progress is shown.
     */
    fun <T> deleteEmbargo(embargo: List<EmbargoPreferenceInfo<T>>) {
        // progress is shown only if deleting takes longer than 500 ms
        val timerDisposable = Flowable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe { embargoDeleteAction.notifyInProgress() }

        // Each embargo id becomes its own delete Completable, and flatMapCompletable merges them,
        // so the first failure ends the chain with an error. An empty list completes at once and
        // reports success with an empty list.
        Flowable.just(embargo)
            .subscribeOn(schedulers.ioThread())
            .flatMapIterable { it }
            .map { it.embargo.embargoId }
            .flatMapCompletable { getPreferenceService().deleteEmbargo(it) }
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Embargo deleted successfully")
                    timerDisposable.dispose()
                    embargoDeleteAction.notifySuccess(embargo.map { it.embargo })
                }, { error ->
                    Timber.e(error, "Error while changing embargo")
                    timerDisposable.dispose()
                    embargoDeleteAction.notifyError(true)
                })
    }

    /**
     * Progress is reported before any work, and the outcome goes to the refresh bundle, not the
     * delete bundle.
     */
    fun <T> deleteEmbargoAndRefreshLikes(
        like: LikePreferenceInfo<Target>,
        likes: List<LikePreferenceInfo<Target>>,
        embargo: List<EmbargoPreferenceInfo<T>>
    ) {
        likesRefreshAction.notifyInProgress()

        //prepare ids for likes
        val embargoForType =
            embargo
                .map { it.label to embargo.filter { preferencesEmbargo -> preferencesEmbargo.embargo.embargoType == it.label }.map { it.embargo.objectId }.toList() }
                .toMap()

        // These are null when no embargo has that label, which the isNullOrEmpty checks below
        // handle.
        val sortIds = embargoForType[TEmbargo.EMBARGO_TYPE_SORT]
        val plantationIds = embargoForType[TEmbargo.EMBARGO_TYPE_PLANTATION]

        Flowable.just(embargo)
            .subscribeOn(schedulers.ioThread())
            .flatMapIterable { it }
            .map { it.embargo.embargoId }
            .flatMapCompletable { getPreferenceService().deleteEmbargo(it) }
            .observeOn(schedulers.mainThread())
            .subscribe({
                Timber.d("Embargo deleted successfully")
                likesRefreshAction.notifySuccess(likes.map {
                    // A like whose position is in sortIds, or whose index is in plantationIds,
                    // gets its value and every other like keeps its item. With sortIds [4, 7], a
                    // like at position 7 yields its value.
                    if ((!sortIds.isNullOrEmpty() && sortIds.contains(it.position)) ||
                        !plantationIds.isNullOrEmpty() && plantationIds.contains(it.index)
                    ) {
                        it.value
                    } else {
                        it.item
                    }
                })
            }, { error ->
                Timber.e(error, "Error while changing embargo")
                likesRefreshAction.notifyError(like.item)
            })
    }

    fun deleteEmbargoAndSaveLike(
        selectedUser: TUser?,
        selectedUsers: List<TUser>?,
        contentTypeKey: String?,
        base: LikePreferenceInfo<Target>,
        list: List<EmbargoWithUser>
    ) {
        // A like that cannot convert for this content type key fails without progress and without
        // touching the service.
        val tLike = base.like.toTLike(contentTypeKey)
        if (tLike == null) {
            likeSaveAction.notifyError(base.item)
            return
        }
        likeSaveAction.notifyInProgress()

        // One user passes its id, many users pass their ids, and any other mix throws after
        // progress was notified.
        val actionCompletable = if (selectedUser != null && selectedUsers == null) {
            preferenceService.assignLikeAndClearEmbargoes(list, tLike, selectedUser.id)
        } else if (selectedUser == null && selectedUsers != null) {
            preferenceService.assignLikeToUsersAndClearEmbargoes(
                list,
                tLike, selectedUsers.map { it.id }.toList())
        } else {
            throw IllegalArgumentException("Check valid state! ")
        }

        // Success goes through onLikeChanged, which picks the value to report by contentTypeKey.
        actionCompletable
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({ onLikeChanged(base, contentTypeKey) }, { error ->
                Timber.e(error, "Error while changing like")
                likeSaveAction.notifyError(base.item)
            })
    }

    /**
     * This exposes the private constructor dependency, and the delete and save chains in this
     * class call it.
     */
    fun getPreferenceService(): PreferenceService {
        return preferenceService
    }

    fun getSchedulers(): RxSchedulers {
        return schedulers
    }

    /**
     * Unlike deleteEmbargoAndSaveLike, the single user arrives here as an Int id, which is widened
     * to Long for saveLikes.
     */
    fun saveLike(
        selectedUserId: Int?,
        selectedUserIds: List<TUser>?,
        preference: String,
        base: LikePreferenceInfo<Target>
    ) {
        val tLike = base.like.toTLike(preference)
        if (tLike == null) {
            likeSaveAction.notifyError(base.item)
            return
        }
        likeSaveAction.notifyInProgress()

        val actionCompletable =
            if (selectedUserId != null && selectedUserIds == null) {
                preferenceService.saveLikes(selectedUserId.toLong(), listOf(tLike))
            } else if (selectedUserId == null && selectedUserIds != null) {
                // Each user gets its own saveLikes call with the same one-element list, merged so
                // that any single failure fails the whole save.
                Flowable
                    .just(selectedUserIds)
                    .flatMapIterable { it }
                    .flatMapCompletable { user -> getPreferenceService().saveLikes(user.id.toLong(), listOf(tLike)) }
            } else {
                throw IllegalArgumentException("Check valid state! ")
            }

        actionCompletable
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({ onLikeChanged(base, preference) }, { error ->
                Timber.e(error, "Error while changing like")
                likeSaveAction.notifyError(base.item)
            })
    }

    /**
     * These no-ops fill the third attach slot for bundles whose view needs no reaction there.
     */
    private fun noopEmbargoLoad() {}

    private fun noopLikeAction() {}

    private fun noopLikesRefresh() {}

    private fun onLikeChanged(
        like: LikePreferenceInfo<Target>,
        contentTypeKey: String?
    ) {
        Timber.d("Like successfully changed.")
        // The reported value comes from getValueByName with the same key that was used to convert
        // the like.
        likeSaveAction.notifySuccess(like.getValueByName(contentTypeKey))
    }
}
