/*
 * Runs two account-level operations against the remote repository: deactivating the account and
 * refreshing the current user's permissions. Deactivation reports its outcome through a LiveData
 * that delivers each result once. The permission refresh comes in an Rx callback version and a
 * suspend version. Both versions only write to CurrentUser and log, and both skip the network call
 * when the stored permissions timestamp is less than an hour old.
 */
package com.talnetro.android_app.domain.service

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.repository.GeneralRemoteRepository
import com.talnetro.android_app.presentation.view.utils.SingleLiveEvent

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asFlow

import timber.log.Timber

class GeneralService(
    private val generalRemoteRepository: GeneralRemoteRepository,
    private val schedulers: RxSchedulers,
    private val currentUser: CurrentUser,
) {

    /**
     * This stays private and mutable, and callers observe it only through the read-only result
     * property below.
     */
    private val resultEvent = SingleLiveEvent<Result<Unit>>()
    val result: LiveData<Result<Unit>> = resultEvent

    private val disposables = CompositeDisposable()

    fun closeAccount() {
        // Clearing first cancels any deactivation still in flight, so only the latest request
        // posts a result.
        disposables.clear()
        disposables.add(generalRemoteRepository.deactivate()
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.ioThread())
            .subscribe(
                {
                    Timber.d("account was deactivated")
                    resultEvent.postValue(Result.success(Unit))
                },
                {
                    Timber.e(it, "Error while deactivation")
                    resultEvent.postValue(Result.failure(it))
                }
            ))
    }

    @SuppressLint("CheckResult")
    fun updatePermissions() {
        // One hour is 3,600,000 ms. For example, a stored timestamp of 0 gives a difference far
        // above this, so a load starts.
        val delayMillis = TimeUnit.HOURS.toMillis(1)
        val oldTimestamp = currentUser.permissionsTimestamp
        val currentTimestamp = System.currentTimeMillis()
        if (currentTimestamp - oldTimestamp > delayMillis) {
            // The Disposable that subscribe returns is not kept, which is why CheckResult is
            // suppressed on this method.
            generalRemoteRepository.permissions
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.ioThread())
                .subscribe(
                    {
                        Timber.d("permissions loaded.")
                        currentUser.setPermissions(it)
                    },
                    {
                        Timber.e(it, "Error while loading permissions")
                    }
                )
        } else {
            Timber.d("doesn't need to update permissions")
        }
    }

    suspend fun updatePermissionsSuspend() {
        // This uses the same one-hour gate as updatePermissions, but the value is awaited in the
        // caller's coroutine instead of being passed to callbacks.
        val delayMillis = TimeUnit.HOURS.toMillis(1)
        val oldTimestamp = currentUser.permissionsTimestamp
        val currentTimestamp = System.currentTimeMillis()
        if (currentTimestamp - oldTimestamp > delayMillis) {
            try {
                // A load failure keeps the stored permissions, which are passed to setPermissions
                // again; the catch covers what remains, such as first() throwing on a stream with no items.
                val permissions = generalRemoteRepository.permissions
                    .onErrorReturn { currentUser.permissions }
                    .asFlow()
                    .first()
                Timber.d("permissions loaded.")
                currentUser.setPermissions(permissions)
            } catch (t: Throwable) {
                Timber.e(t, "Error while loading permissions")
            }
        } else {
            Timber.d("doesn't need to update permissions")
        }
    }
}
