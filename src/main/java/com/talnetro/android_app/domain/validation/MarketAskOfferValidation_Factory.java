/*
 * Dagger factory: create() always returns the same stateless INSTANCE, and get() delegates to
 * newInstance(), creating a new MarketAskOfferValidation on every call.
 */
package com.talnetro.android_app.domain.validation;

import dagger.internal.Factory;

public final class MarketAskOfferValidation_Factory implements Factory<MarketAskOfferValidation> {
  private static final MarketAskOfferValidation_Factory INSTANCE = new MarketAskOfferValidation_Factory();

  public static MarketAskOfferValidation_Factory create() {
    return INSTANCE;
  }

  public static MarketAskOfferValidation newInstance() {
    return new MarketAskOfferValidation();
  }

  @Override
  public MarketAskOfferValidation get() {
    return newInstance();
  }
}
