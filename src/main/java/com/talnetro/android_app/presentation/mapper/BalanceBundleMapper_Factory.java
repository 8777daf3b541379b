/*
 * Dagger factory whose get() builds a new BalanceBundleMapper on each call, while create() returns
 * one shared factory.
 */
package com.talnetro.android_app.presentation.mapper;

import dagger.internal.Factory;

public final class BalanceBundleMapper_Factory implements Factory<BalanceBundleMapper> {
  /**
   * The factory holds no state, so this single instance can serve every caller.
   */
  private static final BalanceBundleMapper_Factory INSTANCE = new BalanceBundleMapper_Factory();

  @Override
  public BalanceBundleMapper get() {
    return newInstance();
  }

  public static BalanceBundleMapper_Factory create() {
    return INSTANCE;
  }

  public static BalanceBundleMapper newInstance() {
    return new BalanceBundleMapper();
  }
}
