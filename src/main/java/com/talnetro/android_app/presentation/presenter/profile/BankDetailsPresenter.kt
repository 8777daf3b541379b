/*
 * Loads bank details for a chosen profile user and hands them to the view through the content and
 * error state inherited from MvpPresenterLUE. reloadContent takes the user bundle from the stored
 * content when there is one, otherwise it fetches the available users and selects the first active
 * one. It then zips that user's bank details with general managers, which are requested only for
 * the plantation role. selectUser writes the new selection into the stored bundle before
 * reloading, so the reload takes the saved-bundle path and keeps the same user list.
 */
package com.talnetro.android_app.presentation.presenter.profile

import android.annotation.SuppressLint
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.UserRoles
import com.talnetro.android_app.data.network.model.general.TGeneralManager
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.profile.TBankDetails
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.documents.toDBankDetails
import com.talnetro.android_app.domain.model.profile.DBankDetailsBundle
import com.talnetro.android_app.domain.service.ProfileService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.model.profile.ProfileUsersBundle
import com.talnetro.android_app.presentation.model.profile.findManagerByContactType
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import timber.log.Timber

class BankDetailsPresenter(
    private val profileService: ProfileService,
    private val currentUser: CurrentUser,
    private val schedulers: RxSchedulers
) : MvpPresenterLUE<DBankDetailsBundle, Throwable, MvpViewLUE<DBankDetailsBundle, Throwable>>() {
    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()
        // When nothing is stored yet, peekContent yields null and the user list comes from
        // profileService instead.
        val savedBundle = contentBundle.peekContent()
        val bundleFlowable: Flowable<ProfileUsersBundle> =
            if (savedBundle != null) Flowable.just(savedBundle.usersBundle) else
                profileService.availableUsers
                    .map { users ->
                        val activeUsers = users.filter { it.isActive }
                        // If no user is active, the selection is null, and the flatMap below falls
                        // back to currentUserId.
                        ProfileUsersBundle(activeUsers, activeUsers.firstOrNull())
                    }
        // The language id is derived once from the current locale, before subscribing, and is
        // reused for every emission.
        val langId = TLanguages.getLangIdForCurLocale(currentUser.currentLocale)
        bundleFlowable
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.ioThread())
            .flatMap { bundle ->
                val profileId = bundle.selectedUser?.id ?: currentUser.currentUserId
                // general managers are only requested for role 3
                val managersFlow: Flowable<List<TGeneralManager>> = if (currentUser.currentRole == UserRoles.ROLE_PLANTATION)
                    // Other roles get a single empty list, so the zip emits at most one combined
                    // bundle and the managers list is empty.
                    profileService.getGeneralManagers(profileId)
                else Flowable.just(listOf())
                // Zip waits for one item from each source; an error from either source reaches
                // setError.
                Flowable.zip(
                    profileService.getBankDetails(profileId, langId),
                    managersFlow,
                    BiFunction { apiBankDetails: List<TBankDetails>, apiManagers: List<TGeneralManager> ->
                        DBankDetailsBundle(
                            apiBankDetails.map { it.toDBankDetails() },
                            apiManagers.mapNotNull { it.findManagerByContactType(13) },
                            bundle,
                            currentUser.hasExToken()
                        )
                    })
            }
            .observeOn(schedulers.mainThread())
            .subscribe({ bankDetails ->
                Timber.d("Bank details successfully loaded.")
                // This runs on the main thread because of the observeOn just before subscribe.
                setContent(bankDetails)
            }, { e ->
                Timber.e(e, "Error occurs while loading bank details.")
                setError(e)
            })
    }

    fun selectUser(profile: TUser) {
        // The existing bank details and managers stay in place until the reload below replaces
        // them; only the selected user changes.
        val bundle = contentBundle.content
        contentBundle.replaceContent(
            DBankDetailsBundle(
                bundle.bankDetails,
                bundle.managers,
                ProfileUsersBundle(bundle.usersBundle.users, profile),
                currentUser.hasExToken()))
        // Because content was replaced, peekContent is non-null, so only the selected user's data
        // is fetched again.
        reloadContent()
    }
}
