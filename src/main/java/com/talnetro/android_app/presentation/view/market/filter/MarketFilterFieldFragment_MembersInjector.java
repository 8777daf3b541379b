/*
 * Sets the MarketCacheManager dependency on a MarketFilterFieldFragment by writing it straight
 * into the instance's cacheManager field.
 */
package com.talnetro.android_app.presentation.view.market.filter;

import com.talnetro.android_app.domain.caches.MarketCacheManager;

public final class MarketFilterFieldFragment_MembersInjector {
  public static void injectMarketCacheManager(MarketFilterFieldFragment instance,
      MarketCacheManager marketCacheManager) {
    instance.cacheManager = marketCacheManager;
  }
}
