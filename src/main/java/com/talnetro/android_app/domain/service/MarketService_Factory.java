/*
 * Supplies MarketService instances to Dagger from fourteen providers. They cover the market
 * repositories, three other services, the current user, version settings, Gson, four proposition
 * mappers, the schedulers and a market cache manager. create() and the constructor only store the
 * providers. get() passes them to the static provideInstance, which calls each provider once, left
 * to right, and feeds the results positionally into the MarketService constructor. Nothing is
 * resolved until get() and no result is kept here, so a failing binding shows up only when a
 * MarketService is first requested.
 */
package com.talnetro.android_app.domain.service;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.database.repository.MarketLocalRepository;
import com.talnetro.android_app.data.network.repository.MarketRemoteRepository;
import com.talnetro.android_app.domain.caches.MarketCacheManager;
import com.talnetro.android_app.domain.mapper.MarketFlowerSortPropositionsMapper;
import com.talnetro.android_app.domain.mapper.MarketPlantationPropositionsMapper;
import com.talnetro.android_app.domain.mapper.MarketSummaryPlantationPropositionsMapper;
import com.talnetro.android_app.presentation.mapper.MarketPropositionsMapper;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new MarketService; scoping comes from whoever wraps this factory.
 */
public final class MarketService_Factory implements Factory<MarketService> {
  /**
   * Kept unresolved until get(); whether every MarketService receives the same repository object
   * depends on this provider's binding, not on the factory.
   */
  private final Provider<MarketRemoteRepository> marketRemoteRepositoryProvider;

  private final Provider<MarketLocalRepository> marketLocalRepositoryProvider;

  /**
   * The OrdersService, PreferenceService and ProfileService providers are resolved during get(),
   * so building a MarketService may first build those services and their own dependencies.
   */
  private final Provider<OrdersService> orderServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<ProfileService> profileServiceProvider;

  /**
   * CurrentUser is taken from its provider once per get() and passed in as a value, so the factory
   * itself holds no user.
   */
  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<VersionSettings> serverSettingsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Four mapper providers follow, three from the domain layer and one from the presentation layer,
   * and they reach MarketService in this order.
   */
  private final Provider<MarketFlowerSortPropositionsMapper> marketSortPropositionsMapperProvider;

  private final Provider<MarketPlantationPropositionsMapper> marketPlantationPropositionsMapperProvider;

  private final Provider<MarketSummaryPlantationPropositionsMapper> marketSummaryPlantationPropositionsMapperProvider;

  private final Provider<MarketPropositionsMapper> marketPropositionsMapperProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * The cache manager is the last argument, so it is requested only after every other provider has
   * returned without throwing.
   */
  private final Provider<MarketCacheManager> cacheManagerProvider;

