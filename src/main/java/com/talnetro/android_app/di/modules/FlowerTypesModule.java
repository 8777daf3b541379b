/*
 * Keeps one type id and builds a new FlowerTypesPresenter on each call from that id plus the given
 * repository and schedulers.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.presenter.flowers.FlowerTypesPresenter;

public class FlowerTypesModule {
    /**
     * Boxed, so a null id passes through unchanged to the presenter.
     */
    private final Integer typeId;

    public FlowerTypesModule(Integer typeId) {
        this.typeId = typeId;
    }

    public FlowerTypesPresenter createTypesPresenter(CatalogRemoteRepository repository, RxSchedulers schedulers) {
        return new FlowerTypesPresenter(typeId, repository, schedulers);
    }
}
