/*
 * Builds CustomerMainParamsPresenter objects from a profile service, schedulers and a change
 * validation object. The module keeps no state, so each result depends only on the arguments.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.domain.validation.ProfileCustomerMainParamsChangesValidation;
import com.talnetro.android_app.presentation.presenter.profile.CustomerMainParamsPresenter;

public class CustomerMainParamsModule {

    /**
     * Returns a new presenter on each call; the arguments go to the constructor in the order
     * received.
     */
    public CustomerMainParamsPresenter createPresenter(ProfileService profileService, RxSchedulers rxSchedulers, ProfileCustomerMainParamsChangesValidation validation) {
        return new CustomerMainParamsPresenter(profileService, rxSchedulers, validation);
    }
}
