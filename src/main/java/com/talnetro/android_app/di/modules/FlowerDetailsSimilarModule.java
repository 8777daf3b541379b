/*
 * Keeps one limit and builds a new FlowerDetailsSimilarPresenter on each call, passing it the
 * given repository and schedulers together with that limit.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsSimilarPresenter;

public class FlowerDetailsSimilarModule {
    /**
     * Set once and passed unchanged to every presenter built here.
     */
    private final int limit;

    public FlowerDetailsSimilarModule(int limit) {
        this.limit = limit;
    }

    public FlowerDetailsSimilarPresenter createSimilarPresenter(CatalogRemoteRepository repository, RxSchedulers schedulers) {
        return new FlowerDetailsSimilarPresenter(repository, schedulers, limit);
    }
}
