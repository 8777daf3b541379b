package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.presenter.documents.coordination.plantation.CoordinationPresenter1;

/**
 * Has no fields, so each call creates an independent CoordinationPresenter1 that depends only on
 * the services passed in.
 */
public class PlantCoordinationModule {

    public CoordinationPresenter1 createCoordinationPresenter(
            ProfileService profileService,
            DocumentsService documentsService,
            RxSchedulers rxSchedulers) {
        return new CoordinationPresenter1(profileService, documentsService, rxSchedulers);
    }
}
