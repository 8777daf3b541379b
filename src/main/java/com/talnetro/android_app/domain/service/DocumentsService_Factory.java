/*
 * Supplies DocumentsService instances to Dagger from eighteen providers. create() and the
 * constructor only store them, and get() hands them to the static provideInstance, which resolves
 * each provider once and passes the results straight into the DocumentsService constructor.
 * Nothing is resolved while the factory is built, so a failing binding surfaces only at the first
 * get(). The factory keeps no state besides the providers and holds no built result, and
 * provideInstance can also be called directly with any set of providers.
 */
package com.talnetro.android_app.domain.service;

import com.talnetro.android_app.ImageUtils;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.database.repository.DocumentLocalRepository;
import com.talnetro.android_app.data.network.repository.DocumentsRemoteRepository;
import com.talnetro.android_app.domain.mapper.CargoBoxByLabelDetailsBundleMapper;
import com.talnetro.android_app.domain.mapper.CargoBoxByPlantDetailsBundleMapper;
import com.talnetro.android_app.domain.mapper.CargoBoxWithoutRefDetailsBundleMapper;
import com.talnetro.android_app.domain.mapper.ClaimChangesMapper;
import com.talnetro.android_app.domain.mapper.ClaimDetailsMapper;
import com.talnetro.android_app.domain.mapper.ClaimsMapper;
import com.talnetro.android_app.domain.mapper.DbClaimDraftToDClaimDetailsMapper;
import com.talnetro.android_app.domain.mapper.DbClaimDraftToDClaimMapper;
import com.talnetro.android_app.domain.mapper.InvoiceDetailsMapper;
import com.talnetro.android_app.domain.mapper.InvoiceMapper;
import com.talnetro.android_app.domain.mapper.PlantDocumentsBundleMapper;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new DocumentsService; scoping comes from whoever wraps this factory.
 */
public final class DocumentsService_Factory implements Factory<DocumentsService> {
  /**
   * Providers are kept unresolved and are asked for their values only inside provideInstance, once
   * per get() call. Whether every DocumentsService gets the same repository object therefore
   * depends on this provider's own binding, not on the factory.
   */
  private final Provider<DocumentsRemoteRepository> remoteRepositoryProvider;

  private final Provider<DocumentLocalRepository> localRepositoryProvider;

  /**
   * OrdersService here and ProfileService below are dependencies too, so resolving them during
   * get() may first build those services and their own dependencies before DocumentsService
   * exists.
   */
  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<ProfileService> profileServiceProvider;

  /**
   * The schedulers are passed to DocumentsService as one object; this factory does no threading
   * itself and calls every provider on whatever thread calls get().
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  /**
   * The remaining eleven providers each supply one mapper, from invoices through claims and claim
   * drafts to the three cargo box detail mappers, and they reach DocumentsService in this declared
   * order.
   */
  private final Provider<InvoiceMapper> invoicesMapperProvider;

  private final Provider<InvoiceDetailsMapper> invoiceDetailsMapperProvider;

  private final Provider<ClaimDetailsMapper> claimDetailsMapperProvider;

  private final Provider<ClaimChangesMapper> claimChangesMapperProvider;

  private final Provider<ClaimsMapper> claimsMapperProvider;

  private final Provider<DbClaimDraftToDClaimMapper> draftToClaimMapperProvider;

  private final Provider<DbClaimDraftToDClaimDetailsMapper> draftToClaimDetailsMapperProvider;

  private final Provider<PlantDocumentsBundleMapper> plantDocumentsMapperProvider;

  private final Provider<CargoBoxByLabelDetailsBundleMapper> cargoBoxByLabelMapperProvider;

  private final Provider<CargoBoxByPlantDetailsBundleMapper> cargoBoxByPlantMapperProvider;

  private final Provider<CargoBoxWithoutRefDetailsBundleMapper> cargoBoxWithoutRefMapperProvider;

