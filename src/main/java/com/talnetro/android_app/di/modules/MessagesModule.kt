/*
 * Supplies MessagesPresenter with the messages remote repository, the current user and the
 * schedulers, in the same order the provider receives them.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.repository.MessagesRemoteRepository
import com.talnetro.android_app.presentation.presenter.messages.MessagesPresenter
import dagger.Module
import dagger.Provides

@Module
class MessagesModule {
    /**
     * This provider is unscoped, so Dagger creates a separate presenter for each injection.
     */
    @Provides
    fun provideMessagesPresenter(
        remoteRepository: MessagesRemoteRepository,
        currentUser: CurrentUser,
        schedulers: RxSchedulers
    ): MessagesPresenter {
        return MessagesPresenter(
            remoteRepository,
            currentUser,
            schedulers
        )
    }
}
