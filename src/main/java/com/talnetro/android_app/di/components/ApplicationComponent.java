/*
 * Declares the app-wide wiring entry points. Methods named inject… take an object that already
 * exists (the application, activities, fragments, services, a job, an analytics manager) and no
 * module. Methods named create… take a module and return a narrower component. The narrower
 * components declared alongside this one each expose one or two inject methods for particular
 * fragments or dialogs. A caller therefore gets this interface, passes a module to a create…
 * method, then calls the returned component's inject method on its screen. The interface holds no
 * state; what every method does is decided by its implementation.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.di.modules.BalanceListModule;
import com.talnetro.android_app.di.modules.BankDetailsModule;
import com.talnetro.android_app.di.modules.CallbackCustomersModule;
import com.talnetro.android_app.di.modules.CargoCoordinationDetailsModule;
import com.talnetro.android_app.di.modules.CargoCoordinationModule;
import com.talnetro.android_app.di.modules.CargoCoordinationWRDetailsModule;
import com.talnetro.android_app.di.modules.ClaimDetailsModule;
import com.talnetro.android_app.di.modules.ClaimProcessedDetailsModule;
import com.talnetro.android_app.di.modules.ClaimsListLocalDraftsModule;
import com.talnetro.android_app.di.modules.ClaimsListModule;
import com.talnetro.android_app.di.modules.CompletedInvoiceModule;
import com.talnetro.android_app.di.modules.ContactsModule;
import com.talnetro.android_app.di.modules.ConverterModule;
import com.talnetro.android_app.di.modules.CreateEmptyOrderModule;
import com.talnetro.android_app.di.modules.CreateOrderModule;
import com.talnetro.android_app.di.modules.CustomerMainParamsModule;
import com.talnetro.android_app.di.modules.EmbargoCopyModule;
import com.talnetro.android_app.di.modules.EmbargoModule;
import com.talnetro.android_app.di.modules.EmployeeDetailsModule;
import com.talnetro.android_app.di.modules.EmployeesListModule;
import com.talnetro.android_app.di.modules.FlowerDetailsGeneralModule;
import com.talnetro.android_app.di.modules.FlowerDetailsPlantationsModule;
import com.talnetro.android_app.di.modules.FlowerDetailsSimilarModule;
import com.talnetro.android_app.di.modules.FlowerTypesModule;
import com.talnetro.android_app.di.modules.FlowersListModule;
import com.talnetro.android_app.di.modules.FlowersSearchModule;
import com.talnetro.android_app.di.modules.FlowersSearchResultModule;
import com.talnetro.android_app.di.modules.FuturePurchaseModule;
import com.talnetro.android_app.di.modules.GeneralUserFilterModule;
import com.talnetro.android_app.di.modules.InvoiceDetailsModule;
import com.talnetro.android_app.di.modules.InvoicesListModule;
import com.talnetro.android_app.di.modules.LikeCopyModule;
import com.talnetro.android_app.di.modules.LikesModule;
import com.talnetro.android_app.di.modules.LikesOrderListModule;
import com.talnetro.android_app.di.modules.LogisticTariffDetailsModule;
import com.talnetro.android_app.di.modules.LogisticTariffsModule;
import com.talnetro.android_app.di.modules.MailCommentsModule;
import com.talnetro.android_app.di.modules.MailOrderCallbackModule;
import com.talnetro.android_app.di.modules.MailRestoreModule;
import com.talnetro.android_app.di.modules.MainModule;
import com.talnetro.android_app.di.modules.MarketDatesModule;
import com.talnetro.android_app.di.modules.MarketFilterFieldModule;
import com.talnetro.android_app.di.modules.MarketFilterModule;
import com.talnetro.android_app.di.modules.MarketFlowerSortsModule;
import com.talnetro.android_app.di.modules.MarketHistoryModule;
import com.talnetro.android_app.di.modules.MarketPlantationsModule;
import com.talnetro.android_app.di.modules.MarketPropositionDetailsModule;
import com.talnetro.android_app.di.modules.MarketPropositionsModule;
import com.talnetro.android_app.di.modules.MarketSlideModule;
import com.talnetro.android_app.di.modules.MessagesModule;
import com.talnetro.android_app.di.modules.NewsDetailsModule;
import com.talnetro.android_app.di.modules.NewsModule;
import com.talnetro.android_app.di.modules.NewsPrinciplesModule;
import com.talnetro.android_app.di.modules.NewsSearchModule;
import com.talnetro.android_app.di.modules.OrderAddRowModule;
import com.talnetro.android_app.di.modules.OrderAddSpecialMixRowSortsModule;
import com.talnetro.android_app.di.modules.OrderDetailsModule;
import com.talnetro.android_app.di.modules.OrderListModule;
import com.talnetro.android_app.di.modules.OrderRowDetailsModule;
import com.talnetro.android_app.di.modules.OrderRowLikesModule;
import com.talnetro.android_app.di.modules.OrderRowReplacementSortModule;
import com.talnetro.android_app.di.modules.OrderRowReplacementsModule;
import com.talnetro.android_app.di.modules.OrdersDocumentsPlantationsModule;
import com.talnetro.android_app.di.modules.OrdersDocumentsUsersPickerModule;
import com.talnetro.android_app.di.modules.PageDetailsModule;
import com.talnetro.android_app.di.modules.PlantCoordinationModule;
import com.talnetro.android_app.di.modules.PlantationDetailsModule;
import com.talnetro.android_app.di.modules.PlantationMainParamsModule;
import com.talnetro.android_app.di.modules.PlantationSearchModule;
import com.talnetro.android_app.di.modules.PlantationSearchResultModule;
import com.talnetro.android_app.di.modules.PlantationsModule;
import com.talnetro.android_app.di.modules.PricesFlowerDetailsModule;
import com.talnetro.android_app.di.modules.PricesFlowersModule;
import com.talnetro.android_app.di.modules.PricesPlantationDetailsModule;
import com.talnetro.android_app.di.modules.PricesPlantationsModule;
import com.talnetro.android_app.di.modules.ProfileModule;
import com.talnetro.android_app.di.modules.RecordsDetailsModule;
import com.talnetro.android_app.di.modules.RecordsModule;
import com.talnetro.android_app.di.modules.RegistrationRequestModule;
import com.talnetro.android_app.di.modules.SosModule;
import com.talnetro.android_app.di.modules.StatisticModule;
import com.talnetro.android_app.di.modules.UpdateOrderModule;
import com.talnetro.android_app.jobs.NewsJob;
import com.talnetro.android_app.jobs.market.MarketNotificationClearService;
import com.talnetro.android_app.presentation.analytics.FirebaseAnalyticsManager;
import com.talnetro.android_app.presentation.service.FirebaseMessagingService;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsFragment;
import com.talnetro.android_app.presentation.view.login.LogInActivity;
import com.talnetro.android_app.presentation.view.login.LogInAsUserFragment;
import com.talnetro.android_app.presentation.view.main.MainFragment;
import com.talnetro.android_app.presentation.view.main.MenuFragment;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsActivity;
import com.talnetro.android_app.presentation.view.registration.RegistrationLangFragment;
import com.talnetro.android_app.presentation.view.settings.SettingsFragment;

/**
 * Declaration order here carries no meaning in Java, and the methods are not grouped by screen or
 * by kind. Look an entry up by its target type or its module type.
 */
