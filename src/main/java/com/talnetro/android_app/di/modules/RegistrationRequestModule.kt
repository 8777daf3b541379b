/*
 * Builds a RegistrationRequestPresenter from a remote repository, a support service, a Gson
 * instance, an Android context and schedulers, and holds no state of its own.
 */
package com.talnetro.android_app.di.modules

import android.content.Context
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.repository.GeneralRemoteRepository
import com.talnetro.android_app.domain.service.SupportService
import com.talnetro.android_app.presentation.presenter.registration.RegistrationRequestPresenter
import com.google.gson.Gson

class RegistrationRequestModule {

    /**
     * gson and context move ahead of rxSchedulers when passed on, which differs from this method's
     * parameter order.
     */
    fun createRegistrationRequestPresenter(
        repository: GeneralRemoteRepository,
        supportService: SupportService,
        rxSchedulers: RxSchedulers,
        context: Context,
        gson: Gson
    ) = RegistrationRequestPresenter(repository, supportService, gson, context, rxSchedulers)
}
