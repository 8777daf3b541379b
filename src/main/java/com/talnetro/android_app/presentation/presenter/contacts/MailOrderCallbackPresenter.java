/*
 * Sends a callback request built from contact form fields to the support repository. It reports
 * progress, success or failure through an ActionPerformingBundle that is bound to the view while
 * it is attached.
 */
package com.talnetro.android_app.presentation.presenter.contacts;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.support.TOrderCallBack;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.presentation.common.ActionPerformingBundle;
import com.talnetro.android_app.presentation.common.MvpPresenter;
import com.talnetro.android_app.presentation.view.contacts.MailOrderCallbackView;

public class MailOrderCallbackPresenter extends MvpPresenter<MailOrderCallbackView> {
    private final SupportRemoteRepository supportRepository;
    private final RxSchedulers schedulers;

    /**
     * The Boolean error payload only marks that the request failed.
     */
    private final ActionPerformingBundle<Boolean> actions;

    public MailOrderCallbackPresenter(SupportRemoteRepository supportRepository,
                                      RxSchedulers schedulers) {
        this.supportRepository = supportRepository;
        this.schedulers = schedulers;

        actions = new ActionPerformingBundle<>();
    }

    /**
     * The Boolean argument is ignored, and the view shows a generic error.
     */
    private void showCallbackError(Boolean error) {
        view.showCallbackError();
    }

    @Override
    public void onViewAttached() {
        actions.attach(view::showCallbackSent, this::showCallbackError, view::showCallbackProgress);
    }

    @Override
    public void onViewDetached() {
        actions.detach();
    }

    public void sendOrderCallback(String userName, String bpName, String city,
                                  String officePhone, String mobilePhone,
                                  String viber, String whatsApp, String skype,
                                  String email, String comment) {

        actions.notifyInProgress();

        // The constructor arguments are positional and their order differs from this method's
        // parameters, so any change must keep them aligned with the TOrderCallBack constructor.
        final TOrderCallBack callBackData = new TOrderCallBack(
                officePhone, city, mobilePhone,
                userName, whatsApp, skype, email, viber, comment, bpName
        );

        // The request completes without a value. It runs on the io scheduler, and its outcome is
        // handled on the main thread.
        supportRepository.requestCallBack(callBackData)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(this::onCallbackSent, this::onCallbackError);
    }

    private void onCallbackSent() {
        actions.notifySuccess();
    }

    /**
     * The cause is discarded and only the failure flag reaches the view.
     */
    private void onCallbackError(Throwable t) {
        actions.notifyError(true);
    }
}
