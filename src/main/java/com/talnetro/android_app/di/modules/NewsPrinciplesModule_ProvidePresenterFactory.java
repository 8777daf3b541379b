/*
 * Creates NewsPrinciplePresenter instances through NewsPrinciplesModule's
 * createNewsPrinciplePresenter, giving it a news service, the current user and RxSchedulers. The
 * factory keeps the module and three providers, and each request resolves the providers and then
 * runs providePresenter, which refuses a null result. The static provideWithProviders offers the
 * same path without an instance.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.NewsService;
import com.talnetro.android_app.presentation.presenter.news.NewsPrinciplePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsPrinciplesModule_ProvidePresenterFactory implements Factory<NewsPrinciplePresenter> {
  private final NewsPrinciplesModule module;

  private final Provider<NewsService> newsServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * Only stores the module and providers; construction never builds a presenter or looks up a
   * provider.
   */
  public NewsPrinciplesModule_ProvidePresenterFactory(NewsPrinciplesModule module,
      Provider<NewsService> newsServiceProvider, Provider<CurrentUser> currentUserProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.newsServiceProvider = newsServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public NewsPrinciplePresenter get() {
    // The three providers are queried left to right on every call, so each request re-reads the
    // current user rather than reusing one captured earlier.
    return providePresenter(module, newsServiceProvider.get(), currentUserProvider.get(), rxSchedulersProvider.get());
  }

  public static NewsPrinciplesModule_ProvidePresenterFactory create(NewsPrinciplesModule module,
      Provider<NewsService> newsServiceProvider, Provider<CurrentUser> currentUserProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new NewsPrinciplesModule_ProvidePresenterFactory(module, newsServiceProvider, currentUserProvider, rxSchedulersProvider);
  }

  public static NewsPrinciplePresenter provideWithProviders(NewsPrinciplesModule module,
      Provider<NewsService> newsServiceProvider, Provider<CurrentUser> currentUserProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return providePresenter(module, newsServiceProvider.get(), currentUserProvider.get(), rxSchedulersProvider.get());
  }

  public static NewsPrinciplePresenter providePresenter(NewsPrinciplesModule instance,
      NewsService newsService, CurrentUser currentUser, RxSchedulers rxSchedulers) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createNewsPrinciplePresenter(newsService, currentUser, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