  /**
   * Stores the providers as given, with no null checks and no calls to get(), so building the
   * factory does not fail on a broken binding.
   */
  public DocumentsService_Factory(
      Provider<DocumentsRemoteRepository> remoteRepositoryProvider,
      Provider<DocumentLocalRepository> localRepositoryProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Gson> gsonProvider,
      Provider<ImageUtils> imageUtilsProvider,
      Provider<InvoiceMapper> invoicesMapperProvider,
      Provider<InvoiceDetailsMapper> invoiceDetailsMapperProvider,
      Provider<ClaimDetailsMapper> claimDetailsMapperProvider,
      Provider<ClaimChangesMapper> claimChangesMapperProvider,
      Provider<ClaimsMapper> claimsMapperProvider,
      Provider<DbClaimDraftToDClaimMapper> draftToClaimMapperProvider,
      Provider<DbClaimDraftToDClaimDetailsMapper> draftToClaimDetailsMapperProvider,
      Provider<PlantDocumentsBundleMapper> plantDocumentsMapperProvider,
      Provider<CargoBoxByLabelDetailsBundleMapper> cargoBoxByLabelMapperProvider,
      Provider<CargoBoxByPlantDetailsBundleMapper> cargoBoxByPlantMapperProvider,
      Provider<CargoBoxWithoutRefDetailsBundleMapper> cargoBoxWithoutRefMapperProvider) {
    // Each field is written once here and never reassigned, so every get() sees the same eighteen
    // providers.
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.ordersServiceProvider = ordersServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.gsonProvider = gsonProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.invoicesMapperProvider = invoicesMapperProvider;
    this.invoiceDetailsMapperProvider = invoiceDetailsMapperProvider;
    this.claimDetailsMapperProvider = claimDetailsMapperProvider;
    this.claimChangesMapperProvider = claimChangesMapperProvider;
    this.claimsMapperProvider = claimsMapperProvider;
    this.draftToClaimMapperProvider = draftToClaimMapperProvider;
    this.draftToClaimDetailsMapperProvider = draftToClaimDetailsMapperProvider;
    this.plantDocumentsMapperProvider = plantDocumentsMapperProvider;
    this.cargoBoxByLabelMapperProvider = cargoBoxByLabelMapperProvider;
    this.cargoBoxByPlantMapperProvider = cargoBoxByPlantMapperProvider;
    this.cargoBoxWithoutRefMapperProvider = cargoBoxWithoutRefMapperProvider;
  }

  /**
   * Forwards the stored providers to provideInstance in constructor order, so get() and a direct
   * provideInstance call with the same providers build equivalent services.
   */
  @Override
  public DocumentsService get() {
    return provideInstance(remoteRepositoryProvider, localRepositoryProvider, ordersServiceProvider, profileServiceProvider, schedulersProvider, gsonProvider, imageUtilsProvider, invoicesMapperProvider, invoiceDetailsMapperProvider, claimDetailsMapperProvider, claimChangesMapperProvider, claimsMapperProvider, draftToClaimMapperProvider, draftToClaimDetailsMapperProvider, plantDocumentsMapperProvider, cargoBoxByLabelMapperProvider, cargoBoxByPlantMapperProvider, cargoBoxWithoutRefMapperProvider);
  }

