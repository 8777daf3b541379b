/*
 * Supplies ContactsPresenter instances through Dagger's Factory interface. It holds a
 * ContactsModule and providers for GeneralRemoteRepository, ProfileService, CurrentUser and
 * RxSchedulers. get() passes these to provideFromProviders, which takes one value from each
 * provider and forwards them to providePresenter. There, module.provideContactsPresenter builds
 * the presenter and a null result is rejected.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.GeneralRemoteRepository;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.presenter.contacts.ContactsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsModule_ProvidePresenterFactory implements Factory<ContactsPresenter> {
  private final ContactsModule module;

  private final Provider<GeneralRemoteRepository> generalRemoteRepositoryProvider;

  private final Provider<ProfileService> profileServiceProvider;

  /**
   * CurrentUser is fetched from its provider on each get(), so the new presenter receives whatever
   * that provider returns at that time.
   */
  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public ContactsModule_ProvidePresenterFactory(ContactsModule module,
      Provider<GeneralRemoteRepository> generalRemoteRepositoryProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.generalRemoteRepositoryProvider = generalRemoteRepositoryProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public ContactsPresenter get() {
    // No caching happens here; repeated get() calls repeat the full provider and module chain.
    return provideFromProviders(module, generalRemoteRepositoryProvider, profileServiceProvider, currentUserProvider, rxSchedulersProvider);
  }

  public static ContactsModule_ProvidePresenterFactory create(ContactsModule module,
      Provider<GeneralRemoteRepository> generalRemoteRepositoryProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new ContactsModule_ProvidePresenterFactory(module, generalRemoteRepositoryProvider, profileServiceProvider, currentUserProvider, rxSchedulersProvider);
  }

  public static ContactsPresenter provideFromProviders(ContactsModule module,
      Provider<GeneralRemoteRepository> generalRemoteRepositoryProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Arguments are evaluated left to right, so the repository provider is read first and the
    // schedulers provider last.
    return providePresenter(module, generalRemoteRepositoryProvider.get(), profileServiceProvider.get(), currentUserProvider.get(), rxSchedulersProvider.get());
  }

  /**
   * The remote repository arrives under the parameter name generalService and is passed unchanged
   * as the first module argument.
   */
  public static ContactsPresenter providePresenter(ContactsModule module,
      GeneralRemoteRepository generalService, ProfileService profileService,
      CurrentUser currentUser, RxSchedulers rxSchedulers) {
    // checkNotNull throws a NullPointerException with this message if provideContactsPresenter
    // returns null.
    return Preconditions.checkNotNull(module.provideContactsPresenter(generalService, profileService, currentUser, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
