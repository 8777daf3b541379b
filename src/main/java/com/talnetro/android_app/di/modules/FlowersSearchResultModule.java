/*
 * Keeps three id lists and a query text and passes them, with the given repository and schedulers,
 * to each new FlowerSearchResultPresenter it builds.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.presenter.flowers.FlowerSearchResultPresenter;

import java.util.List;

public class FlowersSearchResultModule {
    /**
     * The caller's list objects are stored, not copied, so every presenter built here receives
     * those same objects.
     */
    private final List<Integer> firstIds;
    private final List<Integer> secondIds;
    private final List<Integer> thirdIds;
    /**
     * Passed through without any check, so a null text reaches the presenter as null.
     */
    private final String queryText;

    public FlowersSearchResultModule(List<Integer> firstIds, List<Integer> secondIds, List<Integer> thirdIds, String queryText) {
        this.firstIds = firstIds;
        this.secondIds = secondIds;
        this.thirdIds = thirdIds;
        this.queryText = queryText;
    }

    public FlowerSearchResultPresenter createSearchResultPresenter(CatalogRemoteRepository repository, RxSchedulers schedulers) {
        return new FlowerSearchResultPresenter(repository, schedulers, firstIds, secondIds, thirdIds, queryText);
    }
}
