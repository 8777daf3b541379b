/*
 * Schedules and runs a per-rule android-job that turns a market rule message into a notification.
 * createJobRequest stores the rule id, title, body and payload string as extras, and onRunJob
 * reads them back for showRuleNotification. That method posts on the market rules channel with a
 * tap intent from createPendingIntent and a delete intent from createDeleteIntent. Dismissing the
 * notification therefore reaches MarketNotificationClearService.
 */
package com.talnetro.android_app.jobs.market

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.talnetro.android_app.R
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsActivity
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat

class MarketJob : Job() {

    companion object {

        fun createJobRequest(ruleId: Int, item: String, title: String, body: String): JobRequest {
            val extras = PersistableBundleCompat().apply {
                putInt("ex_rule_id", ruleId)
                putString("ex_msg_title", title)
                putString("ex_msg_body", body)
                putString("ex_payload_item", item)
            }
            // The tag includes the rule id, so setUpdateCurrent(true) replaces only a pending job
            // for the same rule. Rules 3 and 5 can wait side by side, but a second request for
            // rule 3 overrides the first.
            return JobRequest.Builder("MarketJob_$ruleId")
                .setExecutionWindow(1000L, 10000L)
                .setUpdateCurrent(true)
                .setExtras(extras)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .build()
        }

    }

    private fun createPendingIntent(payloadItem: String): PendingIntent {
        val intent = Intent(context, BottomTabsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("payload", payloadItem)
        // Hashing the payload into the request code keeps one PendingIntent per distinct payload.
        return PendingIntent.getActivity(
            context,
            payloadItem.hashCode(),
            intent,
            PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Dismissing a market notification starts MarketNotificationClearService.
     */
    private fun createDeleteIntent(): PendingIntent {
        val intent = Intent(context, MarketNotificationClearService::class.java)
        // Request code 0 and an unchanging intent give every market notification the same delete
        // PendingIntent.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    private fun showRuleNotification(ruleId: Int, payloadItem: String, msgTitle: String, msgBody: String) {
        val channelId = context.getString(R.string.market_rules_notification_channel_id)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(msgTitle)
            .setContentText(msgBody)
            .setSmallIcon(R.drawable.notif_icon)
            .setColor(ContextCompat.getColor(context,R.color.mainAccent))
            .setSound(soundUri)
            .setAutoCancel(true)
            .setContentIntent(createPendingIntent(payloadItem))
            .setDeleteIntent(createDeleteIntent())

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channel settings take effect only when this id is first created; later calls leave the
        // stored sound and importance as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, context.getString(R.string.market_rules_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH)
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.setSound(soundUri, audioAttributes)

            notificationManager.createNotificationChannel(channel)
        }

        // Tag "rule_" plus the rule id, with id 0, keeps at most one notification per rule. A
        // newer message for rule 3 replaces the older one under "rule_3".
        notificationManager.notify("rule_" + ruleId, 0, builder.build())
    }

    @SuppressLint("CheckResult")
    override fun onRunJob(params: Params): Result {
        params.let {
            with(it.extras) {
                // The defaults apply only when an extra is absent; a missing rule id falls back to
                // 0.
                val msgTitle = getString("ex_msg_title", "title ?")
                val msgBody = getString("ex_msg_body", "body ?")
                val payloadItem = getString("ex_payload_item", "payload ?")
                val ruleId = getInt("ex_rule_id", 0)

                showRuleNotification(ruleId, payloadItem!!, msgTitle!!, msgBody!!)
            }
        }
        return Result.SUCCESS
    }

}
