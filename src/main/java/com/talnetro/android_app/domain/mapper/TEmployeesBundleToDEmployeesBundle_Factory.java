/*
 * Dagger factory for TEmployeesBundleToDEmployeesBundle that holds a provider of its contacts
 * mapper. Each get call goes through provideInstance, which asks the provider for a contacts
 * mapper and builds a new bundle mapper around it. create returns a new factory on each call
 * rather than a shared one.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TEmployeesBundleToDEmployeesBundle_Factory implements Factory<TEmployeesBundleToDEmployeesBundle> {
  private final Provider<TContactsToDContactsMapper> contactsMapperProvider;

  public TEmployeesBundleToDEmployeesBundle_Factory(
      Provider<TContactsToDContactsMapper> contactsMapperProvider) {
    this.contactsMapperProvider = contactsMapperProvider;
  }

  @Override
  public TEmployeesBundleToDEmployeesBundle get() {
    return provideInstance(contactsMapperProvider);
  }

  public static TEmployeesBundleToDEmployeesBundle_Factory create(
      Provider<TContactsToDContactsMapper> contactsMapperProvider) {
    return new TEmployeesBundleToDEmployeesBundle_Factory(contactsMapperProvider);
  }

  public static TEmployeesBundleToDEmployeesBundle provideInstance(
      Provider<TContactsToDContactsMapper> contactsMapperProvider) {
    return new TEmployeesBundleToDEmployeesBundle(contactsMapperProvider.get());
  }
}
