/*
 * Loads the embargoes of one key together with the primary sorts catalog, statistics and whether
 * the current user is master. It also routes embargo conflict checks, saves and deletions to
 * ConflictEmbargoPresenterLUEK. showLoading zips the catalog, embargo and statistic streams into
 * one DEmbargoBundle, maps it into a pair of catalog and embargo list on the computation
 * scheduler, and sets an EmbargoBundle as content on the main thread. Two action bundles, one for
 * flower sorts and one for plantations, are attached to view callbacks while the view is attached
 * and open details for the chosen item. The byGroup flag of the public methods chooses between the
 * list of affected users and the single current user.
 */
package com.talnetro.android_app.presentation.presenter.preferences;

import android.annotation.SuppressLint;

import androidx.core.util.Pair;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerSort;
import com.talnetro.android_app.data.network.model.catalogs.TPlantation;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.data.network.model.statistic.TStatisticBundle;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.domain.model.preferences.DEmbargoBundle;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.StatisticService;
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle;
import com.talnetro.android_app.presentation.mapper.EmbargoMapper;
import com.talnetro.android_app.presentation.model.preferences.Embargo;
import com.talnetro.android_app.presentation.model.preferences.EmbargoBundle;
import com.talnetro.android_app.presentation.model.preferences.LikeWithUser;
import com.talnetro.android_app.presentation.presenter.conflicts.ConflictEmbargoPresenterLUEK;
import com.talnetro.android_app.presentation.view.preferences.EmbargoView;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import timber.log.Timber;

public class EmbargoPresenter extends ConflictEmbargoPresenterLUEK<EmbargoBundle, Embargo, Void, Integer, EmbargoView> {

    private final PreferenceService preferenceService;
    private final StatisticService statisticService;
    private final CatalogRemoteRepository catalogRemoteRepository;
    private final OrdersService ordersService;
    private final RxSchedulers schedulers;
    private final CurrentUser currentUser;

    private final BaseMapper<DEmbargoBundle, List<Embargo>> embargoMapper;
    /**
     * Each bundle's three callbacks handle a result, an error and the start of loading. They are
     * attached in onViewAttached and detached in onViewDetached.
     */
    private final ActionWithResultPerformingBundle<TFlowerSort, Void> flowerSortAction;
    private final ActionWithResultPerformingBundle<TPlantation, Void> plantationAction;

    private final String locale;

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        flowerSortAction.attach(  this::onSortSelected
                                , this::onSortError
                                , this::onSortLoading
                                );

        plantationAction.attach(  this::onPlantationSelected
                                , this::onPlantationError
                                , this::onPlantationLoading
                                );
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();

