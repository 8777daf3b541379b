/*
 * Loads a list of news items when showLoading runs, in one of two modes chosen by the startWorking
 * flag. The language comes from the external or normal user locale on every call. In both modes
 * the list reaches setContent on the main thread, and a failure is logged and reported as
 * setError(true).
 */
package com.talnetro.android_app.presentation.presenter.news

import android.annotation.SuppressLint
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.parseDate
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.domain.model.news.DNewsItem
import com.talnetro.android_app.domain.service.NewsService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.common.MvpViewLUE
import timber.log.Timber
import java.util.Date

class NewsPrinciplePresenter(
        private val startWorking: Boolean,
        private val newsService: NewsService,
        private var schedulers: RxSchedulers,
        private val currentUser: CurrentUser
) :
    MvpPresenterLUE<List<DNewsItem>, Boolean, MvpViewLUE<List<DNewsItem>, Boolean>>() {

    @SuppressLint("CheckResult")
    override fun showLoading() {
        super.showLoading()
        val lang = TLanguages.getLangIdForCurLocale(
                        if (currentUser.hasExToken()) currentUser.getExUserLocale()
                        else currentUser.getUserLocale()
        )
        // With startWorking, the service's start-working items are shown as returned. Otherwise
        // all news is requested from a parsed start date up to now. If parseDate returns null, the
        // start falls back to the current time as well.
        if (startWorking)
            newsService.getStartWorkingNews(lang)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe({
                    setContent(it.items)
                }, {
                    Timber.e(it, "Error while getting news!")
                    setError(true)
                })
        else newsService.getNews(lang, parseDate("2005-01-01") ?: Date(), Date())
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.ioThread())
            .map {
                // This runs on the io scheduler. It keeps only items whose category id equals 5
                // and orders them newest first by date. Items with equal dates keep the service's
                // order, because the sort is stable. If no item matches, an empty list is
                // delivered as content, not as an error.
                it.items.filter { it.category.id == 5 }.sortedByDescending { it.date }
            }
            .observeOn(schedulers.mainThread())
            .subscribe({
                setContent(it)
            }, {
                Timber.e(it, "Error while getting news!")
                setError(true)
            })
    }

}
