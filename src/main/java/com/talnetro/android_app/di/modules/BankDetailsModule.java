/*
 * Builds a BankDetailsPresenter from the schedulers, profile service and current user passed in by
 * its factory.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.presenter.profile.BankDetailsPresenter;

public class BankDetailsModule {
    public BankDetailsPresenter createPresenter(RxSchedulers rxSchedulers, ProfileService profileService, CurrentUser currentUser) {
        // The presenter constructor takes profile service, user, then schedulers, unlike this
        // method's parameter order.
        return new BankDetailsPresenter(profileService, currentUser, rxSchedulers);
    }
}
