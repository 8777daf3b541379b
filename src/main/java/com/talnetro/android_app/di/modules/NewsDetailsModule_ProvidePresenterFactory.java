/*
 * Supplies NewsDetailsPresenter objects by calling NewsDetailsModule's createNewsDetailsPresenter
 * with a news service, a details mapper, RxSchedulers and the current user. The four providers are
 * captured with the module when the factory is built and are read only when a presenter is
 * requested. The instance get and the static provideWithProviders unwrap the providers in the same
 * order and pass through providePresenter. Its null check is the one place a missing presenter is
 * caught.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.NewsService;
import com.talnetro.android_app.presentation.mapper.NewsDetailsMapper;
import com.talnetro.android_app.presentation.presenter.news.NewsDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsDetailsModule_ProvidePresenterFactory implements Factory<NewsDetailsPresenter> {
  private final NewsDetailsModule module;

  private final Provider<NewsService> newsServiceProvider;

  private final Provider<NewsDetailsMapper> newsDetailsMapperProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<CurrentUser> currentUserProvider;

  /**
   * Nothing is checked or resolved here, so a null provider surfaces only later, as a
   * NullPointerException inside get.
   */
  public NewsDetailsModule_ProvidePresenterFactory(NewsDetailsModule module,
      Provider<NewsService> newsServiceProvider,
      Provider<NewsDetailsMapper> newsDetailsMapperProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<CurrentUser> currentUserProvider) {
    this.module = module;
    this.newsServiceProvider = newsServiceProvider;
    this.newsDetailsMapperProvider = newsDetailsMapperProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public NewsDetailsPresenter get() {
    // Providers are read in parameter order (service, mapper, schedulers, then current user), and
    // a new set is fetched on each call.
    return providePresenter(module, newsServiceProvider.get(), newsDetailsMapperProvider.get(), rxSchedulersProvider.get(), currentUserProvider.get());
  }

  public static NewsDetailsModule_ProvidePresenterFactory create(NewsDetailsModule module,
      Provider<NewsService> newsServiceProvider,
      Provider<NewsDetailsMapper> newsDetailsMapperProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<CurrentUser> currentUserProvider) {
    // Static entry point equivalent to the constructor; it touches no provider.
    return new NewsDetailsModule_ProvidePresenterFactory(module, newsServiceProvider, newsDetailsMapperProvider, rxSchedulersProvider, currentUserProvider);
  }

  public static NewsDetailsPresenter provideWithProviders(NewsDetailsModule module,
      Provider<NewsService> newsServiceProvider,
      Provider<NewsDetailsMapper> newsDetailsMapperProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<CurrentUser> currentUserProvider) {
    return providePresenter(module, newsServiceProvider.get(), newsDetailsMapperProvider.get(), rxSchedulersProvider.get(), currentUserProvider.get());
  }

  public static NewsDetailsPresenter providePresenter(NewsDetailsModule instance,
      NewsService newsService, NewsDetailsMapper newsDetailsMapper, RxSchedulers rxSchedulers,
      CurrentUser currentUser) {
    // A null presenter from createNewsDetailsPresenter becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.createNewsDetailsPresenter(newsService, newsDetailsMapper, rxSchedulers, currentUser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
