/*
 * Sends a password recovery request and limits it to one successful request per day. The limit
 * uses the timestamp that CurrentUser keeps for the last request. Inside that window, success is
 * reported without contacting the server. Progress and outcome go through an
 * ActionPerformingBundle bound to the view while it is attached.
 */
package com.talnetro.android_app.presentation.presenter.contacts;

import android.annotation.SuppressLint;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.support.TPasswordRecoveryInfo;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.presentation.common.ActionPerformingBundle;
import com.talnetro.android_app.presentation.common.MvpPresenter;
import com.talnetro.android_app.presentation.view.contacts.MailRestoreView;

import java.util.concurrent.TimeUnit;

public class MailRestorePresenter extends MvpPresenter<MailRestoreView> {
    private final SupportRemoteRepository supportRepository;
    private final RxSchedulers schedulers;
    /**
     * Stores the time in milliseconds of the last request the server accepted.
     */
    private final CurrentUser currentUser;

    private final ActionPerformingBundle<Boolean> actions;

    public MailRestorePresenter(SupportRemoteRepository supportRepository,
                                RxSchedulers schedulers,
                                CurrentUser currentUser) {
        this.supportRepository = supportRepository;
        this.schedulers = schedulers;
        this.currentUser = currentUser;

        actions = new ActionPerformingBundle<>();
    }

    private void showRestoreError(Boolean ok) {
        view.showRestoreError();
    }

    @Override
    public void onViewAttached() {
        actions.attach(view::showRestored, this::showRestoreError, view::showRestoreProgress);
    }

    @Override
    public void onViewDetached() {
        actions.detach();
    }

    @SuppressLint("CheckResult")
    public void sendRestoreRequest(String numbers, String email, String officePhone,
                                   String mobilePhone, String userName, int type) {

        final long sentRes = currentUser.getSentRes();
        // For example, if the last request was accepted 23 hours ago, the difference is below
        // dayMillis, and the else branch reports success without sending anything.
        final long dayMillis = TimeUnit.DAYS.toMillis(1);

        // A new request is sent at most once a day
        if (System.currentTimeMillis() - sentRes > dayMillis) {
            actions.notifyInProgress();

            // An empty mobile phone is sent as null. mobilePhone must not be null, because isEmpty
            // is called on it directly.
            final TPasswordRecoveryInfo info = new TPasswordRecoveryInfo(
                    numbers, email,
                    officePhone,
                    mobilePhone.isEmpty() ? null : mobilePhone,
                    userName,
                    type
            );

            supportRepository.requestPasswordRecovery(info)
                    .subscribeOn(schedulers.ioThread())
                    .observeOn(schedulers.mainThread())
                    .subscribe(this::onRestoreSent, this::onRestoreError);

        } else {
            // No request is made and the stored timestamp stays as it is, so the window is still
            // measured from the last accepted request.
            actions.notifySuccess();
        }
    }

    private void onRestoreSent() {
        // The timestamp is saved only after success, so a failed attempt does not start the
        // one-day wait.
        currentUser.setSentRes(System.currentTimeMillis());

        actions.notifySuccess();
    }

    private void onRestoreError(Throwable t) {
        // The cause is discarded, and the view gets the generic restore error.
        actions.notifyError(true);
    }
}