public interface ApplicationComponent {

    /**
     * Takes the application object itself rather than a screen, and needs no module for it.
     */
    void injectTalneTroApplication(TalneTroApplication talneTroApplication);

    /**
     * Like every create… method here, it takes a single module instance and returns the matching
     * narrower component. The caller then uses that component's own inject method.
     */
    RecordsComponent createRecordsComponent(RecordsModule module);

    /**
     * The returned BankDetailsComponent has a single method, which injects BankDetailsFragment.
     */
    BankDetailsComponent createBankDetailsComponent(BankDetailsModule module);

    /**
     * The returned component serves CreateEmptyOrderDialog, a dialog rather than a fragment.
     */
    CreateEmptyOrderComponent createCreateEmptyOrderComponent(CreateEmptyOrderModule module);

    /**
     * The returned component injects ClaimsListFragment. Local drafts use the separate component
     * from createClaimsListLocalDraftsComponent.
     */
    ClaimsListComponent createClaimsListComponent(ClaimsListModule module);

    /**
     * The returned component injects EmployeesListFragment, while a single employee goes through
     * createEmployeeDetailsComponent.
     */
    EmployeesListComponent createEmployeesListComponent(EmployeesListModule module);

    /**
     * A service is injected directly here, without a module-built component.
     */
    void injectMarketNotificationClearService(MarketNotificationClearService marketNotificationClearService);

    StatisticComponent createStatisticComponent(StatisticModule statisticModule);