  /**
   * Stores the providers as given, with no null checks and no provider calls, so a factory can be
   * built before its dependencies are usable.
   */
  public MarketService_Factory(
      Provider<MarketRemoteRepository> marketRemoteRepositoryProvider,
      Provider<MarketLocalRepository> marketLocalRepositoryProvider,
      Provider<OrdersService> orderServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<VersionSettings> serverSettingsProvider,
      Provider<Gson> gsonProvider,
      Provider<MarketFlowerSortPropositionsMapper> marketSortPropositionsMapperProvider,
      Provider<MarketPlantationPropositionsMapper> marketPlantationPropositionsMapperProvider,
      Provider<MarketSummaryPlantationPropositionsMapper> marketSummaryPlantationPropositionsMapperProvider,
      Provider<MarketPropositionsMapper> marketPropositionsMapperProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    this.marketRemoteRepositoryProvider = marketRemoteRepositoryProvider;
    this.marketLocalRepositoryProvider = marketLocalRepositoryProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.serverSettingsProvider = serverSettingsProvider;
    this.gsonProvider = gsonProvider;
    this.marketSortPropositionsMapperProvider = marketSortPropositionsMapperProvider;
    this.marketPlantationPropositionsMapperProvider = marketPlantationPropositionsMapperProvider;
    this.marketSummaryPlantationPropositionsMapperProvider = marketSummaryPlantationPropositionsMapperProvider;
    this.marketPropositionsMapperProvider = marketPropositionsMapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Forwards the stored providers to provideInstance in constructor order, so get() and a direct
   * provideInstance call with the same providers build equivalent services.
   */
  @Override
  public MarketService get() {
    return provideInstance(marketRemoteRepositoryProvider, marketLocalRepositoryProvider, orderServiceProvider, preferenceServiceProvider, profileServiceProvider, currentUserProvider, serverSettingsProvider, gsonProvider, marketSortPropositionsMapperProvider, marketPlantationPropositionsMapperProvider, marketSummaryPlantationPropositionsMapperProvider, marketPropositionsMapperProvider, schedulersProvider, cacheManagerProvider);
  }

  /**
   * Static equivalent of the constructor, with the same parameter order as the constructor and
   * provideInstance.
   */
  public static MarketService_Factory create(
      Provider<MarketRemoteRepository> marketRemoteRepositoryProvider,
      Provider<MarketLocalRepository> marketLocalRepositoryProvider,
      Provider<OrdersService> orderServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<VersionSettings> serverSettingsProvider,
      Provider<Gson> gsonProvider,
      Provider<MarketFlowerSortPropositionsMapper> marketSortPropositionsMapperProvider,
      Provider<MarketPlantationPropositionsMapper> marketPlantationPropositionsMapperProvider,
      Provider<MarketSummaryPlantationPropositionsMapper> marketSummaryPlantationPropositionsMapperProvider,
      Provider<MarketPropositionsMapper> marketPropositionsMapperProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    return new MarketService_Factory(marketRemoteRepositoryProvider, marketLocalRepositoryProvider, orderServiceProvider, preferenceServiceProvider, profileServiceProvider, currentUserProvider, serverSettingsProvider, gsonProvider, marketSortPropositionsMapperProvider, marketPlantationPropositionsMapperProvider, marketSummaryPlantationPropositionsMapperProvider, marketPropositionsMapperProvider, schedulersProvider, cacheManagerProvider);
  }

  /**
   * Static, so a MarketService can be built from any set of providers without a factory; each
   * provider's value is passed positionally into the MarketService constructor.
   */
  public static MarketService provideInstance(
      Provider<MarketRemoteRepository> marketRemoteRepositoryProvider,
      Provider<MarketLocalRepository> marketLocalRepositoryProvider,
      Provider<OrdersService> orderServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<VersionSettings> serverSettingsProvider,
      Provider<Gson> gsonProvider,
      Provider<MarketFlowerSortPropositionsMapper> marketSortPropositionsMapperProvider,
      Provider<MarketPlantationPropositionsMapper> marketPlantationPropositionsMapperProvider,
      Provider<MarketSummaryPlantationPropositionsMapper> marketSummaryPlantationPropositionsMapperProvider,
      Provider<MarketPropositionsMapper> marketPropositionsMapperProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<MarketCacheManager> cacheManagerProvider) {
    // Arguments are evaluated left to right. If the PreferenceService provider, the fourth call,
    // throws, the remote repository, the local repository and the orders service are already
    // resolved, the remaining ten providers are never called, and no MarketService is built.
    return new MarketService(marketRemoteRepositoryProvider.get(), marketLocalRepositoryProvider.get(), orderServiceProvider.get(), preferenceServiceProvider.get(), profileServiceProvider.get(), currentUserProvider.get(), serverSettingsProvider.get(), gsonProvider.get(), marketSortPropositionsMapperProvider.get(), marketPlantationPropositionsMapperProvider.get(), marketSummaryPlantationPropositionsMapperProvider.get(), marketPropositionsMapperProvider.get(), schedulersProvider.get(), cacheManagerProvider.get());
  }
}
