/*
 * Loads the profile screen's data. It fetches the available users and keeps the active ones, with
 * the first one preselected. It then fetches a balance when the role is customer and a logo URL
 * when the role is plantation, and zips the two into one ProfileBundle that is stored as the
 * presenter's content. reloadContent(selectedUser) later refetches only the part that bundle.code
 * selects for a newly chosen user. A separate loadingBundle delivers those switch results to the
 * view through actions that are set on attach and cleared on detach.
 */
package com.talnetro.android_app.presentation.presenter.profile

import android.annotation.SuppressLint

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.UserRoles
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.service.BalanceService
import com.talnetro.android_app.domain.service.ProfileService
import com.talnetro.android_app.presentation.common.ContentLoadingBundle
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.model.profile.ProfileBalanceBundle
import com.talnetro.android_app.presentation.model.profile.ProfileBundle
import com.talnetro.android_app.presentation.model.profile.ProfileUsersBundle
import com.talnetro.android_app.presentation.model.profile.withBalanceBundle
import com.talnetro.android_app.presentation.model.profile.withUrl
import com.talnetro.android_app.presentation.model.profile.withUser
import com.talnetro.android_app.presentation.view.profile.ProfileView

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

import timber.log.Timber

class ProfilePresenter(
    private val profileService: ProfileService,
    private val balanceService: BalanceService,
    private val currentUser: CurrentUser,
    private val schedulers: RxSchedulers
) : MvpPresenterLUE<ProfileBundle, Boolean, ProfileView>() {

    /**
     * Holds each switched-user result so the first action registered in onViewAttached can pass it
     * to the view.
     */
    private val loadingBundle =
        ContentLoadingBundle<ProfileBundle, Boolean>()

    @SuppressLint("CheckResult")
    private fun getBalanceBundle(bundle: ProfileUsersBundle, balanceRole: Boolean): Flowable<ProfileBalanceBundle> =
        if (balanceRole) {
            // If no user is selected, for example when there are no active users, the current
            // user's id is used instead.
            val userId = bundle.selectedUser?.id ?: currentUser.getCurrentUserId()

            balanceService.getBalanceWithSlavesCount(userId)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.computationThread())
                .map { ProfileBalanceBundle(it.first, it.second ?: 0) }
                .onErrorResumeNext(Flowable.just(ProfileBalanceBundle(null, 0)))
        }else {
            // When the role flag is false, the same empty bundle is returned without any request.
            Flowable.just(ProfileBalanceBundle(null, 0))
        }

    @SuppressLint("CheckResult")
    private fun getLogoURL(bundle: ProfileUsersBundle, balanceRole: Boolean): Flowable<String> =
        if (balanceRole) {
            val userId = bundle.selectedUser?.id ?: currentUser.getCurrentUserId()

            profileService.getPlantationGeneralInfo(userId)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.computationThread())
                .map { it.general.logoUrl ?: "" }
                .onErrorResumeNext(Flowable.just(""))
        }else {
            Flowable.just("")
        }


    @SuppressLint("CheckResult")
    fun reloadContent(selectedUser: TUser) {
        // A user switch is ignored while a load is running or before any result exists, because
        // withUser derives the new bundle from the stored content.
        if (contentBundle.isNotLoading() && contentBundle.hasResult()) {
            val bundle = contentBundle.getContent().withUser(selectedUser)

            // For code 2 the balance is refetched and for code 3 the logo. For any other code, the
            // bundle with the new user is not stored.
            if (bundle.code == 2) {
                // Passing true forces the request whatever the current role is.
                getBalanceBundle(bundle.usersBundle, true)
                    .subscribeOn(schedulers.ioThread())
                    .observeOn(schedulers.mainThread())
                    .subscribe({
                        Timber.d("Balance bundle successfully loaded.")
                        val result = bundle.withBalanceBundle(it)
                        // The result is written to both bundles. Later switches then start from
                        // it, and the loadingBundle action shows it.
                        contentBundle.replaceContent(result)
                        loadingBundle.setContent(result)
                    }, {
                        Timber.e(it, "Error while loading balance bundle.")
                    })

            } else if (bundle.code == 3) {
                getLogoURL(bundle.usersBundle, true)
                    .subscribeOn(schedulers.ioThread())
                    .observeOn(schedulers.mainThread())
                    .subscribe({
                        Timber.d("Balance bundle successfully loaded.")
                        val result = bundle.withUrl(it)
                        contentBundle.replaceContent(result)
                        loadingBundle.setContent(result)
                    }, {
                        Timber.e(it, "Error while loading balance bundle.")
                    })
            }


        }
    }

    override fun onViewAttached() {
        super.onViewAttached()

        // Only the content action does anything; the other two actions are empty.
        loadingBundle.setActions({
            view.showProfile(it)
        }, { }, { })
    }

    override fun onViewDetached() {
        super.onViewDetached()

        // Removes the actions so that later results are not pushed to a detached view.
        loadingBundle.clearActions()
    }

    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()

        val profileUserRole = currentUser.getCurrentRole()
        // A customer gets a balance and an empty logo URL, a plantation gets a logo URL and a
        // (null, 0) balance, and any other role gets both defaults.
        val balanceRole = profileUserRole == UserRoles.ROLE_CUSTOMER

        profileService.getAvailableUsers()
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map { users ->
                // only active users are offered; the first one is preselected
                val activeUsers = users.filter { it.isActive }
                // An empty list gives a null selection.
                ProfileUsersBundle(activeUsers, activeUsers.firstOrNull())
            }
            .observeOn(schedulers.ioThread())
            .flatMap { bundle ->
                Flowable.zip(
                    getBalanceBundle(bundle,balanceRole),
                    getLogoURL(bundle,profileUserRole == UserRoles.ROLE_PLANTATION),
                    BiFunction<ProfileBalanceBundle, String, ProfileBundle> { balance, url ->
                        ProfileBundle(
                            bundle,
                            profileUserRole,
                            url,
                            balance
                        )
                    }
                )
            }
            .observeOn(schedulers.mainThread())
            .subscribe({
                Timber.d("Profile bundle successfully loaded.")
                setContent(it)
            }, {
                Timber.e(it, "Error while loading profile bundle.")
                // The error flag is set only when the stream fails. A balance or logo failure
                // never reaches this point, because it has already been replaced by its default.
                setError(true)
            })
    }

}
