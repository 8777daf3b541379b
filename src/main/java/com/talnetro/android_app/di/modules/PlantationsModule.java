/*
 * Declares how a PlantationsPresenter is created: each call builds a new presenter from the
 * injected catalog repository and schedulers.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationsPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PlantationsModule {

    @Provides
    public PlantationsPresenter createPlantationsPresenter(CatalogRemoteRepository catalogRepository, RxSchedulers schedulers){
        return new PlantationsPresenter(catalogRepository, schedulers);
    }

}
