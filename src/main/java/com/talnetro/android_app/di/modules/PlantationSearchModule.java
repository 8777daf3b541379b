/*
 * Declares how a PlantationSearchPresenter is created: each call wraps the injected catalog
 * repository and schedulers in a new presenter.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationSearchPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PlantationSearchModule {

    @Provides
    public PlantationSearchPresenter createPlantationSearchPresenter(CatalogRemoteRepository catalogRepository, RxSchedulers schedulers){
        return new PlantationSearchPresenter(catalogRepository, schedulers);
    }

}
