/*
 * Supplies MailOrderCallbackPresenter objects to Dagger by handing construction to
 * MailOrderCallbackModule.createPresenter. The factory holds the module plus providers for a
 * SupportRemoteRepository and an RxSchedulers. get() passes them to provideFromProviders, which
 * resolves both providers and calls provideChecked. provideChecked calls the module and rejects a
 * null result. create() and the static methods let the same path run with or without a factory
 * instance.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.presentation.presenter.contacts.MailOrderCallbackPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("any")
public final class MailOrderCallbackModule_ProvideMailOrderCallBackPresenterFactory implements Factory<MailOrderCallbackPresenter> {
  private final MailOrderCallbackModule module;

  private final Provider<SupportRemoteRepository> repositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public MailOrderCallbackModule_ProvideMailOrderCallBackPresenterFactory(
      MailOrderCallbackModule module, Provider<SupportRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    // Only references are stored here, and no provider is called until get(), so building the
    // factory never creates a repository or schedulers.
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MailOrderCallbackPresenter get() {
    // The repository is resolved before the schedulers because Java evaluates arguments left to
    // right. The factory keeps no result, so each call asks both providers again and calls
    // createPresenter again.
    return provideFromProviders(module, repositoryProvider, schedulersProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if
   * createPresenter returns null, so this binding never yields null.
   */
  public static MailOrderCallbackPresenter provideChecked(MailOrderCallbackModule module,
      SupportRemoteRepository repository, RxSchedulers schedulers) {
  // SUPPRESS CHECKSTYLE FOR NEXT LINE
  	return Preconditions.checkNotNull(module.createPresenter(repository, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  } public static MailOrderCallbackPresenter provideFromProviders(MailOrderCallbackModule module,
      Provider<SupportRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    // SUPPRESS CHECKSTYLE FOR NEXT LINE
    	return provideChecked(module, repositoryProvider.get(), schedulersProvider.get());
    } public static MailOrderCallbackModule_ProvideMailOrderCallBackPresenterFactory create(
      MailOrderCallbackModule module, Provider<SupportRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    // Calls no provider: the new factory does nothing until its get() runs.
    return new MailOrderCallbackModule_ProvideMailOrderCallBackPresenterFactory(module, repositoryProvider, schedulersProvider);
  }
}
