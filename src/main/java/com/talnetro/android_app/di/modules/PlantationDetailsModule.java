/*
 * Dagger module that fixes a plantation id at construction and passes it into both presenters it
 * provides. One is a details presenter built from the catalog repository. The other is a
 * preference details presenter that also takes the preference service and current user. Each
 * @Provides call constructs a new presenter.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationPreferenceDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationsDetailsPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PlantationDetailsModule {
    /**
     * Passed unchanged as the last constructor argument of both presenters.
     */
    private final int plantationId;

    @Provides
    public PlantationsDetailsPresenter createDetailsPresenter(
            CatalogRemoteRepository catalogRemoteRepository,
            RxSchedulers rxSchedulers) {
        return new PlantationsDetailsPresenter(catalogRemoteRepository, rxSchedulers, plantationId);
    }

    @Provides
    public PlantationPreferenceDetailsPresenter createPreferenceDetailsPresenter(
            CatalogRemoteRepository catalogRemoteRepository,
            PreferenceService preferenceService,
            CurrentUser currentUser,
            RxSchedulers rxSchedulers) {
        // The argument order differs from createDetailsPresenter: the preference service and
        // schedulers come before the repository here.
        return new PlantationPreferenceDetailsPresenter(preferenceService, rxSchedulers, catalogRemoteRepository, currentUser, plantationId);
    }

    public PlantationDetailsModule(int plantationId) {
        this.plantationId = plantationId;
    }
}
