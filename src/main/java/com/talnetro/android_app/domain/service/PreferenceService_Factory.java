/*
 * Builds PreferenceService instances for Dagger by holding one Provider per constructor dependency
 * and resolving them only on request. create wraps the nine providers in a factory, get delegates
 * to newInstance, and newInstance calls get on each provider in constructor order before calling
 * the PreferenceService constructor. Every get call therefore produces a new PreferenceService.
 * Because one dependency is OrdersService, each such call also asks the OrdersService provider for
 * an instance.
 */
package com.talnetro.android_app.domain.service;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.database.repository.PreferenceLocalRepository;
import com.talnetro.android_app.data.network.repository.PreferencesRemoteRepository;
import com.talnetro.android_app.domain.mapper.AffectedOrderRowsBundleMapper;
import com.talnetro.android_app.domain.mapper.DbReasonToDReasonMapper;
import com.talnetro.android_app.presentation.mapper.EmbargoWithUserMapper;
import com.talnetro.android_app.presentation.mapper.LikeWithUserMapper;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceService_Factory implements Factory<PreferenceService> {
  private final Provider<PreferencesRemoteRepository> remoteRepository;

  private final Provider<PreferenceLocalRepository> localRepository;

  private final Provider<OrdersService> ordersService;

  private final Provider<Gson> gson;

  private final Provider<RxSchedulers> schedulers;

  /**
   * Supplies a DbReasonToDReasonMapper, which PreferenceService stores in a field typed as a
   * Mapper from DbReasons to a list of TReason.
   */
  private final Provider<DbReasonToDReasonMapper> dbReasonMapper;

  private final Provider<AffectedOrderRowsBundleMapper> affectedOrderRowsMapper;

  private final Provider<LikeWithUserMapper> likeWithUserMapper;

  private final Provider<EmbargoWithUserMapper> embargoWithUserMapper;

  /**
   * Only stores the nine providers; nothing is resolved here.
   */
  public PreferenceService_Factory(Provider<PreferencesRemoteRepository> remoteRepository,
      Provider<PreferenceLocalRepository> localRepository, Provider<OrdersService> ordersService,
      Provider<Gson> gson, Provider<RxSchedulers> schedulers,
      Provider<DbReasonToDReasonMapper> dbReasonMapper,
      Provider<AffectedOrderRowsBundleMapper> affectedOrderRowsMapper,
      Provider<LikeWithUserMapper> likeWithUserMapper,
      Provider<EmbargoWithUserMapper> embargoWithUserMapper) {
    this.remoteRepository = remoteRepository;
    this.localRepository = localRepository;
    this.ordersService = ordersService;
    this.gson = gson;
    this.schedulers = schedulers;
    this.dbReasonMapper = dbReasonMapper;
    this.affectedOrderRowsMapper = affectedOrderRowsMapper;
    this.likeWithUserMapper = likeWithUserMapper;
    this.embargoWithUserMapper = embargoWithUserMapper;
  }

  /**
   * Resolves all nine providers once per call and returns a new service.
   */
  @Override
  public PreferenceService get() {
    return newInstance(remoteRepository, localRepository, ordersService, gson, schedulers, dbReasonMapper, affectedOrderRowsMapper, likeWithUserMapper, embargoWithUserMapper);
  }

  /**
   * Static constructor for the factory itself; no PreferenceService is built until get is invoked.
   */
  public static PreferenceService_Factory create(
      Provider<PreferencesRemoteRepository> remoteRepository,
      Provider<PreferenceLocalRepository> localRepository,
      Provider<OrdersService> ordersService, Provider<Gson> gson,
      Provider<RxSchedulers> schedulers, Provider<DbReasonToDReasonMapper> dbReasonMapper,
      Provider<AffectedOrderRowsBundleMapper> affectedOrderRowsMapper,
      Provider<LikeWithUserMapper> likeWithUserMapper,
      Provider<EmbargoWithUserMapper> embargoWithUserMapper) {
    return new PreferenceService_Factory(remoteRepository, localRepository, ordersService, gson, schedulers, dbReasonMapper, affectedOrderRowsMapper, likeWithUserMapper, embargoWithUserMapper);
  }

  public static PreferenceService newInstance(
      Provider<PreferencesRemoteRepository> remoteRepository,
      Provider<PreferenceLocalRepository> localRepository, Provider<OrdersService> ordersService,
      Provider<Gson> gson, Provider<RxSchedulers> schedulers,
      Provider<DbReasonToDReasonMapper> dbReasonMapper,
      Provider<AffectedOrderRowsBundleMapper> affectedOrderRowsMapper,
      Provider<LikeWithUserMapper> likeWithUserMapper,
      Provider<EmbargoWithUserMapper> embargoWithUserMapper) {
    // Providers are resolved left to right. If one throws, the later ones are never queried and no
    // service is built.
    return new PreferenceService(remoteRepository.get(), localRepository.get(), ordersService.get(), gson.get(), schedulers.get(), dbReasonMapper.get(), affectedOrderRowsMapper.get(), likeWithUserMapper.get(), embargoWithUserMapper.get());
  }
}
