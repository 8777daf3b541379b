/*
 * Keeps an optional news id and hands it, with the caller's services, to a new NewsPresenter; a
 * null id is passed through unchanged.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.NewsService
import com.talnetro.android_app.presentation.presenter.news.NewsPresenter

class NewsModule(private val newsId: Int?) {

    /**
     * schedulers goes before currentUser in the presenter call, the reverse of this method's
     * parameter order.
     */
    fun createNewsPresenter(
        newsService: NewsService,
        currentUser: CurrentUser,
        schedulers: RxSchedulers
    ) = NewsPresenter(newsId, newsService, schedulers, currentUser)
}
