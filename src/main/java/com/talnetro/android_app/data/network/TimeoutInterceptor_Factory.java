/*
 * Supplies TimeoutInterceptor to Dagger through one shared stateless factory; each get() still
 * creates a new interceptor.
 */
package com.talnetro.android_app.data.network;

import dagger.internal.Factory;

public final class TimeoutInterceptor_Factory implements Factory<TimeoutInterceptor> {
  /**
   * The single factory that every create() call returns.
   */
  private static final TimeoutInterceptor_Factory INSTANCE = new TimeoutInterceptor_Factory();

  @Override
  public TimeoutInterceptor get() {
    return newInstance();
  }

  public static TimeoutInterceptor_Factory create() {
    return INSTANCE;
  }

  public static TimeoutInterceptor newInstance() {
    return new TimeoutInterceptor();
  }
}
