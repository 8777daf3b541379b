package com.talnetro.android_app.di.components;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.di.modules.ApplicationModule;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.talnetro.android_app.di.modules.BankDetailsModule;
import com.talnetro.android_app.di.modules.CustomerMainParamsModule;
import com.talnetro.android_app.di.modules.EmployeeDetailsModule;
import com.talnetro.android_app.di.modules.EmployeesListModule;
import com.talnetro.android_app.di.modules.FlowerDetailsGeneralModule;
import com.talnetro.android_app.di.modules.FlowerDetailsPlantationsModule;
import com.talnetro.android_app.di.modules.FlowerDetailsSimilarModule;
import com.talnetro.android_app.di.modules.FlowersSearchResultModule;
import com.talnetro.android_app.di.modules.LikesModule;
import com.talnetro.android_app.di.modules.PlantationMainParamsModule;
import com.talnetro.android_app.di.modules.ProfileModule;
import com.talnetro.android_app.di.modules.SosModule;
import com.talnetro.android_app.presentation.view.contacts.callback.CallbackCustomerContactListDialog;
import com.talnetro.android_app.presentation.view.documents.coordination.cargo.CoordinationMenuFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsGeneralFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsPlantationPreferencesFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsPlantationsFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsSimilarFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerSearchResultFragment;
import com.talnetro.android_app.presentation.view.preferences.EmbargoSlideFragment;
import com.talnetro.android_app.presentation.view.profile.BankDetailsFragment;
import com.talnetro.android_app.presentation.view.profile.EmployeeDetailsFragment;
import com.talnetro.android_app.presentation.view.profile.EmployeesListFragment;
import com.talnetro.android_app.presentation.view.profile.GeneralCustomerFragment;
import com.talnetro.android_app.presentation.view.profile.GeneralPlantationFragment;
import com.talnetro.android_app.presentation.view.profile.ProfileFragment;

import dagger.internal.Preconditions;

