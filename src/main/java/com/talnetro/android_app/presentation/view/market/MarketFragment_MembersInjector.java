/*
 * Gives a MarketFragment its CurrentUser and MarketCacheManager through two independent static
 * setters. The cache manager is written directly into a field named cacheManager.
 */
package com.talnetro.android_app.presentation.view.market;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.domain.caches.MarketCacheManager;

public final class MarketFragment_MembersInjector {
  public static void setCurrentUser(MarketFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void setMarketCacheManager(MarketFragment instance,
      MarketCacheManager marketCacheManager) {
    instance.cacheManager = marketCacheManager;
  }
}
