/*
 * Sends a registration request and then loads the general contacts list, passing progress, success
 * and failure to the view through a pending-result bundle instead of calling the view directly.
 * The bundle gets its view callbacks in onViewAttached and releases them in onViewDetached. In
 * sendRequest, a 750 ms timer marks the request as in progress only if no outcome has arrived by
 * then. Both the success and the error path dispose that timer before they report, so a quick
 * answer never shows the loading state.
 */
package com.talnetro.android_app.presentation.presenter.registration

import android.annotation.SuppressLint
import android.content.Context
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.TApiErrorType
import com.talnetro.android_app.data.network.model.general.TGeneralContact
import com.talnetro.android_app.data.network.model.general.getTApiErrorOrNull
import com.talnetro.android_app.data.network.repository.GeneralRemoteRepository
import com.talnetro.android_app.domain.service.SupportService
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.common.MvpPresenter
import com.talnetro.android_app.presentation.model.registration.RegistrationContacts
import com.talnetro.android_app.presentation.model.registration.RegistrationDetails
import com.talnetro.android_app.presentation.model.registration.RegistrationType
import com.talnetro.android_app.presentation.model.registration.toContactsDetails
import com.talnetro.android_app.presentation.model.registration.toSemiBundle
import com.talnetro.android_app.presentation.view.registration.RegistrationRequestView
import com.google.gson.Gson
import io.reactivex.Flowable
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The Disposables returned by subscribe in sendRequest are not stored, so the lint check for
 * unused subscribe results is silenced for the whole class.
 */
@SuppressLint("CheckResult")
class RegistrationRequestPresenter(
    private val generalRemoteRepository: GeneralRemoteRepository,
    private val supportService: SupportService,
    private val gson: Gson,
    private val context: Context,
    private val schedulers: RxSchedulers
) : MvpPresenter<RegistrationRequestView>() {

    /**
     * Success carries the loaded contacts and failure carries a TApiError; every outcome of
     * sendRequest is reported through this object.
     */
    private val pendingResult = ActionWithResultPerformingBundle<List<TGeneralContact>, TApiError>()

    override fun onViewAttached() {
        super.onViewAttached()
        // The three lambdas, in order, forward the loaded contacts, an error and the sent state to
        // the attached view.
        pendingResult.attach(
            { contacts -> view.onContactsLoaded(contacts) },
            { error -> view.onError(error) },
            { view.onRequestSent() }
        )
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Undoes attach so the bundle drops the callbacks that point at the view being detached.
        pendingResult.detach()
    }

    fun sendRequest(
        registrationType: RegistrationType,
        contacts: RegistrationContacts,
        details: RegistrationDetails,
        pickedBusinesses: ArrayList<String>,
        timeZoneOffset: Int
    ) {
        // Disposable-таймер для delay (показ загрузки)
        val timerDisposable = Flowable
            .timer(750, TimeUnit.MILLISECONDS)
            // В фоновом потоке
            .subscribeOn(schedulers.ioThread())
            // В основном потоке
            .observeOn(schedulers.mainThread())
            .subscribe {
                // Runs only if 750 ms pass before either outcome arrives; a reply after 300 ms
                // disposes the timer first, so this never runs.
                pendingResult.notifyInProgress()
            }

        // Формируем запрос
        val contactsDetails = contacts.toContactsDetails()
        // The request body is built on the calling thread before anything is subscribed, so an
        // exception from either conversion reaches the caller, not the error callback.
        val bundle = details.toSemiBundle(registrationType, pickedBusinesses, context, contactsDetails)

        // Отправляем запрос
        supportService
            .sendRegistration(bundle, timeZoneOffset)
            // В фоновом потоке
            .subscribeOn(schedulers.ioThread())
            // В фоновом потоке
            .observeOn(schedulers.ioThread())
            .flatMap { generalRemoteRepository.getContacts() }
            // В основном потоке
            .observeOn(schedulers.mainThread())
            .subscribe({ bundle ->
                // Успех
                Timber.d("registrationRequestSent!")
                // Disposing here, on the main thread that also delivers the timer, stops the
                // in-progress notice from arriving after the success.
                timerDisposable.dispose()
                // The reported value comes from getContacts; flatMap drops the result of
                // sendRegistration.
                pendingResult.notifySuccess(bundle.contacts)
            }, { error ->
                // Ошибка
                Timber.e(error, "errorWhileSendingRegistrationRequest!")
                timerDisposable.dispose()
                // When the throwable is not a parsable API error, such as a network failure, a
                // ValidationError with code "-1" and the throwable's message is reported instead.
                val tApiError = getTApiErrorOrNull(error, gson)
                pendingResult.notifyError(tApiError ?: TApiError(
                    TApiErrorType.ValidationError.type,
                    "-1",
                    error.localizedMessage
                ))
            })
    }
}
