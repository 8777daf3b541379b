package com.talnetro.android_app.di.components;

import androidx.lifecycle.ViewModel;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.CurrentUser_Factory;
import com.talnetro.android_app.DownloadUtils;
import com.talnetro.android_app.DownloadUtils_Factory;
import com.talnetro.android_app.ImageUtils;
import com.talnetro.android_app.ImageUtils_Factory;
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
import com.talnetro.android_app.data.network.repository.PreferencesRemoteRepository;
import com.talnetro.android_app.data.network.repository.ProfileRemoteRepository;
import com.talnetro.android_app.data.network.repository.StatisticRemoteRepository;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.data.network.repository.ToolsRemoteRepository;
import com.talnetro.android_app.di.modules.ApplicationModule;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideGsonFactory;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideRxSchedulersFactory;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideRxSharedPreferencesFactory;
import com.talnetro.android_app.di.modules.DatabaseModule_ProvideBalanceLocalRepositoryFactory;
import com.talnetro.android_app.di.modules.DatabaseModule_ProvideCatalogRemoteRepositoryFactory;
import com.talnetro.android_app.di.modules.DatabaseModule_ProvideDocumentLocalRepositoryFactory;
import com.talnetro.android_app.di.modules.DatabaseModule_ProvideLogisticLocalRepositoryFactory;
import com.talnetro.android_app.di.modules.DatabaseModule_ProvideMarketLocalRepositoryFactory;
import com.talnetro.android_app.di.modules.DatabaseModule_ProvideNewsLocalRepositoryFactory;
import com.talnetro.android_app.di.modules.DatabaseModule_ProvidePreferencesLocalRepositoryFactory;
import com.talnetro.android_app.di.modules.DatabaseModule_ProvideProfileLocalRepositoryFactory;
import com.talnetro.android_app.di.modules.DatabaseModule_ProvideStatisticLocalRepositoryFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideAccessTokenProviderFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideApiClientFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideBaseUrlFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideBaseUrlWebFactory;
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
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobilePreferencesApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileProfileApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileStatisticApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileSupportApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobileToolsApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideErrorHandlerFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideRetrofitFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideRetrofitWebFactory;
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
import com.talnetro.android_app.domain.mapper.DbBalanceOperationTypeMapper_Factory;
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
import com.talnetro.android_app.domain.service.MarketService;
import com.talnetro.android_app.domain.service.MarketService_Factory;
import com.talnetro.android_app.domain.service.NewsService;
import com.talnetro.android_app.domain.service.NewsService_Factory;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.OrdersService_Factory;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.PreferenceService_Factory;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.domain.service.ProfileService_Factory;
import com.talnetro.android_app.domain.service.StatisticService;
import com.talnetro.android_app.domain.service.StatisticService_Factory;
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
import com.talnetro.android_app.jobs.market.MarketJobHelper;
import com.talnetro.android_app.jobs.market.MarketJobHelper_Factory;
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
import com.talnetro.android_app.presentation.view.login.LogInAsUserViewModel;
import com.talnetro.android_app.presentation.view.login.LogInAsUserViewModel_Factory;
import com.talnetro.android_app.presentation.view.login.LogInViewModel;
import com.talnetro.android_app.presentation.view.login.LogInViewModel_Factory;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsViewModel;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsViewModel_Factory;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Object graph for the whole application. Every binding wrapped in DoubleCheck.provider is created
 * at most once per component instance, on its first get(), under a lock. All consumers therefore
 * share that one object, for example the same CurrentUser, Gson and OkHttpClient. Bindings kept as
 * bare factories are not cached here and give a fresh object on each get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<BalanceService> balanceService;

  private Provider<DocumentsService> documentsService;

  private Provider<MarketRemoteRepository> marketRemoteRepository;

  private Provider<DownloadUtils> downloadUtils;

  private Provider<MarketLocalRepository> marketLocalRepository;

  private Provider<LikeRowMapper> likeRowMapper;

  private Provider<OrderRemoteRepository> orderRemoteRepository;

  private Provider<OrderAddRowValidation> orderAddRowValidation;

  /**
   * Root URL for the second Retrofit instance only; built from VersionSettings like
   * baseUrlProvider, but kept separate from it.
   */
  private Provider<String> baseUrlWeb;

  private Provider<OrderRowMainParamsChangesValidation> orderRowMainParamsChangesValidation;

  /**
   * Retrofit bound to baseUrlWeb. Only orderRemoteRepositoryWeb is built from it; all other remote
   * repositories use retrofit2.
   */
  private Provider<Retrofit> retrofit;

  private Provider<StatisticLocalRepository> statisticLocalRepository;

  private Provider<OrderRemoteRepositoryWeb> orderRemoteRepositoryWeb;

  private Provider<StatisticRemoteRepository> statisticRemoteRepository;

  private Provider<CatalogLocalRepository> catalogLocalRepository;

  private Provider<StatisticService> statisticService;

  private Provider<OrdersBundleMapper> ordersBundleMapper;

  private Provider<LikeOrderRowMapper> likeOrderRowMapper;

  private Provider<InvoiceCompletedMapper> invoiceCompletedMapper;

  private Provider<OrderRowReplacementSortMapper> orderRowReplacementSortMapper;

  private Provider<OrderDetailsBundleMapper> orderDetailsBundleMapper;

  private Provider<CatalogRemoteRepository> catalogRemoteRepository;

  private Provider<OrderChangesMapper> orderChangesMapper;

  private Provider<SupportRemoteRepository> supportRemoteRepository;

  private Provider<OrdersService> ordersService;

  private Provider<FlowerDetailsMapper> flowerDetailsMapper;

  private Provider<PreferencesRemoteRepository> preferencesRemoteRepository;

  private Provider<ProfilePlantationMainParamsChangesValidation> profilePlantationMainParamsChangesValidation;

  private Provider<PreferenceLocalRepository> preferenceLocalRepository;

  private Provider<EmployeeChangesValidation> employeeChangesValidation;

  private Provider<DbReasonToDReasonMapper> dbReasonToDReasonMapper;

  private Provider<StatisticMapper> statisticMapper;

  private Provider<EmbargoMapper> embargoMapper;

  private Provider<BalanceBundleMapper> balanceBundleMapper;

  private Provider<BaseLikeMapper> baseLikeMapper;

  private Provider<NewsDetailsMapper> newsDetailsMapper;

  private Provider<LikeWithUserMapper> likeWithUserMapper;

  private Provider<ConverterRemoteRepository> converterRemoteRepository;

  private Provider<EmbargoWithUserMapper> embargoWithUserMapper;

  private Provider<MarketAskOfferValidation> marketAskOfferValidation;

  private Provider<PreferenceService> preferenceService;

  private Provider<LogisticLocalRepository> logisticLocalRepository;

  private Provider<EmbargoConflictMapper> embargoConflictMapper;

  private Provider<LogisticRemoteRepository> logisticRemoteRepository;

  private Provider<BaseLikeConflictMapper> baseLikeConflictMapper;

  private Provider<MarketPropositionsMapper> marketPropositionsMapper;

  private Provider<MarketCacheManager> marketCacheManager;

  private Provider<MarketService> marketService;

  /**
   * Kept from the builder after initialize has run. restApiModule and databaseModule are read only
   * inside initialize and are not stored.
   */
  private ApplicationModule applicationModule;

  private Provider<GeneralRemoteRepository> generalRemoteRepository;

  private Provider<RxSharedPreferences> rxSharedPreferences;

  private Provider<GeneralService> generalService;

  private Provider<CurrentUser> currentUser;

  private Provider<ToolsRemoteRepository> toolsRemoteRepository;

  /**
   * Held as the concrete factory, with no caching wrapper, so every get() asks ApplicationModule
   * again instead of reusing a stored Context.
   */
  private ApplicationModule_ProvideApplicationContextFactory applicationContextProvider;

  private Provider<ToolsService> toolsService;

  private Provider<JobsScheduler> jobsScheduler;

  /**
   * Not memoized: each get() builds a new BottomTabsViewModel, while the services it receives are
   * the shared cached ones.
   */
  private BottomTabsViewModel_Factory bottomTabsViewModelFactory;

  private Provider<VersionSettings> versionSettings;

  private LogInViewModel_Factory logInViewModelFactory;

  /**
   * Base URL for retrofit2 and DownloadUtils. It is cached after the first get(), so a later
   * change in VersionSettings does not reach this value, the Retrofit built on it, or
   * DownloadUtils, for the life of this component.
   */
  private Provider<String> baseUrlProvider;

  private LogInAsUserViewModel_Factory logInAsUserViewModelFactory;

  private Provider<AccessTokenProvider> accessTokenProvider;

  /**
   * Keyed by ViewModel class. Values are providers, not instances, so each lookup runs the
   * ViewModel factory again. Only the three classes put in initialize are keys.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap;

  private Provider<Gson> gson;

  private Provider<InjectingSavedStateViewModelFactory> injectingSavedStateViewModelFactory;

  private Provider<BasicAuthInterceptor.AccessRevokedErrorHandler> accessRevokedErrorHandler;

  private Provider<NewsRemoteRepository> newsRemoteRepository;

  private Provider<BasicAuthInterceptor> basicAuthInterceptor;

  private Provider<NewsLocalRepository> newsLocalRepository;

  private Provider<TimeoutInterceptor> timeoutInterceptor;

  private Provider<DbNewsCategoriesToTNewsCategories> dbNewsCategoriesToTNewsCategories;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<NewsService> newsService;

  /**
   * Main Retrofit, built on baseUrlProvider. Every remote repository except
   * orderRemoteRepositoryWeb is created from it.
   */
  private Provider<Retrofit> retrofit2;

  private Provider<MessagesRemoteRepository> messagesRemoteRepository;

  private Provider<AuthorizeRemoteRepository> authorizeRemoteRepository;

  private Provider<MarketJobHelper> marketJobHelper;

  private Provider<BalanceLocalRepository> balanceLocalRepository;

  private Provider<DocumentsRemoteRepository> documentsRemoteRepository;

  private Provider<BalanceRemoteRepository> balanceRemoteRepository;

  private Provider<DocumentLocalRepository> documentLocalRepository;

  private Provider<ProfileLocalRepository> profileLocalRepository;

  private Provider<ImageUtils> imageUtils;

  private Provider<ProfileRemoteRepository> profileRemoteRepository;

  private Provider<ClaimsMapper> claimsMapper;

  private Provider<TEmployeesBundleToDEmployeesBundle> employeesBundleMapper;

  private Provider<InvoiceMapper> invoiceMapper;

  /**
   * Unscoped: ProfileService receives this factory directly, so every get() yields a new mapper.
   */
  private DEmployeeChangesToTEmployeeChanges_Factory dEmployeeChangesToTEmployeeChangesFactory;

  private Provider<InvoiceDetailsMapper> invoiceDetailsMapper;

  private Provider<DbUsersToTUsersMapper> dbUsersToTUsersMapper;

  private Provider<ClaimDetailsMapper> claimDetailsMapper;

  private Provider<ProfileCustomerMainParamsChangesValidation> profileCustomerMainParamsChangesValidation;

  private Provider<ClaimChangesMapper> claimChangesMapper;

  private Provider<ProfileService> profileService;

  private Provider<DbClaimDraftToDClaimMapper> dbClaimDraftToDClaimMapper;

  /**
   * Order is a hard rule here. Each factory takes the current value of the provider fields passed
   * to it. A field used before its own assignment line would be captured as null, and the failure
   * would only appear on the first get(). Any new binding must come after everything it consumes.
   */
  private void initialize(final Builder builder) {
    // First line because CurrentUser and VersionSettings both read these preferences, and the URLs
    // and token provider depend on those two in turn.
    this.rxSharedPreferences = DoubleCheck.provider(ApplicationModule_ProvideRxSharedPreferencesFactory.create(builder.applicationModule));
    this.currentUser = DoubleCheck.provider(CurrentUser_Factory.create(this.rxSharedPreferences));
    // Not wrapped in DoubleCheck; JobsScheduler, the error handler, ImageUtils and DownloadUtils
    // each get this provider rather than one stored Context.
    this.applicationContextProvider = ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule);
    this.jobsScheduler = DoubleCheck.provider(JobsScheduler_Factory.create(this.applicationContextProvider));
    this.versionSettings = DoubleCheck.provider(VersionSettings_Factory.create(this.rxSharedPreferences));
    // Resolved from VersionSettings on first use only; see the baseUrlProvider field.
    this.baseUrlProvider = DoubleCheck.provider(RestApiModule_ProvideBaseUrlFactory.create(builder.restApiModule, this.versionSettings));
    // Needs both versionSettings and currentUser, so it must follow both assignments.
    this.accessTokenProvider = DoubleCheck.provider(RestApiModule_ProvideAccessTokenProviderFactory.create(builder.restApiModule, versionSettings, this.currentUser));
    this.gson = DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(builder.applicationModule));
    this.accessRevokedErrorHandler = DoubleCheck.provider(RestApiModule_ProvideErrorHandlerFactory.create(builder.restApiModule, applicationContextProvider));
    // Built only after the token provider, Gson, the revoked-access handler and CurrentUser exist.
    // These four are the interceptor's inputs, so moving any of them below this line leaves a null
    // captured.
    this.basicAuthInterceptor = DoubleCheck.provider(BasicAuthInterceptor_Factory.create(this.accessTokenProvider, this.gson, this.accessRevokedErrorHandler, this.currentUser));
    this.timeoutInterceptor = DoubleCheck.provider(TimeoutInterceptor_Factory.create());
    // One client with both interceptors. Both Retrofit instances receive this same provider, so
    // requests to either base URL go through the same auth and timeout handling.
    this.okHttpClientProvider = DoubleCheck.provider(RestApiModule_ProvideApiClientFactory.create(builder.restApiModule, this.basicAuthInterceptor, this.timeoutInterceptor));
    // Must follow baseUrlProvider and okHttpClientProvider; most remote repositories below are
    // created from this Retrofit.
    this.retrofit2 = DoubleCheck.provider(RestApiModule_ProvideRetrofitFactory.createRetrofit(builder.restApiModule, baseUrlProvider, okHttpClientProvider));
    this.authorizeRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileAuthApiFactory.create(builder.restApiModule, retrofit2));
    this.balanceLocalRepository = DoubleCheck.provider(DatabaseModule_ProvideBalanceLocalRepositoryFactory.create(builder.databaseModule));
    this.balanceRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileBalanceApiFactory.create(builder.restApiModule, retrofit2));
    this.profileLocalRepository = DoubleCheck.provider(DatabaseModule_ProvideProfileLocalRepositoryFactory.create(builder.databaseModule));
    this.profileRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileProfileApiFactory.create(builder.restApiModule, retrofit2));
    // TContactsToDContactsMapper is taken from its shared factory instance and is not cached here;
    // the outer mapper is cached.
    this.employeesBundleMapper = DoubleCheck.provider(TEmployeesBundleToDEmployeesBundle_Factory.create(TContactsToDContactsMapper_Factory.getInstance()));
    this.dEmployeeChangesToTEmployeeChangesFactory = DEmployeeChangesToTEmployeeChanges_Factory.create(DContactsToTContactsMapper_Factory.create());
    this.dbUsersToTUsersMapper = DoubleCheck.provider(DbUsersToTUsersMapper_Factory.create(gson));
    this.profileCustomerMainParamsChangesValidation = DoubleCheck.provider(ProfileCustomerMainParamsChangesValidation_Factory.getInstance());
    // ProfileService must be assigned before BalanceService, OrdersService, MarketService and
    // DocumentsService, which all take it as a dependency.
    this.profileService = DoubleCheck.provider(ProfileService_Factory.create(profileLocalRepository, profileRemoteRepository, gson, currentUser, employeesBundleMapper, dEmployeeChangesToTEmployeeChangesFactory, dbUsersToTUsersMapper, profileCustomerMainParamsChangesValidation));
    // Assigned here because this is the first point where a consumer needs it; BalanceService on
    // the next lines is that first user.
    this.rxSchedulers = DoubleCheck.provider(ApplicationModule_ProvideRxSchedulersFactory.create(builder.applicationModule));
    this.balanceOperationTypeMapper = DoubleCheck.provider(DbBalanceOperationTypeMapper_Factory.create(gson));
    this.balanceService = DoubleCheck.provider(BalanceService_Factory.create(balanceLocalRepository, balanceRemoteRepository, profileService, gson, rxSchedulers, currentUser, balanceOperationTypeMapper));
    this.marketRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileMarketApiFactory.create(builder.restApiModule, retrofit2));
    this.marketLocalRepository = DoubleCheck.provider(DatabaseModule_ProvideMarketLocalRepositoryFactory.create(builder.databaseModule));
    this.orderRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileOrderApiFactory.create(builder.restApiModule, retrofit2));
    this.baseUrlWeb = DoubleCheck.provider(RestApiModule_ProvideBaseUrlWebFactory.create(builder.restApiModule, versionSettings));
    // Second Retrofit, sharing okHttpClientProvider but using baseUrlWeb; it must follow both of
    // those assignments.
    this.retrofit = DoubleCheck.provider(RestApiModule_ProvideRetrofitWebFactory.createRetrofitWeb(builder.restApiModule, baseUrlWeb, okHttpClientProvider));
    this.orderRemoteRepositoryWeb = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileOrderApiWebFactory.create(builder.restApiModule, retrofit));
    this.catalogLocalRepository = DoubleCheck.provider(DatabaseModule_ProvideCatalogRemoteRepositoryFactory.create(builder.databaseModule));
    this.ordersBundleMapper = DoubleCheck.provider(OrdersBundleMapper_Factory.getInstance());
    this.invoiceCompletedMapper = DoubleCheck.provider(InvoiceCompletedMapper_Factory.create());
    this.orderDetailsBundleMapper = DoubleCheck.provider(OrderDetailsBundleMapper_Factory.getInstance());
    this.orderChangesMapper = DoubleCheck.provider(OrderChangesMapper_Factory.getInstance());
    // OrdersService must exist before PreferenceService, MarketService, DocumentsService and the
    // ViewModel factories, which all receive it. OrderBoxDistributionMapper is passed as an
    // uncached factory, so a new mapper comes on each get().
    this.ordersService = DoubleCheck.provider(OrdersService_Factory.create(orderRemoteRepository, orderRemoteRepositoryWeb, catalogLocalRepository, profileService, gson, rxSchedulers, ordersBundleMapper, invoiceCompletedMapper, orderDetailsBundleMapper, orderChangesMapper, OrderBoxDistributionMapper_Factory.create()));
    this.preferencesRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobilePreferencesApiFactory.create(builder.restApiModule, retrofit2));
    this.preferenceLocalRepository = DoubleCheck.provider(DatabaseModule_ProvidePreferencesLocalRepositoryFactory.create(builder.databaseModule));
    this.dbReasonToDReasonMapper = DoubleCheck.provider(DbReasonToDReasonMapper_Factory.create(gson));
    this.embargoMapper = DoubleCheck.provider(EmbargoMapper_Factory.create());
    this.baseLikeMapper = DoubleCheck.provider(BaseLikeMapper_Factory.create(embargoMapper));
    this.likeWithUserMapper = DoubleCheck.provider(LikeWithUserMapper_Factory.create(baseLikeMapper));
    this.embargoWithUserMapper = DoubleCheck.provider(EmbargoWithUserMapper_Factory.create());
    // Depends on ordersService, so it cannot move above it. MarketService, in turn, depends on
    // this service. AffectedOrderRowsBundleMapper is uncached, like OrderBoxDistributionMapper
    // above.
    this.preferenceService = DoubleCheck.provider(PreferenceService_Factory.create(preferencesRemoteRepository, preferenceLocalRepository, ordersService, gson, rxSchedulers, dbReasonToDReasonMapper, AffectedOrderRowsBundleMapper_Factory.create(), likeWithUserMapper, embargoWithUserMapper));
    this.embargoConflictMapper = DoubleCheck.provider(EmbargoConflictMapper_Factory.create());
    this.baseLikeConflictMapper = DoubleCheck.provider(BaseLikeConflictMapper_Factory.create());
    this.marketPropositionsMapper = DoubleCheck.provider(MarketPropositionsMapper_Factory.create(embargoConflictMapper, baseLikeConflictMapper));
    // One instance, shared by MarketService and LogInAsUserViewModel. Both see the same cache
    // object.
    this.marketCacheManager = DoubleCheck.provider(MarketCacheManager_Factory.create(currentUser));
    // Last link of the profile, orders, preferences, market chain. It takes the cached
    // preferenceService and ordersService, so all three services share one OrdersService.
    this.marketService = DoubleCheck.provider(MarketService_Factory.create(marketRemoteRepository, marketLocalRepository, ordersService, preferenceService, profileService, currentUser, versionSettings, gson, MarketFlowerSortPropositionsMapper_Factory.create(), MarketPlantationPropositionsMapper_Factory.create(), MarketSummaryPlantationPropositionsMapper_Factory.create(), marketPropositionsMapper, rxSchedulers, marketCacheManager));
    this.generalRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileGeneralApiFactory.create(builder.restApiModule, retrofit2));
    this.generalService = DoubleCheck.provider(GeneralService_Factory.create(generalRemoteRepository, rxSchedulers, currentUser));
    this.toolsRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileToolsApiFactory.create(builder.restApiModule, retrofit2));
    this.toolsService = DoubleCheck.provider(ToolsService_Factory.create(toolsRemoteRepository, currentUser, rxSchedulers));
    // The three ViewModel factories must be created after every service they take. They must also
    // come before the map on the map-building line, which stores these exact factory objects.
    this.bottomTabsViewModelFactory = BottomTabsViewModel_Factory.create(authorizeRemoteRepository, balanceService, marketService, generalService, toolsService, ordersService, versionSettings, currentUser);
    this.logInViewModelFactory = LogInViewModel_Factory.create(authorizeRemoteRepository, generalService, toolsService, versionSettings, currentUser);
    this.logInAsUserViewModelFactory = LogInAsUserViewModel_Factory.create(currentUser, authorizeRemoteRepository, versionSettings, toolsService, generalService, marketCacheManager);
    // Builds the ViewModel map and stores it in viewModelMap in the same expression. The capacity
    // of 3 matches the three put calls. The raw Provider casts let each typed factory stand as
    // Provider<ViewModel>. SingleCheck caches without locking, so two threads racing on the first
    // get() may each create an InjectingSavedStateViewModelFactory.
    this.injectingSavedStateViewModelFactory = SingleCheck.provider(InjectingSavedStateViewModelFactory_Factory.create(this.viewModelMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3).put(BottomTabsViewModel.class, (Provider) bottomTabsViewModelFactory).put(LogInViewModel.class, (Provider) logInViewModelFactory).put(LogInAsUserViewModel.class, (Provider) logInAsUserViewModelFactory).build()));
    // Kept for later use after construction; see the applicationModule field.
    this.applicationModule = builder.applicationModule;
    this.newsRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileNewseApiFactory.create(builder.restApiModule, retrofit2));
    this.newsLocalRepository = DoubleCheck.provider(DatabaseModule_ProvideNewsLocalRepositoryFactory.create(builder.databaseModule));
    this.dbNewsCategoriesToTNewsCategories = DoubleCheck.provider(DbNewsCategoriesToTNewsCategories_Factory.create(gson));
    this.newsService = DoubleCheck.provider(NewsService_Factory.create(newsRemoteRepository, newsLocalRepository, currentUser, gson, rxSchedulers, NewsBundleMapper_Factory.create(), dbNewsCategoriesToTNewsCategories));
    this.messagesRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileMessageApiFactory.create(builder.restApiModule, retrofit2));
    this.marketJobHelper = DoubleCheck.provider(MarketJobHelper_Factory.create());
    this.documentsRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileDocumentApiFactory.create(builder.restApiModule, retrofit2));
    this.documentLocalRepository = DoubleCheck.provider(DatabaseModule_ProvideDocumentLocalRepositoryFactory.create(builder.databaseModule));
    this.imageUtils = DoubleCheck.provider(ImageUtils_Factory.create(applicationContextProvider));
    this.claimsMapper = DoubleCheck.provider(ClaimsMapper_Factory.create());
    // InvoiceMapper and ClaimDetailsMapper receive the same cached claimsMapper, so all three use
    // one ClaimsMapper.
    this.invoiceMapper = DoubleCheck.provider(InvoiceMapper_Factory.create(claimsMapper));
    this.invoiceDetailsMapper = DoubleCheck.provider(InvoiceDetailsMapper_Factory.create());
    // Needs both claimsMapper and invoiceMapper, so it must stay below both lines.
    this.claimDetailsMapper = DoubleCheck.provider(ClaimDetailsMapper_Factory.create(claimsMapper, invoiceMapper));
    // Takes imageUtils, which must be assigned first.
    this.claimChangesMapper = DoubleCheck.provider(ClaimChangesMapper_Factory.create(imageUtils));
    this.dbClaimDraftToDClaimMapper = DoubleCheck.provider(DbClaimDraftToDClaimMapper_Factory.create(gson));
    this.claimDraftToClaimDetailsMapper = DoubleCheck.provider(DbClaimDraftToDClaimDetailsMapper_Factory.create(gson));
    this.plantDocumentsBundleMapper = DoubleCheck.provider(PlantDocumentsBundleMapper_Factory.create());
    // Placed after every mapper, repository and service it receives, including ordersService and
    // profileService. The three cargo box mappers are passed as uncached factories.
    this.documentsService = DoubleCheck.provider(DocumentsService_Factory.create(documentsRemoteRepository, documentLocalRepository, ordersService, profileService, rxSchedulers, gson, imageUtils, invoiceMapper, invoiceDetailsMapper, claimDetailsMapper, claimChangesMapper, claimsMapper, dbClaimDraftToDClaimMapper, claimDraftToClaimDetailsMapper, plantDocumentsBundleMapper, CargoBoxByLabelDetailsBundleMapper_Factory.create(), CargoBoxByPlantDetailsBundleMapper_Factory.create(), CargoBoxWithoutRefDetailsBundleMapper_Factory.create()));
    // Reuses the same cached baseUrlProvider as retrofit2, so downloads and API calls resolve
    // against the same URL for the life of this component.
    this.downloadUtils = DoubleCheck.provider(DownloadUtils_Factory.create(currentUser, applicationContextProvider, baseUrlProvider));
    // Shares the cached embargoMapper with baseLikeMapper, so both use one EmbargoMapper.
    this.likeRowMapper = DoubleCheck.provider(LikeRowMapper_Factory.create(embargoMapper));
    this.orderAddRowValidation = DoubleCheck.provider(OrderAddRowValidation_Factory.create());
    this.orderRowMainParamsChangesValidation = DoubleCheck.provider(OrderRowMainParamsChangesValidation_Factory.create());
    this.statisticLocalRepository = DoubleCheck.provider(DatabaseModule_ProvideStatisticLocalRepositoryFactory.create(builder.databaseModule));
    this.statisticRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileStatisticApiFactory.create(builder.restApiModule, retrofit2));
    this.statisticService = DoubleCheck.provider(StatisticService_Factory.create(statisticLocalRepository, statisticRemoteRepository, rxSchedulers, gson));
    // Reuses the cached baseLikeMapper already given to LikeWithUserMapper.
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
    this.logisticLocalRepository = DoubleCheck.provider(DatabaseModule_ProvideLogisticLocalRepositoryFactory.create(builder.databaseModule));
    this.logisticRemoteRepository = DoubleCheck.provider(RestApiModule_ProvideTalnetroMobileLogisticApiFactory.create(builder.restApiModule, retrofit2));
  }
}
