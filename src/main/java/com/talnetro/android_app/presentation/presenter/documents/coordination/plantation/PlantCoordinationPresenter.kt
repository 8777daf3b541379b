/*
 * Loads the plant documents of one user and keeps the list of users to pick from alongside them.
 * On the first load it asks the profile service for all users, keeps only the active ones and
 * selects the first. On later loads it reuses the users bundle of the content already shown. The
 * documents are fetched on the IO scheduler and the result reaches the view on the main thread
 * through setContent, or setError(true) on failure.
 */
package com.talnetro.android_app.presentation.presenter.documents.coordination.plantation

import android.annotation.SuppressLint

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.documents.DPlantDocumentsBundle
import com.talnetro.android_app.domain.service.DocumentsService
import com.talnetro.android_app.domain.service.ProfileService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.model.profile.ProfileUsersBundle

import io.reactivex.Flowable

import timber.log.Timber

class PlantCoordinationPresenter(private val profileService: ProfileService,
                             private val documentsService: DocumentsService,
                             private val schedulers: RxSchedulers) : MvpPresenterLUE<DPlantDocumentsBundle, Boolean, MvpViewLUE<DPlantDocumentsBundle, Boolean>>() {
    @SuppressLint("CheckResult")
    override fun reloadContent() {
        // Read before the base reload runs, so the choice between the first load and reusing the
        // current users bundle depends on the content present when the call was made.
        val current = contentBundle.peekContent()
        super.reloadContent()

        (when (current) {
            // no loaded content yet: take the active users, the first one is selected
            null -> profileService.getAvailableUsers().map { allUsers ->
                val activeUsers = allUsers.filterTo(ArrayList()) { it.isActive }
                ProfileUsersBundle(activeUsers, activeUsers.firstOrNull())
            }
            else -> Flowable.just(current.usersBundle)
        })
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.ioThread())
                .flatMap { bundle ->
                    if (bundle.selectedUser == null)
                        // No network call is made when nobody is selected, for example when no
                        // user is active and firstOrNull gave null; the five document lists stay
                        // empty but the users bundle is kept.
                        Flowable.just(DPlantDocumentsBundle(
                                emptyList(),
                                emptyList(),
                                emptyList(),
                                emptyList(),
                                emptyList(),
                                bundle
                        ))
                    else
                        documentsService.fetchPlantDocuments(bundle.selectedUser.id)
                                .map { plantDocuments ->
                                    plantDocuments.withUsersBundle(bundle)
                                }
                }
                .observeOn(schedulers.mainThread())
                .subscribe({ bundle ->
                    Timber.d("bundle loaded!")
                    setContent(bundle)
                }, { t ->
                    Timber.e(t, "Error while loading bundle!")
                    setError(true)
                })
    }

    /**
     * Requires loaded content, since contentBundle.content is read without a null check.
     */
    fun onProfileSelected(profile: TUser) {
        val bundle = contentBundle.content
        // Keeps the same users list and only changes the selection, so the reload that follows
        // takes the non-null branch and fetches documents for the new profile.
        contentBundle.replaceContent(bundle.withUsersBundle(ProfileUsersBundle(bundle.usersBundle.users, profile)))
        reloadContent()
    }
}
