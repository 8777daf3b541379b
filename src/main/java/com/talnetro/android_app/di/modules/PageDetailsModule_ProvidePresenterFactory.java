/*
 * Supplies PageDetailsPresenter instances to Dagger by resolving a pages repository, schedulers
 * and the current user from providers. These are passed to the module's
 * createPageDetailsPresenter. Both the get() path and the static provideInstance path end in
 * providePresenter, which calls the module and rejects null. currentUserProvider is queried on
 * each get(), so a presenter receives whatever CurrentUser the provider returns at creation time.
 * Nothing is cached in this factory.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.repository.PagesRemoteRepository;
import com.talnetro.android_app.presentation.presenter.pages.PageDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageDetailsModule_ProvidePresenterFactory implements Factory<PageDetailsPresenter> {
  private final PageDetailsModule module;

  private final Provider<PagesRemoteRepository> pagesRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * Read each time a presenter is created, not when the factory is constructed.
   */
  private final Provider<CurrentUser> currentUserProvider;

  public PageDetailsModule_ProvidePresenterFactory(PageDetailsModule module,
      Provider<PagesRemoteRepository> pagesRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<CurrentUser> currentUserProvider) {
    this.module = module;
    this.pagesRepositoryProvider = pagesRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public PageDetailsPresenter get() {
    // The lookup order is repository, schedulers, current user, matching providePresenter's
    // parameters.
    return providePresenter(module, pagesRepositoryProvider.get(), schedulersProvider.get(), currentUserProvider.get());
  }

  public static PageDetailsModule_ProvidePresenterFactory create(PageDetailsModule module,
      Provider<PagesRemoteRepository> pagesRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<CurrentUser> currentUserProvider) {
    return new PageDetailsModule_ProvidePresenterFactory(module, pagesRepositoryProvider, schedulersProvider, currentUserProvider);
  }

  public static PageDetailsPresenter provideInstance(PageDetailsModule instance,
      Provider<PagesRemoteRepository> pagesRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<CurrentUser> currentUserProvider) {
    return providePresenter(instance, pagesRepositoryProvider.get(), schedulersProvider.get(), currentUserProvider.get());
  }

  public static PageDetailsPresenter providePresenter(PageDetailsModule instance,
      PagesRemoteRepository pagesRepository, RxSchedulers schedulers, CurrentUser currentUser) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.createPageDetailsPresenter(pagesRepository, schedulers, currentUser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
