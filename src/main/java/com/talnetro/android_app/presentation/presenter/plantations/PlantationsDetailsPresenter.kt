/*
 * Loads the details of one plantation from the catalog repository, converts the network model into
 * the screen model and hands the result or an error flag to the base presenter's content state.
 * The conversion in mapDetails groups the plantation's sorts by flower type and derives color
 * lists and a default type from that grouping. publishDetails lets a caller swap in new details
 * later, but only once a load has finished with content.
 */
package com.talnetro.android_app.presentation.presenter.plantations

import android.annotation.SuppressLint

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.catalogs.TPlantationDetails
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.model.plantations.PlantationDetails

class PlantationsDetailsPresenter(
    private val catalogRemoteRepository: CatalogRemoteRepository,
    private val schedulers: RxSchedulers,
    private val plantationId: Int
) : MvpPresenterLUE<PlantationDetails, Boolean, MvpViewLUE<PlantationDetails, Boolean>>() {

    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()

        // The map step sits before observeOn, so only the subscribe callbacks are moved to the
        // main thread. Any failure, including one thrown inside mapDetails, reaches the error
        // callback as a plain true flag.
        catalogRemoteRepository.getPlantationDetails(plantationId)
            .map { mapDetails(it) }
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe(
                { details -> setContent(details) },
                { setError(true) }
            )
    }

    /**
     * With null fsorts, sortsByType, colorsByType and defaultType stay null and hasFlowers is
     * false; an empty list gives empty maps, hasFlowers true and a null defaultType.
     */
    private fun mapDetails(details: TPlantationDetails) : PlantationDetails {
        val fsorts = details.fsorts
        val sortsByType = fsorts?.groupBy { it.flowerType }
        return PlantationDetails(
            details.id,
            details.name,
            details.brand,
            details.logoUrl,
            details.country.name,
            hasFlowers = fsorts != null,
            fsorts = fsorts,
            sortsByType = sortsByType,
            colorsByType = sortsByType?.mapValues { it.value.map { s -> s.color }.toSet().toList() },
            // the type with the lowest position (or id when no position is set)
            defaultType = sortsByType?.keys?.minByOrNull { it.position ?: it.id }
        )
    }

    fun publishDetails(details: PlantationDetails?) {
        // Content is replaced only once loading has ended with content, and only with non-null
        // details; any other call is ignored.
        if(contentBundle.isNotLoading && contentBundle.hasResult() && details != null)
            contentBundle.replaceContent(details)
    }
}
