/*
 * Supplies LogisticService instances to Dagger dependency injection by holding one Provider for
 * each of the service's eight constructor dependencies. The instance constructor and the static
 * create method only store those providers. Nothing is resolved until get() runs. get() passes the
 * stored providers to the static newInstance, which calls get() on each one and hands the results
 * to the LogisticService constructor in its declared parameter order.
 */
package com.talnetro.android_app.domain.service;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.database.repository.LogisticLocalRepository;
import com.talnetro.android_app.data.network.repository.LogisticRemoteRepository;
import com.talnetro.android_app.domain.mapper.DbAirlinesToTAirlinesMapper;
import com.talnetro.android_app.domain.mapper.DbAvailablePointsToTAvailablePointsMapper;
import com.talnetro.android_app.domain.mapper.DbAverageBoxWeightsToTAverageBoxWeightsMapper;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticService_Factory implements Factory<LogisticService> {
  /**
   * The eight provider fields are final and are assigned once in the constructor. They stay
   * unresolved, so building the factory does not build any repository, mapper or Gson instance.
   */
  private final Provider<LogisticLocalRepository> localRepositoryProvider;

  private final Provider<LogisticRemoteRepository> remoteRepositoryProvider;

  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<DbAvailablePointsToTAvailablePointsMapper> availablePointsMapperProvider;

  private final Provider<DbAirlinesToTAirlinesMapper> airlinesMapperProvider;

  private final Provider<DbAverageBoxWeightsToTAverageBoxWeightsMapper> averageBoxWeightsMapperProvider;

  /**
   * Only stores the references and does not check for null. A null provider is noticed only when
   * get() reaches newInstance, where calling get() on it throws a NullPointerException.
   */
  public LogisticService_Factory(
      Provider<LogisticLocalRepository> localRepositoryProvider,
      Provider<LogisticRemoteRepository> remoteRepositoryProvider,
      Provider<OrdersService> ordersServiceProvider, Provider<Gson> gsonProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<DbAvailablePointsToTAvailablePointsMapper> availablePointsMapperProvider,
      Provider<DbAirlinesToTAirlinesMapper> airlinesMapperProvider,
      Provider<DbAverageBoxWeightsToTAverageBoxWeightsMapper> averageBoxWeightsMapperProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.gsonProvider = gsonProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.availablePointsMapperProvider = availablePointsMapperProvider;
    this.airlinesMapperProvider = airlinesMapperProvider;
    this.averageBoxWeightsMapperProvider = averageBoxWeightsMapperProvider;
  }

  /**
   * Every call reaches the new expression in newInstance, so each call returns a distinct
   * LogisticService object. Whether its dependencies are shared between calls depends on how each
   * supplied provider behaves.
   */
  @Override
  public LogisticService get() {
    return newInstance(localRepositoryProvider, remoteRepositoryProvider, ordersServiceProvider, gsonProvider, rxSchedulersProvider, availablePointsMapperProvider, airlinesMapperProvider, averageBoxWeightsMapperProvider);
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It gives callers a way to
   * obtain the factory without using new.
   */
  public static LogisticService_Factory create(
      Provider<LogisticLocalRepository> localRepositoryProvider,
      Provider<LogisticRemoteRepository> remoteRepositoryProvider,
      Provider<OrdersService> ordersServiceProvider, Provider<Gson> gsonProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<DbAvailablePointsToTAvailablePointsMapper> availablePointsMapperProvider,
      Provider<DbAirlinesToTAirlinesMapper> airlinesMapperProvider,
      Provider<DbAverageBoxWeightsToTAverageBoxWeightsMapper> averageBoxWeightsMapperProvider) {
    return new LogisticService_Factory(localRepositoryProvider, remoteRepositoryProvider, ordersServiceProvider, gsonProvider, rxSchedulersProvider, availablePointsMapperProvider, airlinesMapperProvider, averageBoxWeightsMapperProvider);
  }

  /**
   * Takes providers rather than resolved values, so the dependency lookup happens inside this
   * method.
   */
  public static LogisticService newInstance(
      Provider<LogisticLocalRepository> localRepositoryProvider,
      Provider<LogisticRemoteRepository> remoteRepositoryProvider,
      Provider<OrdersService> ordersServiceProvider, Provider<Gson> gsonProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<DbAvailablePointsToTAvailablePointsMapper> availablePointsMapperProvider,
      Provider<DbAirlinesToTAirlinesMapper> airlinesMapperProvider,
      Provider<DbAverageBoxWeightsToTAverageBoxWeightsMapper> averageBoxWeightsMapperProvider) {
    // Java evaluates the arguments left to right, so the providers are queried in order from the
    // local repository to the average box weights mapper. If any of them throws, the remaining
    // providers are not queried and no LogisticService is created. The argument positions must
    // match the LogisticService constructor parameters one for one.
    return new LogisticService(localRepositoryProvider.get(), remoteRepositoryProvider.get(), ordersServiceProvider.get(), gsonProvider.get(), rxSchedulersProvider.get(), availablePointsMapperProvider.get(), airlinesMapperProvider.get(), averageBoxWeightsMapperProvider.get());
  }
}
