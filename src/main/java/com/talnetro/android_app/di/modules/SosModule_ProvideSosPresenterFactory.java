/*
 * Hands out SosPresenter objects by resolving a SupportRemoteRepository and RxSchedulers and
 * passing them to SosModule.createSosPresenter. get delegates to the static provideSosPresenter,
 * which resolves both providers and calls checkedProvideSosPresenter. Because the module
 * constructs a new presenter each time, every get yields a distinct instance.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.presentation.presenter.contacts.SosPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SosModule_ProvideSosPresenterFactory implements Factory<SosPresenter> {
  private final SosModule module;

  /**
   * Resolved on every get call, so each presenter receives whatever instance this provider returns
   * at that moment.
   */
  private final Provider<SupportRemoteRepository> repositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public SosModule_ProvideSosPresenterFactory(SosModule module,
      Provider<SupportRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SosPresenter get() {
    return provideSosPresenter(module, repositoryProvider, schedulersProvider);
  }

  public static SosModule_ProvideSosPresenterFactory create(SosModule module,
      Provider<SupportRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new SosModule_ProvideSosPresenterFactory(module, repositoryProvider, schedulersProvider);
  }

  public static SosPresenter provideSosPresenter(SosModule instance,
      Provider<SupportRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    // Repository is resolved before schedulers; the module method is only reached once both have
    // been obtained.
    return checkedProvideSosPresenter(instance, repositoryProvider.get(), schedulersProvider.get());
  }

  public static SosPresenter checkedProvideSosPresenter(SosModule instance,
      SupportRemoteRepository supportRemoteRepository, RxSchedulers rxSchedulers) {
    // Guards against a null presenter by throwing a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createSosPresenter(supportRemoteRepository, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
