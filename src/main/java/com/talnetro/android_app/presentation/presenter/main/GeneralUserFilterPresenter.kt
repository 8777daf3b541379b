package com.talnetro.android_app.presentation.presenter.main

import android.annotation.SuppressLint
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.model.profile.ProfileAdminItem
import com.talnetro.android_app.presentation.view.main.filter.GeneralUserFilterView
import timber.log.Timber
import java.util.Locale

/**
 * Loads users of the role selected in the view and flattens them into header and user rows for the
 * list.
 */
class GeneralUserFilterPresenter(
    private val authorizeRemoteRepository: AuthorizeRemoteRepository,
    private val schedulers: RxSchedulers
) : MvpPresenterLUE<List<ProfileAdminItem>, Boolean, GeneralUserFilterView>() {

    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()
        // Without a selected role there is nothing to request, so the screen shows an error and no
        // call is made.
        val roleId = view.getSelectedRole()?.id ?: run { setError(true); return }
        authorizeRemoteRepository.getUsersByRole(roleId)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.ioThread())
            .map { users ->
                // Users grouped by the first letter of their name, each group preceded by a header item
                users.sortedBy { it.name.lowercase(Locale.getDefault()) }
                    .groupBy { it.name.lowercase(Locale.getDefault()).firstOrNull()?.toString() ?: "" }
                    .flatMap {
                        // A header item has no user and carries the letter; users with an empty
                        // name fall under an "" header.
                        listOf(ProfileAdminItem(null, it.key)) + it.value.map { user -> ProfileAdminItem(user, null) }
                    }
            }
            .observeOn(schedulers.mainThread())
            .subscribe({
                Timber.d("Users for role $roleId have been loaded.")
                setContent(it)
            }, {
                Timber.e(it, "Error while loading Users for role $roleId")
                setError(true)
            })
    }
}
