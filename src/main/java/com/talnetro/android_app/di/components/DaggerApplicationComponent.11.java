package com.talnetro.android_app.di.components;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.data.network.repository.LogisticRemoteRepository;
import com.talnetro.android_app.di.modules.ApplicationModule;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.talnetro.android_app.di.modules.CallbackCustomersModule;
import com.talnetro.android_app.di.modules.CallbackCustomersModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.ContactsModule;
import com.talnetro.android_app.di.modules.ContactsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.FuturePurchaseModule;
import com.talnetro.android_app.di.modules.FuturePurchaseModule_ProvidePlantationPresenterFactory;
import com.talnetro.android_app.di.modules.FuturePurchaseModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.GeneralUserFilterModule;
import com.talnetro.android_app.di.modules.GeneralUserFilterModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.MainModule;
import com.talnetro.android_app.di.modules.MessagesModule;
import com.talnetro.android_app.di.modules.MessagesModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.OrdersDocumentsPlantationsModule;
import com.talnetro.android_app.di.modules.OrdersDocumentsPlantationsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.OrdersDocumentsUsersPickerModule;
import com.talnetro.android_app.di.modules.PageDetailsModule;
import com.talnetro.android_app.di.modules.PageDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.PricesFlowerDetailsModule;
import com.talnetro.android_app.di.modules.PricesFlowerDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.PricesFlowersModule;
import com.talnetro.android_app.di.modules.PricesFlowersModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.PricesPlantationDetailsModule;
import com.talnetro.android_app.di.modules.PricesPlantationDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.PricesPlantationsModule;
import com.talnetro.android_app.di.modules.PricesPlantationsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.RegistrationRequestModule;
import com.talnetro.android_app.di.modules.RegistrationRequestModule_ProvidePresenterFactory;
import com.talnetro.android_app.jobs.JobsScheduler;
import com.talnetro.android_app.presentation.common.MvpBaseDialogFragment_MembersInjector;
import com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector;
import com.talnetro.android_app.presentation.presenter.contacts.ContactsPresenter;
import com.talnetro.android_app.presentation.presenter.contacts.callback.CallbackCustomersPresenter;
import com.talnetro.android_app.presentation.presenter.main.GeneralUserFilterPresenter;
import com.talnetro.android_app.presentation.presenter.messages.MessagesPresenter;
import com.talnetro.android_app.presentation.presenter.orders.documents.OrdersDocumentsUsersPickerPresenter;
import com.talnetro.android_app.presentation.presenter.orders.documents.plantations.OrdersDocumentsPlantationsPresenter;
import com.talnetro.android_app.presentation.presenter.orders.future.FuturePurchaseFlowerPresenter;
import com.talnetro.android_app.presentation.presenter.orders.future.FuturePurchasePlantationPresenter;
import com.talnetro.android_app.presentation.presenter.pages.PageDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.prices.PricesFlowerDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.prices.PricesFlowersPresenter;
import com.talnetro.android_app.presentation.presenter.prices.PricesPlantationDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.prices.PricesPlantationsPresenter;
import com.talnetro.android_app.presentation.presenter.registration.RegistrationRequestPresenter;
import com.talnetro.android_app.presentation.view.contacts.ContactsFragment;
import com.talnetro.android_app.presentation.view.contacts.ContactsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.contacts.callback.CallbackCustomersDialog;
import com.talnetro.android_app.presentation.view.main.filter.GeneralUserFilterFragment;
import com.talnetro.android_app.presentation.view.messages.MessagesFragment;
import com.talnetro.android_app.presentation.view.messages.MessagesFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.orders.documents.plantations.OrdersDocumentsCustomersPickerFragment;
import com.talnetro.android_app.presentation.view.orders.documents.plantations.OrdersDocumentsPlantationsFragment;
import com.talnetro.android_app.presentation.view.orders.documents.plantations.OrdersDocumentsPlantationsPickerFragment;
import com.talnetro.android_app.presentation.view.orders.future.flowers.FuturePurchaseFlowerFragment;
import com.talnetro.android_app.presentation.view.orders.future.plantations.FuturePurchasePlantationFragment;
import com.talnetro.android_app.presentation.view.pages.PageDetailsFragment;
import com.talnetro.android_app.presentation.view.prices.flowers.PricesFlowerDetailsFragment;
import com.talnetro.android_app.presentation.view.prices.flowers.PricesFlowersFragment;
import com.talnetro.android_app.presentation.view.prices.plantations.PricesPlantationDetailsFragment;
import com.talnetro.android_app.presentation.view.prices.plantations.PricesPlantationsFragment;
import com.talnetro.android_app.presentation.view.registration.RegistrationRequestFragment;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide component. Each nested *ComponentImpl is an inner, non-static class, so it can
 * pass DaggerApplicationComponent.this to the static get...Provider accessors and draw its shared
 * dependencies from this instance. From its own screen module it builds a cached presenter
 * provider and hands that presenter to the matching fragment or dialog.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private ApplicationModule applicationModule;

  private Provider<CurrentUser> currentUser;

  private Provider<LogisticRemoteRepository> logisticRemoteRepository;

  private ApplicationModule_ProvideApplicationContextFactory applicationContextFactory;

  private Provider<RxSharedPreferences> rxSharedPreferences;

  private Provider<JobsScheduler> jobsScheduler;

  private final class MainComponentImpl implements MainComponent {
    private MainComponentImpl(MainModule mainModule) {}
  }

  /**
   * Scope for the registration request screen. Its presenter takes five application-level
   * dependencies, more than any other screen here.
   */
  private final class RegistrationRequestComponentImpl implements RegistrationRequestComponent {
    private RegistrationRequestModule registrationRequestModule;

    private Provider<RegistrationRequestPresenter> registrationRequestPresenterProvider;

    /**
     * All wiring happens during construction. A null module therefore fails when the component is
     * created, not later when a fragment is injected.
     */
    private RegistrationRequestComponentImpl(RegistrationRequestModule registrationRequestModule) {
      initialize(registrationRequestModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegistrationRequestModule registrationRequestModule) {
      // checkNotNull throws NullPointerException for a null module. The field must be set before
      // the factory call below, which reads this.registrationRequestModule. Swapping the two
      // statements would pass null into the factory.
      this.registrationRequestModule = Preconditions.checkNotNull(registrationRequestModule);
      // DoubleCheck.provider memoizes. The factory runs only on the first get(), every later get()
      // on this component returns that same presenter, and concurrent first calls still produce
      // one instance. A new component instance builds a new presenter. The create arguments are
      // positional and follow the factory's parameter list.
      this.registrationRequestPresenterProvider =
          DoubleCheck.provider(
              RegistrationRequestModule_ProvidePresenterFactory.create(
                  this.registrationRequestModule,
                  DaggerApplicationComponent.getGeneralRemoteRepositoryProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getSupportServiceProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getApplicationContextFactory(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getGsonProvider(DaggerApplicationComponent.this)));
    }

    /**
     * Public entry point. It delegates to the variant that returns the instance, and that return
     * value is dropped here.
     */
    @Override
    public void injectRegistrationRequestFragment(final RegistrationRequestFragment fragment) {
      injectRegistrationRequestFragment2(fragment);
    }

    private RegistrationRequestFragment injectRegistrationRequestFragment2(
        RegistrationRequestFragment instance) {
      // The first call creates the presenter. If a fragment is injected again through the same
      // component instance, it receives the same presenter object, so presenter state outlives
      // that fragment.
      MvpBaseFragment_MembersInjector.injectPresenter(
          instance, registrationRequestPresenterProvider.get());
      return instance;
    }
  }

  private final class PageDetailsComponentImpl implements PageDetailsComponent {
    private PageDetailsModule pageDetailsModule;

    private Provider<PageDetailsPresenter> pageDetailsPresenterProvider;

    private PageDetailsComponentImpl(PageDetailsModule pageDetailsModule) {
      initialize(pageDetailsModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PageDetailsModule pageDetailsModule) {
      // Assigned before the factory below, which reads this field rather than the parameter.
      this.pageDetailsModule = Preconditions.checkNotNull(pageDetailsModule);
      // Cached per component instance and built from the pages repository, the schedulers and the
      // current user.
      this.pageDetailsPresenterProvider =
          DoubleCheck.provider(
              PageDetailsModule_ProvidePresenterFactory.create(
                  this.pageDetailsModule,
                  DaggerApplicationComponent.getPagesRemoteRepositoryProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getCurrentUserProvider(DaggerApplicationComponent.this)));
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

  private final class MessagesComponentImpl implements MessagesComponent {
    private MessagesModule messagesModule;

    private Provider<MessagesPresenter> messagesPresenterProvider;

    private MessagesComponentImpl(MessagesModule messagesModule) {
      initialize(messagesModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MessagesModule messagesModule) {
      // Assigned first because the factory call reads this field.
      this.messagesModule = Preconditions.checkNotNull(messagesModule);
      // Presenter for the messages screen, cached per component instance like the others.
      this.messagesPresenterProvider =
          DoubleCheck.provider(
              MessagesModule_ProvidePresenterFactory.create(
                  this.messagesModule,
                  DaggerApplicationComponent.getMessagesRemoteRepositoryProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getCurrentUserProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this)));
    }

    @Override
    public void injectMessagesFragment(MessagesFragment fragment) {
      injectMessagesFragment2(fragment);
    }

    private MessagesFragment injectMessagesFragment2(MessagesFragment instance) {
      // The presenter is injected first and the current user second. The two calls are
      // independent, and neither reads what the other set.
      MvpBaseFragment_MembersInjector.injectPresenter(instance, messagesPresenterProvider.get());
      // Unlike the presenter, CurrentUser is fetched from the application-level provider on every
      // injection and is not cached in this component. Whether it is the same object each time
      // depends on that binding. The cast turns a binding of the wrong type into a
      // ClassCastException at injection time.
      MessagesFragment_MembersInjector.injectCurrentUser(
          instance,
          (CurrentUser) DaggerApplicationComponent.getCurrentUserProvider(DaggerApplicationComponent.this).get());
      return instance;
    }
  }

  private final class ContactsComponentImpl implements ContactsComponent {
    private ContactsModule contactsModule;

    private Provider<ContactsPresenter> contactsPresenterProvider;

    private ContactsComponentImpl(ContactsModule contactsModule) {
      initialize(contactsModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ContactsModule contactsModule) {
      // Assigned first because the factory call reads this field.
      this.contactsModule = Preconditions.checkNotNull(contactsModule);
      // Besides the general repository, the contacts presenter also takes the profile service and
      // the current user.
      this.contactsPresenterProvider =
          DoubleCheck.provider(
              ContactsModule_ProvidePresenterFactory.create(
                  this.contactsModule,
                  DaggerApplicationComponent.getGeneralRemoteRepositoryProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getProfileServiceProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getCurrentUserProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this)));
    }

    @Override
    public void injectContactsFragment(ContactsFragment fragment) {
      injectContactsFragment2(fragment);
    }

    private ContactsFragment injectContactsFragment2(ContactsFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, contactsPresenterProvider.get());
      // Same pattern as the messages screen: the cached presenter first, then a user object
      // fetched fresh from the application provider.
      ContactsFragment_MembersInjector.injectCurrentUser(
          instance,
          (CurrentUser) DaggerApplicationComponent.getCurrentUserProvider(DaggerApplicationComponent.this).get());
      return instance;
    }
  }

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
      // Assigned first because the factory call reads this field.
      this.ordersDocumentsPlantationsModule =
          Preconditions.checkNotNull(ordersDocumentsPlantationsModule);
      // Needs only the orders service and the schedulers. No current user is passed to this
      // presenter.
      this.presenterProvider =
          DoubleCheck.provider(
              OrdersDocumentsPlantationsModule_ProvidePresenterFactory.create(
                  this.ordersDocumentsPlantationsModule,
                  DaggerApplicationComponent.getOrdersServiceProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this)));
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

  private final class OrdersDocumentsUsersPickerComponentImpl
      implements OrdersDocumentsUsersPickerComponent {
    private OrdersDocumentsUsersPickerModule ordersDocumentsUsersPickerModule;

    /**
     * This single provider field serves both picker fragments below, the plantations picker and
     * the customers picker.
     */
    private Provider<OrdersDocumentsUsersPickerPresenter> ordersDocumentsUsersPickerPresenterProvider;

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

  private final class CallbackCustomersComponentImpl implements CallbackCustomersComponent {
    private CallbackCustomersModule callbackCustomersModule;

    private Provider<CallbackCustomersPresenter> presenterProvider;

    private CallbackCustomersComponentImpl(CallbackCustomersModule callbackCustomersModule) {
      initialize(callbackCustomersModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CallbackCustomersModule callbackCustomersModule) {
      // Assigned first because the factory call reads this field.
      this.callbackCustomersModule = Preconditions.checkNotNull(callbackCustomersModule);
      // Built from the profile service, the schedulers and the current user, in that parameter
      // order.
      this.presenterProvider =
          DoubleCheck.provider(
              CallbackCustomersModule_ProvidePresenterFactory.create(
                  this.callbackCustomersModule,
                  DaggerApplicationComponent.getProfileServiceProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getCurrentUserProvider(DaggerApplicationComponent.this)));
    }

    @Override
    public void injectCallbackCustomersDialog(CallbackCustomersDialog dialog) {
      injectCallbackCustomersDialog2(dialog);
    }

    private CallbackCustomersDialog injectCallbackCustomersDialog2(CallbackCustomersDialog instance) {
      // The target is a dialog, so the presenter goes through the dialog base class's injector
      // rather than MvpBaseFragment's.
      MvpBaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * The four price components below each build their own presenter from the same pricing service
   * and schedulers. Presenters are never shared between these screens, because each component
   * caches only its own.
   */
  private final class PricesFlowersComponentImpl implements PricesFlowersComponent {
    private PricesFlowersModule pricesFlowersModule;

    private Provider<PricesFlowersPresenter> presenterProvider;

    private PricesFlowersComponentImpl(PricesFlowersModule pricesFlowersModule) {
      initialize(pricesFlowersModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PricesFlowersModule pricesFlowersModule) {
      // Assigned first because the factory call reads this field.
      this.pricesFlowersModule = Preconditions.checkNotNull(pricesFlowersModule);
      this.presenterProvider =
          DoubleCheck.provider(
              PricesFlowersModule_ProvidePresenterFactory.create(
                  this.pricesFlowersModule,
                  DaggerApplicationComponent.getPricesServiceProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this)));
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

  private final class PricesFlowerDetailsComponentImpl implements PricesFlowerDetailsComponent {
    private PricesFlowerDetailsModule pricesFlowerDetailsModule;

    private Provider<PricesFlowerDetailsPresenter> presenterProvider;

    private PricesFlowerDetailsComponentImpl(PricesFlowerDetailsModule pricesFlowerDetailsModule) {
      initialize(pricesFlowerDetailsModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PricesFlowerDetailsModule pricesFlowerDetailsModule) {
      // Assigned first because the factory call reads this field.
      this.pricesFlowerDetailsModule = Preconditions.checkNotNull(pricesFlowerDetailsModule);
      this.presenterProvider =
          DoubleCheck.provider(
              PricesFlowerDetailsModule_ProvidePresenterFactory.create(
                  this.pricesFlowerDetailsModule,
                  DaggerApplicationComponent.getPricesServiceProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this)));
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

  private final class PricesPlantationsComponentImpl implements PricesPlantationsComponent {
    private PricesPlantationsModule pricesPlantationsModule;

    private Provider<PricesPlantationsPresenter> presenterProvider;

    private PricesPlantationsComponentImpl(PricesPlantationsModule pricesPlantationsModule) {
      initialize(pricesPlantationsModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PricesPlantationsModule pricesPlantationsModule) {
      // Assigned first because the factory call reads this field.
      this.pricesPlantationsModule = Preconditions.checkNotNull(pricesPlantationsModule);
      this.presenterProvider =
          DoubleCheck.provider(
              PricesPlantationsModule_ProvidePresenterFactory.create(
                  this.pricesPlantationsModule,
                  DaggerApplicationComponent.getPricesServiceProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this)));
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
      // Assigned first because the factory call reads this field.
      this.pricesPlantationDetailsModule = Preconditions.checkNotNull(pricesPlantationDetailsModule);
      this.presenterProvider =
          DoubleCheck.provider(
              PricesPlantationDetailsModule_ProvidePresenterFactory.create(
                  this.pricesPlantationDetailsModule,
                  DaggerApplicationComponent.getPricesServiceProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this)));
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

  /**
   * One module supplies two presenters for two fragments. Each is cached independently, so the
   * flower fragment and the plantation fragment get different presenter objects. A repeat
   * injection of either one through the same component gets its earlier presenter.
   */
  private final class FuturePurchaseFlowerComponentImpl implements FuturePurchaseFlowerComponent {
    private FuturePurchaseModule futurePurchaseModule;

    private Provider<FuturePurchaseFlowerPresenter> flowerPresenterProvider;

    private Provider<FuturePurchasePlantationPresenter> plantationPresenterProvider;

    private FuturePurchaseFlowerComponentImpl(FuturePurchaseModule futurePurchaseModule) {
      initialize(futurePurchaseModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FuturePurchaseModule futurePurchaseModule) {
      // Assigned first because both factory calls below read this field.
      this.futurePurchaseModule = Preconditions.checkNotNull(futurePurchaseModule);
      // The flower and plantation presenters take the same three dependencies in the same order.
      // Only the factory differs.
      this.flowerPresenterProvider =
          DoubleCheck.provider(
              FuturePurchaseModule_ProvidePresenterFactory.create(
                  this.futurePurchaseModule,
                  DaggerApplicationComponent.getOrdersServiceProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getPricesServiceProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this)));
      // This is a separate DoubleCheck wrapper, so fetching the plantation presenter never creates
      // or returns the flower presenter.
      this.plantationPresenterProvider =
          DoubleCheck.provider(
              FuturePurchaseModule_ProvidePlantationPresenterFactory.create(
                  this.futurePurchaseModule,
                  DaggerApplicationComponent.getOrdersServiceProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getPricesServiceProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this)));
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
      // Uses the flower presenter. The plantation fragment below uses the other provider.
      MvpBaseFragment_MembersInjector.injectPresenter(instance, flowerPresenterProvider.get());
      return instance;
    }

    private FuturePurchasePlantationFragment injectFuturePurchasePlantationFragment2(
        FuturePurchasePlantationFragment instance) {
      MvpBaseFragment_MembersInjector.injectPresenter(instance, plantationPresenterProvider.get());
      return instance;
    }
  }

  private final class GeneralUserFilterComponentImpl implements GeneralUserFilterComponent {
    private GeneralUserFilterModule generalUserFilterModule;

    private Provider<GeneralUserFilterPresenter> presenterProvider;

    private GeneralUserFilterComponentImpl(GeneralUserFilterModule generalUserFilterModule) {
      initialize(generalUserFilterModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GeneralUserFilterModule generalUserFilterModule) {
      // Assigned first because the factory call reads this field.
      this.generalUserFilterModule = Preconditions.checkNotNull(generalUserFilterModule);
      // The filter presenter takes the authorize repository and the schedulers, with no current
      // user or profile service.
      this.presenterProvider =
          DoubleCheck.provider(
              GeneralUserFilterModule_ProvidePresenterFactory.create(
                  this.generalUserFilterModule,
                  DaggerApplicationComponent.getAuthorizeRemoteRepositoryProvider(DaggerApplicationComponent.this),
                  DaggerApplicationComponent.getRxSchedulersProvider(DaggerApplicationComponent.this)));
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
