/*
 * Writes an injected MarketJobHelper and Context directly into the matching fields of a
 * MarketNotificationClearService instance, with one static setter for each.
 */
package com.talnetro.android_app.jobs.market;

import android.content.Context;

public final class MarketNotificationClearService_MembersInjector {
  public static void injectJobHelper(
      MarketNotificationClearService instance, MarketJobHelper jobHelper) {
    instance.jobHelper = jobHelper;
  }

  public static void injectContext(MarketNotificationClearService instance, Context context) {
    instance.context = context;
  }
}