    /**
     * Module and component are named CustomerMainParams, but the returned component injects
     * GeneralCustomerFragment.
     */
    CustomerMainParamsComponent createCustomerMainParamsComponent(CustomerMainParamsModule customerMainParamsModule);

    PlantationSearchComponent createPlantationSearchComponent(PlantationSearchModule plantationSearchModule);

    /**
     * The returned component serves CreateOrderDialog; the empty-order dialog has its own
     * component from createCreateEmptyOrderComponent.
     */
    CreateOrderComponent createCreateOrderComponent(CreateOrderModule createOrderModule);

    PageDetailsComponent createPageDetailsComponent(PageDetailsModule pageDetailsModule);

    /**
     * Injected directly with no module, unlike the many fragments reached through create… methods.
     */
    void injectRegistrationLangFragment(RegistrationLangFragment registrationLangFragment);

    OrderAddRowComponent createOrderAddRowComponent(OrderAddRowModule orderAddRowModule);

    /**
     * The login activity is injected directly; no module is passed for it.
     */
    void injectLogInActivity(LogInActivity logInActivity);

    /**
     * The returned component injects FlowersListFragment.
     */
    FlowersListComponent createFlowersListComponent(FlowersListModule flowersListModule);

    /**
     * The component name says Detail where the module and the fragment say Details; the result
     * injects FlowerDetailsSimilarFragment.
     */
    FlowerDetailSimilarComponent createFlowerDetailSimilarComponent(FlowerDetailsSimilarModule flowerDetailsSimilarModule);

    PricesPlantationsComponent createPricesPlantationsComponent(PricesPlantationsModule pricesPlantationsModule);

    /**
     * MainFragment is injected directly here, apart from the component that createMainComponent
     * builds from MainModule.
     */
    void injectMainFragment(MainFragment mainFragment);

    /**
     * The returned component injects EmployeeDetailsFragment.
     */
    EmployeeDetailsComponent createEmployeeDetailsComponent(EmployeeDetailsModule employeeDetailsModule);

    PlantCoordinationComponent createPlantCoordinationComponent(PlantCoordinationModule plantCoordinationModule);

    OrderRowReplacementsComponent createOrderRowReplacementsComponent(OrderRowReplacementsModule orderRowReplacementsModule);

    OrderRowReplacementSortComponent createOrderRowReplacementSortComponent(OrderRowReplacementSortModule orderRowReplacementSortModule);

    /**
     * A background job is injected directly, without a module.
     */
    void injectNewsJob(NewsJob newsJob);

    /**
     * The returned component injects FlowerTypesFragment.
     */
    FlowerTypesComponent createFlowerTypesComponent(FlowerTypesModule flowerTypesModule);

    /**
     * The returned component injects CompletedInvoiceFragment.
     */
    CompletedInvoiceComponent createCompletedInvoiceComponent(CompletedInvoiceModule completedInvoiceModule);

    RecordsDetailsComponent createRecordsDetailsComponent(RecordsDetailsModule recordsDetailsModule);

    PricesPlantationDetailsComponent createPricesPlantationDetailsComponent(PricesPlantationDetailsModule pricesPlantationDetailsModule);

    /**
     * The returned component injects CCoordinationFragment, whose name drops the Cargo prefix.
     */
    CargoCoordinationComponent createCargoCoordinationComponent(CargoCoordinationModule cargoCoordinationModule);

    /**
     * An analytics manager rather than a screen is filled through this inject method.
     */
    void injectFirebaseAnalyticsManager(FirebaseAnalyticsManager firebaseAnalyticsManager);

    PricesFlowersComponent createPricesFlowersComponent(PricesFlowersModule pricesFlowersModule);

    GeneralUserFilterComponent createGeneralUserFilterComponent(GeneralUserFilterModule generalUserFilterModule);

    SosComponent createSosComponent(SosModule sosModule);

    LogisticTariffDetailsComponent createLogisticTariffDetailsComponent(LogisticTariffDetailsModule logisticTariffDetailsModule);

    OrderAddSpecialMixRowSortsComponent createOrderAddSpecialMixRowSortsComponent(OrderAddSpecialMixRowSortsModule orderAddSpecialMixRowSortsModule);

    OrderListComponent createOrderListComponent(OrderListModule orderListModule);

    /**
     * The returned component injects CoordinationWRDetailsFragment.
     */
    CargoCoordinationWRDetailsComponent createCargoCoordinationWRDetailsComponent(CargoCoordinationWRDetailsModule cargoCoordinationWRDetailsModule);

