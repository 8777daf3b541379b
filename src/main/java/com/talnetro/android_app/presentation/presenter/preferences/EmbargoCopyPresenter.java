/*
 * Lets the user copy an embargo to other active users, delegating the conflict checks, saves and
 * deletions to ConflictEmbargoPresenterLUE. showLoading fetches the available users, keeps only
 * the active ones on the computation scheduler and sets them as content on the main thread. The
 * public methods adapt the caller's Set of users to what each base method takes: a new list, a
 * list of ids, or the set itself.
 */
package com.talnetro.android_app.presentation.presenter.preferences;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.model.preferences.Embargo;
import com.talnetro.android_app.presentation.model.preferences.LikeWithUser;
import com.talnetro.android_app.presentation.presenter.conflicts.ConflictEmbargoPresenterLUE;
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import timber.log.Timber;

public class EmbargoCopyPresenter extends ConflictEmbargoPresenterLUE<List<TUser>, Embargo, Void, ConflictEmbargoView<List<TUser>, Embargo, Void>> {

    private final RxSchedulers schedulers;
    private final ProfileService profileService;

    private static boolean isActiveUser(TUser user) {
        return user.isActive;
    }

    /**
     * Keeps users whose isActive flag is true, in their original order.
     */
    private static List<TUser> filterActiveUsers(List<TUser> users) {
        return StreamSupport.stream(users)
                            .filter(EmbargoCopyPresenter::isActiveUser)
                            .collect(Collectors.toList());
    }

    /**
     * Both lifecycle overrides only delegate, because this presenter has no bundle of its own to
     * wire or clear.
     */
    @Override
    public void onViewAttached() {
        super.onViewAttached();

    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
    }

    @Override
    public void showLoading() {
        super.showLoading();

        profileService.getAvailableUsers()
                      .subscribeOn(schedulers.ioThread())
                      .observeOn(schedulers.computationThread())
                      .map(EmbargoCopyPresenter::filterActiveUsers)
                      .observeOn(schedulers.mainThread())
                      .subscribe(this::onUsersLoaded, this::onUsersError);
    }

    public EmbargoCopyPresenter(ProfileService profileService, PreferenceService preferenceService, OrdersService ordersService, final RxSchedulers schedulers) {
        super(preferenceService, ordersService, schedulers);

        this.profileService = profileService;
        this.schedulers = schedulers;
    }

    private void onUsersLoaded(List<TUser> users) {
        Timber.d("User successfully loaded");
        setContent(users);
    }

    private void onUsersError(Throwable e) {
        Timber.e(e, "Error while getting users");
        // The error is logged and reported with a null value, so the view gets no error details.
        setError(null);
    }

    public void copyEmbargoToUsers(Embargo embargo, Set<TUser> users){
        // The set is copied into a new list because saveEmbargo takes a list. The iteration order
        // of the set decides the order of the list.
        super.saveEmbargo(new ArrayList<>(users), embargo);
    }

    private static Boolean isEmbargoNull(Embargo embargo) {
        return embargo == null;
    }

    public void applyEmbargoToUsers(Embargo embargo, Set<TUser> users) {
        // The first argument is null. The predicate tests only whether the embargo being applied
        // is null.
        super.checkEmbargoForAffectedLike(
                null,
                new ArrayList<>(users),
                embargo,
                EmbargoCopyPresenter::isEmbargoNull
        );
    }

    private static Integer getUserId(TUser user) {
        return user.id;
    }

    public void applyEmbargoToUserIds(Set<TUser> affectedUsers, Embargo embargo) {
        // User objects are reduced to their ids before the base lookup. The predicate returns true
        // exactly when the embargo given to this method is null.
        super.loadAffectedBundles(
                null,
                StreamSupport.stream(affectedUsers)
                             .map(EmbargoCopyPresenter::getUserId)
                             .collect(Collectors.toList()),
                embargo,
                embargoFromDb ->  EmbargoCopyPresenter.isSameEmbargoNull(embargo, embargoFromDb)
        );
    }

    private static Boolean isSameEmbargoNull(Embargo embargo, Embargo other) {
        // True exactly when embargo is null.
        return embargo == null;
    }

    public void removeEmbargoForUsers(Set<TUser> affectedUsers, Embargo embargo) {
        // The set is passed straight through without being copied.
        super.deleteEmbargo(affectedUsers, embargo);
    }

    public void deleteLikesAndSaveEmbargo(Embargo embargo, Set<TUser> oldUsers, List<LikeWithUser> likes) {
        // The set and the likes are passed through unchanged, with the argument order rearranged
        // to match the base method.
        super.deletePreferencesAndSaveEmbargo(oldUsers, likes, embargo);
    }
}
