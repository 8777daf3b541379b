/*
 * Sets the MarketCacheManager of a MarketPlantationsFragment by writing its cacheManager field
 * directly, so that field must stay non-private.
 */
package com.talnetro.android_app.presentation.view.market;

import com.talnetro.android_app.domain.caches.MarketCacheManager;

public final class MarketPlantationsFragment_MembersInjector {
  public static void setMarketCacheManager(MarketPlantationsFragment instance,
      MarketCacheManager marketCacheManager) {
    instance.cacheManager = marketCacheManager;
  }
}
