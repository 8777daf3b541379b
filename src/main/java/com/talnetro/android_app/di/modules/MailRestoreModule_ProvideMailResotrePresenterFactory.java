/*
 * Supplies MailRestorePresenter objects to Dagger through MailRestoreModule.createPresenter, which
 * calls the presenter constructor with repository, schedulers and current user. get() forwards the
 * module and its three providers to provideFromProviders. That method resolves each provider once
 * per call and passes the values to provideChecked, which calls the module and turns a null result
 * into a NullPointerException. create() builds a factory from the same module and providers.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.presentation.presenter.contacts.MailRestorePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("any")
public final class MailRestoreModule_ProvideMailResotrePresenterFactory implements Factory<MailRestorePresenter> {
  private final MailRestoreModule module;

  private final Provider<SupportRemoteRepository> repositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<CurrentUser> userProvider;

  public MailRestoreModule_ProvideMailResotrePresenterFactory(MailRestoreModule module,
      Provider<SupportRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<CurrentUser> userProvider) {
    // Construction only stores references, so the CurrentUser and the other inputs are not looked
    // up until get() runs.
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.userProvider = userProvider;
  }

  @Override
  public MailRestorePresenter get() {
    // Resolution runs repository, then schedulers, then user. If one provider throws, the later
    // ones are not called and createPresenter is never reached.
    return provideFromProviders(module, repositoryProvider, schedulersProvider, userProvider);
  }

  /**
   * The module call sits inside checkNotNull, so a null presenter fails here rather than inside
   * whatever receives it.
   */
  public static MailRestorePresenter provideChecked(MailRestoreModule module,
      SupportRemoteRepository repository, RxSchedulers schedulers, CurrentUser user) {
  // SUPPRESS CHECKSTYLE FOR NEXT LINE
  	return Preconditions.checkNotNull(module.createPresenter(repository, schedulers, user), "Cannot return null from a non-@Nullable @Provides method");
  } public static MailRestorePresenter provideFromProviders(MailRestoreModule module,
      Provider<SupportRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<CurrentUser> userProvider) {
    // SUPPRESS CHECKSTYLE FOR NEXT LINE
    	return provideChecked(module, repositoryProvider.get(), schedulersProvider.get(), userProvider.get());
    } public static MailRestoreModule_ProvideMailResotrePresenterFactory create(MailRestoreModule module,
      Provider<SupportRemoteRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<CurrentUser> userProvider) {
    // Arguments follow the constructor's parameter order. Because each Provider has a different
    // type argument, swapping two of them fails to compile instead of sending a value to the wrong
    // place.
    return new MailRestoreModule_ProvideMailResotrePresenterFactory(module, repositoryProvider, schedulersProvider, userProvider);
  }
}