    MarketFlowerSortsComponent createMarketFlowerSortsComponent(MarketFlowerSortsModule marketFlowerSortsModule);

    /**
     * The returned component injects ClaimsListLocalDraftsFragment.
     */
    ClaimsListLocalDraftsComponent createClaimsListLocalDraftsComponent(ClaimsListLocalDraftsModule claimsListLocalDraftsModule);

    /**
     * The tabs activity is injected directly, without a module.
     */
    void injectBottomTabsActivity(BottomTabsActivity bottomTabsActivity);

    MarketDatesComponent createMarketDatesComponent(MarketDatesModule marketDatesModule);

    LikesOrderListComponent createLikesOrderListComponent(LikesOrderListModule likesOrderListModule);

    /**
     * The module is named FuturePurchaseModule, and the returned component injects both
     * FuturePurchaseFlowerFragment and FuturePurchasePlantationFragment. One module instance can
     * therefore serve both.
     */
    FuturePurchaseFlowerComponent createFuturePurchaseFlowerComponent(FuturePurchaseModule futurePurchaseModule);

    NewsDetailsComponent createNewsDetailsComponent(NewsDetailsModule newsDetailsModule);

    /**
     * Builds a component from MainModule; MainFragment itself is filled through injectMainFragment
     * instead.
     */
    MainComponent createMainComponent(MainModule mainModule);

    /**
     * Injected directly, without a module.
     */
    void injectLogInAsUserFragment(LogInAsUserFragment logInAsUserFragment);

    /**
     * The returned component injects CallbackCustomersDialog, a dialog rather than a fragment.
     */
    CallbackCustomersComponent createCallbackCustomersComponent(CallbackCustomersModule callbackCustomersModule);

    /**
     * The returned component has two methods, for FlowerDetailsPlantationsFragment and
     * FlowerDetailsPlantationPreferencesFragment, so both share one module instance.
     */
    FlowerDetailsPlantationsComponent createFlowerDetailsPlantationsComponent(FlowerDetailsPlantationsModule flowerDetailsPlantationsModule);

    PricesFlowerDetailsComponent createPricesFlowerDetailsComponent(PricesFlowerDetailsModule pricesFlowerDetailsModule);

    ProfileComponent createProfileComponent(ProfileModule profileModule);

    PlantationMainParamsComponent createPlantationMainParamsComponent(PlantationMainParamsModule plantationMainParamsModule);

    /**
     * The settings fragment is injected directly, without a module.
     */
    void injectSettingsFragment(SettingsFragment settingsFragment);

    MailRestoreComponent createMailRestoreComponent(MailRestoreModule mailRestoreModule);

    /**
     * Takes the plural PlantationsModule, though the returned component is named
     * PlantationComponent.
     */
    PlantationComponent createPlantationComponent(PlantationsModule plantationsModule);

    PlantationSearchResultComponent createPlantationSearchResultComponent(PlantationSearchResultModule plantationSearchResultModule);

    LikesComponent createLikesComponent(LikesModule likesModule);

    InvoicesListComponent createInvoicesListComponent(InvoicesListModule invoicesListModule);

    /**
     * The returned component injects EmbargoCopyDialog.
     */
    EmbargoCopyComponent createEmbargoCopyComponent(EmbargoCopyModule embargoCopyModule);

    /**
     * Injected directly, like MainFragment and SettingsFragment.
     */
    void injectMenuFragment(MenuFragment menuFragment);

    /**
     * The returned component injects ClaimDetailsFragment. Processed claims use
     * createClaimProcessedDetailsComponent instead.
     */
    ClaimDetailsComponent createClaimDetailsComponent(ClaimDetailsModule claimDetailsModule);

    OrderDetailsComponent createOrderDetailsComponent(OrderDetailsModule orderDetailsModule);

    /**
     * The component name adds Ref to the module name; the result injects
     * CoordinationDetailsFragment.
     */
    CargoCoordinationDetailsRefComponent createCargoCoordinationDetailsRefComponent(CargoCoordinationDetailsModule cargoCoordinationDetailsModule);

    MarketFilterFieldComponent createMarketFilterFieldComponent(MarketFilterFieldModule marketFilterFieldModule);

    /**
     * The returned component injects FlowerDetailsGeneralFragment.
     */
    FlowerDetailsGeneralComponent createFlowerDetailsGeneralComponent(FlowerDetailsGeneralModule flowerDetailsGeneralModule);

