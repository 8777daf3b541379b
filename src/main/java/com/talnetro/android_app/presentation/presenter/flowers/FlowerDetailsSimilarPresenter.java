/*
 * Loads the flowers similar to one flower id from the remote catalog repository. It passes the
 * returned list unchanged into the inherited contentBundle on the main scheduler. Any failure only
 * sets the error flag. Each showLoading call issues a fresh request after the superclass loading
 * step.
 */
package com.talnetro.android_app.presentation.presenter.flowers;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

import java.util.List;

public class FlowerDetailsSimilarPresenter extends MvpPresenterLUE<List<TFlowerSort>, Boolean, MvpViewLUE<List<TFlowerSort>, Boolean>> {

    private final CatalogRemoteRepository catalogRepository;
    private final RxSchedulers schedulers;

    private final int flowerId;

    public FlowerDetailsSimilarPresenter(CatalogRemoteRepository catalogRepository, RxSchedulers schedulers, int flowerId) {
        this.catalogRepository = catalogRepository;
        this.schedulers = schedulers;
        this.flowerId = flowerId;
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // No mapping or sorting: the repository's order is what the view gets.
        catalogRepository.getSimilarFlowers(flowerId)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        this::onSimilarLoaded,
                        this::onSimilarError
                );
    }

    private void onSimilarError(Throwable throwable) {
        // The throwable is dropped without logging; only the error flag reaches the view.
        contentBundle.setError(true);
    }

    private void onSimilarLoaded(List<TFlowerSort> response) {
        contentBundle.setContent(response);
    }
}
