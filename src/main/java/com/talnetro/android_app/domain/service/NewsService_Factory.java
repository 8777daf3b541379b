/*
 * Supplies NewsService instances to Dagger by keeping seven providers: the remote and local news
 * repositories, the current user, Gson, the Rx schedulers and two mappers. The providers are
 * stored at construction time and resolved only when get() delegates to the static newInstance.
 * Each call therefore creates a new service with whatever values the providers return at that
 * moment.
 */
package com.talnetro.android_app.domain.service;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.database.repository.NewsLocalRepository;
import com.talnetro.android_app.data.network.repository.NewsRemoteRepository;
import com.talnetro.android_app.domain.mapper.DbNewsCategoriesToTNewsCategories;
import com.talnetro.android_app.domain.mapper.NewsBundleMapper;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsService_Factory implements Factory<NewsService> {
  private final Provider<NewsRemoteRepository> remoteRepositoryProvider;

  private final Provider<NewsLocalRepository> localRepositoryProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<NewsBundleMapper> newsBundleMapperProvider;

  private final Provider<DbNewsCategoriesToTNewsCategories> newsCategoriesMapperProvider;

  /**
   * The parameter order puts the remote repository before the local one, which is the reverse of
   * LogisticService_Factory. That order carries through to the NewsService constructor call, so it
   * must not be aligned with the other factory by habit.
   */
  public NewsService_Factory(Provider<NewsRemoteRepository> remoteRepositoryProvider,
      Provider<NewsLocalRepository> localRepositoryProvider,
      Provider<CurrentUser> currentUserProvider, Provider<Gson> gsonProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<NewsBundleMapper> newsBundleMapperProvider,
      Provider<DbNewsCategoriesToTNewsCategories> newsCategoriesMapperProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.gsonProvider = gsonProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.newsBundleMapperProvider = newsBundleMapperProvider;
    this.newsCategoriesMapperProvider = newsCategoriesMapperProvider;
  }

  /**
   * Forwards the stored providers unchanged. A new NewsService is constructed on every call and
   * none is cached here.
   */
  @Override
  public NewsService get() {
    return newInstance(remoteRepositoryProvider, localRepositoryProvider, currentUserProvider, gsonProvider, rxSchedulersProvider, newsBundleMapperProvider, newsCategoriesMapperProvider);
  }

  /**
   * Produces a factory identical to one built with the constructor, with the same argument order.
   */
  public static NewsService_Factory create(
      Provider<NewsRemoteRepository> remoteRepositoryProvider,
      Provider<NewsLocalRepository> localRepositoryProvider,
      Provider<CurrentUser> currentUserProvider, Provider<Gson> gsonProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<NewsBundleMapper> newsBundleMapperProvider,
      Provider<DbNewsCategoriesToTNewsCategories> newsCategoriesMapperProvider) {
    return new NewsService_Factory(remoteRepositoryProvider, localRepositoryProvider, currentUserProvider, gsonProvider, rxSchedulersProvider, newsBundleMapperProvider, newsCategoriesMapperProvider);
  }

  public static NewsService newInstance(Provider<NewsRemoteRepository> remoteRepositoryProvider,
      Provider<NewsLocalRepository> localRepositoryProvider,
      Provider<CurrentUser> currentUserProvider, Provider<Gson> gsonProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<NewsBundleMapper> newsBundleMapperProvider,
      Provider<DbNewsCategoriesToTNewsCategories> newsCategoriesMapperProvider) {
    // The arguments are evaluated left to right, so the remote repository provider is asked first
    // and the news categories mapper provider last. An exception from any provider stops
    // construction before NewsService exists, and any providers after it are not called.
    return new NewsService(remoteRepositoryProvider.get(), localRepositoryProvider.get(), currentUserProvider.get(), gsonProvider.get(), rxSchedulersProvider.get(), newsBundleMapperProvider.get(), newsCategoriesMapperProvider.get());
  }
}
