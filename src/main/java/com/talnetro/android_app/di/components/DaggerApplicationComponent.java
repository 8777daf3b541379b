/*
 * Builds and holds the object graph for the whole Android app: one root component that creates the
 * shared services, repositories, mappers and network objects, plus one small child component per
 * screen. newBuilder() collects the modules and build() fills in defaults. The constructor then
 * runs initialize followed by initializeProviders. These only connect providers to factories, so
 * nothing is constructed until the first get() on a provider. Activities, fragments, services and
 * jobs call the root inject methods to receive shared instances. Screens call a create...Component
 * method with their module and inject through the child it returns, which caches one presenter
 * built from the root's providers.
 */
package com.talnetro.android_app.di.components;

import androidx.lifecycle.ViewModel;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.CurrentUser_Factory;
import com.talnetro.android_app.DownloadUtils;
import com.talnetro.android_app.DownloadUtils_Factory;
import com.talnetro.android_app.ImageUtils;
import com.talnetro.android_app.ImageUtils_Factory;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.TalneTroApplication_MembersInjector;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.VersionSettings_Factory;
import com.talnetro.android_app.data.database.repository.BalanceLocalRepository;
import com.talnetro.android_app.data.database.repository.CatalogLocalRepository;
import com.talnetro.android_app.data.database.repository.DocumentLocalRepository;
import com.talnetro.android_app.data.database.repository.LogisticLocalRepository;
import com.talnetro.android_app.data.database.repository.MarketLocalRepository;
import com.talnetro.android_app.data.database.repository.NewsLocalRepository;
import com.talnetro.android_app.data.database.repository.PreferenceLocalRepository;
import com.talnetro.android_app.data.database.repository.ProfileLocalRepository;
import com.talnetro.android_app.data.database.repository.StatisticLocalRepository;
import com.talnetro.android_app.data.network.AccessTokenProvider;
import com.talnetro.android_app.data.network.BasicAuthInterceptor;
import com.talnetro.android_app.data.network.BasicAuthInterceptor_Factory;
import com.talnetro.android_app.data.network.TimeoutInterceptor;
import com.talnetro.android_app.data.network.TimeoutInterceptor_Factory;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.data.network.repository.BalanceRemoteRepository;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.data.network.repository.ConverterRemoteRepository;
import com.talnetro.android_app.data.network.repository.DocumentsRemoteRepository;
import com.talnetro.android_app.data.network.repository.GeneralRemoteRepository;
import com.talnetro.android_app.data.network.repository.LogisticRemoteRepository;
import com.talnetro.android_app.data.network.repository.MarketRemoteRepository;
import com.talnetro.android_app.data.network.repository.MessagesRemoteRepository;
import com.talnetro.android_app.data.network.repository.NewsRemoteRepository;
import com.talnetro.android_app.data.network.repository.OrderRemoteRepository;
import com.talnetro.android_app.data.network.repository.OrderRemoteRepositoryWeb;
import com.talnetro.android_app.data.network.repository.PagesRemoteRepository;
import com.talnetro.android_app.data.network.repository.PreferencesRemoteRepository;
import com.talnetro.android_app.data.network.repository.PricesRemoteRepository;
import com.talnetro.android_app.data.network.repository.ProfileRemoteRepository;
import com.talnetro.android_app.data.network.repository.StatisticRemoteRepository;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.data.network.repository.ToolsRemoteRepository;
import com.talnetro.android_app.di.modules.ApplicationModule;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideApplicationFactory;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideGsonFactory;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideRxSchedulersFactory;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideRxSharedPreferencesFactory;
import com.talnetro.android_app.di.modules.BalanceListModule;
import com.talnetro.android_app.di.modules.BalanceListModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.BankDetailsModule;
import com.talnetro.android_app.di.modules.CallbackCustomersModule;
import com.talnetro.android_app.di.modules.CallbackCustomersModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.CargoCoordinationDetailsModule;
import com.talnetro.android_app.di.modules.CargoCoordinationDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.CargoCoordinationModule;
import com.talnetro.android_app.di.modules.CargoCoordinationModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.CargoCoordinationWRDetailsModule;
import com.talnetro.android_app.di.modules.CargoCoordinationWRDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.ClaimDetailsModule;
import com.talnetro.android_app.di.modules.ClaimDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.ClaimProcessedDetailsModule;
import com.talnetro.android_app.di.modules.ClaimProcessedDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.ClaimsListLocalDraftsModule;
import com.talnetro.android_app.di.modules.ClaimsListLocalDraftsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.ClaimsListModule;
import com.talnetro.android_app.di.modules.ClaimsListModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.CompletedInvoiceModule;
import com.talnetro.android_app.di.modules.CompletedInvoiceModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.ContactsModule;
import com.talnetro.android_app.di.modules.ContactsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.ConverterModule;
import com.talnetro.android_app.di.modules.ConverterModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.CreateEmptyOrderModule;
import com.talnetro.android_app.di.modules.CreateEmptyOrderModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.CreateOrderModule;
import com.talnetro.android_app.di.modules.CreateOrderModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.CustomerMainParamsModule;
import com.talnetro.android_app.di.modules.DatabaseModule;
import com.talnetro.android_app.di.modules.DatabaseModule_ProvideBalanceLocalRepositoryFactory;
import com.talnetro.android_app.di.modules.DatabaseModule_ProvideCatalogRemoteRepositoryFactory;
import com.talnetro.android_app.di.modules.DatabaseModule_ProvideDocumentLocalRepositoryFactory;
import com.talnetro.android_app.di.modules.DatabaseModule_ProvideLogisticLocalRepositoryFactory;
import com.talnetro.android_app.di.modules.DatabaseModule_ProvideMarketLocalRepositoryFactory;
import com.talnetro.android_app.di.modules.DatabaseModule_ProvideNewsLocalRepositoryFactory;
import com.talnetro.android_app.di.modules.DatabaseModule_ProvidePreferencesLocalRepositoryFactory;
import com.talnetro.android_app.di.modules.DatabaseModule_ProvideProfileLocalRepositoryFactory;
import com.talnetro.android_app.di.modules.DatabaseModule_ProvideStatisticLocalRepositoryFactory;
import com.talnetro.android_app.di.modules.EmbargoCopyModule;
import com.talnetro.android_app.di.modules.EmbargoCopyModule_ProvideEmbargoCopyPresenterFactory;
import com.talnetro.android_app.di.modules.EmbargoModule;
import com.talnetro.android_app.di.modules.EmbargoModule_ProvideEmbargoSortPresenterFactory;
import com.talnetro.android_app.di.modules.EmployeeDetailsModule;
import com.talnetro.android_app.di.modules.EmployeesListModule;
import com.talnetro.android_app.di.modules.FlowerDetailsGeneralModule;
import com.talnetro.android_app.di.modules.FlowerDetailsPlantationsModule;
import com.talnetro.android_app.di.modules.FlowerDetailsSimilarModule;
import com.talnetro.android_app.di.modules.FlowerTypesModule;
import com.talnetro.android_app.di.modules.FlowerTypesModule_ProvideFlowerTypesPresenterFactory;
import com.talnetro.android_app.di.modules.FlowersListModule;
import com.talnetro.android_app.di.modules.FlowersListModule_ProvideFlowersListPresenterFactory;
import com.talnetro.android_app.di.modules.FlowersSearchModule;
import com.talnetro.android_app.di.modules.FlowersSearchModule_ProvideFlowersSearchPresenterFactory;
import com.talnetro.android_app.di.modules.FlowersSearchResultModule;
import com.talnetro.android_app.di.modules.FuturePurchaseModule;
import com.talnetro.android_app.di.modules.FuturePurchaseModule_ProvidePlantationPresenterFactory;
import com.talnetro.android_app.di.modules.FuturePurchaseModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.GeneralUserFilterModule;
import com.talnetro.android_app.di.modules.GeneralUserFilterModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.InvoiceDetailsModule;
import com.talnetro.android_app.di.modules.InvoiceDetailsModule_ProvideInvoiceDetailsPresenterFactory;
import com.talnetro.android_app.di.modules.InvoicesListModule;
import com.talnetro.android_app.di.modules.InvoicesListModule_ProvideInvoicesListPresenterFactory;
import com.talnetro.android_app.di.modules.LikeCopyModule;
import com.talnetro.android_app.di.modules.LikeCopyModule_ProvideLikeCopyPresenterFactory;
import com.talnetro.android_app.di.modules.LikesModule;
import com.talnetro.android_app.di.modules.LikesOrderListModule;
import com.talnetro.android_app.di.modules.LikesOrderListModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.LogisticTariffDetailsModule;
import com.talnetro.android_app.di.modules.LogisticTariffDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.LogisticTariffsModule;
import com.talnetro.android_app.di.modules.LogisticTariffsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.MailCommentsModule;
import com.talnetro.android_app.di.modules.MailCommentsModule_ProvideMailCommentsPresenterFactory;
import com.talnetro.android_app.di.modules.MailOrderCallbackModule;
import com.talnetro.android_app.di.modules.MailOrderCallbackModule_ProvideMailOrderCallBackPresenterFactory;
import com.talnetro.android_app.di.modules.MailRestoreModule;
import com.talnetro.android_app.di.modules.MailRestoreModule_ProvideMailResotrePresenterFactory;
import com.talnetro.android_app.di.modules.MainModule;
import com.talnetro.android_app.di.modules.MarketDatesModule;
import com.talnetro.android_app.di.modules.MarketDatesModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.MarketFilterFieldModule;
import com.talnetro.android_app.di.modules.MarketFilterFieldModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.MarketFilterModule;
import com.talnetro.android_app.di.modules.MarketFilterModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.MarketFlowerSortsModule;
import com.talnetro.android_app.di.modules.MarketFlowerSortsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.MarketHistoryModule;
import com.talnetro.android_app.di.modules.MarketHistoryModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.MarketPlantationsModule;
import com.talnetro.android_app.di.modules.MarketPlantationsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.MarketPropositionDetailsModule;
import com.talnetro.android_app.di.modules.MarketPropositionDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.MarketPropositionsModule;
import com.talnetro.android_app.di.modules.MarketPropositionsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.MarketSlideModule;
import com.talnetro.android_app.di.modules.MarketSlideModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.MessagesModule;
import com.talnetro.android_app.di.modules.MessagesModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.NewsDetailsModule;
import com.talnetro.android_app.di.modules.NewsDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.NewsModule;
import com.talnetro.android_app.di.modules.NewsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.NewsPrinciplesModule;
import com.talnetro.android_app.di.modules.NewsPrinciplesModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.NewsSearchModule;
import com.talnetro.android_app.di.modules.NewsSearchModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.OrderAddRowModule;
import com.talnetro.android_app.di.modules.OrderAddRowModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.OrderAddSpecialMixRowSortsModule;
import com.talnetro.android_app.di.modules.OrderAddSpecialMixRowSortsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.OrderDetailsModule;
import com.talnetro.android_app.di.modules.OrderDetailsModule_ProvideOrderDetailsPresenterFactory;
import com.talnetro.android_app.di.modules.OrderListModule;
import com.talnetro.android_app.di.modules.OrderListModule_ProvideOrderListPresenterFactory;
import com.talnetro.android_app.di.modules.OrderRowDetailsModule;
import com.talnetro.android_app.di.modules.OrderRowDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.OrderRowLikesModule;
import com.talnetro.android_app.di.modules.OrderRowLikesModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.OrderRowReplacementSortModule;
import com.talnetro.android_app.di.modules.OrderRowReplacementSortModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.OrderRowReplacementsModule;
import com.talnetro.android_app.di.modules.OrderRowReplacementsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.OrdersDocumentsPlantationsModule;
import com.talnetro.android_app.di.modules.OrdersDocumentsPlantationsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.OrdersDocumentsUsersPickerModule;
import com.talnetro.android_app.di.modules.OrdersDocumentsUsersPickerModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.PageDetailsModule;
import com.talnetro.android_app.di.modules.PageDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.PlantCoordinationModule;
import com.talnetro.android_app.di.modules.PlantCoordinationModule_ProvidePlantCoordinationPresenterFactory;
import com.talnetro.android_app.di.modules.PlantationDetailsModule;
import com.talnetro.android_app.di.modules.PlantationDetailsModule_ProvidePlantationDetailsPresenterFactory;
import com.talnetro.android_app.di.modules.PlantationDetailsModule_ProvidePlantationsPreferenceDetailsPresenterFactory;
import com.talnetro.android_app.di.modules.PlantationMainParamsModule;
import com.talnetro.android_app.di.modules.PlantationSearchModule;
import com.talnetro.android_app.di.modules.PlantationSearchModule_ProvidePlantationDetailsPresenterFactory;
import com.talnetro.android_app.di.modules.PlantationSearchResultModule;
import com.talnetro.android_app.di.modules.PlantationSearchResultModule_ProvidePlantationSearchResultPresenterFactory;
import com.talnetro.android_app.di.modules.PlantationsModule;
import com.talnetro.android_app.di.modules.PlantationsModule_ProvidePlantationsCountryListPresenterFactory;
import com.talnetro.android_app.di.modules.PricesFlowerDetailsModule;
import com.talnetro.android_app.di.modules.PricesFlowerDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.PricesFlowersModule;
import com.talnetro.android_app.di.modules.PricesFlowersModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.PricesPlantationDetailsModule;
import com.talnetro.android_app.di.modules.PricesPlantationDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.PricesPlantationsModule;
import com.talnetro.android_app.di.modules.PricesPlantationsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.ProfileModule;
import com.talnetro.android_app.di.modules.RecordsDetailsModule;
import com.talnetro.android_app.di.modules.RecordsDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.RecordsModule;
import com.talnetro.android_app.di.modules.RecordsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.RegistrationRequestModule;
import com.talnetro.android_app.di.modules.RegistrationRequestModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.RestApiModule;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideAccessTokenProviderFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideApiClientFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideBaseUrlFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideBaseUrlWebFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideErrorHandlerFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideRetrofitFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideRetrofitWebFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileAuthApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileBalanceApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileCatalogApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileConverterApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileDocumentApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileGeneralApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileLogisticApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileMarketApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileMessageApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileNewseApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileOrderApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileOrderApiWebFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobilePagesApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobilePreferencesApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobilePricesApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileProfileApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileStatisticApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileSupportApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileToolsApiFactory;
import com.talnetro.android_app.di.modules.SosModule;
import com.talnetro.android_app.di.modules.StatisticModule;
import com.talnetro.android_app.di.modules.StatisticModule_ProvideStatisticPresenterFactory;
import com.talnetro.android_app.di.modules.UpdateOrderModule;
import com.talnetro.android_app.di.modules.UpdateOrderModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.ui.InjectingSavedStateViewModelFactory;
import com.talnetro.android_app.di.ui.InjectingSavedStateViewModelFactory_Factory;
import com.talnetro.android_app.domain.caches.MarketCacheManager;
import com.talnetro.android_app.domain.caches.MarketCacheManager_Factory;
import com.talnetro.android_app.domain.mapper.AffectedOrderRowsBundleMapper_Factory;
import com.talnetro.android_app.domain.mapper.CargoBoxByLabelDetailsBundleMapper_Factory;
import com.talnetro.android_app.domain.mapper.CargoBoxByPlantDetailsBundleMapper_Factory;
import com.talnetro.android_app.domain.mapper.CargoBoxWithoutRefDetailsBundleMapper_Factory;
import com.talnetro.android_app.domain.mapper.ClaimChangesMapper;
import com.talnetro.android_app.domain.mapper.ClaimChangesMapper_Factory;
import com.talnetro.android_app.domain.mapper.ClaimDetailsMapper;
import com.talnetro.android_app.domain.mapper.ClaimDetailsMapper_Factory;
import com.talnetro.android_app.domain.mapper.ClaimsMapper;
import com.talnetro.android_app.domain.mapper.ClaimsMapper_Factory;
import com.talnetro.android_app.domain.mapper.DContactsToTContactsMapper_Factory;
import com.talnetro.android_app.domain.mapper.DEmployeeChangesToTEmployeeChanges_Factory;
import com.talnetro.android_app.domain.mapper.DbAirlinesToTAirlinesMapper;
import com.talnetro.android_app.domain.mapper.DbAirlinesToTAirlinesMapper_Factory;
import com.talnetro.android_app.domain.mapper.DbAvailablePointsToTAvailablePointsMapper;
import com.talnetro.android_app.domain.mapper.DbAvailablePointsToTAvailablePointsMapper_Factory;
import com.talnetro.android_app.domain.mapper.DbAverageBoxWeightsToTAverageBoxWeightsMapper;
import com.talnetro.android_app.domain.mapper.DbAverageBoxWeightsToTAverageBoxWeightsMapper_Factory;
import com.talnetro.android_app.domain.mapper.DbBalanceOperationTypeMapper;
import com.talnetro.android_app.domain.mapper.DbBalanceOperationTypeMapper_Factory;
import com.talnetro.android_app.domain.mapper.DbClaimDraftToDClaimDetailsMapper;
import com.talnetro.android_app.domain.mapper.DbClaimDraftToDClaimDetailsMapper_Factory;
import com.talnetro.android_app.domain.mapper.DbClaimDraftToDClaimMapper;
import com.talnetro.android_app.domain.mapper.DbClaimDraftToDClaimMapper_Factory;
import com.talnetro.android_app.domain.mapper.DbNewsCategoriesToTNewsCategories;
import com.talnetro.android_app.domain.mapper.DbNewsCategoriesToTNewsCategories_Factory;
import com.talnetro.android_app.domain.mapper.DbReasonToDReasonMapper;
import com.talnetro.android_app.domain.mapper.DbReasonToDReasonMapper_Factory;
import com.talnetro.android_app.domain.mapper.DbUsersToTUsersMapper;
import com.talnetro.android_app.domain.mapper.DbUsersToTUsersMapper_Factory;
import com.talnetro.android_app.domain.mapper.InvoiceCompletedMapper;
import com.talnetro.android_app.domain.mapper.InvoiceCompletedMapper_Factory;
import com.talnetro.android_app.domain.mapper.InvoiceDetailsMapper;
import com.talnetro.android_app.domain.mapper.InvoiceDetailsMapper_Factory;
import com.talnetro.android_app.domain.mapper.InvoiceMapper;
import com.talnetro.android_app.domain.mapper.InvoiceMapper_Factory;
import com.talnetro.android_app.domain.mapper.MarketFlowerSortPropositionsMapper_Factory;
import com.talnetro.android_app.domain.mapper.MarketPlantationPropositionsMapper_Factory;
import com.talnetro.android_app.domain.mapper.MarketSummaryPlantationPropositionsMapper_Factory;
import com.talnetro.android_app.domain.mapper.NewsBundleMapper_Factory;
import com.talnetro.android_app.domain.mapper.OrderBoxDistributionMapper_Factory;
import com.talnetro.android_app.domain.mapper.OrderChangesMapper;
import com.talnetro.android_app.domain.mapper.OrderChangesMapper_Factory;
import com.talnetro.android_app.domain.mapper.OrderDetailsBundleMapper;
import com.talnetro.android_app.domain.mapper.OrderDetailsBundleMapper_Factory;
import com.talnetro.android_app.domain.mapper.OrdersBundleMapper;
import com.talnetro.android_app.domain.mapper.OrdersBundleMapper_Factory;
import com.talnetro.android_app.domain.mapper.PlantDocumentsBundleMapper;
import com.talnetro.android_app.domain.mapper.PlantDocumentsBundleMapper_Factory;
import com.talnetro.android_app.domain.mapper.TContactsToDContactsMapper_Factory;
import com.talnetro.android_app.domain.mapper.TEmployeesBundleToDEmployeesBundle;
import com.talnetro.android_app.domain.mapper.TEmployeesBundleToDEmployeesBundle_Factory;
import com.talnetro.android_app.domain.service.BalanceService;
import com.talnetro.android_app.domain.service.BalanceService_Factory;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.domain.service.DocumentsService_Factory;
import com.talnetro.android_app.domain.service.GeneralService;
import com.talnetro.android_app.domain.service.GeneralService_Factory;
import com.talnetro.android_app.domain.service.LogisticService;
import com.talnetro.android_app.domain.service.LogisticService_Factory;
import com.talnetro.android_app.domain.service.MarketService;
import com.talnetro.android_app.domain.service.MarketService_Factory;
import com.talnetro.android_app.domain.service.NewsService;
import com.talnetro.android_app.domain.service.NewsService_Factory;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.OrdersService_Factory;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.PreferenceService_Factory;
import com.talnetro.android_app.domain.service.PricesService;
import com.talnetro.android_app.domain.service.PricesService_Factory;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.domain.service.ProfileService_Factory;
import com.talnetro.android_app.domain.service.StatisticService;
import com.talnetro.android_app.domain.service.StatisticService_Factory;
import com.talnetro.android_app.domain.service.SupportService;
import com.talnetro.android_app.domain.service.SupportService_Factory;
import com.talnetro.android_app.domain.service.ToolsService;
import com.talnetro.android_app.domain.service.ToolsService_Factory;
import com.talnetro.android_app.domain.validation.EmployeeChangesValidation;
import com.talnetro.android_app.domain.validation.EmployeeChangesValidation_Factory;
import com.talnetro.android_app.domain.validation.MarketAskOfferValidation;
import com.talnetro.android_app.domain.validation.MarketAskOfferValidation_Factory;
import com.talnetro.android_app.domain.validation.OrderAddRowValidation;
import com.talnetro.android_app.domain.validation.OrderAddRowValidation_Factory;
import com.talnetro.android_app.domain.validation.OrderRowMainParamsChangesValidation;
import com.talnetro.android_app.domain.validation.OrderRowMainParamsChangesValidation_Factory;
import com.talnetro.android_app.domain.validation.ProfileCustomerMainParamsChangesValidation;
import com.talnetro.android_app.domain.validation.ProfileCustomerMainParamsChangesValidation_Factory;
import com.talnetro.android_app.domain.validation.ProfilePlantationMainParamsChangesValidation;
import com.talnetro.android_app.domain.validation.ProfilePlantationMainParamsChangesValidation_Factory;
import com.talnetro.android_app.jobs.JobsScheduler;
import com.talnetro.android_app.jobs.JobsScheduler_Factory;
import com.talnetro.android_app.jobs.NewsJob;
import com.talnetro.android_app.jobs.NewsJob_MembersInjector;
import com.talnetro.android_app.jobs.market.MarketJobHelper;
import com.talnetro.android_app.jobs.market.MarketJobHelper_Factory;
import com.talnetro.android_app.jobs.market.MarketNotificationClearService;
import com.talnetro.android_app.jobs.market.MarketNotificationClearService_MembersInjector;
import com.talnetro.android_app.presentation.analytics.FirebaseAnalyticsManager;
import com.talnetro.android_app.presentation.analytics.FirebaseAnalyticsManager_MembersInjector;
import com.talnetro.android_app.presentation.common.MvpBaseDialogFragment_MembersInjector;
import com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector;
import com.talnetro.android_app.presentation.mapper.BalanceBundleMapper;
import com.talnetro.android_app.presentation.mapper.BalanceBundleMapper_Factory;
import com.talnetro.android_app.presentation.mapper.BaseLikeConflictMapper;
import com.talnetro.android_app.presentation.mapper.BaseLikeConflictMapper_Factory;
import com.talnetro.android_app.presentation.mapper.BaseLikeMapper;
import com.talnetro.android_app.presentation.mapper.BaseLikeMapper_Factory;
import com.talnetro.android_app.presentation.mapper.EmbargoConflictMapper;
import com.talnetro.android_app.presentation.mapper.EmbargoConflictMapper_Factory;
import com.talnetro.android_app.presentation.mapper.EmbargoMapper;
import com.talnetro.android_app.presentation.mapper.EmbargoMapper_Factory;
import com.talnetro.android_app.presentation.mapper.EmbargoWithUserMapper;
import com.talnetro.android_app.presentation.mapper.EmbargoWithUserMapper_Factory;
import com.talnetro.android_app.presentation.mapper.FlowerDetailsMapper;
import com.talnetro.android_app.presentation.mapper.FlowerDetailsMapper_Factory;
import com.talnetro.android_app.presentation.mapper.LikeOrderRowMapper;
import com.talnetro.android_app.presentation.mapper.LikeOrderRowMapper_Factory;
import com.talnetro.android_app.presentation.mapper.LikeRowMapper;
import com.talnetro.android_app.presentation.mapper.LikeRowMapper_Factory;
import com.talnetro.android_app.presentation.mapper.LikeWithUserMapper;
import com.talnetro.android_app.presentation.mapper.LikeWithUserMapper_Factory;
import com.talnetro.android_app.presentation.mapper.MarketPropositionsMapper;
import com.talnetro.android_app.presentation.mapper.MarketPropositionsMapper_Factory;
import com.talnetro.android_app.presentation.mapper.NewsDetailsMapper;
import com.talnetro.android_app.presentation.mapper.NewsDetailsMapper_Factory;
import com.talnetro.android_app.presentation.mapper.OrderRowReplacementSortMapper;
import com.talnetro.android_app.presentation.mapper.OrderRowReplacementSortMapper_Factory;
import com.talnetro.android_app.presentation.mapper.StatisticMapper;
import com.talnetro.android_app.presentation.mapper.StatisticMapper_Factory;
import com.talnetro.android_app.presentation.presenter.balance.BalanceListPresenter;
import com.talnetro.android_app.presentation.presenter.balance.RecordsDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.balance.RecordsPresenter;
import com.talnetro.android_app.presentation.presenter.claims.ClaimDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.claims.ClaimProcessedDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.claims.ClaimsListLocalDraftsPresenter;
import com.talnetro.android_app.presentation.presenter.claims.ClaimsListPresenter;
import com.talnetro.android_app.presentation.presenter.contacts.ContactsPresenter;
import com.talnetro.android_app.presentation.presenter.contacts.MailCommentsPresenter;
import com.talnetro.android_app.presentation.presenter.contacts.MailOrderCallbackPresenter;
import com.talnetro.android_app.presentation.presenter.contacts.MailRestorePresenter;
import com.talnetro.android_app.presentation.presenter.contacts.callback.CallbackCustomersPresenter;
import com.talnetro.android_app.presentation.presenter.converter.ConverterPresenter;
import com.talnetro.android_app.presentation.presenter.documents.InvoiceDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.documents.InvoicesListPresenter;
import com.talnetro.android_app.presentation.presenter.documents.coordination.cargo.CoordinationDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.documents.coordination.cargo.CoordinationPresenter;
import com.talnetro.android_app.presentation.presenter.documents.coordination.cargo.CoordinationWRDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.documents.coordination.plantation.PlantCoordinationPresenter;
import com.talnetro.android_app.presentation.presenter.flowers.FlowerTypesPresenter;
import com.talnetro.android_app.presentation.presenter.flowers.FlowersListPresenter;
import com.talnetro.android_app.presentation.presenter.flowers.FlowersSearchPresenter;
import com.talnetro.android_app.presentation.presenter.logistic.LogisticTariffDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.logistic.LogisticTariffsPresenter;
import com.talnetro.android_app.presentation.presenter.main.GeneralUserFilterPresenter;
import com.talnetro.android_app.presentation.presenter.main.MainPresenter;
import com.talnetro.android_app.presentation.presenter.market.MarketDatesPresenter;
import com.talnetro.android_app.presentation.presenter.market.MarketFilterFieldPresenter;
import com.talnetro.android_app.presentation.presenter.market.MarketFilterPresenter;
import com.talnetro.android_app.presentation.presenter.market.MarketFlowerSortsPresenter;
import com.talnetro.android_app.presentation.presenter.market.MarketHistoryPresenter;
import com.talnetro.android_app.presentation.presenter.market.MarketPlantationPresenter;
import com.talnetro.android_app.presentation.presenter.market.MarketPropositionDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.market.MarketPropositionsPresenter;
import com.talnetro.android_app.presentation.presenter.market.MarketSlidePresenter;
import com.talnetro.android_app.presentation.presenter.messages.MessagesPresenter;
import com.talnetro.android_app.presentation.presenter.news.NewsDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.news.NewsPresenter;
import com.talnetro.android_app.presentation.presenter.news.NewsPrinciplePresenter;
import com.talnetro.android_app.presentation.presenter.news.NewsSearchPresenter;
import com.talnetro.android_app.presentation.presenter.orders.CompletedInvoicePresenter;
import com.talnetro.android_app.presentation.presenter.orders.OrderAddRowPresenter;
import com.talnetro.android_app.presentation.presenter.orders.OrderAddSpecialMixRowSortsPresenter;
import com.talnetro.android_app.presentation.presenter.orders.OrderDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.orders.OrderListPresenter;
import com.talnetro.android_app.presentation.presenter.orders.documents.OrdersDocumentsUsersPickerPresenter;
import com.talnetro.android_app.presentation.presenter.orders.documents.plantations.OrdersDocumentsPlantationsPresenter;
import com.talnetro.android_app.presentation.presenter.orders.future.FuturePurchaseFlowerPresenter;
import com.talnetro.android_app.presentation.presenter.orders.future.FuturePurchasePlantationPresenter;
import com.talnetro.android_app.presentation.presenter.orders.row.details.OrderRowDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.orders.row.likes.OrderRowLikesPresenter;
import com.talnetro.android_app.presentation.presenter.orders.row.replacement.OrderRowReplacementPresenter;
import com.talnetro.android_app.presentation.presenter.orders.row.replacement.OrderRowReplacementSortPresenter;
import com.talnetro.android_app.presentation.presenter.pages.PageDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationPreferenceDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationSearchPresenter;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationSearchResultPresenter;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationsDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationsPresenter;
import com.talnetro.android_app.presentation.presenter.preferences.EmbargoCopyPresenter;
import com.talnetro.android_app.presentation.presenter.preferences.EmbargoPresenter;
import com.talnetro.android_app.presentation.presenter.preferences.LikeCopyPresenter;
import com.talnetro.android_app.presentation.presenter.preferences.LikesOrderListPresenter;
import com.talnetro.android_app.presentation.presenter.preferences.LikesPresenter;
import com.talnetro.android_app.presentation.presenter.prices.PricesFlowerDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.prices.PricesFlowersPresenter;
import com.talnetro.android_app.presentation.presenter.prices.PricesPlantationDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.prices.PricesPlantationsPresenter;
import com.talnetro.android_app.presentation.presenter.registration.RegistrationRequestPresenter;
import com.talnetro.android_app.presentation.presenter.statistic.StatisticPresenter;
import com.talnetro.android_app.presentation.service.FirebaseMessagingService;
import com.talnetro.android_app.presentation.service.FirebaseMessagingService_MembersInjector;
import com.talnetro.android_app.presentation.view.BaseActivity_MembersInjector;
import com.talnetro.android_app.presentation.view.BaseFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.balance.BalanceListFragment;
import com.talnetro.android_app.presentation.view.balance.RecordsDetailsDialog;
import com.talnetro.android_app.presentation.view.balance.RecordsFragment;
import com.talnetro.android_app.presentation.view.claims.ClaimDetailsFragment;
import com.talnetro.android_app.presentation.view.claims.ClaimProcessedDetailsFragment;
import com.talnetro.android_app.presentation.view.claims.ClaimsListFragment;
import com.talnetro.android_app.presentation.view.claims.ClaimsListLocalDraftsFragment;
import com.talnetro.android_app.presentation.view.claims.SelectInvoiceDetailsHeadFragment;
import com.talnetro.android_app.presentation.view.claims.SelectInvoiceFragment;
import com.talnetro.android_app.presentation.view.contacts.ContactsFragment;
import com.talnetro.android_app.presentation.view.contacts.ContactsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.contacts.MailCommentsFragment;
import com.talnetro.android_app.presentation.view.contacts.MailCommentsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.contacts.MailOrderCallbackFragment;
import com.talnetro.android_app.presentation.view.contacts.MailOrderCallbackFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.contacts.RestoreFragment;
import com.talnetro.android_app.presentation.view.contacts.RestoreFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.contacts.callback.CallbackCustomerContactListDialog;
import com.talnetro.android_app.presentation.view.contacts.callback.CallbackCustomersDialog;
import com.talnetro.android_app.presentation.view.converter.ConverterFragment;
import com.talnetro.android_app.presentation.view.documents.InvoiceDetailsFragment;
import com.talnetro.android_app.presentation.view.documents.InvoiceDetailsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.documents.InvoicesFragment;
import com.talnetro.android_app.presentation.view.documents.coordination.cargo.CCoordinationFragment;
import com.talnetro.android_app.presentation.view.documents.coordination.cargo.CoordinationDetailsFragment;
import com.talnetro.android_app.presentation.view.documents.coordination.cargo.CoordinationMenuFragment;
import com.talnetro.android_app.presentation.view.documents.coordination.cargo.CoordinationWRDetailsFragment;
import com.talnetro.android_app.presentation.view.documents.coordination.plantation.PCoordinationFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsGeneralFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsPlantationPreferencesFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsPlantationsFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsSimilarFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerSearchFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerSearchResultFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerTypesFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowersListFragment;
import com.talnetro.android_app.presentation.view.login.LogInActivity;
import com.talnetro.android_app.presentation.view.login.LogInActivity_MembersInjector;
import com.talnetro.android_app.presentation.view.login.LogInAsUserFragment;
import com.talnetro.android_app.presentation.view.login.LogInAsUserFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.login.LogInAsUserViewModel;
import com.talnetro.android_app.presentation.view.login.LogInAsUserViewModel_Factory;
import com.talnetro.android_app.presentation.view.login.LogInViewModel;
import com.talnetro.android_app.presentation.view.login.LogInViewModel_Factory;
import com.talnetro.android_app.presentation.view.logistic.LogisticTariffDetailsFragment;
import com.talnetro.android_app.presentation.view.logistic.LogisticTariffsFragment;
import com.talnetro.android_app.presentation.view.main.MainFragment;
import com.talnetro.android_app.presentation.view.main.MainFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.main.MenuFragment;
import com.talnetro.android_app.presentation.view.main.MenuFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.main.filter.GeneralUserFilterFragment;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsActivity;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsActivity_MembersInjector;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsViewModel;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsViewModel_Factory;
import com.talnetro.android_app.presentation.view.market.MarketDatesFragment;
import com.talnetro.android_app.presentation.view.market.MarketDatesFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.market.MarketFlowerSortsFragment;
import com.talnetro.android_app.presentation.view.market.MarketFlowerSortsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.market.MarketFragment;
import com.talnetro.android_app.presentation.view.market.MarketFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.market.MarketHistoryFragment;
import com.talnetro.android_app.presentation.view.market.MarketHistoryFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.market.MarketPlantationsFragment;
import com.talnetro.android_app.presentation.view.market.MarketPlantationsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.market.MarketPropositionDetailsFragment;
import com.talnetro.android_app.presentation.view.market.MarketPropositionDetailsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.market.MarketPropositionsFragment;
import com.talnetro.android_app.presentation.view.market.MarketPropositionsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFieldFragment;
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFieldFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFieldSortFragment;
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFieldSortFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFragment;
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.messages.MessagesFragment;
import com.talnetro.android_app.presentation.view.messages.MessagesFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.news.NewsDetailsFragment;
import com.talnetro.android_app.presentation.view.news.NewsFragment;
import com.talnetro.android_app.presentation.view.news.NewsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.news.NewsPrincipleFragment;
import com.talnetro.android_app.presentation.view.news.NewsSearchFragment;
import com.talnetro.android_app.presentation.view.news.NewsSearchFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.orders.OrderListFragment;
import com.talnetro.android_app.presentation.view.orders.OrderListFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.orders.add.mix.OrderAddSpecialMixRowDialog;
import com.talnetro.android_app.presentation.view.orders.add.mix.OrderAddSpecialMixRowSortsFragment;
import com.talnetro.android_app.presentation.view.orders.add.row.OrderAddRowDialog;
import com.talnetro.android_app.presentation.view.orders.completed.CompletedInvoiceFragment;
import com.talnetro.android_app.presentation.view.orders.completed.CompletedInvoiceFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.orders.create.CreateEmptyOrderDialog;
import com.talnetro.android_app.presentation.view.orders.create.CreateEmptyOrderDialogPresenter;
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderDialog;
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderDialogPresenter;
import com.talnetro.android_app.presentation.view.orders.details.OrderDetailsFragment;
import com.talnetro.android_app.presentation.view.orders.details.OrderDetailsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.orders.documents.plantations.OrdersDocumentsCustomersPickerFragment;
import com.talnetro.android_app.presentation.view.orders.documents.plantations.OrdersDocumentsPlantationsFragment;
import com.talnetro.android_app.presentation.view.orders.documents.plantations.OrdersDocumentsPlantationsPickerFragment;
import com.talnetro.android_app.presentation.view.orders.future.flowers.FuturePurchaseFlowerFragment;
import com.talnetro.android_app.presentation.view.orders.future.plantations.FuturePurchasePlantationFragment;
import com.talnetro.android_app.presentation.view.orders.rows.OrderRowFragment;
import com.talnetro.android_app.presentation.view.orders.rows.likes.OrderRowLikesFragment;
import com.talnetro.android_app.presentation.view.orders.rows.replacement.OrderRowReplacementFragment;
import com.talnetro.android_app.presentation.view.orders.rows.replacement.OrderRowReplacementSortFragment;
import com.talnetro.android_app.presentation.view.orders.update.UpdateOrderDialog;
import com.talnetro.android_app.presentation.view.orders.update.UpdateOrderDialogPresenter;
import com.talnetro.android_app.presentation.view.pages.PageDetailsFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationDetailsFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationPreferenceDetailsFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationSearchFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationsFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.plantations.PlantationsSearchResultFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationsSearchResultFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.preferences.EmbargoCopyDialog;
import com.talnetro.android_app.presentation.view.preferences.EmbargoFragment;
import com.talnetro.android_app.presentation.view.preferences.EmbargoSlideFragment;
import com.talnetro.android_app.presentation.view.preferences.LikeCopyDialog;
import com.talnetro.android_app.presentation.view.preferences.LikesListFragment;
import com.talnetro.android_app.presentation.view.preferences.LikesListFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.preferences.LikesOrderListFragment;
import com.talnetro.android_app.presentation.view.preferences.LikesOrderListFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.prices.flowers.PricesFlowerDetailsFragment;
import com.talnetro.android_app.presentation.view.prices.flowers.PricesFlowersFragment;
import com.talnetro.android_app.presentation.view.prices.plantations.PricesPlantationDetailsFragment;
import com.talnetro.android_app.presentation.view.prices.plantations.PricesPlantationsFragment;
import com.talnetro.android_app.presentation.view.profile.BankDetailsFragment;
import com.talnetro.android_app.presentation.view.profile.EmployeeDetailsFragment;
import com.talnetro.android_app.presentation.view.profile.EmployeesListFragment;
import com.talnetro.android_app.presentation.view.profile.GeneralCustomerFragment;
import com.talnetro.android_app.presentation.view.profile.GeneralPlantationFragment;
import com.talnetro.android_app.presentation.view.profile.ProfileFragment;
import com.talnetro.android_app.presentation.view.registration.RegistrationLangFragment;
import com.talnetro.android_app.presentation.view.registration.RegistrationLangFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.registration.RegistrationRequestFragment;
import com.talnetro.android_app.presentation.view.settings.SettingsFragment;
import com.talnetro.android_app.presentation.view.settings.SettingsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.statistic.StatisticDetailsFragment;
import com.talnetro.android_app.presentation.view.statistic.StatisticDetailsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.statistic.StatisticFragment;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds one Provider per dependency of the application graph, plus the module and a few concrete
 * factories. The fields cannot be final because they are assigned inside the initialize methods
 * the constructor calls, not in the constructor body itself. Because construction assigns them,
 * every field is set before any other code can get hold of an instance.
 *
 * Object graph for the whole application. Every binding wrapped in DoubleCheck.provider is created
 * at most once per component instance, on its first get(), under a lock. All consumers therefore
 * share that one object, for example the same CurrentUser, Gson and OkHttpClient. Bindings kept as
 * bare factories are not cached here and give a fresh object on each get().
 *
 * Component that owns the application-wide bindings and fills the injectable members of
 * activities, fragments, services and jobs. Bindings wrapped with DoubleCheck.provider yield one
 * instance per component, so this object must live as long as anything that shares those
 * instances.
 *
 * Application-wide implementation of ApplicationComponent. It holds one Provider per shared
 * dependency, fills fields of objects created elsewhere through the inject methods, and builds
 * screen-level components through the create methods.
 *
 * Root object graph of the app. It holds the app-wide providers, opens one child component per
 * screen through the create methods, and fills in the fields of fragments and activities through
 * the inject methods.
 *
 * Application-level component. Each nested ...ComponentImpl below is a per-screen child that takes
 * its module, builds one memoized presenter provider from the parent's shared providers, and
 * writes that presenter into a fragment or dialog.
 *
 * Root graph of the app. Each nested ComponentImpl is a non-static inner class, so it reaches the
 * root-level dependencies through DaggerApplicationComponent.this. A presenter lives as long as
 * the subcomponent instance that built it, not as long as the fragment. The warning suppression
 * covers the raw Provider uses and the casts in this class.
 *
 * Root graph that builds and owns one scoped subcomponent per screen. Each inner class is
 * non-static, so a subcomponent holds a reference to this root and reaches the shared providers
 * through it.
 *
 * Root component holding the application-wide providers. Each nested component is a non-static
 * inner class, so every instance keeps a reference to this object and reaches the shared providers
 * through it; a nested component kept alive also keeps this one alive.
 *
 * Root component. Every nested *ComponentImpl is a non-static inner class that reaches the shared
 * providers through DaggerApplicationComponent.this. A subcomponent therefore cannot exist without
 * an instance of this class, and all siblings built from one instance draw on the same outer
 * getters.
 *
 * Application-wide component. Each nested *ComponentImpl is an inner, non-static class, so it can
 * pass DaggerApplicationComponent.this to the static get...Provider accessors and draw its shared
 * dependencies from this instance. From its own screen module it builds a cached presenter
 * provider and hands that presenter to the matching fragment or dialog.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Balance domain service, cached once per component. Its factory receives the balance local and
  // remote repositories, profileService, gson, rxSchedulers, currentUser and
  // dbBalanceOperationTypeMapper, so all of these must be assigned before it in initialize. The
  // same instance reaches BottomTabsViewModel and the Profile, BalanceList, Records and
  // RecordsDetails presenters.
  private Provider<BalanceService> balanceService;

  // Documents service shared by the invoice, claim, cargo and plantation coordination, order
  // details and records presenters. Its factory takes eighteen inputs, so its assignment sits
  // after the whole claims and invoice mapper chain in initialize.
  private Provider<DocumentsService> documentsService;

  // Market API repository built on retrofit2. Within this class its only reader is MarketService,
  // which receives this cached instance.
  private Provider<MarketRemoteRepository> marketRemoteRepository;

  // Cached DownloadUtils built from CurrentUser, the application Context provider and
  // baseUrlProvider. Its only injection target in this class is InvoiceDetailsFragment, and every
  // such fragment receives this one instance.
  private Provider<DownloadUtils> downloadUtils;

  // Market local repository from DatabaseModule. Its only reader here is MarketService.
  private Provider<MarketLocalRepository> marketLocalRepository;

  // Like row mapper built on the shared embargoMapper. Only the CompletedInvoice presenter
  // receives it.
  private Provider<LikeRowMapper> likeRowMapper;

  // Order API repository on the main Retrofit. OrdersService takes it alongside
  // orderRemoteRepositoryWeb, so that one service reaches both base URLs.
  private Provider<OrderRemoteRepository> orderRemoteRepository;

  // Add-row validation with no inputs. The OrderAddRow presenter is its only reader.
  private Provider<OrderAddRowValidation> orderAddRowValidation;

  /**
   * Two String providers exist, baseUrlWeb and baseUrl. The type cannot tell them apart, so each
   * consumer must be wired to the right field by name; swapping them compiles but points requests
   * at the wrong base.
   *
   * Root URL for the second Retrofit instance only; built from VersionSettings like
   * baseUrlProvider, but kept separate from it.
   */
  private Provider<String> baseUrlWeb;

  // Validation for changes to an order row's main parameters. Only the OrderRowDetails presenter
  // reads it.
  private Provider<OrderRowMainParamsChangesValidation> orderRowMainParamsChangesValidation;

  /**
   * Likewise there are two Retrofit providers, retrofit2 and retrofit. A repository given the
   * wrong one still builds and runs, so check which one it is meant to read before moving a
   * binding.
   *
   * Main Retrofit, built on baseUrlProvider. Every remote repository except
   * orderRemoteRepositoryWeb is created from it.
   */
  private Provider<Retrofit> retrofit2;

  // Statistic local repository from DatabaseModule, read only by StatisticService.
  private Provider<StatisticLocalRepository> statisticLocalRepository;

  // Order repository created from the web Retrofit, so its requests use baseUrlWeb rather than
  // baseUrlProvider. Only OrdersService reads it.
  private Provider<OrderRemoteRepositoryWeb> orderRemoteRepositoryWeb;

  // Statistic API repository on retrofit2, read only by StatisticService.
  private Provider<StatisticRemoteRepository> statisticRemoteRepository;

  // Catalog local repository, produced by the DatabaseModule factory named
  // ProvideCatalogRemoteRepository. OrdersService is its only reader here.
  private Provider<CatalogLocalRepository> catalogLocalRepository;

  // Statistic service built from the statistic repositories, schedulers and Gson. The
  // OrderRowLikes, Likes, Embargo and Statistic presenters share it, and accessStatisticService
  // hands out this same provider.
  private Provider<StatisticService> statisticService;

  // Orders bundle mapper with no inputs, cached so OrdersService sees one instance.
  private Provider<OrdersBundleMapper> ordersBundleMapper;

  // Like-to-order-row mapper built on baseLikeMapper. Only the OrderRowLikes presenter receives
  // it.
  private Provider<LikeOrderRowMapper> likeOrderRowMapper;

  // Completed invoice mapper with no inputs, read only by OrdersService.
  private Provider<InvoiceCompletedMapper> invoiceCompletedMapper;

  // Replacement sort mapper, read only by the OrderRowReplacementSort presenter.
  private Provider<OrderRowReplacementSortMapper> orderRowReplacementSortMapper;

  // Order details bundle mapper, read only by OrdersService.
  private Provider<OrderDetailsBundleMapper> orderDetailsBundleMapper;

  // Catalog API repository on retrofit2. Most catalogue screens read it: flowers, plantations and
  // their searches, flower details, likes, embargo and the special mix sorts screen.
  private Provider<CatalogRemoteRepository> catalogRemoteRepository;

  // Order changes mapper, read only by OrdersService.
  private Provider<OrderChangesMapper> orderChangesMapper;

  // Support API repository on retrofit2. SupportService and the mail comments, order callback,
  // restore and SOS presenters read it, and accessSupportRemoteRepository exposes the same
  // provider.
  private Provider<SupportRemoteRepository> supportRemoteRepository;

  // Central order service. It takes both order repositories and profileService. preferenceService,
  // marketService, documentsService, logisticService, pricesService, BottomTabsViewModel and many
  // presenters depend on it, so it must be assigned before all of them.
  private Provider<OrdersService> ordersService;

  // Flower details mapper, read only by the FlowerDetailsGeneral presenter.
  private Provider<FlowerDetailsMapper> flowerDetailsMapper;

  // Preferences API repository on retrofit2, read only by PreferenceService.
  private Provider<PreferencesRemoteRepository> preferencesRemoteRepository;

  // Validation for plantation main-parameter changes, read only by the PlantationMainParams
  // presenter.
  private Provider<ProfilePlantationMainParamsChangesValidation> profilePlantationMainParamsChangesValidation;

  // Preference local repository from DatabaseModule, read only by PreferenceService.
  private Provider<PreferenceLocalRepository> preferenceLocalRepository;

  // Employee change validation with no inputs, read only by the EmployeeDetails presenter.
  private Provider<EmployeeChangesValidation> employeeChangesValidation;

  // Reason mapper built from Gson, read only by PreferenceService.
  private Provider<DbReasonToDReasonMapper> dbReasonToDReasonMapper;

  // Statistic mapper with no inputs. The Statistic presenter reads it, and accessStatisticMapper
  // exposes it.
  private Provider<StatisticMapper> statisticMapper;

  // One EmbargoMapper for the whole graph. baseLikeMapper, likeRowMapper and the Embargo presenter
  // all receive this instance, so it must be assigned before those two mappers capture it.
  private Provider<EmbargoMapper> embargoMapper;

  // Balance bundle mapper, read only by the Records presenter.
  private Provider<BalanceBundleMapper> balanceBundleMapper;

  // Base like mapper wrapping embargoMapper. It is itself shared by likeWithUserMapper,
  // likeOrderRowMapper and the Likes presenter.
  private Provider<BaseLikeMapper> baseLikeMapper;

  // News details mapper, read only by the NewsDetails presenter.
  private Provider<NewsDetailsMapper> newsDetailsMapper;

  // Like-with-user mapper built on baseLikeMapper, read only by PreferenceService.
  private Provider<LikeWithUserMapper> likeWithUserMapper;

  // Converter API repository on retrofit2, read only by the Converter presenter.
  private Provider<ConverterRemoteRepository> converterRemoteRepository;

  // Embargo-with-user mapper with no inputs, read only by PreferenceService.
  private Provider<EmbargoWithUserMapper> embargoWithUserMapper;

  // Ask/offer validation for the market, read only by the MarketPropositionDetails presenter.
  private Provider<MarketAskOfferValidation> marketAskOfferValidation;

  // Preference service built on ordersService, so it must come after it in initialize.
  // marketService and the presenters for likes, embargo, order rows and market propositions read
  // it in turn.
  private Provider<PreferenceService> preferenceService;

  // Logistic local repository from DatabaseModule, first read by logisticService in
  // initializeProviders.
  private Provider<LogisticLocalRepository> logisticLocalRepository;

  // Embargo conflict mapper, shared by marketPropositionsMapper and the OrderAddRow presenter.
  private Provider<EmbargoConflictMapper> embargoConflictMapper;

  // Logistic API repository on retrofit2. It is assigned at the end of initialize and read only by
  // logisticService.
  private Provider<LogisticRemoteRepository> logisticRemoteRepository;

  // Like conflict mapper, shared the same way as embargoConflictMapper.
  private Provider<BaseLikeConflictMapper> baseLikeConflictMapper;

  // Available points mapper built from Gson in initializeProviders, read only by logisticService.
  private Provider<DbAvailablePointsToTAvailablePointsMapper> dbAvailablePointsToTAvailablePointsMapper;

  // Market propositions mapper built from the two conflict mappers, read only by MarketService.
  private Provider<MarketPropositionsMapper> marketPropositionsMapper;

  // Airlines mapper built from Gson, read only by logisticService.
  private Provider<DbAirlinesToTAirlinesMapper> dbAirlinesToTAirlinesMapper;

  // Market cache manager built from CurrentUser. MarketService, LogInAsUserViewModel,
  // BottomTabsActivity and every market presenter and fragment receive this one instance, so
  // anything it stores is seen by all of them.
  private Provider<MarketCacheManager> marketCacheManager;

  // Average box weights mapper built from Gson, read only by logisticService.
  private Provider<DbAverageBoxWeightsToTAverageBoxWeightsMapper> dbAverageBoxWeightsToTAverageBoxWeightsMapper;

  // Market service with fourteen inputs, among them ordersService, preferenceService,
  // profileService and marketCacheManager. It feeds BottomTabsViewModel and all market presenters.
  private Provider<MarketService> marketService;

  // Logistic service assigned in initializeProviders and read by the two logistic tariff
  // presenters.
  private Provider<LogisticService> logisticService;

  /**
   * The module instance is kept as it is, not wrapped in a Provider, so bindings that need it can
   * call into it directly.
   *
   * Kept from the builder after initialize has run. restApiModule and databaseModule are read only
   * inside initialize and are not stored.
   *
   * Read directly by the Context and Application proxy calls below, so it must be set before any
   * inject method that supplies them runs.
   *
   * The module is stored as a plain instance, not wrapped in a Provider. Anything read from it
   * directly comes from this one module object for the life of the component.
   */
  private ApplicationModule applicationModule;

  // General API repository on retrofit2. GeneralService and the RegistrationRequest and Contacts
  // presenters read it.
  private Provider<GeneralRemoteRepository> generalRemoteRepository;

  // Support service built in initializeProviders from the support repository, Gson, the uncached
  // Context provider and schedulers. The RegistrationRequest presenter reads it, and
  // accessSupportService exposes it.
  private Provider<SupportService> supportService;

  // Shared preferences wrapper from ApplicationModule. CurrentUser and VersionSettings are both
  // built from this one instance.
  private Provider<RxSharedPreferences> rxSharedPreferences;

  // General service built from the general repository, schedulers and CurrentUser. It reaches the
  // BottomTabs and LogIn ViewModels and MenuFragment.
  private Provider<GeneralService> generalService;

  // Prices API repository, assigned in initializeProviders and read only by PricesService.
  private Provider<PricesRemoteRepository> pricesRemoteRepository;

  // One CurrentUser per component, built from rxSharedPreferences. Nearly every service, presenter
  // and several activities, fragments, jobs and services receive this same object, so state held
  // in it is shared everywhere.
  private Provider<CurrentUser> currentUser;

  // Tools API repository on retrofit2, read only by ToolsService.
  private Provider<ToolsRemoteRepository> toolsRemoteRepository;

  // Prices service built from the prices repository, ordersService, profileService, CurrentUser
  // and schedulers. It reaches the four prices presenters and both future purchase presenters.
  private Provider<PricesService> pricesService;

  /**
   * Held as the concrete factory type rather than Provider<Context>, as are the three ViewModel
   * factories below.
   *
   * This field is not wrapped in DoubleCheck, so each get() asks the module again.
   */
  private ApplicationModule_ProvideApplicationContextFactory applicationContextFactory;

  // Tools service. All three ViewModels, FirebaseMessagingService, MenuFragment and
  // SettingsFragment share this instance.
  private Provider<ToolsService> toolsService;

  // Pages API repository, read only by the PageDetails presenter.
  private Provider<PagesRemoteRepository> pagesRemoteRepository;

  // Jobs scheduler built from the application Context. The application object and
  // FirebaseMessagingService both receive this one instance.
  private Provider<JobsScheduler> jobsScheduler;

  /**
   * Not memoized: each get() builds a new BottomTabsViewModel, while the services it receives are
   * the shared cached ones.
   *
   * The ViewModel factories are held as their concrete factory types, like the application context
   * factory above, not as Provider<ViewModel>.
   */
  private BottomTabsViewModel_Factory bottomTabsViewModelFactory;

  // Version settings built from rxSharedPreferences. Both base URL providers and the access token
  // provider are built from it, as are MarketService, the three ViewModels and the OrderDetails
  // presenter. accessVersionSettings returns this provider.
  private Provider<VersionSettings> versionSettings;

  // Unscoped LogInViewModel factory taking five providers, placed in viewModelMap. Each get()
  // builds a new ViewModel from the shared services.
  private LogInViewModel_Factory logInViewModelFactory;

  private Provider<String> baseUrl;

  // Unscoped LogInAsUserViewModel factory. It also receives marketCacheManager, so it must be
  // assigned after that field.
  private LogInAsUserViewModel_Factory logInAsUserViewModelFactory;

  // Access token provider built from VersionSettings and CurrentUser. Its only reader is
  // BasicAuthInterceptor.
  private Provider<AccessTokenProvider> accessTokenProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

  // One Gson per component. Services, mappers, the auth interceptor, several presenters,
  // BottomTabsActivity and FirebaseMessagingService all receive this instance.
  private Provider<Gson> gson;

  // Injecting ViewModel factory wrapped in SingleCheck and built from viewModelMap. Activities and
  // LogInAsUserFragment receive it as a Lazy rather than as an instance.
  private Provider<InjectingSavedStateViewModelFactory> injectingSavedStateViewModelFactory;

  // Handler for revoked access, built by RestApiModule from the application Context and passed
  // only to BasicAuthInterceptor.
  private Provider<BasicAuthInterceptor.AccessRevokedErrorHandler> accessRevokedErrorHandler;

  // News API repository on retrofit2, read only by NewsService.
  private Provider<NewsRemoteRepository> newsRemoteRepository;

  // Auth interceptor built from the token provider, Gson, the revoked-access handler and
  // CurrentUser. It is one of the two interceptors placed in the shared OkHttpClient.
  private Provider<BasicAuthInterceptor> basicAuthInterceptor;

  // News local repository from DatabaseModule, read only by NewsService.
  private Provider<NewsLocalRepository> newsLocalRepository;

  // Timeout interceptor with no inputs, the second interceptor given to the shared OkHttpClient.
  private Provider<TimeoutInterceptor> timeoutInterceptor;

  // News categories mapper built from Gson, read only by NewsService.
  private Provider<DbNewsCategoriesToTNewsCategories> dbNewsCategoriesToTNewsCategories;

  private Provider<OkHttpClient> okHttpClient;

  // News service. MainPresenter, NewsJob and the four news screens share it.
  private Provider<NewsService> newsService;

  // Web Retrofit built on baseUrlWeb and the shared okHttpClientProvider. Its only reader is
  // orderRemoteRepositoryWeb.
  private Provider<Retrofit> retrofit;

  // Messages API repository on retrofit2. MainPresenter and the Messages presenter read it.
  private Provider<MessagesRemoteRepository> messagesRemoteRepository;

  // Authorization API repository on retrofit2. It reaches the ViewModels, LogInAsUserFragment,
  // MenuFragment and the OrderDetails, OrdersDocumentsUsersPicker and GeneralUserFilter
  // presenters.
  private Provider<AuthorizeRemoteRepository> authorizeRemoteRepository;

  // Market job helper with no inputs, injected only into MarketNotificationClearService.
  private Provider<MarketJobHelper> marketJobHelper;

  // Balance local repository from DatabaseModule, read only by BalanceService.
  private Provider<BalanceLocalRepository> balanceLocalRepository;

  // Documents API repository on retrofit2, read only by DocumentsService.
  private Provider<DocumentsRemoteRepository> documentsRemoteRepository;

  // Balance API repository on retrofit2, read only by BalanceService.
  private Provider<BalanceRemoteRepository> balanceRemoteRepository;

  // Document local repository from DatabaseModule, read only by DocumentsService.
  private Provider<DocumentLocalRepository> documentLocalRepository;

  // Profile local repository from DatabaseModule, read only by ProfileService.
  private Provider<ProfileLocalRepository> profileLocalRepository;

  // Image utilities built from the application Context. claimChangesMapper and DocumentsService
  // share the instance.
  private Provider<ImageUtils> imageUtils;

  // Profile API repository on retrofit2, read only by ProfileService.
  private Provider<ProfileRemoteRepository> profileRemoteRepository;

  // Claims mapper with no inputs. invoiceMapper, claimDetailsMapper and DocumentsService all
  // receive this instance.
  private Provider<ClaimsMapper> claimsMapper;

  private Provider<TEmployeesBundleToDEmployeesBundle> tEmployeesBundleToDEmployeesBundle;

  // Invoice mapper built on claimsMapper. claimDetailsMapper and DocumentsService read it.
  private Provider<InvoiceMapper> invoiceMapper;

  // Unscoped factory for employee change mapping, handed to ProfileService. Each get() on it
  // creates a new mapper from an also unscoped contacts mapper factory.
  private DEmployeeChangesToTEmployeeChanges_Factory dEmployeeChangesToTEmployeeChangesFactory;

  // Invoice details mapper with no inputs, read only by DocumentsService.
  private Provider<InvoiceDetailsMapper> invoiceDetailsMapper;

  // Users mapper built from Gson, read only by ProfileService.
  private Provider<DbUsersToTUsersMapper> dbUsersToTUsersMapper;

  // Claim details mapper built from claimsMapper and invoiceMapper, so both must be assigned
  // before it.
  private Provider<ClaimDetailsMapper> claimDetailsMapper;

  // Customer main-parameter validation. ProfileService and the CustomerMainParams presenter share
  // it.
  private Provider<ProfileCustomerMainParamsChangesValidation> profileCustomerMainParamsChangesValidation;

  // Claim changes mapper built from imageUtils, read only by DocumentsService.
  private Provider<ClaimChangesMapper> claimChangesMapper;

  // Profile service with eight inputs. BalanceService, OrdersService, MarketService,
  // DocumentsService, PricesService and many profile, order and preference presenters depend on
  // it, so it is assigned early in initialize.
  private Provider<ProfileService> profileService;

  // Claim draft mapper built from Gson, read only by DocumentsService.
  private Provider<DbClaimDraftToDClaimMapper> dbClaimDraftToDClaimMapper;

  // Schedulers from ApplicationModule, cached once. Every service and presenter that takes
  // schedulers receives this instance.
  private Provider<RxSchedulers> rxSchedulers;

  // Claim draft details mapper built from Gson, read only by DocumentsService.
  private Provider<DbClaimDraftToDClaimDetailsMapper> dbClaimDraftToDClaimDetailsMapper;

  // Balance operation type mapper built from Gson, read only by BalanceService.
  private Provider<DbBalanceOperationTypeMapper> dbBalanceOperationTypeMapper;

  // Plant documents bundle mapper with no inputs, read only by DocumentsService.
  private Provider<PlantDocumentsBundleMapper> plantDocumentsBundleMapper;

  // Uncached Context factory bound to ApplicationModule. JobsScheduler, the revoked-access
  // handler, ImageUtils, DownloadUtils, SupportService and the RegistrationRequest presenter are
  // built from it, and each get() asks the module again.
  private ApplicationModule_ProvideApplicationContextFactory applicationContextProvider;

  /**
   * Base URL for retrofit2 and DownloadUtils. It is cached after the first get(), so a later
   * change in VersionSettings does not reach this value, the Retrofit built on it, or
   * DownloadUtils, for the life of this component.
   *
   * The base URL is bound as a bare String. The field name is the only thing that separates it
   * from any other String binding, so keep it distinct.
   */
  private Provider<String> baseUrlProvider;

  // Map from ViewModel class to its unscoped factory, for BottomTabsViewModel, LogInViewModel and
  // LogInAsUserViewModel. It is assigned inside the injectingSavedStateViewModelFactory expression
  // in initialize.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap;

  // The single OkHttpClient, holding basicAuthInterceptor and timeoutInterceptor. retrofit2 and
  // retrofit both capture it, so requests through either base URL share one client, its
  // interceptors and its connection pool.
  private Provider<OkHttpClient> okHttpClientProvider;

  // Employees bundle mapper built over an unscoped contacts mapper factory. It is read only by
  // ProfileService.
  private Provider<TEmployeesBundleToDEmployeesBundle> employeesBundleMapper;

    private Provider<DbAvailablePointsToTAvailablePointsMapper> availablePointsMapper;

  private Provider<Retrofit> retrofit2Provider;

  private Provider<StatisticLocalRepository> statisticLocalRepositoryProvider;

  private Provider<OrderRemoteRepositoryWeb> orderRemoteRepositoryWebProvider;

  private Provider<StatisticRemoteRepository> statisticRemoteRepositoryProvider;

  private Provider<CatalogLocalRepository> catalogLocalRepositoryProvider;

  private Provider<StatisticService> statisticServiceProvider;

  private Provider<OrdersBundleMapper> ordersBundleMapperProvider;

  private Provider<LikeOrderRowMapper> likeOrderRowMapperProvider;

  private Provider<InvoiceCompletedMapper> invoiceCompletedMapperProvider;

  private Provider<OrderRowReplacementSortMapper> orderRowReplacementSortMapperProvider;

  private Provider<OrderDetailsBundleMapper> orderDetailsBundleMapperProvider;

  private Provider<CatalogRemoteRepository> catalogRemoteRepositoryProvider;

  private Provider<OrderChangesMapper> orderChangesMapperProvider;

  private Provider<SupportRemoteRepository> supportRemoteRepositoryProvider;

  private Provider<OrdersService> ordersServiceProvider;

  private Provider<FlowerDetailsMapper> flowerDetailsMapperProvider;

  private Provider<PreferencesRemoteRepository> preferencesRemoteRepositoryProvider;

  private Provider<ProfilePlantationMainParamsChangesValidation>
      profilePlantationMainParamsChangesValidationProvider;

  private Provider<PreferenceLocalRepository> preferenceLocalRepositoryProvider;

  private Provider<EmployeeChangesValidation> employeeChangesValidationProvider;

  private Provider<DbReasonToDReasonMapper> dbReasonToDReasonMapperProvider;

  private Provider<StatisticMapper> statisticMapperProvider;

  private Provider<EmbargoMapper> embargoMapperProvider;

  private Provider<BalanceBundleMapper> balanceBundleMapperProvider;

  private Provider<BaseLikeMapper> baseLikeMapperProvider;

  private Provider<LikeWithUserMapper> likeWithUserMapperProvider;

  private Provider<EmbargoWithUserMapper> embargoWithUserMapperProvider;

  private Provider<PreferenceService> preferenceServiceProvider;

  private Provider<EmbargoConflictMapper> embargoConflictMapperProvider;

  private Provider<BaseLikeConflictMapper> baseLikeConflictMapperProvider;

  private Provider<MarketPropositionsMapper> marketPropositionsMapperProvider;

  private Provider<MarketCacheManager> marketCacheManagerProvider;

  private Provider<MarketService> marketServiceProvider;

  private Provider<GeneralRemoteRepository> generalRemoteRepositoryProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<GeneralService> generalServiceProvider;

  private Provider<CurrentUser> currentUserProvider;

  private Provider<ToolsRemoteRepository> toolsRemoteRepositoryProvider;

  private ApplicationModule_ProvideApplicationContextFactory
      provideApplicationContextProvider;

  private Provider<ToolsService> toolsServiceProvider;

  private Provider<JobsScheduler> jobsSchedulerProvider;

  private Provider<VersionSettings> versionSettingsProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      viewModelProvidersMapProvider;

  private Provider<Gson> gsonProvider;

  private Provider<InjectingSavedStateViewModelFactory>
      injectingSavedStateViewModelFactoryProvider;

  private Provider<BasicAuthInterceptor.AccessRevokedErrorHandler>
      accessRevokedErrorHandlerProvider;

  private Provider<NewsRemoteRepository> newsRemoteRepositoryProvider;

  private Provider<BasicAuthInterceptor> basicAuthInterceptorProvider;

  private Provider<NewsLocalRepository> newsLocalRepositoryProvider;

  private Provider<DbNewsCategoriesToTNewsCategories> dbNewsCategoriesToTNewsCategoriesProvider;

  private Provider<NewsService> newsServiceProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<MessagesRemoteRepository> messagesRemoteRepositoryProvider;

  private Provider<AuthorizeRemoteRepository> authorizeRemoteRepositoryProvider;

  private Provider<LogisticRemoteRepository> logisticRemoteRepositoryProvider;

  private Provider<DbAvailablePointsToTAvailablePointsMapper> dbAvailablePointsToTAvailablePointsMapperProvider;

  private Provider<DbAirlinesToTAirlinesMapper> dbAirlinesToTAirlinesMapperProvider;

  private Provider<VersionSettings> getVersionSettingsProvider;

  private Provider<MarketJobHelper> marketJobHelperProvider;

  private Provider<BalanceLocalRepository> balanceLocalRepositoryProvider;

  private Provider<DocumentsRemoteRepository> documentsRemoteRepositoryProvider;

  private Provider<BalanceRemoteRepository> balanceRemoteRepositoryProvider;

  private Provider<DocumentLocalRepository> documentLocalRepositoryimplProvider;

  private Provider<ProfileLocalRepository> profileLocalRepositoryImplProvider;

  private Provider<ImageUtils> imageUtilsProvider;

  private Provider<ProfileRemoteRepository> profileRemoteRepositoryProvider;

  private Provider<ClaimsMapper> claimsMapperProvider;

  private Provider<TEmployeesBundleToDEmployeesBundle> tEmployeesBundleToDEmployeesBundleProvider;

  private Provider<InvoiceMapper> invoiceMapperProvider;

  private Provider<InvoiceDetailsMapper> invoiceDetailsMapperProvider;

  private Provider<DbUsersToTUsersMapper> dbUsersToTUsersMapperProvider;

  private Provider<ClaimDetailsMapper> claimDetailsMapperProvider;

  private Provider<ProfileCustomerMainParamsChangesValidation> profileCustomerMainParamsChangesValidationProvider;

  private Provider<ClaimChangesMapper> claimChangesMapperProvider;

  private Provider<ProfileService> profileServiceProvider;

  private Provider<DbClaimDraftToDClaimMapper> dbClaimDraftToDClaimMapperProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<DbClaimDraftToDClaimDetailsMapper> dbClaimDraftToDClaimDetailsMapperProvider;

  private Provider<DbBalanceOperationTypeMapper> dbBalanceOperationTypeMapperProvider;

  private Provider<PlantDocumentsBundleMapper> plantDocumentsBundleMapperProvider;

  // Runs the two wiring methods in this order because initializeProviders reads fields that
  // initialize assigns. Reversing them would hand null providers to the logistic, support and
  // prices factories.
  private DaggerApplicationComponent(Builder builder) {
    // First pass. It assigns every shared provider up to the logistic repositories and the
    // ViewModel map.
    initialize(builder);
    // Second pass. It adds the logistic mappers and service, support, prices and pages, all built
    // from providers assigned in the first pass.
    initializeProviders(builder);
  }

  // Collects modules before the component exists. Its constructor is private, so newBuilder() is
  // the only way to obtain one. applicationModule must be set; build() supplies defaults for the
  // other two modules.
  public static final class Builder {
    /**
     * Mandatory: build() throws while this is null. The Context, Application, Gson, schedulers and
     * shared preferences bindings all come from this module.
     */
    private ApplicationModule applicationModule;

    /**
     * Optional. build() creates a new RestApiModule when none was set, and every base URL,
     * OkHttpClient, Retrofit and remote repository factory is then created from that one instance.
     */
    private RestApiModule restApiModule;

    /**
     * Builder has setters only for the other two modules, so this field is always the default
     * instance created in build(). All local repositories come from it.
     */
    private DatabaseModule databaseModule;

    /**
     * Static readers for the builder's three module fields. They return null for a module that has
     * not been set yet or, for the two optional ones, before build() has filled the defaults.
     */
    static ApplicationModule getApplicationModule(Builder builder) {
      return builder.applicationModule;
    }

    static DatabaseModule getDatabaseModule(Builder builder) {
      return builder.databaseModule;
    }

    static RestApiModule getRestApiModule(Builder builder) {
      return builder.restApiModule;
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a missing module shows at
     * the call site rather than inside build(). Returns this so calls can chain, as in
     * newBuilder().setApplicationModule(m).build().
     */
    public Builder setApplicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Validates and completes the builder, then constructs the component. A second build() on the
     * same builder yields a separate component with its own cached singletons, but it reuses the
     * module objects, including the defaults created by the first call.
     */
    public ApplicationComponent build() {
      // The only required input. Failing here means no component is created, and the message names
      // the module by its canonical class name.
      if (applicationModule == null) {
          throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Replaced only when absent, so a module passed through setRestApiModule is kept as given.
      if (restApiModule == null) {
        this.restApiModule = new RestApiModule();
      }
      // Always taken in practice, since nothing else assigns databaseModule.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // Passes the builder itself, so initialize and initializeProviders read the module fields
      // directly.
      return new DaggerApplicationComponent(this);
    }

    /**
     * Same null check as setApplicationModule. It may be called before or after that setter,
     * because build() looks only at the final field values.
     */
    public Builder setRestApiModule(RestApiModule restApiModule) {
      this.restApiModule = Preconditions.checkNotNull(restApiModule);
      return this;
    }

    private Builder() {}
  }

  // Static accessors that hand out a root provider as a raw Provider. The result is the cached
  // DoubleCheck wrapper itself, so get() on it returns the same shared object the component
  // injects elsewhere, and callers must cast the untyped result.
  static Provider accessSupportRemoteRepository(DaggerApplicationComponent component) {
    return component.supportRemoteRepository;
  }

  static Provider accessGson(DaggerApplicationComponent component) {
    return component.gson;
  }

  static Provider accessRxSchedulers(DaggerApplicationComponent component) {
    return component.rxSchedulers;
  }

  static Provider accessStatisticMapper(DaggerApplicationComponent component) {
    return component.statisticMapper;
  }

  static Provider accessStatisticService(DaggerApplicationComponent component) {
    return component.statisticService;
  }

  static Provider accessSupportService(DaggerApplicationComponent component) {
    return component.supportService;
  }

  // Returns the same VersionSettings provider that baseUrlProvider, baseUrlWeb and
  // accessTokenProvider were built from, so the settings object it yields is the one those
  // providers read.
  static Provider accessVersionSettings(DaggerApplicationComponent component) {
    return component.versionSettings;
  }

  // Entry point for building the graph: set at least the ApplicationModule, then call build().
  public static Builder newBuilder() {
    return new Builder();
  }

  // Builds a new MainPresenter on every call, with no cache, unlike the per-screen presenters in
  // the child components. The four arguments are resolved now through cached providers, so each
  // presenter shares NewsService, the messages repository, the schedulers and CurrentUser. Only
  // injectMainFragment2 calls this.
  private MainPresenter createMainPresenter() {
    return new MainPresenter(newsService.get(), messagesRemoteRepository.get(), rxSchedulers.get(), currentUser.get());
  }

  // Connects providers only. Each DoubleCheck.provider call wraps a factory without calling it, so
  // no repository, client or service exists when this returns. Order still matters, because each
  // factory captures field values at the moment it is created, and a field read before its own
  // assignment would be captured as null. For example, retrofit2 takes baseUrlProvider and
  // okHttpClientProvider, so both are assigned above it.
  private void initialize(final Builder builder) {
    // Root of persisted state. CurrentUser and VersionSettings below both receive this one cached
    // RxSharedPreferences.
    this.rxSharedPreferences = DoubleCheck.provider(ApplicationModule_ProvideRxSharedPreferencesFactory.create(builder.applicationModule));
    // CurrentUser must exist before accessTokenProvider, basicAuthInterceptor and every service
    // below that captures it.
    this.currentUser = DoubleCheck.provider(CurrentUser_Factory.create(this.rxSharedPreferences));
    // Kept as a bare factory, so each get() calls ApplicationModule again instead of caching a
    // Context.
    this.applicationContextProvider = ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule);
    // Only the application class and FirebaseMessagingService read this scheduler.
    this.jobsScheduler = DoubleCheck.provider(JobsScheduler_Factory.create(this.applicationContextProvider));
    // VersionSettings must come before both base URL providers and the token provider, which
    // capture it on the next lines.
    this.versionSettings = DoubleCheck.provider(VersionSettings_Factory.create(this.rxSharedPreferences));
    // Assigned before retrofit2 and downloadUtils, the two providers that capture it.
    this.baseUrlProvider = DoubleCheck.provider(RestApiModule_ProvideBaseUrlFactory.create(builder.restApiModule, this.versionSettings));
    // Combines VersionSettings and CurrentUser. basicAuthInterceptor, its only reader, is assigned
    // a few lines below.
    this.accessTokenProvider = DoubleCheck.provider(RestApiModule_ProvideAccessTokenProviderFactory.create(builder.restApiModule, versionSettings, this.currentUser));
    // One Gson for mappers, services and the interceptor. Everything assigned after this line that
    // serializes JSON receives the same instance.
    this.gson = DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(builder.applicationModule));
    // Built by RestApiModule from the uncached Context provider and handed only to the interceptor
    // on the next line.
    this.accessRevokedErrorHandler = DoubleCheck.provider(RestApiModule_ProvideErrorHandlerFactory.create(builder.restApiModule, applicationContextProvider));
    // Takes the four providers assigned just above. Moving any of them below this line would leave
    // a null inside the interceptor factory.
    this.basicAuthInterceptor = DoubleCheck.provider(BasicAuthInterceptor_Factory.create(this.accessTokenProvider, this.gson, this.accessRevokedErrorHandler, this.currentUser));
    // Has no inputs. Because it is cached, both Retrofit instances share it through the one
    // OkHttpClient.
    this.timeoutInterceptor = DoubleCheck.provider(TimeoutInterceptor_Factory.create());
    // The single HTTP client with both interceptors. retrofit2 now, and the web retrofit later,
    // both capture this provider.
    this.okHttpClientProvider = DoubleCheck.provider(RestApiModule_ProvideApiClientFactory.create(builder.restApiModule, this.basicAuthInterceptor, this.timeoutInterceptor));
    // Each remote repository factory below that takes retrofit2 shares this one Retrofit, and with
    // it the base URL fixed when the Retrofit is first built.
    this.retrofit2 = DoubleCheck.provider(RestApiModule_ProvideRetrofitFactory.create(builder.restApiModule, baseUrlProvider, okHttpClientProvider));
    // One authorization repository shared by the ViewModels, two fragments and several presenters.
    this.authorizeRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileAuthApiFactory.create(builder.restApiModule, retrofit2));
    // Local repositories come from DatabaseModule and take no providers, so they only need to
    // precede their consumers.
    this.balanceLocalRepository = DoubleCheck.provider(DatabaseModule_ProvideBalanceLocalRepositoryFactory.create(builder.databaseModule));
    this.balanceRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileBalanceApiFactory.create(builder.restApiModule, retrofit2));
    this.profileLocalRepository = DoubleCheck.provider(DatabaseModule_ProvideProfileLocalRepositoryFactory.create(builder.databaseModule));
    this.profileRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileProfileApiFactory.create(builder.restApiModule, retrofit2));
    // The contacts mapper factory is passed unwrapped and is not cached on its own; only the
    // bundle mapper around it is cached.
    this.employeesBundleMapper = DoubleCheck.provider(TEmployeesBundleToDEmployeesBundle_Factory.create(TContactsToDContactsMapper_Factory.create()));
    // Stored as a plain factory, so each get() creates a new change mapper.
    this.dEmployeeChangesToTEmployeeChangesFactory = DEmployeeChangesToTEmployeeChanges_Factory.create(DContactsToTContactsMapper_Factory.create());
    this.dbUsersToTUsersMapper = DoubleCheck.provider(DbUsersToTUsersMapper_Factory.create(gson));
    this.profileCustomerMainParamsChangesValidation = DoubleCheck.provider(ProfileCustomerMainParamsChangesValidation_Factory.create());
    // All eight inputs are assigned above. balanceService, ordersService, marketService,
    // documentsService and pricesService capture this provider later, so it must stay ahead of
    // them.
    this.profileService = DoubleCheck.provider(ProfileService_Factory.create(profileLocalRepository, profileRemoteRepository, gson, currentUser, employeesBundleMapper, dEmployeeChangesToTEmployeeChangesFactory, dbUsersToTUsersMapper, profileCustomerMainParamsChangesValidation));
    // ProfileService does not take schedulers, so this can come after it. It must precede
    // balanceService, the first reader in this method.
    this.rxSchedulers = DoubleCheck.provider(ApplicationModule_ProvideRxSchedulersFactory.create(builder.applicationModule));
    this.dbBalanceOperationTypeMapper = DoubleCheck.provider(DbBalanceOperationTypeMapper_Factory.create(gson));
    // Every input, including profileService and dbBalanceOperationTypeMapper, is assigned on
    // earlier lines.
    this.balanceService = DoubleCheck.provider(BalanceService_Factory.create(balanceLocalRepository, balanceRemoteRepository, profileService, gson, rxSchedulers, currentUser, dbBalanceOperationTypeMapper));
    this.marketRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileMarketApiFactory.create(builder.restApiModule, retrofit2));
    this.marketLocalRepository = DoubleCheck.provider(DatabaseModule_ProvideMarketLocalRepositoryFactory.create(builder.databaseModule));
    this.orderRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileOrderApiFactory.create(builder.restApiModule, retrofit2));
    // Second base URL, also derived from VersionSettings and cached on first get() like
    // baseUrlProvider.
    this.baseUrlWeb = DoubleCheck.provider(RestApiModule_ProvideBaseUrlWebFactory.create(builder.restApiModule, versionSettings));
    // Web Retrofit created through createRetrofitWeb from baseUrlWeb and the same
    // okHttpClientProvider as retrofit2, so both share interceptors. Only the next line reads it.
    this.retrofit = DoubleCheck.provider(RestApiModule_ProvideRetrofitWebFactory.createRetrofitWeb(builder.restApiModule, baseUrlWeb, okHttpClientProvider));
    // The only repository built on the web Retrofit. Other repositories in this method take
    // retrofit2.
    this.orderRemoteRepositoryWeb = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileOrderApiWebFactory.create(builder.restApiModule, retrofit));
    // The catalog local repository comes from the DatabaseModule factory named
    // ProvideCatalogRemoteRepository. OrdersService is its only reader here.
    this.catalogLocalRepository = DoubleCheck.provider(DatabaseModule_ProvideCatalogRemoteRepositoryFactory.create(builder.databaseModule));
    // Four order mappers with no inputs, each cached, so OrdersService sees the same instances
    // every time. OrderBoxDistributionMapper on the ordersService line is passed as an uncached
    // factory instead.
    this.ordersBundleMapper = DoubleCheck.provider(OrdersBundleMapper_Factory.create());
    this.invoiceCompletedMapper = DoubleCheck.provider(InvoiceCompletedMapper_Factory.create());
    this.orderDetailsBundleMapper = DoubleCheck.provider(OrderDetailsBundleMapper_Factory.create());
    this.orderChangesMapper = DoubleCheck.provider(OrderChangesMapper_Factory.create());
    // Takes eleven inputs, among them both order repositories, so one service reaches both base
    // URLs. preferenceService, marketService, documentsService, logisticService, pricesService and
    // BottomTabsViewModel all depend on it, which is why it sits this early.
    this.ordersService = DoubleCheck.provider(OrdersService_Factory.create(orderRemoteRepository, orderRemoteRepositoryWeb, catalogLocalRepository, profileService, gson, rxSchedulers, ordersBundleMapper, invoiceCompletedMapper, orderDetailsBundleMapper, orderChangesMapper, OrderBoxDistributionMapper_Factory.create()));
    this.preferencesRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobilePreferencesApiFactory.create(builder.restApiModule, retrofit2));
    this.preferenceLocalRepository = DoubleCheck.provider(DatabaseModule_ProvidePreferencesLocalRepositoryFactory.create(builder.databaseModule));
    // Reason mapper for PreferenceService, built from Gson.
    this.dbReasonToDReasonMapper = DoubleCheck.provider(DbReasonToDReasonMapper_Factory.create(gson));
    // Must precede baseLikeMapper and likeRowMapper, which both capture this one EmbargoMapper.
    this.embargoMapper = DoubleCheck.provider(EmbargoMapper_Factory.create());
    // Shared base like mapper. likeWithUserMapper on the next line and likeOrderRowMapper later
    // both wrap it.
    this.baseLikeMapper = DoubleCheck.provider(BaseLikeMapper_Factory.create(embargoMapper));
    this.likeWithUserMapper = DoubleCheck.provider(LikeWithUserMapper_Factory.create(baseLikeMapper));
    this.embargoWithUserMapper = DoubleCheck.provider(EmbargoWithUserMapper_Factory.create());
    // Depends on ordersService, so it cannot move above it, and marketService depends on this in
    // turn. AffectedOrderRowsBundleMapper is passed as an uncached factory.
    this.preferenceService = DoubleCheck.provider(PreferenceService_Factory.create(preferencesRemoteRepository, preferenceLocalRepository, ordersService, gson, rxSchedulers, dbReasonToDReasonMapper, AffectedOrderRowsBundleMapper_Factory.create(), likeWithUserMapper, embargoWithUserMapper));
    this.embargoConflictMapper = DoubleCheck.provider(EmbargoConflictMapper_Factory.create());
    this.baseLikeConflictMapper = DoubleCheck.provider(BaseLikeConflictMapper_Factory.create());
    // Built from the conflict mappers assigned on the two previous lines. The same two instances
    // also reach the OrderAddRow presenter.
    this.marketPropositionsMapper = DoubleCheck.provider(MarketPropositionsMapper_Factory.create(embargoConflictMapper, baseLikeConflictMapper));
    // Depends only on CurrentUser. It must precede marketService and logInAsUserViewModelFactory,
    // which capture it.
    this.marketCacheManager = DoubleCheck.provider(MarketCacheManager_Factory.create(currentUser));
    // Takes fourteen inputs, all assigned above. The three proposition mappers created inline are
    // uncached factories, while marketPropositionsMapper is the cached one.
    this.marketService = DoubleCheck.provider(MarketService_Factory.create(marketRemoteRepository, marketLocalRepository, ordersService, preferenceService, profileService, currentUser, versionSettings, gson, MarketFlowerSortPropositionsMapper_Factory.create(), MarketPlantationPropositionsMapper_Factory.create(), MarketSummaryPlantationPropositionsMapper_Factory.create(), marketPropositionsMapper, rxSchedulers, marketCacheManager));
    this.generalRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileGeneralApiFactory.create(builder.restApiModule, retrofit2));
    // Built from the general repository, schedulers and CurrentUser, and read by the ViewModels
    // and MenuFragment.
    this.generalService = DoubleCheck.provider(GeneralService_Factory.create(generalRemoteRepository, rxSchedulers, currentUser));
    this.toolsRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileToolsApiFactory.create(builder.restApiModule, retrofit2));
    // Tools service. It is the last input that bottomTabsViewModelFactory needs, so that factory
    // must follow it.
    this.toolsService = DoubleCheck.provider(ToolsService_Factory.create(toolsRemoteRepository, currentUser, rxSchedulers));
    // Plain factory over eight cached providers. Each get() gives a new BottomTabsViewModel that
    // shares those services.
    this.bottomTabsViewModelFactory = BottomTabsViewModel_Factory.create(authorizeRemoteRepository, balanceService, marketService, generalService, toolsService, ordersService, versionSettings, currentUser);
    // Plain factory over five providers, a subset of those given to the bottom tabs factory.
    this.logInViewModelFactory = LogInViewModel_Factory.create(authorizeRemoteRepository, generalService, toolsService, versionSettings, currentUser);
    // Also captures marketCacheManager, which is why it follows that assignment.
    this.logInAsUserViewModelFactory = LogInAsUserViewModel_Factory.create(currentUser, authorizeRemoteRepository, versionSettings, toolsService, generalService, marketCacheManager);
    // Builds a three-entry map from ViewModel class to its factory and wraps the injecting factory
    // in SingleCheck. The map holds factories rather than ViewModels, so each lookup through a
    // value creates a new ViewModel. The raw Provider casts let the typed factories fit
    // Provider<ViewModel>. The inner assignment also stores the map in viewModelMap. SingleCheck
    // caches without locking, so concurrent first calls may create more than one factory.
    this.injectingSavedStateViewModelFactory = SingleCheck.provider(InjectingSavedStateViewModelFactory_Factory.create(this.viewModelMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3).put(BottomTabsViewModel.class, (Provider) bottomTabsViewModelFactory).put(LogInViewModel.class, (Provider) logInViewModelFactory).put(LogInAsUserViewModel.class, (Provider) logInAsUserViewModelFactory).build()));
    // Assigned late, but nothing in initialize reads this field; every provider above captured
    // builder.applicationModule, which is the same object. Only the inject methods read it.
    this.applicationModule = builder.applicationModule;
    this.newsRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileNewseApiFactory.create(builder.restApiModule, retrofit2));
    this.newsLocalRepository = DoubleCheck.provider(DatabaseModule_ProvideNewsLocalRepositoryFactory.create(builder.databaseModule));
    this.dbNewsCategoriesToTNewsCategories = DoubleCheck.provider(DbNewsCategoriesToTNewsCategories_Factory.create(gson));
    // Feeds MainPresenter, NewsJob and the four news screens. NewsBundleMapper is passed as an
    // uncached factory.
    this.newsService = DoubleCheck.provider(NewsService_Factory.create(newsRemoteRepository, newsLocalRepository, currentUser, gson, rxSchedulers, NewsBundleMapper_Factory.create(), dbNewsCategoriesToTNewsCategories));
    this.messagesRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileMessageApiFactory.create(builder.restApiModule, retrofit2));
    // Has no inputs. Its only reader is MarketNotificationClearService.
    this.marketJobHelper = DoubleCheck.provider(MarketJobHelper_Factory.create());
    this.documentsRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileDocumentApiFactory.create(builder.restApiModule, retrofit2));
    this.documentLocalRepository = DoubleCheck.provider(DatabaseModule_ProvideDocumentLocalRepositoryFactory.create(builder.databaseModule));
    // Built from the uncached Context provider. It must precede claimChangesMapper and
    // documentsService, which both capture it.
    this.imageUtils = DoubleCheck.provider(ImageUtils_Factory.create(applicationContextProvider));
    // claimsMapper feeds invoiceMapper, and both feed claimDetailsMapper, so these lines must keep
    // their order.
    this.claimsMapper = DoubleCheck.provider(ClaimsMapper_Factory.create());
    this.invoiceMapper = DoubleCheck.provider(InvoiceMapper_Factory.create(claimsMapper));
    this.invoiceDetailsMapper = DoubleCheck.provider(InvoiceDetailsMapper_Factory.create());
    this.claimDetailsMapper = DoubleCheck.provider(ClaimDetailsMapper_Factory.create(claimsMapper, invoiceMapper));
    this.claimChangesMapper = DoubleCheck.provider(ClaimChangesMapper_Factory.create(imageUtils));
    this.dbClaimDraftToDClaimMapper = DoubleCheck.provider(DbClaimDraftToDClaimMapper_Factory.create(gson));
    this.dbClaimDraftToDClaimDetailsMapper = DoubleCheck.provider(DbClaimDraftToDClaimDetailsMapper_Factory.create(gson));
    this.plantDocumentsBundleMapper = DoubleCheck.provider(PlantDocumentsBundleMapper_Factory.create());
    // Eighteen inputs: two repositories, two services, schedulers, Gson, ImageUtils, eight cached
    // mappers and three cargo box mappers passed as uncached factories. Every cached mapper it
    // needs is assigned above.
    this.documentsService = DoubleCheck.provider(DocumentsService_Factory.create(documentsRemoteRepository, documentLocalRepository, ordersService, profileService, rxSchedulers, gson, imageUtils, invoiceMapper, invoiceDetailsMapper, claimDetailsMapper, claimChangesMapper, claimsMapper, dbClaimDraftToDClaimMapper, dbClaimDraftToDClaimDetailsMapper, plantDocumentsBundleMapper, CargoBoxByLabelDetailsBundleMapper_Factory.create(), CargoBoxByPlantDetailsBundleMapper_Factory.create(), CargoBoxWithoutRefDetailsBundleMapper_Factory.create()));
    // Given baseUrlProvider, the main base URL, not baseUrlWeb.
    this.downloadUtils = DoubleCheck.provider(DownloadUtils_Factory.create(currentUser, applicationContextProvider, baseUrlProvider));
    this.likeRowMapper = DoubleCheck.provider(LikeRowMapper_Factory.create(embargoMapper));
    this.orderAddRowValidation = DoubleCheck.provider(OrderAddRowValidation_Factory.create());
    this.orderRowMainParamsChangesValidation = DoubleCheck.provider(OrderRowMainParamsChangesValidation_Factory.create());
    this.statisticLocalRepository = DoubleCheck.provider(DatabaseModule_ProvideStatisticLocalRepositoryFactory.create(builder.databaseModule));
    this.statisticRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileStatisticApiFactory.create(builder.restApiModule, retrofit2));
    // Statistic service built from the two statistic repositories assigned on the previous lines.
    this.statisticService = DoubleCheck.provider(StatisticService_Factory.create(statisticLocalRepository, statisticRemoteRepository, rxSchedulers, gson));
    // Like-to-order-row mapper, wrapping the shared baseLikeMapper.
    this.likeOrderRowMapper = DoubleCheck.provider(LikeOrderRowMapper_Factory.create(baseLikeMapper));
    this.orderRowReplacementSortMapper = DoubleCheck.provider(OrderRowReplacementSortMapper_Factory.create());
    this.catalogRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileCatalogApiFactory.create(builder.restApiModule, retrofit2));
    this.supportRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileSupportApiFactory.create(builder.restApiModule, retrofit2));
    this.flowerDetailsMapper = DoubleCheck.provider(FlowerDetailsMapper_Factory.create());
    this.profilePlantationMainParamsChangesValidation = DoubleCheck.provider(ProfilePlantationMainParamsChangesValidation_Factory.create());
    this.employeeChangesValidation = DoubleCheck.provider(EmployeeChangesValidation_Factory.create());
    this.statisticMapper = DoubleCheck.provider(StatisticMapper_Factory.create());
    this.balanceBundleMapper = DoubleCheck.provider(BalanceBundleMapper_Factory.create());
    this.newsDetailsMapper = DoubleCheck.provider(NewsDetailsMapper_Factory.create());
    this.converterRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileConverterApiFactory.create(builder.restApiModule, retrofit2));
    this.marketAskOfferValidation = DoubleCheck.provider(MarketAskOfferValidation_Factory.create());
    // Both logistic repositories are assigned at the end of initialize. Their first reader is
    // logisticService in initializeProviders.
    this.logisticLocalRepository = DoubleCheck.provider(DatabaseModule_ProvideLogisticLocalRepositoryFactory.create(builder.databaseModule));
    this.logisticRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileLogisticApiFactory.create(builder.restApiModule, retrofit2));
  }

    // Second half of the wiring, run after initialize. Each provider it reads (gson,
    // ordersService, profileService, currentUser, rxSchedulers, applicationContextProvider,
    // supportRemoteRepository, the logistic repositories and retrofit2 through the module factory)
    // is assigned in initialize. Calling this first would therefore hand null providers to these
    // factories.
    private void initializeProviders(Builder builder) {
        // Three logistic mappers that need only Gson. They must precede logisticService, which
        // captures all three.
        this.dbAvailablePointsToTAvailablePointsMapper =
                DoubleCheck.provider(DbAvailablePointsToTAvailablePointsMapper_Factory.create(gson));
        this.dbAirlinesToTAirlinesMapper =
                DoubleCheck.provider(DbAirlinesToTAirlinesMapper_Factory.create(gson));
        this.dbAverageBoxWeightsToTAverageBoxWeightsMapper =
                DoubleCheck.provider(DbAverageBoxWeightsToTAverageBoxWeightsMapper_Factory.create(gson));
        // Eight inputs, including ordersService from initialize and the three mappers just above.
        // The two logistic tariff presenters share it.
        this.logisticService =
                DoubleCheck.provider(
                        LogisticService_Factory.create(
                                logisticLocalRepository,
                                logisticRemoteRepository,
                                ordersService,
                                gson,
                                rxSchedulers,
                                dbAvailablePointsToTAvailablePointsMapper,
                                dbAirlinesToTAirlinesMapper,
                                dbAverageBoxWeightsToTAverageBoxWeightsMapper));
        // Takes the uncached Context provider, so SupportService may receive a Context obtained at
        // its own creation time. The RegistrationRequest presenter reads it.
        this.supportService =
                DoubleCheck.provider(
                        SupportService_Factory.create(
                                supportRemoteRepository, gson, applicationContextProvider, rxSchedulers));
        // Built on retrofit2 like the other remote repositories. builder.restApiModule is the same
        // module used in initialize.
        this.pricesRemoteRepository =
                DoubleCheck.provider(
                        RestApiModule_ProvideTalnetroMobilePricesApiFactory.create(
                                builder.restApiModule, retrofit2));
        // Assigned after its repository on the line above. The four prices presenters and both
        // future purchase presenters share it.
        this.pricesService =
                DoubleCheck.provider(
                        PricesService_Factory.create(
                                pricesRemoteRepository,
                                ordersService,
                                profileService,
                                currentUser,
                                rxSchedulers));
        // Pages repository on retrofit2, read only by the PageDetails presenter.
        this.pagesRemoteRepository =
                DoubleCheck.provider(
                        RestApiModule_ProvideTalnetroMobilePagesApiFactory.create(
                                builder.restApiModule, retrofit2));
    }

    // Fills the activity with shared singletons. The ViewModel factory goes in as a Lazy, so the
    // SingleCheck provider runs only when the activity first calls get() on it. The other four
    // values are resolved now, which builds each one if no earlier get() has.
    private BottomTabsActivity injectBottomTabsActivity2(BottomTabsActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(
                instance, DoubleCheck.lazy(injectingSavedStateViewModelFactory));
        BottomTabsActivity_MembersInjector.setCurrentUser(instance, currentUser.get());
        BottomTabsActivity_MembersInjector.setVersionSettings(instance, versionSettings.get());
        BottomTabsActivity_MembersInjector.setMarketCacheManager(instance, marketCacheManager.get());
        BottomTabsActivity_MembersInjector.setGson(instance, gson.get());
        return instance;
    }

    // Gives the application object CurrentUser and JobsScheduler. Resolving jobsScheduler here
    // builds it, with the Context it needs, if nothing has asked for it before.
    private TalneTroApplication injectTalneTroApplication2(TalneTroApplication instance) {
        TalneTroApplication_MembersInjector.injectCurrentUser(instance, currentUser.get());
        TalneTroApplication_MembersInjector.injectJobsScheduler(instance, jobsScheduler.get());
        return instance;
    }

    // Uses the static proxy on ApplicationModule rather than applicationContextProvider, so it
    // depends on the applicationModule field assigned in initialize. Each call asks the module
    // again.
    private FirebaseAnalyticsManager injectFirebaseAnalyticsManager2(
            FirebaseAnalyticsManager instance) {
        FirebaseAnalyticsManager_MembersInjector.injectContext(
                instance, ApplicationModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(applicationModule));
        return instance;
    }

    // Injects five members. jobsScheduler, Gson, ToolsService and CurrentUser are the shared
    // cached instances, while the Context comes straight from the module through the proxy.
    private FirebaseMessagingService injectFirebaseMessagingService2(
            FirebaseMessagingService instance) {
        FirebaseMessagingService_MembersInjector.injectJobsScheduler(instance, jobsScheduler.get());
        FirebaseMessagingService_MembersInjector.injectGson(instance, gson.get());
        FirebaseMessagingService_MembersInjector.injectToolsService(instance, toolsService.get());
        FirebaseMessagingService_MembersInjector.injectCurrentUser(instance, currentUser.get());
        FirebaseMessagingService_MembersInjector.injectContext(
                instance, ApplicationModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(applicationModule));
        return instance;
    }

    // Only CurrentUser is injected here. The flower details child screens receive their presenters
    // from their own child components.
    private FlowerDetailsFragment injectFlowerDetailsFragment2(FlowerDetailsFragment instance) {
        FlowerDetailsFragment_MembersInjector.injectCurrentUser(instance, currentUser.get());
        return instance;
    }

    // Same Lazy ViewModel factory as the bottom tabs activity, plus CurrentUser written through
    // injectUser.
    private LogInActivity injectLogInActivity2(LogInActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(
                instance, DoubleCheck.lazy(injectingSavedStateViewModelFactory));
        LogInActivity_MembersInjector.injectUser(instance, currentUser.get());
        return instance;
    }

    // Uses the fragment-side BaseFragment injector for the Lazy ViewModel factory, then writes
    // five direct values. The Application comes from the module proxy, not from a provider.
    private LogInAsUserFragment injectLogInAsUserFragment2(LogInAsUserFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(
                instance, DoubleCheck.lazy(injectingSavedStateViewModelFactory));
        LogInAsUserFragment_MembersInjector.injectCurrentUser(instance, currentUser.get());
        LogInAsUserFragment_MembersInjector.injectAuthorizeRepository(instance, authorizeRemoteRepository.get());
        LogInAsUserFragment_MembersInjector.injectRxSchedulers(instance, rxSchedulers.get());
        LogInAsUserFragment_MembersInjector.injectVersionSettings(instance, versionSettings.get());
        LogInAsUserFragment_MembersInjector.injectApplication(
                instance, ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule));
        return instance;
    }

    // The presenter comes from createMainPresenter, so injecting the same fragment again replaces
    // its presenter with a new one instead of reusing the old.
    private MainFragment injectMainFragment2(MainFragment instance) {
        MvpBaseFragment_MembersInjector.injectPresenter(instance, createMainPresenter());
        MainFragment_MembersInjector.setCurrentUser(instance, currentUser.get());
        return instance;
    }

    // Receives the cached MarketJobHelper and a Context taken from the module on each call.
    private MarketNotificationClearService injectMarketNotificationClearService2(
            MarketNotificationClearService instance) {
        MarketNotificationClearService_MembersInjector.injectJobHelper(instance, marketJobHelper.get());
        MarketNotificationClearService_MembersInjector.injectContext(
                instance, ApplicationModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(applicationModule));
        return instance;
    }

    // Writes seven values: six cached singletons and the Application from the module proxy.
    private MenuFragment injectMenuFragment2(MenuFragment instance) {
        MenuFragment_MembersInjector.setCurrentUser(instance, currentUser.get());
        MenuFragment_MembersInjector.setVersionSettings(instance, versionSettings.get());
        MenuFragment_MembersInjector.setApplication(
                instance, ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule));
        MenuFragment_MembersInjector.setToolsService(instance, toolsService.get());
        MenuFragment_MembersInjector.setGeneralService(instance, generalService.get());
        MenuFragment_MembersInjector.setAuthorizeRemoteRepository(instance, authorizeRemoteRepository.get());
        MenuFragment_MembersInjector.setRxSchedulers(instance, rxSchedulers.get());
        return instance;
    }

    // A job gets the shared CurrentUser and NewsService, the same NewsService instance the news
    // screens use.
    private NewsJob injectNewsJob2(NewsJob instance) {
        NewsJob_MembersInjector.injectCurrentUser(instance, currentUser.get());
        NewsJob_MembersInjector.injectNewsService(instance, newsService.get());
        return instance;
    }

    private RegistrationLangFragment injectRegistrationLangFragment2(
            RegistrationLangFragment instance) {
        RegistrationLangFragment_MembersInjector.injectCurrentUser(instance, currentUser.get());
        return instance;
    }

    // SettingsFragment shares ToolsService with MenuFragment and the ViewModels.
    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectCurrentUser(instance, currentUser.get());
        SettingsFragment_MembersInjector.injectToolsService(instance, toolsService.get());
        return instance;
    }

    // Each create...Component call returns a new child with its own cached presenter. Two calls
    // therefore produce two presenters, and a presenter is shared only by injections made through
    // one child. A null module fails inside the child's initialize with NullPointerException.
    @Override
    public PricesFlowerDetailsComponent createPricesFlowerDetailsComponent(PricesFlowerDetailsModule module) {
        return new PricesFlowerDetailsComponentImpl(module);
    }

    @Override
    public MarketSlideComponent createMarketSlideComponent(MarketSlideModule module) {
        return new MarketSlideComponentImpl(module);
    }

    @Override
    public OrderRowDetailsComponent createOrderRowDetailsComponent(OrderRowDetailsModule module) {
        return new OrderRowDetailsComponentImpl(module);
    }

    @Override
    public ClaimsListLocalDraftsComponent createClaimsListLocalDraftsComponent(ClaimsListLocalDraftsModule module) {
        return new ClaimsListLocalDraftsComponentImpl(module);
    }

    @Override
    public RecordsComponent createRecordsComponent(RecordsModule module) {
        return new RecordsComponentImpl(module);
    }

    @Override
    public FuturePurchaseFlowerComponent createFuturePurchaseFlowerComponent(FuturePurchaseModule module) {
        return new FuturePurchaseFlowerComponentImpl(module);
    }

    @Override
    public LikeCopyComponent createLikeCopyComponent(LikeCopyModule module) {
        return new LikeCopyComponentImpl(module);
    }

    // Public inject methods forward to the private ...2 helpers, which return the instance they
    // were given. The return value is ignored here.
    @Override
    public void injectNewsJob(NewsJob newsJob) {
        injectNewsJob2(newsJob);
    }

    @Override
    public PlantationMainParamsComponent createPlantationMainParamsComponent(PlantationMainParamsModule module) {
        return new PlantationMainParamsComponentImpl(module);
    }

    @Override
    public SosComponent createSosComponent(SosModule module) {
        return new SosComponentImpl(module);
    }

  // The application object is normally the first caller, and this call resolves CurrentUser and
  // JobsScheduler.
  @Override
  public void injectTalneTroApplication(TalneTroApplication application) {
    injectTalneTroApplication2(application);
  }

  @Override
  public MainComponent createMainComponent(MainModule mainModule) {
    return new MainComponentImpl(mainModule);
  }

  @Override
  public void injectMainFragment(MainFragment mainFragment) {
    injectMainFragment2(mainFragment);
  }

  @Override
  public void injectBottomTabsActivity(BottomTabsActivity bottomTabsActivity) {
    injectBottomTabsActivity2(bottomTabsActivity);
  }

  @Override
  public void injectSettingsFragment(SettingsFragment settingsFragment) {
    injectSettingsFragment2(settingsFragment);
  }

  @Override
  public FlowerDetailSimilarComponent createFlowerDetailSimilarComponent(
      FlowerDetailsSimilarModule flowerDetailsSimilarModule) {
    return new FlowerDetailSimilarComponentImpl(flowerDetailsSimilarModule);
  }

  @Override
  public FlowerDetailsPlantationsComponent createFlowerDetailsPlantationsComponent(
      FlowerDetailsPlantationsModule flowerDetailsPlantationsModule) {
    return new FlowerDetailsPlantationsComponentImpl(flowerDetailsPlantationsModule);
  }

  @Override
  public FlowerSearchResultComponent createFlowerSearchResultComponent(
      FlowersSearchResultModule flowersSearchResultModule) {
    return new FlowerSearchResultComponentImpl(flowersSearchResultModule);
  }

  @Override
  public InvoiceDetailsComponent createInvoiceDetailsComponent(
      InvoiceDetailsModule invoiceDetailsModule) {
    return new InvoiceDetailsComponentImpl(invoiceDetailsModule);
  }

  @Override
  public InvoicesListComponent createInvoicesListComponent(
      InvoicesListModule invoicesListModule) {
    return new InvoicesListComponentImpl(invoicesListModule);
  }

  @Override
  public ClaimDetailsComponent createClaimDetailsComponent(
      ClaimDetailsModule claimDetailsModule) {
    return new ClaimDetailsComponentImpl(claimDetailsModule);
  }

  @Override
  public CargoCoordinationDetailsRefComponent createCargoCoordinationDetailsRefComponent(
      CargoCoordinationDetailsModule cargoCoordinationDetailsModule) {
    return new CargoCoordinationDetailsRefComponentImpl(cargoCoordinationDetailsModule);
  }

  @Override
  public CargoCoordinationWRDetailsComponent createCargoCoordinationWRDetailsComponent(
      CargoCoordinationWRDetailsModule cargoCoordinationWRDetailsModule) {
    return new CargoCoordinationWRDetailsComponentImpl(cargoCoordinationWRDetailsModule);
  }

  @Override
  public OrdersDocumentsPlantationsComponent createOrdersDocumentsPlantationsComponent(
      OrdersDocumentsPlantationsModule ordersDocumentsPlantationsModule) {
    return new OrdersDocumentsPlantationsComponentImpl(ordersDocumentsPlantationsModule);
  }

  @Override
  public CreateOrderComponent createCreateOrderComponent(CreateOrderModule createOrderModule) {
    return new CreateOrderComponentImpl(createOrderModule);
  }

  @Override
  public OrderAddSpecialMixRowSortsComponent createOrderAddSpecialMixRowSortsComponent(
      OrderAddSpecialMixRowSortsModule orderAddSpecialMixRowSortsModule) {
    return new OrderAddSpecialMixRowSortsComponentImpl(orderAddSpecialMixRowSortsModule);
  }

  @Override
  public OrderDetailsComponent createOrderDetailsComponent(
      OrderDetailsModule orderDetailsModule) {
    return new OrderDetailsComponentImpl(orderDetailsModule);
  }

  @Override
  public MarketDatesComponent createMarketDatesComponent(MarketDatesModule marketDatesModule) {
    return new MarketDatesComponentImpl(marketDatesModule);
  }

  @Override
  public MarketFilterComponent createMarketFilterComponent(
      MarketFilterModule marketFilterModule) {
    return new MarketFilterComponentImpl(marketFilterModule);
  }

  @Override
  public MarketFlowerSortsComponent createMarketFlowerSortsComponent(
      MarketFlowerSortsModule marketFlowerSortsModule) {
    return new MarketFlowerSortsComponentImpl(marketFlowerSortsModule);
  }

  @Override
  public MarketPlantationsComponent createMarketPlantationsComponent(
      MarketPlantationsModule marketPlantationsModule) {
    return new MarketPlantationsComponentImpl(marketPlantationsModule);
  }

  @Override
  public MarketPropositionsComponent createMarketPropositionsComponent(
      MarketPropositionsModule marketPropositionsModule) {
    return new MarketPropositionsComponentImpl(marketPropositionsModule);
  }

  @Override
  public MarketPropositionDetailsComponent createMarketPropositionDetailsComponent(
      MarketPropositionDetailsModule marketPropositionDetailsModule) {
    return new MarketPropositionDetailsComponentImpl(marketPropositionDetailsModule);
  }

  @Override
  public ProfileComponent createProfileComponent(ProfileModule profileModule) {
    return new ProfileComponentImpl(profileModule);
  }

  @Override
  public EmployeeDetailsComponent createEmployeeDetailsComponent(
      EmployeeDetailsModule employeeDetailsModule) {
    return new EmployeeDetailsComponentImpl(employeeDetailsModule);
  }

  @Override
  public RecordsDetailsComponent createRecordsDetailsComponent(
      RecordsDetailsModule recordsDetailsModule) {
    return new RecordsDetailsComponentImpl(recordsDetailsModule);
  }

  @Override
  public BankDetailsComponent createBankDetailsComponent(BankDetailsModule bankDetailsModule) {
    return new BankDetailsComponentImpl(bankDetailsModule);
  }

  @Override
  public FlowerDetailsGeneralComponent createFlowerDetailsGeneralComponent(
      FlowerDetailsGeneralModule flowerDetailsGeneralModule) {
    return new FlowerDetailsGeneralComponentImpl(flowerDetailsGeneralModule);
  }

  @Override
  public StatisticComponent createStatisticComponent(StatisticModule statisticModule) {
    return new StatisticComponentImpl(statisticModule);
  }

  @Override
  public EmbargoComponent createEmbargoComponent(EmbargoModule embargoModule) {
    return new EmbargoComponentImpl(embargoModule);
  }

  @Override
  public EmbargoCopyComponent createEmbargoCopyComponent(
      EmbargoCopyModule embargoCopyModule) {
    return new EmbargoCopyComponentImpl(embargoCopyModule);
  }

  @Override
  public PricesPlantationsComponent createPricesPlantationsComponent(
      PricesPlantationsModule pricesPlantationsModule) {
    return new PricesPlantationsComponentImpl(pricesPlantationsModule);
  }

  @Override
  public PricesFlowersComponent createPricesFlowersComponent(
      PricesFlowersModule pricesFlowersModule) {
    return new PricesFlowersComponentImpl(pricesFlowersModule);
  }

  @Override
  public PricesPlantationDetailsComponent createPricesPlantationDetailsComponent(
      PricesPlantationDetailsModule pricesPlantationDetailsModule) {
    return new PricesPlantationDetailsComponentImpl(pricesPlantationDetailsModule);
  }

  @Override
  public CallbackCustomersComponent createCallbackCustomersComponent(
      CallbackCustomersModule callbackCustomersModule) {
    return new CallbackCustomersComponentImpl(callbackCustomersModule);
  }

  @Override
  public BalanceListComponent createBalanceListComponent(BalanceListModule balanceListModule) {
    return new BalanceListComponentImpl(balanceListModule);
  }

  @Override
  public LikesComponent createLikesComponent(LikesModule likesModule) {
    return new LikesComponentImpl(likesModule);
  }

  @Override
  public LikesOrderListComponent createLikesOrderListComponent(
      LikesOrderListModule likesOrderListModule) {
    return new LikesOrderListComponentImpl(likesOrderListModule);
  }

  @Override
  public OrderRowLikesComponent createOrderRowLikesComponent(
      OrderRowLikesModule orderRowLikesModule) {
    return new OrderRowLikesComponentImpl(orderRowLikesModule);
  }

  @Override
  public UpdateOrderComponent createUpdateOrderComponent(
      UpdateOrderModule updateOrderModule) {
    return new UpdateOrderComponentImpl(updateOrderModule);
  }

  @Override
  public LogisticTariffDetailsComponent createLogisticTariffDetailsComponent(
      LogisticTariffDetailsModule logisticTariffDetailsModule) {
    return new LogisticTariffDetailsComponentImpl(logisticTariffDetailsModule);
  }

  @Override
  public MailRestoreComponent createMailRestoreComponent(
      MailRestoreModule mailRestoreModule) {
    return new MailRestoreComponentImpl(mailRestoreModule);
  }

  @Override
  public MailOrderCallbackComponent createMailOrderCallbackComponent(
      MailOrderCallbackModule mailOrderCallbackModule) {
    return new MailOrderCallbackComponentImpl(mailOrderCallbackModule);
  }

  @Override
  public MailCommentsComponent createMailCommentsComponent(
      MailCommentsModule mailCommentsModule) {
    return new MailCommentsComponentImpl(mailCommentsModule);
  }

  @Override
  public GeneralUserFilterComponent createGeneralUserFilterComponent(
      GeneralUserFilterModule generalUserFilterModule) {
    return new GeneralUserFilterComponentImpl(generalUserFilterModule);
  }

  @Override
  public ContactsComponent createContactsComponent(ContactsModule contactsModule) {
    return new ContactsComponentImpl(contactsModule);
  }

  @Override
  public PlantationComponent createPlantationComponent(PlantationsModule plantationsModule) {
    return new PlantationComponentImpl(plantationsModule);
  }

  @Override
  public PlantCoordinationComponent createPlantCoordinationComponent(
      PlantCoordinationModule plantCoordinationModule) {
    return new PlantCoordinationComponentImpl(plantCoordinationModule);
  }

  @Override
  public ConverterComponent createConverterComponent(ConverterModule converterModule) {
    return new ConverterComponentImpl(converterModule);
  }

  @Override
  public NewsComponent createNewsComponent(NewsModule newsModule) {
    return new NewsComponentImpl(newsModule);
  }

  @Override
  public NewsDetailsComponent createNewsDetailsComponent(NewsDetailsModule newsDetailsModule) {
    return new NewsDetailsComponentImpl(newsDetailsModule);
  }

  @Override
  public OrderRowReplacementSortComponent createOrderRowReplacementSortComponent(
      OrderRowReplacementSortModule orderRowReplacementSortModule) {
    return new OrderRowReplacementSortComponentImpl(orderRowReplacementSortModule);
  }

  @Override
  public OrderRowReplacementsComponent createOrderRowReplacementsComponent(
      OrderRowReplacementsModule orderRowReplacementsModule) {
    return new OrderRowReplacementsComponentImpl(orderRowReplacementsModule);
  }

  @Override
  public NewsSearchComponent createNewsSearchComponent(NewsSearchModule newsSearchModule) {
    return new NewsSearchComponentImpl(newsSearchModule);
  }

  @Override
  public FlowersSearchComponent createFlowersSearchComponent(
      FlowersSearchModule flowersSearchModule) {
    return new FlowersSearchComponentImpl(flowersSearchModule);
  }

  @Override
  public PlantationSearchComponent createPlantationSearchComponent(
      PlantationSearchModule plantationSearchModule) {
    return new PlantationSearchComponentImpl(plantationSearchModule);
  }

  @Override
  public CustomerMainParamsComponent createCustomerMainParamsComponent(
      CustomerMainParamsModule customerMainParamsModule) {
    return new CustomerMainParamsComponentImpl(customerMainParamsModule);
  }

  @Override
  public PlantationSearchResultComponent createPlantationSearchResultComponent(
      PlantationSearchResultModule plantationSearchResultModule) {
    return new PlantationSearchResultComponentImpl(plantationSearchResultModule);
  }

  @Override
  public void injectMarketNotificationClearService(
      MarketNotificationClearService marketNotificationClearService) {
    injectMarketNotificationClearService2(marketNotificationClearService);
  }

  @Override
  public void injectFirebaseMessagingService(FirebaseMessagingService firebaseMessagingService) {
    injectFirebaseMessagingService2(firebaseMessagingService);
  }

  @Override
  public void injectFirebaseAnalyticsManager(FirebaseAnalyticsManager firebaseAnalyticsManager) {
    injectFirebaseAnalyticsManager2(firebaseAnalyticsManager);
  }

  @Override
  public void injectFlowerDetailsFragment(FlowerDetailsFragment flowerDetailsFragment) {
    injectFlowerDetailsFragment2(flowerDetailsFragment);
  }

  @Override
  public MessagesComponent createMessagesComponent(MessagesModule module) {
    return new MessagesComponentImpl(module);
  }

  @Override
  public ClaimProcessedDetailsComponent createClaimProcessedDetailsComponent(
      ClaimProcessedDetailsModule module) {
    return new ClaimProcessedDetailsComponentImpl(module);
  }

  @Override
  public PlantationDetailsComponent createPlantationDetailsComponent(PlantationDetailsModule module) {
    return new PlantationDetailsComponentImpl(module);
  }

  @Override
  public FlowersListComponent createFlowersListComponent(FlowersListModule module) {
    return new FlowersListComponentImpl(module);
  }

  @Override
  public RegistrationRequestComponent createRegistrationRequestComponent(
      RegistrationRequestModule module) {
    return new RegistrationRequestComponentImpl(module);
  }

  @Override
  public OrdersDocumentsUsersPickerComponent createOrdersDocumentsUsersPickerComponent(
      OrdersDocumentsUsersPickerModule module) {
    return new OrdersDocumentsUsersPickerComponentImpl(module);
  }

  @Override
  public CargoCoordinationComponent createCargoCoordinationComponent(CargoCoordinationModule module) {
    return new CargoCoordinationComponentImpl(module);
  }

  @Override
  public OrderListComponent createOrderListComponent(OrderListModule module) {
    return new OrderListComponentImpl(module);
  }

  @Override
  public MarketFilterFieldComponent createMarketFilterFieldComponent(MarketFilterFieldModule module) {
    return new MarketFilterFieldComponentImpl(module);
  }

  @Override
  public LogisticTariffsComponent createLogisticTariffsComponent(LogisticTariffsModule module) {
    return new LogisticTariffsComponentImpl(module);
  }

  @Override
  public ClaimsListComponent createClaimsListComponent(ClaimsListModule module) {
    return new ClaimsListComponentImpl(module);
  }

  @Override
  public FlowerTypesComponent createFlowerTypesComponent(FlowerTypesModule module) {
    return new FlowerTypesComponentImpl(module);
  }

  @Override
  public void injectLogInAsUserFragment(LogInAsUserFragment fragment) {
    injectLogInAsUserFragment2(fragment);
  }

  @Override
  public CreateEmptyOrderComponent createCreateEmptyOrderComponent(CreateEmptyOrderModule module) {
    return new CreateEmptyOrderComponentImpl(module);
  }

  @Override
  public void injectRegistrationLangFragment(RegistrationLangFragment fragment) {
    injectRegistrationLangFragment2(fragment);
  }

  @Override
  public NewsPrincipleComponent createNewsPrincipleComponent(NewsPrinciplesModule module) {
    return new NewsPrincipleComponentImpl(module);
  }

  @Override
  public OrderAddRowComponent createOrderAddRowComponent(OrderAddRowModule module) {
    return new OrderAddRowComponentImpl(module);
  }

  @Override
  public CompletedInvoiceComponent createCompletedInvoiceComponent(CompletedInvoiceModule module) {
    return new CompletedInvoiceComponentImpl(module);
  }

  @Override
  public EmployeesListComponent createEmployeesListComponent(EmployeesListModule module) {
    return new EmployeesListComponentImpl(module);
  }

  @Override
  public PageDetailsComponent createPageDetailsComponent(PageDetailsModule module) {
    return new PageDetailsComponentImpl(module);
  }

  @Override
  public void injectMenuFragment(MenuFragment fragment) {
    injectMenuFragment2(fragment);
  }

  @Override
  public MarketHistoryComponent createMarketHistoryComponent(MarketHistoryModule module) {
    return new MarketHistoryComponentImpl(module);
  }

  @Override
  public void injectLogInActivity(LogInActivity activity) {
    injectLogInActivity2(activity);
  }

  // Child for invoice details. One cached InvoiceDetailsPresenter, built from the module,
  // schedulers and DocumentsService, serves both InvoiceDetailsFragment and
  // SelectInvoiceDetailsHeadFragment. Two fragments injected through the same child therefore
  // share presenter state.
  private final class InvoiceDetailsComponentImpl implements InvoiceDetailsComponent {
    /**
     * Held after the null check. The presenter factory captures this same module object.
     */
    private InvoiceDetailsModule module;

    /**
     * DoubleCheck-wrapped, so the first get() creates the presenter and later calls return it.
     */
    private Provider<InvoiceDetailsPresenter> invoiceDetailsPresenterProvider;

    /**
     * Delegates to initialize, so the null check and provider setup finish before any inject call
     * can run.
     */
    private InvoiceDetailsComponentImpl(InvoiceDetailsModule module) {
      initialize(module);
    }

    private void initialize(final InvoiceDetailsModule module) {
      // Preconditions.checkNotNull throws NullPointerException for a null module, so the child
      // never exists half-built.
      this.module = Preconditions.checkNotNull(module);
      this.invoiceDetailsPresenterProvider =
          DoubleCheck.provider(
              InvoiceDetailsModule_ProvideInvoiceDetailsPresenterFactory.create(
                  this.module,
                  DaggerApplicationComponent.this.rxSchedulers,
                  DaggerApplicationComponent.this.documentsService));
    }

    /**
     * Injects the shared presenter through the MvpBaseFragment injector, then the root
     * DownloadUtils. Every invoice details fragment, across all children, gets the same
     * DownloadUtils.
     */
    private InvoiceDetailsFragment injectInvoiceDetailsFragmentMembers(
        InvoiceDetailsFragment fragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(fragment, invoiceDetailsPresenterProvider.get());
      InvoiceDetailsFragment_MembersInjector.injectDownloadUtils(
          fragment,
          (DownloadUtils) DaggerApplicationComponent.this.downloadUtils.get());
      return fragment;
    }

    /**
     * Receives the same cached presenter as InvoiceDetailsFragment when both go through this
     * child.
     */
    private SelectInvoiceDetailsHeadFragment injectSelectInvoiceDetailsHeadFragmentMembers(
        SelectInvoiceDetailsHeadFragment fragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(fragment, invoiceDetailsPresenterProvider.get());
      return fragment;
    }

    @Override
    public void injectInvoiceDetailsFragment(InvoiceDetailsFragment invoiceDetailsFragment) {
      injectInvoiceDetailsFragmentMembers(invoiceDetailsFragment);
    }

    @Override
    public void injectSelectInvoiceDetailsHeadFragment(
        SelectInvoiceDetailsHeadFragment selectInvoiceDetailsHeadFragment) {
      injectSelectInvoiceDetailsHeadFragmentMembers(selectInvoiceDetailsHeadFragment);
    }
  }

  // Invoices list child. InvoicesFragment and SelectInvoiceFragment share one
  // InvoicesListPresenter. This factory takes DocumentsService before the schedulers, the opposite
  // of the invoice details factory, so arguments must follow each factory's own order.
  private final class InvoicesListComponentImpl implements InvoicesListComponent {
    private InvoicesListModule module;

    private Provider<InvoicesListPresenter> invoicesListPresenterProvider;

    private InvoicesListComponentImpl(InvoicesListModule module) {
      initialize(module);
    }

    private void initialize(final InvoicesListModule module) {
      this.module = Preconditions.checkNotNull(module);
      this.invoicesListPresenterProvider =
          DoubleCheck.provider(
              InvoicesListModule_ProvideInvoicesListPresenterFactory.create(
                  this.module,
                  DaggerApplicationComponent.this.documentsService,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    private InvoicesFragment injectInvoicesFragmentMembers(InvoicesFragment fragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(fragment, invoicesListPresenterProvider.get());
      return fragment;
    }

    private SelectInvoiceFragment injectSelectInvoiceFragmentMembers(SelectInvoiceFragment fragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(fragment, invoicesListPresenterProvider.get());
      return fragment;
    }

    @Override
    public void injectInvoicesFragment(InvoicesFragment invoicesFragment) {
      injectInvoicesFragmentMembers(invoicesFragment);
    }

    @Override
    public void injectSelectInvoiceFragment(SelectInvoiceFragment selectInvoiceFragment) {
      injectSelectInvoiceFragmentMembers(selectInvoiceFragment);
    }
  }

  // Claims list child. It builds one presenter from schedulers and DocumentsService for
  // ClaimsListFragment.
  private final class ClaimsListComponentImpl implements ClaimsListComponent {
    private ClaimsListModule module;

    private Provider<ClaimsListPresenter> claimsListPresenterProvider;

    private ClaimsListComponentImpl(ClaimsListModule module) {
      initialize(module);
    }

    private void initialize(final ClaimsListModule module) {
      this.module = Preconditions.checkNotNull(module);
      this.claimsListPresenterProvider =
          DoubleCheck.provider(
              ClaimsListModule_ProvidePresenterFactory.create(
                  this.module,
                  DaggerApplicationComponent.this.rxSchedulers,
                  DaggerApplicationComponent.this.documentsService));
    }

    private ClaimsListFragment injectClaimsListFragmentMembers(ClaimsListFragment fragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(fragment, claimsListPresenterProvider.get());
      return fragment;
    }

    @Override
    public void injectClaimsListFragment(ClaimsListFragment claimsListFragment) {
      injectClaimsListFragmentMembers(claimsListFragment);
    }
  }

  // Local drafts child. It has the same root inputs as the claims list but its own presenter type
  // and its own cache.
  private final class ClaimsListLocalDraftsComponentImpl implements ClaimsListLocalDraftsComponent {
    private ClaimsListLocalDraftsModule module;

    private Provider<ClaimsListLocalDraftsPresenter> claimsListLocalDraftsPresenterProvider;

    private ClaimsListLocalDraftsComponentImpl(ClaimsListLocalDraftsModule module) {
      initialize(module);
    }

    private void initialize(final ClaimsListLocalDraftsModule module) {
      this.module = Preconditions.checkNotNull(module);
      this.claimsListLocalDraftsPresenterProvider =
          DoubleCheck.provider(
              ClaimsListLocalDraftsModule_ProvidePresenterFactory.create(
                  this.module,
                  DaggerApplicationComponent.this.rxSchedulers,
                  DaggerApplicationComponent.this.documentsService));
    }

    private ClaimsListLocalDraftsFragment injectClaimsListLocalDraftsFragmentMembers(
        ClaimsListLocalDraftsFragment fragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(fragment, claimsListLocalDraftsPresenterProvider.get());
      return fragment;
    }

    @Override
    public void injectClaimsListLocalDraftsFragment(
        ClaimsListLocalDraftsFragment claimsListLocalDraftsFragment) {
      injectClaimsListLocalDraftsFragmentMembers(claimsListLocalDraftsFragment);
    }
  }

  // Claim details child. Unlike the other claim screens, its presenter also receives CurrentUser.
  private final class ClaimDetailsComponentImpl implements ClaimDetailsComponent {
    private ClaimDetailsModule module;

    private Provider<ClaimDetailsPresenter> claimDetailsPresenterProvider;

    private ClaimDetailsComponentImpl(ClaimDetailsModule module) {
      initialize(module);
    }

    private void initialize(final ClaimDetailsModule module) {
      this.module = Preconditions.checkNotNull(module);
      this.claimDetailsPresenterProvider =
          DoubleCheck.provider(
              ClaimDetailsModule_ProvidePresenterFactory.create(
                  this.module,
                  DaggerApplicationComponent.this.rxSchedulers,
                  DaggerApplicationComponent.this.currentUser,
                  DaggerApplicationComponent.this.documentsService));
    }

    private ClaimDetailsFragment injectClaimDetailsFragmentMembers(ClaimDetailsFragment fragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(fragment, claimDetailsPresenterProvider.get());
      return fragment;
    }

    @Override
    public void injectClaimDetailsFragment(ClaimDetailsFragment claimDetailsFragment) {
      injectClaimDetailsFragmentMembers(claimDetailsFragment);
    }
  }

  // Processed claim child, with schedulers and DocumentsService as its only root inputs.
  private final class ClaimProcessedDetailsComponentImpl implements ClaimProcessedDetailsComponent {
    private ClaimProcessedDetailsModule module;

    private Provider<ClaimProcessedDetailsPresenter> claimProcessedDetailsPresenterProvider;

    private ClaimProcessedDetailsComponentImpl(ClaimProcessedDetailsModule module) {
      initialize(module);
    }

    private void initialize(final ClaimProcessedDetailsModule module) {
      this.module = Preconditions.checkNotNull(module);
      this.claimProcessedDetailsPresenterProvider =
          DoubleCheck.provider(
              ClaimProcessedDetailsModule_ProvidePresenterFactory.create(
                  this.module,
                  DaggerApplicationComponent.this.rxSchedulers,
                  DaggerApplicationComponent.this.documentsService));
    }

    private ClaimProcessedDetailsFragment injectClaimProcessedDetailsFragmentMembers(
        ClaimProcessedDetailsFragment fragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(fragment, claimProcessedDetailsPresenterProvider.get());
      return fragment;
    }

    @Override
    public void injectClaimProcessedDetailsFragment(
        ClaimProcessedDetailsFragment claimProcessedDetailsFragment) {
      injectClaimProcessedDetailsFragmentMembers(claimProcessedDetailsFragment);
    }
  }

  /**
   * Screen-level component for the plantation coordination screen. Its presenter is a
   * PlantCoordinationPresenter, built from the profile service, the documents service and the
   * schedulers.
   */
  private final class PlantCoordinationComponentImpl implements PlantCoordinationComponent {
    private PlantCoordinationModule module;

    private Provider<PlantCoordinationPresenter> pCoordinationPresenterProvider;

    private PlantCoordinationComponentImpl(PlantCoordinationModule module) {
      initialize(module);
    }

    private void initialize(final PlantCoordinationModule module) {
      this.module = Preconditions.checkNotNull(module);
      this.pCoordinationPresenterProvider =
          DoubleCheck.provider(
              PlantCoordinationModule_ProvidePlantCoordinationPresenterFactory.create(
                  this.module,
                  DaggerApplicationComponent.this.profileService,
                  DaggerApplicationComponent.this.documentsService,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    /**
     * Injects the cached PlantCoordinationPresenter. The fragment gets nothing else from the root.
     */
    private PCoordinationFragment injectPCoordinationFragmentMembers(PCoordinationFragment fragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(fragment, pCoordinationPresenterProvider.get());
      return fragment;
    }

    @Override
    public void injectPCoordinationFragment(PCoordinationFragment fragment) {
      injectPCoordinationFragmentMembers(fragment);
    }
  }

    // Cargo coordination child. The presenter provider is declared before the module, but
    // initialize still assigns the module first because the factory captures it.
    private final class CargoCoordinationComponentImpl implements CargoCoordinationComponent {
        private Provider<CoordinationPresenter> presenter;
        private CargoCoordinationModule module;

        private CargoCoordinationComponentImpl(CargoCoordinationModule module) {
            initialize(module);
        }

        private void initialize(final CargoCoordinationModule module) {
            this.module = Preconditions.checkNotNull(module);
            // Factory order is module, DocumentsService, CurrentUser, schedulers, so CurrentUser
            // reaches this presenter as it does the claim details one.
            this.presenter = DoubleCheck.provider(
                    CargoCoordinationModule_ProvidePresenterFactory.create(
                            this.module, DaggerApplicationComponent.this.documentsService, DaggerApplicationComponent.this.currentUser, DaggerApplicationComponent.this.rxSchedulers));
        }

        /**
         * Uses the fully qualified name of the same MvpBaseFragment_MembersInjector imported
         * above.
         */
        private CCoordinationFragment injectFragment(CCoordinationFragment instance) {
            com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(
                    instance, this.presenter.get());
            return instance;
        }

        @Override
        public void injectCCoordinationFragment(CCoordinationFragment fragment) {
            injectFragment(fragment);
        }
    }

    // Child for cargo coordination details. Its presenter uses only DocumentsService and the
    // schedulers.
    private final class CargoCoordinationDetailsRefComponentImpl implements CargoCoordinationDetailsRefComponent {
        private CargoCoordinationDetailsModule module;
        private Provider<CoordinationDetailsPresenter> presenter;

        private CargoCoordinationDetailsRefComponentImpl(CargoCoordinationDetailsModule module) {
            initialize(module);
        }

        private void initialize(final CargoCoordinationDetailsModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.presenter = DoubleCheck.provider(
                    CargoCoordinationDetailsModule_ProvidePresenterFactory.create(
                            this.module,
                            DaggerApplicationComponent.this.documentsService,
                            DaggerApplicationComponent.this.rxSchedulers));
        }

        private CoordinationDetailsFragment injectFragment(CoordinationDetailsFragment instance) {
            MvpBaseFragment_MembersInjector.injectPresenter(instance, this.presenter.get());
            return instance;
        }

        @Override
        public void injectCoordinationDetailsFragment(CoordinationDetailsFragment fragment) {
            injectFragment(fragment);
        }
    }

    // Cargo coordination details without reference. It is wired like the previous child but with a
    // different presenter type.
    private final class CargoCoordinationWRDetailsComponentImpl implements CargoCoordinationWRDetailsComponent {
        private CargoCoordinationWRDetailsModule module;
        private Provider<CoordinationWRDetailsPresenter> presenter;

        private CargoCoordinationWRDetailsComponentImpl(CargoCoordinationWRDetailsModule module) {
            initialize(module);
        }

        private void initialize(final CargoCoordinationWRDetailsModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.presenter = DoubleCheck.provider(
                    CargoCoordinationWRDetailsModule_ProvidePresenterFactory.create(
                            this.module,
                            DaggerApplicationComponent.this.documentsService,
                            DaggerApplicationComponent.this.rxSchedulers));
        }

        private CoordinationWRDetailsFragment injectFragment(CoordinationWRDetailsFragment instance) {
            MvpBaseFragment_MembersInjector.injectPresenter(instance, this.presenter.get());
            return instance;
        }

        @Override
        public void injectCoordinationWRDetailsFragment(CoordinationWRDetailsFragment fragment) {
            injectFragment(fragment);
        }
    }

    // Order list child. Besides the presenter, the fragment receives the root CurrentUser, the
    // same object the services behind the presenter hold.
    private final class OrderListComponentImpl implements OrderListComponent {
        private Provider<OrderListPresenter> presenter;
        private OrderListModule module;

        private OrderListComponentImpl(OrderListModule module) {
            initialize(module);
        }

        /**
         * The presenter takes OrdersService, ProfileService and schedulers, all root-level cached
         * instances.
         */
        private void initialize(final OrderListModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.presenter = DoubleCheck.provider(OrderListModule_ProvideOrderListPresenterFactory.create(
                    this.module,
                    DaggerApplicationComponent.this.ordersService,
                    DaggerApplicationComponent.this.profileService,
                    DaggerApplicationComponent.this.rxSchedulers));
        }

        private OrderListFragment injectFragment(OrderListFragment instance) {
            com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, this.presenter.get());
            OrderListFragment_MembersInjector.injectCurrentUser(instance, (CurrentUser) DaggerApplicationComponent.this.currentUser.get());
            return instance;
        }

        @Override
        public void injectOrderListFragment(OrderListFragment fragment) {
            injectFragment(fragment);
        }
    }

    // Completed invoice child. Its presenter gets OrdersService, PreferenceService, the shared
    // LikeRowMapper and schedulers, and the fragment also receives CurrentUser.
    private final class CompletedInvoiceComponentImpl implements CompletedInvoiceComponent {
        private CompletedInvoiceModule module;
        private Provider<CompletedInvoicePresenter> presenter;

        private CompletedInvoiceComponentImpl(CompletedInvoiceModule module) {
            initialize(module);
        }

        private void initialize(final CompletedInvoiceModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.presenter = DoubleCheck.provider(
                    CompletedInvoiceModule_ProvidePresenterFactory.create(
                            this.module,
                            DaggerApplicationComponent.this.ordersService,
                            DaggerApplicationComponent.this.preferenceService,
                            DaggerApplicationComponent.this.likeRowMapper,
                            DaggerApplicationComponent.this.rxSchedulers));
        }

        private CompletedInvoiceFragment injectFragment(CompletedInvoiceFragment instance) {
            com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(
                    instance, this.presenter.get());
            CompletedInvoiceFragment_MembersInjector.injectCurrentUser(
                    instance, (CurrentUser) DaggerApplicationComponent.this.currentUser.get());
            return instance;
        }

        @Override
        public void injectCompletedInvoiceFragment(CompletedInvoiceFragment fragment) {
            injectFragment(fragment);
        }
    }

    // Order details child. Its presenter takes six root providers plus the module: schedulers, the
    // authorize repository, both the orders and documents services, VersionSettings and
    // CurrentUser.
    private final class OrderDetailsComponentImpl implements OrderDetailsComponent {
        private Provider<OrderDetailsPresenter> presenter;
        private OrderDetailsModule module;

        private OrderDetailsComponentImpl(OrderDetailsModule module) {
            initialize(module);
        }

        private void initialize(final OrderDetailsModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.presenter = DoubleCheck.provider(
                    OrderDetailsModule_ProvideOrderDetailsPresenterFactory.create(
                            this.module,
                            DaggerApplicationComponent.this.rxSchedulers,
                            DaggerApplicationComponent.this.authorizeRemoteRepository,
                            DaggerApplicationComponent.this.ordersService,
                            DaggerApplicationComponent.this.documentsService,
                            DaggerApplicationComponent.this.versionSettings,
                            DaggerApplicationComponent.this.currentUser));
        }

        /**
         * The fragment gets CurrentUser directly as well as through the presenter's inputs, and
         * both references point to one object.
         */
        private OrderDetailsFragment injectFragment(OrderDetailsFragment instance) {
            com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(
                    instance, this.presenter.get());
            OrderDetailsFragment_MembersInjector.injectCurrentUser(instance, (CurrentUser) DaggerApplicationComponent.this.currentUser.get());
            return instance;
        }

        @Override
        public void injectOrderDetailsFragment(OrderDetailsFragment fragment) {
            injectFragment(fragment);
        }
    }

    // One OrderAddRowPresenter serves both the plain add-row dialog and the special mix dialog. A
    // second dialog injected through the same child receives the earlier presenter.
    private final class OrderAddRowComponentImpl implements OrderAddRowComponent {
        private Provider<OrderAddRowPresenter> presenter;
        private OrderAddRowModule module;

        private OrderAddRowComponentImpl(OrderAddRowModule module) {
            initialize(module);
        }

        private void initialize(final OrderAddRowModule module) {
            this.module = Preconditions.checkNotNull(module);
            // Six root inputs, including both conflict mappers, which are the same instances
            // inside MarketPropositionsMapper.
            this.presenter = DoubleCheck.provider(
                    OrderAddRowModule_ProvidePresenterFactory.create(
                            this.module,
                            DaggerApplicationComponent.this.ordersService,
                            DaggerApplicationComponent.this.preferenceService,
                            DaggerApplicationComponent.this.embargoConflictMapper,
                            DaggerApplicationComponent.this.baseLikeConflictMapper,
                            DaggerApplicationComponent.this.orderAddRowValidation,
                            DaggerApplicationComponent.this.rxSchedulers));
        }

        /**
         * Dialogs use the MvpBaseDialogFragment injector rather than the fragment one.
         */
        private OrderAddRowDialog injectDialog(OrderAddRowDialog instance) {
            MvpBaseDialogFragment_MembersInjector.injectPresenter(instance, this.presenter.get());
            return instance;
        }

        private OrderAddSpecialMixRowDialog injectMixDialog(OrderAddSpecialMixRowDialog instance) {
            MvpBaseDialogFragment_MembersInjector.injectPresenter(instance, this.presenter.get());
            return instance;
        }

        @Override
        public void injectOrderAddSpecialMixRowDialog(OrderAddSpecialMixRowDialog form) {
            injectMixDialog(form);
        }

        @Override
        public void injectOrderAddRowDialog(OrderAddRowDialog form) {
            injectDialog(form);
        }
    }

    // Create-order child. Its presenter also receives CurrentUser, which the empty order and
    // update order children do not pass.
    private final class CreateOrderComponentImpl implements CreateOrderComponent {
        private Provider<CreateOrderDialogPresenter> presenter;
        private CreateOrderModule module;

        private CreateOrderComponentImpl(CreateOrderModule module) {
            initialize(module);
        }

        private void initialize(final CreateOrderModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.presenter = DoubleCheck.provider(
                    CreateOrderModule_ProvidePresenterFactory.create(
                            this.module,
                            DaggerApplicationComponent.this.ordersService,
                            DaggerApplicationComponent.this.profileService,
                            DaggerApplicationComponent.this.currentUser,
                            DaggerApplicationComponent.this.rxSchedulers));
        }

        private CreateOrderDialog injectDialog(CreateOrderDialog instance) {
            MvpBaseDialogFragment_MembersInjector.injectPresenter(instance, this.presenter.get());
            return instance;
        }

        @Override
        public void injectCreateOrderDialog(CreateOrderDialog dialog) {
            injectDialog(dialog);
        }
    }

    // Empty order child, wired with OrdersService, ProfileService and schedulers.
    private final class CreateEmptyOrderComponentImpl implements CreateEmptyOrderComponent {
        private Provider<CreateEmptyOrderDialogPresenter> presenter;
        private CreateEmptyOrderModule module;

        private CreateEmptyOrderComponentImpl(CreateEmptyOrderModule module) {
            initialize(module);
        }

        private void initialize(final CreateEmptyOrderModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.presenter = DoubleCheck.provider(
                    CreateEmptyOrderModule_ProvidePresenterFactory.create(this.module,
                            DaggerApplicationComponent.this.ordersService,
                            DaggerApplicationComponent.this.profileService,
                            DaggerApplicationComponent.this.rxSchedulers));
        }

        private CreateEmptyOrderDialog injectDialog(CreateEmptyOrderDialog instance) {
            MvpBaseDialogFragment_MembersInjector.injectPresenter(instance, this.presenter.get());
            return instance;
        }

        @Override
        public void injectCreateEmptyOrderDialog(CreateEmptyOrderDialog form) {
            injectDialog(form);
        }
    }

    // Update order child, with the same three root inputs as the empty order child.
    private final class UpdateOrderComponentImpl implements UpdateOrderComponent {
        private UpdateOrderModule module;
        private Provider<UpdateOrderDialogPresenter> presenter;

        private UpdateOrderComponentImpl(UpdateOrderModule module) {
            initialize(module);
        }

        private void initialize(final UpdateOrderModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.presenter = DoubleCheck.provider(
                    UpdateOrderModule_ProvidePresenterFactory.create(
                            this.module,
                            DaggerApplicationComponent.this.ordersService,
                            DaggerApplicationComponent.this.profileService,
                            DaggerApplicationComponent.this.rxSchedulers));
        }

        private UpdateOrderDialog injectDialog(UpdateOrderDialog instance) {
            MvpBaseDialogFragment_MembersInjector.injectPresenter(instance, this.presenter.get());
            return instance;
        }

        @Override
        public void injectUpdateOrderDialog(UpdateOrderDialog dialog) {
            injectDialog(dialog);
        }
    }

  // Order row replacement child, whose presenter needs only OrdersService and schedulers.
  private final class OrderRowReplacementsComponentImpl
      implements OrderRowReplacementsComponent {
        private OrderRowReplacementsModule module;
        private Provider<OrderRowReplacementPresenter> presenter;

        private OrderRowReplacementsComponentImpl(OrderRowReplacementsModule module) {
            initialize(module);
        }

    private OrderRowReplacementsModule orderRowReplacementsModule;

    private Provider<OrderRowReplacementPresenter> orderRowReplacementPresenterProvider;

    /**
     * Stores the module in orderRowReplacementsModule and builds
     * orderRowReplacementPresenterProvider. The injection below reads that provider.
     */
    private void initialize(final OrderRowReplacementsModule module) {
      this.orderRowReplacementsModule = Preconditions.checkNotNull(module);
      this.orderRowReplacementPresenterProvider =
          DoubleCheck.provider(
              OrderRowReplacementsModule_ProvidePresenterFactory.create(
                  orderRowReplacementsModule,
                  DaggerApplicationComponent.this.ordersService,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    private OrderRowReplacementFragment injectOrderRowReplacementFragment2(
        OrderRowReplacementFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, orderRowReplacementPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectOrderRowReplacementFragment(OrderRowReplacementFragment orderRowReplacementFragment) {
      injectOrderRowReplacementFragment2(orderRowReplacementFragment);
    }
  }

    // Order row details child. Its presenter receives the shared main-parameter validation
    // alongside OrdersService.
    private final class OrderRowDetailsComponentImpl implements OrderRowDetailsComponent {
        private OrderRowDetailsModule module;
        private Provider<OrderRowDetailsPresenter> presenter;

        private OrderRowDetailsComponentImpl(OrderRowDetailsModule module) {
            initialize(module);
        }

        private void initialize(final OrderRowDetailsModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.presenter =
                    DoubleCheck.provider(
                            OrderRowDetailsModule_ProvidePresenterFactory.create(
                                    this.module,
                                    DaggerApplicationComponent.this.ordersService,
                                    DaggerApplicationComponent.this.orderRowMainParamsChangesValidation,
                                    DaggerApplicationComponent.this.rxSchedulers));
        }

        private OrderRowFragment injectFragment(OrderRowFragment instance) {
            com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(
                    instance, this.presenter.get());
            return instance;
        }

        @Override
        public void injectOrderRowFragment(OrderRowFragment fragment) {
            injectFragment(fragment);
        }
    }

    // Order row likes child. Its presenter takes OrdersService, PreferenceService,
    // StatisticService, schedulers and the like-to-order-row mapper.
    private final class OrderRowLikesComponentImpl implements OrderRowLikesComponent {
        private Provider<OrderRowLikesPresenter> presenter;
        private OrderRowLikesModule module;

        private OrderRowLikesComponentImpl(OrderRowLikesModule module) {
            initialize(module);
        }

        private void initialize(final OrderRowLikesModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.presenter = DoubleCheck.provider(
                    OrderRowLikesModule_ProvidePresenterFactory.create(
                            this.module,
                            DaggerApplicationComponent.this.ordersService,
                            DaggerApplicationComponent.this.preferenceService,
                            DaggerApplicationComponent.this.statisticService,
                            DaggerApplicationComponent.this.rxSchedulers,
                            DaggerApplicationComponent.this.likeOrderRowMapper));
        }

        private OrderRowLikesFragment injectFragment(OrderRowLikesFragment instance) {
            com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(
                    instance, this.presenter.get());
            return instance;
        }

        @Override
        public void injectOrderRowLikesFragment(OrderRowLikesFragment fragment) {
            injectFragment(fragment);
        }
    }

  // Replacement sort child. It adds PreferenceService and the replacement sort mapper to the usual
  // OrdersService and schedulers.
  private final class OrderRowReplacementSortComponentImpl
      implements OrderRowReplacementSortComponent {
    private OrderRowReplacementSortModule orderRowReplacementSortModule;

    private Provider<OrderRowReplacementSortPresenter> orderRowReplacementSortPresenterProvider;

    private OrderRowReplacementSortComponentImpl(
        OrderRowReplacementSortModule orderRowReplacementSortModule) {
      initialize(orderRowReplacementSortModule);
    }

    private void initialize(final OrderRowReplacementSortModule module) {
      this.orderRowReplacementSortModule = Preconditions.checkNotNull(module);
      this.orderRowReplacementSortPresenterProvider =
          DoubleCheck.provider(
              OrderRowReplacementSortModule_ProvidePresenterFactory.create(
                  orderRowReplacementSortModule,
                  DaggerApplicationComponent.this.ordersService,
                  DaggerApplicationComponent.this.preferenceService,
                  DaggerApplicationComponent.this.orderRowReplacementSortMapper,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    private OrderRowReplacementSortFragment injectOrderRowReplacementSortFragment2(
        OrderRowReplacementSortFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, orderRowReplacementSortPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectOrderRowReplacementSortFragment(OrderRowReplacementSortFragment orderRowReplacementSortFragment) {
      injectOrderRowReplacementSortFragment2(orderRowReplacementSortFragment);
    }
  }

  // Special mix sorts child. It is the only order screen whose presenter reads the catalog API
  // repository directly.
  private final class OrderAddSpecialMixRowSortsComponentImpl
      implements OrderAddSpecialMixRowSortsComponent {
    private OrderAddSpecialMixRowSortsModule orderAddSpecialMixRowSortsModule;

    private Provider<OrderAddSpecialMixRowSortsPresenter>
        orderAddSpecialMixRowSortsPresenterProvider;

    private OrderAddSpecialMixRowSortsComponentImpl(
        OrderAddSpecialMixRowSortsModule orderAddSpecialMixRowSortsModule) {
      initialize(orderAddSpecialMixRowSortsModule);
    }

    private void initialize(final OrderAddSpecialMixRowSortsModule module) {
      this.orderAddSpecialMixRowSortsModule = Preconditions.checkNotNull(module);
      this.orderAddSpecialMixRowSortsPresenterProvider =
          DoubleCheck.provider(
              OrderAddSpecialMixRowSortsModule_ProvidePresenterFactory.create(
                  orderAddSpecialMixRowSortsModule,
                  DaggerApplicationComponent.this.ordersService,
                  DaggerApplicationComponent.this.catalogRemoteRepository,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    private OrderAddSpecialMixRowSortsFragment injectOrderAddSpecialMixRowSortsFragment2(
        OrderAddSpecialMixRowSortsFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, orderAddSpecialMixRowSortsPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectOrderAddSpecialMixRowSortsFragment(OrderAddSpecialMixRowSortsFragment orderAddSpecialMixRowSortsFragment) {
      injectOrderAddSpecialMixRowSortsFragment2(orderAddSpecialMixRowSortsFragment);
    }
  }

  // Mail comments child. The presenter uses the support repository directly rather than
  // SupportService, and the fragment also gets CurrentUser.
  private final class MailCommentsComponentImpl implements MailCommentsComponent {
    private MailCommentsModule mailCommentsModule;

    private Provider<MailCommentsPresenter> mailCommentsPresenterProvider;

    private MailCommentsComponentImpl(MailCommentsModule mailCommentsModule) {
      initialize(mailCommentsModule);
    }

    private void initialize(final MailCommentsModule module) {
      this.mailCommentsModule = Preconditions.checkNotNull(module);
      this.mailCommentsPresenterProvider =
          DoubleCheck.provider(
              MailCommentsModule_ProvideMailCommentsPresenterFactory.create(
                  mailCommentsModule,
                  DaggerApplicationComponent.this.supportRemoteRepository,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    private MailCommentsFragment injectMailCommentsFragment2(MailCommentsFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, mailCommentsPresenterProvider.get());
      MailCommentsFragment_MembersInjector.injectCurrentUser(
          instance, (CurrentUser) DaggerApplicationComponent.this.currentUser.get());
      return instance;
    }

    @Override
    public void injectMailCommentsFragment(MailCommentsFragment mailCommentsFragment) {
      injectMailCommentsFragment2(mailCommentsFragment);
    }
  }

  // Order callback mail child, wired like mail comments.
  private final class MailOrderCallbackComponentImpl implements MailOrderCallbackComponent {
    private MailOrderCallbackModule mailOrderCallbackModule;

    private Provider<MailOrderCallbackPresenter> mailOrderCallbackPresenterProvider;

    private MailOrderCallbackComponentImpl(MailOrderCallbackModule mailOrderCallbackModule) {
      initialize(mailOrderCallbackModule);
    }

    private void initialize(final MailOrderCallbackModule module) {
      this.mailOrderCallbackModule = Preconditions.checkNotNull(module);
      this.mailOrderCallbackPresenterProvider =
          DoubleCheck.provider(
              MailOrderCallbackModule_ProvideMailOrderCallBackPresenterFactory.create(
                  mailOrderCallbackModule,
                  DaggerApplicationComponent.this.supportRemoteRepository,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    private MailOrderCallbackFragment injectMailOrderCallbackFragment2(
        MailOrderCallbackFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, mailOrderCallbackPresenterProvider.get());
      MailOrderCallbackFragment_MembersInjector.injectCurrentUser(
          instance, (CurrentUser) DaggerApplicationComponent.this.currentUser.get());
      return instance;
    }

    @Override
    public void injectMailOrderCallbackFragment(MailOrderCallbackFragment mailOrderCallbackFragment) {
      injectMailOrderCallbackFragment2(mailOrderCallbackFragment);
    }
  }

  // Restore mail child. CurrentUser reaches both the presenter and the fragment.
  private final class MailRestoreComponentImpl implements MailRestoreComponent {
    private MailRestoreModule mailRestoreModule;

    private Provider<MailRestorePresenter> mailRestorePresenterProvider;

    private MailRestoreComponentImpl(MailRestoreModule mailRestoreModule) {
      initialize(mailRestoreModule);
    }

    private void initialize(final MailRestoreModule module) {
      this.mailRestoreModule = Preconditions.checkNotNull(module);
      this.mailRestorePresenterProvider =
          DoubleCheck.provider(
              MailRestoreModule_ProvideMailResotrePresenterFactory.create(
                  mailRestoreModule,
                  DaggerApplicationComponent.this.supportRemoteRepository,
                  DaggerApplicationComponent.this.rxSchedulers,
                  DaggerApplicationComponent.this.currentUser));
    }

    private RestoreFragment injectRestoreFragment2(RestoreFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, mailRestorePresenterProvider.get());
      RestoreFragment_MembersInjector.injectCurrentUser(
          instance, (CurrentUser) DaggerApplicationComponent.this.currentUser.get());
      return instance;
    }

    @Override
    public void injectRestoreFragment(RestoreFragment restoreFragment) {
      injectRestoreFragment2(restoreFragment);
    }
  }

  // Plantations child. The factory named for the country list builds PlantationsPresenter from the
  // catalog repository.
  private final class PlantationComponentImpl implements PlantationComponent {
    private PlantationsModule plantationsModule;

    private Provider<PlantationsPresenter> plantationsPresenterProvider;

    private PlantationComponentImpl(PlantationsModule plantationsModule) {
      initialize(plantationsModule);
    }

    private void initialize(final PlantationsModule module) {
      this.plantationsModule = Preconditions.checkNotNull(module);
      this.plantationsPresenterProvider =
          DoubleCheck.provider(
              PlantationsModule_ProvidePlantationsCountryListPresenterFactory.create(
                  plantationsModule,
                  DaggerApplicationComponent.this.catalogRemoteRepository,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    private PlantationsFragment injectPlantationsFragment2(PlantationsFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, plantationsPresenterProvider.get());
      PlantationsFragment_MembersInjector.injectCurrentUser(
          instance, (CurrentUser) DaggerApplicationComponent.this.currentUser.get());
      return instance;
    }

    @Override
    public void injectPlantationsFragment(PlantationsFragment plantationsFragment) {
      injectPlantationsFragment2(plantationsFragment);
    }
  }

  // Holds two independent cached presenters, one per fragment type, both built from this one
  // module. Each fragment type always gets its own presenter.
  private final class PlantationDetailsComponentImpl implements PlantationDetailsComponent {
    private PlantationDetailsModule plantationDetailsModule;

    private Provider<PlantationsDetailsPresenter> plantationsDetailsPresenterProvider;

    private Provider<PlantationPreferenceDetailsPresenter>
        plantationPreferenceDetailsPresenterProvider;

    private PlantationDetailsComponentImpl(PlantationDetailsModule plantationDetailsModule) {
      initialize(plantationDetailsModule);
    }

    private void initialize(final PlantationDetailsModule module) {
      this.plantationDetailsModule = Preconditions.checkNotNull(module);
      this.plantationsDetailsPresenterProvider =
          DoubleCheck.provider(
              PlantationDetailsModule_ProvidePlantationDetailsPresenterFactory.create(
                  plantationDetailsModule,
                  DaggerApplicationComponent.this.catalogRemoteRepository,
                  DaggerApplicationComponent.this.rxSchedulers));
      // The preference variant additionally receives PreferenceService and CurrentUser.
      this.plantationPreferenceDetailsPresenterProvider =
          DoubleCheck.provider(
              PlantationDetailsModule_ProvidePlantationsPreferenceDetailsPresenterFactory.create(
                  plantationDetailsModule,
                  DaggerApplicationComponent.this.catalogRemoteRepository,
                  DaggerApplicationComponent.this.preferenceService,
                  DaggerApplicationComponent.this.currentUser,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    private PlantationDetailsFragment injectPlantationDetailsFragment2(
        PlantationDetailsFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, plantationsDetailsPresenterProvider.get());
      return instance;
    }

    private PlantationPreferenceDetailsFragment injectPlantationPreferenceDetailsFragment2(
        PlantationPreferenceDetailsFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, plantationPreferenceDetailsPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectPlantationPreferenceDetailsFragment(
        PlantationPreferenceDetailsFragment plantationPreferenceDetailsFragment) {
      injectPlantationPreferenceDetailsFragment2(plantationPreferenceDetailsFragment);
    }

    @Override
    public void injectPlantationDetailsFragment(PlantationDetailsFragment plantationDetailsFragment) {
      injectPlantationDetailsFragment2(plantationDetailsFragment);
    }
  }

  // Plantation search child, wired from the catalog repository and schedulers.
  private final class PlantationSearchComponentImpl implements PlantationSearchComponent {
    private PlantationSearchModule plantationSearchModule;

    private Provider<PlantationSearchPresenter> plantationSearchPresenterProvider;

    private PlantationSearchComponentImpl(PlantationSearchModule plantationSearchModule) {
      initialize(plantationSearchModule);
    }

    private void initialize(final PlantationSearchModule module) {
      this.plantationSearchModule = Preconditions.checkNotNull(module);
      this.plantationSearchPresenterProvider =
          DoubleCheck.provider(
              PlantationSearchModule_ProvidePlantationDetailsPresenterFactory.create(
                  plantationSearchModule,
                  DaggerApplicationComponent.this.catalogRemoteRepository,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    private PlantationSearchFragment injectPlantationSearchFragment2(
        PlantationSearchFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, plantationSearchPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectPlantationSearchFragment(PlantationSearchFragment plantationSearchFragment) {
      injectPlantationSearchFragment2(plantationSearchFragment);
    }
  }

  // Search result child. The fragment additionally receives CurrentUser.
  private final class PlantationSearchResultComponentImpl
      implements PlantationSearchResultComponent {
    private PlantationSearchResultModule plantationSearchResultModule;

    private Provider<PlantationSearchResultPresenter> plantationSearchResultPresenterProvider;

    private PlantationSearchResultComponentImpl(
        PlantationSearchResultModule plantationSearchResultModule) {
      initialize(plantationSearchResultModule);
    }

    private void initialize(final PlantationSearchResultModule module) {
      this.plantationSearchResultModule = Preconditions.checkNotNull(module);
      this.plantationSearchResultPresenterProvider =
          DoubleCheck.provider(
              PlantationSearchResultModule_ProvidePlantationSearchResultPresenterFactory.create(
                  plantationSearchResultModule,
                  DaggerApplicationComponent.this.catalogRemoteRepository,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    private PlantationsSearchResultFragment injectPlantationsSearchResultFragment2(
        PlantationsSearchResultFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, plantationSearchResultPresenterProvider.get());
      PlantationsSearchResultFragment_MembersInjector.injectCurrentUser(
          instance, (CurrentUser) DaggerApplicationComponent.this.currentUser.get());
      return instance;
    }

    @Override
    public void injectPlantationsSearchResultFragment(PlantationsSearchResultFragment plantationsSearchResultFragment) {
      injectPlantationsSearchResultFragment2(plantationsSearchResultFragment);
    }
  }

  // Flower search child, wired from the catalog repository and schedulers.
  private final class FlowersSearchComponentImpl implements FlowersSearchComponent {
    private FlowersSearchModule flowersSearchModule;

    private Provider<FlowersSearchPresenter> flowersSearchPresenterProvider;

    private FlowersSearchComponentImpl(FlowersSearchModule flowersSearchModule) {
      initialize(flowersSearchModule);
    }

    private void initialize(final FlowersSearchModule module) {
      this.flowersSearchModule = Preconditions.checkNotNull(module);
      this.flowersSearchPresenterProvider =
          DoubleCheck.provider(
              FlowersSearchModule_ProvideFlowersSearchPresenterFactory.create(
                  flowersSearchModule,
                  DaggerApplicationComponent.this.catalogRemoteRepository,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    private FlowerSearchFragment injectFlowerSearchFragment2(FlowerSearchFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, flowersSearchPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectFlowerSearchFragment(FlowerSearchFragment flowerSearchFragment) {
      injectFlowerSearchFragment2(flowerSearchFragment);
    }
  }

  // Flowers list child, with the same two root inputs.
  private final class FlowersListComponentImpl implements FlowersListComponent {
    private FlowersListModule flowersListModule;

    private Provider<FlowersListPresenter> flowersListPresenterProvider;

    private FlowersListComponentImpl(FlowersListModule flowersListModule) {
      initialize(flowersListModule);
    }

    private void initialize(final FlowersListModule module) {
      this.flowersListModule = Preconditions.checkNotNull(module);
      this.flowersListPresenterProvider =
          DoubleCheck.provider(
              FlowersListModule_ProvideFlowersListPresenterFactory.create(
                  flowersListModule,
                  DaggerApplicationComponent.this.catalogRemoteRepository,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    private FlowersListFragment injectFlowersListFragment2(FlowersListFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, flowersListPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectFlowersListFragment(FlowersListFragment flowersListFragment) {
      injectFlowersListFragment2(flowersListFragment);
    }
  }

  // Flower types child, with the same two root inputs.
  private final class FlowerTypesComponentImpl implements FlowerTypesComponent {
    private FlowerTypesModule flowerTypesModule;

    private Provider<FlowerTypesPresenter> flowerTypesPresenterProvider;

    private FlowerTypesComponentImpl(FlowerTypesModule flowerTypesModule) {
      initialize(flowerTypesModule);
    }

    private void initialize(final FlowerTypesModule module) {
      this.flowerTypesModule = Preconditions.checkNotNull(module);
      this.flowerTypesPresenterProvider =
          DoubleCheck.provider(
              FlowerTypesModule_ProvideFlowerTypesPresenterFactory.create(
                  flowerTypesModule,
                  DaggerApplicationComponent.this.catalogRemoteRepository,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    private FlowerTypesFragment injectFlowerTypesFragment2(FlowerTypesFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, flowerTypesPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectFlowerTypesFragment(FlowerTypesFragment flowerTypesFragment) {
      injectFlowerTypesFragment2(flowerTypesFragment);
    }
  }

  // Flower search result child. Its presenter type is named with its full package.
  private final class FlowerSearchResultComponentImpl implements FlowerSearchResultComponent {
    private FlowersSearchResultModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.flowers.FlowerSearchResultPresenter> flowerSearchResultPresenterProvider;

    private FlowerSearchResultComponentImpl(FlowersSearchResultModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FlowersSearchResultModule module) {

      this.module = Preconditions.checkNotNull(module);
      this.flowerSearchResultPresenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.FlowersSearchResultModule_ProvideFlowersSearchResultPresenterFactory.create(this.module, DaggerApplicationComponent.this.catalogRemoteRepository, DaggerApplicationComponent.this.rxSchedulers));
    }

    @Override
    public void injectFlowerSearchResultFragment(FlowerSearchResultFragment flowerSearchResultFragment) {
      injectFlowerSearchResultFragment2(flowerSearchResultFragment);
    }

    private FlowerSearchResultFragment injectFlowerSearchResultFragment2(FlowerSearchResultFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, flowerSearchResultPresenterProvider.get());
      return instance;
    }
  }

  // Likes child. One LikesPresenter, built from seven root providers plus the module, goes to both
  // LikesListFragment and StatisticDetailsFragment, so the two share it when injected through one
  // child.
  private final class LikesComponentImpl implements LikesComponent {
    private LikesModule likesModule;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.preferences.LikesPresenter> likesPresenterProvider;

    private LikesComponentImpl(LikesModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LikesModule module) {

      this.likesModule = Preconditions.checkNotNull(module);
      this.likesPresenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.LikesModule_ProvideLikesPresenterFactory.create(this.likesModule, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.preferenceService, DaggerApplicationComponent.this.statisticService, DaggerApplicationComponent.this.ordersService, DaggerApplicationComponent.this.profileService, DaggerApplicationComponent.this.catalogRemoteRepository, DaggerApplicationComponent.this.baseLikeMapper));
    }

    private Provider<LikesPresenter> likesPresenter;

    private LikesListFragment injectLikesListFragment2(LikesListFragment likesListFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(likesListFragment, likesPresenterProvider.get());
      LikesListFragment_MembersInjector.injectCurrentUser(likesListFragment, (CurrentUser) DaggerApplicationComponent.this.currentUser.get());
      return likesListFragment;
    }

    /**
     * Receives the LikesPresenter from this child, not the StatisticPresenter built by
     * StatisticComponentImpl.
     */
    private StatisticDetailsFragment injectStatisticDetailsFragment2(StatisticDetailsFragment statisticDetailsFragment) {
        MvpBaseFragment_MembersInjector.injectPresenter(statisticDetailsFragment, likesPresenterProvider.get());
        StatisticDetailsFragment_MembersInjector.injectCurrentUser(statisticDetailsFragment, (CurrentUser) DaggerApplicationComponent.this.currentUser.get());
        return statisticDetailsFragment;
    }

    @Override
    public void injectLikesListFragment(LikesListFragment likesListFragment) {
      injectLikesListFragment2(likesListFragment);
    }

    @Override
    public void injectStatisticDetailsFragment(StatisticDetailsFragment likesListFragment) {
        injectStatisticDetailsFragment2(likesListFragment);
    }
  }

  // Plantation main parameters child. Its presenter receives the plantation main-parameter
  // validation.
  private final class PlantationMainParamsComponentImpl implements PlantationMainParamsComponent {
    private PlantationMainParamsModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.profile.PlantationMainParamsPresenter> presenterProvider;

    private PlantationMainParamsComponentImpl(PlantationMainParamsModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlantationMainParamsModule module) {

      this.module = Preconditions.checkNotNull(module);
      this.presenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.PlantationMainParamsModule_ProvidePresenterFactory.create(this.module, DaggerApplicationComponent.this.profileService, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.profilePlantationMainParamsChangesValidation));
    }

    @Override
    public void injectGeneralPlantationFragment(GeneralPlantationFragment generalPlantationFragment) {
      injectGeneralPlantationFragment2(generalPlantationFragment);
    }

    private GeneralPlantationFragment injectGeneralPlantationFragment2(GeneralPlantationFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  // Bank details child. The factory named for plantation bank details supplies
  // BankDetailsPresenter.
  private final class BankDetailsComponentImpl implements BankDetailsComponent {
    private BankDetailsModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.profile.BankDetailsPresenter> plantationBankPresenterProvider;

    private BankDetailsComponentImpl(BankDetailsModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BankDetailsModule module) {

      this.module = Preconditions.checkNotNull(module);
      this.plantationBankPresenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.BankDetailsModule_ProvidePlantationBankDetailsPresenterFactory.create(this.module, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.profileService, DaggerApplicationComponent.this.currentUser));
    }

    @Override
    public void injectBankDetailsFragment(BankDetailsFragment bankDetailsFragment) {
      injectBankDetailsFragment2(bankDetailsFragment);
    }

    private BankDetailsFragment injectBankDetailsFragment2(BankDetailsFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, plantationBankPresenterProvider.get());
      return instance;
    }
  }

  // Employees list child, with ProfileService, schedulers and CurrentUser.
  private final class EmployeesListComponentImpl implements EmployeesListComponent {
    private EmployeesListModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.profile.EmployeesListPresenter> presenterProvider;

    private EmployeesListComponentImpl(EmployeesListModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EmployeesListModule module) {

      this.module = Preconditions.checkNotNull(module);
      this.presenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.EmployeesListModule_ProvidePresenterFactory.create(this.module, DaggerApplicationComponent.this.profileService, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.currentUser));
    }

    @Override
    public void injectEmployeesListFragment(EmployeesListFragment employeesListFragment) {
      injectEmployeesListFragment2(employeesListFragment);
    }

    private EmployeesListFragment injectEmployeesListFragment2(EmployeesListFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  // Employee details child. Its presenter receives the employee change validation.
  private final class EmployeeDetailsComponentImpl implements EmployeeDetailsComponent {
    private EmployeeDetailsModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.profile.EmployeeDetailsPresenter> employeeDetailsPresenterProvider;

    private EmployeeDetailsComponentImpl(EmployeeDetailsModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EmployeeDetailsModule module) {

      this.module = Preconditions.checkNotNull(module);
      this.employeeDetailsPresenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.EmployeeDetailsModule_ProvideEmployeeDetailsPresenterFactory.create(this.module, DaggerApplicationComponent.this.profileService, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.employeeChangesValidation));
    }

    @Override
    public void injectEmployeeDetailsFragment(EmployeeDetailsFragment employeeDetailsFragment) {
      injectEmployeeDetailsFragment2(employeeDetailsFragment);
    }

    private EmployeeDetailsFragment injectEmployeeDetailsFragment2(EmployeeDetailsFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, employeeDetailsPresenterProvider.get());
      return instance;
    }
  }

  // Profile child. One ProfilePresenter, built from ProfileService, BalanceService and
  // CurrentUser, is injected into ProfileFragment, EmbargoSlideFragment and
  // CoordinationMenuFragment alike.
  private final class ProfileComponentImpl implements ProfileComponent {
    private ProfileModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.profile.ProfilePresenter> presenterProvider;

    private ProfileComponentImpl(ProfileModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileModule module) {

      this.module = Preconditions.checkNotNull(module);
      this.presenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.ProfileModule_ProvideProfilePresenterFactory.create(this.module, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.profileService, DaggerApplicationComponent.this.balanceService, DaggerApplicationComponent.this.currentUser));
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectEmbargoSlideFragment(EmbargoSlideFragment embargoSlideFragment) {
      injectEmbargoSlideFragment2(embargoSlideFragment);
    }

    @Override
    public void injectCoordinationMenuFragment(CoordinationMenuFragment coordinationMenuFragment) {
      injectCoordinationMenuFragment2(coordinationMenuFragment);
    }

    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    private EmbargoSlideFragment injectEmbargoSlideFragment2(EmbargoSlideFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    private CoordinationMenuFragment injectCoordinationMenuFragment2(CoordinationMenuFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  // Two cached presenters: a plantations one and a preference one that also takes
  // PreferenceService and CurrentUser.
  private final class FlowerDetailsPlantationsComponentImpl implements FlowerDetailsPlantationsComponent {
    private FlowerDetailsPlantationsModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsPlantationsPresenter> flowerDetailsPlantationsPresenterProvider;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsPlantationPreferencePresenter> flowerDetailsPlantationPreferencePresenterProvider;

    private FlowerDetailsPlantationsComponentImpl(FlowerDetailsPlantationsModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FlowerDetailsPlantationsModule module) {

      this.module = Preconditions.checkNotNull(module);
      this.flowerDetailsPlantationsPresenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.FlowerDetailsPlantationsModule_ProvideFlowerDetailsPlantationsPresenterFactory.create(this.module, DaggerApplicationComponent.this.catalogRemoteRepository, DaggerApplicationComponent.this.rxSchedulers));
      this.flowerDetailsPlantationPreferencePresenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.FlowerDetailsPlantationsModule_ProvideFlowerDetailsPlantationPreferencePresenterFactory.create(this.module, DaggerApplicationComponent.this.catalogRemoteRepository, DaggerApplicationComponent.this.preferenceService, DaggerApplicationComponent.this.currentUser, DaggerApplicationComponent.this.rxSchedulers));
    }

    @Override
    public void injectFlowerDetailsPlantationsFragment(FlowerDetailsPlantationsFragment flowerDetailsPlantationsFragment) {
      injectFlowerDetailsPlantationsFragment2(flowerDetailsPlantationsFragment);
    }

    @Override
    public void injectFlowerDetailsPlantationPreferencesFragment(FlowerDetailsPlantationPreferencesFragment flowerDetailsPlantationPreferencesFragment) {
      injectFlowerDetailsPlantationPreferencesFragment2(flowerDetailsPlantationPreferencesFragment);
    }

    /**
     * Writes the same cached presenter twice, once through the shared MvpBaseFragment injector and
     * once through the fragment's own injector, so both presenter fields hold one instance.
     */
    private FlowerDetailsPlantationsFragment injectFlowerDetailsPlantationsFragment2(FlowerDetailsPlantationsFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, flowerDetailsPlantationsPresenterProvider.get());
      com.talnetro.android_app.presentation.view.flowers.FlowerDetailsPlantationsFragment_MembersInjector.injectPresenter(instance, flowerDetailsPlantationsPresenterProvider.get());
      com.talnetro.android_app.presentation.view.flowers.FlowerDetailsPlantationsFragment_MembersInjector.injectCurrentUser(instance, (CurrentUser) DaggerApplicationComponent.this.currentUser.get());
      return instance;
    }

    private FlowerDetailsPlantationPreferencesFragment injectFlowerDetailsPlantationPreferencesFragment2(FlowerDetailsPlantationPreferencesFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, flowerDetailsPlantationPreferencePresenterProvider.get());
      com.talnetro.android_app.presentation.view.flowers.FlowerDetailsPlantationPreferencesFragment_MembersInjector.injectCurrentUser(instance, (CurrentUser) DaggerApplicationComponent.this.currentUser.get());
      return instance;
    }
  }

  // Flower details general child. Its presenter receives the shared FlowerDetailsMapper.
  private final class FlowerDetailsGeneralComponentImpl implements FlowerDetailsGeneralComponent {
    private FlowerDetailsGeneralModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsGeneralPresenter> presenterProvider;

    private FlowerDetailsGeneralComponentImpl(FlowerDetailsGeneralModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FlowerDetailsGeneralModule module) {

      this.module = Preconditions.checkNotNull(module);
      this.presenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.FlowerDetailsGeneralModule_ProvideFlowerDetailsGeneralPresenterFactory.create(this.module, DaggerApplicationComponent.this.catalogRemoteRepository, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.flowerDetailsMapper));
    }

    @Override
    public void injectFlowerDetailsGeneralFragment(FlowerDetailsGeneralFragment flowerDetailsGeneralFragment) {
      injectFlowerDetailsGeneralFragment2(flowerDetailsGeneralFragment);
    }

    private FlowerDetailsGeneralFragment injectFlowerDetailsGeneralFragment2(FlowerDetailsGeneralFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  // Similar flowers child, wired from the catalog repository and schedulers.
  private final class FlowerDetailSimilarComponentImpl implements FlowerDetailSimilarComponent {
    private FlowerDetailsSimilarModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsSimilarPresenter> presenterProvider;

    private FlowerDetailSimilarComponentImpl(FlowerDetailsSimilarModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FlowerDetailsSimilarModule module) {

      this.module = Preconditions.checkNotNull(module);
      this.presenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.FlowerDetailsSimilarModule_ProvideFlowerDetailsSimilarPresenterFactory.create(this.module, DaggerApplicationComponent.this.catalogRemoteRepository, DaggerApplicationComponent.this.rxSchedulers));
    }

    @Override
    public void injectFlowerDetailsSimilarFragment(FlowerDetailsSimilarFragment flowerDetailsSimilarFragment) {
      injectFlowerDetailsSimilarFragment2(flowerDetailsSimilarFragment);
    }

    private FlowerDetailsSimilarFragment injectFlowerDetailsSimilarFragment2(FlowerDetailsSimilarFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  // Customer main parameters child. It shares the customer validation instance with
  // ProfileService.
  private final class CustomerMainParamsComponentImpl implements CustomerMainParamsComponent {
    private CustomerMainParamsModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.profile.CustomerMainParamsPresenter> providePresenterProvider;

    private CustomerMainParamsComponentImpl(CustomerMainParamsModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CustomerMainParamsModule module) {

      this.module = Preconditions.checkNotNull(module);
      this.providePresenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.CustomerMainParamsModule_ProvidePresenterFactory.create(this.module, DaggerApplicationComponent.this.profileService, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.profileCustomerMainParamsChangesValidation));
    }

    @Override
    public void injectGeneralCustomerFragment(GeneralCustomerFragment generalCustomerFragment) {
      injectGeneralCustomerFragment2(generalCustomerFragment);
    }

    private GeneralCustomerFragment injectGeneralCustomerFragment2(GeneralCustomerFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // SOS child. The field named contactPresenterProvider holds a SosPresenter built from the
  // support repository, injected into a dialog.
  private final class SosComponentImpl implements SosComponent {
    private SosModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.contacts.SosPresenter> contactPresenterProvider;

    private SosComponentImpl(SosModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SosModule module) {

      this.module = Preconditions.checkNotNull(module);
      this.contactPresenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.SosModule_ProvideSosPresenterFactory.create(this.module, DaggerApplicationComponent.this.supportRemoteRepository, DaggerApplicationComponent.this.rxSchedulers));
    }

    @Override
    public void injectCallbackCustomerContactListDialog(CallbackCustomerContactListDialog callbackCustomerContactListDialog) {
      injectCallbackCustomerContactListDialog2(callbackCustomerContactListDialog);
    }

    private CallbackCustomerContactListDialog injectCallbackCustomerContactListDialog2(CallbackCustomerContactListDialog instance) {
      com.talnetro.android_app.presentation.common.MvpBaseDialogFragment_MembersInjector.injectPresenter(instance, contactPresenterProvider.get());
      return instance;
    }
  }

  // Like copy dialog child, built from ProfileService, PreferenceService and schedulers.
  private final class LikeCopyComponentImpl implements LikeCopyComponent {
    private LikeCopyModule likeCopyModule;

    private Provider<LikeCopyPresenter> likeCopyPresenter;

    private LikeCopyComponentImpl(LikeCopyModule likeCopyModule) {    
      initialize(likeCopyModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LikeCopyModule likeCopyModule) {  
      this.likeCopyModule = Preconditions.checkNotNull(likeCopyModule);
      this.likeCopyPresenter = DoubleCheck.provider(LikeCopyModule_ProvideLikeCopyPresenterFactory.create(this.likeCopyModule, DaggerApplicationComponent.this.profileService, DaggerApplicationComponent.this.preferenceService, DaggerApplicationComponent.this.rxSchedulers));
    }

    private LikeCopyDialog injectLikeCopyDialog2(LikeCopyDialog likeCopyDialog) {
      MvpBaseDialogFragment_MembersInjector.injectPresenter(likeCopyDialog, likeCopyPresenter.get());
      return likeCopyDialog;
    }

    @Override
    public void injectLikeCopyDialog(LikeCopyDialog likeCopyDialog) {
      injectLikeCopyDialog2(likeCopyDialog);
    }
  }

  // Likes order list child. The fragment also receives CurrentUser.
  private final class LikesOrderListComponentImpl implements LikesOrderListComponent {
    private LikesOrderListModule likesOrderListModule;

    private Provider<LikesOrderListPresenter> likesOrderListPresenter;

    private LikesOrderListComponentImpl(LikesOrderListModule likesOrderListModule) {    
      initialize(likesOrderListModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LikesOrderListModule likesOrderListModule) {  
      this.likesOrderListModule = Preconditions.checkNotNull(likesOrderListModule);
      this.likesOrderListPresenter = DoubleCheck.provider(LikesOrderListModule_ProvidePresenterFactory.create(this.likesOrderListModule, DaggerApplicationComponent.this.ordersService, DaggerApplicationComponent.this.rxSchedulers));
    }

    private LikesOrderListFragment injectLikesOrderListFragment2(LikesOrderListFragment likesOrderListFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(likesOrderListFragment, likesOrderListPresenter.get());
      LikesOrderListFragment_MembersInjector.injectCurrentUser(likesOrderListFragment, (CurrentUser) DaggerApplicationComponent.this.currentUser.get());
      return likesOrderListFragment;
    }

    @Override
    public void injectLikesOrderListFragment(LikesOrderListFragment likesOrderListFragment) {
      injectLikesOrderListFragment2(likesOrderListFragment);
    }
  }

  // Embargo child. Its presenter takes seven root providers, among them the shared EmbargoMapper
  // and CurrentUser.
  private final class EmbargoComponentImpl implements EmbargoComponent {
    private EmbargoModule module;

    private Provider<EmbargoPresenter> embargoPresenter;

    private EmbargoComponentImpl(EmbargoModule module) {    
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EmbargoModule module) {  
      this.module = Preconditions.checkNotNull(module);
      this.embargoPresenter = DoubleCheck.provider(EmbargoModule_ProvideEmbargoSortPresenterFactory.create(this.module, DaggerApplicationComponent.this.preferenceService, DaggerApplicationComponent.this.statisticService, DaggerApplicationComponent.this.catalogRemoteRepository, DaggerApplicationComponent.this.ordersService, DaggerApplicationComponent.this.embargoMapper, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.currentUser));
    }

    private EmbargoFragment injectEmbargoFragment2(EmbargoFragment fragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(fragment, embargoPresenter.get());
      return fragment;
    }

    @Override
    public void injectEmbargoFragment(EmbargoFragment fragment) {
      injectEmbargoFragment2(fragment);
    }
  }

  // Embargo copy dialog child. It adds OrdersService to the inputs of the like copy child.
  private final class EmbargoCopyComponentImpl implements EmbargoCopyComponent {
    private EmbargoCopyModule module;

    private Provider<EmbargoCopyPresenter> embargoCopyPresenter;

    private EmbargoCopyComponentImpl(EmbargoCopyModule module) {    
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EmbargoCopyModule module) {  
      this.module = Preconditions.checkNotNull(module);
      this.embargoCopyPresenter = DoubleCheck.provider(EmbargoCopyModule_ProvideEmbargoCopyPresenterFactory.create(this.module, DaggerApplicationComponent.this.profileService, DaggerApplicationComponent.this.preferenceService, DaggerApplicationComponent.this.ordersService, DaggerApplicationComponent.this.rxSchedulers));
    }

    private EmbargoCopyDialog injectEmbargoCopyDialog2(EmbargoCopyDialog dialog) {
      MvpBaseDialogFragment_MembersInjector.injectPresenter(dialog, embargoCopyPresenter.get());
      return dialog;
    }

    @Override
    public void injectEmbargoCopyDialog(EmbargoCopyDialog dialog) {
      injectEmbargoCopyDialog2(dialog);
    }
  }

  // Statistic child. Its presenter takes OrdersService, StatisticService and StatisticMapper.
  private final class StatisticComponentImpl implements StatisticComponent {
    private StatisticModule module;

    private Provider<StatisticPresenter> statisticPresenter;

    private StatisticComponentImpl(StatisticModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StatisticModule module) {
      this.module = Preconditions.checkNotNull(module);
      this.statisticPresenter = DoubleCheck.provider(StatisticModule_ProvideStatisticPresenterFactory.create(this.module, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.ordersService, DaggerApplicationComponent.this.statisticService, DaggerApplicationComponent.this.statisticMapper));
    }

    private StatisticFragment injectStatisticFragment2(StatisticFragment fragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(fragment, statisticPresenter.get());
      return fragment;
    }

    @Override
    public void injectStatisticFragment(StatisticFragment fragment) {
      injectStatisticFragment2(fragment);
    }
  }

  // Balance list child, built from BalanceService and schedulers.
  private final class BalanceListComponentImpl implements BalanceListComponent {
    private BalanceListModule module;

    private Provider<BalanceListPresenter> balanceListPresenter;

    private BalanceListComponentImpl(BalanceListModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BalanceListModule module) {
      this.module = Preconditions.checkNotNull(module);
      this.balanceListPresenter = DoubleCheck.provider(BalanceListModule_ProvidePresenterFactory.create(this.module, DaggerApplicationComponent.this.balanceService, DaggerApplicationComponent.this.rxSchedulers));
    }

    private BalanceListFragment injectBalanceListFragment2(BalanceListFragment fragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(fragment, balanceListPresenter.get());
      return fragment;
    }

    @Override
    public void injectBalanceListFragment(BalanceListFragment fragment) {
      injectBalanceListFragment2(fragment);
    }
  }

  // Records child. It combines the balance, documents and profile services with
  // BalanceBundleMapper.
  private final class RecordsComponentImpl implements RecordsComponent {
    private RecordsModule module;

    private Provider<RecordsPresenter> recordsPresenter;

    private RecordsComponentImpl(RecordsModule module) {    
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RecordsModule module) {  
      this.module = Preconditions.checkNotNull(module);
      this.recordsPresenter = DoubleCheck.provider(RecordsModule_ProvidePresenterFactory.create(this.module, DaggerApplicationComponent.this.balanceService, DaggerApplicationComponent.this.documentsService, DaggerApplicationComponent.this.profileService, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.balanceBundleMapper));
    }

    private RecordsFragment injectRecordsFragment2(RecordsFragment fragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(fragment, recordsPresenter.get());
      return fragment;
    }

    @Override
    public void injectRecordsFragment(RecordsFragment fragment) {
      injectRecordsFragment2(fragment);
    }
  }

  // Records details dialog child, built from BalanceService and schedulers.
  private final class RecordsDetailsComponentImpl implements RecordsDetailsComponent {
    private RecordsDetailsModule module;

    private Provider<RecordsDetailsPresenter> recordsDetailsPresenter;

    private RecordsDetailsComponentImpl(RecordsDetailsModule module) {    
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RecordsDetailsModule module) {  
      this.module = Preconditions.checkNotNull(module);
      this.recordsDetailsPresenter = DoubleCheck.provider(RecordsDetailsModule_ProvidePresenterFactory.create(this.module, DaggerApplicationComponent.this.balanceService, DaggerApplicationComponent.this.rxSchedulers));
    }

    private RecordsDetailsDialog injectRecordsDetailsDialog2(RecordsDetailsDialog dialog) {
      MvpBaseDialogFragment_MembersInjector.injectPresenter(dialog, recordsDetailsPresenter.get());
      return dialog;
    }

    @Override
    public void injectRecordsDetailsDialog(RecordsDetailsDialog dialog) {
      injectRecordsDetailsDialog2(dialog);
    }
  }

  // News child. Presenter and fragment both receive CurrentUser.
  private final class NewsComponentImpl implements NewsComponent {
    private NewsModule newsModule;

    private Provider<NewsPresenter> newsPresenter;

    private NewsComponentImpl(NewsModule newsModule) {    
      initialize(newsModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NewsModule newsModule) {  
      this.newsModule = Preconditions.checkNotNull(newsModule);
      this.newsPresenter = DoubleCheck.provider(NewsModule_ProvidePresenterFactory.create(this.newsModule, DaggerApplicationComponent.this.newsService, DaggerApplicationComponent.this.currentUser, DaggerApplicationComponent.this.rxSchedulers));
    }

    private NewsFragment injectNewsFragment2(NewsFragment newsFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(newsFragment, newsPresenter.get());
      NewsFragment_MembersInjector.injectCurrentUser(newsFragment, (CurrentUser) DaggerApplicationComponent.this.currentUser.get());
      return newsFragment;
    }

    @Override
    public void injectNewsFragment(NewsFragment newsFragment) {
      injectNewsFragment2(newsFragment);
    }
  }

  // News principle child, wired like the news child without a fragment-level CurrentUser.
  private final class NewsPrincipleComponentImpl implements NewsPrincipleComponent {
    private NewsPrinciplesModule newsPrinciplesModule;

    private Provider<NewsPrinciplePresenter> newsPrinciplePresenter;

    private NewsPrincipleComponentImpl(NewsPrinciplesModule newsPrinciplesModule) {    
      initialize(newsPrinciplesModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NewsPrinciplesModule newsPrinciplesModule) {  
      this.newsPrinciplesModule = Preconditions.checkNotNull(newsPrinciplesModule);
      this.newsPrinciplePresenter = DoubleCheck.provider(NewsPrinciplesModule_ProvidePresenterFactory.create(this.newsPrinciplesModule, DaggerApplicationComponent.this.newsService, DaggerApplicationComponent.this.currentUser, DaggerApplicationComponent.this.rxSchedulers));
    }

    private NewsPrincipleFragment injectNewsPrincipleFragment2(NewsPrincipleFragment newsPrincipleFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(newsPrincipleFragment, newsPrinciplePresenter.get());
      return newsPrincipleFragment;
    }

    @Override
    public void injectNewsPrincipleFragment(NewsPrincipleFragment newsPrincipleFragment) {
      injectNewsPrincipleFragment2(newsPrincipleFragment);
    }
  }

  // News details child. Its presenter receives NewsDetailsMapper as well.
  private final class NewsDetailsComponentImpl implements NewsDetailsComponent {
    private NewsDetailsModule newsDetailsModule;

    private Provider<NewsDetailsPresenter> newsDetailsPresenter;

    private NewsDetailsComponentImpl(NewsDetailsModule newsDetailsModule) {    
      initialize(newsDetailsModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NewsDetailsModule newsDetailsModule) {  
      this.newsDetailsModule = Preconditions.checkNotNull(newsDetailsModule);
      this.newsDetailsPresenter = DoubleCheck.provider(NewsDetailsModule_ProvidePresenterFactory.create(this.newsDetailsModule, DaggerApplicationComponent.this.newsService, DaggerApplicationComponent.this.newsDetailsMapper, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.currentUser));
    }

    private NewsDetailsFragment injectNewsDetailsFragment2(NewsDetailsFragment newsDetailsFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(newsDetailsFragment, newsDetailsPresenter.get());
      return newsDetailsFragment;
    }

    @Override
    public void injectNewsDetailsFragment(NewsDetailsFragment newsDetailsFragment) {
      injectNewsDetailsFragment2(newsDetailsFragment);
    }
  }

  // News search child. This presenter is the only news presenter created without schedulers.
  private final class NewsSearchComponentImpl implements NewsSearchComponent {
    private NewsSearchModule newsSearchModule;

    private Provider<NewsSearchPresenter> newsSearchPresenter;

    private NewsSearchComponentImpl(NewsSearchModule newsSearchModule) {    
      initialize(newsSearchModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NewsSearchModule newsSearchModule) {  
      this.newsSearchModule = Preconditions.checkNotNull(newsSearchModule);
      this.newsSearchPresenter = DoubleCheck.provider(NewsSearchModule_ProvidePresenterFactory.create(this.newsSearchModule, DaggerApplicationComponent.this.newsService, DaggerApplicationComponent.this.currentUser));
    }

    private NewsSearchFragment injectNewsSearchFragment2(NewsSearchFragment newsSearchFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(newsSearchFragment, newsSearchPresenter.get());
      NewsSearchFragment_MembersInjector.injectCurrentUser(newsSearchFragment, (CurrentUser) DaggerApplicationComponent.this.currentUser.get());
      return newsSearchFragment;
    }

    @Override
    public void injectNewsSearchFragment(NewsSearchFragment newsSearchFragment) {
      injectNewsSearchFragment2(newsSearchFragment);
    }
  }

  // Converter child. Its presenter reads the converter API repository directly.
  private final class ConverterComponentImpl implements ConverterComponent {
    private ConverterModule converterModule;

    private Provider<ConverterPresenter> converterPresenter;

    private ConverterComponentImpl(ConverterModule converterModule) {    
      initialize(converterModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConverterModule converterModule) {  
      this.converterModule = Preconditions.checkNotNull(converterModule);
      this.converterPresenter = DoubleCheck.provider(ConverterModule_ProvidePresenterFactory.create(this.converterModule, DaggerApplicationComponent.this.converterRemoteRepository, DaggerApplicationComponent.this.rxSchedulers));
    }

    private ConverterFragment injectConverterFragment2(ConverterFragment converterFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(converterFragment, converterPresenter.get());
      return converterFragment;
    }

    @Override
    public void injectConverterFragment(ConverterFragment converterFragment) {
      injectConverterFragment2(converterFragment);
    }
  }

  // Logistic tariffs child, reading LogisticService from initializeProviders.
  private final class LogisticTariffsComponentImpl implements LogisticTariffsComponent {
    private LogisticTariffsModule logisticTariffsModule;

    private Provider<LogisticTariffsPresenter> logisticTariffsPresenterProvider;

    private LogisticTariffsComponentImpl(LogisticTariffsModule logisticTariffsModuleParam) {
      this.initialize(logisticTariffsModuleParam);
    }

    private void initialize(final LogisticTariffsModule logisticTariffsModuleParam) {
      this.logisticTariffsModule = Preconditions.checkNotNull(logisticTariffsModuleParam);
      this.logisticTariffsPresenterProvider = DoubleCheck.provider(LogisticTariffsModule_ProvidePresenterFactory.create(logisticTariffsModule, DaggerApplicationComponent.this.logisticService, DaggerApplicationComponent.this.rxSchedulers));
    }

    @Override
    public void injectLogisticTariffsFragment(LogisticTariffsFragment logisticTariffsFragmentParam) {
      injectLogisticTariffsFragment2(logisticTariffsFragmentParam);
    }

    private LogisticTariffsFragment injectLogisticTariffsFragment2(LogisticTariffsFragment logisticTariffsFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(logisticTariffsFragment, logisticTariffsPresenterProvider.get());
      return logisticTariffsFragment;
    }
  }

  // Tariff details child, with the same two root inputs as the tariffs child.
  private final class LogisticTariffDetailsComponentImpl implements LogisticTariffDetailsComponent {
    private LogisticTariffDetailsModule logisticTariffDetailsModule;

    private Provider<LogisticTariffDetailsPresenter> logisticTariffDetailsPresenterProvider;

    private LogisticTariffDetailsComponentImpl(final LogisticTariffDetailsModule logisticTariffDetailsModuleParam) {
      this.initialize(logisticTariffDetailsModuleParam);
    }

    private void initialize(final LogisticTariffDetailsModule logisticTariffDetailsModuleParam) {
      this.logisticTariffDetailsModule = Preconditions.checkNotNull(logisticTariffDetailsModuleParam);
      this.logisticTariffDetailsPresenterProvider = DoubleCheck.provider(LogisticTariffDetailsModule_ProvidePresenterFactory.create(logisticTariffDetailsModule, DaggerApplicationComponent.this.logisticService, DaggerApplicationComponent.this.rxSchedulers));
    }

    @Override
    public void injectLogisticTariffDetailsFragment(LogisticTariffDetailsFragment logisticTariffDetailsFragmentParam) {
      injectLogisticTariffDetailsFragment2(logisticTariffDetailsFragmentParam);
    }

    private LogisticTariffDetailsFragment injectLogisticTariffDetailsFragment2(LogisticTariffDetailsFragment logisticTariffDetailsFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(logisticTariffDetailsFragment, logisticTariffDetailsPresenterProvider.get());
      return logisticTariffDetailsFragment;
    }
  }

  // Market dates child. The fragment receives MarketCacheManager directly, the same instance the
  // presenter and MarketService hold, so both sides see one cache.
  private final class MarketDatesComponentImpl implements MarketDatesComponent {
    private MarketDatesModule marketDatesModule;

    private Provider<MarketDatesPresenter> marketDatesPresenterProvider;

    private MarketDatesComponentImpl(final MarketDatesModule marketDatesModuleParam) {
      this.initialize(marketDatesModuleParam);
    }

    private void initialize(final MarketDatesModule marketDatesModuleParam) {
      this.marketDatesModule = Preconditions.checkNotNull(marketDatesModuleParam);
      this.marketDatesPresenterProvider = DoubleCheck.provider(MarketDatesModule_ProvidePresenterFactory.create(marketDatesModule, DaggerApplicationComponent.this.marketService, DaggerApplicationComponent.this.currentUser, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.marketCacheManager));
    }

    @Override
    public void injectMarketDatesFragment(MarketDatesFragment marketDatesFragmentParam) {
      injectMarketDatesFragment2(marketDatesFragmentParam);
    }

    private MarketDatesFragment injectMarketDatesFragment2(MarketDatesFragment marketDatesFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketDatesFragment, marketDatesPresenterProvider.get());
      MarketDatesFragment_MembersInjector.setMarketCacheManager(marketDatesFragment, (MarketCacheManager) DaggerApplicationComponent.this.marketCacheManager.get());
      return marketDatesFragment;
    }
  }

  // Proposition details child. Its presenter adds PreferenceService, the ask/offer validation and
  // Gson to the market inputs.
  private final class MarketPropositionDetailsComponentImpl implements MarketPropositionDetailsComponent {
    private MarketPropositionDetailsModule marketPropositionDetailsModule;

    private Provider<MarketPropositionDetailsPresenter> marketPropositionDetailsPresenterProvider;

    private MarketPropositionDetailsComponentImpl(final MarketPropositionDetailsModule marketPropositionDetailsModuleParam) {
      this.initialize(marketPropositionDetailsModuleParam);
    }

    private void initialize(final MarketPropositionDetailsModule marketPropositionDetailsModuleParam) {
      this.marketPropositionDetailsModule = Preconditions.checkNotNull(marketPropositionDetailsModuleParam);
      this.marketPropositionDetailsPresenterProvider = DoubleCheck.provider(MarketPropositionDetailsModule_ProvidePresenterFactory.create(marketPropositionDetailsModule, DaggerApplicationComponent.this.marketService, DaggerApplicationComponent.this.preferenceService, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.marketAskOfferValidation, DaggerApplicationComponent.this.gson));
    }

    @Override
    public void injectMarketPropositionDetailsFragment(MarketPropositionDetailsFragment marketPropositionDetailsFragmentParam) {
      injectMarketPropositionDetailsFragment2(marketPropositionDetailsFragmentParam);
    }

    private MarketPropositionDetailsFragment injectMarketPropositionDetailsFragment2(MarketPropositionDetailsFragment marketPropositionDetailsFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketPropositionDetailsFragment, marketPropositionDetailsPresenterProvider.get());
      MarketPropositionDetailsFragment_MembersInjector.setMarketCacheManager(marketPropositionDetailsFragment, (MarketCacheManager) DaggerApplicationComponent.this.marketCacheManager.get());
      return marketPropositionDetailsFragment;
    }
  }

  // Propositions child. Its presenter takes MarketService, PreferenceService, schedulers,
  // CurrentUser and the cache manager.
  private final class MarketPropositionsComponentImpl implements MarketPropositionsComponent {
    private MarketPropositionsModule marketPropositionsModule;

    private Provider<MarketPropositionsPresenter> marketPropositionsPresenterProvider;

    private MarketPropositionsComponentImpl(final MarketPropositionsModule marketPropositionsModuleParam) {
      this.initialize(marketPropositionsModuleParam);
    }

    private void initialize(final MarketPropositionsModule marketPropositionsModuleParam) {
      this.marketPropositionsModule = Preconditions.checkNotNull(marketPropositionsModuleParam);
      this.marketPropositionsPresenterProvider = DoubleCheck.provider(MarketPropositionsModule_ProvidePresenterFactory.create(marketPropositionsModule, DaggerApplicationComponent.this.marketService, DaggerApplicationComponent.this.preferenceService, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.currentUser, DaggerApplicationComponent.this.marketCacheManager));
    }

    @Override
    public void injectMarketPropositionsFragment(MarketPropositionsFragment marketPropositionsFragmentParam) {
      injectMarketPropositionsFragment2(marketPropositionsFragmentParam);
    }

    private MarketPropositionsFragment injectMarketPropositionsFragment2(MarketPropositionsFragment marketPropositionsFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketPropositionsFragment, marketPropositionsPresenterProvider.get());
      MarketPropositionsFragment_MembersInjector.setMarketCacheManager(marketPropositionsFragment, (MarketCacheManager) DaggerApplicationComponent.this.marketCacheManager.get());
      return marketPropositionsFragment;
    }
  }

  // Market history child. Its presenter receives Gson and CurrentUser besides the market inputs.
  private final class MarketHistoryComponentImpl implements MarketHistoryComponent {
    private MarketHistoryModule marketHistoryModule;

    private Provider<MarketHistoryPresenter> marketHistoryPresenterProvider;

    private MarketHistoryComponentImpl(final MarketHistoryModule marketHistoryModuleParam) {
      this.initialize(marketHistoryModuleParam);
    }

    private void initialize(final MarketHistoryModule marketHistoryModuleParam) {
      this.marketHistoryModule = Preconditions.checkNotNull(marketHistoryModuleParam);
      this.marketHistoryPresenterProvider = DoubleCheck.provider(MarketHistoryModule_ProvidePresenterFactory.create(marketHistoryModule, DaggerApplicationComponent.this.marketService, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.currentUser, DaggerApplicationComponent.this.gson, DaggerApplicationComponent.this.marketCacheManager));
    }

    @Override
    public void injectMarketHistoryFragment(MarketHistoryFragment marketHistoryFragmentParam) {
      injectMarketHistoryFragment2(marketHistoryFragmentParam);
    }

    private MarketHistoryFragment injectMarketHistoryFragment2(MarketHistoryFragment marketHistoryFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketHistoryFragment, marketHistoryPresenterProvider.get());
      MarketHistoryFragment_MembersInjector.setMarketCacheManager(marketHistoryFragment, (MarketCacheManager) DaggerApplicationComponent.this.marketCacheManager.get());
      return marketHistoryFragment;
    }
  }

  // Market plantations child, built from MarketService, schedulers and the cache manager.
  private final class MarketPlantationsComponentImpl implements MarketPlantationsComponent {
    private MarketPlantationsModule marketPlantationsModule;

    private Provider<MarketPlantationPresenter> marketPlantationPresenterProvider;

    private MarketPlantationsComponentImpl(final MarketPlantationsModule marketPlantationsModuleParam) {
      this.initialize(marketPlantationsModuleParam);
    }

    private void initialize(final MarketPlantationsModule marketPlantationsModuleParam) {
      this.marketPlantationsModule = Preconditions.checkNotNull(marketPlantationsModuleParam);
      this.marketPlantationPresenterProvider = DoubleCheck.provider(MarketPlantationsModule_ProvidePresenterFactory.create(marketPlantationsModule, DaggerApplicationComponent.this.marketService, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.marketCacheManager));
    }

    @Override
    public void injectMarketPlantationsFragment(MarketPlantationsFragment marketPlantationsFragmentParam) {
      injectMarketPlantationsFragment2(marketPlantationsFragmentParam);
    }

    private MarketPlantationsFragment injectMarketPlantationsFragment2(MarketPlantationsFragment marketPlantationsFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketPlantationsFragment, marketPlantationPresenterProvider.get());
      MarketPlantationsFragment_MembersInjector.setMarketCacheManager(marketPlantationsFragment, (MarketCacheManager) DaggerApplicationComponent.this.marketCacheManager.get());
      return marketPlantationsFragment;
    }
  }

  // Flower sorts child, with the same three inputs as the plantations child.
  private final class MarketFlowerSortsComponentImpl implements MarketFlowerSortsComponent {
    private MarketFlowerSortsModule marketFlowerSortsModule;

    private Provider<MarketFlowerSortsPresenter> marketFlowerSortsPresenterProvider;

    private MarketFlowerSortsComponentImpl(final MarketFlowerSortsModule marketFlowerSortsModuleParam) {
      this.initialize(marketFlowerSortsModuleParam);
    }

    private void initialize(final MarketFlowerSortsModule marketFlowerSortsModuleParam) {
      this.marketFlowerSortsModule = Preconditions.checkNotNull(marketFlowerSortsModuleParam);
      this.marketFlowerSortsPresenterProvider = DoubleCheck.provider(MarketFlowerSortsModule_ProvidePresenterFactory.create(marketFlowerSortsModule, DaggerApplicationComponent.this.marketService, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.marketCacheManager));
    }

    @Override
    public void injectMarketFlowerSortsFragment(MarketFlowerSortsFragment marketFlowerSortsFragmentParam) {
      injectMarketFlowerSortsFragment2(marketFlowerSortsFragmentParam);
    }

    private MarketFlowerSortsFragment injectMarketFlowerSortsFragment2(MarketFlowerSortsFragment marketFlowerSortsFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketFlowerSortsFragment, marketFlowerSortsPresenterProvider.get());
      MarketFlowerSortsFragment_MembersInjector.setMarketCacheManager(marketFlowerSortsFragment, (MarketCacheManager) DaggerApplicationComponent.this.marketCacheManager.get());
      return marketFlowerSortsFragment;
    }
  }

  // Filter field child. One presenter, built from MarketService and OrdersService, serves both the
  // field fragment and the sort fragment, and each also gets MarketCacheManager.
  private final class MarketFilterFieldComponentImpl implements MarketFilterFieldComponent {
    private MarketFilterFieldModule marketFilterFieldModule;

    private Provider<MarketFilterFieldPresenter> marketFilterFieldPresenterProvider;

    private MarketFilterFieldComponentImpl(final MarketFilterFieldModule marketFilterFieldModuleParam) {
      this.initialize(marketFilterFieldModuleParam);
    }

    private void initialize(final MarketFilterFieldModule marketFilterFieldModuleParam) {
      this.marketFilterFieldModule = Preconditions.checkNotNull(marketFilterFieldModuleParam);
      this.marketFilterFieldPresenterProvider = DoubleCheck.provider(MarketFilterFieldModule_ProvidePresenterFactory.create(marketFilterFieldModule, DaggerApplicationComponent.this.marketService, DaggerApplicationComponent.this.ordersService, DaggerApplicationComponent.this.rxSchedulers));
    }

    @Override
    public void injectMarketFilterFieldFragment(MarketFilterFieldFragment marketFilterFieldFragmentParam) {
      injectMarketFilterFieldFragment2(marketFilterFieldFragmentParam);
    }

    @Override
    public void injectMarketFilterFieldSortFragment(MarketFilterFieldSortFragment marketFilterFieldSortFragmentParam) {
      injectMarketFilterFieldSortFragment2(marketFilterFieldSortFragmentParam);
    }

    private MarketFilterFieldFragment injectMarketFilterFieldFragment2(MarketFilterFieldFragment marketFilterFieldFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketFilterFieldFragment, marketFilterFieldPresenterProvider.get());
      MarketFilterFieldFragment_MembersInjector.injectMarketCacheManager(marketFilterFieldFragment, (MarketCacheManager) DaggerApplicationComponent.this.marketCacheManager.get());
      return marketFilterFieldFragment;
    }

    private MarketFilterFieldSortFragment injectMarketFilterFieldSortFragment2(MarketFilterFieldSortFragment marketFilterFieldSortFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketFilterFieldSortFragment, marketFilterFieldPresenterProvider.get());
      MarketFilterFieldSortFragment_MembersInjector.injectMarketCacheManager(marketFilterFieldSortFragment, (MarketCacheManager) DaggerApplicationComponent.this.marketCacheManager.get());
      return marketFilterFieldSortFragment;
    }
  }

  // Market filter child. Its presenter and fragment share the cache manager.
  private final class MarketFilterComponentImpl implements MarketFilterComponent {
    private MarketFilterModule marketFilterModule;

    private Provider<MarketFilterPresenter> marketFilterPresenterProvider;

    private MarketFilterComponentImpl(final MarketFilterModule marketFilterModuleParam) {
      this.initialize(marketFilterModuleParam);
    }

    private void initialize(final MarketFilterModule marketFilterModuleParam) {
      this.marketFilterModule = Preconditions.checkNotNull(marketFilterModuleParam);
      this.marketFilterPresenterProvider = DoubleCheck.provider(MarketFilterModule_ProvidePresenterFactory.create(marketFilterModule, DaggerApplicationComponent.this.marketService, DaggerApplicationComponent.this.rxSchedulers, DaggerApplicationComponent.this.marketCacheManager));
    }

    @Override
    public void injectMarketFilterFragment(MarketFilterFragment marketFilterFragmentParam) {
      injectMarketFilterFragment2(marketFilterFragmentParam);
    }

    private MarketFilterFragment injectMarketFilterFragment2(MarketFilterFragment marketFilterFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketFilterFragment, marketFilterPresenterProvider.get());
      MarketFilterFragment_MembersInjector.injectMarketCacheManager(marketFilterFragment, (MarketCacheManager) DaggerApplicationComponent.this.marketCacheManager.get());
      return marketFilterFragment;
    }
  }

  // Market slide child. Its presenter goes to MarketFragment, which also receives
  // MarketCacheManager and CurrentUser.
  private final class MarketSlideComponentImpl implements MarketSlideComponent {
    private MarketSlideModule marketSlideModule;

    private Provider<MarketSlidePresenter> marketSlidePresenterProvider;

    private MarketSlideComponentImpl(final MarketSlideModule marketSlideModuleParam) {
      this.initialize(marketSlideModuleParam);
    }

    private void initialize(final MarketSlideModule marketSlideModuleParam) {
      this.marketSlideModule = Preconditions.checkNotNull(marketSlideModuleParam);
      this.marketSlidePresenterProvider = DoubleCheck.provider(MarketSlideModule_ProvidePresenterFactory.create(marketSlideModule, DaggerApplicationComponent.this.marketService, DaggerApplicationComponent.this.rxSchedulers));
    }

    @Override
    public void injectMarketFragment(MarketFragment marketFragmentParam) {
      injectMarketFragment2(marketFragmentParam);
    }

    private MarketFragment injectMarketFragment2(MarketFragment marketFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketFragment, marketSlidePresenterProvider.get());
      MarketFragment_MembersInjector.setMarketCacheManager(marketFragment, (MarketCacheManager) DaggerApplicationComponent.this.marketCacheManager.get());
      MarketFragment_MembersInjector.setCurrentUser(marketFragment, (CurrentUser) DaggerApplicationComponent.this.currentUser.get());
      return marketFragment;
    }
  }

  // Users picker child. One presenter serves both the plantations picker and the customers picker
  // fragment.
  private final class OrdersDocumentsUsersPickerComponentImpl implements OrdersDocumentsUsersPickerComponent {
    private OrdersDocumentsUsersPickerModule ordersDocumentsUsersPickerModule;

    private Provider<OrdersDocumentsUsersPickerPresenter> ordersDocumentsUsersPickerPresenterProvider;

    private OrdersDocumentsUsersPickerComponentImpl(final OrdersDocumentsUsersPickerModule ordersDocumentsUsersPickerModuleParam) {
      this.initialize(ordersDocumentsUsersPickerModuleParam);
    }

    private void initialize(final OrdersDocumentsUsersPickerModule ordersDocumentsUsersPickerModuleParam) {
      this.ordersDocumentsUsersPickerModule = Preconditions.checkNotNull(ordersDocumentsUsersPickerModuleParam);
      this.ordersDocumentsUsersPickerPresenterProvider = DoubleCheck.provider(OrdersDocumentsUsersPickerModule_ProvidePresenterFactory.create(ordersDocumentsUsersPickerModule, DaggerApplicationComponent.this.authorizeRemoteRepository, DaggerApplicationComponent.this.ordersService, DaggerApplicationComponent.this.rxSchedulers));
    }

    @Override
    public void injectOrdersDocumentsPlantationsPickerFragment(
        OrdersDocumentsPlantationsPickerFragment fragment) {
      injectOrdersDocumentsPlantationsPickerFragment2(fragment);
    }

    private OrdersDocumentsPlantationsPickerFragment injectOrdersDocumentsPlantationsPickerFragment2(
        OrdersDocumentsPlantationsPickerFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, ordersDocumentsUsersPickerPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectOrdersDocumentsCustomersPickerFragment(
        OrdersDocumentsCustomersPickerFragment fragment) {
      injectOrdersDocumentsCustomersPickerFragment2(fragment);
    }

    private OrdersDocumentsCustomersPickerFragment
        injectOrdersDocumentsCustomersPickerFragment2(OrdersDocumentsCustomersPickerFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, ordersDocumentsUsersPickerPresenterProvider.get());
      return instance;
    }
  }

  private final class MainComponentImpl implements MainComponent {
    private MainComponentImpl(MainModule mainModule) {}
  }

  // Registration request child. Its presenter takes the general repository, SupportService,
  // schedulers, the uncached Context provider and Gson.
  private final class RegistrationRequestComponentImpl implements RegistrationRequestComponent {
    private RegistrationRequestModule registrationRequestModule;

    private Provider<RegistrationRequestPresenter> registrationRequestPresenterProvider;

    private RegistrationRequestComponentImpl(RegistrationRequestModule registrationRequestModule) {
      initialize(registrationRequestModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegistrationRequestModule registrationRequestModule) {
      this.registrationRequestModule = Preconditions.checkNotNull(registrationRequestModule);
      this.registrationRequestPresenterProvider =
          DoubleCheck.provider(
              RegistrationRequestModule_ProvidePresenterFactory.create(
                  this.registrationRequestModule,
                  DaggerApplicationComponent.this.generalRemoteRepository,
                  DaggerApplicationComponent.this.supportService,
                  DaggerApplicationComponent.this.rxSchedulers,
                  DaggerApplicationComponent.this.applicationContextProvider,
                  DaggerApplicationComponent.this.gson));
    }

    @Override
    public void injectRegistrationRequestFragment(final RegistrationRequestFragment fragment) {
      injectRegistrationRequestFragment2(fragment);
    }

    private RegistrationRequestFragment injectRegistrationRequestFragment2(
        RegistrationRequestFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, registrationRequestPresenterProvider.get());
      return instance;
    }
  }

  // Page details child, reading the pages repository and CurrentUser.
  private final class PageDetailsComponentImpl implements PageDetailsComponent {
    private PageDetailsModule pageDetailsModule;

    private Provider<PageDetailsPresenter> pageDetailsPresenterProvider;

    private PageDetailsComponentImpl(PageDetailsModule pageDetailsModule) {
      initialize(pageDetailsModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PageDetailsModule pageDetailsModule) {
      this.pageDetailsModule = Preconditions.checkNotNull(pageDetailsModule);
      this.pageDetailsPresenterProvider =
          DoubleCheck.provider(
              PageDetailsModule_ProvidePresenterFactory.create(
                  this.pageDetailsModule,
                  DaggerApplicationComponent.this.pagesRemoteRepository,
                  DaggerApplicationComponent.this.rxSchedulers,
                  DaggerApplicationComponent.this.currentUser));
    }

    @Override
    public void injectPageDetailsFragment(PageDetailsFragment fragment) {
      injectPageDetailsFragment2(fragment);
    }

    private PageDetailsFragment injectPageDetailsFragment2(PageDetailsFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, pageDetailsPresenterProvider.get());
      return instance;
    }
  }

  // Messages child. It shares the messages repository with MainPresenter, and the fragment also
  // gets CurrentUser.
  private final class MessagesComponentImpl implements MessagesComponent {
    private MessagesModule messagesModule;

    private Provider<MessagesPresenter> messagesPresenterProvider;

    private MessagesComponentImpl(MessagesModule messagesModule) {
      initialize(messagesModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MessagesModule messagesModule) {
      this.messagesModule = Preconditions.checkNotNull(messagesModule);
      this.messagesPresenterProvider =
          DoubleCheck.provider(
              MessagesModule_ProvidePresenterFactory.create(
                  this.messagesModule,
                  DaggerApplicationComponent.this.messagesRemoteRepository,
                  DaggerApplicationComponent.this.currentUser,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    @Override
    public void injectMessagesFragment(MessagesFragment fragment) {
      injectMessagesFragment2(fragment);
    }

    private MessagesFragment injectMessagesFragment2(MessagesFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, messagesPresenterProvider.get());
      MessagesFragment_MembersInjector.injectCurrentUser(
          instance,
          (CurrentUser) DaggerApplicationComponent.this.currentUser.get());
      return instance;
    }
  }

  // Contacts child. Its presenter combines the general repository with ProfileService and
  // CurrentUser.
  private final class ContactsComponentImpl implements ContactsComponent {
    private ContactsModule contactsModule;

    private Provider<ContactsPresenter> contactsPresenterProvider;

    private ContactsComponentImpl(ContactsModule contactsModule) {
      initialize(contactsModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ContactsModule contactsModule) {
      this.contactsModule = Preconditions.checkNotNull(contactsModule);
      this.contactsPresenterProvider =
          DoubleCheck.provider(
              ContactsModule_ProvidePresenterFactory.create(
                  this.contactsModule,
                  DaggerApplicationComponent.this.generalRemoteRepository,
                  DaggerApplicationComponent.this.profileService,
                  DaggerApplicationComponent.this.currentUser,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    @Override
    public void injectContactsFragment(ContactsFragment fragment) {
      injectContactsFragment2(fragment);
    }

    private ContactsFragment injectContactsFragment2(ContactsFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, contactsPresenterProvider.get());
      ContactsFragment_MembersInjector.injectCurrentUser(
          instance,
          (CurrentUser) DaggerApplicationComponent.this.currentUser.get());
      return instance;
    }
  }

  // Orders documents plantations child, built from OrdersService and schedulers.
  private final class OrdersDocumentsPlantationsComponentImpl
      implements OrdersDocumentsPlantationsComponent {
    private OrdersDocumentsPlantationsModule ordersDocumentsPlantationsModule;

    private Provider<OrdersDocumentsPlantationsPresenter> presenterProvider;

    private OrdersDocumentsPlantationsComponentImpl(
        OrdersDocumentsPlantationsModule ordersDocumentsPlantationsModule) {
      initialize(ordersDocumentsPlantationsModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final OrdersDocumentsPlantationsModule ordersDocumentsPlantationsModule) {
      this.ordersDocumentsPlantationsModule =
          Preconditions.checkNotNull(ordersDocumentsPlantationsModule);
      this.presenterProvider =
          DoubleCheck.provider(
              OrdersDocumentsPlantationsModule_ProvidePresenterFactory.create(
                  this.ordersDocumentsPlantationsModule,
                  DaggerApplicationComponent.this.ordersService,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    @Override
    public void injectOrdersDocumentsPlantationsFragment(OrdersDocumentsPlantationsFragment fragment) {
      injectOrdersDocumentsPlantationsFragment2(fragment);
    }

    private OrdersDocumentsPlantationsFragment injectOrdersDocumentsPlantationsFragment2(
        OrdersDocumentsPlantationsFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  // Callback customers dialog child, built from ProfileService, schedulers and CurrentUser.
  private final class CallbackCustomersComponentImpl implements CallbackCustomersComponent {
    private CallbackCustomersModule callbackCustomersModule;

    private Provider<CallbackCustomersPresenter> presenterProvider;

    private CallbackCustomersComponentImpl(CallbackCustomersModule callbackCustomersModule) {
      initialize(callbackCustomersModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CallbackCustomersModule callbackCustomersModule) {
      this.callbackCustomersModule = Preconditions.checkNotNull(callbackCustomersModule);
      this.presenterProvider =
          DoubleCheck.provider(
              CallbackCustomersModule_ProvidePresenterFactory.create(
                  this.callbackCustomersModule,
                  DaggerApplicationComponent.this.profileService,
                  DaggerApplicationComponent.this.rxSchedulers,
                  DaggerApplicationComponent.this.currentUser));
    }

    @Override
    public void injectCallbackCustomersDialog(CallbackCustomersDialog dialog) {
      injectCallbackCustomersDialog2(dialog);
    }

    private CallbackCustomersDialog injectCallbackCustomersDialog2(CallbackCustomersDialog instance) {
      MvpBaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  // Prices flowers child, built from PricesService and schedulers.
  private final class PricesFlowersComponentImpl implements PricesFlowersComponent {
    private PricesFlowersModule pricesFlowersModule;

    private Provider<PricesFlowersPresenter> presenterProvider;

    private PricesFlowersComponentImpl(PricesFlowersModule pricesFlowersModule) {
      initialize(pricesFlowersModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PricesFlowersModule pricesFlowersModule) {
      this.pricesFlowersModule = Preconditions.checkNotNull(pricesFlowersModule);
      this.presenterProvider =
          DoubleCheck.provider(
              PricesFlowersModule_ProvidePresenterFactory.create(
                  this.pricesFlowersModule,
                  DaggerApplicationComponent.this.pricesService,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    @Override
    public void injectPricesFlowersFragment(PricesFlowersFragment fragment) {
      injectPricesFlowersFragment2(fragment);
    }

    private PricesFlowersFragment injectPricesFlowersFragment2(PricesFlowersFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  // Prices flower details child, with the same two inputs.
  private final class PricesFlowerDetailsComponentImpl implements PricesFlowerDetailsComponent {
    private PricesFlowerDetailsModule pricesFlowerDetailsModule;

    private Provider<PricesFlowerDetailsPresenter> presenterProvider;

    private PricesFlowerDetailsComponentImpl(PricesFlowerDetailsModule pricesFlowerDetailsModule) {
      initialize(pricesFlowerDetailsModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PricesFlowerDetailsModule pricesFlowerDetailsModule) {
      this.pricesFlowerDetailsModule = Preconditions.checkNotNull(pricesFlowerDetailsModule);
      this.presenterProvider =
          DoubleCheck.provider(
              PricesFlowerDetailsModule_ProvidePresenterFactory.create(
                  this.pricesFlowerDetailsModule,
                  DaggerApplicationComponent.this.pricesService,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    @Override
    public void injectPricesFlowerDetailsFragment(PricesFlowerDetailsFragment fragment) {
      injectPricesFlowerDetailsFragment2(fragment);
    }

    private PricesFlowerDetailsFragment injectPricesFlowerDetailsFragment2(
        PricesFlowerDetailsFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  // Prices plantations child, with the same two inputs.
  private final class PricesPlantationsComponentImpl implements PricesPlantationsComponent {
    private PricesPlantationsModule pricesPlantationsModule;

    private Provider<PricesPlantationsPresenter> presenterProvider;

    private PricesPlantationsComponentImpl(PricesPlantationsModule pricesPlantationsModule) {
      initialize(pricesPlantationsModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PricesPlantationsModule pricesPlantationsModule) {
      this.pricesPlantationsModule = Preconditions.checkNotNull(pricesPlantationsModule);
      this.presenterProvider =
          DoubleCheck.provider(
              PricesPlantationsModule_ProvidePresenterFactory.create(
                  this.pricesPlantationsModule,
                  DaggerApplicationComponent.this.pricesService,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    @Override
    public void injectPricesPlantationsFragment(PricesPlantationsFragment fragment) {
      injectPricesPlantationsFragment2(fragment);
    }

    private PricesPlantationsFragment injectPricesPlantationsFragment2(
        PricesPlantationsFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  // Prices plantation details child, with the same two inputs.
  private final class PricesPlantationDetailsComponentImpl
      implements PricesPlantationDetailsComponent {
    private PricesPlantationDetailsModule pricesPlantationDetailsModule;

    private Provider<PricesPlantationDetailsPresenter> presenterProvider;

    private PricesPlantationDetailsComponentImpl(
        PricesPlantationDetailsModule pricesPlantationDetailsModule) {
      initialize(pricesPlantationDetailsModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PricesPlantationDetailsModule pricesPlantationDetailsModule) {
      this.pricesPlantationDetailsModule = Preconditions.checkNotNull(pricesPlantationDetailsModule);
      this.presenterProvider =
          DoubleCheck.provider(
              PricesPlantationDetailsModule_ProvidePresenterFactory.create(
                  this.pricesPlantationDetailsModule,
                  DaggerApplicationComponent.this.pricesService,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    @Override
    public void injectPricesPlantationDetailsFragment(PricesPlantationDetailsFragment fragment) {
      injectPricesPlantationDetailsFragment2(fragment);
    }

    private PricesPlantationDetailsFragment injectPricesPlantationDetailsFragment2(
        PricesPlantationDetailsFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  // Future purchase child. Two cached presenters, one for flowers and one for plantations, share
  // the same module and root inputs.
  private final class FuturePurchaseFlowerComponentImpl implements FuturePurchaseFlowerComponent {
    private FuturePurchaseModule futurePurchaseModule;

    private Provider<FuturePurchaseFlowerPresenter> flowerPresenterProvider;

    private Provider<FuturePurchasePlantationPresenter> plantationPresenterProvider;

    private FuturePurchaseFlowerComponentImpl(FuturePurchaseModule futurePurchaseModule) {
      initialize(futurePurchaseModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FuturePurchaseModule futurePurchaseModule) {
      this.futurePurchaseModule = Preconditions.checkNotNull(futurePurchaseModule);
      this.flowerPresenterProvider =
          DoubleCheck.provider(
              FuturePurchaseModule_ProvidePresenterFactory.create(
                  this.futurePurchaseModule,
                  DaggerApplicationComponent.this.ordersService,
                  DaggerApplicationComponent.this.pricesService,
                  DaggerApplicationComponent.this.rxSchedulers));
      this.plantationPresenterProvider =
          DoubleCheck.provider(
              FuturePurchaseModule_ProvidePlantationPresenterFactory.create(
                  this.futurePurchaseModule,
                  DaggerApplicationComponent.this.ordersService,
                  DaggerApplicationComponent.this.pricesService,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    @Override
    public void injectFuturePurchaseFlowerFragment(FuturePurchaseFlowerFragment fragment) {
      injectFuturePurchaseFlowerFragment2(fragment);
    }

    @Override
    public void injectFuturePurchasePlantationFragment(FuturePurchasePlantationFragment fragment) {
      injectFuturePurchasePlantationFragment2(fragment);
    }

    private FuturePurchaseFlowerFragment injectFuturePurchaseFlowerFragment2(
        FuturePurchaseFlowerFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, flowerPresenterProvider.get());
      return instance;
    }

    private FuturePurchasePlantationFragment injectFuturePurchasePlantationFragment2(
        FuturePurchasePlantationFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, plantationPresenterProvider.get());
      return instance;
    }
  }

  // General user filter child. Its presenter reads the authorize repository and schedulers.
  private final class GeneralUserFilterComponentImpl implements GeneralUserFilterComponent {
    private GeneralUserFilterModule generalUserFilterModule;

    private Provider<GeneralUserFilterPresenter> presenterProvider;

    private GeneralUserFilterComponentImpl(GeneralUserFilterModule generalUserFilterModule) {
      initialize(generalUserFilterModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GeneralUserFilterModule generalUserFilterModule) {
      this.generalUserFilterModule = Preconditions.checkNotNull(generalUserFilterModule);
      this.presenterProvider =
          DoubleCheck.provider(
              GeneralUserFilterModule_ProvidePresenterFactory.create(
                  this.generalUserFilterModule,
                  DaggerApplicationComponent.this.authorizeRemoteRepository,
                  DaggerApplicationComponent.this.rxSchedulers));
    }

    @Override
    public void injectGeneralUserFilterFragment(GeneralUserFilterFragment fragment) {
      injectGeneralUserFilterFragment2(fragment);
    }

    private GeneralUserFilterFragment injectGeneralUserFilterFragment2(
        GeneralUserFilterFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }
}
