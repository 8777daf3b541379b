/*
 * Dagger factory for DContactsToTContactsMapper. create returns one shared static factory
 * instance, while get and newInstance build a new mapper on each call.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

public final class DContactsToTContactsMapper_Factory implements Factory<DContactsToTContactsMapper> {
  private static final DContactsToTContactsMapper_Factory INSTANCE = new DContactsToTContactsMapper_Factory();

  @Override
  public DContactsToTContactsMapper get() {
    return newInstance();
  }

  public static DContactsToTContactsMapper_Factory create() {
    return INSTANCE;
  }

  public static DContactsToTContactsMapper newInstance() {
    return new DContactsToTContactsMapper();
  }
}
