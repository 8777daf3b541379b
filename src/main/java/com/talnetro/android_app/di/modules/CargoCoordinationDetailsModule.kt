/*
 * Builds a CoordinationDetailsPresenter for one cargo box. It combines the documents service and
 * schedulers from the graph with the box values held by the module.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.model.documents.DCargoBoxByLabel
import com.talnetro.android_app.domain.model.documents.DCargoBoxByPlant
import com.talnetro.android_app.domain.service.DocumentsService
import com.talnetro.android_app.presentation.presenter.documents.coordination.cargo.CoordinationDetailsPresenter
import dagger.Module
import dagger.Provides

/**
 * Dagger cannot create a module that has constructor arguments, so the caller builds it before
 * building the component. Either value may be null, and both are passed on as given.
 */
@Module
class CargoCoordinationDetailsModule(
    private val boxByLabel: DCargoBoxByLabel?,
    private val boxByPlant: DCargoBoxByPlant?
) {

    @Provides
    fun provideCoordinationDetailsPresenter(
        service: DocumentsService,
        schedulers: RxSchedulers
    ): CoordinationDetailsPresenter {
        return CoordinationDetailsPresenter(
            service,
            schedulers,
            boxByLabel,
            boxByPlant
        )
    }
}
