/*
 * Supplies RegistrationRequestPresenter instances by passing a GeneralRemoteRepository, a
 * SupportService, Rx schedulers, an Android Context and a Gson instance to
 * RegistrationRequestModule.createRegistrationRequestPresenter. The presenter receives a remote
 * repository directly, next to a service. As in the other presenter factories, the constructor
 * only stores providers. get() resolves them through provideInstance, and proxyProvidePresenter
 * lets the module build the presenter and rejects a null result.
 */
package com.talnetro.android_app.di.modules;

import android.content.Context;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.GeneralRemoteRepository;
import com.talnetro.android_app.domain.service.SupportService;
import com.talnetro.android_app.presentation.presenter.registration.RegistrationRequestPresenter;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationRequestModule_ProvidePresenterFactory
    implements Factory<RegistrationRequestPresenter> {
  private final RegistrationRequestModule module;

  /**
   * Remote repository handed to the presenter as is; the factory adds no wrapping around it.
   */
  private final Provider<GeneralRemoteRepository> generalRemoteRepositoryProvider;

  private final Provider<SupportService> supportServiceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * The kind of Context the presenter receives, application or activity, is set by the binding
   * behind this provider and not by this factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public RegistrationRequestModule_ProvidePresenterFactory(
      RegistrationRequestModule module,
      Provider<GeneralRemoteRepository> generalRemoteRepositoryProvider,
      Provider<SupportService> supportServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.generalRemoteRepositoryProvider = generalRemoteRepositoryProvider;
    this.supportServiceProvider = supportServiceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RegistrationRequestPresenter get() {
    // Every get() resolves all five providers again before building, so each call produces a
    // presenter from freshly requested dependencies.
    return provideInstance(
        module,
        generalRemoteRepositoryProvider,
        supportServiceProvider,
        rxSchedulersProvider,
        contextProvider,
        gsonProvider);
  }

  public static RegistrationRequestPresenter provideInstance(
      RegistrationRequestModule module,
      Provider<GeneralRemoteRepository> generalRemoteRepositoryProvider,
      Provider<SupportService> supportServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    // The arguments are evaluated left to right, so the repository provider is asked first and the
    // Gson provider last.
    return proxyProvidePresenter(
        module,
        generalRemoteRepositoryProvider.get(),
        supportServiceProvider.get(),
        rxSchedulersProvider.get(),
        contextProvider.get(),
        gsonProvider.get());
  }

  public static RegistrationRequestModule_ProvidePresenterFactory create(
      RegistrationRequestModule module,
      Provider<GeneralRemoteRepository> generalRemoteRepositoryProvider,
      Provider<SupportService> supportServiceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new RegistrationRequestModule_ProvidePresenterFactory(
        module,
        generalRemoteRepositoryProvider,
        supportServiceProvider,
        rxSchedulersProvider,
        contextProvider,
        gsonProvider);
  }

  public static RegistrationRequestPresenter proxyProvidePresenter(
      RegistrationRequestModule instance,
      GeneralRemoteRepository generalRemoteRepository,
      SupportService supportService,
      RxSchedulers rxSchedulers,
      Context context,
      Gson gson) {
    // A null from the module method makes checkNotNull throw NullPointerException with this
    // message rather than returning null.
    return Preconditions.checkNotNull(
        instance.createRegistrationRequestPresenter(
            generalRemoteRepository,
            supportService,
            rxSchedulers,
            context,
            gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
