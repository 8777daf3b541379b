/*
 * Drives the messages screen by fetching the current user's messages together with the message
 * categories, converting them to a domain bundle and handing it to the view. It also lets the user
 * mark a list of messages deleted or read. Each such action sends one remote call per message and
 * then reloads the whole bundle, so the screen shows server data after the change. Initial loads
 * go through the inherited content state, while action outcomes go through actionBundle, which is
 * wired to the view in onViewAttached and unwired in onViewDetached.
 */
package com.talnetro.android_app.presentation.presenter.messages

import android.annotation.SuppressLint
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.general.getTApiErrorOrDefault
import com.talnetro.android_app.data.network.model.messages.TMessageBundle
import com.talnetro.android_app.data.network.repository.MessagesRemoteRepository
import com.talnetro.android_app.domain.model.messages.DMessage
import com.talnetro.android_app.domain.model.messages.DMessageBundle
import com.talnetro.android_app.domain.model.messages.toMessageBundle
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.view.messages.MessagesView
import io.reactivex.Flowable
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Most subscribe results here are not stored, and the annotation silences lint's warning about
 * ignored results for the whole class.
 */
@SuppressLint("CheckResult")
class MessagesPresenter(
    private val remoteRepository: MessagesRemoteRepository,
    private val currentUser: CurrentUser,
    private val schedulers: RxSchedulers
) : MvpPresenterLUE<DMessageBundle, TApiError, MessagesView>() {

    /**
     * Carries delete and read outcomes (progress, success or error) to the view callbacks
     * registered in onViewAttached.
     */
    private val actionBundle: ActionWithResultPerformingBundle<DMessageBundle, TApiError> =
        ActionWithResultPerformingBundle()


    /**
     * Zip pairs the nth emission of both requests, so a bundle appears only after both have
     * answered, and an error from either fails the stream. The language id is taken from the
     * user's locale at the moment of the call.
     */
    private fun loadMessageBundle(): Flowable<TMessageBundle> =
        Flowable.zip(
            remoteRepository.getUserMessages(
                currentUser.currentRole,
                currentUser.currentUserId,
                TLanguages.getLangIdForCurLocale(currentUser.currentLocale)
            ),
            remoteRepository.getMessageCategories()
        ) { messages, categories ->
            TMessageBundle(messages, categories)
        }

    fun deleteMessages(messages: List<DMessage>) {
        // Progress is only reported if the action takes longer than 1.5 s
        val progressDisposable = Flowable.timer(1500, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe {
                actionBundle.notifyInProgress()
            }

        // With an empty list, no request is made and flatMapCompletable completes at once, so the
        // bundle is still reloaded.
        Flowable.just(messages).subscribeOn(
            schedulers.ioThread()
        ).observeOn(
            schedulers.ioThread()
        ).flatMapIterable {
            it
        }.flatMapCompletable {
            remoteRepository.markMessageDeleted(
                currentUser.currentRole,
                currentUser.currentUserId,
                it.id,
                true
            )
        }.andThen(loadMessageBundle()).map {
            it.toMessageBundle()
        }.observeOn(
            schedulers.mainThread()
        ).subscribe(
            {
                Timber.d("messages deleted!")
                // Cancels the 1.5 s timer, so quick work never shows progress. For example, a 400
                // ms delete goes straight from idle to success.
                progressDisposable.dispose()
                // The stored content is replaced before success is reported, so both hold the same
                // fresh bundle.
                contentBundle.replaceContent(it)
                actionBundle.notifySuccess(it)
            },
            {
                Timber.e(it, "Error while deleting messages!")
                // Disposing here also stops a timer that has not yet fired from showing progress
                // after the error.
                progressDisposable.dispose()
                actionBundle.notifyError(
                    getTApiErrorOrDefault(it)
                )
            }
        )
    }

    /**
     * Follows the same flow as deleteMessages, but markMessageRead is the per-message call.
     */
    fun readMessages(messages: List<DMessage>) {
        // Progress is only reported if the action takes longer than 1.5 s
        val progressDisposable = Flowable.timer(1500, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe {
                actionBundle.notifyInProgress()
            }

        Flowable.just(messages).subscribeOn(
            schedulers.ioThread()
        ).observeOn(
            schedulers.ioThread()
        ).flatMapIterable {
            it
        }.flatMapCompletable {
            remoteRepository.markMessageRead(
                currentUser.currentRole,
                currentUser.currentUserId,
                it.id,
                true
            )
        }.andThen(loadMessageBundle()).map {
            it.toMessageBundle()
        }.observeOn(
            schedulers.mainThread()
        ).subscribe(
            {
                Timber.d("messages deleted!")
                progressDisposable.dispose()
                contentBundle.replaceContent(it)
                actionBundle.notifySuccess(it)
            },
            {
                Timber.e(it, "Error while deleting messages!")
                progressDisposable.dispose()
                actionBundle.notifyError(
                    getTApiErrorOrDefault(it)
                )
            }
        )
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Success shows the new bundle, an error shows an action error, and the trailing lambda
        // shows the progress notice.
        actionBundle.attach(
            { bundle -> view.showBundle(bundle) },
            { error ->
                view.showActionError(error)
            }) {
            view.showActionProgress()
        }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Releases the callbacks registered in onViewAttached.
        actionBundle.detach()
    }

    /**
     * The base call runs first, then the bundle is fetched on the io scheduler and converted on
     * the computation scheduler before returning to the main thread.
     */
    override fun showLoading() {
        super.showLoading()

        loadMessageBundle(
        ).subscribeOn(
            schedulers.ioThread()
        ).observeOn(
            schedulers.computationThread()
        ).map {
            it.toMessageBundle()
        }.observeOn(
            schedulers.mainThread()
        ).subscribe(
            {
                Timber.d("bundle loaded!")
                setContent(it)
            },
            {
                Timber.e(it, "Error while loading bundle!")
                // The second argument is fallback text given to getTApiErrorOrDefault and includes
                // the throwable's localized message.
                setError(
                    getTApiErrorOrDefault(it, "Error while loading messages bundle. ${it.localizedMessage}")
                )
            }
        )
    }


}
