package com.talnetro.android_app.presentation.view.market;

import com.talnetro.android_app.domain.caches.MarketCacheManager;

public final class MarketHistoryFragment_MembersInjector {
  /**
   * Writes marketCacheManager directly, so the field must stay non-private in this package.
   */
  public static void setMarketCacheManager(MarketHistoryFragment instance,
      MarketCacheManager marketCacheManager) {
    instance.marketCacheManager = marketCacheManager;
  }
}
