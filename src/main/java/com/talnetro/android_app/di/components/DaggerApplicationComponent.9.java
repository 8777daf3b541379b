package com.talnetro.android_app.di.components;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.data.network.repository.ConverterRemoteRepository;
import com.talnetro.android_app.data.network.repository.LogisticRemoteRepository;
import com.talnetro.android_app.di.modules.ApplicationModule;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.talnetro.android_app.di.modules.BalanceListModule;
import com.talnetro.android_app.di.modules.BalanceListModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.ConverterModule;
import com.talnetro.android_app.di.modules.ConverterModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.EmbargoCopyModule;
import com.talnetro.android_app.di.modules.EmbargoCopyModule_ProvideEmbargoCopyPresenterFactory;
import com.talnetro.android_app.di.modules.EmbargoModule;
import com.talnetro.android_app.di.modules.EmbargoModule_ProvideEmbargoSortPresenterFactory;
import com.talnetro.android_app.di.modules.LikeCopyModule;
import com.talnetro.android_app.di.modules.LikeCopyModule_ProvideLikeCopyPresenterFactory;
import com.talnetro.android_app.di.modules.LikesModule;
import com.talnetro.android_app.di.modules.LikesOrderListModule;
import com.talnetro.android_app.di.modules.LikesOrderListModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.NewsDetailsModule;
import com.talnetro.android_app.di.modules.NewsDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.NewsModule;
import com.talnetro.android_app.di.modules.NewsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.NewsPrinciplesModule;
import com.talnetro.android_app.di.modules.NewsPrinciplesModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.NewsSearchModule;
import com.talnetro.android_app.di.modules.NewsSearchModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.RecordsDetailsModule;
import com.talnetro.android_app.di.modules.RecordsDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.RecordsModule;
import com.talnetro.android_app.di.modules.RecordsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.StatisticModule;
import com.talnetro.android_app.di.modules.StatisticModule_ProvideStatisticPresenterFactory;
import com.talnetro.android_app.domain.mapper.DbAvailablePointsToTAvailablePointsMapper;
import com.talnetro.android_app.domain.service.LogisticService;
import com.talnetro.android_app.jobs.JobsScheduler;
import com.talnetro.android_app.presentation.common.MvpBaseDialogFragment_MembersInjector;
import com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector;
import com.talnetro.android_app.presentation.mapper.NewsDetailsMapper;
import com.talnetro.android_app.presentation.presenter.balance.BalanceListPresenter;
import com.talnetro.android_app.presentation.presenter.balance.RecordsDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.balance.RecordsPresenter;
import com.talnetro.android_app.presentation.presenter.converter.ConverterPresenter;
import com.talnetro.android_app.presentation.presenter.news.NewsDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.news.NewsPresenter;
import com.talnetro.android_app.presentation.presenter.news.NewsPrinciplePresenter;
import com.talnetro.android_app.presentation.presenter.news.NewsSearchPresenter;
import com.talnetro.android_app.presentation.presenter.preferences.EmbargoCopyPresenter;
import com.talnetro.android_app.presentation.presenter.preferences.EmbargoPresenter;
import com.talnetro.android_app.presentation.presenter.preferences.LikeCopyPresenter;
import com.talnetro.android_app.presentation.presenter.preferences.LikesOrderListPresenter;
import com.talnetro.android_app.presentation.presenter.preferences.LikesPresenter;
import com.talnetro.android_app.presentation.presenter.statistic.StatisticPresenter;
import com.talnetro.android_app.presentation.view.balance.BalanceListFragment;
import com.talnetro.android_app.presentation.view.balance.RecordsDetailsDialog;
import com.talnetro.android_app.presentation.view.balance.RecordsFragment;
import com.talnetro.android_app.presentation.view.converter.ConverterFragment;
import com.talnetro.android_app.presentation.view.news.NewsDetailsFragment;
import com.talnetro.android_app.presentation.view.news.NewsFragment;
import com.talnetro.android_app.presentation.view.news.NewsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.news.NewsPrincipleFragment;
import com.talnetro.android_app.presentation.view.news.NewsSearchFragment;
import com.talnetro.android_app.presentation.view.news.NewsSearchFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.preferences.EmbargoCopyDialog;
import com.talnetro.android_app.presentation.view.preferences.EmbargoFragment;
import com.talnetro.android_app.presentation.view.preferences.LikeCopyDialog;
import com.talnetro.android_app.presentation.view.preferences.LikesListFragment;
import com.talnetro.android_app.presentation.view.preferences.LikesListFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.preferences.LikesOrderListFragment;
import com.talnetro.android_app.presentation.view.preferences.LikesOrderListFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.statistic.StatisticDetailsFragment;
import com.talnetro.android_app.presentation.view.statistic.StatisticDetailsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.statistic.StatisticFragment;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component holding the application-wide providers. Each nested component is a non-static
 * inner class, so every instance keeps a reference to this object and reaches the shared providers
 * through it; a nested component kept alive also keeps this one alive.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<RxSharedPreferences> rxSharedPreferences;

  private Provider<CurrentUser> currentUser;

  private Provider<LogisticService> logisticService;

  private Provider<JobsScheduler> jobsScheduler;

  private Provider<LogisticRemoteRepository> logisticRemoteRepository;

  private Provider<ConverterRemoteRepository> converterRemoteRepository;

  private Provider<DbAvailablePointsToTAvailablePointsMapper> availablePointsMapper;

  private ApplicationModule applicationModule;

  private ApplicationModule_ProvideApplicationContextFactory
      applicationContextFactory;

  private Provider<NewsDetailsMapper> newsDetailsMapper;

  private final class LikesComponentImpl implements LikesComponent {
    private LikesModule likesModule;
  
    private Provider<LikesPresenter> likesPresenter;
  
    /**
     * The presenter is injected first, then the current user; both are set on the given fragment
     * in place.
     */
    private LikesListFragment injectLikesListFragment2(LikesListFragment likesListFragment) {
      // get() runs only when a fragment is injected, so the presenter is requested per injection
      // call, not when this component is constructed.
      MvpBaseFragment_MembersInjector.injectPresenter(likesListFragment, likesPresenter.get());
      // The cast pins the provider's value to CurrentUser. Any other object fails with
      // ClassCastException here, at injection time, not when the component is built.
      LikesListFragment_MembersInjector.injectCurrentUser(likesListFragment, (CurrentUser) DaggerApplicationComponent.getCurrentUserProvider(DaggerApplicationComponent.this).get());
      return likesListFragment;
    }
  
    /**
     * Same steps as for the likes list: presenter first, then the current user resolved at
     * injection time.
     */
    private StatisticDetailsFragment injectStatisticDetailsFragment2(StatisticDetailsFragment statisticDetailsFragment) {
        MvpBaseFragment_MembersInjector.injectPresenter(statisticDetailsFragment, likesPresenter.get());
        StatisticDetailsFragment_MembersInjector.injectCurrentUser(statisticDetailsFragment, (CurrentUser) DaggerApplicationComponent.getCurrentUserProvider(DaggerApplicationComponent.this).get());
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

  /**
   * Component for the like-copy dialog; its presenter is built from the customers, preferences and
   * schedulers providers of the enclosing component.
   */
  private final class LikeCopyComponentImpl implements LikeCopyComponent {
    private LikeCopyModule likeCopyModule;
  
    private Provider<LikeCopyPresenter> likeCopyPresenter;
  
    /**
     * Wiring happens once, in the constructor. Every injection on this instance reuses the same
     * provider chain, while a new instance builds its own, so nothing is shared between instances
     * through this field.
     */
    private LikeCopyComponentImpl(LikeCopyModule likeCopyModule) {    
      initialize(likeCopyModule);
    }
  
    /**
     * The unchecked warnings come from the generic Provider arguments combined in the factory call
     * below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LikeCopyModule likeCopyModule) {  
      // The field must be assigned before the next line, which passes this.likeCopyModule rather
      // than the parameter; swapping the two lines would hand the factory an unassigned field.
      this.likeCopyModule = Preconditions.b(likeCopyModule);
      // Arguments are positional and must follow the factory's create parameter order. Two
      // providers of the same type swapped here would still compile but wire the wrong dependency
      // into the presenter.
      this.likeCopyPresenter = DoubleCheck.b(LikeCopyModule_ProvideLikeCopyPresenterFactory.create(this.likeCopyModule, DaggerApplicationComponent.getCustomersServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getPreferencesServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this)));
    }
  
    /**
     * Dialogs use the dialog base class injector, which matches their base type. The same instance
     * is returned; the interface method ignores the return value.
     */
    private LikeCopyDialog injectLikeCopyDialog2(LikeCopyDialog likeCopyDialog) {
      // The presenter is set on the dialog in place; nothing else is injected for this dialog.
      MvpBaseDialogFragment_MembersInjector.injectPresenter(likeCopyDialog, likeCopyPresenter.get());
      return likeCopyDialog;
    }
  
    /**
     * Entry point called with the dialog itself; its fields are populated in place and nothing is
     * returned.
     */
    @Override
    public void injectLikeCopyDialog(LikeCopyDialog likeCopyDialog) {
      injectLikeCopyDialog2(likeCopyDialog);
    }
  }

  /**
   * Component for the likes order list. The presenter gets catalog and schedulers providers, and
   * the fragment also receives the current user directly.
   */
  private final class LikesOrderListComponentImpl implements LikesOrderListComponent {
    private LikesOrderListModule likesOrderListModule;
  
    private Provider<LikesOrderListPresenter> likesOrderListPresenter;
  
    private LikesOrderListComponentImpl(LikesOrderListModule likesOrderListModule) {    
      initialize(likesOrderListModule);
    }
  
    @SuppressWarnings("unchecked")
    private void initialize(final LikesOrderListModule likesOrderListModule) {  
      // Assigned first because the factory call reads the field, not the parameter.
      this.likesOrderListModule = Preconditions.b(likesOrderListModule);
      this.likesOrderListPresenter = DoubleCheck.b(LikesOrderListModule_ProvidePresenterFactory.create(this.likesOrderListModule, DaggerApplicationComponent.getCatalogServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this)));
    }
  
    /**
     * The current user is resolved at injection, so a later change of user reaches only fragments
     * injected after it.
     */
    private LikesOrderListFragment injectLikesOrderListFragment2(LikesOrderListFragment likesOrderListFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(likesOrderListFragment, likesOrderListPresenter.get());
      LikesOrderListFragment_MembersInjector.injectCurrentUser(likesOrderListFragment, (CurrentUser) DaggerApplicationComponent.getCurrentUserProvider(DaggerApplicationComponent.this).get());
      return likesOrderListFragment;
    }
  
    @Override
    public void injectLikesOrderListFragment(LikesOrderListFragment likesOrderListFragment) {
      injectLikesOrderListFragment2(likesOrderListFragment);
    }
  }

  /**
   * Component for the embargo screen; its presenter draws on the widest set of enclosing providers
   * of all the components here.
   */
  private final class EmbargoComponentImpl implements EmbargoComponent {
    private EmbargoModule module;
  
    private Provider<EmbargoPresenter> embargoPresenter;
  
    private EmbargoComponentImpl(EmbargoModule module) {    
      initialize(module);
    }
  
    @SuppressWarnings("unchecked")
    private void initialize(final EmbargoModule module) {  
      // Same order rule as the other components: the field is set before the factory reads it.
      this.module = Preconditions.b(module);
      // Seven providers are passed in the order the factory expects; keep this list aligned with
      // that signature whenever the presenter gains or loses a dependency.
      this.embargoPresenter = DoubleCheck.b(EmbargoModule_ProvideEmbargoSortPresenterFactory.create(this.module, DaggerApplicationComponent.getPreferencesServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getFlowersServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getEmbargoServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getCatalogServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getEmbargoRepositoryProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getCurrentUserProvider(DaggerApplicationComponent.this)));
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

  /**
   * Component for the embargo copy dialog, injected through the dialog base class injector.
   */
  private final class EmbargoCopyComponentImpl implements EmbargoCopyComponent {
    private EmbargoCopyModule module;
  
    private Provider<EmbargoCopyPresenter> embargoCopyPresenter;
  
    private EmbargoCopyComponentImpl(EmbargoCopyModule module) {    
      initialize(module);
    }
  
    @SuppressWarnings("unchecked")
    private void initialize(final EmbargoCopyModule module) {  
      // The factory below receives this.module, so this assignment must stay ahead of it.
      this.module = Preconditions.b(module);
      this.embargoCopyPresenter = DoubleCheck.b(EmbargoCopyModule_ProvideEmbargoCopyPresenterFactory.create(this.module, DaggerApplicationComponent.getCustomersServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getPreferencesServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getCatalogServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this)));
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

  /**
   * Component for the statistic screen. The order of the factory arguments differs from the other
   * components, with schedulers first, and must match its create signature.
   */
  private final class StatisticComponentImpl implements StatisticComponent {
    private StatisticModule module;

    private Provider<StatisticPresenter> statisticPresenter;

    private StatisticComponentImpl(StatisticModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StatisticModule module) {
      // Must precede the factory call, which reads the field.
      this.module = Preconditions.b(module);
      this.statisticPresenter = DoubleCheck.b(StatisticModule_ProvideStatisticPresenterFactory.create(this.module, DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getCatalogServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getFlowersServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getStatisticServiceProvider(DaggerApplicationComponent.this)));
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

  /**
   * Component for the balance list, built from the balance service and schedulers providers.
   */
  private final class BalanceListComponentImpl implements BalanceListComponent {
    private BalanceListModule module;

    private Provider<BalanceListPresenter> balanceListPresenter;

    private BalanceListComponentImpl(BalanceListModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BalanceListModule module) {
      // Must precede the factory call, which reads the field.
      this.module = Preconditions.b(module);
      this.balanceListPresenter = DoubleCheck.b(BalanceListModule_ProvidePresenterFactory.create(this.module, DaggerApplicationComponent.getBalanceServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this)));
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

  /**
   * Component for the records screen.
   */
  private final class RecordsComponentImpl implements RecordsComponent {
    private RecordsModule module;
  
    private Provider<RecordsPresenter> recordsPresenter;
  
    private RecordsComponentImpl(RecordsModule module) {    
      initialize(module);
    }
  
    @SuppressWarnings("unchecked")
    private void initialize(final RecordsModule module) {  
      // Must precede the factory call, which reads the field.
      this.module = Preconditions.b(module);
      // Five dependencies in the factory's parameter order; the records mapper comes last and must
      // stay there.
      this.recordsPresenter = DoubleCheck.b(RecordsModule_ProvidePresenterFactory.create(this.module, DaggerApplicationComponent.getBalanceServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getRecordsServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getCustomersServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getRecordsMapperProvider(DaggerApplicationComponent.this)));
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

  /**
   * Component for the records details dialog, using the dialog base class injector.
   */
  private final class RecordsDetailsComponentImpl implements RecordsDetailsComponent {
    private RecordsDetailsModule module;
  
    private Provider<RecordsDetailsPresenter> recordsDetailsPresenter;
  
    private RecordsDetailsComponentImpl(RecordsDetailsModule module) {    
      initialize(module);
    }
  
    @SuppressWarnings("unchecked")
    private void initialize(final RecordsDetailsModule module) {  
      // Must precede the factory call, which reads the field.
      this.module = Preconditions.b(module);
      this.recordsDetailsPresenter = DoubleCheck.b(RecordsDetailsModule_ProvidePresenterFactory.create(this.module, DaggerApplicationComponent.getBalanceServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this)));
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

  /**
   * Component for the news list; the fragment receives both a presenter and the current user.
   */
  private final class NewsComponentImpl implements NewsComponent {
    private NewsModule newsModule;
  
    private Provider<NewsPresenter> newsPresenter;
  
    private NewsComponentImpl(NewsModule newsModule) {    
      initialize(newsModule);
    }
  
    @SuppressWarnings("unchecked")
    private void initialize(final NewsModule newsModule) {  
      // Must precede the factory call, which reads the field.
      this.newsModule = Preconditions.b(newsModule);
      // The presenter gets the current-user provider itself, not a resolved user, so the value is
      // read whenever the presenter asks for it.
      this.newsPresenter = DoubleCheck.b(NewsModule_ProvidePresenterFactory.create(this.newsModule, DaggerApplicationComponent.getNewsServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getCurrentUserProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this)));
    }
  
    private NewsFragment injectNewsFragment2(NewsFragment newsFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(newsFragment, newsPresenter.get());
      // The fragment resolves the user from the same enclosing provider the presenter was given,
      // at the moment of injection.
      NewsFragment_MembersInjector.injectCurrentUser(newsFragment, (CurrentUser) DaggerApplicationComponent.getCurrentUserProvider(DaggerApplicationComponent.this).get());
      return newsFragment;
    }
  
    @Override
    public void injectNewsFragment(NewsFragment newsFragment) {
      injectNewsFragment2(newsFragment);
    }
  }

  /**
   * Component for the news principle screen; only the presenter is injected into the fragment.
   */
  private final class NewsPrincipleComponentImpl implements NewsPrincipleComponent {
    private NewsPrinciplesModule newsPrinciplesModule;
  
    private Provider<NewsPrinciplePresenter> newsPrinciplePresenter;
  
    private NewsPrincipleComponentImpl(NewsPrinciplesModule newsPrinciplesModule) {    
      initialize(newsPrinciplesModule);
    }
  
    @SuppressWarnings("unchecked")
    private void initialize(final NewsPrinciplesModule newsPrinciplesModule) {  
      // Must precede the factory call, which reads the field.
      this.newsPrinciplesModule = Preconditions.b(newsPrinciplesModule);
      this.newsPrinciplePresenter = DoubleCheck.b(NewsPrinciplesModule_ProvidePresenterFactory.create(this.newsPrinciplesModule, DaggerApplicationComponent.getNewsServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getCurrentUserProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this)));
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

  /**
   * Component for news details.
   */
  private final class NewsDetailsComponentImpl implements NewsDetailsComponent {
    private NewsDetailsModule newsDetailsModule;
  
    private Provider<NewsDetailsPresenter> newsDetailsPresenter;
  
    private NewsDetailsComponentImpl(NewsDetailsModule newsDetailsModule) {    
      initialize(newsDetailsModule);
    }
  
    @SuppressWarnings("unchecked")
    private void initialize(final NewsDetailsModule newsDetailsModule) {  
      // Must precede the factory call, which reads the field.
      this.newsDetailsModule = Preconditions.b(newsDetailsModule);
      // The news details mapper comes from the enclosing component, so every instance of this
      // component shares that provider.
      this.newsDetailsPresenter = DoubleCheck.b(NewsDetailsModule_ProvidePresenterFactory.create(this.newsDetailsModule, DaggerApplicationComponent.getNewsServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getNewsDetailsMapperProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getCurrentUserProvider(DaggerApplicationComponent.this)));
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

  /**
   * Component for news search; the fragment receives the presenter and the current user.
   */
  private final class NewsSearchComponentImpl implements NewsSearchComponent {
    private NewsSearchModule newsSearchModule;
  
    private Provider<NewsSearchPresenter> newsSearchPresenter;
  
    private NewsSearchComponentImpl(NewsSearchModule newsSearchModule) {    
      initialize(newsSearchModule);
    }
  
    @SuppressWarnings("unchecked")
    private void initialize(final NewsSearchModule newsSearchModule) {  
      // Must precede the factory call, which reads the field.
      this.newsSearchModule = Preconditions.b(newsSearchModule);
      this.newsSearchPresenter = DoubleCheck.b(NewsSearchModule_ProvidePresenterFactory.create(this.newsSearchModule, DaggerApplicationComponent.getNewsServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getCurrentUserProvider(DaggerApplicationComponent.this)));
    }
  
    private NewsSearchFragment injectNewsSearchFragment2(NewsSearchFragment newsSearchFragment) {
      MvpBaseFragment_MembersInjector.injectPresenter(newsSearchFragment, newsSearchPresenter.get());
      NewsSearchFragment_MembersInjector.injectCurrentUser(newsSearchFragment, (CurrentUser) DaggerApplicationComponent.getCurrentUserProvider(DaggerApplicationComponent.this).get());
      return newsSearchFragment;
    }
  
    @Override
    public void injectNewsSearchFragment(NewsSearchFragment newsSearchFragment) {
      injectNewsSearchFragment2(newsSearchFragment);
    }
  }

  /**
   * Component for the converter screen.
   */
  private final class ConverterComponentImpl implements ConverterComponent {
    private ConverterModule converterModule;
  
    private Provider<ConverterPresenter> converterPresenter;
  
    private ConverterComponentImpl(ConverterModule converterModule) {    
      initialize(converterModule);
    }
  
    @SuppressWarnings("unchecked")
    private void initialize(final ConverterModule converterModule) {  
      // Must precede the factory call, which reads the field.
      this.converterModule = Preconditions.b(converterModule);
      // The presenter takes the converter repository provider directly, with only the schedulers
      // beside it.
      this.converterPresenter = DoubleCheck.b(ConverterModule_ProvidePresenterFactory.create(this.converterModule, DaggerApplicationComponent.getConverterRepositoryProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this)));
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

}
