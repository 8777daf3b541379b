package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.presenter.documents.coordination.plantation.PlantCoordinationPresenter;

/**
 * Has no fields, so each call creates an independent PlantCoordinationPresenter that depends only on
 * the services passed in.
 */
public class PlantCoordinationModule {

    public PlantCoordinationPresenter createCoordinationPresenter(
            ProfileService profileService,
            DocumentsService documentsService,
            RxSchedulers rxSchedulers) {
        return new PlantCoordinationPresenter(profileService, documentsService, rxSchedulers);
    }
}
