/*
 * Dagger module that builds a MailRestorePresenter, passing the support repository, the Rx
 * schedulers and the current user straight to the presenter constructor.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.presentation.presenter.contacts.MailRestorePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MailRestoreModule {

    /**
     * Carries no scope annotation and calls the constructor on each invocation, so every call
     * returns a fresh presenter.
     */
    @Provides
    public MailRestorePresenter createPresenter(SupportRemoteRepository repository,
                                                RxSchedulers rxSchedulers,
                                                CurrentUser currentUser) {
        return new MailRestorePresenter(repository, rxSchedulers, currentUser);
    }
}
