/*
 * Produces MessagesPresenter instances from MessagesModule by feeding its provideMessagesPresenter
 * a messages remote repository, the current user and RxSchedulers. The module and the three
 * providers are fixed at construction. get and provideWithProviders resolve the providers at call
 * time and both go through providePresenter, which rejects a null from the module.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.MessagesRemoteRepository;
import com.talnetro.android_app.presentation.presenter.messages.MessagesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesModule_ProvidePresenterFactory implements Factory<MessagesPresenter> {
  private final MessagesModule module;

  private final Provider<MessagesRemoteRepository> messagesRemoteRepositoryProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * Stores references only, so no dependency is resolved until the first get.
   */
  public MessagesModule_ProvidePresenterFactory(MessagesModule module,
      Provider<MessagesRemoteRepository> messagesRemoteRepositoryProvider,
      Provider<CurrentUser> currentUserProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.messagesRemoteRepositoryProvider = messagesRemoteRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public MessagesPresenter get() {
    // Arguments are evaluated left to right, so the repository provider runs first, then the
    // current-user provider, then the schedulers provider. The CurrentUser used is whatever that
    // provider returns at this moment, not at construction.
    return providePresenter(module, messagesRemoteRepositoryProvider.get(), currentUserProvider.get(), rxSchedulersProvider.get());
  }

  public static MessagesModule_ProvidePresenterFactory create(MessagesModule module,
      Provider<MessagesRemoteRepository> messagesRemoteRepositoryProvider,
      Provider<CurrentUser> currentUserProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    return new MessagesModule_ProvidePresenterFactory(module, messagesRemoteRepositoryProvider, currentUserProvider, rxSchedulersProvider);
  }

  public static MessagesPresenter provideWithProviders(MessagesModule module,
      Provider<MessagesRemoteRepository> messagesRemoteRepositoryProvider,
      Provider<CurrentUser> currentUserProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    return providePresenter(module, messagesRemoteRepositoryProvider.get(), currentUserProvider.get(), rxSchedulersProvider.get());
  }

  public static MessagesPresenter providePresenter(MessagesModule instance,
      MessagesRemoteRepository remoteRepository, CurrentUser currentUser, RxSchedulers rxSchedulers) {
    // Throws NullPointerException with this message if provideMessagesPresenter returns null.
    return Preconditions.checkNotNull(instance.provideMessagesPresenter(remoteRepository, currentUser, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
