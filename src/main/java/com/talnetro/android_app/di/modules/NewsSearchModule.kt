/*
 * Passes a search query that may be null, plus the news service and current user, into a new
 * NewsSearchPresenter.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.domain.service.NewsService
import com.talnetro.android_app.presentation.presenter.news.NewsSearchPresenter

class NewsSearchModule(private val searchQuery: String?) {

    /**
     * No RxSchedulers value is taken or passed on here.
     */
    fun createNewsSearchPresenter(
        newsService: NewsService,
        currentUser: CurrentUser
    ) = NewsSearchPresenter(searchQuery, newsService, currentUser)
}
