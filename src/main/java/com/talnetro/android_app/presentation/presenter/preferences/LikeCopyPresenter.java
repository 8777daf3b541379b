/*
 * Lets the user copy a like to other active users, running conflict checks and embargo-aware saves
 * through ConflictLikePresenterLUE. showLoading fetches the available users, keeps the active ones
 * and sets them as content. copyLike saves the like for every selected user directly through
 * PreferenceService and reports progress, success or error through copyAction. The callbacks of
 * copyAction are attached to the view only while it is attached. The check methods pass the
 * selected users, as ids or as a list, together with a predicate on the like's fields.
 */
package com.talnetro.android_app.presentation.presenter.preferences;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.common.ActionPerformingBundle;
import com.talnetro.android_app.presentation.model.preferences.BaseLike;
import com.talnetro.android_app.presentation.model.preferences.CopyPreferenceError;
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser;
import com.talnetro.android_app.presentation.model.preferences.UtilsKt;
import com.talnetro.android_app.presentation.presenter.conflicts.ConflictLikePresenterLUE;
import com.talnetro.android_app.presentation.view.preferences.LikeCopyView;

import io.reactivex.CompletableSource;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import timber.log.Timber;

public class LikeCopyPresenter extends ConflictLikePresenterLUE<List<TUser>, BaseLike, Void, LikeCopyView> {

    private final RxSchedulers schedulers;
    private final ProfileService profileService;
    private final PreferenceService preferenceService;

    /**
     * Its callbacks handle success, an error carrying a CopyPreferenceError, and an empty
     * selection, as attached in onViewAttached.
     */
    private final ActionPerformingBundle<CopyPreferenceError> copyAction;

    private static Integer getUserId(TUser user) {
        return user.id;
    }

    public void checkLikeForSelectedUsers(Set<TUser> affectedUsers, BaseLike like) {
        // Users are reduced to ids, and the first argument is null. isLikeIncomplete decides using
        // the like being copied.
        super.loadAffectedBundles(
                        null,
                        StreamSupport.stream(affectedUsers)
                                     .map(LikeCopyPresenter::getUserId)
                                     .collect(Collectors.toList()),
                        like,
                        likeFromDb -> isLikeIncomplete(like, likeFromDb)
        );
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        copyAction.attach(  this::onDone
                ,   this::onCopyError
                ,   this::onNoSelection);
    }

    private static Iterable<TUser> toIterable(Set<TUser> users) {
        // Returning the set as an Iterable lets this serve as the function that flatMapIterable
        // takes.
        return users;
    }

    private CompletableSource copyLikeToUser(BaseLike like, TUser user) {
        // The like is converted with a null second argument and saved as a one-element list under
        // that user's id.
        return preferenceService.saveLikes(user.id, Collections.singletonList(UtilsKt.toTLike(like, null)));
    }

    private void onLikeCopied() {
        Timber.d("Like successfully copied.");
        copyAction.notifySuccess();
    }

    private void onLikeCopyError(Throwable e) {
        Timber.e(e, "Error while coping like.");
        // The error is logged, and copyAction is notified with a null error value.
        copyAction.notifyError(null);
    }

    public void checkLikeForUserList(Set<TUser> affectedUsers, BaseLike like) {
        // The set is copied into a list, and the first argument is null.
        super.checkLikeForAffectedEmbargo(
                                null,
                                new ArrayList<>(affectedUsers),
                                like,
                                likeFromDb -> isLikeIncompleteOther(like, likeFromDb)
        );
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        copyAction.detach();
    }

    public void copyLike(Set<TUser> affectedUsers, BaseLike like) {
        // In-progress is reported before the work is subscribed, so it reaches the bundle at once
        // on the calling thread.
        copyAction.notifyInProgress();

        // The set is emitted once and flattened into one user per item. flatMapCompletable then
        // subscribes to each user's save without waiting for the previous one to finish. Success
        // fires only after every save completes, and the first failure goes to onLikeCopyError. An
        // empty set completes at once and counts as success.
        Flowable.just(affectedUsers)
                .flatMapIterable(LikeCopyPresenter::toIterable)
                .flatMapCompletable(user -> copyLikeToUser(like, user))
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(this::onLikeCopied, this::onLikeCopyError);
    }

    public void saveLikeForUsers(BaseLike like, Set<TUser> affectedUsers, List<EmbargoWithUser> embargoes) {
        // The first and third arguments are null, the users go second as a list, and the embargoes
        // are passed last.
        super.deleteEmbargoAndSaveLike(
                null,
                new ArrayList<>(affectedUsers),
                null,
                like,
                embargoes);
    }

    private static boolean isActiveUser(TUser user) {
        return user.isActive;
    }

    private static List<TUser> filterActiveUsers(List<TUser> users) {
        return StreamSupport.stream(users)
                            .filter(LikeCopyPresenter::isActiveUser)
                            .collect(Collectors.toList());
    }

    @Override
    public void showLoading() {
        super.showLoading();
        profileService.getAvailableUsers()
                      .subscribeOn(schedulers.ioThread())
                      .observeOn(schedulers.computationThread())
                      .map(LikeCopyPresenter::filterActiveUsers)
                      .observeOn(schedulers.mainThread())
                      .subscribe(this::onUsersLoaded, this::onUsersError);
    }

    public LikeCopyPresenter(ProfileService profileService, PreferenceService preferenceService, final RxSchedulers schedulers) {
        super(preferenceService, schedulers);

        this.profileService = profileService;
        this.preferenceService = preferenceService;
        this.schedulers = schedulers;

        copyAction = new ActionPerformingBundle<>();
    }

    private void onUsersLoaded(List<TUser> users) {
        Timber.d("User successfully loaded");
        setContent(users);
    }

    private void onUsersError(Throwable e) {
        Timber.e(e, "Error while getting users");
        setError(null);
    }

    private void onDone() {
        // Runs as the success callback of copyAction.
        view.onDoneClicked();
    }

    private static Boolean isLikeIncomplete(BaseLike like, BaseLike likeFromDb) {
        // True when the like being copied lacks a sort, type, country or plantation. likeFromDb
        // does not change the result.
        return like.flowerSort == null
                || like.flowerType == null
                || like.country == null
                || like.plantation == null;
    }

    private static Boolean isLikeIncompleteOther(BaseLike like, BaseLike other) {
        // Same test as isLikeIncomplete: only the like being copied is checked.
        return like.flowerSort == null
                || like.flowerType == null
                || like.country == null
                || like.plantation == null;
    }

    private void onCopyError(CopyPreferenceError error) {
        view.showError(error);
    }

    private void onNoSelection() {
        view.onEmptySelection();
    }
}
