/*
 * Supplies LikesPresenter instances that carry an enabled flag fixed at module construction,
 * together with seven injected collaborators.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.domain.service.StatisticService;
import com.talnetro.android_app.presentation.mapper.BaseLikeMapper;
import com.talnetro.android_app.presentation.presenter.preferences.LikesPresenter;

public class LikesModule {

    /**
     * Fixed per module, so every presenter from one module gets the same flag.
     */
    private final boolean enabled;

    public LikesPresenter createPresenter(RxSchedulers schedulers, PreferenceService preferenceService,
                                          StatisticService statisticService, OrdersService ordersService, ProfileService profileService,
                                          CatalogRemoteRepository catalogRepository, BaseLikeMapper likeMapper) {
        // Creates a new presenter per call, with the flag placed first and the seven collaborators
        // following in the same order this method receives them.
        return new LikesPresenter(enabled, schedulers, preferenceService, statisticService, ordersService, profileService, catalogRepository, likeMapper);
    }

    public LikesModule(boolean enabled) {
        this.enabled = enabled;
    }

}
