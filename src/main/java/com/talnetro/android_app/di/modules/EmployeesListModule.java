/*
 * Dagger module with no state that builds EmployeesListPresenter from an injected profile service,
 * schedulers and current user.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.presenter.profile.EmployeesListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class EmployeesListModule {

    /**
     * Any of the three arguments is passed through without a null check.
     */
    @Provides
    public EmployeesListPresenter createPresenter(ProfileService profileService,
                                                  RxSchedulers schedulers,
                                                  CurrentUser currentUser) {
        // Unscoped: every call constructs a separate presenter.
        return new EmployeesListPresenter(profileService, schedulers, currentUser);
    }


}
