/*
 * Keeps the offset and pageSize values and hands them, unchanged, to each new FlowersListPresenter
 * it builds.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.presenter.flowers.FlowersListPresenter;

public class FlowersListModule {
    /**
     * Both are boxed and passed as given; new FlowersListModule(0, 20) yields presenters built
     * with offset 0 and pageSize 20.
     */
    private final Integer offset;
    private final Integer pageSize;

    public FlowersListModule(Integer offset, Integer pageSize) {
        this.offset = offset;
        this.pageSize = pageSize;
    }

    public FlowersListPresenter createListPresenter(CatalogRemoteRepository repository, RxSchedulers schedulers) {
        return new FlowersListPresenter(offset, pageSize, repository, schedulers);
    }
}
