/*
 * Loads the locally stored draft claims and shows them as list content, or puts the screen into
 * the error state if loading fails.
 */
package com.talnetro.android_app.presentation.presenter.claims;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.model.documents.DClaim;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

import java.util.List;

import timber.log.Timber;

public class ClaimsListLocalDraftsPresenter extends MvpPresenterLUE<List<DClaim>, Boolean, MvpViewLUE<List<DClaim>, Boolean>> {
    private final RxSchedulers schedulers;
    private final DocumentsService documentsService;

    public ClaimsListLocalDraftsPresenter(RxSchedulers schedulers,
                                          DocumentsService documentsService) {
        this.schedulers = schedulers;
        this.documentsService = documentsService;
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // The drafts are read on the io scheduler and delivered on the main thread, where
        // setContent and setError run.
        documentsService.fetchLocalClaims()
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(this::onDraftsLoaded, this::onDraftsLoadError);
    }

    private void onDraftsLoaded(List<DClaim> drafts) {
        setContent(drafts);
    }

    /**
     * The error is logged, and only a true flag reaches the view.
     */
    private void onDraftsLoadError(Throwable t) {
        Timber.e(t, "Error while loading local drafts claims list.");

        setError(true);
    }
}
