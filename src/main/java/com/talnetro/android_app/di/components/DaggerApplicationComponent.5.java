package com.talnetro.android_app.di.components;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.DownloadUtils;
import com.talnetro.android_app.ImageUtils;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.database.repository.BalanceLocalRepository;
import com.talnetro.android_app.data.database.repository.DocumentLocalRepository;
import com.talnetro.android_app.data.database.repository.ProfileLocalRepository;
import com.talnetro.android_app.data.network.repository.BalanceRemoteRepository;
import com.talnetro.android_app.data.network.repository.DocumentsRemoteRepository;
import com.talnetro.android_app.data.network.repository.LogisticRemoteRepository;
import com.talnetro.android_app.data.network.repository.ProfileRemoteRepository;
import com.talnetro.android_app.di.modules.ApplicationModule;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.talnetro.android_app.di.modules.CargoCoordinationModule;
import com.talnetro.android_app.di.modules.ClaimDetailsModule;
import com.talnetro.android_app.di.modules.ClaimDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.ClaimProcessedDetailsModule;
import com.talnetro.android_app.di.modules.ClaimProcessedDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.ClaimsListLocalDraftsModule;
import com.talnetro.android_app.di.modules.ClaimsListLocalDraftsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.ClaimsListModule;
import com.talnetro.android_app.di.modules.ClaimsListModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.CompletedInvoiceModule;
import com.talnetro.android_app.di.modules.CreateEmptyOrderModule;
import com.talnetro.android_app.di.modules.DatabaseModule;
import com.talnetro.android_app.di.modules.EmployeesListModule;
import com.talnetro.android_app.di.modules.FlowerTypesModule;
import com.talnetro.android_app.di.modules.FlowersListModule;
import com.talnetro.android_app.di.modules.InvoiceDetailsModule;
import com.talnetro.android_app.di.modules.InvoiceDetailsModule_ProvideInvoiceDetailsPresenterFactory;
import com.talnetro.android_app.di.modules.InvoicesListModule;
import com.talnetro.android_app.di.modules.InvoicesListModule_ProvideInvoicesListPresenterFactory;
import com.talnetro.android_app.di.modules.LogisticTariffsModule;
import com.talnetro.android_app.di.modules.MarketFilterFieldModule;
import com.talnetro.android_app.di.modules.MarketHistoryModule;
import com.talnetro.android_app.di.modules.MessagesModule;
import com.talnetro.android_app.di.modules.NewsPrinciplesModule;
import com.talnetro.android_app.di.modules.OrderAddRowModule;
import com.talnetro.android_app.di.modules.OrderListModule;
import com.talnetro.android_app.di.modules.OrdersDocumentsUsersPickerModule;
import com.talnetro.android_app.di.modules.PageDetailsModule;
import com.talnetro.android_app.di.modules.PlantCoordinationModule;
import com.talnetro.android_app.di.modules.PlantCoordinationModule_ProvidePlantCoordinationPresenter1Factory;
import com.talnetro.android_app.di.modules.PlantationDetailsModule;
import com.talnetro.android_app.di.modules.RegistrationRequestModule;
import com.talnetro.android_app.di.modules.RestApiModule;
import com.talnetro.android_app.domain.mapper.ClaimChangesMapper;
import com.talnetro.android_app.domain.mapper.ClaimDetailsMapper;
import com.talnetro.android_app.domain.mapper.ClaimsMapper;
import com.talnetro.android_app.domain.mapper.DEmployeeChangesToTEmployeeChanges_Factory;
import com.talnetro.android_app.domain.mapper.DbAirlinesToTAirlinesMapper;
import com.talnetro.android_app.domain.mapper.DbAvailablePointsToTAvailablePointsMapper;
import com.talnetro.android_app.domain.mapper.DbBalanceOperationTypeMapper;
import com.talnetro.android_app.domain.mapper.DbClaimDraftToDClaimDetailsMapper;
import com.talnetro.android_app.domain.mapper.DbClaimDraftToDClaimMapper;
import com.talnetro.android_app.domain.mapper.DbUsersToTUsersMapper;
import com.talnetro.android_app.domain.mapper.InvoiceDetailsMapper;
import com.talnetro.android_app.domain.mapper.InvoiceMapper;
import com.talnetro.android_app.domain.mapper.PlantDocumentsBundleMapper;
import com.talnetro.android_app.domain.mapper.TEmployeesBundleToDEmployeesBundle;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.domain.validation.ProfileCustomerMainParamsChangesValidation;
import com.talnetro.android_app.jobs.JobsScheduler;
import com.talnetro.android_app.jobs.market.MarketJobHelper;
import com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector;
import com.talnetro.android_app.presentation.presenter.claims.ClaimDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.claims.ClaimProcessedDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.claims.ClaimsListLocalDraftsPresenter;
import com.talnetro.android_app.presentation.presenter.claims.ClaimsListPresenter;
import com.talnetro.android_app.presentation.presenter.documents.InvoiceDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.documents.InvoicesListPresenter;
import com.talnetro.android_app.presentation.presenter.documents.coordination.plantation.CoordinationPresenter1;
import com.talnetro.android_app.presentation.view.claims.ClaimDetailsFragment;
import com.talnetro.android_app.presentation.view.claims.ClaimProcessedDetailsFragment;
import com.talnetro.android_app.presentation.view.claims.ClaimsListFragment;
import com.talnetro.android_app.presentation.view.claims.ClaimsListLocalDraftsFragment;
import com.talnetro.android_app.presentation.view.claims.SelectInvoiceDetailsHeadFragment;
import com.talnetro.android_app.presentation.view.claims.SelectInvoiceFragment;
import com.talnetro.android_app.presentation.view.documents.InvoiceDetailsFragment;
import com.talnetro.android_app.presentation.view.documents.InvoiceDetailsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.documents.InvoicesFragment;
import com.talnetro.android_app.presentation.view.documents.coordination.plantation.PCoordinationFragment;
import com.talnetro.android_app.presentation.view.login.LogInActivity;
import com.talnetro.android_app.presentation.view.login.LogInAsUserFragment;
import com.talnetro.android_app.presentation.view.main.MenuFragment;
import com.talnetro.android_app.presentation.view.registration.RegistrationLangFragment;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root object graph of the app. It holds the app-wide providers, opens one child component per
 * screen through the create methods, and fills in the fields of fragments and activities through
 * the inject methods.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<LogisticRemoteRepository> logisticRemoteRepositoryProvider;

  private Provider<DbAvailablePointsToTAvailablePointsMapper> dbAvailablePointsToTAvailablePointsMapperProvider;

  private Provider<DbAirlinesToTAirlinesMapper> dbAirlinesToTAirlinesMapperProvider;

  private ApplicationModule applicationModule;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<CurrentUser> currentUserProvider;

  private ApplicationModule_ProvideApplicationContextFactory
      provideApplicationContextProvider;

  private Provider<JobsScheduler> jobsSchedulerProvider;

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

  private DEmployeeChangesToTEmployeeChanges_Factory dEmployeeChangesToTEmployeeChangesFactory;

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

  /**
   * Every create method returns a new child component built around the given module. Nothing is
   * cached at this level, so each call starts a new presenter scope.
   */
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

  /**
   * The void inject methods delegate to the private members methods. Those return the same
   * instance they were given, which lets them be chained internally.
   */
  @Override
  public void injectLogInAsUserFragment(LogInAsUserFragment fragment) {
    injectLogInAsUserFragmentMembers(fragment);
  }

  @Override
  public CreateEmptyOrderComponent createEmptyOrderComponent(CreateEmptyOrderModule module) {
    return new CreateEmptyOrderComponentImpl(module);
  }

  @Override
  public void injectRegistrationLangFragment(RegistrationLangFragment fragment) {
    injectRegistrationLangFragmentMembers(fragment);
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
    injectMenuFragmentMembers(fragment);
  }

  @Override
  public MarketHistoryComponent createMarketHistoryComponent(MarketHistoryModule module) {
    return new MarketHistoryComponentImpl(module);
  }

  @Override
  public void injectLogInActivity(LogInActivity activity) {
    injectLogInActivityMembers(activity);
  }

  /**
   * Collects the modules before the component is created. Only the ApplicationModule has no
   * default.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private RestApiModule restApiModule;

    private DatabaseModule databaseModule;

    /**
     * These accessors read the builder's fields as they currently stand. Before build() runs, the
     * REST and database modules may still be null.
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

    public Builder setApplicationModule(ApplicationModule applicationModule) {
      // A null module is rejected here with a NullPointerException, so build() never sees an
      // explicitly passed null.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Only the application module is required. If the REST and database modules were never set,
     * they fall back to their no-argument constructors, so the component is always built with all
     * three modules present.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
          // Fails at build time, not at first injection, so a missing ApplicationModule shows up
          // as soon as the graph is created.
          throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (restApiModule == null) {
        this.restApiModule = new RestApiModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder setRestApiModule(RestApiModule restApiModule) {
      // Same null check as setApplicationModule. Leaving the module unset is allowed and gives the
      // default instance in build().
      this.restApiModule = Preconditions.checkNotNull(restApiModule);
      return this;
    }

    /**
     * Private, so builders can only be created from inside the enclosing component class.
     */
    private Builder() {}
  }

  /**
   * Screen-level component for invoice details. It is a non-static inner class, so its presenter's
   * dependencies are taken from the enclosing application component instance through
   * DaggerApplicationComponent.this.
   */
  private final class InvoiceDetailsComponentImpl implements InvoiceDetailsComponent {
    private InvoiceDetailsModule module;

    private Provider<InvoiceDetailsPresenter> invoiceDetailsPresenterProvider;

    private InvoiceDetailsComponentImpl(InvoiceDetailsModule module) {
      initialize(module);
    }

    private void initialize(final InvoiceDetailsModule module) {
      // A null module throws here, so the component cannot exist without a module. The factory
      // below keeps this.module, not the parameter, so both point to the same object.
      this.module = Preconditions.checkNotNull(module);
      // DoubleCheck caches the first presenter it builds. Both fragments injected from this one
      // component instance therefore get the same InvoiceDetailsPresenter. A new
      // InvoiceDetailsComponentImpl builds a new presenter.
      this.invoiceDetailsPresenterProvider =
          DoubleCheck.provider(
              InvoiceDetailsModule_ProvideInvoiceDetailsPresenterFactory.create(
                  this.module,
                  DaggerApplicationComponent.accessRxSchedulersProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.accessDocumentsServiceProvider(DaggerApplicationComponent.this)));
    }

    /**
     * Used for InvoiceDetailsFragment only. The details-head picker below receives the same cached
     * presenter but no DownloadUtils.
     */
    private InvoiceDetailsFragment injectInvoiceDetailsFragmentMembers(
        InvoiceDetailsFragment fragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(fragment, invoiceDetailsPresenterProvider.get());
      // The presenter is injected first, then DownloadUtils, which comes from the enclosing
      // component's provider. The cast is checked only at run time: a provider of the wrong type
      // fails here with a ClassCastException, not at compile time.
      InvoiceDetailsFragment_MembersInjector.injectDownloadUtils(
          fragment,
          (DownloadUtils) DaggerApplicationComponent.accessDownloadUtilsProvider(DaggerApplicationComponent.this).get());
      return fragment;
    }

    private SelectInvoiceDetailsHeadFragment injectSelectInvoiceDetailsHeadFragmentMembers(
        SelectInvoiceDetailsHeadFragment fragment) {
      // This fragment is given the same presenter instance as InvoiceDetailsFragment when both are
      // injected from the same component.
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

  /**
   * Screen-level component shared by the invoice list and the invoice picker. Both screens are
   * given the presenter from one cached provider.
   */
  private final class InvoicesListComponentImpl implements InvoicesListComponent {
    private InvoicesListModule module;

    private Provider<InvoicesListPresenter> invoicesListPresenterProvider;

    private InvoicesListComponentImpl(InvoicesListModule module) {
      initialize(module);
    }

    private void initialize(final InvoicesListModule module) {
      this.module = Preconditions.checkNotNull(module);
      // Cached by DoubleCheck, so InvoicesFragment and SelectInvoiceFragment injected from the
      // same component instance share one InvoicesListPresenter. DoubleCheck also makes the first
      // creation thread-safe.
      this.invoicesListPresenterProvider =
          DoubleCheck.provider(
              InvoicesListModule_ProvideInvoicesListPresenterFactory.create(
                  this.module,
                  DaggerApplicationComponent.accessDocumentsServiceProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.accessRxSchedulersProvider(DaggerApplicationComponent.this)));
    }

    private InvoicesFragment injectInvoicesFragmentMembers(InvoicesFragment fragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(fragment, invoicesListPresenterProvider.get());
      return fragment;
    }

    private SelectInvoiceFragment injectSelectInvoiceFragmentMembers(SelectInvoiceFragment fragment) {
      // Same cached presenter as InvoicesFragment for this component instance.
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

  /**
   * Screen-level component for the claims list. It serves a single fragment, and one cached
   * ClaimsListPresenter is kept per component instance.
   */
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
                  DaggerApplicationComponent.accessRxSchedulersProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.accessDocumentsServiceProvider(DaggerApplicationComponent.this)));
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

  /**
   * Screen-level component for the locally stored claim drafts list. It has the same structure as
   * the claims list component but its own module and presenter factory.
   */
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
                  DaggerApplicationComponent.accessRxSchedulersProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.accessDocumentsServiceProvider(DaggerApplicationComponent.this)));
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

  /**
   * Screen-level component for claim details. Unlike the other claim screens, its presenter also
   * receives the current user.
   */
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
                  DaggerApplicationComponent.accessRxSchedulersProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.accessCurrentUserProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.accessDocumentsServiceProvider(DaggerApplicationComponent.this)));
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

  /**
   * Screen-level component for processed claim details. It has one cached presenter per component
   * instance.
   */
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
                  DaggerApplicationComponent.accessRxSchedulersProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.accessDocumentsServiceProvider(DaggerApplicationComponent.this)));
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
   * CoordinationPresenter1, built from the profile service, the documents service and the
   * schedulers.
   */
  private final class PlantCoordinationComponentImpl implements PlantCoordinationComponent {
    private PlantCoordinationModule module;

    private Provider<CoordinationPresenter1> pCoordinationPresenterProvider;

    private PlantCoordinationComponentImpl(PlantCoordinationModule module) {
      initialize(module);
    }

    private void initialize(final PlantCoordinationModule module) {
      this.module = Preconditions.checkNotNull(module);
      this.pCoordinationPresenterProvider =
          DoubleCheck.provider(
              PlantCoordinationModule_ProvidePlantCoordinationPresenter1Factory.create(
                  this.module,
                  DaggerApplicationComponent.accessProfileServiceProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.accessDocumentsServiceProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.accessRxSchedulersProvider(DaggerApplicationComponent.this)));
    }

    private PCoordinationFragment injectPCoordinationFragmentMembers(PCoordinationFragment fragment) {
      // The presenter goes through the shared MvpBaseFragment injector, as on every screen here.
      // The fragment's own fields are not touched.
      MvpBaseFragment_MembersInjector.injectPresenter(fragment, pCoordinationPresenterProvider.get());
      return fragment;
    }

    @Override
    public void injectPCoordinationFragment(PCoordinationFragment fragment) {
      injectPCoordinationFragmentMembers(fragment);
    }
  }
}