        flowerSortAction.detach();
        plantationAction.detach();
    }

    @SuppressLint("CheckResult")
    @Override
    public void showLoading() {
        super.showLoading();

        // Without a key nothing can be loaded, so the error state is set with a null value and no
        // request is made.
        if(key == null) {
            setError(null);
            return;
        }

        Flowable<DEmbargoBundle> embargoSource;

        // key -1000: the bundle is built without loading embargoes
        if(key != -1000){

            // zip combines the nth item of each source. The bundle is built only once the catalog,
            // the embargoes and the statistics have all arrived, and an error from any of the
            // three goes to onBundleError.
            embargoSource = Flowable.zip(
                    ordersService.getPrimarySortsCatalog(),
                    preferenceService.loadEmbargoes(key, locale),
                    statisticService.getStatistic(),
                    this::createBundle);

        }else{

            // Only two sources are used here, and createEmptyBundle puts an empty embargo list
            // where the loaded embargoes would go.
            embargoSource = Flowable.zip(
                    ordersService.getPrimarySortsCatalog(),
                    statisticService.getStatistic(),
                    this::createEmptyBundle);
        }

        // Mapping runs on the computation scheduler, so the mapper's work stays off both the IO
        // thread and the main thread.
        embargoSource.subscribeOn(schedulers.ioThread())
                     .observeOn(schedulers.computationThread())
                     .map(this::toPair)
                     .observeOn(schedulers.mainThread())
                     .subscribe(this::onBundleLoaded
                              , this::onBundleError
                              );
    }

    public EmbargoPresenter(PreferenceService preferenceService, StatisticService statisticService, CatalogRemoteRepository catalogRemoteRepository, OrdersService ordersService, EmbargoMapper embargoMapper, RxSchedulers schedulers, String locale, CurrentUser currentUser) {
        super(preferenceService,ordersService,schedulers);

        this.preferenceService = preferenceService;
        this.statisticService = statisticService;
        this.catalogRemoteRepository = catalogRemoteRepository;
        this.ordersService = ordersService;
        this.embargoMapper = embargoMapper;
        this.schedulers = schedulers;
        this.locale = locale;
        this.currentUser = currentUser;

        flowerSortAction = new ActionWithResultPerformingBundle<>();
        plantationAction = new ActionWithResultPerformingBundle<>();
    }

    private DEmbargoBundle createBundle(DSortsCatalog sortCatalog, List embargoes, TStatisticBundle statisticBundle){
        // The same locale used for loadEmbargoes is passed into the bundle.
        return new DEmbargoBundle(sortCatalog, embargoes, statisticBundle, locale);
    }

    private DEmbargoBundle createEmptyBundle(DSortsCatalog sortCatalog, TStatisticBundle statisticBundle){
        return new DEmbargoBundle(sortCatalog, Collections.emptyList(), statisticBundle, locale);
    }

    private Pair<DSortsCatalog, List<Embargo>> toPair(DEmbargoBundle bundle) {
        // Keeps the sorts catalog next to the mapped embargo list so that both reach
        // onBundleLoaded.
        return Pair.create(bundle.sortsCatalog, embargoMapper.map(bundle));
    }

    private void onBundleError(Throwable e) {
        Timber.e(e, "Error while loading DEmbargoBundle.");
        setError(null);
    }

    private void onBundleLoaded(Pair<DSortsCatalog, List<Embargo>> bundle) {
        Timber.d("DEmbargoBundle successfully loaded.");
        // The master flag is read here, when the result is delivered, not when loading started.
        setContent(new EmbargoBundle(bundle.first, bundle.second, currentUser.isCurrentMaster()));
    }

    private void onSortSelected(TFlowerSort sort) {
        // Only one side of the pair is set: the sort here, and the plantation in
        // onPlantationSelected.
        view.openDetails(Pair.create(sort, null));
    }

    private void onSortError(Void v) {
        view.showError(null);
    }

    private void onSortLoading() {
        view.onLoadingStarted();
    }

    private void onPlantationSelected(TPlantation plantation) {
        view.openDetails(Pair.create(null, plantation));
    }

    private void onPlantationError(Void v) {
        view.showError(null);
    }

    private void onPlantationLoading() {
        view.onLoadingStarted();
    }

    private Boolean isInvalidEmbargo(Embargo embargo) {
        // True when the presenter has no key or the stored embargo is null.
        return key == null || embargo == null;
    }

    public void checkEmbargoForUserIds(Embargo embargo, List<TUser> affectedUsers, boolean byGroup) {
        // With byGroup the affected users are reduced to ids. Otherwise null is passed and the
        // base method gets no user ids.
        List<Integer> affectedUserIds = byGroup
                ? StreamSupport.stream(affectedUsers)
                               .map(EmbargoPresenter::getUserId)
                               .collect(Collectors.toList())
                : null;

        super.loadAffectedOrderRows(
                key,
                affectedUserIds,
                embargo,
                embargoFromDb ->  isInvalidEmbargo(embargoFromDb));
    }

    private static Boolean isEmbargoNull(Embargo embargo, Embargo embargoFromDb) {
        // True exactly when embargo is null; embargoFromDb does not change the result.
        return embargo == null;
    }

    private static Integer getUserId(TUser user) {
        return user.id;
    }

    public void checkEmbargoForUsers(Embargo embargo, TUser currentUser, List<TUser> affectedUsers, boolean byGroup) {
        // The currentUser parameter shadows the field of the same name, so the caller's user is
        // used here. With byGroup only the affected list is sent; otherwise only the single user
        // is sent, with null in the other slot.
        super.checkEmbargoForAffectedLikes(
                byGroup ? null : currentUser,
                byGroup ? affectedUsers: null,
                embargo,
                embargoFromDb -> isEmbargoNull(embargo, embargoFromDb) );
    }

    public void saveEmbargoWithLikes(List<LikeWithUser> affectedLikes, Embargo embargo, TUser currentUser, List<TUser> affectedUsers, boolean byGroup) {
        super.deletePreferencesAndSaveEmbargo(
                byGroup ? new HashSet<>(affectedUsers) : Collections.singleton(currentUser),
                affectedLikes,
                embargo);
    }

    public void saveEmbargoForUsers(Embargo embargo, TUser currentUser, List<TUser> affectedUsers, boolean byGroup) {
        // A single user is wrapped in a one-element list.
        super.saveEmbargo(byGroup ? affectedUsers : Collections.singletonList(currentUser), embargo);
    }

    public void deleteEmbargoForUsers(Embargo embargo, TUser currentUser, List<TUser> affectedUsers, boolean byGroup) {
        super.deleteEmbargo(byGroup ? affectedUsers : Collections.singletonList(currentUser), embargo);
    }

    public void updateEmbargoInContent(Embargo accountEmbargo) {
        // indexOf uses Embargo's equals, so the matching element is replaced by the given object,
        // and nothing changes when none matches. An IllegalStateException or NullPointerException
        // raised while reading the content is logged instead of thrown.
        try {
            int indexOfEmbargo = contentBundle.getContent().embargoes.indexOf(accountEmbargo);

            if (indexOfEmbargo != -1) {
                contentBundle.getContent().embargoes.set(indexOfEmbargo, accountEmbargo);
            }
        } catch (IllegalStateException e) {
            Timber.e(e, "Error while updating content!");
        } catch (NullPointerException e){
            Timber.e(e, "Error while updating content!");
        }
    }
}
