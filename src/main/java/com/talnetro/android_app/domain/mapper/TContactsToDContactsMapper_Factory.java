/*
 * Dagger factory for TContactsToDContactsMapper: create returns one shared factory instance, while
 * get and newInstance construct a new mapper on every call, because the mapper has no
 * dependencies.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

public final class TContactsToDContactsMapper_Factory implements Factory<TContactsToDContactsMapper> {
  private static final TContactsToDContactsMapper_Factory INSTANCE = new TContactsToDContactsMapper_Factory();

  @Override
  public TContactsToDContactsMapper get() {
    return newInstance();
  }

  public static TContactsToDContactsMapper_Factory create() {
    return INSTANCE;
  }

  public static TContactsToDContactsMapper newInstance() {
    return new TContactsToDContactsMapper();
  }
}
