/*
 * Loads the like rows for a chosen user, sort and plantation, and passes like and embargo edits to
 * the inherited conflict-handling presenter. showLoading fetches the sorts catalog and the
 * available users together and hands the pair to setContent. loadLikes then runs one of two
 * Flowable.zip pipelines, chosen by useSortInfo and by whether a sort is given. Each pipeline
 * merges the user's remote likes, neutral rows built from the catalog, embargoes and statistics
 * into a BaseLikeBundle. It maps that bundle to BaseLike rows on the computation scheduler and
 * reports progress, result or error through resultBundle, whose view callbacks are bound in
 * onViewAttached and released in onViewDetached.
 */
package com.talnetro.android_app.presentation.presenter.preferences;

import android.annotation.SuppressLint;

import androidx.core.util.Pair;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerDetails;
import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.data.network.model.general.TApiErrorSubtype;
import com.talnetro.android_app.data.network.model.general.TApiErrorType;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.data.network.model.preferences.TEmbargo;
import com.talnetro.android_app.data.network.model.preferences.TLike;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.data.network.model.statistic.TStatisticBundle;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.domain.service.StatisticService;
import com.talnetro.android_app.domain.utils.ExceptionUtilsKt;
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle;
import com.talnetro.android_app.presentation.mapper.BaseLikeMapper;
import com.talnetro.android_app.presentation.model.preferences.BaseLike;
import com.talnetro.android_app.presentation.model.preferences.BaseLikeBundle;
import com.talnetro.android_app.presentation.model.preferences.Embargo;
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser;
import com.talnetro.android_app.presentation.presenter.conflicts.ConflictLikePresenterLUE;
import com.talnetro.android_app.presentation.view.preferences.LikesView;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import timber.log.Timber;

@SuppressLint("CheckResult")
public class LikesPresenter extends ConflictLikePresenterLUE<Pair<DSortsCatalog,List<TUser>>,BaseLike,Boolean,LikesView> {
    private final PreferenceService preferenceService;
    private final StatisticService statisticService;
    private final OrdersService ordersService;
    private final ProfileService profileService;
    private final CatalogRemoteRepository catalogRepository;
    private final BaseMapper<BaseLikeBundle, List<BaseLike>> bundleMapper;
    private final RxSchedulers schedulers;
    private final boolean useSortInfo;

    /**
     * Carries the outcome of the latest like load: the mapped rows, plus flower details when sort
     * info was loaded and null otherwise.
     */
    private final ActionWithResultPerformingBundle<Pair<List<BaseLike>,TFlowerDetails>, TApiError> resultBundle;

    public LikesPresenter(boolean useSortInfo, RxSchedulers schedulers, PreferenceService preferenceService, StatisticService statisticService,
                          OrdersService ordersService, ProfileService profileService, CatalogRemoteRepository catalogRepository,
                          BaseLikeMapper bundleMapper) {
        super(preferenceService, schedulers);
        this.schedulers = schedulers;
        this.preferenceService = preferenceService;
        this.statisticService = statisticService;
        this.ordersService = ordersService;
        this.catalogRepository = catalogRepository;
        this.bundleMapper = bundleMapper;
        this.useSortInfo = useSortInfo;
        this.profileService = profileService;
        resultBundle = new ActionWithResultPerformingBundle<>();
    }

    private void showLikes(Pair<List<BaseLike>,TFlowerDetails> data) {
        view.onLikesLoaded(data);
    }

    private void showError(TApiError e) {
        view.onError(e);
    }

    private void showProgress() {
        view.onLikesLoading();
    }

    /**
     * Builds a like row tagged "neutral" with a null last field, copying sort and type ids from
     * the sort and plantation and country ids from the plantation.
     */
    private static TLike createLike(TFlowerSort sort, TPlantation plantation) {
        return new TLike(sort.id, sort.flowerTypeId, plantation.id, plantation.countryId,
                "neutral", null);
    }

    /**
     * Builds the same row as createLike with the arguments swapped, so it reads naturally in the
     * plantation-keyed stream of likesForPlantation.
     */
    private static TLike createLikeForPlantation(TPlantation plantation, TFlowerSort sort) {
        return new TLike(sort.id, sort.flowerTypeId, plantation.id, plantation.countryId,
                "neutral", null);
    }

    /**
     * Builds one neutral row per plantation listed under sort.id in catalog.plantationsByCountry.
     * A null sort, or one no plantation lists, yields an empty list, not an error.
     */
    private List<TLike> likesForSort(DSortsCatalog catalog, TFlowerSort sort) {
        if (sort == null) {
            return new ArrayList<>();
        }
        List<TPlantation> plantations = catalog.plantationsByCountry.get(sort.id);
        if (plantations == null) {
            plantations = new ArrayList<>();
        }
        return StreamSupport.stream(plantations)
                .map(plantation -> createLike(sort, plantation))
                .collect(Collectors.toList());
    }

