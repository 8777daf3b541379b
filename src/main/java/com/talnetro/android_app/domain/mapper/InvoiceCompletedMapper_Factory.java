/*
 * Supplies InvoiceCompletedMapper instances, which need no dependencies, so one shared factory
 * object serves every caller.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

public final class InvoiceCompletedMapper_Factory implements Factory<InvoiceCompletedMapper> {
  private static final InvoiceCompletedMapper_Factory INSTANCE = new InvoiceCompletedMapper_Factory();

  @Override
  public InvoiceCompletedMapper get() {
    return new InvoiceCompletedMapper();
  }

  public static InvoiceCompletedMapper_Factory create() {
    // create hands back the single shared factory, while get() and newInstance() each still build
    // a fresh mapper on every call.
    return INSTANCE;
  }

  public static InvoiceCompletedMapper newInstance() {
    return new InvoiceCompletedMapper();
  }
}
