/*
 * Builds a ClaimsListLocalDraftsPresenter from injected schedulers and documents service; the
 * module itself keeps no state.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.presenter.claims.ClaimsListLocalDraftsPresenter;

public class ClaimsListLocalDraftsModule {
    ClaimsListLocalDraftsPresenter createPresenter(RxSchedulers rxSchedulers, DocumentsService documentsService) {
        // A new presenter on every call, since nothing is stored here.
        return new ClaimsListLocalDraftsPresenter(rxSchedulers, documentsService);
    }
}
