/*
 * Fetches the invoices for a time window that ends at the start of the current UTC day and is
 * windowMillis long. Each call to showLoading computes the bounds afresh. The constructor flag
 * picks either the locally cached service call or the plain one, and both get the same bounds. A
 * result goes to the inherited content state through setContent, and a failure goes to
 * setError(true).
 */
package com.talnetro.android_app.presentation.presenter.documents;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.model.documents.DInvoicesBundle;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

import io.reactivex.Flowable;

import java.util.Calendar;
import java.util.TimeZone;

public class InvoicesListPresenter extends MvpPresenterLUE<DInvoicesBundle, Boolean, MvpViewLUE<DInvoicesBundle, Boolean>> {

    private final DocumentsService documentsService;
    private final RxSchedulers schedulers;

    /**
     * Chosen once at construction; when true, fetchInvoicesWithLocalCache is used instead of
     * fetchInvoices.
     */
    private final boolean useRangeQuery;
    /**
     * Length of the window in milliseconds, subtracted from the day start to get the lower bound.
     */
    private final long windowMillis;

    public InvoicesListPresenter(
            DocumentsService documentsService,
            RxSchedulers schedulers,
            boolean useRangeQuery,
            long windowMillis
    ) {
        this.documentsService = documentsService;
        this.schedulers = schedulers;

        this.useRangeQuery = useRangeQuery;
        this.windowMillis = windowMillis;
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // normalize current moment to the start of the current UTC day
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        // clear() zeroes every field, including hour, minute, second and millisecond, so only
        // year, month and day are set again. A moment at 14:30 UTC becomes 00:00:00.000 UTC of the
        // same day.
        now.clear();
        now.set(Calendar.YEAR, year);
        now.set(Calendar.MONTH, month);
        now.set(Calendar.DAY_OF_MONTH, day);

        long to = now.getTimeInMillis();
        // With windowMillis = 604800000 (seven days), from is midnight UTC seven days before to.
        // With zero, from equals to.
        long from = to - windowMillis;

        Flowable<DInvoicesBundle> flowable = useRangeQuery
                ? documentsService.fetchInvoicesWithLocalCache(from, to)
                : documentsService.fetchInvoices(from, to);

        flowable
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        this::onInvoicesLoaded,
                        this::onInvoicesError
                );
    }

    private void onInvoicesError(Throwable throwable) {
        throwable.printStackTrace();
        // Only the error flag reaches the view; the throwable is printed, not passed on.
        setError(true);
    }

    private void onInvoicesLoaded(DInvoicesBundle bundle) {
        setContent(bundle);
    }
}
