/*
 * Builds an SosPresenter from the support repository and Rx schedulers, returning a fresh
 * presenter on each call since no instance is kept.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.presentation.presenter.contacts.SosPresenter;

public class SosModule {

    public SosPresenter createSosPresenter(SupportRemoteRepository supportRemoteRepository, RxSchedulers rxSchedulers) {
        return new SosPresenter(supportRemoteRepository, rxSchedulers);
    }
}
