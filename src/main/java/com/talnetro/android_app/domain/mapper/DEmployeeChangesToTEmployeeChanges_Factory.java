/*
 * Dagger factory for DEmployeeChangesToTEmployeeChanges. It stores the provider for
 * DContactsToTContactsMapper. Each get or newInstance call fetches a contacts mapper from that
 * provider and builds a new DEmployeeChangesToTEmployeeChanges around it. create returns a new
 * factory each time rather than a shared instance.
 */
package com.talnetro.android_app.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DEmployeeChangesToTEmployeeChanges_Factory implements Factory<DEmployeeChangesToTEmployeeChanges> {
  private final Provider<DContactsToTContactsMapper> contactsMapperProvider;

  public DEmployeeChangesToTEmployeeChanges_Factory(
      Provider<DContactsToTContactsMapper> contactsMapperProvider) {
    this.contactsMapperProvider = contactsMapperProvider;
  }

  @Override
  public DEmployeeChangesToTEmployeeChanges get() {
    return newInstance(contactsMapperProvider);
  }

  public static DEmployeeChangesToTEmployeeChanges_Factory create(
      Provider<DContactsToTContactsMapper> contactsMapperProvider) {
    return new DEmployeeChangesToTEmployeeChanges_Factory(contactsMapperProvider);
  }

  public static DEmployeeChangesToTEmployeeChanges newInstance(
      Provider<DContactsToTContactsMapper> contactsMapperProvider) {
    return new DEmployeeChangesToTEmployeeChanges(contactsMapperProvider.get());
  }
}