    /**
     * Mirrors likesForSort with the catalog keyed the other way: catalog.sortsByOrigin is looked
     * up by plantation id, giving one neutral row per sort. A null plantation yields an empty
     * list.
     */
    private List<TLike> likesForPlantation(DSortsCatalog catalog, TPlantation plantation) {
        if (plantation == null) {
            return new ArrayList<>();
        }
        List<TFlowerSort> sorts = catalog.sortsByOrigin.get(plantation.id);
        return StreamSupport.stream(sorts)
                .map(sort -> createLikeForPlantation(plantation, sort))
                .collect(Collectors.toList());
    }

    /**
     * Loads rows when flower details are not wanted, either because useSortInfo is off or because
     * no sort was chosen. Both null sort and null plantation are accepted here. The user must be
     * non-null, and a null user is reported as an error.
     */
    private void loadLikesWithoutSortInfo(
            DSortsCatalog catalog,
            TUser user,
            TFlowerSort sort,
            TPlantation plantation,
            boolean filterBySort,
            boolean filterByPlantation
    )
    {
        resultBundle.notifyInProgress();

        if (user == null) {
            resultBundle.notifyError(new TApiError(TApiErrorType.UnknownError.getType(),
                    TApiErrorSubtype.ApiErrorIsInvalid.getSubtype(),
                    "getUserLikesWithoutSortInfo: userIsNull"));
            return;
        }

        List<TLike> emptyLikes = Collections.emptyList();
        List<TEmbargo> emptyEmbargos = Collections.emptyList();

        // An id is sent to preferenceService.loadLikes only when neither filter flag is set and
        // the object is present. For example, with sort.id 7 and both flags false, sortId is 7.
        // Setting either flag makes both ids null.
        final Integer sortId = filterBySort || filterByPlantation || sort == null
                ? null
                : sort.id;
        final Integer plantationId = filterBySort || filterByPlantation || plantation == null
                ? null
                : plantation.id;

        // If user is "All users" then we don't care about his likes
        Flowable<List<TLike>> asUserRemoteLikes = isAllUsers(user)
                ? Flowable.just(emptyLikes)
                : preferenceService.loadLikes(user.id, sortId, plantationId);
        Flowable<List<TLike>> bySortLikeBundle = Flowable.just(likesForSort(catalog, sort));
        Flowable<List<TLike>> byOriginLikeBundle = Flowable.just(likesForPlantation(catalog, plantation));
        // If user is "All users" then we don't care about his likes and embargos
        Flowable<List<TEmbargo>> asUserRemoteEmbargos = isAllUsers(user)
                ? Flowable.just(emptyEmbargos)
                :preferenceService.loadEmbargoes(user.id, null);

        // zip pairs the n-th item of each source, and every Flowable.just source emits exactly one
        // item, so this stream emits at most one bundle. An error from any source ends in
        // onRowsLoadError instead.
        Flowable<BaseLikeBundle> likesFlowable = Flowable.zip(
                asUserRemoteLikes,
                bySortLikeBundle,
                byOriginLikeBundle,
                asUserRemoteEmbargos,
                statisticService.getStatistic(),
                (likesAsUser, likesBySort, likesByOrigin, embargos, statistic) -> {
                        return combineLikesBundle(catalog, likesAsUser, likesBySort, likesByOrigin,
                                embargos, statistic);
                });

        // Subscription starts on the io scheduler. bundleMapper then runs on the computation
        // scheduler, and the result reaches onRowsLoaded on the main thread, where resultBundle
        // talks to the view.
        likesFlowable.subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.computationThread())
                .map(bundleMapper::map)
                .observeOn(schedulers.mainThread())
                .subscribe(this::onRowsLoaded, this::onRowsLoadError);

    }

    /**
     * Matches the single sentinel id that stands for the combined user entry. For it, remote likes
     * and embargoes are replaced by empty lists, and the save and remove calls below pass the user
     * list in place of a user id.
     */
    private boolean isAllUsers(TUser user) {
        return user.id == -1000;
    }

    /**
     * Used as a method reference to turn the allowed users into ids in removeLike.
     */
    private static Integer userId(TUser user) {
        return user.id;
    }

    /**
     * True when any of the four catalog references of the row is missing. The second argument is
     * ignored, so the method can serve as the predicate body passed to loadAffectedBundles.
     */
    private static Boolean isIncompleteLike(BaseLike baseLike, @SuppressWarnings("unused") BaseLike unusedRef) {
        return baseLike.flowerSort == null || baseLike.flowerType == null || baseLike.country == null || baseLike.plantation == null;
    }

    /**
     * Applies the same four-field test as isIncompleteLike and serves as the predicate body for
     * checkLikeForAffectedEmbargo.
     */
    private static Boolean isIncompleteLikeForRemoval(BaseLike baseLike, @SuppressWarnings("unused") BaseLike unusedRef) {
        return baseLike.flowerSort == null || baseLike.flowerType == null || baseLike.country == null || baseLike.plantation == null;
    }

    // Rows added first win over equal rows added later
    private static BaseLikeBundle combineLikesBundle(DSortsCatalog catalog,
                                           List<TLike> byPersonRows,
                                           List<TLike> bySortLikeRows,
                                           List<TLike> byOriginLikeRows,
                                           List<TEmbargo> embargos, TStatisticBundle statistic) {
        // Equality of TLike decides which rows count as duplicates. A HashSet keeps no order, so
        // the order of the list handed to BaseLikeBundle is unspecified.
        Set<TLike> aggregatedRows = new HashSet<>(byPersonRows);
        aggregatedRows.addAll(bySortLikeRows);
        aggregatedRows.addAll(byOriginLikeRows);
        return new BaseLikeBundle(catalog, embargos, new ArrayList<>(aggregatedRows), statistic);
    }

    /**
     * This path loads no flower details, so the pair carries null as its second element.
     */
    private void onRowsLoaded(List<BaseLike> likes) {
        Timber.d("LikeRows successfully loaded.");
        resultBundle.notifySuccess(Pair.create(likes, null));
    }

    private void onRowsLoadError(Throwable e) {
        Timber.e(e, "Error while loading LikeRows.");
        resultBundle.notifyError(new TApiError(TApiErrorType.UnknownError.getType(),
                TApiErrorSubtype.ApiErrorIsInvalid.getSubtype(), "getUserLikesWithoutSortInfo: " + ExceptionUtilsKt.errorMessage(e)));
    }

    private void onLikesWithSortLoaded(Pair<List<BaseLike>,TFlowerDetails> data) {
        Timber.d("LikeRows successfully loaded.");
        resultBundle.notifySuccess(data);
    }

    private void onLikesWithSortLoadError(Throwable e) {
        Timber.e(e, "Error while loading LikeRows.");
        resultBundle.notifyError(new TApiError(TApiErrorType.UnknownError.getType(),
                TApiErrorSubtype.ApiErrorIsInvalid.getSubtype(), "getUserLikesWithSortInfo: " + ExceptionUtilsKt.errorMessage(e)));
    }

    /**
     * Same flow as loadLikesWithoutSortInfo, with a sixth zip source for flower details. sort.id
     * is read directly, so a non-null sort is a precondition, which loadLikes ensures before
     * calling. Unlike the other path, the sort id is always sent to loadLikes, and only the
     * plantation id depends on the filter flags.
     */
    private void loadLikesWithSortInfo(
            DSortsCatalog catalog,
            TUser user,
            TFlowerSort sort,
            TPlantation plantation,
            boolean filterBySort,
            boolean filterByPlantation
    )
    {
        resultBundle.notifyInProgress();

        if (user == null) {
            resultBundle.notifyError(new TApiError(TApiErrorType.UnknownError.getType(),
                    TApiErrorSubtype.ApiErrorIsInvalid.getSubtype(),
                    "getUserLikesWithSortInfo: userIsNull"));
            return;
        }

        List<TLike> emptyLikes = Collections.emptyList();
        List<TEmbargo> emptyEmbargos = Collections.emptyList();

        final Integer plantationId = filterBySort || filterByPlantation || plantation == null
                ? null
                : plantation.id;

        // If user is "All users" then we don't care about his likes
        Flowable<List<TLike>> asUserRemoteLikes = isAllUsers(user)
                ? Flowable.just(emptyLikes)
                : preferenceService.loadLikes(user.id, sort.id, plantationId);
        Flowable<List<TLike>> bySortLikeBundle = Flowable.just(likesForSort(catalog, sort));
        Flowable<List<TLike>> byOriginLikeBundle = Flowable.just(likesForPlantation(catalog, plantation));
        // If user is "All users" then we don't care about his likes and embargos
        Flowable<List<TEmbargo>> asUserRemoteEmbargos = isAllUsers(user)
                ? Flowable.just(emptyEmbargos)
                : preferenceService.loadEmbargoes(user.id, null);

        Flowable<Pair<BaseLikeBundle,TFlowerDetails>> likesFlowable = Flowable.zip(
                asUserRemoteLikes,
                bySortLikeBundle,
                byOriginLikeBundle,
                asUserRemoteEmbargos,
                statisticService.getStatistic(),
                catalogRepository.getFlowerDetails(sort.id),
                (likesAsUser, likesBySort, likesByOrigin, embargos, statistic, flowerDetails) -> {
                    BaseLikeBundle likesBundle = combineLikesBundle(catalog, likesAsUser, likesBySort, likesByOrigin,
                            embargos, statistic);
                    return Pair.create(likesBundle, flowerDetails);
                });

        likesFlowable.subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.computationThread())
                .map(this::mapBundleToLikes)
                .observeOn(schedulers.mainThread())
                .subscribe(this::onLikesWithSortLoaded, this::onLikesWithSortLoadError);
    }

    /**
     * Runs on the computation scheduler and maps only the bundle, passing the flower details
     * through unchanged.
     */
    private Pair<List<BaseLike>,TFlowerDetails> mapBundleToLikes(Pair<BaseLikeBundle,TFlowerDetails> preMapped) {
        List<BaseLike> likes = bundleMapper.map(preMapped.first);
        return Pair.create(likes, preMapped.second);
    }

    public void updateLikeComment(BaseLike baseLike, String commentText, TUser user,
                                  List<TUser> allow) {
        // For the combined user entry, the save goes out with a null user id and the allow list.
        // Otherwise it goes out with the user's id and a null list. user must be non-null because
        // isAllUsers reads its id.
        super.saveLike(isAllUsers(user) ? null : user.id, isAllUsers(user) ? allow : null, commentText, baseLike);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // The three callbacks bound here are the view methods used for loaded rows, errors and
        // loading state.
        resultBundle.attach(this::showLikes, this::showError, this::showProgress);
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        resultBundle.detach();
    }

    public void removeLike(TUser user, List<TUser> allow, BaseLike baseLike) {
        // Allowed user ids are collected only for the combined user entry, and allow must then be
        // non-null. user.id is passed in every case, and the predicate ignores its argument and
        // tests only baseLike.
        List<Integer> allowIds = isAllUsers(user) ? StreamSupport.stream(allow).map(LikesPresenter::userId).collect(Collectors.toList()) : null;
        super.loadAffectedBundles(user.id, allowIds, baseLike, conflict -> isIncompleteLike(baseLike, conflict));
    }

    public void removeLikeByUser(TUser user, List<TUser> allow, BaseLike baseLike) {
        // Follows the same convention as updateLikeComment: a null user plus the allow list for
        // the combined entry, and the user plus a null list otherwise.
        super.checkLikeForAffectedEmbargo(isAllUsers(user) ? null : user, isAllUsers(user) ? allow : null, baseLike,
                touchingEmbargo -> isIncompleteLikeForRemoval(baseLike, touchingEmbargo));
    }

    private void onCatalogAndUsersLoaded(Pair<DSortsCatalog, List<TUser>> data) {
        Timber.d("DSortsCatalog and users successfully loaded.");
        setContent(data);
    }

    private void onCatalogAndUsersLoadError(Throwable e) {
        Timber.e(e, "Error while loading DSortsCatalog and users.");
        setError(true);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // zip waits for both the catalog and the user list, then emits them as one Pair. A failure
        // in either source ends in setError(true).
        Flowable.zip(ordersService.getPrimarySortsCatalog(), profileService.getAvailableUsers(), Pair::new)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(this::onCatalogAndUsersLoaded, this::onCatalogAndUsersLoadError);
    }

    public void applyEmbargoes(List<? extends Embargo> damageEmbargos, List<BaseLike> affectedLikes, BaseLike baseLike) {
        super.deleteEmbargo(damageEmbargos);
    }

    public void removeEmbargoes(List<? extends Embargo> embargos, List<BaseLike> affectedLikes, BaseLike anyAffectedLike) {
        super.deleteEmbargoAndRefreshLikes(anyAffectedLike, affectedLikes, embargos);
    }

    public void updateLikeWithEmbargoes(TUser user, List<TUser> availableUsers, BaseLike baseLike, String comment, List<EmbargoWithUser> embargos) {
        // Uses the same null-user and user-list convention as removeLikeByUser, and forwards the
        // comment and embargoes to be deleted before saving.
        super.deleteEmbargoAndSaveLike(isAllUsers(user) ? null : user, isAllUsers(user) ? availableUsers : null,
                comment, baseLike, embargos);
    }

    /**
     * Entry point for a like load. For example, useSortInfo true with a null sort takes the path
     * without sort info, so getFlowerDetails is never called with a missing id.
     */
    public void loadLikes(DSortsCatalog catalog, TUser user, TFlowerSort sort, TPlantation plantation,
                          boolean filterBySort, boolean filterByPlantation) {
        resultBundle.notifyInProgress();
        if (useSortInfo && sort != null) {
            loadLikesWithSortInfo(catalog, user, sort, plantation, filterBySort, filterByPlantation);
        } else {
            loadLikesWithoutSortInfo(catalog, user, sort, plantation, filterBySort, filterByPlantation);
        }
    }
}
