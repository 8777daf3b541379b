package com.talnetro.android_app.presentation.presenter.main

import android.annotation.SuppressLint
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.addField
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.repository.MessagesRemoteRepository
import com.talnetro.android_app.domain.model.news.DNewsItem
import com.talnetro.android_app.domain.service.NewsService
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.view.main.MainView
import io.reactivex.Flowable
import timber.log.Timber
import java.util.Calendar

class MainPresenter(
    private val newsService: NewsService,
    private val messagesRepository: MessagesRemoteRepository,
    private var schedulers: RxSchedulers,
    private val currentUser: CurrentUser
) : MvpPresenterLUE<List<DNewsItem>, Boolean, MainView>() {

    private val actionBundle = ActionWithResultPerformingBundle<Int, Boolean>()

    override fun onViewAttached() {
        super.onViewAttached()
        // Callbacks touch the view, so the bundle is attached only while a view is present and
        // detached with it.
        actionBundle.attach(
            {
                view.showTab(it)
            },
            {
                view.showNewsLoading(true)
            },
            {
            }
        )
        loadUnreadMessagesCount()
    }

    /**
     * The count of the user's unread messages goes to the view's mail icon on every attach, so it
     * follows what was read or deleted meanwhile. A guest has no messages to ask for.
     */
    @SuppressLint("CheckResult")
    private fun loadUnreadMessagesCount() {
        if (!currentUser.hasToken()) return
        messagesRepository.getUserMessages(
            currentUser.currentRole,
            currentUser.currentUserId,
            TLanguages.getLangIdForCurLocale(currentUser.currentLocale)
        )
            .subscribeOn(schedulers.ioThread())
            .map { messages -> messages.count { !it.read } }
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    actionBundle.notifySuccess(it)
                },
                {
                    Timber.e(it, "Error while getting messages!")
                    actionBundle.notifyError(true)
                }
            )
    }

    override fun onViewDetached() {
        super.onViewDetached()
        actionBundle.detach()
    }

    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()
        // A user with an ex token gets news in that user's locale rather than the app user's
        // locale.
        val langId = TLanguages.getLangIdForCurLocale(if (currentUser.hasExToken()) currentUser.getExUserLocale() else currentUser.getUserLocale())
        val cal = Calendar.getInstance()
        // getTime returns a new Date, so shifting the calendar afterwards leaves this value at the
        // current moment.
        val from = cal.time
        // Gives the point six months back; it is passed as the second date argument and the
        // current moment as the third.
        val to = cal.addField(Calendar.MONTH, -6)
        cal.clear()
        newsService.getNews(langId, to, from)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .flatMap {
                // Newest items first, whatever order the service returns.
                Flowable.just(it.items.sortedByDescending { item ->
                    item.date
                })
            }
            .take(1)
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    setContent(it)
                },
                {
                    Timber.e(it, "Error while getting categories news!")
                    setError(true)
                }
            )
    }
}
