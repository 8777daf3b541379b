/*
 * Posts a chat notification that reopens BottomTabsActivity with the given payload string when
 * tapped. showMessageNotification builds the notification, creates the chats channel on Android O
 * and later, and posts it under a tag made from ruleId. buildPendingIntent supplies the tap
 * action.
 */
package com.talnetro.android_app.jobs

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

class MessageJob {
    companion object {
        /**
         * Extras are not part of PendingIntent identity, so the payload's hash is the request code:
         * each chat notification gets the PendingIntent of its own payload.
         */
        private fun buildPendingIntent(payload: String, context: Context): PendingIntent {
            val intent = Intent(context, BottomTabsActivity::class.java)
            // CLEAR_TOP removes activities stacked above an existing BottomTabsActivity, so
            // tapping returns to it rather than piling more screens on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("payload", payload)
            return PendingIntent.getActivity(
                context, payload.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE)
        }

        fun showMessageNotification(context: Context, ruleId: Int, payload: String, title: String, body: String) {
            val channelId = context.getString(R.string.chats_notification_channel_id)
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val builder  = NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.notif_icon)
                .setColor(ContextCompat.getColor(context,R.color.mainAccent))
                .setSound(soundUri)
                .setAutoCancel(true)
                .setContentIntent(buildPendingIntent(payload, context))

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // From Android O the channel, not the builder, controls sound, lights and vibration,
            // so the builder's setSound only matters on older releases. Creating a channel whose
            // id already exists leaves its stored sound and importance unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId, context.getString(R.string.chats_notification_channel_name),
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

            // The tag and id 0 together identify the notification, so a second message for the
            // same rule replaces the first. For example, ruleId 7 always posts under tag
            // "message_7".
            notificationManager.notify("message_" + ruleId, 0, builder.build())
        }
    }
}
