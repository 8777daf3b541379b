/*
 * Builds NewsSearchPresenter instances by passing a news service and the current user, read from
 * two providers, to NewsSearchModule's createNewsSearchPresenter. No RxSchedulers provider is
 * involved. get and provideWithProviders both route through providePresenter and its null check.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.domain.service.NewsService;
import com.talnetro.android_app.presentation.presenter.news.NewsSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsSearchModule_ProvidePresenterFactory implements Factory<NewsSearchPresenter> {
  private final NewsSearchModule module;

  private final Provider<NewsService> newsServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  /**
   * Stores references only; providers are not called until get.
   */
  public NewsSearchModule_ProvidePresenterFactory(NewsSearchModule module,
      Provider<NewsService> newsServiceProvider, Provider<CurrentUser> currentUserProvider) {
    this.module = module;
    this.newsServiceProvider = newsServiceProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public NewsSearchPresenter get() {
    // The news service provider is read before the current-user provider, and both are read again
    // on each call.
    return providePresenter(module, newsServiceProvider.get(), currentUserProvider.get());
  }

  public static NewsSearchModule_ProvidePresenterFactory create(NewsSearchModule module,
      Provider<NewsService> newsServiceProvider, Provider<CurrentUser> currentUserProvider) {
    return new NewsSearchModule_ProvidePresenterFactory(module, newsServiceProvider, currentUserProvider);
  }

  public static NewsSearchPresenter provideWithProviders(NewsSearchModule module,
      Provider<NewsService> newsServiceProvider, Provider<CurrentUser> currentUserProvider) {
    return providePresenter(module, newsServiceProvider.get(), currentUserProvider.get());
  }

  public static NewsSearchPresenter providePresenter(NewsSearchModule instance,
      NewsService newsService, CurrentUser currentUser) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.createNewsSearchPresenter(newsService, currentUser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
