package com.talnetro.android_app.di.components;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.data.network.repository.LogisticRemoteRepository;
import com.talnetro.android_app.di.modules.ApplicationModule;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.talnetro.android_app.di.modules.LogisticTariffDetailsModule;
import com.talnetro.android_app.di.modules.LogisticTariffDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.LogisticTariffsModule;
import com.talnetro.android_app.di.modules.LogisticTariffsModule_ProvidePresenterFactory;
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
import com.talnetro.android_app.di.modules.OrdersDocumentsUsersPickerModule;
import com.talnetro.android_app.di.modules.OrdersDocumentsUsersPickerModule_ProvidePresenterFactory;
import com.talnetro.android_app.domain.caches.MarketCacheManager;
import com.talnetro.android_app.jobs.JobsScheduler;
import com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector;
import com.talnetro.android_app.presentation.presenter.logistic.LogisticTariffDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.logistic.LogisticTariffsPresenter;
import com.talnetro.android_app.presentation.presenter.market.MarketDatesPresenter;
import com.talnetro.android_app.presentation.presenter.market.MarketFilterFieldPresenter;
import com.talnetro.android_app.presentation.presenter.market.MarketFilterPresenter;
import com.talnetro.android_app.presentation.presenter.market.MarketFlowerSortsPresenter;
import com.talnetro.android_app.presentation.presenter.market.MarketHistoryPresenter;
import com.talnetro.android_app.presentation.presenter.market.MarketPlantationPresenter;
import com.talnetro.android_app.presentation.presenter.market.MarketPropositionDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.market.MarketPropositionsPresenter;
import com.talnetro.android_app.presentation.presenter.market.MarketSlidePresenter;
import com.talnetro.android_app.presentation.presenter.orders.documents.OrdersDocumentsUsersPickerPresenter;
import com.talnetro.android_app.presentation.view.logistic.LogisticTariffDetailsFragment;
import com.talnetro.android_app.presentation.view.logistic.LogisticTariffsFragment;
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
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Every nested *ComponentImpl is a non-static inner class that reaches the shared
 * providers through DaggerApplicationComponent.this. A subcomponent therefore cannot exist without
 * an instance of this class, and all siblings built from one instance draw on the same outer
 * getters.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<RxSharedPreferences> rxSharedPreferences;

  private Provider<LogisticRemoteRepository> logisticRemoteRepository;

  private Provider<CurrentUser> currentUser;

  private Provider<JobsScheduler> jobsScheduler;

  private ApplicationModule_ProvideApplicationContextFactory applicationContextFactory;

  private ApplicationModule applicationModule;

  /**
   * Subcomponent bound to one LogisticTariffsModule instance. It supplies the presenter for
   * LogisticTariffsFragment.
   */
  private final class LogisticTariffsComponentImpl implements LogisticTariffsComponent {
    private LogisticTariffsModule logisticTariffsModule;

    private Provider<LogisticTariffsPresenter> logisticTariffsPresenterProvider;

    /**
     * Private, so only the enclosing component can create it. All setup is done in initialize.
     */
    private LogisticTariffsComponentImpl(LogisticTariffsModule logisticTariffsModuleParam) {
      this.initialize(logisticTariffsModuleParam);
    }

    private void initialize(final LogisticTariffsModule logisticTariffsModuleParam) {
      // The module must be stored in the field before the next line runs, because the factory call
      // reads this field, not the parameter. Swapping the two lines would give the factory a null
      // module.
      this.logisticTariffsModule = Preconditions.b(logisticTariffsModuleParam);
      // The presenter provider is built once per subcomponent instance, and every later injection
      // through this instance draws from it. Arguments are positional and must follow the order of
      // the factory's create parameters: module, logistic service, schedulers.
      this.logisticTariffsPresenterProvider = DoubleCheck.b(LogisticTariffsModule_ProvidePresenterFactory.create(logisticTariffsModule, getLogisticServiceProvider(DaggerApplicationComponent.this), getRxSchedulers(DaggerApplicationComponent.this)));
    }

    @Override
    public void injectLogisticTariffsFragment(LogisticTariffsFragment logisticTariffsFragmentParam) {
      injectLogisticTariffsFragment2(logisticTariffsFragmentParam);
    }

    /**
     * Sets the presenter on the base fragment and returns the same instance it was given.
     */
    private LogisticTariffsFragment injectLogisticTariffsFragment2(LogisticTariffsFragment logisticTariffsFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(logisticTariffsFragment, logisticTariffsPresenterProvider.get());
      return logisticTariffsFragment;
    }
  }

  /**
   * Subcomponent bound to one LogisticTariffDetailsModule. It is wired like
   * LogisticTariffsComponentImpl, with the same two dependencies from the outer component.
   */
  private final class LogisticTariffDetailsComponentImpl implements LogisticTariffDetailsComponent {
    private LogisticTariffDetailsModule logisticTariffDetailsModule;

    private Provider<LogisticTariffDetailsPresenter> logisticTariffDetailsPresenterProvider;

    private LogisticTariffDetailsComponentImpl(final LogisticTariffDetailsModule logisticTariffDetailsModuleParam) {
      this.initialize(logisticTariffDetailsModuleParam);
    }

    private void initialize(final LogisticTariffDetailsModule logisticTariffDetailsModuleParam) {
      // Same ordering rule: the field must be set first, because the factory reads the field.
      this.logisticTariffDetailsModule = Preconditions.b(logisticTariffDetailsModuleParam);
      this.logisticTariffDetailsPresenterProvider = DoubleCheck.b(LogisticTariffDetailsModule_ProvidePresenterFactory.create(logisticTariffDetailsModule, getLogisticServiceProvider(DaggerApplicationComponent.this), getRxSchedulers(DaggerApplicationComponent.this)));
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

  /**
   * Subcomponent for MarketDatesFragment. Besides the presenter, the fragment also receives the
   * cache manager directly.
   */
  private final class MarketDatesComponentImpl implements MarketDatesComponent {
    private MarketDatesModule marketDatesModule;

    private Provider<MarketDatesPresenter> marketDatesPresenterProvider;

    private MarketDatesComponentImpl(final MarketDatesModule marketDatesModuleParam) {
      this.initialize(marketDatesModuleParam);
    }

    private void initialize(final MarketDatesModule marketDatesModuleParam) {
      // Same ordering rule: the factory below reads this field, not the parameter.
      this.marketDatesModule = Preconditions.b(marketDatesModuleParam);
      this.marketDatesPresenterProvider = DoubleCheck.b(MarketDatesModule_ProvidePresenterFactory.create(marketDatesModule, getMarketServiceProvider(DaggerApplicationComponent.this), getCurrentUserProvider(DaggerApplicationComponent.this), getRxSchedulers(DaggerApplicationComponent.this), getMarketCacheManagerProvider(DaggerApplicationComponent.this)));
    }

    @Override
    public void injectMarketDatesFragment(MarketDatesFragment marketDatesFragmentParam) {
      injectMarketDatesFragment2(marketDatesFragmentParam);
    }

    /**
     * The presenter is set before the cache manager. Both are in place before this method returns.
     */
    private MarketDatesFragment injectMarketDatesFragment2(MarketDatesFragment marketDatesFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketDatesFragment, marketDatesPresenterProvider.get());
      // The cast throws ClassCastException at injection time if the provider yields something that
      // is not a MarketCacheManager.
      MarketDatesFragment_MembersInjector.setMarketCacheManager(marketDatesFragment, (MarketCacheManager) getMarketCacheManagerProvider(DaggerApplicationComponent.this).get());
      return marketDatesFragment;
    }
  }

  /**
   * Subcomponent for MarketPropositionDetailsFragment. Its presenter is the only one in this class
   * that receives the ask-offer validation dependency.
   */
  private final class MarketPropositionDetailsComponentImpl implements MarketPropositionDetailsComponent {
    private MarketPropositionDetailsModule marketPropositionDetailsModule;

    private Provider<MarketPropositionDetailsPresenter> marketPropositionDetailsPresenterProvider;

    private MarketPropositionDetailsComponentImpl(final MarketPropositionDetailsModule marketPropositionDetailsModuleParam) {
      this.initialize(marketPropositionDetailsModuleParam);
    }

    private void initialize(final MarketPropositionDetailsModule marketPropositionDetailsModuleParam) {
      // Same ordering rule: the field must be assigned before the factory call reads it.
      this.marketPropositionDetailsModule = Preconditions.b(marketPropositionDetailsModuleParam);
      // Six positional arguments: module, market service, preference service, schedulers,
      // ask-offer validation, Gson. Reordering them must track the factory's create signature.
      this.marketPropositionDetailsPresenterProvider = DoubleCheck.b(MarketPropositionDetailsModule_ProvidePresenterFactory.create(marketPropositionDetailsModule, getMarketServiceProvider(DaggerApplicationComponent.this), getPreferenceServiceProvider(DaggerApplicationComponent.this), getRxSchedulers(DaggerApplicationComponent.this), getMarketAskOfferValidationProvider(DaggerApplicationComponent.this), getGson(DaggerApplicationComponent.this)));
    }

    @Override
    public void injectMarketPropositionDetailsFragment(MarketPropositionDetailsFragment marketPropositionDetailsFragmentParam) {
      injectMarketPropositionDetailsFragment2(marketPropositionDetailsFragmentParam);
    }

    private MarketPropositionDetailsFragment injectMarketPropositionDetailsFragment2(MarketPropositionDetailsFragment marketPropositionDetailsFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketPropositionDetailsFragment, marketPropositionDetailsPresenterProvider.get());
      // Same cast as the other market fragments. It fails with ClassCastException if the provider
      // returns another type.
      MarketPropositionDetailsFragment_MembersInjector.setMarketCacheManager(marketPropositionDetailsFragment, (MarketCacheManager) getMarketCacheManagerProvider(DaggerApplicationComponent.this).get());
      return marketPropositionDetailsFragment;
    }
  }

  /**
   * Subcomponent for MarketPropositionsFragment.
   */
  private final class MarketPropositionsComponentImpl implements MarketPropositionsComponent {
    private MarketPropositionsModule marketPropositionsModule;

    private Provider<MarketPropositionsPresenter> marketPropositionsPresenterProvider;

    private MarketPropositionsComponentImpl(final MarketPropositionsModule marketPropositionsModuleParam) {
      this.initialize(marketPropositionsModuleParam);
    }

    private void initialize(final MarketPropositionsModule marketPropositionsModuleParam) {
      // Same ordering rule: the factory reads the field.
      this.marketPropositionsModule = Preconditions.b(marketPropositionsModuleParam);
      // The argument order is module, market service, preference service, schedulers, current
      // user, cache manager.
      this.marketPropositionsPresenterProvider = DoubleCheck.b(MarketPropositionsModule_ProvidePresenterFactory.create(marketPropositionsModule, getMarketServiceProvider(DaggerApplicationComponent.this), getPreferenceServiceProvider(DaggerApplicationComponent.this), getRxSchedulers(DaggerApplicationComponent.this), getCurrentUserProvider(DaggerApplicationComponent.this), getMarketCacheManagerProvider(DaggerApplicationComponent.this)));
    }

    @Override
    public void injectMarketPropositionsFragment(MarketPropositionsFragment marketPropositionsFragmentParam) {
      injectMarketPropositionsFragment2(marketPropositionsFragmentParam);
    }

    private MarketPropositionsFragment injectMarketPropositionsFragment2(MarketPropositionsFragment marketPropositionsFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketPropositionsFragment, marketPropositionsPresenterProvider.get());
      MarketPropositionsFragment_MembersInjector.setMarketCacheManager(marketPropositionsFragment, (MarketCacheManager) getMarketCacheManagerProvider(DaggerApplicationComponent.this).get());
      return marketPropositionsFragment;
    }
  }

  /**
   * Subcomponent for MarketHistoryFragment. Its presenter, like the proposition-details one,
   * receives Gson.
   */
  private final class MarketHistoryComponentImpl implements MarketHistoryComponent {
    private MarketHistoryModule marketHistoryModule;

    private Provider<MarketHistoryPresenter> marketHistoryPresenterProvider;

    private MarketHistoryComponentImpl(final MarketHistoryModule marketHistoryModuleParam) {
      this.initialize(marketHistoryModuleParam);
    }

    private void initialize(final MarketHistoryModule marketHistoryModuleParam) {
      // Same ordering rule: the factory reads the field.
      this.marketHistoryModule = Preconditions.b(marketHistoryModuleParam);
      // The argument order is module, market service, schedulers, current user, Gson, cache
      // manager.
      this.marketHistoryPresenterProvider = DoubleCheck.b(MarketHistoryModule_ProvidePresenterFactory.create(marketHistoryModule, getMarketServiceProvider(DaggerApplicationComponent.this), getRxSchedulers(DaggerApplicationComponent.this), getCurrentUserProvider(DaggerApplicationComponent.this), getGson(DaggerApplicationComponent.this), getMarketCacheManagerProvider(DaggerApplicationComponent.this)));
    }

    @Override
    public void injectMarketHistoryFragment(MarketHistoryFragment marketHistoryFragmentParam) {
      injectMarketHistoryFragment2(marketHistoryFragmentParam);
    }

    private MarketHistoryFragment injectMarketHistoryFragment2(MarketHistoryFragment marketHistoryFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketHistoryFragment, marketHistoryPresenterProvider.get());
      MarketHistoryFragment_MembersInjector.setMarketCacheManager(marketHistoryFragment, (MarketCacheManager) getMarketCacheManagerProvider(DaggerApplicationComponent.this).get());
      return marketHistoryFragment;
    }
  }

  /**
   * Subcomponent for MarketPlantationsFragment. The provider field name is singular
   * (marketPlantationPresenterProvider) while the module name is plural, matching the presenter
   * type MarketPlantationPresenter.
   */
  private final class MarketPlantationsComponentImpl implements MarketPlantationsComponent {
    private MarketPlantationsModule marketPlantationsModule;

    private Provider<MarketPlantationPresenter> marketPlantationPresenterProvider;

    private MarketPlantationsComponentImpl(final MarketPlantationsModule marketPlantationsModuleParam) {
      this.initialize(marketPlantationsModuleParam);
    }

    private void initialize(final MarketPlantationsModule marketPlantationsModuleParam) {
      // Same ordering rule: the factory reads the field.
      this.marketPlantationsModule = Preconditions.b(marketPlantationsModuleParam);
      this.marketPlantationPresenterProvider = DoubleCheck.b(MarketPlantationsModule_ProvidePresenterFactory.create(marketPlantationsModule, getMarketServiceProvider(DaggerApplicationComponent.this), getRxSchedulers(DaggerApplicationComponent.this), getMarketCacheManagerProvider(DaggerApplicationComponent.this)));
    }

    @Override
    public void injectMarketPlantationsFragment(MarketPlantationsFragment marketPlantationsFragmentParam) {
      injectMarketPlantationsFragment2(marketPlantationsFragmentParam);
    }

    private MarketPlantationsFragment injectMarketPlantationsFragment2(MarketPlantationsFragment marketPlantationsFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketPlantationsFragment, marketPlantationPresenterProvider.get());
      MarketPlantationsFragment_MembersInjector.setMarketCacheManager(marketPlantationsFragment, (MarketCacheManager) getMarketCacheManagerProvider(DaggerApplicationComponent.this).get());
      return marketPlantationsFragment;
    }
  }

  /**
   * Subcomponent for MarketFlowerSortsFragment. Its wiring matches MarketPlantationsComponentImpl:
   * market service, schedulers, cache manager.
   */
  private final class MarketFlowerSortsComponentImpl implements MarketFlowerSortsComponent {
    private MarketFlowerSortsModule marketFlowerSortsModule;

    private Provider<MarketFlowerSortsPresenter> marketFlowerSortsPresenterProvider;

    private MarketFlowerSortsComponentImpl(final MarketFlowerSortsModule marketFlowerSortsModuleParam) {
      this.initialize(marketFlowerSortsModuleParam);
    }

    private void initialize(final MarketFlowerSortsModule marketFlowerSortsModuleParam) {
      // Same ordering rule: the factory reads the field.
      this.marketFlowerSortsModule = Preconditions.b(marketFlowerSortsModuleParam);
      this.marketFlowerSortsPresenterProvider = DoubleCheck.b(MarketFlowerSortsModule_ProvidePresenterFactory.create(marketFlowerSortsModule, getMarketServiceProvider(DaggerApplicationComponent.this), getRxSchedulers(DaggerApplicationComponent.this), getMarketCacheManagerProvider(DaggerApplicationComponent.this)));
    }

    @Override
    public void injectMarketFlowerSortsFragment(MarketFlowerSortsFragment marketFlowerSortsFragmentParam) {
      injectMarketFlowerSortsFragment2(marketFlowerSortsFragmentParam);
    }

    private MarketFlowerSortsFragment injectMarketFlowerSortsFragment2(MarketFlowerSortsFragment marketFlowerSortsFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketFlowerSortsFragment, marketFlowerSortsPresenterProvider.get());
      MarketFlowerSortsFragment_MembersInjector.setMarketCacheManager(marketFlowerSortsFragment, (MarketCacheManager) getMarketCacheManagerProvider(DaggerApplicationComponent.this).get());
      return marketFlowerSortsFragment;
    }
  }

  /**
   * One subcomponent serves two fragments. MarketFilterFieldFragment and
   * MarketFilterFieldSortFragment both take their presenter from the single
   * marketFilterFieldPresenterProvider of this instance.
   */
  private final class MarketFilterFieldComponentImpl implements MarketFilterFieldComponent {
    private MarketFilterFieldModule marketFilterFieldModule;

    private Provider<MarketFilterFieldPresenter> marketFilterFieldPresenterProvider;

    private MarketFilterFieldComponentImpl(final MarketFilterFieldModule marketFilterFieldModuleParam) {
      this.initialize(marketFilterFieldModuleParam);
    }

    private void initialize(final MarketFilterFieldModule marketFilterFieldModuleParam) {
      // Same ordering rule: the factory reads the field.
      this.marketFilterFieldModule = Preconditions.b(marketFilterFieldModuleParam);
      // This is the only market presenter here that also receives the orders service.
      this.marketFilterFieldPresenterProvider = DoubleCheck.b(MarketFilterFieldModule_ProvidePresenterFactory.create(marketFilterFieldModule, getMarketServiceProvider(DaggerApplicationComponent.this), getOrdersServiceProvider(DaggerApplicationComponent.this), getRxSchedulers(DaggerApplicationComponent.this)));
    }

    @Override
    public void injectMarketFilterFieldFragment(MarketFilterFieldFragment marketFilterFieldFragmentParam) {
      injectMarketFilterFieldFragment2(marketFilterFieldFragmentParam);
    }

    @Override
    public void injectMarketFilterFieldSortFragment(MarketFilterFieldSortFragment marketFilterFieldSortFragmentParam) {
      injectMarketFilterFieldSortFragment2(marketFilterFieldSortFragmentParam);
    }

    /**
     * The filter fragments use injectMarketCacheManager, while the other market fragments use
     * setMarketCacheManager. Each call must name the method that the fragment's own injector class
     * exposes.
     */
    private MarketFilterFieldFragment injectMarketFilterFieldFragment2(MarketFilterFieldFragment marketFilterFieldFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketFilterFieldFragment, marketFilterFieldPresenterProvider.get());
      MarketFilterFieldFragment_MembersInjector.injectMarketCacheManager(marketFilterFieldFragment, (MarketCacheManager) getMarketCacheManagerProvider(DaggerApplicationComponent.this).get());
      return marketFilterFieldFragment;
    }

    /**
     * It draws its presenter from the same provider as MarketFilterFieldFragment, so any change to
     * that provider affects both fragments.
     */
    private MarketFilterFieldSortFragment injectMarketFilterFieldSortFragment2(MarketFilterFieldSortFragment marketFilterFieldSortFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketFilterFieldSortFragment, marketFilterFieldPresenterProvider.get());
      MarketFilterFieldSortFragment_MembersInjector.injectMarketCacheManager(marketFilterFieldSortFragment, (MarketCacheManager) getMarketCacheManagerProvider(DaggerApplicationComponent.this).get());
      return marketFilterFieldSortFragment;
    }
  }

  /**
   * Subcomponent for MarketFilterFragment.
   */
  private final class MarketFilterComponentImpl implements MarketFilterComponent {
    private MarketFilterModule marketFilterModule;

    private Provider<MarketFilterPresenter> marketFilterPresenterProvider;

    private MarketFilterComponentImpl(final MarketFilterModule marketFilterModuleParam) {
      this.initialize(marketFilterModuleParam);
    }

    private void initialize(final MarketFilterModule marketFilterModuleParam) {
      // Same ordering rule: the factory reads the field.
      this.marketFilterModule = Preconditions.b(marketFilterModuleParam);
      this.marketFilterPresenterProvider = DoubleCheck.b(MarketFilterModule_ProvidePresenterFactory.create(marketFilterModule, getMarketServiceProvider(DaggerApplicationComponent.this), getRxSchedulers(DaggerApplicationComponent.this), getMarketCacheManagerProvider(DaggerApplicationComponent.this)));
    }

    @Override
    public void injectMarketFilterFragment(MarketFilterFragment marketFilterFragmentParam) {
      injectMarketFilterFragment2(marketFilterFragmentParam);
    }

    private MarketFilterFragment injectMarketFilterFragment2(MarketFilterFragment marketFilterFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketFilterFragment, marketFilterPresenterProvider.get());
      MarketFilterFragment_MembersInjector.injectMarketCacheManager(marketFilterFragment, (MarketCacheManager) getMarketCacheManagerProvider(DaggerApplicationComponent.this).get());
      return marketFilterFragment;
    }
  }

  /**
   * The module and presenter are named "slide", but the fragment injected is MarketFragment, and
   * it receives a MarketSlidePresenter.
   */
  private final class MarketSlideComponentImpl implements MarketSlideComponent {
    private MarketSlideModule marketSlideModule;

    private Provider<MarketSlidePresenter> marketSlidePresenterProvider;

    private MarketSlideComponentImpl(final MarketSlideModule marketSlideModuleParam) {
      this.initialize(marketSlideModuleParam);
    }

    private void initialize(final MarketSlideModule marketSlideModuleParam) {
      // Same ordering rule: the factory reads the field.
      this.marketSlideModule = Preconditions.b(marketSlideModuleParam);
      this.marketSlidePresenterProvider = DoubleCheck.b(MarketSlideModule_ProvidePresenterFactory.create(marketSlideModule, getMarketServiceProvider(DaggerApplicationComponent.this), getRxSchedulers(DaggerApplicationComponent.this)));
    }

    @Override
    public void injectMarketFragment(MarketFragment marketFragmentParam) {
      injectMarketFragment2(marketFragmentParam);
    }

    /**
     * This is the only fragment here that receives CurrentUser directly, in addition to the
     * presenter and the cache manager.
     */
    private MarketFragment injectMarketFragment2(MarketFragment marketFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(marketFragment, marketSlidePresenterProvider.get());
      MarketFragment_MembersInjector.setMarketCacheManager(marketFragment, (MarketCacheManager) getMarketCacheManagerProvider(DaggerApplicationComponent.this).get());
      // The cast throws ClassCastException at injection time if the provider yields something
      // other than a CurrentUser.
      MarketFragment_MembersInjector.setCurrentUser(marketFragment, (CurrentUser) getCurrentUserProvider(DaggerApplicationComponent.this).get());
      return marketFragment;
    }
  }

  /**
   * Subcomponent bound to one OrdersDocumentsUsersPickerModule. Its presenter is built from the
   * authorize remote repository, the orders service and the schedulers.
   */
  private final class OrdersDocumentsUsersPickerComponentImpl implements OrdersDocumentsUsersPickerComponent {
    private OrdersDocumentsUsersPickerModule ordersDocumentsUsersPickerModule;

    private Provider<OrdersDocumentsUsersPickerPresenter> ordersDocumentsUsersPickerPresenterProvider;

    private OrdersDocumentsUsersPickerComponentImpl(final OrdersDocumentsUsersPickerModule ordersDocumentsUsersPickerModuleParam) {
      this.initialize(ordersDocumentsUsersPickerModuleParam);
    }

    private void initialize(final OrdersDocumentsUsersPickerModule ordersDocumentsUsersPickerModuleParam) {
      // Same ordering rule: the factory on the next line reads this field, not the parameter.
      this.ordersDocumentsUsersPickerModule = Preconditions.b(ordersDocumentsUsersPickerModuleParam);
      this.ordersDocumentsUsersPickerPresenterProvider = DoubleCheck.b(OrdersDocumentsUsersPickerModule_ProvidePresenterFactory.create(ordersDocumentsUsersPickerModule, getAuthorizeRemoteRepositoryProvider(DaggerApplicationComponent.this), getOrdersServiceProvider(DaggerApplicationComponent.this), getRxSchedulers(DaggerApplicationComponent.this)));
    }
  }
}
