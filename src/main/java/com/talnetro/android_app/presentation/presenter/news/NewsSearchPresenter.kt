/*
 * Backs the news search screen with a lazily built NewsItemsSearchBundle, keyed by the current
 * searched word and the user's locale language. Once the view attaches, the bundle's page, loading
 * and error LiveData are forwarded to NewsSearchView. A new search stores the word and invalidates
 * the bundle with it, and retry passes straight through. No Rx is involved here: all results
 * arrive through LiveData.
 */
package com.talnetro.android_app.presentation.presenter.news

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.domain.service.NewsService
import com.talnetro.android_app.presentation.common.MvpPresenter
import com.talnetro.android_app.presentation.model.news.NewsItemsSearchBundle
import com.talnetro.android_app.presentation.view.news.NewsSearchView

class NewsSearchPresenter(
    private var searchedWord: String?,
    private val newsService: NewsService,
    private val currentUser: CurrentUser
) : MvpPresenter<NewsSearchView>() {

    private val langId: Int by lazy {
        TLanguages.getLangIdForCurLocale(
            if (currentUser.hasExToken()) currentUser.getExUserLocale() else currentUser.getUserLocale()
        )
    }

    /**
     * Created on first access with whatever searchedWord holds at that moment. If search() is the
     * first access, the bundle is built with the new word and then also invalidated with it.
     */
    private val newsItemsBundle: NewsItemsSearchBundle by lazy {
        newsService.getNewsItemSearchBundle(searchedWord, langId)
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Without a LifecycleOwner view, no observers are registered, so the view receives
        // nothing.
        val lifecycleOwner = view as? LifecycleOwner ?: return

        newsItemsBundle.pagedListLiveData.observe(
            lifecycleOwner,
            Observer { pagedList ->
                view.showNews(pagedList)
            })
        newsItemsBundle.loadingStatusLiveData.observe(lifecycleOwner, Observer { isLoading ->
            view.showLoading(isLoading ?: false)
        })
        newsItemsBundle.errorLiveData.observe(lifecycleOwner, Observer { isError ->
            view.showError(isError)
        })
    }

    /**
     * Returns true when no page list has been published yet or when the published list is empty.
     */
    fun isListEmpty() = newsItemsBundle.pagedListLiveData.value?.isEmpty() ?: true

    fun retry() {
        newsItemsBundle.retry()
    }

    fun search(word: String?) {
        // The field is updated before the bundle is touched, so a not-yet-created bundle starts
        // from this word.
        searchedWord = word
        newsItemsBundle.invalidate(word)
    }
}
