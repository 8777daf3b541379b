/*
 * Creates NewsPresenter instances through NewsModule's createNewsPresenter, supplying a news
 * service, the current user and RxSchedulers from providers held in final fields. get resolves the
 * providers on each call and hands the values to providePresenter. provideWithProviders does the
 * same without a factory instance.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.NewsService;
import com.talnetro.android_app.presentation.presenter.news.NewsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsModule_ProvidePresenterFactory implements Factory<NewsPresenter> {
  private final NewsModule module;

  private final Provider<NewsService> newsServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public NewsModule_ProvidePresenterFactory(NewsModule module,
      Provider<NewsService> newsServiceProvider, Provider<CurrentUser> currentUserProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.newsServiceProvider = newsServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public NewsPresenter get() {
    // Providers are read on every call, news service first, so each presenter built here gets
    // whatever its providers return at that time.
    return providePresenter(module, newsServiceProvider.get(), currentUserProvider.get(), rxSchedulersProvider.get());
  }

  public static NewsModule_ProvidePresenterFactory create(NewsModule module,
      Provider<NewsService> newsServiceProvider, Provider<CurrentUser> currentUserProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Only wires references; no presenter is built until get is called.
    return new NewsModule_ProvidePresenterFactory(module, newsServiceProvider, currentUserProvider, rxSchedulersProvider);
  }

  public static NewsPresenter provideWithProviders(NewsModule module,
      Provider<NewsService> newsServiceProvider, Provider<CurrentUser> currentUserProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Same resolution as get, for callers that hold the module and providers but no factory
    // object.
    return providePresenter(module, newsServiceProvider.get(), currentUserProvider.get(), rxSchedulersProvider.get());
  }

  public static NewsPresenter providePresenter(NewsModule instance, NewsService newsService,
      CurrentUser currentUser, RxSchedulers rxSchedulers) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.createNewsPresenter(newsService, currentUser, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
