/*
 * Loads the available search filters (breeders, flower colors and flower types) and makes them the
 * main content. A second bundle, resultsLoading, is bound to the view's result callbacks on attach
 * and cleared on detach. showLoading fetches the filter data, copies it into
 * FlowerSearchParameters off the main scheduler, and sets content or the error flag. applySearch
 * later swaps in the user's chosen parameters, but only once the filters have loaded.
 */
package com.talnetro.android_app.presentation.presenter.flowers;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerSort;
import com.talnetro.android_app.data.network.model.catalogs.TFlowersSearchAdditionalParameters;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.common.ContentLoadingBundle;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.model.flowers.FlowerSearchParameters;
import com.talnetro.android_app.presentation.view.flowers.FlowerSearchView;

import java.util.List;

public class FlowersSearchPresenter extends MvpPresenterLUE<FlowerSearchParameters, Boolean, FlowerSearchView> {

    private final CatalogRemoteRepository catalogRepository;
    private final RxSchedulers schedulers;

    /**
     * Bound to the view only between onViewAttached and onViewDetached; otherwise its actions are
     * cleared.
     */
    private ContentLoadingBundle<List<TFlowerSort>, Boolean> resultsLoading = new ContentLoadingBundle<>();

    public FlowersSearchPresenter(CatalogRemoteRepository catalogRepository, RxSchedulers schedulers) {
        this.catalogRepository = catalogRepository;
        this.schedulers = schedulers;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // onRetryRequested ignores its Boolean and shows the empty view.
        resultsLoading.setActionsAndDispatch(view::showResults, this::onRetryRequested, view::showResultsLoading);
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        // Removes the view callbacks so the detached view is not called.
        resultsLoading.clearActions();
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // The copy into the presentation model happens before observeOn.
        catalogRepository.getFlowerSearchParameters()
                .map(FlowersSearchPresenter::toSearchParameters)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        this::onParametersLoaded,
                        this::onParametersError
                );
    }

    private void onParametersError(Throwable throwable) {
        // The throwable is dropped; only the error flag reaches the view.
        setError(true);
    }

    private void onParametersLoaded(FlowerSearchParameters content) {
        setContent(content);
    }

    private void onRetryRequested(Boolean ignored) {
        view.showEmpty();
    }

    /**
     * Copies three field references; any other fields of the new object keep their defaults.
     */
    private static FlowerSearchParameters toSearchParameters(TFlowersSearchAdditionalParameters p) {
        FlowerSearchParameters result = new FlowerSearchParameters();
        result.breeders = p.breeders;
        result.flowerColors = p.flowerColors;
        result.flowerTypes = p.flowerTypes;
        return result;
    }

    public void applySearch(FlowerSearchParameters flowerSearchParameters) {
        // A call with null, while loading, or before a result exists is silently ignored.
        if (flowerSearchParameters != null && contentBundle.isNotLoading() && contentBundle.hasResult()) {
            contentBundle.replaceContent(flowerSearchParameters);
        }
    }
}