    OrdersDocumentsPlantationsComponent createOrdersDocumentsPlantationsComponent(OrdersDocumentsPlantationsModule ordersDocumentsPlantationsModule);

    /**
     * The module name is plural and the fragment name singular; the returned component injects
     * FlowerSearchFragment.
     */
    FlowersSearchComponent createFlowersSearchComponent(FlowersSearchModule flowersSearchModule);

    LogisticTariffsComponent createLogisticTariffsComponent(LogisticTariffsModule logisticTariffsModule);

    /**
     * The fully qualified parameter type is the same class as the imported ContactsModule, so it
     * resolves identically. The returned component injects ContactsFragment.
     */
    ContactsComponent createContactsComponent(com.talnetro.android_app.di.modules.ContactsModule contactsModule);

    /**
     * The returned component injects BalanceListFragment.
     */
    BalanceListComponent createBalanceListComponent(BalanceListModule balanceListModule);

    NewsComponent createNewsComponent(NewsModule newsModule);

    /**
     * Takes FlowersSearchResultModule and returns FlowerSearchResultComponent, which injects
     * FlowerSearchResultFragment.
     */
    FlowerSearchResultComponent createFlowerSearchResultComponent(FlowersSearchResultModule flowersSearchResultModule);

    OrdersDocumentsUsersPickerComponent createOrdersDocumentsUsersPickerComponent(OrdersDocumentsUsersPickerModule ordersDocumentsUsersPickerModule);

    /**
     * FlowerDetailsFragment is injected directly. The general, similar and plantations fragments
     * in the same package each come through their own create… method.
     */
    void injectFlowerDetailsFragment(FlowerDetailsFragment flowerDetailsFragment);

    /**
     * The returned component injects EmbargoFragment; the copy dialog uses
     * createEmbargoCopyComponent.
     */
    EmbargoComponent createEmbargoComponent(EmbargoModule embargoModule);

    NewsPrincipleComponent createNewsPrincipleComponent(NewsPrinciplesModule newsPrinciplesModule);

    MarketHistoryComponent createMarketHistoryComponent(MarketHistoryModule marketHistoryModule);

    NewsSearchComponent createNewsSearchComponent(NewsSearchModule newsSearchModule);

    /**
     * The messaging service is injected directly, without a module.
     */
    void injectFirebaseMessagingService(FirebaseMessagingService firebaseMessagingService);

    MarketPlantationsComponent createMarketPlantationsComponent(MarketPlantationsModule marketPlantationsModule);

    MarketSlideComponent createMarketSlideComponent(MarketSlideModule marketSlideModule);

    UpdateOrderComponent createUpdateOrderComponent(UpdateOrderModule updateOrderModule);

    /**
     * The returned component injects ConverterFragment.
     */
    ConverterComponent createConverterComponent(ConverterModule converterModule);

    InvoiceDetailsComponent createInvoiceDetailsComponent(InvoiceDetailsModule invoiceDetailsModule);

    OrderRowDetailsComponent createOrderRowDetailsComponent(OrderRowDetailsModule orderRowDetailsModule);

    OrderRowLikesComponent createOrderRowLikesComponent(OrderRowLikesModule orderRowLikesModule);

    MailOrderCallbackComponent createMailOrderCallbackComponent(MailOrderCallbackModule mailOrderCallbackModule);

    MarketPropositionsComponent createMarketPropositionsComponent(MarketPropositionsModule marketPropositionsModule);

    MailCommentsComponent createMailCommentsComponent(MailCommentsModule mailCommentsModule);

    MarketFilterComponent createMarketFilterComponent(MarketFilterModule marketFilterModule);

    /**
     * The returned component injects ClaimProcessedDetailsFragment.
     */
    ClaimProcessedDetailsComponent createClaimProcessedDetailsComponent(ClaimProcessedDetailsModule claimProcessedDetailsModule);

    LikeCopyComponent createLikeCopyComponent(LikeCopyModule likeCopyModule);

    MessagesComponent createMessagesComponent(MessagesModule messageModule);

    MarketPropositionDetailsComponent createMarketPropositionDetailsComponent(MarketPropositionDetailsModule marketPropositionDetailsModule);

    RegistrationRequestComponent createRegistrationRequestComponent(RegistrationRequestModule registrationRequestModule);

    PlantationDetailsComponent createPlantationDetailsComponent(PlantationDetailsModule plantationDetailsModule);
}
