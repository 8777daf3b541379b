/*
 * Dagger module that fixes a flower id at construction and builds FlowerDetailsGeneralPresenter
 * from it plus an injected catalog repository, schedulers and details mapper.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.mapper.FlowerDetailsMapper;
import com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsGeneralPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class FlowerDetailsGeneralModule {
    /**
     * Shared by every presenter this module instance creates; the graph never supplies it.
     */
    private final int flowerId;

    public FlowerDetailsGeneralModule(int flowerId) {
        this.flowerId = flowerId;
    }

    @Provides
    public FlowerDetailsGeneralPresenter createPresenter(CatalogRemoteRepository catalogRemoteRepository,
                                                         RxSchedulers schedulers,
                                                         FlowerDetailsMapper flowerDetailsMapper) {
        // The id is passed last, after the injected values.
        return new FlowerDetailsGeneralPresenter(catalogRemoteRepository, schedulers, flowerDetailsMapper, flowerId);
    }

}
