/*
 * Holds no state and builds a new FlowersSearchPresenter on each call from the repository and
 * schedulers it is given.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.presenter.flowers.FlowersSearchPresenter;

public class FlowersSearchModule {
    public FlowersSearchPresenter createSearchPresenter(CatalogRemoteRepository repository, RxSchedulers schedulers) {
        return new FlowersSearchPresenter(repository, schedulers);
    }
}
