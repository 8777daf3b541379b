/*
 * Sends an SOS message of a given type with optional text. A timer reports progress while the
 * request is pending. The timer is disposed as soon as the request succeeds or fails, and then the
 * outcome goes through an ActionPerformingBundle bound to the view.
 */
package com.talnetro.android_app.presentation.presenter.contacts;

import android.annotation.SuppressLint;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.support.TSos;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.presentation.common.ActionPerformingBundle;
import com.talnetro.android_app.presentation.common.MvpPresenter;
import com.talnetro.android_app.presentation.view.contacts.SosView;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SosPresenter extends MvpPresenter<SosView> {
    private final SupportRemoteRepository supportRepository;
    private final RxSchedulers schedulers;

    private final ActionPerformingBundle<Boolean> actions;

    public SosPresenter(SupportRemoteRepository supportRepository,
                        RxSchedulers schedulers) {
        this.supportRepository = supportRepository;
        this.schedulers = schedulers;

        actions = new ActionPerformingBundle<>();
    }

    private void showSosError(Boolean ok) {
        view.showSosError();
    }

    @Override
    public void onViewAttached() {
        actions.attach(view::showSosSent, this::showSosError, view::showSosProgress);
    }

    @Override
    public void onViewDetached() {
        actions.detach();
    }

    /**
     * Flowable.interval keeps emitting every 750 ms, so notifyInProgress repeats on each tick
     * until the request ends, rather than firing only once.
     */
    @SuppressLint("CheckResult")
    public void sendSos(String text, Integer type) {
        // Progress is shown only if sending takes longer than 750 ms
        final Disposable progressDisposable = Flowable.interval(750, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(this::showSendingProgress);

        // Empty text is sent as null. text must not be null, since isEmpty is called on it
        // directly.
        final TSos sos = new TSos(type, text.isEmpty() ? null : text);

        supportRepository.sendSos(sos)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(() -> onSosSent(progressDisposable), throwable -> onSosError(progressDisposable, throwable));
    }

    /**
     * The tick count is ignored, and each tick only reports progress again.
     */
    private void showSendingProgress(Long tick) {
        actions.notifyInProgress();
    }

    private void onSosSent(Disposable progressDisposable) {
        // The progress timer is stopped before success is reported, so no later tick reports
        // progress after the result.
        progressDisposable.dispose();

        actions.notifySuccess();
    }

    private void onSosError(Disposable progressDisposable, Throwable t) {
        // The timer is disposed on failure too, so that ticks stop whichever way the request ends.
        progressDisposable.dispose();

        Timber.e(t, "Error while sending sos");

        actions.notifyError(true);
    }
}
