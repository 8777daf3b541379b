package com.talnetro.android_app.di.components;

import androidx.lifecycle.ViewModel;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.DownloadUtils;
import com.talnetro.android_app.ImageUtils;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.VersionSettings;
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
import com.talnetro.android_app.data.network.TimeoutInterceptor;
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
import com.talnetro.android_app.di.ui.InjectingSavedStateViewModelFactory;
import com.talnetro.android_app.domain.caches.MarketCacheManager;
import com.talnetro.android_app.domain.mapper.ClaimChangesMapper;
import com.talnetro.android_app.domain.mapper.ClaimDetailsMapper;
import com.talnetro.android_app.domain.mapper.ClaimsMapper;
import com.talnetro.android_app.domain.mapper.DEmployeeChangesToTEmployeeChanges_Factory;
import com.talnetro.android_app.domain.mapper.DbAirlinesToTAirlinesMapper;
import com.talnetro.android_app.domain.mapper.DbAvailablePointsToTAvailablePointsMapper;
import com.talnetro.android_app.domain.mapper.DbAverageBoxWeightsToTAverageBoxWeightsMapper;
import com.talnetro.android_app.domain.mapper.DbBalanceOperationTypeMapper;
import com.talnetro.android_app.domain.mapper.DbClaimDraftToDClaimDetailsMapper;
import com.talnetro.android_app.domain.mapper.DbClaimDraftToDClaimMapper;
import com.talnetro.android_app.domain.mapper.DbNewsCategoriesToTNewsCategories;
import com.talnetro.android_app.domain.mapper.DbReasonToDReasonMapper;
import com.talnetro.android_app.domain.mapper.DbUsersToTUsersMapper;
import com.talnetro.android_app.domain.mapper.InvoiceCompletedMapper;
import com.talnetro.android_app.domain.mapper.InvoiceDetailsMapper;
import com.talnetro.android_app.domain.mapper.InvoiceMapper;
import com.talnetro.android_app.domain.mapper.OrderChangesMapper;
import com.talnetro.android_app.domain.mapper.OrderDetailsBundleMapper;
import com.talnetro.android_app.domain.mapper.OrdersBundleMapper;
import com.talnetro.android_app.domain.mapper.PlantDocumentsBundleMapper;
import com.talnetro.android_app.domain.mapper.TEmployeesBundleToDEmployeesBundle;
import com.talnetro.android_app.domain.service.BalanceService;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.domain.service.GeneralService;
import com.talnetro.android_app.domain.service.LogisticService;
import com.talnetro.android_app.domain.service.MarketService;
import com.talnetro.android_app.domain.service.NewsService;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.PricesService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.domain.service.StatisticService;
import com.talnetro.android_app.domain.service.SupportService;
import com.talnetro.android_app.domain.service.ToolsService;
import com.talnetro.android_app.domain.validation.EmployeeChangesValidation;
import com.talnetro.android_app.domain.validation.MarketAskOfferValidation;
import com.talnetro.android_app.domain.validation.OrderAddRowValidation;
import com.talnetro.android_app.domain.validation.OrderRowMainParamsChangesValidation;
import com.talnetro.android_app.domain.validation.ProfileCustomerMainParamsChangesValidation;
import com.talnetro.android_app.domain.validation.ProfilePlantationMainParamsChangesValidation;
import com.talnetro.android_app.jobs.JobsScheduler;
import com.talnetro.android_app.jobs.market.MarketJobHelper;
import com.talnetro.android_app.presentation.mapper.BalanceBundleMapper;
import com.talnetro.android_app.presentation.mapper.BaseLikeConflictMapper;
import com.talnetro.android_app.presentation.mapper.BaseLikeMapper;
import com.talnetro.android_app.presentation.mapper.EmbargoConflictMapper;
import com.talnetro.android_app.presentation.mapper.EmbargoMapper;
import com.talnetro.android_app.presentation.mapper.EmbargoWithUserMapper;
import com.talnetro.android_app.presentation.mapper.FlowerDetailsMapper;
import com.talnetro.android_app.presentation.mapper.LikeOrderRowMapper;
import com.talnetro.android_app.presentation.mapper.LikeRowMapper;
import com.talnetro.android_app.presentation.mapper.LikeWithUserMapper;
import com.talnetro.android_app.presentation.mapper.MarketPropositionsMapper;
import com.talnetro.android_app.presentation.mapper.NewsDetailsMapper;
import com.talnetro.android_app.presentation.mapper.OrderRowReplacementSortMapper;
import com.talnetro.android_app.presentation.mapper.StatisticMapper;
import com.talnetro.android_app.presentation.presenter.main.MainPresenter;
import com.talnetro.android_app.presentation.view.login.LogInAsUserViewModel_Factory;
import com.talnetro.android_app.presentation.view.login.LogInViewModel_Factory;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsViewModel_Factory;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds one Provider per dependency of the application graph, plus the module and a few concrete
 * factories. The fields cannot be final because they are assigned inside the initialize methods
 * the constructor calls, not in the constructor body itself. Because construction assigns them,
 * every field is set before any other code can get hold of an instance.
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
   * Two String providers exist, baseUrlWeb and baseUrl. The type cannot tell them apart, so each
   * consumer must be wired to the right field by name; swapping them compiles but points requests
   * at the wrong base.
   */
  private Provider<String> baseUrlWeb;

  private Provider<OrderRowMainParamsChangesValidation> orderRowMainParamsChangesValidation;

  /**
   * Likewise there are two Retrofit providers, retrofit2 and retrofit. A repository given the
   * wrong one still builds and runs, so check which one it is meant to read before moving a
   * binding.
   */
  private Provider<Retrofit> retrofit2;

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

  private Provider<DbAvailablePointsToTAvailablePointsMapper> dbAvailablePointsToTAvailablePointsMapper;

  private Provider<MarketPropositionsMapper> marketPropositionsMapper;

  private Provider<DbAirlinesToTAirlinesMapper> dbAirlinesToTAirlinesMapper;

  private Provider<MarketCacheManager> marketCacheManager;

  private Provider<DbAverageBoxWeightsToTAverageBoxWeightsMapper> dbAverageBoxWeightsToTAverageBoxWeightsMapper;

  private Provider<MarketService> marketService;

  private Provider<LogisticService> logisticService;

  /**
   * The module instance is kept as it is, not wrapped in a Provider, so bindings that need it can
   * call into it directly.
   */
  private ApplicationModule applicationModule;

  private Provider<GeneralRemoteRepository> generalRemoteRepository;

  private Provider<SupportService> supportService;

  private Provider<RxSharedPreferences> rxSharedPreferences;

  private Provider<GeneralService> generalService;

  private Provider<PricesRemoteRepository> pricesRemoteRepository;

  private Provider<CurrentUser> currentUser;

  private Provider<ToolsRemoteRepository> toolsRemoteRepository;

  private Provider<PricesService> pricesService;

  /**
   * Held as the concrete factory type rather than Provider<Context>, as are the three ViewModel
   * factories below.
   */
  private ApplicationModule_ProvideApplicationContextFactory applicationContextFactory;

  private Provider<ToolsService> toolsService;

  private Provider<PagesRemoteRepository> pagesRemoteRepository;

  private Provider<JobsScheduler> jobsScheduler;

  private BottomTabsViewModel_Factory bottomTabsViewModelFactory;

  private Provider<VersionSettings> versionSettings;

  private LogInViewModel_Factory logInViewModelFactory;

  private Provider<String> baseUrl;

  private LogInAsUserViewModel_Factory logInAsUserViewModelFactory;

  private Provider<AccessTokenProvider> accessTokenProvider;

  /**
   * Maps each ViewModel class to the Provider that creates it. A class absent from this map has no
   * entry for the factory to look up.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

  private Provider<Gson> gson;

  private Provider<InjectingSavedStateViewModelFactory> injectingSavedStateViewModelFactory;

  private Provider<BasicAuthInterceptor.AccessRevokedErrorHandler> accessRevokedErrorHandler;

  private Provider<NewsRemoteRepository> newsRemoteRepository;

  private Provider<BasicAuthInterceptor> basicAuthInterceptor;

  private Provider<NewsLocalRepository> newsLocalRepository;

  private Provider<TimeoutInterceptor> timeoutInterceptor;

  private Provider<DbNewsCategoriesToTNewsCategories> dbNewsCategoriesToTNewsCategories;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<NewsService> newsService;

  private Provider<Retrofit> retrofit;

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

  private Provider<TEmployeesBundleToDEmployeesBundle> tEmployeesBundleToDEmployeesBundle;

  private Provider<InvoiceMapper> invoiceMapper;

  private DEmployeeChangesToTEmployeeChanges_Factory dEmployeeChangesToTEmployeeChangesFactory;

  private Provider<InvoiceDetailsMapper> invoiceDetailsMapper;

  private Provider<DbUsersToTUsersMapper> dbUsersToTUsersMapper;

  private Provider<ClaimDetailsMapper> claimDetailsMapper;

  private Provider<ProfileCustomerMainParamsChangesValidation> profileCustomerMainParamsChangesValidation;

  private Provider<ClaimChangesMapper> claimChangesMapper;

  private Provider<ProfileService> profileService;

  private Provider<DbClaimDraftToDClaimMapper> dbClaimDraftToDClaimMapper;

  private Provider<RxSchedulers> rxSchedulers;

  private Provider<DbClaimDraftToDClaimDetailsMapper> dbClaimDraftToDClaimDetailsMapper;

  private Provider<DbBalanceOperationTypeMapper> dbBalanceOperationTypeMapper;

  private Provider<PlantDocumentsBundleMapper> plantDocumentsBundleMapper;

  /**
   * The only constructor, and it is private, so instances come only through the nested Builder.
   * initialize runs before initializeProviders, so anything the second step reads from a field
   * must already be set by the first. Reordering these calls would leave such fields null while
   * the providers are wired.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
    initializeProviders(builder);
  }

  /**
   * These static accessors let package code read private Provider fields without an instance
   * method. They return raw Provider, so the caller must cast the result of get(). A wrong cast
   * compiles and only fails with ClassCastException when the value is used.
   */
  static Provider accessSupportRemoteRepository(DaggerApplicationComponent component) {
    return component.supportRemoteRepository;
  }

  /**
   * Returns the field as it stands at call time, which is its final value, since the constructor
   * has finished before any instance can be passed in.
   */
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

  /**
   * Same pattern as the accessors above: raw type, read at call time.
   */
  static Provider accessVersionSettings(DaggerApplicationComponent component) {
    return component.versionSettings;
  }

  /**
   * Each call returns a new Builder, so separate calls never share builder state.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Builds a new MainPresenter on every call and calls get() on each of the four providers at that
   * moment. Whether repeated calls share those dependencies depends on how each provider is set
   * up. The argument order must match the MainPresenter constructor: news service, messages
   * repository, schedulers, then current user.
   */
  private MainPresenter createMainPresenter() {
    return new MainPresenter(newsService.get(), messagesRemoteRepository.get(), rxSchedulers.get(), currentUser.get());
  }
}
