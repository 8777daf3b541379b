/*
 * Writes an injected CurrentUser and NewsService directly into the matching fields of a NewsJob
 * instance, with one static setter per field.
 */
package com.talnetro.android_app.jobs;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.domain.service.NewsService;

public final class NewsJob_MembersInjector {
  public static void injectCurrentUser(NewsJob instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectNewsService(NewsJob instance, NewsService newsService) {
    instance.newsService = newsService;
  }
}
