/*
 * Stores five values for one news item, given at construction, and passes them ahead of the
 * caller's service, mapper, schedulers and current user into a new NewsDetailsPresenter. The
 * module keeps no other state, so each call to the factory method builds a separate presenter from
 * the same stored values.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.NewsService
import com.talnetro.android_app.presentation.mapper.NewsDetailsMapper
import com.talnetro.android_app.presentation.presenter.news.NewsDetailsPresenter

class NewsDetailsModule(
    private val newsId: Int,
    private val newsTitle: String,
    private val newsDate: String,
    private val newsSearchedWord: String,
    private val categoryId: Int?
) {

    fun createNewsDetailsPresenter(
        newsService: NewsService,
        mapper: NewsDetailsMapper,
        schedulers: RxSchedulers,
        currentUser: CurrentUser
    ) =
        NewsDetailsPresenter(
            newsId,
            newsTitle,
            newsDate,
            newsSearchedWord,
            categoryId,
            newsService,
            mapper,
            schedulers,
            currentUser
        )
}
