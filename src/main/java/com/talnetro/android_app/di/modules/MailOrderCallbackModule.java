/*
 * Supplies a new MailOrderCallbackPresenter built from a support repository and schedulers.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.presentation.presenter.contacts.MailOrderCallbackPresenter;

public class MailOrderCallbackModule {

    public MailOrderCallbackPresenter createPresenter(SupportRemoteRepository repository, RxSchedulers schedulers) {
        // A new presenter per call, with the repository and schedulers passed in the order
        // received.
        return new MailOrderCallbackPresenter(repository, schedulers);
    }
}
