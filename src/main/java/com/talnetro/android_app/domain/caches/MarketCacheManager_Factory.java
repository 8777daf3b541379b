/*
 * Creates MarketCacheManager objects, each built with the CurrentUser the provider returns at
 * creation time.
 */
package com.talnetro.android_app.domain.caches;

import com.talnetro.android_app.CurrentUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketCacheManager_Factory implements Factory<MarketCacheManager> {
  private final Provider<CurrentUser> currentUserProvider;

  public MarketCacheManager_Factory(Provider<CurrentUser> currentUserProvider) {
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public MarketCacheManager get() {
    return newInstance(currentUserProvider);
  }

  public static MarketCacheManager_Factory create(
      Provider<CurrentUser> currentUserProvider) {
    return new MarketCacheManager_Factory(currentUserProvider);
  }

  public static MarketCacheManager newInstance(Provider<CurrentUser> currentUserProvider) {
    // CurrentUser is resolved on each call, not captured when this factory was constructed.
    return new MarketCacheManager(currentUserProvider.get());
  }
}
