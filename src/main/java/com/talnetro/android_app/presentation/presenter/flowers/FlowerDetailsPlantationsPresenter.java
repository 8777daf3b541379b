/*
 * Loads the growers of one flower and wraps the list into FlowerDetailsPlantations with a first
 * argument of true. An HTTP 403 failure is not shown as an error: it becomes content with false
 * and a null list, so the view can render that case separately. Any other failure sets the error
 * flag on the inherited contentBundle. Results are delivered on the main scheduler.
 */
package com.talnetro.android_app.presentation.presenter.flowers;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.flowers.FlowerDetailsPlantations;

import java.util.List;

import retrofit2.HttpException;

public class FlowerDetailsPlantationsPresenter extends MvpPresenterLUE<FlowerDetailsPlantations, Boolean, MvpViewLUE<FlowerDetailsPlantations, Boolean>> {

    private final CatalogRemoteRepository catalogRepository;
    private final RxSchedulers schedulers;

    private final int flowerId;

    public FlowerDetailsPlantationsPresenter(CatalogRemoteRepository catalogRepository, RxSchedulers schedulers, int flowerId) {
        this.catalogRepository = catalogRepository;
        this.schedulers = schedulers;
        this.flowerId = flowerId;
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // The wrapping happens upstream of observeOn, and the raw list is passed through
        // unchanged.
        catalogRepository.getFlowerGrowers(flowerId)
                .map(FlowerDetailsPlantationsPresenter::wrapPlantations)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        this::onPlantationsLoaded,
                        this::onPlantationsError
                );
    }

    private void onPlantationsError(Throwable throwable) {
        // Only an HttpException with status 403 takes this branch. Other HTTP codes and non-HTTP
        // failures, such as I/O errors, fall through to setError(true).
        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            if (code == 403) {
                // Returns early so that the error flag is not set for the 403 case.
                contentBundle.setContent(new FlowerDetailsPlantations(false, null));
                return;
            }
        }

        contentBundle.setError(true);
    }

    private void onPlantationsLoaded(FlowerDetailsPlantations response) {
        contentBundle.setContent(response);
    }

    /**
     * true marks the loaded case, as opposed to the false value built in onPlantationsError for
     * 403.
     */
    private static FlowerDetailsPlantations wrapPlantations(List response) {
        return new FlowerDetailsPlantations(true, response);
    }
}
