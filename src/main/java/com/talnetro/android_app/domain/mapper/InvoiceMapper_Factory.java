/*
 * Dagger Factory for InvoiceMapper that keeps the ClaimsMapper Provider. On each get or
 * newInstance call it asks the provider for a ClaimsMapper and builds a new InvoiceMapper with it,
 * and create returns a fresh factory each time rather than a shared one.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceMapper_Factory implements Factory<InvoiceMapper> {
  private final Provider<ClaimsMapper> claimsMapperProvider;

  public InvoiceMapper_Factory(Provider<ClaimsMapper> claimsMapperProvider) {
    this.claimsMapperProvider = claimsMapperProvider;
  }

  @Override
  public InvoiceMapper get() {
    return newInstance(claimsMapperProvider);
  }

  public static InvoiceMapper_Factory create(Provider<ClaimsMapper> claimsMapperProvider) {
    return new InvoiceMapper_Factory(claimsMapperProvider);
  }

  public static InvoiceMapper newInstance(Provider<ClaimsMapper> claimsMapperProvider) {
    return new InvoiceMapper(claimsMapperProvider.get());
  }
}
