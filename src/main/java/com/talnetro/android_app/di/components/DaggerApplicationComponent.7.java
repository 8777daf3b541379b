package com.talnetro.android_app.di.components;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.data.network.repository.LogisticRemoteRepository;
import com.talnetro.android_app.di.modules.ApplicationModule;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.talnetro.android_app.di.modules.FlowerTypesModule;
import com.talnetro.android_app.di.modules.FlowerTypesModule_ProvideFlowerTypesPresenterFactory;
import com.talnetro.android_app.di.modules.FlowersListModule;
import com.talnetro.android_app.di.modules.FlowersListModule_ProvideFlowersListPresenterFactory;
import com.talnetro.android_app.di.modules.FlowersSearchModule;
import com.talnetro.android_app.di.modules.FlowersSearchModule_ProvideFlowersSearchPresenterFactory;
import com.talnetro.android_app.di.modules.MailCommentsModule;
import com.talnetro.android_app.di.modules.MailCommentsModule_ProvideMailCommentsPresenterFactory;
import com.talnetro.android_app.di.modules.MailOrderCallbackModule;
import com.talnetro.android_app.di.modules.MailOrderCallbackModule_ProvideMailOrderCallBackPresenterFactory;
import com.talnetro.android_app.di.modules.MailRestoreModule;
import com.talnetro.android_app.di.modules.MailRestoreModule_ProvideMailResotrePresenterFactory;
import com.talnetro.android_app.di.modules.OrderAddSpecialMixRowSortsModule;
import com.talnetro.android_app.di.modules.OrderAddSpecialMixRowSortsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.OrderRowReplacementSortModule;
import com.talnetro.android_app.di.modules.OrderRowReplacementSortModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.OrderRowReplacementsModule;
import com.talnetro.android_app.di.modules.OrderRowReplacementsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.PlantationDetailsModule;
import com.talnetro.android_app.di.modules.PlantationDetailsModule_ProvidePlantationDetailsPresenterFactory;
import com.talnetro.android_app.di.modules.PlantationDetailsModule_ProvidePlantationsPreferenceDetailsPresenterFactory;
import com.talnetro.android_app.di.modules.PlantationSearchModule;
import com.talnetro.android_app.di.modules.PlantationSearchModule_ProvidePlantationDetailsPresenterFactory;
import com.talnetro.android_app.di.modules.PlantationSearchResultModule;
import com.talnetro.android_app.di.modules.PlantationSearchResultModule_ProvidePlantationSearchResultPresenterFactory;
import com.talnetro.android_app.di.modules.PlantationsModule;
import com.talnetro.android_app.di.modules.PlantationsModule_ProvidePlantationsCountryListPresenterFactory;
import com.talnetro.android_app.jobs.JobsScheduler;
import com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector;
import com.talnetro.android_app.presentation.presenter.contacts.MailCommentsPresenter;
import com.talnetro.android_app.presentation.presenter.contacts.MailOrderCallbackPresenter;
import com.talnetro.android_app.presentation.presenter.contacts.MailRestorePresenter;
import com.talnetro.android_app.presentation.presenter.flowers.FlowerTypesPresenter;
import com.talnetro.android_app.presentation.presenter.flowers.FlowersListPresenter;
import com.talnetro.android_app.presentation.presenter.flowers.FlowersSearchPresenter;
import com.talnetro.android_app.presentation.presenter.orders.OrderAddSpecialMixRowSortsPresenter;
import com.talnetro.android_app.presentation.presenter.orders.row.replacement.OrderRowReplacementPresenter;
import com.talnetro.android_app.presentation.presenter.orders.row.replacement.OrderRowReplacementSortPresenter;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationPreferenceDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationSearchPresenter;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationSearchResultPresenter;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationsDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.plantations.PlantationsPresenter;
import com.talnetro.android_app.presentation.view.contacts.MailCommentsFragment;
import com.talnetro.android_app.presentation.view.contacts.MailCommentsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.contacts.MailOrderCallbackFragment;
import com.talnetro.android_app.presentation.view.contacts.MailOrderCallbackFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.contacts.RestoreFragment;
import com.talnetro.android_app.presentation.view.contacts.RestoreFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.flowers.FlowerSearchFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerTypesFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowersListFragment;
import com.talnetro.android_app.presentation.view.orders.add.mix.OrderAddSpecialMixRowSortsFragment;
import com.talnetro.android_app.presentation.view.orders.rows.replacement.OrderRowReplacementFragment;
import com.talnetro.android_app.presentation.view.orders.rows.replacement.OrderRowReplacementSortFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationDetailsFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationPreferenceDetailsFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationSearchFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationsFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.plantations.PlantationsSearchResultFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationsSearchResultFragment_MembersInjector;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root graph of the app. Each nested ComponentImpl is a non-static inner class, so it reaches the
 * root-level dependencies through DaggerApplicationComponent.this. A presenter lives as long as
 * the subcomponent instance that built it, not as long as the fragment. The warning suppression
 * covers the raw Provider uses and the casts in this class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<LogisticRemoteRepository> logisticRemoteRepository;

  private ApplicationModule applicationModule;

  private Provider<RxSharedPreferences> rxSharedPreferences;

  private Provider<CurrentUser> currentUser;

  private ApplicationModule_ProvideApplicationContextFactory applicationContextFactory;

  private Provider<JobsScheduler> jobsScheduler;

  // Wires OrderRowReplacementFragment to a single memoized OrderRowReplacementPresenter built from
  // the given module, the orders service provider and the Rx schedulers of the root graph.
  private final class OrderRowReplacementsComponentImpl
      implements OrderRowReplacementsComponent {
    private OrderRowReplacementsModule orderRowReplacementsModule;

    private Provider<OrderRowReplacementPresenter> orderRowReplacementPresenterProvider;

    private void initialize(final OrderRowReplacementsModule module) {
      // The null check must come first, and the field must be set before the factory is created.
      // create() receives the field, not the parameter, so swapping these two statements would
      // hand the factory a null module.
      this.orderRowReplacementsModule = Preconditions.checkNotNull(module);
      // DoubleCheck.provider memoizes the factory. The module's provide method runs at most once
      // per wrapper, on the first get(), and that is thread-safe. Every fragment injected through
      // this component instance gets the same presenter; a new component instance gives a new
      // presenter.
      this.orderRowReplacementPresenterProvider =
          DoubleCheck.provider(
              OrderRowReplacementsModule_ProvidePresenterFactory.create(
                  orderRowReplacementsModule,
                  getOrdersServiceProvider(DaggerApplicationComponent.this),
                  getRxSchedulers(DaggerApplicationComponent.this)));
    }

    private OrderRowReplacementFragment injectOrderRowReplacementFragment(
        OrderRowReplacementFragment instance) {
      // The first get() here creates the presenter. Any later inject through the same component
      // returns that same instance, even to a different fragment.
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, orderRowReplacementPresenterProvider.get());
      return instance;
    }

    /**
     * Public entry point. Calling it again on the same fragment through the same component
     * re-injects the same presenter instance.
     */
    @Override
    public void inject(OrderRowReplacementFragment orderRowReplacementFragment) {
      injectOrderRowReplacementFragment(orderRowReplacementFragment);
    }
  }

  // Wires OrderRowReplacementSortFragment to one memoized OrderRowReplacementSortPresenter. That
  // presenter takes the orders service, preference service, sort mapper and Rx schedulers from the
  // root graph.
  private final class OrderRowReplacementSortComponentImpl
      implements OrderRowReplacementSortComponent {
    private OrderRowReplacementSortModule orderRowReplacementSortModule;

    private Provider<OrderRowReplacementSortPresenter> orderRowReplacementSortPresenterProvider;

    /**
     * All wiring happens eagerly in the constructor. A null module fails here with a
     * NullPointerException, before any fragment is injected. No presenter is created until the
     * first inject call.
     */
    private OrderRowReplacementSortComponentImpl(
        OrderRowReplacementSortModule orderRowReplacementSortModule) {
      initialize(orderRowReplacementSortModule);
    }

    private void initialize(final OrderRowReplacementSortModule module) {
      this.orderRowReplacementSortModule = Preconditions.checkNotNull(module);
      // The root-level providers are looked up now, but their values are requested only when the
      // memoized factory first runs. Building the component does not force creation of the orders,
      // preference or mapper dependencies.
      this.orderRowReplacementSortPresenterProvider =
          DoubleCheck.provider(
              OrderRowReplacementSortModule_ProvidePresenterFactory.create(
                  orderRowReplacementSortModule,
                  getOrdersServiceProvider(DaggerApplicationComponent.this),
                  getPreferenceServiceProvider(DaggerApplicationComponent.this),
                  getOrderRowReplacementSortMapperProvider(DaggerApplicationComponent.this),
                  getRxSchedulers(DaggerApplicationComponent.this)));
    }

    private OrderRowReplacementSortFragment injectOrderRowReplacementSortFragment(
        OrderRowReplacementSortFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, orderRowReplacementSortPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(OrderRowReplacementSortFragment orderRowReplacementSortFragment) {
      injectOrderRowReplacementSortFragment(orderRowReplacementSortFragment);
    }
  }

  // Wires OrderAddSpecialMixRowSortsFragment to one memoized presenter built from the orders
  // service, the catalog repository and the Rx schedulers.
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
                  getOrdersServiceProvider(DaggerApplicationComponent.this),
                  getCatalogRemoteRepositoryProvider(DaggerApplicationComponent.this),
                  getRxSchedulers(DaggerApplicationComponent.this)));
    }

    private OrderAddSpecialMixRowSortsFragment injectOrderAddSpecialMixRowSortsFragment(
        OrderAddSpecialMixRowSortsFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, orderAddSpecialMixRowSortsPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(OrderAddSpecialMixRowSortsFragment orderAddSpecialMixRowSortsFragment) {
      injectOrderAddSpecialMixRowSortsFragment(orderAddSpecialMixRowSortsFragment);
    }
  }

  // Wires MailCommentsFragment. Besides the presenter, it injects a CurrentUser field directly
  // into the fragment.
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
                  getSupportRemoteRepository(DaggerApplicationComponent.this),
                  getRxSchedulers(DaggerApplicationComponent.this)));
    }

    private MailCommentsFragment injectMailCommentsFragment(MailCommentsFragment instance) {
      // The presenter and the user are injected into separate fields. The presenter is shared per
      // component instance; the user comes fresh from the root provider.
      MvpBaseFragment_MembersInjector.injectPresenter(instance, mailCommentsPresenterProvider.get());
      // CurrentUser is resolved from the root provider on every injection, not captured in
      // initialize. Each fragment gets whatever that provider returns at the moment it is
      // injected.
      MailCommentsFragment_MembersInjector.injectCurrentUser(
          instance, (CurrentUser) getCurrentUserProvider(DaggerApplicationComponent.this).get());
      return instance;
    }

    @Override
    public void inject(MailCommentsFragment mailCommentsFragment) {
      injectMailCommentsFragment(mailCommentsFragment);
    }
  }

  // Wires MailOrderCallbackFragment with a memoized presenter built on the support repository and
  // Rx schedulers, plus a directly injected CurrentUser.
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
                  getSupportRemoteRepository(DaggerApplicationComponent.this),
                  getRxSchedulers(DaggerApplicationComponent.this)));
    }

    private MailOrderCallbackFragment injectMailOrderCallbackFragment(
        MailOrderCallbackFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, mailOrderCallbackPresenterProvider.get());
      MailOrderCallbackFragment_MembersInjector.injectCurrentUser(
          instance, (CurrentUser) getCurrentUserProvider(DaggerApplicationComponent.this).get());
      return instance;
    }

    @Override
    public void inject(MailOrderCallbackFragment mailOrderCallbackFragment) {
      injectMailOrderCallbackFragment(mailOrderCallbackFragment);
    }
  }

  // Wires RestoreFragment. The user reaches this screen twice: as a provider inside the presenter
  // and as a resolved value in the fragment field.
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
                  getSupportRemoteRepository(DaggerApplicationComponent.this),
                  getRxSchedulers(DaggerApplicationComponent.this),
                  getCurrentUserProvider(DaggerApplicationComponent.this)));
    }

    private RestoreFragment injectRestoreFragment(RestoreFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, mailRestorePresenterProvider.get());
      RestoreFragment_MembersInjector.injectCurrentUser(
          instance, (CurrentUser) getCurrentUserProvider(DaggerApplicationComponent.this).get());
      return instance;
    }

    @Override
    public void inject(RestoreFragment restoreFragment) {
      injectRestoreFragment(restoreFragment);
    }
  }

  // Wires PlantationsFragment with one memoized PlantationsPresenter from the catalog repository,
  // plus a directly injected CurrentUser.
  private final class PlantationComponentImpl implements PlantationComponent {
    private PlantationsModule plantationsModule;

    private Provider<PlantationsPresenter> plantationsPresenterProvider;

    private PlantationComponentImpl(PlantationsModule plantationsModule) {
      initialize(plantationsModule);
    }

    private void initialize(final PlantationsModule module) {
      this.plantationsModule = Preconditions.checkNotNull(module);
      // The factory name and the presenter type differ. The binding is made by position in
      // create(), so the names need not match.
      this.plantationsPresenterProvider =
          DoubleCheck.provider(
              PlantationsModule_ProvidePlantationsCountryListPresenterFactory.create(
                  plantationsModule,
                  getCatalogRemoteRepositoryProvider(DaggerApplicationComponent.this),
                  getRxSchedulers(DaggerApplicationComponent.this)));
    }

    private PlantationsFragment injectPlantationsFragment(PlantationsFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, plantationsPresenterProvider.get());
      PlantationsFragment_MembersInjector.injectCurrentUser(
          instance, (CurrentUser) getCurrentUserProvider(DaggerApplicationComponent.this).get());
      return instance;
    }

    @Override
    public void inject(PlantationsFragment plantationsFragment) {
      injectPlantationsFragment(plantationsFragment);
    }
  }

  // The only subcomponent here that serves two fragment types. Each type has its own inject
  // overload and its own memoized presenter provider.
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
                  getCatalogRemoteRepositoryProvider(DaggerApplicationComponent.this),
                  getRxSchedulers(DaggerApplicationComponent.this)));
      // This is a second presenter from the same module instance, memoized independently of the
      // first. Details and preference-details fragments never share a presenter. Two fragments of
      // the same type injected through one component instance do share one.
      this.plantationPreferenceDetailsPresenterProvider =
          DoubleCheck.provider(
              PlantationDetailsModule_ProvidePlantationsPreferenceDetailsPresenterFactory.create(
                  plantationDetailsModule,
                  getCatalogRemoteRepositoryProvider(DaggerApplicationComponent.this),
                  getPreferenceServiceProvider(DaggerApplicationComponent.this),
                  getCurrentUserProvider(DaggerApplicationComponent.this),
                  getRxSchedulers(DaggerApplicationComponent.this)));
    }

    private PlantationDetailsFragment injectPlantationDetailsFragment(
        PlantationDetailsFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, plantationsDetailsPresenterProvider.get());
      return instance;
    }

    private PlantationPreferenceDetailsFragment injectPlantationPreferenceDetailsFragment(
        PlantationPreferenceDetailsFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, plantationPreferenceDetailsPresenterProvider.get());
      return instance;
    }

    /**
     * The overload is chosen by static type. A fragment must be passed as its exact declared class
     * to reach the matching presenter.
     */
    @Override
    public void inject(
        PlantationPreferenceDetailsFragment plantationPreferenceDetailsFragment) {
      injectPlantationPreferenceDetailsFragment(plantationPreferenceDetailsFragment);
    }

    @Override
    public void inject(PlantationDetailsFragment plantationDetailsFragment) {
      injectPlantationDetailsFragment(plantationDetailsFragment);
    }
  }

  // Wires PlantationSearchFragment with one memoized PlantationSearchPresenter.
  private final class PlantationSearchComponentImpl implements PlantationSearchComponent {
    private PlantationSearchModule plantationSearchModule;

    private Provider<PlantationSearchPresenter> plantationSearchPresenterProvider;

    private PlantationSearchComponentImpl(PlantationSearchModule plantationSearchModule) {
      initialize(plantationSearchModule);
    }

    private void initialize(final PlantationSearchModule module) {
      this.plantationSearchModule = Preconditions.checkNotNull(module);
      // The factory here is named for plantation details, but it produces the
      // PlantationSearchPresenter stored in this field.
      this.plantationSearchPresenterProvider =
          DoubleCheck.provider(
              PlantationSearchModule_ProvidePlantationDetailsPresenterFactory.create(
                  plantationSearchModule,
                  getCatalogRemoteRepositoryProvider(DaggerApplicationComponent.this),
                  getRxSchedulers(DaggerApplicationComponent.this)));
    }

    private PlantationSearchFragment injectPlantationSearchFragment(
        PlantationSearchFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, plantationSearchPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PlantationSearchFragment plantationSearchFragment) {
      injectPlantationSearchFragment(plantationSearchFragment);
    }
  }

  // Wires PlantationsSearchResultFragment with a memoized presenter and a directly injected
  // CurrentUser.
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
                  getCatalogRemoteRepositoryProvider(DaggerApplicationComponent.this),
                  getRxSchedulers(DaggerApplicationComponent.this)));
    }

    private PlantationsSearchResultFragment injectPlantationsSearchResultFragment(
        PlantationsSearchResultFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, plantationSearchResultPresenterProvider.get());
      PlantationsSearchResultFragment_MembersInjector.injectCurrentUser(
          instance, (CurrentUser) getCurrentUserProvider(DaggerApplicationComponent.this).get());
      return instance;
    }

    @Override
    public void inject(PlantationsSearchResultFragment plantationsSearchResultFragment) {
      injectPlantationsSearchResultFragment(plantationsSearchResultFragment);
    }
  }

  // Wires FlowerSearchFragment with one memoized FlowersSearchPresenter. The class and fragment
  // names differ in spelling and are used as they stand.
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
                  getCatalogRemoteRepositoryProvider(DaggerApplicationComponent.this),
                  getRxSchedulers(DaggerApplicationComponent.this)));
    }

    private FlowerSearchFragment injectFlowerSearchFragment(FlowerSearchFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, flowersSearchPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(FlowerSearchFragment flowerSearchFragment) {
      injectFlowerSearchFragment(flowerSearchFragment);
    }
  }

  // Wires FlowersListFragment with one memoized FlowersListPresenter from the catalog repository
  // and Rx schedulers.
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
                  getCatalogRemoteRepositoryProvider(DaggerApplicationComponent.this),
                  getRxSchedulers(DaggerApplicationComponent.this)));
    }

    private FlowersListFragment injectFlowersListFragment(FlowersListFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, flowersListPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(FlowersListFragment flowersListFragment) {
      injectFlowersListFragment(flowersListFragment);
    }
  }

  // Wires FlowerTypesFragment with one memoized FlowerTypesPresenter from the catalog repository
  // and Rx schedulers.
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
                  getCatalogRemoteRepositoryProvider(DaggerApplicationComponent.this),
                  getRxSchedulers(DaggerApplicationComponent.this)));
    }

    private FlowerTypesFragment injectFlowerTypesFragment(FlowerTypesFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, flowerTypesPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(FlowerTypesFragment flowerTypesFragment) {
      injectFlowerTypesFragment(flowerTypesFragment);
    }
  }
}
