/*
 * Declares how a ProfilePresenter is created: each call builds a new presenter from the injected
 * schedulers, profile service, balance service and current user.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.BalanceService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.presenter.profile.ProfilePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfileModule {

    @Provides
    public ProfilePresenter createProfilePresenter(RxSchedulers schedulers, ProfileService profileService,
                                            BalanceService balanceService, CurrentUser user) {
        // The presenter constructor takes the schedulers last, while this method receives them
        // first. Keep the argument order in step with the constructor when changing either
        // signature.
        return new ProfilePresenter(profileService, balanceService, user, schedulers);
    }

}
