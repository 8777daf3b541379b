/*
 * Fills four fields of a BottomTabsActivity, namely CurrentUser, Gson, MarketCacheManager and
 * VersionSettings, through separate static setters. Each setter is a plain field write, so those
 * fields must be reachable from this package. The setters can be called in any order.
 */
package com.talnetro.android_app.presentation.view.main.tabs;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.domain.caches.MarketCacheManager;
import com.google.gson.Gson;

public final class BottomTabsActivity_MembersInjector {
  public static void setCurrentUser(BottomTabsActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void setGson(BottomTabsActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void setMarketCacheManager(BottomTabsActivity instance,
      MarketCacheManager marketCacheManager) {
    instance.marketCacheManager = marketCacheManager;
  }

  public static void setVersionSettings(BottomTabsActivity instance,
      VersionSettings versionSettings) {
    instance.versionSettings = versionSettings;
  }
}
