/*
 * Runs a flower search built from fixed type, color and breeder filters plus a changeable text
 * query, and shows the resulting list. showLoading turns empty inputs into nulls, builds a
 * TFlowerSearchModel and sends it to the repository. A generation counter makes sure only the
 * latest request's result or error is applied. setSearchQuery replaces the query and starts a new
 * search right away.
 */
package com.talnetro.android_app.presentation.presenter.flowers;

import android.annotation.SuppressLint;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerSearchModel;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerSort;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

import java.util.List;

@SuppressLint("CheckResult")
public class FlowerSearchResultPresenter extends MvpPresenterLUE<List<TFlowerSort>, Boolean, MvpViewLUE<List<TFlowerSort>, Boolean>> {

    private final CatalogRemoteRepository catalogRepository;
    private final RxSchedulers schedulers;

    private final List<Integer> typeIds;
    private final List<Integer> colorIds;
    private final List<Integer> breederIds;
    private String searchQuery;
    /**
     * Counts the searches started; the callbacks compare against it to drop late responses from
     * older searches.
     */
    private int searchGeneration;

    public FlowerSearchResultPresenter(CatalogRemoteRepository catalogRepository, RxSchedulers schedulers,
                                       List<Integer> typeIds, List<Integer> colorIds, List<Integer> breederIds,
                                       String searchQuery) {
        this.catalogRepository = catalogRepository;
        this.schedulers = schedulers;
        this.typeIds = typeIds;
        this.colorIds = colorIds;
        this.breederIds = breederIds;
        this.searchQuery = searchQuery;
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // empty filters are sent as null
        String query = searchQuery != null && !searchQuery.isEmpty() ? searchQuery : null;
        // Example: typeIds [] and breederIds null both become null, while colorIds [3, 8] is sent
        // as is.
        List<Integer> types = typeIds != null && !typeIds.isEmpty() ? typeIds : null;
        List<Integer> colors = colorIds != null && !colorIds.isEmpty() ? colorIds : null;
        List<Integer> breeders = breederIds != null && !breederIds.isEmpty() ? breederIds : null;

        // The last four model arguments are passed as null in every search made here.
        TFlowerSearchModel search = new TFlowerSearchModel(
                query,
                types,
                colors,
                breeders,
                null,
                null,
                null,
                null
        );

        // Each call captures its own number. If search 1 is still running when search 2 starts,
        // search 1's late response sees 1 != 2 and is ignored, and its error is ignored the same
        // way.
        final int generation = ++searchGeneration;
        catalogRepository.searchFlowers(search)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        response -> {
                            if (generation == searchGeneration) onResultLoaded(this, response);
                        },
                        throwable -> {
                            if (generation == searchGeneration) onSearchError(throwable);
                        }
                );
    }

    private void onSearchError(Throwable throwable) {
        setError(true);
    }

    @SuppressWarnings("unchecked")
    private static void onResultLoaded(FlowerSearchResultPresenter presenter, Object response) {
        presenter.setContent((List<TFlowerSort>) response);
    }

    /**
     * Only the query changes; the three filter lists stay as given at construction. Calling
     * showLoading bumps the generation, so any search still in flight is discarded.
     */
    public void setSearchQuery(String query) {
        this.searchQuery = query;
        showLoading();
    }
}
