/*
 * Loads the current user's employees bundle in the language id derived from the current locale,
 * fetching on the io scheduler and delivering on main. Success passes the bundle to setContent.
 * Any error passes true to setError, since this presenter's error type is Boolean.
 */
package com.talnetro.android_app.presentation.presenter.contacts.callback

import android.annotation.SuppressLint

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.domain.model.profile.DEmployeesBundle
import com.talnetro.android_app.domain.service.ProfileService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.common.MvpViewLUE

@SuppressLint("CheckResult")
class CallbackCustomersPresenter(
    private val profileService: ProfileService,
    private val schedulers: RxSchedulers,
    private val currentUser: CurrentUser
) : MvpPresenterLUE<DEmployeesBundle, Boolean, MvpViewLUE<DEmployeesBundle, Boolean>>() {

    override fun showLoading() {
        super.showLoading()

        // The locale and user id are read on each call, so a locale change takes effect on the
        // next load.
        profileService.getEmployeesBundle(currentUser.getCurrentUserId(), TLanguages.getLangIdForCurLocale(currentUser.getCurrentLocale()))
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe({
                    setContent(it)
                }, {
                    setError(true)
                })
    }

}
