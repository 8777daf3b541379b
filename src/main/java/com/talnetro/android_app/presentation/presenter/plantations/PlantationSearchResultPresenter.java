/*
 * Runs a plantation search built from fixed country and type filters plus a search text that can
 * change. Each load sends one request through the repository on the IO scheduler and delivers its
 * result or error on the main thread to the base presenter. A counter tags every request so that
 * only the newest one may update the screen.
 */
package com.talnetro.android_app.presentation.presenter.plantations;

import android.annotation.SuppressLint;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.catalogs.TPlantation;
import com.talnetro.android_app.data.network.model.catalogs.TPlantationSearchModel;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

import java.util.List;

@SuppressLint("CheckResult")
public class PlantationSearchResultPresenter extends MvpPresenterLUE<List<TPlantation>, Boolean, MvpViewLUE<List<TPlantation>, Boolean>> {
    private final CatalogRemoteRepository repository;
    private final RxSchedulers schedulers;

    private final List<Integer> countryIds;
    private final List<Integer> typeIds;
    private String searchText;
    private int requestId;

    public PlantationSearchResultPresenter(final CatalogRemoteRepository repository, final RxSchedulers schedulers, final List<Integer> countryIds, final List<Integer> typeIds, final String searchText) {
        super();
        this.repository = repository;
        this.schedulers = schedulers;

        this.countryIds = countryIds;
        this.typeIds = typeIds;
        this.searchText = searchText;
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // Null or empty text and null or empty lists are all sent as null, so the search model
        // never carries an empty filter. For example, text "" with country ids [3] becomes a null
        // text with [3].
        final String searchText = this.searchText != null && !this.searchText.isEmpty() ? this.searchText : null;
        final List<Integer> countryIds = this.countryIds != null && !this.countryIds.isEmpty() ? this.countryIds : null;
        final List<Integer> typeIds = this.typeIds != null && !this.typeIds.isEmpty() ? this.typeIds : null;
        // Example: two quick calls to updateSearchText give ids 1 and 2. If request 1 answers
        // last, requestId is already 2, so both its result and its error are dropped.
        final int id = ++requestId;
        repository.searchPlantations(new TPlantationSearchModel(searchText, typeIds, countryIds))
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        result -> {
                            if (id == requestId) setContent(result);
                        },
                        e -> {
                            if (id == requestId) onError(e);
                        }
                );
    }

    /**
     * Stores the new text and restarts loading at once, with no delay between calls. Replies that
     * arrive out of date are filtered by the request id check in showLoading.
     */
    public void updateSearchText(final String text) {
        this.searchText = text;

        showLoading();
    }

    private void onError(Throwable e) {
        setError(true);
    }

}
