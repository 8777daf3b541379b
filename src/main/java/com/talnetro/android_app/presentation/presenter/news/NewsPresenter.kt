/*
 * Drives the news list screen from two sources. showLoading fetches the category list through Rx
 * and hands it to the base presenter as content, or true as the error. The paged news items come
 * from a lazily built NewsItemsBundle, whose page, loading and error LiveData are forwarded to
 * NewsView once the view attaches. invalidate, refresh and retry only pass through to that bundle.
 */
package com.talnetro.android_app.presentation.presenter.news

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.news.TNewsCategory
import com.talnetro.android_app.domain.service.NewsService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.model.news.NewsItemsBundle
import com.talnetro.android_app.presentation.view.news.NewsView
import timber.log.Timber

class NewsPresenter(
    private val categoryId: Int?,
    private val newsService: NewsService,
    private var schedulers: RxSchedulers,
    private val currentUser: CurrentUser
) :
        MvpPresenterLUE<List<TNewsCategory>, Boolean, NewsView>() {


    /**
     * Computed once, on first access, so a locale change after that is not seen by this presenter
     * instance.
     */
    private val langId: Int by lazy {
        TLanguages.getLangIdForCurLocale(
            if (currentUser.hasExToken()) currentUser.getExUserLocale() else currentUser.getUserLocale()
        )
    }

    /**
     * Built on first use with the constructor categoryId, which also forces langId. Later category
     * changes reach the same bundle through invalidate or refresh.
     */
    private val newsItemsBundle: NewsItemsBundle by lazy {
        newsService.getNewsItemBundle(langId, categoryId)
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // A view that is not a LifecycleOwner gets no observers at all, so it never receives
        // pages, loading or error updates. The observers are bound to the view's lifecycle, so
        // LiveData drops them when it is destroyed.
        val lifecycleOwner = view as? LifecycleOwner ?: return

        newsItemsBundle.pagedListLiveData.observe(lifecycleOwner, Observer { pagedList ->
            view.showNews(pagedList)
        })
        newsItemsBundle.loadingStatusLiveData.observe(lifecycleOwner, Observer { isLoading ->
            view.showLoading(isLoading)
        })
        newsItemsBundle.errorLiveData.observe(lifecycleOwner, Observer { isError ->
            view.showError(isError)
        })
    }

    @SuppressLint("CheckResult")
    override fun showLoading() {
        super.showLoading()

        newsService.getNewsCategories()
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({
                setContent(it)
            }, {
                Timber.e(it, "Error while getting categories news!")
                setError(true)
            })

    }

    /**
     * A category id of -1 is mapped to null before it reaches the bundle. For example,
     * invalidate(-1) calls bundle.invalidate(null), and invalidate(3) passes 3 unchanged.
     */
    fun invalidate(categoryId: Int?) {
        val id = if (categoryId == -1) null else categoryId
        newsItemsBundle.invalidate(id)
    }

    /**
     * Returns true both before any page list has been published (value is null) and when the
     * published list is empty.
     */
    fun isListEmpty() = newsItemsBundle.pagedListLiveData.value?.isEmpty() ?: true
    fun refresh(categoryId: Int?) {
        // Uses the same -1 to null mapping as invalidate.
        val id = if (categoryId == -1) null else categoryId
        newsItemsBundle.refresh(id)
    }

    fun retry() {
        newsItemsBundle.retry()
    }

}
