/*
 * Puts the given MarketCacheManager into a MarketFilterFragment's marketCacheManager field; a null
 * argument is stored as it is.
 */
package com.talnetro.android_app.presentation.view.market.filter;

import com.talnetro.android_app.domain.caches.MarketCacheManager;

public final class MarketFilterFragment_MembersInjector {
  public static void injectMarketCacheManager(MarketFilterFragment instance,
      MarketCacheManager marketCacheManager) {
    instance.marketCacheManager = marketCacheManager;
  }
}
