/*
 * Writes the given MarketCacheManager into the cacheManager field of a
 * MarketFilterFieldSortFragment; a null argument is stored as it is.
 */
package com.talnetro.android_app.presentation.view.market.filter;

import com.talnetro.android_app.domain.caches.MarketCacheManager;

public final class MarketFilterFieldSortFragment_MembersInjector {
  public static void injectMarketCacheManager(MarketFilterFieldSortFragment instance,
      MarketCacheManager marketCacheManager) {
    instance.cacheManager = marketCacheManager;
  }
}
