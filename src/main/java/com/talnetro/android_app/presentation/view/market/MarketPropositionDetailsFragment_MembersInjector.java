package com.talnetro.android_app.presentation.view.market;

import com.talnetro.android_app.domain.caches.MarketCacheManager;

public final class MarketPropositionDetailsFragment_MembersInjector {
  /**
   * Writes marketCacheManager directly, so this field must stay non-private in this package.
   */
  public static void setMarketCacheManager(MarketPropositionDetailsFragment instance,
      MarketCacheManager marketCacheManager) {
    instance.marketCacheManager = marketCacheManager;
  }
}
