/*
 * Loads the details of one invoice and keeps the outcome in a ContentLoadingBundle that lives as
 * long as the presenter, not the view. On each attach, onViewAttached hands the view's content,
 * progress and error callbacks to the bundle. It starts a fetch only when the bundle reports
 * empty, so re-attaching after a load does not request the data again. loadDetails marks the
 * bundle as loading, then the result or the error is stored in it on the main thread.
 */
package com.talnetro.android_app.presentation.presenter.documents;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.model.documents.DInvoice;
import com.talnetro.android_app.domain.model.documents.DInvoiceDetailsBundle;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.common.ContentLoadingBundle;
import com.talnetro.android_app.presentation.common.MvpPresenter;
import com.talnetro.android_app.presentation.view.documents.InvoiceDetailsView;

public class InvoiceDetailsPresenter extends MvpPresenter<InvoiceDetailsView> {

    private final RxSchedulers schedulers;
    private final DocumentsService documentsService;

    private final DInvoice invoice;

    /**
     * Holds the last loaded details or the error flag across view detach and re-attach.
     */
    private ContentLoadingBundle<DInvoiceDetailsBundle, Boolean> detailsLoading = new ContentLoadingBundle<>();

    public InvoiceDetailsPresenter(RxSchedulers schedulers, DocumentsService documentsService, DInvoice invoice) {
        this.schedulers = schedulers;
        this.documentsService = documentsService;
        this.invoice = invoice;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        // The callbacks are bound before the emptiness check, so the loading state set by
        // loadDetails already has view actions to reach.
        detailsLoading.setActionsAndDispatch(view::showInvoiceDetails, view::showProgress, view::showDataError);

        if (detailsLoading.isEmpty()) {
            loadDetails();
        }
    }

    public void loadDetails() {
        detailsLoading.setLoading();

        // The service is called with the invoice owner's user id and the invoice id. It is
        // subscribed on the IO scheduler and observed on the main scheduler, so the bundle and the
        // view are only touched on the main thread.
        documentsService.fetchInvoiceDetails(invoice.user.id, invoice.id)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        this::onDetailsLoaded,
                        this::onDetailsError
                );
    }

    private void onDetailsError(Throwable throwable) {
        throwable.printStackTrace();
        // Prints the stack trace and switches the bundle to its error state with the flag true.
        detailsLoading.setError(true);
    }

    private void onDetailsLoaded(DInvoiceDetailsBundle bundle) {
        detailsLoading.setContent(bundle);
    }
}