/**
 * Root graph that builds and owns one scoped subcomponent per screen. Each inner class is
 * non-static, so a subcomponent holds a reference to this root and reaches the shared providers
 * through it.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private ApplicationModule applicationModule;

  private javax.inject.Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> rxSharedPreferences;

  private ApplicationModule_ProvideApplicationContextFactory applicationContextProvider;

  private javax.inject.Provider<com.talnetro.android_app.VersionSettings> versionSettings;

  private javax.inject.Provider<com.talnetro.android_app.domain.service.SupportService> supportService;

  private javax.inject.Provider<com.talnetro.android_app.data.network.repository.LogisticRemoteRepository> logisticRemoteRepository;

  private javax.inject.Provider<com.talnetro.android_app.data.database.repository.LogisticLocalRepository> logisticLocalRepository;

  private javax.inject.Provider<com.talnetro.android_app.data.network.repository.PricesRemoteRepository> pricesRemoteRepository;

  private javax.inject.Provider<com.talnetro.android_app.CurrentUser> currentUser;

  private javax.inject.Provider<com.talnetro.android_app.data.network.repository.ConverterRemoteRepository> converterRemoteRepository;

  private javax.inject.Provider<com.talnetro.android_app.jobs.JobsScheduler> jobsScheduler;

  private javax.inject.Provider<java.lang.String> baseUrl;

  /**
   * Search-result scope. The presenter lives as long as this subcomponent instance, not as long as
   * any single fragment.
   */
  private final class FlowerSearchResultComponentImpl implements FlowerSearchResultComponent {
    private FlowersSearchResultModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.flowers.FlowerSearchResultPresenter> flowerSearchResultPresenterProvider;

    /**
     * The constructor does nothing but delegate, so a failing module check aborts construction
     * before any provider exists.
     */
    private FlowerSearchResultComponentImpl(FlowersSearchResultModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FlowersSearchResultModule module) {

      // Throws NullPointerException on a null module. It must run before the factory is created,
      // because the factory captures this.module.
      this.module = Preconditions.checkNotNull(module);
      // DoubleCheck memoizes the factory, so the presenter is built on the first get() only and
      // then reused. Two fragments injected from this subcomponent share one presenter, and
      // recreating the fragment does not rebuild it.
      this.flowerSearchResultPresenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.FlowersSearchResultModule_ProvideFlowersSearchResultPresenterFactory.create(this.module, DaggerApplicationComponent.catalogRemoteRepositoryProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.provideRxSchedulersProvider(DaggerApplicationComponent.this)));
    }

    @Override
    public void injectFlowerSearchResultFragment(FlowerSearchResultFragment flowerSearchResultFragment) {
      injectFlowerSearchResultFragment2(flowerSearchResultFragment);
    }

    /**
     * The instance is returned only for chaining. The interface method above discards it.
     */
    private FlowerSearchResultFragment injectFlowerSearchResultFragment2(FlowerSearchResultFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, flowerSearchResultPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Likes scope. The presenter needs seven root dependencies, all passed in this order to the
   * factory's create.
   */
  private final class LikesComponentImpl implements LikesComponent {
    private LikesModule likesModule;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.preferences.LikesPresenter> likesPresenterProvider;

    private LikesComponentImpl(LikesModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LikesModule module) {

      this.likesModule = Preconditions.checkNotNull(module);
      // The argument order must match the factory's create signature. The providers are passed,
      // not their values, so nothing is resolved until the presenter is first requested.
      this.likesPresenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.LikesModule_ProvideLikesPresenterFactory.create(this.likesModule, DaggerApplicationComponent.provideRxSchedulersProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.preferenceServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.statisticServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.ordersServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.profileServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.catalogRemoteRepositoryProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getBaseLikeMapperProvider(DaggerApplicationComponent.this)));
    }
  }

  /**
   * Plantation main-params scope. A validation provider is passed along with the service and
   * schedulers.
   */
  private final class PlantationMainParamsComponentImpl implements PlantationMainParamsComponent {
    private PlantationMainParamsModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.profile.PlantationMainParamsPresenter> presenterProvider;

    private PlantationMainParamsComponentImpl(PlantationMainParamsModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlantationMainParamsModule module) {

      this.module = Preconditions.checkNotNull(module);
      this.presenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.PlantationMainParamsModule_ProvidePresenterFactory.create(this.module, DaggerApplicationComponent.profileServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.provideRxSchedulersProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getProfilePlantationMainParamsChangesValidationProvider(DaggerApplicationComponent.this)));
    }

    @Override
    public void injectGeneralPlantationFragment(GeneralPlantationFragment generalPlantationFragment) {
      injectGeneralPlantationFragment2(generalPlantationFragment);
    }

    /**
     * Only the base-fragment presenter slot is filled. GeneralPlantationFragment gets nothing else
     * from this graph.
     */
    private GeneralPlantationFragment injectGeneralPlantationFragment2(GeneralPlantationFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * The bank-details presenter also receives the current-user provider, unlike the main-params
   * presenters.
   */
  private final class BankDetailsComponentImpl implements BankDetailsComponent {
    private BankDetailsModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.profile.BankDetailsPresenter> plantationBankPresenterProvider;

    private BankDetailsComponentImpl(BankDetailsModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BankDetailsModule module) {

      this.module = Preconditions.checkNotNull(module);
      // The field name differs from the presenter type, but it holds the BankDetailsPresenter
      // provider that the fragment below receives.
      this.plantationBankPresenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.BankDetailsModule_ProvidePlantationBankDetailsPresenter1Factory.create(this.module, DaggerApplicationComponent.provideRxSchedulersProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.profileServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.currentUserProvider(DaggerApplicationComponent.this)));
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

  /**
   * Employees-list scope. It is kept separate from employee details, so each screen gets its own
   * presenter instance.
   */
  private final class EmployeesListComponentImpl implements EmployeesListComponent {
    private EmployeesListModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.profile.EmployeesListPresenter> presenterProvider;

    private EmployeesListComponentImpl(EmployeesListModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EmployeesListModule module) {

      this.module = Preconditions.checkNotNull(module);
      this.presenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.EmployeesListModule_ProvidePresenterFactory.create(this.module, DaggerApplicationComponent.profileServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.provideRxSchedulersProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.currentUserProvider(DaggerApplicationComponent.this)));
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

  /**
   * Employee-details scope. It uses the employee changes validation provider.
   */
  private final class EmployeeDetailsComponentImpl implements EmployeeDetailsComponent {
    private EmployeeDetailsModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.profile.EmployeeDetailsPresenter> employeeDetailsPresenterProvider;

    private EmployeeDetailsComponentImpl(EmployeeDetailsModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EmployeeDetailsModule module) {

      this.module = Preconditions.checkNotNull(module);
      this.employeeDetailsPresenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.EmployeeDetailsModule_ProvideEmployeeDetailsPresenterFactory.create(this.module, DaggerApplicationComponent.profileServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.provideRxSchedulersProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getEmployeeChangesValidationProvider(DaggerApplicationComponent.this)));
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

  /**
   * One ProfilePresenter serves three unrelated fragment types. Within a single
   * ProfileComponentImpl they all receive the same memoized presenter instance.
   */
  private final class ProfileComponentImpl implements ProfileComponent {
    private ProfileModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.profile.ProfilePresenter> presenterProvider;

    private ProfileComponentImpl(ProfileModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileModule module) {

      this.module = Preconditions.checkNotNull(module);
      // Memoized here, so changing the ProfilePresenter wiring affects the profile, embargo slide
      // and coordination menu fragments at once.
      this.presenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.ProfileModule_ProvideProfilePresenter1Factory.create(this.module, DaggerApplicationComponent.provideRxSchedulersProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.profileServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.balanceServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.currentUserProvider(DaggerApplicationComponent.this)));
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

    /**
     * All three inject methods read the same presenterProvider. Only the declared fragment type
     * differs.
     */
    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * EmbargoSlideFragment gets a ProfilePresenter, not a presenter of its own, as long as it is
     * injected through this component.
     */
    private EmbargoSlideFragment injectEmbargoSlideFragment2(EmbargoSlideFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * CoordinationMenuFragment likewise receives the shared ProfilePresenter instance.
     */
    private CoordinationMenuFragment injectCoordinationMenuFragment2(CoordinationMenuFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * This scope holds two independent memoized presenters. The plantations fragment and the
   * plantation preferences fragment each get their own presenter, and each presenter is reused
   * across repeat injections.
   */
  private final class FlowerDetailsPlantationsComponentImpl implements FlowerDetailsPlantationsComponent {
    private FlowerDetailsPlantationsModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsPlantationsPresenter> flowerDetailsPlantationsPresenterProvider;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsPlantationPreferencePresenter> flowerDetailsPlantationPreferencePresenterProvider;

    private FlowerDetailsPlantationsComponentImpl(FlowerDetailsPlantationsModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FlowerDetailsPlantationsModule module) {

      // Both factories below capture the same module instance, so it is assigned once before
      // either is created.
      this.module = Preconditions.checkNotNull(module);
      this.flowerDetailsPlantationsPresenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.FlowerDetailsPlantationsModule_ProvideFlowerDetailsPlantationsPresenterFactory.create(this.module, DaggerApplicationComponent.catalogRemoteRepositoryProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.provideRxSchedulersProvider(DaggerApplicationComponent.this)));
      // The preference presenter additionally needs the preference service and the current user.
      // Argument order must follow the factory's create signature.
      this.flowerDetailsPlantationPreferencePresenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.FlowerDetailsPlantationsModule_ProvideFlowerDetailsPlantationPreferencePresenterFactory.create(this.module, DaggerApplicationComponent.catalogRemoteRepositoryProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.preferenceServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.currentUserProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.provideRxSchedulersProvider(DaggerApplicationComponent.this)));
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
     * The fragment's presenter is set twice: once through the base-fragment injector and once
     * through its own injector. Both calls return the same instance because the provider is
     * memoized, so neither overwrites the other with a different presenter.
     */
    private FlowerDetailsPlantationsFragment injectFlowerDetailsPlantationsFragment2(FlowerDetailsPlantationsFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, flowerDetailsPlantationsPresenterProvider.get());
      com.talnetro.android_app.presentation.view.flowers.FlowerDetailsPlantationsFragment_MembersInjector.injectPresenter(instance, flowerDetailsPlantationsPresenterProvider.get());
      // The cast narrows the root provider's value to CurrentUser. It fails with
      // ClassCastException if any other type is bound there. The user is fetched on each
      // injection, not cached in this subcomponent.
      com.talnetro.android_app.presentation.view.flowers.FlowerDetailsPlantationsFragment_MembersInjector.injectCurrentUser(instance, (CurrentUser) DaggerApplicationComponent.currentUserProvider(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * The preferences fragment fills only the base presenter slot plus the current user. It takes
     * the preference presenter, not the plantations presenter.
     */
    private FlowerDetailsPlantationPreferencesFragment injectFlowerDetailsPlantationPreferencesFragment2(FlowerDetailsPlantationPreferencesFragment instance) {
      com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, flowerDetailsPlantationPreferencePresenterProvider.get());
      // Same cast and per-injection lookup of the current user as above.
      com.talnetro.android_app.presentation.view.flowers.FlowerDetailsPlantationPreferencesFragment_MembersInjector.injectCurrentUser(instance, (CurrentUser) DaggerApplicationComponent.currentUserProvider(DaggerApplicationComponent.this).get());
      return instance;
    }
  }

  /**
   * General flower-details scope. The presenter also receives the flower-details mapper provider.
   */
  private final class FlowerDetailsGeneralComponentImpl implements FlowerDetailsGeneralComponent {
    private FlowerDetailsGeneralModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsGeneralPresenter> presenterProvider;

    private FlowerDetailsGeneralComponentImpl(FlowerDetailsGeneralModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FlowerDetailsGeneralModule module) {

      this.module = Preconditions.checkNotNull(module);
      this.presenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.FlowerDetailsGeneralModule_ProvideFlowerDetailsGeneralPresenterFactory.create(this.module, DaggerApplicationComponent.catalogRemoteRepositoryProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.provideRxSchedulersProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getFlowerDetailsMapperProvider(DaggerApplicationComponent.this)));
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

  /**
   * The class name says Detail while the module and presenter say Details. Callers must use the
   * interface name FlowerDetailSimilarComponent as it stands.
   */
  private final class FlowerDetailSimilarComponentImpl implements FlowerDetailSimilarComponent {
    private FlowerDetailsSimilarModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsSimilarPresenter> presenterProvider;

    private FlowerDetailSimilarComponentImpl(FlowerDetailsSimilarModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FlowerDetailsSimilarModule module) {

      this.module = Preconditions.checkNotNull(module);
      this.presenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.FlowerDetailsSimilarModule_ProvideFlowerDetailsSimilarPresenterFactory.create(this.module, DaggerApplicationComponent.catalogRemoteRepositoryProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.provideRxSchedulersProvider(DaggerApplicationComponent.this)));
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

  /**
   * Customer main-params scope. It mirrors the plantation version but uses the customer validation
   * provider.
   */
  private final class CustomerMainParamsComponentImpl implements CustomerMainParamsComponent {
    private CustomerMainParamsModule module;

    /**
     * The field name says providePresenter, but it holds the memoized CustomerMainParamsPresenter
     * provider.
     */
    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.profile.CustomerMainParamsPresenter> providePresenterProvider;

    private CustomerMainParamsComponentImpl(CustomerMainParamsModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CustomerMainParamsModule module) {

      this.module = Preconditions.checkNotNull(module);
      this.providePresenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.CustomerMainParamsModule_ProvidePresenterFactory.create(this.module, DaggerApplicationComponent.profileServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.provideRxSchedulersProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.getProfileCustomerMainParamsChangesValidationProvider(DaggerApplicationComponent.this)));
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

  /**
   * SOS scope. It uses the support service and injects a dialog, not a fragment.
   */
  private final class SosComponentImpl implements SosComponent {
    private SosModule module;

    private javax.inject.Provider<com.talnetro.android_app.presentation.presenter.contacts.SosPresenter> contactPresenterProvider;

    private SosComponentImpl(SosModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SosModule module) {

      this.module = Preconditions.checkNotNull(module);
      // The field is named contactPresenterProvider but holds the SosPresenter provider.
      this.contactPresenterProvider = dagger.internal.DoubleCheck.provider(com.talnetro.android_app.di.modules.SosModule_ProvideSosPresenterFactory.create(this.module, DaggerApplicationComponent.supportServiceProvider(DaggerApplicationComponent.this), DaggerApplicationComponent.provideRxSchedulersProvider(DaggerApplicationComponent.this)));
    }

    @Override
    public void injectCallbackCustomerContactListDialog(CallbackCustomerContactListDialog callbackCustomerContactListDialog) {
      injectCallbackCustomerContactListDialog2(callbackCustomerContactListDialog);
    }

    /**
     * A dialog goes through the MvpBaseDialogFragment injector. The fragment injector used
     * elsewhere does not apply to this type.
     */
    private CallbackCustomerContactListDialog injectCallbackCustomerContactListDialog2(CallbackCustomerContactListDialog instance) {
      com.talnetro.android_app.presentation.common.MvpBaseDialogFragment_MembersInjector.injectPresenter(instance, contactPresenterProvider.get());
      return instance;
    }
  }
}
