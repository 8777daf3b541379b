/*
 * Dagger module that builds EmbargoCopyPresenter from a profile service, preference service,
 * orders service and schedulers; it has no fields, so the presenter depends only on what the graph
 * injects.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.presenter.preferences.EmbargoCopyPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class EmbargoCopyModule {

    /**
     * Unscoped provider method, so the component decides nothing is shared.
     */
    @Provides
    EmbargoCopyPresenter createPresenter(ProfileService profileService,
                                         PreferenceService preferenceService,
                                         OrdersService ordersService,
                                         RxSchedulers schedulers) {
        // A new presenter is created on every call.
        return new EmbargoCopyPresenter(profileService, preferenceService, ordersService, schedulers);
    }
}
