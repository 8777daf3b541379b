/*
 * Supplies InvoicesListPresenter instances configured with an auto-refresh flag and a refresh
 * interval that are fixed when the module is built.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.presenter.documents.InvoicesListPresenter;

public class InvoicesListModule {

    /**
     * Fixed per module; the same flag is copied into every presenter.
     */
    private final boolean autoRefresh;

    private final long refreshInterval;

    public InvoicesListPresenter createPresenter(DocumentsService documentsService, RxSchedulers schedulers){
        // Creates a new presenter per call, with the two module settings appended after the
        // injected service and schedulers.
        return new InvoicesListPresenter(documentsService, schedulers, autoRefresh, refreshInterval);
    }

    public InvoicesListModule(boolean autoRefresh, long refreshInterval) {
        this.autoRefresh = autoRefresh;
        this.refreshInterval = refreshInterval;
    }
}
