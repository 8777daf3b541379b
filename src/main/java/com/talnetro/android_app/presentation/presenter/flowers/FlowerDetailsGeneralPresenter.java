/*
 * Loads the general details of one flower by its id from the remote catalog repository. It
 * converts the response into the presentation model with FlowerDetailsMapper and stores the
 * outcome in the inherited contentBundle. Each showLoading call starts a new request after the
 * superclass has set up its loading state. Success sets content, and failure logs the message and
 * sets the error flag.
 */
package com.talnetro.android_app.presentation.presenter.flowers;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.mapper.FlowerDetailsMapper;
import com.talnetro.android_app.presentation.model.flowers.FlowerDetailsGeneral;

import timber.log.Timber;

public class FlowerDetailsGeneralPresenter extends MvpPresenterLUE<FlowerDetailsGeneral, Boolean, MvpViewLUE<FlowerDetailsGeneral, Boolean>> {

    private final CatalogRemoteRepository catalogRepository;
    private final RxSchedulers schedulers;
    private final FlowerDetailsMapper detailsMapper;

    /**
     * Fixed at construction; each load requests this same flower.
     */
    private final int flowerId;

    public FlowerDetailsGeneralPresenter(CatalogRemoteRepository catalogRepository, RxSchedulers schedulers,
                                         FlowerDetailsMapper detailsMapper, int flowerId) {
        this.catalogRepository = catalogRepository;
        this.schedulers = schedulers;
        this.detailsMapper = detailsMapper;
        this.flowerId = flowerId;
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // The mapper runs before observeOn, so conversion is not scheduled onto the main thread. A
        // mapper exception reaches onGeneralError like a network failure.
        catalogRepository.getFlowerDetails(flowerId)
                .map(detailsMapper::map)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        this::onGeneralLoaded,
                        this::onGeneralError
                );
    }

    private void onGeneralError(Throwable throwable) {
        // Only the localized message is logged, not the stack trace. The view then sees the error
        // flag true.
        Timber.e(throwable.getLocalizedMessage());
        contentBundle.setError(true);
    }

    private void onGeneralLoaded(FlowerDetailsGeneral response) {
        contentBundle.setContent(response);
    }
}
