/*
 * Supplies MarketJobHelper objects for injection. The factory itself is one shared instance, while
 * get and newInstance build a new helper on every call.
 */
package com.talnetro.android_app.jobs.market;

import dagger.internal.Factory;

public final class MarketJobHelper_Factory implements Factory<MarketJobHelper> {
  private static final MarketJobHelper_Factory INSTANCE = new MarketJobHelper_Factory();

  @Override
  public MarketJobHelper get() {
    return newInstance();
  }

  public static MarketJobHelper_Factory create() {
    return INSTANCE;
  }

  public static MarketJobHelper newInstance() {
    return new MarketJobHelper();
  }
}
