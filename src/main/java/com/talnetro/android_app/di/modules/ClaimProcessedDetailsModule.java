/*
 * Keeps one DClaim and builds a ClaimProcessedDetailsPresenter from it together with the
 * schedulers and documents service its factory supplies.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.model.documents.DClaim;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.presenter.claims.ClaimProcessedDetailsPresenter;

public class ClaimProcessedDetailsModule {
    private final DClaim claim;

    ClaimProcessedDetailsPresenter createPresenter(RxSchedulers rxSchedulers, DocumentsService documentsService) {
        // Every presenter built by this module gets the same claim object given to the
        // constructor.
        return new ClaimProcessedDetailsPresenter(claim, rxSchedulers, documentsService);
    }

    public ClaimProcessedDetailsModule(DClaim claim) {
        this.claim = claim;
    }
}
