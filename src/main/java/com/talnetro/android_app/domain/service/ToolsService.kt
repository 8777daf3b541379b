/*
 * Keeps the device's push token registered on the server and mirrors the last sent token and its
 * send time in CurrentUser. Sending registers the token with the current role, user id and a
 * language id taken from the current locale, and persists token and time only on success. Deleting
 * calls the server first and clears both fields only after it succeeds. refreshTokenIfStale
 * fetches a token from Firebase when the stored one is empty or older than two days, and
 * refreshFcmToken resends the stored token or fetches one when none is stored. Server calls run on
 * the io scheduler, and failures are only logged.
 */
package com.talnetro.android_app.domain.service

import android.annotation.SuppressLint
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.tools.TPushToken
import com.talnetro.android_app.data.network.repository.ToolsRemoteRepository
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import timber.log.Timber
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class ToolsService(private val remoteRepository: ToolsRemoteRepository,
                   private val currentUser: CurrentUser,
                   private val schedulers: RxSchedulers) {



    /**
     * Empty token and zero time make deleteFCMToken skip the server and mark the token as flushed
     * for refreshTokenIfStale.
     */
    private fun clearPushToken() {
        Timber.d("token send")
        currentUser.fcmToken = ""
        currentUser.fcmTokenSendTime = 0
    }

    private fun onTokenTaskSend(task: Task<InstanceIdResult>) {
        // A failed task or null token is dropped silently, and no send happens.
        if (task.isSuccessful && task.result?.token != null) {
            val token = task.result!!.token

            sendFCMToken(token)
        }
    }

    private fun persistToken(token: String) {
        Timber.d("token send")
        currentUser.fcmToken = token
        // Epoch millis that refreshTokenIfStale compares against its two-day window.
        currentUser.fcmTokenSendTime = System.currentTimeMillis()
    }

    private fun onTokenTaskRefresh(task: Task<InstanceIdResult>) {
        if (task.isSuccessful && task.result?.token != null) {
            val token = task.result!!.token

            sendFCMToken(token)
        }
    }

    fun deleteFCMToken() {
        // An empty stored token means nothing is registered or it was already cleared, so the
        // server is not called.
        if (currentUser.fcmToken.isEmpty()) {
            Timber.e("no need remove fcm token from server")
            return
        }

        remoteRepository.deletePushToken(currentUser.fcmToken)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.ioThread())
            .subscribe(
                { clearPushToken() },
                { e -> Timber.e(e, "error while deleting token from server!") })
    }

    fun refreshFcmToken() {
        // A stored token is resent as it is, without asking Firebase again.
        if (currentUser.fcmToken.isNotEmpty()) {
            sendFCMToken(currentUser.fcmToken)
        } else {
            FirebaseInstanceId
                .getInstance()
                .instanceId
                .addOnCompleteListener { task -> onTokenTaskSend(task) }
        }
    }

    fun sendFCMToken(token: String) {
        val langId = TLanguages.getLangIdForCurLocale(currentUser.currentLocale)
        val pushToken = TPushToken(token, langId, "android")

        remoteRepository.registerPushToken(currentUser.currentRole, currentUser.currentUserId,
            pushToken)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.ioThread())
            .subscribe(
                { persistToken(token) },
                { e -> Timber.e(e, "error while sending token!") }
            )
    }

    fun refreshTokenIfStale() {
        val flushed = currentUser.fcmToken.isEmpty()
        val lastSent = currentUser.fcmTokenSendTime
        // Two days is 172,800,000 ms.
        val timeToSend = TimeUnit.DAYS.toMillis(2)

        // This check runs before the staleness test, so no fetch happens while hasToken() is
        // false.
        if (!currentUser.hasToken()) {
            Timber.d("no need send fcm token to server")
            return
        }
        // Example: sent one day ago gives 86,400,000 ms, which is not above the limit, so there is
        // no fetch unless the token is empty. A send time of 0 always exceeds the limit.
        if (System.currentTimeMillis() - lastSent > timeToSend || flushed) {
            FirebaseInstanceId
                .getInstance()
                .instanceId
                .addOnCompleteListener { task -> onTokenTaskRefresh(task) }
        }
    }
}
