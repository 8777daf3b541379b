/*
 * Loads the contacts bundle when loading begins, choosing by the current role between a plain
 * contacts request and one zipped with the current user's general managers. Both paths fetch on
 * the io scheduler, convert on computation and deliver on main, keeping only the first result. On
 * any error the view gets a built-in fallback bundle through setError, flagged for the same
 * branch.
 */
package com.talnetro.android_app.presentation.presenter.contacts

import android.annotation.SuppressLint

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.UserRoles
import com.talnetro.android_app.data.network.model.general.TContactsBundle
import com.talnetro.android_app.data.network.repository.GeneralRemoteRepository
import com.talnetro.android_app.domain.model.profile.DContact
import com.talnetro.android_app.domain.service.ProfileService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.model.general.ContactsBundle
import com.talnetro.android_app.presentation.model.general.toContactsBundle

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

@SuppressLint("CheckResult")
class ContactsPresenter(
    private val repository: GeneralRemoteRepository,
    private val profileService: ProfileService,
    private val currentUser: CurrentUser,
    private val schedulers: RxSchedulers,
) : MvpPresenterLUE<ContactsBundle, ContactsBundle, MvpViewLUE<ContactsBundle, ContactsBundle>>() {

    /**
     * Calls the base showLoading first, then starts exactly one of the two loads; the role is read
     * on every call, so a role change between calls selects the other branch.
     */
    override fun showLoading() {
        super.showLoading()
        val isPlantation = currentUser.getCurrentRole() == UserRoles.ROLE_PLANTATION
        if (isPlantation) {
            reloadPlantationContent()
        } else {
            reloadGeneralContent()
        }
    }

    private fun reloadGeneralContent() {
        // false marks the bundle as non-plantation; take(1) delivers at most one item and then
        // unsubscribes, so later emissions from getContacts are ignored.
        repository.getContacts()
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map { t -> t.toContactsBundle(false) }
            .observeOn(schedulers.mainThread())
            .take(1)
            .subscribe(
                { setContent(it) },
                { setError(getFallbackContent(false)) }
            )
    }

    private fun reloadPlantationContent() {
        // zip emits only once both sources have emitted, building a TContactsBundle from the first
        // source's contacts list and the second source's managers. An error from either source
        // leads to the fallback. If a source completes without emitting, neither content nor error
        // is set.
        Flowable
            .zip(
                repository.getContacts(),
                profileService.getGeneralManagers(currentUser.getCurrentUserId()),
                BiFunction { contacts, managers ->
                    TContactsBundle(contacts.contacts, managers)
                }
            )
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map { t -> t.toContactsBundle(true) }
            .observeOn(schedulers.mainThread())
            .take(1)
            .subscribe(
                { setContent(it) },
                { setError(getFallbackContent(true)) }
            )
    }

    // Built-in contacts shown when loading fails
    private fun getFallbackContent(forPlantation: Boolean): ContactsBundle = ContactsBundle(
        contacts = listOf(
            DContact(10, "info@company.example"),
            DContact(13, "company-skype"),
            DContact(13, "company_manager"),
            DContact(20, "+10000000001"),
            DContact(20, "+10000000002"),
            DContact(21, "+10000000002"),
            DContact(22, "company_channel"),
            DContact(
                16,
                if (forPlantation) {
                    "+10000000003"
                } else {
                    "+10000000002"
                }
            ),
        ),
        managers = emptyList(),
        isPlantationBundle = forPlantation,
    )
}
