/*
 * Handles the delete intent of market notifications. On each intent it injects its dependencies,
 * resets MarketJobHelper and cancels the untagged notification with id 1032.
 */
package com.talnetro.android_app.jobs.market

import android.app.IntentService
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.talnetro.android_app.TalneTroApplication
import javax.inject.Inject

class MarketNotificationClearService : IntentService("MarketNotificationClearService") {

    @Inject lateinit var jobHelper: MarketJobHelper
    @Inject lateinit var context: Context

    override fun onHandleIntent(intent: Intent?) {
        // IntentService runs this on a worker thread, one intent at a time.
        TalneTroApplication.getAppComponent().injectMarketNotificationClearService(this)
        jobHelper.reset()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(1032)
    }
}
