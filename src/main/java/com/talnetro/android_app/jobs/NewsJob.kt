/*
 * Runs a scheduled android-job that fetches one news item and shows it as a notification, but only
 * when the item's language matches the user's. createJobRequest packs the news and language ids
 * into the job extras. onRunJob injects dependencies, compares languages and asks NewsService for
 * the item, passing the result to showNewsNotification. That method marks the item unwatched and
 * builds the notification with a tap intent and, when the item has an image, a picture.
 */
package com.talnetro.android_app.jobs

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.news.TPayloadNews
import com.talnetro.android_app.domain.model.news.DNewsItem
import com.talnetro.android_app.domain.service.NewsService
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsActivity
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat
import javax.inject.Inject
import timber.log.Timber

class NewsJob : Job() {

    @Inject lateinit var currentUser: CurrentUser
    @Inject lateinit var newsService: NewsService

    companion object {

        /**
         * The fixed tag "NewsJob" with setUpdateCurrent(true) makes a new request replace a
         * still-pending one, so only the latest news payload waits to run. It runs one to ten
         * seconds after scheduling, only on a non-roaming network.
         */
        fun createJobRequest(item: TPayloadNews): JobRequest {
            val extras = PersistableBundleCompat().apply {
                putInt("ex_news_id", item.newsId)
                putInt("ex_lang_id", item.langId)
            }
            return JobRequest.Builder("NewsJob")
                .setExecutionWindow(1000L, 10000L)
                .setUpdateCurrent(true)
                .setExtras(extras)
                .setRequiredNetworkType(JobRequest.NetworkType.NOT_ROAMING)
                .build()
        }

    }

    /**
     * Blocks the calling thread until Glide has fetched and decoded the image at 100 by 100
     * pixels. A failed load surfaces as an exception from get(), not as null.
     */
    private fun loadBitmap(imageUrl: String?): Bitmap? {
        return if (imageUrl == null) null
        else Glide.with(context).asBitmap().load(imageUrl).submit(100, 100).get()
    }

    private fun createPendingIntent(newsItem: DNewsItem): PendingIntent {
        val intent = Intent(context, BottomTabsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("ex_news_item", newsItem)
        // The news id is the request code, so each item keeps a separate PendingIntent carrying
        // its own item extra.
        return PendingIntent.getActivity(
            context,
            newsItem.id,
            intent,
            PendingIntent.FLAG_IMMUTABLE)
    }

    private fun showNewsNotification(newsItem: DNewsItem?) {
        if (newsItem == null) return

        // A fresh copy of the set is built and assigned back, so the CurrentUser setter receives a
        // new set with the id added as a string. For example, item 42 adds "42".
        currentUser.unwatchedNews = currentUser.unwatchedNews.toMutableSet().apply { add(newsItem.id.toString()) }

        val channelId = context.getString(R.string.chats_notification_channel_id)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.notif_icon)
            .setColor(ContextCompat.getColor(context,R.color.mainAccent))
            .setContentTitle(newsItem.category.title)
            .setContentText(newsItem.title)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(createPendingIntent(newsItem))

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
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

        val loadedBitmap = loadBitmap(newsItem.image)
        if (loadedBitmap != null) {
            builder
                .setLargeIcon(loadedBitmap)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(loadedBitmap))
        }

        // No tag is given, so the news id alone identifies the notification and a repeat for the
        // same item replaces the earlier one.
        notificationManager.notify(newsItem.id, builder.build())
    }

    @SuppressLint("CheckResult")
    override fun onRunJob(params: Params): Result {
        // Injection must come first, because currentUser and newsService are lateinit and throw if
        // read before it.
        TalneTroApplication.getAppComponent().injectNewsJob(this)

        val newsId = params?.extras?.getInt("ex_news_id", -1)
        val langId = params?.extras?.getInt("ex_lang_id", -1)
        val currentLangId = TLanguages.getLangIdForCurLocale(
            if (currentUser.hasExToken()) currentUser.exUserLocale else currentUser.userLocale
        )
        val currentLogLangId = TLanguages.getLangIdForCurLocale(currentUser.userLogLocale)

        // The item is requested only when its language equals the current locale's id or the log
        // locale's id. The current locale is the ex-account locale when an ex token exists. For
        // example, with langId 2, current id 3 and log id 2, the item still loads.
        if (langId != null && (currentLangId == langId || currentLogLangId == langId) ) {
            newsService.getNewsItem(newsId ?: -1, langId)
                .subscribe({
                    Timber.d("newsItem loaded $it")
                    showNewsNotification(it)
                }, {
                    Timber.e(it, "error while getting news item!")
                })

        }
        // SUCCESS is returned in every case, including a language mismatch; load errors only go to
        // the log.
        return Result.SUCCESS
    }

}
