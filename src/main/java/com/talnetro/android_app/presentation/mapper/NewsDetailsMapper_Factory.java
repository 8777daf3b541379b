/*
 * Supplies Dagger with NewsDetailsMapper, which has no dependencies; create() returns one shared
 * instance and each get() builds a new mapper.
 */
package com.talnetro.android_app.presentation.mapper;

import dagger.internal.Factory;

public final class NewsDetailsMapper_Factory implements Factory<NewsDetailsMapper> {
  private static final NewsDetailsMapper_Factory INSTANCE = new NewsDetailsMapper_Factory();

  @Override
  public NewsDetailsMapper get() {
    return newInstance();
  }

  public static NewsDetailsMapper_Factory create() {
    return INSTANCE;
  }

  public static NewsDetailsMapper newInstance() {
    return new NewsDetailsMapper();
  }
}
