/*
 * Handles incoming push messages by reading the "payload" data entry and trying to read it as
 * news, then as a market match, then as a user message, stopping at the first that matches. News
 * and market matches are handed to the job scheduler, while a user message shows its notification
 * at once. All dependencies are injected in onCreate, so the lateinit fields are set only from
 * then on. A refreshed token is sent to the server only when the current user already has a token.
 */
package com.talnetro.android_app.presentation.service

import android.content.Context
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.data.network.model.market.TPayloadMarketMatch
import com.talnetro.android_app.data.network.model.messages.TUserMessagePayload
import com.talnetro.android_app.data.network.model.news.TPayloadNews
import com.talnetro.android_app.domain.service.ToolsService
import com.talnetro.android_app.jobs.JobsScheduler
import com.talnetro.android_app.jobs.MessageJob
import com.talnetro.android_app.jobs.NewsJob
import com.talnetro.android_app.jobs.market.MarketJob
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import timber.log.Timber
import javax.inject.Inject

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * These are filled by the injection in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var jobsScheduler: JobsScheduler
    @Inject lateinit var gson: Gson
    @Inject lateinit var toolsService: ToolsService
    @Inject lateinit var currentUser: CurrentUser
    @Inject lateinit var context: Context

    companion object {
        /**
         * Returns null when either argument is null, on malformed JSON, on a null result, or when
         * ruleId is 0; exceptions other than JsonSyntaxException are not caught here.
         */
        fun parseMarketMatch(payload: String?, gson: Gson?): TPayloadMarketMatch? {
            if (gson == null) {
                return null
            }
            if (payload == null) {
                return null
            }
            return try {
                val result = gson.fromJson(payload, TPayloadMarketMatch::class.java)
                if (result == null || result.ruleId == 0) null else result

            } catch (e: JsonSyntaxException) {
                Timber.e(e, "Error while transforming gson to TPayloadMarketMatch")
                null
            }

        }

        /**
         * Same rules as parseMarketMatch, with a messageId of 0 meaning the payload is not a user
         * message.
         */
        fun parseUserMessage(payload: String?, gson: Gson?): TUserMessagePayload? {
            if (gson == null) {
                return null
            }
            if (payload == null) {
                return null
            }
            return try {
                val result = gson.fromJson(payload, TUserMessagePayload::class.java)
                if (result == null || result.messageId == 0) null else result

            } catch (e: JsonSyntaxException) {
                Timber.e(e, "Error while transforming gson to TUserMessagePayload")
                null
            }

        }
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("onMessageReceived")

        // If the message has no "payload" entry this is null, every parser returns null, and the
        // message is ignored.
        val payload = remoteMessage.data["payload"]

        // The order of checks decides the type: a payload with a non-zero newsId is treated as
        // news even if it also carries ruleId or messageId.
        val newsPayload = parsePayloadNews(payload as String?, gson)

        if (newsPayload != null) {
            jobsScheduler.schedule(NewsJob.createJobRequest(newsPayload))
            return
        }

        val marketMatch = parseMarketMatch(payload, gson)

        if (marketMatch != null) {
            val ruleId = marketMatch.ruleId
            // Messages without a notification block get empty title and text instead of null.
            val title = remoteMessage.notification?.title ?: ""
            val text = remoteMessage.notification?.body ?: ""
            // The cast cannot fail here, because parseMarketMatch returns non-null only for a
            // non-null payload.
            jobsScheduler.schedule(MarketJob.createJobRequest(ruleId, payload as String, title, text))
            return
        }

        val userMessagePayload = parseUserMessage(payload, gson)

        if (userMessagePayload != null) {
            val title = remoteMessage.notification?.title ?: ""
            val text = remoteMessage.notification?.body ?: ""
            // Unlike news and market matches, this is not scheduled as a job; the notification is
            // shown inside this call.
            MessageJob.showMessageNotification(context, userMessagePayload.messageId, payload as String, title, text)
            return
        }
    }

    /**
     * Like the companion parsers, this one checks for a null result, because the empty-string
     * fallback parses to null.
     */
    private fun parsePayloadNews(payload: String?, gson: Gson): TPayloadNews? {
        return try {
            // Gson returns null for an empty payload
            val result = gson.fromJson(payload ?: "", TPayloadNews::class.java)
            // A newsId of 0 is treated as not news, so the market and user-message parsers are
            // tried next.
            if (result == null || result.newsId == 0) null else result

        } catch (e: JsonSyntaxException) {
            Timber.e(e, "Error while transforming gson to TPayloadNews")
            null
        }
    }

    override fun onNewToken(token: String) {
        // With no user token nothing is sent; otherwise the old FCM token is deleted before the
        // new one is sent, in that order.
        if (!currentUser.hasToken())
            Timber.d("no need send fcm token to server")
        else {
            toolsService.deleteFCMToken()
            toolsService.sendFCMToken(token)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Injection happens after super.onCreate and before any message or token callback can read
        // the injected fields.
        TalneTroApplication.getAppComponent().injectFirebaseMessagingService(this)
    }
}