  /**
   * Static equivalent of the constructor. It keeps the same parameter order as the constructor and
   * provideInstance, so one list of providers fits all three.
   */
  public static DocumentsService_Factory create(
      Provider<DocumentsRemoteRepository> remoteRepositoryProvider,
      Provider<DocumentLocalRepository> localRepositoryProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Gson> gsonProvider,
      Provider<ImageUtils> imageUtilsProvider,
      Provider<InvoiceMapper> invoicesMapperProvider,
      Provider<InvoiceDetailsMapper> invoiceDetailsMapperProvider,
      Provider<ClaimDetailsMapper> claimDetailsMapperProvider,
      Provider<ClaimChangesMapper> claimChangesMapperProvider,
      Provider<ClaimsMapper> claimsMapperProvider,
      Provider<DbClaimDraftToDClaimMapper> draftToClaimMapperProvider,
      Provider<DbClaimDraftToDClaimDetailsMapper> draftToClaimDetailsMapperProvider,
      Provider<PlantDocumentsBundleMapper> plantDocumentsMapperProvider,
      Provider<CargoBoxByLabelDetailsBundleMapper> cargoBoxByLabelMapperProvider,
      Provider<CargoBoxByPlantDetailsBundleMapper> cargoBoxByPlantMapperProvider,
      Provider<CargoBoxWithoutRefDetailsBundleMapper> cargoBoxWithoutRefMapperProvider) {
    return new DocumentsService_Factory(remoteRepositoryProvider, localRepositoryProvider, ordersServiceProvider, profileServiceProvider, schedulersProvider, gsonProvider, imageUtilsProvider, invoicesMapperProvider, invoiceDetailsMapperProvider, claimDetailsMapperProvider, claimChangesMapperProvider, claimsMapperProvider, draftToClaimMapperProvider, draftToClaimDetailsMapperProvider, plantDocumentsMapperProvider, cargoBoxByLabelMapperProvider, cargoBoxByPlantMapperProvider, cargoBoxWithoutRefMapperProvider);
  }

  /**
   * Static, so a DocumentsService can be built from providers without any factory instance; each
   * provider's value is passed positionally into the DocumentsService constructor.
   */
  public static DocumentsService provideInstance(
      Provider<DocumentsRemoteRepository> remoteRepositoryProvider,
      Provider<DocumentLocalRepository> localRepositoryProvider,
      Provider<OrdersService> ordersServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Gson> gsonProvider,
      Provider<ImageUtils> imageUtilsProvider,
      Provider<InvoiceMapper> invoicesMapperProvider,
      Provider<InvoiceDetailsMapper> invoiceDetailsMapperProvider,
      Provider<ClaimDetailsMapper> claimDetailsMapperProvider,
      Provider<ClaimChangesMapper> claimChangesMapperProvider,
      Provider<ClaimsMapper> claimsMapperProvider,
      Provider<DbClaimDraftToDClaimMapper> draftToClaimMapperProvider,
      Provider<DbClaimDraftToDClaimDetailsMapper> draftToClaimDetailsMapperProvider,
      Provider<PlantDocumentsBundleMapper> plantDocumentsMapperProvider,
      Provider<CargoBoxByLabelDetailsBundleMapper> cargoBoxByLabelMapperProvider,
      Provider<CargoBoxByPlantDetailsBundleMapper> cargoBoxByPlantMapperProvider,
      Provider<CargoBoxWithoutRefDetailsBundleMapper> cargoBoxWithoutRefMapperProvider) {
    // Java evaluates these get() calls left to right, so the remote repository is resolved first
    // and the cargo box without-reference mapper last. If any provider throws, the providers after
    // it are never called and no DocumentsService is built. Example: when the ProfileService
    // provider, the fourth argument, throws, the first three are already resolved and the fifth to
    // eighteenth are never requested.
    return new DocumentsService(remoteRepositoryProvider.get(), localRepositoryProvider.get(), ordersServiceProvider.get(), profileServiceProvider.get(), schedulersProvider.get(), gsonProvider.get(), imageUtilsProvider.get(), invoicesMapperProvider.get(), invoiceDetailsMapperProvider.get(), claimDetailsMapperProvider.get(), claimChangesMapperProvider.get(), claimsMapperProvider.get(), draftToClaimMapperProvider.get(), draftToClaimDetailsMapperProvider.get(), plantDocumentsMapperProvider.get(), cargoBoxByLabelMapperProvider.get(), cargoBoxByPlantMapperProvider.get(), cargoBoxWithoutRefMapperProvider.get());
  }
}
