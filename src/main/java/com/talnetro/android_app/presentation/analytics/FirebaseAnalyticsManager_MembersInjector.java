/*
 * Writes an injected Context directly into the context field of a FirebaseAnalyticsManager
 * instance.
 */
package com.talnetro.android_app.presentation.analytics;

import android.content.Context;

public final class FirebaseAnalyticsManager_MembersInjector {
  public static void injectContext(FirebaseAnalyticsManager instance, Context context) {
    instance.context = context;
  }
}
