/*
 * Dagger module for EmbargoPresenter that carries a name string, a value the graph does not inject
 * and which is therefore fixed when the module is constructed. createPresenter merges that name
 * with seven injected dependencies into a new presenter.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.StatisticService;
import com.talnetro.android_app.presentation.mapper.EmbargoMapper;
import com.talnetro.android_app.presentation.presenter.preferences.EmbargoPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class EmbargoModule {
    /**
     * Shared by every presenter this module instance builds; no null check is made.
     */
    private final String name;

    public EmbargoModule(String name) {
        this.name = name;
    }

    /**
     * Unscoped: returns a new presenter per call.
     */
    @Provides
    public EmbargoPresenter createPresenter(PreferenceService preferenceService,
                                            StatisticService statisticService,
                                            CatalogRemoteRepository catalogRemoteRepository,
                                            OrdersService ordersService,
                                            EmbargoMapper embargoMapper,
                                            RxSchedulers schedulers,
                                            CurrentUser currentUser) {
        // name goes seventh, between schedulers and currentUser, matching the presenter's
        // constructor order.
        return new EmbargoPresenter(preferenceService,
                statisticService,
                catalogRemoteRepository,
                ordersService,
                embargoMapper, schedulers, name, currentUser);
    }
}
