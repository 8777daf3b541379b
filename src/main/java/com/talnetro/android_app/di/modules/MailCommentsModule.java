/*
 * Supplies a new MailCommentsPresenter from a support repository and schedulers.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.presentation.presenter.contacts.MailCommentsPresenter;

public class MailCommentsModule {

    public MailCommentsPresenter createPresenter(SupportRemoteRepository repository, RxSchedulers schedulers) {
        // Returns a new presenter per call; the module keeps no state between calls.
        return new MailCommentsPresenter(repository, schedulers);
    }
}
