/*
 * Holds notification state in static fields. initialize stores the context, the system
 * NotificationManager and a new id counter at zero. Being synchronized keeps concurrent calls from
 * interleaving, and a second call resets the counter.
 */
package com.talnetro.android_app.presentation.view.utils;

import android.app.NotificationManager;
import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationsUtils {

  private static Context appContext;
  private static NotificationManager notificationManager;
  private static AtomicInteger notificationIdCounter;

  public static synchronized void initialize(Context context) {
    appContext = context;
    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationIdCounter = new AtomicInteger(0);
  }
}
