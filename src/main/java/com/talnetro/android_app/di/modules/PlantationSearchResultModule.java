/*
 * Supplies a PlantationSearchResultPresenter tied to one search query. The plantation ids, country
 * ids and search text are fixed through the constructor. The provider method passes those same
 * values, together with the injected repository and schedulers, to every presenter it creates.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationSearchResultPresenter;

import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class PlantationSearchResultModule {

    /**
     * The constructor keeps the caller's list references rather than copies. Changes the caller
     * later makes to these lists are visible when the provider method runs.
     */
    private final List<Integer> plantationIds;
    private final List<Integer> countryIds;
    private final String searchText;

    @Provides
    public PlantationSearchResultPresenter createPlantationSearchResultPresenter(CatalogRemoteRepository catalogRepository, RxSchedulers schedulers){
        // No null check happens here. A null list or null text reaches the presenter unchanged.
        return new PlantationSearchResultPresenter(catalogRepository, schedulers, plantationIds, countryIds, searchText);
    }

    public PlantationSearchResultModule(List<Integer> plantationIds, List<Integer> countryIds, String searchText){
        this.plantationIds = plantationIds;
        this.countryIds = countryIds;
        this.searchText = searchText;
    }

}
