/*
 * Supplies ContactsPresenter with the general remote repository, profile service, CurrentUser and
 * schedulers, in the same order the provider receives them.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.repository.GeneralRemoteRepository
import com.talnetro.android_app.domain.service.ProfileService
import com.talnetro.android_app.presentation.presenter.contacts.ContactsPresenter
import dagger.Module
import dagger.Provides

@Module
class ContactsModule {
    /**
     * Dagger invokes this unscoped provider on every injection, so each request gets a fresh
     * presenter. All four inputs must already be bindable in the component.
     */
    @Provides
    fun provideContactsPresenter(
        repository: GeneralRemoteRepository,
        profileService: ProfileService,
        currentUser: CurrentUser,
        rxSchedulers: RxSchedulers
    ): ContactsPresenter {
        return ContactsPresenter(
            repository,
            profileService,
            currentUser,
            rxSchedulers
        )
    }
}
