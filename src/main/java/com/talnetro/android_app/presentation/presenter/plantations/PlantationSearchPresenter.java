/*
 * Loads the search filters (countries and flower types) from the catalog repository, converts them
 * into PlantationSearchParameters and hands them to the base presenter as content. The request
 * runs on the IO scheduler and its result or error is delivered on the main thread. A second
 * bundle, resultBundle, holds a list of plantations and is wired to the view only while the view
 * is attached. search lets a caller swap in edited parameters, but only after the initial load has
 * finished with a result.
 */
package com.talnetro.android_app.presentation.presenter.plantations;

import android.annotation.SuppressLint;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.catalogs.TPlantation;
import com.talnetro.android_app.data.network.model.catalogs.TPlantationsSearchAdditionalParameters;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.common.ContentLoadingBundle;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.model.plantations.PlantationSearchParameters;
import com.talnetro.android_app.presentation.view.plantations.PlantationSearchView;

import java.util.List;

@SuppressLint("CheckResult")
public class PlantationSearchPresenter extends MvpPresenterLUE<PlantationSearchParameters, Boolean, PlantationSearchView> {
    private final CatalogRemoteRepository repository;
    private final RxSchedulers schedulers;

    private final ContentLoadingBundle<List<TPlantation>, Boolean> resultBundle;

    /**
     * Only the countries and flower types lists are copied across. Any other fields of the new
     * parameters keep their defaults.
     */
    private static PlantationSearchParameters toSearchParameters(final TPlantationsSearchAdditionalParameters parameters) {
        final PlantationSearchParameters searchParameters = new PlantationSearchParameters();

        searchParameters.countries = parameters.countries;
        searchParameters.flowerTypes = parameters.flowerTypes;

        return searchParameters;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        // The callbacks refer to the current view, so they are set here and cleared again in
        // onViewDetached.
        resultBundle.setActionsAndDispatch(
                view::showPlantations,
                this::showEmpty,
                view::showLoading
        );
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();

        resultBundle.clearActions();
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // Both callbacks run on the main thread because of observeOn. An error becomes
        // setError(true) and its details are dropped.
        repository.getPlantationSearchParameters()
                .map(PlantationSearchPresenter::toSearchParameters)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        this::setContent,
                        this::onError
                );
    }

    public PlantationSearchPresenter(final CatalogRemoteRepository repository, final RxSchedulers schedulers) {
        super();
        this.repository = repository;
        this.schedulers = schedulers;

        resultBundle = new ContentLoadingBundle<>();
    }

    /**
     * A null argument is ignored. So is a call made while loading or before a result exists, which
     * means replaced content always follows a finished load.
     */
    public void search(final PlantationSearchParameters parameters) {
        if (parameters != null) {
            if (contentBundle.isNotLoading() && contentBundle.hasResult()) {
                contentBundle.replaceContent(parameters);
            }
        }
    }

    private void onError(Throwable e) {
        setError(true);
    }

    /**
     * The Boolean error value is ignored, and any error reported through resultBundle shows the
     * empty state.
     */
    private void showEmpty(Boolean e) {
        view.showEmptyState();
    }
}
