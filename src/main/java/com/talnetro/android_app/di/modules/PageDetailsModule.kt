/*
 * Stores a page id and forwards it, with the pages repository, schedulers and current user, to a
 * new PageDetailsPresenter.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.repository.PagesRemoteRepository
import com.talnetro.android_app.presentation.presenter.pages.PageDetailsPresenter

class PageDetailsModule(private val pageId: Int) {

    /**
     * pageId is an Int with no range check before it reaches the presenter.
     */
    fun createPageDetailsPresenter(
        pagesRemoteRepository: PagesRemoteRepository,
        schedulers: RxSchedulers,
        currentUser: CurrentUser
    ) = PageDetailsPresenter(pageId, pagesRemoteRepository, schedulers,currentUser)
}
