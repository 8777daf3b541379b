package com.talnetro.android_app.di.components;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.TalneTroApplication_MembersInjector;
import com.talnetro.android_app.DownloadUtils;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.database.repository.LogisticLocalRepository;
import com.talnetro.android_app.data.database.repository.MarketLocalRepository;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.data.network.repository.ConverterRemoteRepository;
import com.talnetro.android_app.data.network.repository.GeneralRemoteRepository;
import com.talnetro.android_app.data.network.repository.LogisticRemoteRepository;
import com.talnetro.android_app.data.network.repository.MarketRemoteRepository;
import com.talnetro.android_app.data.network.repository.MessagesRemoteRepository;
import com.talnetro.android_app.data.network.repository.OrderRemoteRepository;
import com.talnetro.android_app.data.network.repository.PagesRemoteRepository;
import com.talnetro.android_app.data.network.repository.PricesRemoteRepository;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.di.modules.ApplicationModule;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideApplicationFactory;
import com.talnetro.android_app.di.modules.ClaimsListLocalDraftsModule;
import com.talnetro.android_app.di.modules.FuturePurchaseModule;
import com.talnetro.android_app.di.modules.LikeCopyModule;
import com.talnetro.android_app.di.modules.MarketSlideModule;
import com.talnetro.android_app.di.modules.OrderRowDetailsModule;
import com.talnetro.android_app.di.modules.PlantationMainParamsModule;
import com.talnetro.android_app.di.modules.PricesFlowerDetailsModule;
import com.talnetro.android_app.di.modules.RecordsModule;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobilePagesApiFactory;
import com.talnetro.android_app.di.modules.RestApiModule_ProvideTalnetroMobilePricesApiFactory;
import com.talnetro.android_app.di.modules.SosModule;
import com.talnetro.android_app.di.ui.InjectingSavedStateViewModelFactory;
import com.talnetro.android_app.domain.caches.MarketCacheManager;
import com.talnetro.android_app.domain.mapper.DbAirlinesToTAirlinesMapper;
import com.talnetro.android_app.domain.mapper.DbAirlinesToTAirlinesMapper_Factory;
import com.talnetro.android_app.domain.mapper.DbAvailablePointsToTAvailablePointsMapper;
import com.talnetro.android_app.domain.mapper.DbAvailablePointsToTAvailablePointsMapper_Factory;
import com.talnetro.android_app.domain.mapper.DbAverageBoxWeightsToTAverageBoxWeightsMapper;
import com.talnetro.android_app.domain.mapper.DbAverageBoxWeightsToTAverageBoxWeightsMapper_Factory;
import com.talnetro.android_app.domain.service.BalanceService;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.domain.service.GeneralService;
import com.talnetro.android_app.domain.service.LogisticService;
import com.talnetro.android_app.domain.service.LogisticService_Factory;
import com.talnetro.android_app.domain.service.MarketService;
import com.talnetro.android_app.domain.service.NewsService;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.PricesService;
import com.talnetro.android_app.domain.service.PricesService_Factory;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.domain.service.SupportService;
import com.talnetro.android_app.domain.service.SupportService_Factory;
import com.talnetro.android_app.domain.service.ToolsService;
import com.talnetro.android_app.domain.validation.EmployeeChangesValidation;
import com.talnetro.android_app.domain.validation.MarketAskOfferValidation;
import com.talnetro.android_app.domain.validation.OrderAddRowValidation;
import com.talnetro.android_app.domain.validation.OrderRowMainParamsChangesValidation;
import com.talnetro.android_app.domain.validation.ProfileCustomerMainParamsChangesValidation;
import com.talnetro.android_app.domain.validation.ProfilePlantationMainParamsChangesValidation;
import com.talnetro.android_app.jobs.JobsScheduler;
import com.talnetro.android_app.jobs.NewsJob;
import com.talnetro.android_app.jobs.NewsJob_MembersInjector;
import com.talnetro.android_app.jobs.market.MarketJobHelper;
import com.talnetro.android_app.jobs.market.MarketNotificationClearService;
import com.talnetro.android_app.jobs.market.MarketNotificationClearService_MembersInjector;
import com.talnetro.android_app.presentation.analytics.FirebaseAnalyticsManager;
import com.talnetro.android_app.presentation.analytics.FirebaseAnalyticsManager_MembersInjector;
import com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector;
import com.talnetro.android_app.presentation.mapper.BalanceBundleMapper;
import com.talnetro.android_app.presentation.mapper.BaseLikeConflictMapper;
import com.talnetro.android_app.presentation.mapper.BaseLikeMapper;
import com.talnetro.android_app.presentation.mapper.EmbargoConflictMapper;
import com.talnetro.android_app.presentation.mapper.EmbargoMapper;
import com.talnetro.android_app.presentation.mapper.FlowerDetailsMapper;
import com.talnetro.android_app.presentation.mapper.LikeOrderRowMapper;
import com.talnetro.android_app.presentation.mapper.LikeRowMapper;
import com.talnetro.android_app.presentation.mapper.NewsDetailsMapper;
import com.talnetro.android_app.presentation.mapper.OrderRowReplacementSortMapper;
import com.talnetro.android_app.presentation.service.FirebaseMessagingService;
import com.talnetro.android_app.presentation.service.FirebaseMessagingService_MembersInjector;
import com.talnetro.android_app.presentation.view.BaseActivity_MembersInjector;
import com.talnetro.android_app.presentation.view.BaseFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.login.LogInActivity;
import com.talnetro.android_app.presentation.view.login.LogInActivity_MembersInjector;
import com.talnetro.android_app.presentation.view.login.LogInAsUserFragment;
import com.talnetro.android_app.presentation.view.login.LogInAsUserFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.main.MainFragment;
import com.talnetro.android_app.presentation.view.main.MainFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.main.MenuFragment;
import com.talnetro.android_app.presentation.view.main.MenuFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsActivity;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsActivity_MembersInjector;
import com.talnetro.android_app.presentation.view.registration.RegistrationLangFragment;
import com.talnetro.android_app.presentation.view.registration.RegistrationLangFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.settings.SettingsFragment;
import com.talnetro.android_app.presentation.view.settings.SettingsFragment_MembersInjector;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Component that owns the application-wide bindings and fills the injectable members of
 * activities, fragments, services and jobs. Bindings wrapped with DoubleCheck.provider yield one
 * instance per component, so this object must live as long as anything that shares those
 * instances.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Each Provider field is captured by reference when another factory is created from it. A
     * field read by a factory in initializeProviders must already be assigned when that line runs,
     * or the factory keeps a null Provider and fails on its first get().
     */
    private Provider<BalanceService> balanceService;
    private Provider<DocumentsService> documentsService;
    private Provider<MarketRemoteRepository> marketRemoteRepository;
    private Provider<DownloadUtils> downloadUtils;
    private Provider<MarketLocalRepository> marketLocalRepository;
    private Provider<LikeRowMapper> likeRowMapper;
    private Provider<OrderRemoteRepository> orderRemoteRepository;
    private Provider<OrderAddRowValidation> orderAddRowValidation;
    private Provider<String> baseUrlWeb;
    private Provider<OrderRowMainParamsChangesValidation> orderRowMainParamsChangesValidation;
    private Provider<LikeOrderRowMapper> likeOrderRowMapper;
    private Provider<OrderRowReplacementSortMapper> orderRowReplacementSortMapper;
    private Provider<CatalogRemoteRepository> catalogRemoteRepository;
    private Provider<SupportRemoteRepository> supportRemoteRepository;
    private Provider<OrdersService> ordersService;
    private Provider<FlowerDetailsMapper> flowerDetailsMapper;
    private Provider<ProfilePlantationMainParamsChangesValidation> profilePlantationMainParamsChangesValidation;
    private Provider<EmployeeChangesValidation> employeeChangesValidation;
    private Provider<EmbargoMapper> embargoMapper;
    private Provider<BalanceBundleMapper> balanceBundleMapper;
    private Provider<BaseLikeMapper> baseLikeMapper;
    private Provider<NewsDetailsMapper> newsDetailsMapper;
    private Provider<ConverterRemoteRepository> converterRemoteRepository;
    private Provider<MarketAskOfferValidation> marketAskOfferValidation;
    private Provider<PreferenceService> preferenceService;
    private Provider<LogisticLocalRepository> logisticLocalRepository;
    private Provider<EmbargoConflictMapper> embargoConflictMapper;
    private Provider<LogisticRemoteRepository> logisticRemoteRepository;
    private Provider<BaseLikeConflictMapper> baseLikeConflictMapper;
    private Provider<DbAvailablePointsToTAvailablePointsMapper> availablePointsMapper;
    private Provider<DbAirlinesToTAirlinesMapper> dbAirlinesToTAirlinesMapper;
    private Provider<MarketCacheManager> marketCacheManager;
    private Provider<DbAverageBoxWeightsToTAverageBoxWeightsMapper> dbAverageBoxWeightsToTAverageBoxWeightsMapper;
    private Provider<MarketService> marketService;
    private Provider<LogisticService> logisticService;
    /**
     * Read directly by the Context and Application proxy calls below, so it must be set before any
     * inject method that supplies them runs.
     */
    private ApplicationModule applicationModule;
    private Provider<GeneralRemoteRepository> generalRemoteRepository;
    private Provider<SupportService> supportService;
    private Provider<RxSharedPreferences> rxSharedPreferences;
    private Provider<GeneralService> generalService;
    private Provider<PricesRemoteRepository> pricesRemoteRepository;
    private Provider<CurrentUser> currentUser;
    private Provider<PricesService> pricesService;
    /**
     * This field is not wrapped in DoubleCheck, so each get() asks the module again.
     */
    private ApplicationModule_ProvideApplicationContextFactory applicationContextFactory;
    private Provider<ToolsService> toolsService;
    private Provider<PagesRemoteRepository> pagesRemoteRepository;
    private Provider<JobsScheduler> jobsScheduler;
    private Provider<VersionSettings> versionSettings;
    private Provider<Gson> gson;
    private Provider<InjectingSavedStateViewModelFactory> injectingSavedStateViewModelFactory;
    private Provider<NewsService> newsService;
    private Provider<Retrofit> retrofit2;
    private Provider<MessagesRemoteRepository> messagesRemoteRepository;
    private Provider<AuthorizeRemoteRepository> authorizeRemoteRepository;
    private Provider<MarketJobHelper> marketJobHelper;
    private Provider<ProfileCustomerMainParamsChangesValidation> profileCustomerMainParamsChangesValidation;
    private Provider<ProfileService> profileService;
    private Provider<RxSchedulers> rxSchedulers;

    /**
     * Assignment order here is a dependency order. Every provider passed to a create() call must
     * be assigned earlier. Moving a line above the fields it reads leaves a null dependency that
     * only fails when the binding is first requested.
     */
    private void initializeProviders(Builder builder) {
        // DoubleCheck.provider creates the instance on the first get(), under a lock, and returns
        // that same object afterwards. All three mappers here share the single gson provider.
        this.availablePointsMapper =
                DoubleCheck.provider(DbAvailablePointsToTAvailablePointsMapper_Factory.create(gson));
        this.dbAirlinesToTAirlinesMapper =
                DoubleCheck.provider(DbAirlinesToTAirlinesMapper_Factory.create(gson));
        this.dbAverageBoxWeightsToTAverageBoxWeightsMapper =
                DoubleCheck.provider(DbAverageBoxWeightsToTAverageBoxWeightsMapper_Factory.create(gson));
        // Must stay after the three mapper assignments above, because LogisticService_Factory
        // keeps those provider references.
        this.logisticService =
                DoubleCheck.provider(
                        LogisticService_Factory.create(
                                logisticLocalRepository,
                                logisticRemoteRepository,
                                ordersService,
                                gson,
                                rxSchedulers,
                                availablePointsMapper,
                                dbAirlinesToTAirlinesMapper,
                                dbAverageBoxWeightsToTAverageBoxWeightsMapper));
        // Receives the unscoped context factory, so the service gets the module's Context on each
        // request rather than a copy cached in this component.
        this.supportService =
                DoubleCheck.provider(
                        SupportService_Factory.create(
                                supportRemoteRepository, gson, applicationContextFactory, rxSchedulers));
        // Needs builder.restApiModule and the retrofit2 provider. The repository is built once per
        // component, on the first request.
        this.pricesRemoteRepository =
                DoubleCheck.provider(
                        RestApiModule_ProvideTalnetroMobilePricesApiFactory.create(
                                builder.restApiModule, retrofit2));
        // Must follow the pricesRemoteRepository assignment it reads. It also keeps the
        // ordersService, profileService, currentUser and rxSchedulers providers, so those must be
        // set by now.
        this.pricesService =
                DoubleCheck.provider(
                        PricesService_Factory.create(
                                pricesRemoteRepository,
                                ordersService,
                                profileService,
                                currentUser,
                                rxSchedulers));
        // Built from the same restApiModule and retrofit2 as the prices repository. Only the API
        // type differs.
        this.pagesRemoteRepository =
                DoubleCheck.provider(
                        RestApiModule_ProvideTalnetroMobilePagesApiFactory.create(
                                builder.restApiModule, retrofit2));
    }

    /**
     * Members of the base class are filled before those declared by BottomTabsActivity.
     * DoubleCheck.lazy defers the view-model factory: it is resolved on the activity's first get()
     * and then cached in that Lazy. Each injection gets its own Lazy wrapper.
     */
    private BottomTabsActivity injectBottomTabsActivity2(BottomTabsActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(
                instance, DoubleCheck.lazy(injectingSavedStateViewModelFactory));
        // Unlike the view-model factory, these are resolved now, during injection. Any first-time
        // construction they trigger happens on the calling thread.
        BottomTabsActivity_MembersInjector.injectCurrentUser(instance, currentUser.get());
        BottomTabsActivity_MembersInjector.injectVersionSettings(instance, versionSettings.get());
        BottomTabsActivity_MembersInjector.injectMarketCacheManager(instance, marketCacheManager.get());
        BottomTabsActivity_MembersInjector.injectGson(instance, gson.get());
        return instance;
    }

    /**
     * Resolving jobsScheduler here builds it during application injection, so its dependencies
     * must be usable that early.
     */
    private TalneTroApplication injectTalneTroApplication2(TalneTroApplication instance) {
        TalneTroApplication_MembersInjector.injectCurrentUser(instance, currentUser.get());
        TalneTroApplication_MembersInjector.injectJobsScheduler(instance, jobsScheduler.get());
        return instance;
    }

    /**
     * Only the Context is injected, taken straight from applicationModule.
     */
    private FirebaseAnalyticsManager injectFirebaseAnalyticsManager2(
            FirebaseAnalyticsManager instance) {
        // Calls the module method directly on every injection; nothing is cached at component
        // level.
        FirebaseAnalyticsManager_MembersInjector.injectContext(
                instance, ApplicationModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(applicationModule));
        return instance;
    }

    /**
     * Every member is resolved eagerly on each injection, including the Context from the module.
     */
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

    private FlowerDetailsFragment injectFlowerDetailsFragment(FlowerDetailsFragment instance) {
        FlowerDetailsFragment_MembersInjector.injectCurrentUser(instance, currentUser.get());
        return instance;
    }

    /**
     * The base activity's lazy view-model factory is injected first, then the login-specific user.
     */
    private LogInActivity injectLogInActivity2(LogInActivity instance) {
        BaseActivity_MembersInjector.injectViewModelFactory(
                instance, DoubleCheck.lazy(injectingSavedStateViewModelFactory));
        LogInActivity_MembersInjector.injectCurrentUser(instance, currentUser.get());
        return instance;
    }

    /**
     * Base fragment members first, then the login fragment's own. The Application comes from
     * applicationModule, not from a provider field.
     */
    private LogInAsUserFragment injectLogInAsUserFragment2(LogInAsUserFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(
                instance, DoubleCheck.lazy(injectingSavedStateViewModelFactory));
        LogInAsUserFragment_MembersInjector.injectCurrentUser(instance, currentUser.get());
        LogInAsUserFragment_MembersInjector.injectAuthorizeRemoteRepository(instance, authorizeRemoteRepository.get());
        LogInAsUserFragment_MembersInjector.injectRxSchedulers(instance, rxSchedulers.get());
        LogInAsUserFragment_MembersInjector.injectVersionSettings(instance, versionSettings.get());
        LogInAsUserFragment_MembersInjector.injectApplication(
                instance, ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule));
        return instance;
    }

    private MainFragment injectMainFragment2(MainFragment instance) {
        // createMainPresenter() runs once per injection call, so every MainFragment instance
        // injected here gets the result of its own call.
        MvpBaseFragment_MembersInjector.injectPresenter(instance, createMainPresenter());
        MainFragment_MembersInjector.injectCurrentUser(instance, currentUser.get());
        return instance;
    }

    /**
     * The Context comes from the module, the same as for the Firebase services above.
     */
    private MarketNotificationClearService injectMarketNotificationClearService2(
            MarketNotificationClearService instance) {
        MarketNotificationClearService_MembersInjector.injectMarketJobHelper(instance, marketJobHelper.get());
        MarketNotificationClearService_MembersInjector.injectContext(
                instance, ApplicationModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(applicationModule));
        return instance;
    }

    /**
     * The Application is supplied by the module proxy. The remaining members come from provider
     * fields and are resolved during injection.
     */
    private MenuFragment injectMenuFragment2(MenuFragment instance) {
        MenuFragment_MembersInjector.injectCurrentUser(instance, currentUser.get());
        MenuFragment_MembersInjector.injectVersionSettings(instance, versionSettings.get());
        MenuFragment_MembersInjector.injectApplication(
                instance, ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule));
        MenuFragment_MembersInjector.injectToolsService(instance, toolsService.get());
        MenuFragment_MembersInjector.injectGeneralService(instance, generalService.get());
        MenuFragment_MembersInjector.injectAuthorizeRemoteRepository(instance, authorizeRemoteRepository.get());
        MenuFragment_MembersInjector.injectRxSchedulers(instance, rxSchedulers.get());
        return instance;
    }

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

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectCurrentUser(instance, currentUser.get());
        SettingsFragment_MembersInjector.injectToolsService(instance, toolsService.get());
        return instance;
    }

    /**
     * Each call returns a new child component bound to the given module. Callers that need to
     * share one must keep the returned object, since a second call does not reuse the first.
     */
    @Override
    public PricesFlowerDetailsComponent pricesFlowerDetailsComponent(PricesFlowerDetailsModule module) {
        return new PricesFlowerDetailsComponentImpl(module);
    }

    @Override
    public MarketSlideComponent marketSlideComponent(MarketSlideModule module) {
        return new MarketSlideComponentImpl(module);
    }

    @Override
    public OrderRowDetailsComponent orderRowDetailsComponent(OrderRowDetailsModule module) {
        return new OrderRowDetailsComponentImpl(module);
    }

    @Override
    public ClaimsListLocalDraftsComponent claimsListLocalDraftsComponent(ClaimsListLocalDraftsModule module) {
        return new ClaimsListLocalDraftsComponentImpl(module);
    }

    @Override
    public RecordsComponent recordsComponent(RecordsModule module) {
        return new RecordsComponentImpl(module);
    }

    @Override
    public FuturePurchaseFlowerComponent futurePurchaseFlowerComponent(FuturePurchaseModule module) {
        return new FuturePurchaseFlowerComponentImpl(module);
    }

    @Override
    public LikeCopyComponent likeCopyComponent(LikeCopyModule module) {
        return new LikeCopyComponentImpl(module);
    }

    /**
     * The instance is filled in place. The returned reference is the same object and is dropped
     * here.
     */
    @Override
    public void injectNewsJob(NewsJob newsJob) {
        injectNewsJob2(newsJob);
    }

    @Override
    public PlantationMainParamsComponent plantationMainParamsComponent(PlantationMainParamsModule module) {
        return new PlantationMainParamsComponentImpl(module);
    }

    @Override
    public SosComponent sosComponent(SosModule module) {
        return new SosComponentImpl(module);
    }
}
