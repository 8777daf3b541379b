/*
 * Declares how a PlantationMainParamsPresenter is made: each call builds a new presenter from the
 * injected profile service, schedulers and main-params change validation.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.domain.validation.ProfilePlantationMainParamsChangesValidation;
import com.talnetro.android_app.presentation.presenter.profile.PlantationMainParamsPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PlantationMainParamsModule {

    @Provides
    public PlantationMainParamsPresenter createPlantationMainParamsPresenter(ProfileService profileService, RxSchedulers rxSchedulers, ProfilePlantationMainParamsChangesValidation validation){
        return new PlantationMainParamsPresenter(profileService, rxSchedulers, validation);
    }

}
