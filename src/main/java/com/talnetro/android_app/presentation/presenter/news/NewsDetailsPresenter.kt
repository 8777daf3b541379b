/*
 * Loads one news item's HTML text when showLoading runs, then turns it into NewsDetails through
 * the mapper, together with the title, date and searched word given to the constructor. The fetch
 * runs on the io scheduler, the mapping on the computation scheduler, and the result arrives on
 * the main thread. There the item is dropped from the user's unwatched-news set before the base
 * presenter receives it as content. Any failure is logged and reported with a null error value.
 */
package com.talnetro.android_app.presentation.presenter.news

import android.annotation.SuppressLint
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.domain.service.NewsService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.mapper.NewsDetailsMapper
import com.talnetro.android_app.presentation.model.news.NewsDetails
import com.talnetro.android_app.presentation.model.news.NewsDetailsBundle
import timber.log.Timber

class NewsDetailsPresenter(
    private val newsId: Int,
    private val newsTitle: String,
    private val newsDate: String,
    private val newsSearchedWord: String,
    private val langId: Int?,
    private val newsService: NewsService,
    private val mapper: NewsDetailsMapper,
    private val schedulers: RxSchedulers,
    private val currentUser: CurrentUser
) : MvpPresenterLUE<NewsDetails, Void?, MvpViewLUE<NewsDetails, Void?>>() {

    @SuppressLint("CheckResult")
    override fun showLoading() {
        super.showLoading()

        // `this.langId ?: 0 != 0` parses as `(this.langId ?: 0) != 0`, so a null or 0 constructor
        // value falls back to the locale. That locale is the external user's when hasExToken() is
        // true, else the normal user's. For example, langId = 7 is used as is, while langId = null
        // gives 0 and takes the locale branch.
        val langId = if (this.langId ?: 0 != 0) this.langId ?: 0
        else
            TLanguages.getLangIdForCurLocale(
                if (currentUser.hasExToken()) currentUser.getExUserLocale()
                else currentUser.getUserLocale()
            )

        newsService.getNewsDetails(newsId, langId)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map { htmlText ->
                mapper.convert(
                    NewsDetailsBundle(
                        htmlText,
                        newsTitle,
                        newsDate,
                        newsSearchedWord
                    )
                )
            }
            .observeOn(schedulers.mainThread())
            .subscribe({
                // The ids are kept as strings, so newsId is converted before removal.
                // toMutableSet() builds a new set, which is then written back whole. Removing an
                // id that is absent leaves the set unchanged.
                currentUser.setUnwatchedNews(currentUser.getUnwatchedNews().toMutableSet().apply {
                    remove(newsId.toString())
                })
                setContent(it)
            }, {
                Timber.e(it, "Error while getting News details!")
                // The error type is Void?, so null is the only value that can be passed.
                setError(null)
            })

    }



}
