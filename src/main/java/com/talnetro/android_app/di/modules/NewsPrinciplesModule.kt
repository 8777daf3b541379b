/*
 * Captures one Boolean flag at construction and forwards it with the supplied services to a new
 * NewsPrinciplePresenter each time the factory method runs.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.NewsService
import com.talnetro.android_app.presentation.presenter.news.NewsPrinciplePresenter

class NewsPrinciplesModule(private val isFiltered: Boolean) {

    /**
     * schedulers is placed before currentUser when calling the presenter, the reverse of this
     * method's parameters.
     */
    fun createNewsPrinciplePresenter(
        newsService: NewsService,
        currentUser: CurrentUser,
        schedulers: RxSchedulers
    ) = NewsPrinciplePresenter(isFiltered, newsService, schedulers, currentUser)
}
