/*
 * Loads today's details for one cargo box, picked either by label or by plantation. It publishes
 * them as a Pair in which only the matching side is filled. reloadContent formats the current date
 * as yyyy-MM-dd and calls the matching DocumentsService fetch on the io scheduler, observing on
 * the main scheduler. Failures are logged and converted by getTApiErrorOrDefault, with the
 * throwable's localized message as the fallback. If neither box was given, an error is set and no
 * request is made.
 */
package com.talnetro.android_app.presentation.presenter.documents.coordination.cargo

import android.annotation.SuppressLint
import androidx.core.util.Pair
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.getTApiErrorOrDefault
import com.talnetro.android_app.domain.model.documents.DCargoBoxByLabel
import com.talnetro.android_app.domain.model.documents.DCargoBoxByLabelDetailsBundle
import com.talnetro.android_app.domain.model.documents.DCargoBoxByPlant
import com.talnetro.android_app.domain.model.documents.DCargoBoxByPlantDetailsBundle
import com.talnetro.android_app.domain.service.DocumentsService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.common.MvpViewLUE
import timber.log.Timber
import java.util.Date

class CoordinationDetailsPresenter(
    private val documentsService: DocumentsService,
    private val schedulers: RxSchedulers,
    private val boxByLabel: DCargoBoxByLabel?,
    private val boxByPlant: DCargoBoxByPlant?
    ) : MvpPresenterLUE<Pair<DCargoBoxByLabelDetailsBundle?, DCargoBoxByPlantDetailsBundle?>, TApiError, MvpViewLUE<Pair<DCargoBoxByLabelDetailsBundle?, DCargoBoxByPlantDetailsBundle?>, TApiError>>() {

    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()
        // boxByLabel is checked first, so when both boxes are non-null only the label details are
        // loaded.
        if(boxByLabel != null){
            val bundleFlowable = documentsService
                .fetchCargoBoxByLabel(boxByLabel.label,formatDate(Date(),"yyyy-MM-dd"))
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())

            bundleFlowable.subscribe({
                // The label result goes in the first slot and null in the second; the view can
                // tell the kind of box by which side is non-null.
                setContent(Pair.create(it,null))
            }) {
                Timber.e(it,"Error while getting cargo box by label details")
                setError(getTApiErrorOrDefault(it,it.localizedMessage))
            }
        }else if(boxByPlant != null){
            val bundleFlowable = documentsService
                .fetchCargoBoxByPlant(boxByPlant.plantation.id,formatDate(Date(),"yyyy-MM-dd"))
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())

            bundleFlowable.subscribe({
                // The mirror of the label case: first slot null, plantation details in the second.
                setContent(Pair.create(null,it))
            }) {
                Timber.e(it,"Error while getting cargo box by plantation details")
                setError(getTApiErrorOrDefault(it, it.localizedMessage))
            }
        }else{
            // The constructor allows both boxes to be null, so this branch reports that as an
            // error instead of throwing.
            setError(TApiError("CoordinationDetailsPresenter boxByLabel == null && boxByPlant == null"))
        }
    }
}
