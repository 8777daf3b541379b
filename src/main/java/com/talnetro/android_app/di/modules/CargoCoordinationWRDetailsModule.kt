/*
 * Creates a CoordinationWRDetailsPresenter for one TCargoBoxWithoutRef and one date, both supplied
 * through the module constructor, together with the documents service and schedulers from the
 * graph.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.documents.TCargoBoxWithoutRef
import com.talnetro.android_app.domain.service.DocumentsService
import com.talnetro.android_app.presentation.presenter.documents.coordination.cargo.CoordinationWRDetailsPresenter
import dagger.Module
import dagger.Provides

import java.util.Date

/**
 * Both values are non-null and fixed per module instance, so each box and date pair needs a new
 * module.
 */
@Module
class CargoCoordinationWRDetailsModule(
    private val box: TCargoBoxWithoutRef,
    private val date: Date
) {

    @Provides
    fun provideCoordinationWRDetailsPresenter(
        service: DocumentsService,
        schedulers: RxSchedulers
    ): CoordinationWRDetailsPresenter {
        return CoordinationWRDetailsPresenter(
            service,
            schedulers,
            box,
            date
        )
    }
}
