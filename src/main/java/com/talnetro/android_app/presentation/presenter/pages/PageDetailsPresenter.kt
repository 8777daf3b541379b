/*
 * Loads a single page by its id, in the current user's language, from the pages API and shows it
 * in a load/content/error view. Each call to showLoading starts a new request on the IO scheduler
 * and delivers either the page bundle or an API error on the main thread.
 */
package com.talnetro.android_app.presentation.presenter.pages

import com.talnetro.android_app.VersionSettings
import android.annotation.SuppressLint

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.general.getTApiErrorOrDefault
import com.talnetro.android_app.data.network.model.pages.TPagesBundle
import com.talnetro.android_app.data.network.repository.PagesRemoteRepository
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.common.MvpViewLUE

import timber.log.Timber

class PageDetailsPresenter(
    private val pageId: Int,
    private val pagesRemoteRepository: PagesRemoteRepository,
    private val schedulers: RxSchedulers,
    private val currentUser: CurrentUser
) : MvpPresenterLUE<TPagesBundle, TApiError, MvpViewLUE<TPagesBundle, TApiError>>() {

    @SuppressLint("CheckResult")
    override fun showLoading() {
        super.showLoading()
        // Maps the user's current locale to the language id that the API expects.
        val langId = TLanguages.getLangIdForCurLocale(currentUser.currentLocale)
        // The host comes from VersionSettings, with a fixed fallback host when none is set.
        pagesRemoteRepository.getPagesBundle(VersionSettings.hostOr("https://company.example") + "/api/gadgets/pages/get_pages/", langId, pageId)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    setContent(it)
                },
                {
                    Timber.e(it, "Error while getting page details!")
                    // Converts the throwable into a TApiError, using its localized message as the
                    // default text.
                    setError(getTApiErrorOrDefault(it, it.localizedMessage))
                }
            )
    }
}
