package com.talnetro.android_app.di.components;

import androidx.lifecycle.ViewModel;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.database.repository.CatalogLocalRepository;
import com.talnetro.android_app.data.database.repository.NewsLocalRepository;
import com.talnetro.android_app.data.database.repository.PreferenceLocalRepository;
import com.talnetro.android_app.data.database.repository.StatisticLocalRepository;
import com.talnetro.android_app.data.network.AccessTokenProvider;
import com.talnetro.android_app.data.network.BasicAuthInterceptor;
import com.talnetro.android_app.data.network.TimeoutInterceptor;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.data.network.repository.GeneralRemoteRepository;
import com.talnetro.android_app.data.network.repository.MessagesRemoteRepository;
import com.talnetro.android_app.data.network.repository.NewsRemoteRepository;
import com.talnetro.android_app.data.network.repository.OrderRemoteRepositoryWeb;
import com.talnetro.android_app.data.network.repository.PreferencesRemoteRepository;
import com.talnetro.android_app.data.network.repository.StatisticRemoteRepository;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.data.network.repository.ToolsRemoteRepository;
import com.talnetro.android_app.di.modules.ApplicationModule;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.talnetro.android_app.di.modules.BalanceListModule;
import com.talnetro.android_app.di.modules.BankDetailsModule;
import com.talnetro.android_app.di.modules.CallbackCustomersModule;
import com.talnetro.android_app.di.modules.CargoCoordinationDetailsModule;
import com.talnetro.android_app.di.modules.CargoCoordinationWRDetailsModule;
import com.talnetro.android_app.di.modules.ClaimDetailsModule;
import com.talnetro.android_app.di.modules.ContactsModule;
import com.talnetro.android_app.di.modules.ConverterModule;
import com.talnetro.android_app.di.modules.CreateOrderModule;
import com.talnetro.android_app.di.modules.CustomerMainParamsModule;
import com.talnetro.android_app.di.modules.EmbargoCopyModule;
import com.talnetro.android_app.di.modules.EmbargoModule;
import com.talnetro.android_app.di.modules.EmployeeDetailsModule;
import com.talnetro.android_app.di.modules.FlowerDetailsGeneralModule;
import com.talnetro.android_app.di.modules.FlowerDetailsPlantationsModule;
import com.talnetro.android_app.di.modules.FlowerDetailsSimilarModule;
import com.talnetro.android_app.di.modules.FlowersSearchModule;
import com.talnetro.android_app.di.modules.FlowersSearchResultModule;
import com.talnetro.android_app.di.modules.GeneralUserFilterModule;
import com.talnetro.android_app.di.modules.InvoiceDetailsModule;
import com.talnetro.android_app.di.modules.InvoicesListModule;
import com.talnetro.android_app.di.modules.LikesModule;
import com.talnetro.android_app.di.modules.LikesOrderListModule;
import com.talnetro.android_app.di.modules.LogisticTariffDetailsModule;
import com.talnetro.android_app.di.modules.MailCommentsModule;
import com.talnetro.android_app.di.modules.MailOrderCallbackModule;
import com.talnetro.android_app.di.modules.MailRestoreModule;
import com.talnetro.android_app.di.modules.MainModule;
import com.talnetro.android_app.di.modules.MarketDatesModule;
import com.talnetro.android_app.di.modules.MarketFilterModule;
import com.talnetro.android_app.di.modules.MarketFlowerSortsModule;
import com.talnetro.android_app.di.modules.MarketPlantationsModule;
import com.talnetro.android_app.di.modules.MarketPropositionDetailsModule;
import com.talnetro.android_app.di.modules.MarketPropositionsModule;
import com.talnetro.android_app.di.modules.NewsDetailsModule;
import com.talnetro.android_app.di.modules.NewsModule;
import com.talnetro.android_app.di.modules.NewsSearchModule;
import com.talnetro.android_app.di.modules.OrderAddSpecialMixRowSortsModule;
import com.talnetro.android_app.di.modules.OrderDetailsModule;
import com.talnetro.android_app.di.modules.OrderRowLikesModule;
import com.talnetro.android_app.di.modules.OrderRowReplacementSortModule;
import com.talnetro.android_app.di.modules.OrderRowReplacementsModule;
import com.talnetro.android_app.di.modules.OrdersDocumentsPlantationsModule;
import com.talnetro.android_app.di.modules.PlantCoordinationModule;
import com.talnetro.android_app.di.modules.PlantationSearchModule;
import com.talnetro.android_app.di.modules.PlantationSearchResultModule;
import com.talnetro.android_app.di.modules.PlantationsModule;
import com.talnetro.android_app.di.modules.PricesFlowersModule;
import com.talnetro.android_app.di.modules.PricesPlantationDetailsModule;
import com.talnetro.android_app.di.modules.PricesPlantationsModule;
import com.talnetro.android_app.di.modules.ProfileModule;
import com.talnetro.android_app.di.modules.RecordsDetailsModule;
import com.talnetro.android_app.di.modules.StatisticModule;
import com.talnetro.android_app.di.modules.UpdateOrderModule;
import com.talnetro.android_app.di.ui.InjectingSavedStateViewModelFactory;
import com.talnetro.android_app.domain.caches.MarketCacheManager;
import com.talnetro.android_app.domain.mapper.DbNewsCategoriesToTNewsCategories;
import com.talnetro.android_app.domain.mapper.DbReasonToDReasonMapper;
import com.talnetro.android_app.domain.mapper.InvoiceCompletedMapper;
import com.talnetro.android_app.domain.mapper.OrderChangesMapper;
import com.talnetro.android_app.domain.mapper.OrderDetailsBundleMapper;
import com.talnetro.android_app.domain.mapper.OrdersBundleMapper;
import com.talnetro.android_app.domain.service.GeneralService;
import com.talnetro.android_app.domain.service.MarketService;
import com.talnetro.android_app.domain.service.NewsService;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.StatisticService;
import com.talnetro.android_app.domain.service.ToolsService;
import com.talnetro.android_app.domain.validation.EmployeeChangesValidation;
import com.talnetro.android_app.domain.validation.ProfilePlantationMainParamsChangesValidation;
import com.talnetro.android_app.jobs.JobsScheduler;
import com.talnetro.android_app.jobs.market.MarketNotificationClearService;
import com.talnetro.android_app.presentation.analytics.FirebaseAnalyticsManager;
import com.talnetro.android_app.presentation.mapper.BalanceBundleMapper;
import com.talnetro.android_app.presentation.mapper.BaseLikeConflictMapper;
import com.talnetro.android_app.presentation.mapper.BaseLikeMapper;
import com.talnetro.android_app.presentation.mapper.EmbargoConflictMapper;
import com.talnetro.android_app.presentation.mapper.EmbargoMapper;
import com.talnetro.android_app.presentation.mapper.EmbargoWithUserMapper;
import com.talnetro.android_app.presentation.mapper.FlowerDetailsMapper;
import com.talnetro.android_app.presentation.mapper.LikeOrderRowMapper;
import com.talnetro.android_app.presentation.mapper.LikeWithUserMapper;
import com.talnetro.android_app.presentation.mapper.MarketPropositionsMapper;
import com.talnetro.android_app.presentation.mapper.OrderRowReplacementSortMapper;
import com.talnetro.android_app.presentation.mapper.StatisticMapper;
import com.talnetro.android_app.presentation.service.FirebaseMessagingService;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsFragment;
import com.talnetro.android_app.presentation.view.login.LogInAsUserViewModel_Factory;
import com.talnetro.android_app.presentation.view.login.LogInViewModel_Factory;
import com.talnetro.android_app.presentation.view.main.MainFragment;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsActivity;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsViewModel_Factory;
import com.talnetro.android_app.presentation.view.settings.SettingsFragment;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Application-wide implementation of ApplicationComponent. It holds one Provider per shared
 * dependency, fills fields of objects created elsewhere through the inject methods, and builds
 * screen-level components through the create methods.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * This is one of two Provider<Retrofit> fields; the other is retrofitProvider further down.
   * Their type alone does not tell them apart, so any code that reads them depends on the field
   * name, and the two must not be merged or swapped.
   */
  private Provider<Retrofit> retrofit2Provider;

  private Provider<StatisticLocalRepository> statisticLocalRepositoryProvider;

  private Provider<OrderRemoteRepositoryWeb> orderRemoteRepositoryWebProvider;

  private Provider<StatisticRemoteRepository> statisticRemoteRepositoryProvider;

  private Provider<CatalogLocalRepository> catalogLocalRepositoryProvider;

  /**
   * Services, mappers and repositories are each kept behind a Provider. An instance is obtained
   * only when get() is called, so whether callers share one object or get a new one each time
   * depends on that Provider, not on this field.
   */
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

  /**
   * This is still a single Provider field; it is split over two lines only because of the long
   * type name.
   */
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

  /**
   * The module is stored as a plain instance, not wrapped in a Provider. Anything read from it
   * directly comes from this one module object for the life of the component.
   */
  private ApplicationModule applicationModule;

  private Provider<GeneralRemoteRepository> generalRemoteRepositoryProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<GeneralService> generalServiceProvider;

  private Provider<CurrentUser> currentUserProvider;

  private Provider<ToolsRemoteRepository> toolsRemoteRepositoryProvider;

  /**
   * This field has the concrete factory type rather than Provider<Context>. Assigning any other
   * Provider implementation here means changing the declared type first.
   */
  private ApplicationModule_ProvideApplicationContextFactory
      provideApplicationContextProvider;

  private Provider<ToolsService> toolsServiceProvider;

  private Provider<JobsScheduler> jobsSchedulerProvider;

  /**
   * The ViewModel factories are held as their concrete factory types, like the application context
   * factory above, not as Provider<ViewModel>.
   */
  private BottomTabsViewModel_Factory bottomTabsViewModelFactory;

  private Provider<VersionSettings> versionSettingsProvider;

  private LogInViewModel_Factory logInViewModelFactory;

  /**
   * The base URL is bound as a bare String. The field name is the only thing that separates it
   * from any other String binding, so keep it distinct.
   */
  private Provider<String> baseUrlProvider;

  private LogInAsUserViewModel_Factory logInAsUserViewModelFactory;

  /**
   * Despite its name, this field is a Provider<AccessTokenProvider>. Calling get() returns an
   * AccessTokenProvider object, not a token.
   */
  private Provider<AccessTokenProvider> accessTokenProvider;

  /**
   * The map is keyed by the ViewModel subclass. Each value is a Provider, so a ViewModel is built
   * only when its entry's get() is called. Looking up a class that has no entry returns null, as
   * with any Map.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      viewModelProvidersMapProvider;

  private Provider<Gson> gsonProvider;

  /**
   * The saved-state ViewModel factory is reached through a Provider as well, so its own
   * construction is deferred until get() is called.
   */
  private Provider<InjectingSavedStateViewModelFactory>
      injectingSavedStateViewModelFactoryProvider;

  /**
   * AccessRevokedErrorHandler is a nested type of BasicAuthInterceptor. It gets its own Provider,
   * separate from the one for the interceptor itself.
   */
  private Provider<BasicAuthInterceptor.AccessRevokedErrorHandler>
      accessRevokedErrorHandlerProvider;

  private Provider<NewsRemoteRepository> newsRemoteRepositoryProvider;

  private Provider<BasicAuthInterceptor> basicAuthInterceptorProvider;

  private Provider<NewsLocalRepository> newsLocalRepositoryProvider;

  /**
   * This field has no Provider suffix, but it is still a Provider<TimeoutInterceptor>. Call get()
   * to obtain the interceptor.
   */
  private Provider<TimeoutInterceptor> timeoutInterceptor;

  private Provider<DbNewsCategoriesToTNewsCategories> dbNewsCategoriesToTNewsCategoriesProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<NewsService> newsServiceProvider;

  /**
   * This is the second Provider<Retrofit>; see retrofit2Provider above.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<MessagesRemoteRepository> messagesRemoteRepositoryProvider;

  private Provider<AuthorizeRemoteRepository> authorizeRemoteRepositoryProvider;

  /**
   * Each public inject method only forwards to a private helper ending in 2. The target object
   * already exists and is passed in; injection fills its fields and creates nothing for the caller
   * to keep.
   */
  @Override
  public void injectTalneTroApplication(TalneTroApplication application) {
    injectTalneTroApplication2(application);
  }

  /**
   * A new MainComponentImpl is built from the given module on every call. Nothing here caches it,
   * so two calls give two separate components.
   */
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

  /**
   * Every create method below follows the same rule. Each call returns a fresh implementation
   * built around the module passed in, and none of them is cached. A screen that needs a single
   * component across calls has to keep the returned object itself.
   */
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

  /**
   * Order creation and order updating (createUpdateOrderComponent) have separate components and
   * modules, so bindings added for one are not visible to the other.
   */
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

  /**
   * The embargo copy screen gets its own component, separate from createEmbargoComponent, even
   * though the two modules have similar names.
   */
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

  /**
   * The market notification clear service is passed in already constructed, so this method only
   * fills its fields.
   */
  @Override
  public void injectMarketNotificationClearService(
      MarketNotificationClearService marketNotificationClearService) {
    injectMarketNotificationClearService2(marketNotificationClearService);
  }

  /**
   * The messaging service also comes in already constructed and is injected through this
   * application-level component, not a screen component.
   */
  @Override
  public void injectFirebaseMessagingService(FirebaseMessagingService firebaseMessagingService) {
    injectFirebaseMessagingService2(firebaseMessagingService);
  }

  /**
   * The analytics manager is injected after construction, like the services above.
   */
  @Override
  public void injectFirebaseAnalyticsManager(FirebaseAnalyticsManager firebaseAnalyticsManager) {
    injectFirebaseAnalyticsManager2(firebaseAnalyticsManager);
  }

  /**
   * FlowerDetailsFragment is injected directly by this component. The flower-detail sections
   * (general, plantations, similar) each get their own component through the matching create
   * methods.
   */
  @Override
  public void injectFlowerDetailsFragment(FlowerDetailsFragment flowerDetailsFragment) {
    injectFlowerDetailsFragment2(flowerDetailsFragment);
  }
}
