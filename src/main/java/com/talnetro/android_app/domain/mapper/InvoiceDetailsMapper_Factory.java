/*
 * Dagger Factory for InvoiceDetailsMapper. create returns the one static INSTANCE, and get builds
 * a new mapper on every call.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

public final class InvoiceDetailsMapper_Factory implements Factory<InvoiceDetailsMapper> {
  private static final InvoiceDetailsMapper_Factory INSTANCE = new InvoiceDetailsMapper_Factory();

  @Override
  public InvoiceDetailsMapper get() {
    return newInstance();
  }

  public static InvoiceDetailsMapper_Factory create() {
    return INSTANCE;
  }

  public static InvoiceDetailsMapper newInstance() {
    return new InvoiceDetailsMapper();
  }
}
