/*
 * Holds one limit value and builds the plantations presenter and the plantation preference
 * presenter from it, so both always get the same limit. Each call constructs a new presenter.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsPlantationPreferencePresenter;
import com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsPlantationsPresenter;

public class FlowerDetailsPlantationsModule {
    /**
     * Fixed at construction; for example, new FlowerDetailsPlantationsModule(10) makes every
     * presenter built here receive 10.
     */
    private final int limit;

    public FlowerDetailsPlantationsModule(int limit) {
        this.limit = limit;
    }

    public FlowerDetailsPlantationsPresenter createPlantationsPresenter(CatalogRemoteRepository repository, RxSchedulers schedulers) {
        return new FlowerDetailsPlantationsPresenter(repository, schedulers, limit);
    }

    /**
     * The presenter constructor takes its arguments in a different order than this method receives
     * them, so keep that mapping when changing either signature.
     */
    public FlowerDetailsPlantationPreferencePresenter createPreferencePresenter(CatalogRemoteRepository repository, PreferenceService preferenceService, CurrentUser user, RxSchedulers schedulers) {
        return new FlowerDetailsPlantationPreferencePresenter(preferenceService, schedulers, repository, user, limit);
    }
}
