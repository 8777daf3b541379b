/*
 * Builds ClaimsListPresenter objects tied to the owner id that is fixed when the module is
 * constructed.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.presenter.claims.ClaimsListPresenter;

public class ClaimsListModule {
    private final long ownerId;

    public ClaimsListModule(long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Returns a new presenter on each call; for example, new ClaimsListModule(42) yields
     * presenters built with ownerId 42.
     */
    public ClaimsListPresenter createPresenter(RxSchedulers rxSchedulers, DocumentsService documentsService) {
        return new ClaimsListPresenter(rxSchedulers, documentsService,ownerId);
    }
}
