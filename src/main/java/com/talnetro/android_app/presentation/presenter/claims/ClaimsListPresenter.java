/*
 * Loads the claims whose dates fall within a time range and shows them as list content.
 * showLoading always uses the window of periodMillis that ends at today. loadClaimsBetween lets
 * the caller set either bound and falls back to that same window for a missing one. Both paths
 * deliver on the main thread and map any failure to setError(TRUE).
 */
package com.talnetro.android_app.presentation.presenter.claims;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.UtilsKt;
import com.talnetro.android_app.domain.model.documents.DClaim;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

import java.util.List;

import timber.log.Timber;

public class ClaimsListPresenter extends MvpPresenterLUE<List<DClaim>, Boolean, MvpViewLUE<List<DClaim>, Boolean>> {
    private final RxSchedulers schedulers;
    private final DocumentsService documentsService;

    /**
     * Length of the default window in milliseconds, counted back from todayMillis().
     */
    private final long periodMillis;

    public ClaimsListPresenter(RxSchedulers schedulers,
                               DocumentsService documentsService,
                               long periodMillis) {
        this.schedulers = schedulers;
        this.documentsService = documentsService;

        this.periodMillis = periodMillis;
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // For example, with periodMillis set to 30 days (2,592,000,000 ms), the window runs from
        // today minus 2,592,000,000 ms up to today.
        final long today = UtilsKt.todayMillis();
        final long initialFrom = today - periodMillis;

        // The bounds are captured in the lambda so that the success log can report the range that
        // was actually requested.
        documentsService.fetchClaimsInRange(initialFrom, today)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        items -> onRangeLoaded(initialFrom, today, items),
                        this::onRangeLoadError
                );
    }

    private void onRangeLoaded(long from, long to, List<DClaim> items) {
        Timber.d("Claims list loaded. Date from: %s. Date to: %s.", from, to);
        setContent(items);
    }

    private void onRangeLoadError(Throwable t) {
        Timber.e(t, "Error while loading claims list.");

        setError(Boolean.TRUE);
    }

    /**
     * berrySeason is the lower bound and merchantSeason the upper bound of the range. Unlike
     * showLoading, this method does not call super.showLoading before it fetches.
     */
    public void loadClaimsBetween(Long berrySeason, Long merchantSeason) {
        final long today = UtilsKt.todayMillis();

        // Missing bounds fall back to the default period ending today
        final long defaultFrom = today - periodMillis;
        // For example, (null, X) gives the range from today minus periodMillis up to X. Each bound
        // is chosen separately.
        final long dateFrom = berrySeason != null ? berrySeason : defaultFrom;
        final long dateTo = merchantSeason != null ? merchantSeason : today;

        documentsService.fetchClaimsInRange(dateFrom, dateTo)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        this::onListLoaded,
                        this::onListLoadError
                );
    }

    private void onListLoaded(List<DClaim> items) {
        Timber.d("Claims list loaded.");
        setContent(items);
    }

    /**
     * Failures here are handled the same way as in showLoading: logged, then the error flag is
     * set.
     */
    private void onListLoadError(Throwable t) {
        Timber.e(t, "Error while loading claims list.");

        setError(Boolean.TRUE);
    }
}
