/*
 * Dagger factory for ClaimDetailsMapper. It holds providers for ClaimsMapper and InvoiceMapper.
 * Each get or newInstance call asks both providers, the claims mapper first, and passes the
 * results to a new ClaimDetailsMapper. create builds a new factory on every call, so whether the
 * mappers are shared depends on the providers passed to it.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClaimDetailsMapper_Factory implements Factory<ClaimDetailsMapper> {
  private final Provider<ClaimsMapper> claimsMapperProvider;

  private final Provider<InvoiceMapper> invoiceMapperProvider;

  public ClaimDetailsMapper_Factory(Provider<ClaimsMapper> claimsMapperProvider,
      Provider<InvoiceMapper> invoiceMapperProvider) {
    this.claimsMapperProvider = claimsMapperProvider;
    this.invoiceMapperProvider = invoiceMapperProvider;
  }

  @Override
  public ClaimDetailsMapper get() {
    return newInstance(claimsMapperProvider, invoiceMapperProvider);
  }

  public static ClaimDetailsMapper_Factory create(Provider<ClaimsMapper> claimsMapperProvider,
      Provider<InvoiceMapper> invoiceMapperProvider) {
    return new ClaimDetailsMapper_Factory(claimsMapperProvider, invoiceMapperProvider);
  }

  public static ClaimDetailsMapper newInstance(Provider<ClaimsMapper> claimsMapperProvider,
      Provider<InvoiceMapper> invoiceMapperProvider) {
    return new ClaimDetailsMapper(claimsMapperProvider.get(), invoiceMapperProvider.get());
  }
}
