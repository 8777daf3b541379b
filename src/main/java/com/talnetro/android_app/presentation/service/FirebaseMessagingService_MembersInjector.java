/*
 * Each static method stores one dependency in the matching field of a FirebaseMessagingService, so
 * those fields cannot be private and this class must share the service's package. Nothing here
 * checks for null or enforces an order; the caller supplies both the instance and the values.
 */
package com.talnetro.android_app.presentation.service;

import android.content.Context;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.domain.service.ToolsService;
import com.talnetro.android_app.jobs.JobsScheduler;
import com.google.gson.Gson;

public final class FirebaseMessagingService_MembersInjector {
  public static void injectContext(FirebaseMessagingService instance, Context context) {
    instance.context = context;
  }

  public static void injectToolsService(FirebaseMessagingService instance,
      ToolsService toolsService) {
    instance.toolsService = toolsService;
  }

  public static void injectGson(FirebaseMessagingService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCurrentUser(FirebaseMessagingService instance,
      CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectJobsScheduler(FirebaseMessagingService instance,
      JobsScheduler jobsScheduler) {
    instance.jobsScheduler = jobsScheduler;
  }
}
