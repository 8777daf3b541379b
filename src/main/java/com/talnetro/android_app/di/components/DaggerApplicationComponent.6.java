package com.talnetro.android_app.di.components;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.data.network.repository.LogisticRemoteRepository;
import com.talnetro.android_app.data.network.repository.PagesRemoteRepository;
import com.talnetro.android_app.di.modules.ApplicationModule;
import com.talnetro.android_app.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.talnetro.android_app.di.modules.CargoCoordinationDetailsModule;
import com.talnetro.android_app.di.modules.CargoCoordinationDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.CargoCoordinationModule;
import com.talnetro.android_app.di.modules.CargoCoordinationModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.CargoCoordinationWRDetailsModule;
import com.talnetro.android_app.di.modules.CargoCoordinationWRDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.CompletedInvoiceModule;
import com.talnetro.android_app.di.modules.CompletedInvoiceModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.CreateEmptyOrderModule;
import com.talnetro.android_app.di.modules.CreateEmptyOrderModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.CreateOrderModule;
import com.talnetro.android_app.di.modules.CreateOrderModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.OrderAddRowModule;
import com.talnetro.android_app.di.modules.OrderAddRowModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.OrderDetailsModule;
import com.talnetro.android_app.di.modules.OrderDetailsModule_ProvideOrderDetailsPresenterFactory;
import com.talnetro.android_app.di.modules.OrderListModule;
import com.talnetro.android_app.di.modules.OrderListModule_ProvideOrderListPresenterFactory;
import com.talnetro.android_app.di.modules.OrderRowDetailsModule;
import com.talnetro.android_app.di.modules.OrderRowDetailsModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.OrderRowLikesModule;
import com.talnetro.android_app.di.modules.OrderRowLikesModule_ProvidePresenterFactory;
import com.talnetro.android_app.di.modules.OrderRowReplacementsModule;
import com.talnetro.android_app.di.modules.UpdateOrderModule;
import com.talnetro.android_app.di.modules.UpdateOrderModule_ProvidePresenterFactory;
import com.talnetro.android_app.domain.mapper.DbAvailablePointsToTAvailablePointsMapper;
import com.talnetro.android_app.domain.mapper.DbAverageBoxWeightsToTAverageBoxWeightsMapper;
import com.talnetro.android_app.domain.service.PricesService;
import com.talnetro.android_app.domain.validation.MarketAskOfferValidation;
import com.talnetro.android_app.jobs.JobsScheduler;
import com.talnetro.android_app.presentation.common.MvpBaseDialogFragment_MembersInjector;
import com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector;
import com.talnetro.android_app.presentation.presenter.documents.coordination.cargo.CoordinationDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.documents.coordination.cargo.CoordinationPresenter;
import com.talnetro.android_app.presentation.presenter.documents.coordination.cargo.CoordinationWRDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.orders.CompletedInvoicePresenter;
import com.talnetro.android_app.presentation.presenter.orders.OrderAddRowPresenter;
import com.talnetro.android_app.presentation.presenter.orders.OrderDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.orders.OrderListPresenter;
import com.talnetro.android_app.presentation.presenter.orders.row.details.OrderRowDetailsPresenter;
import com.talnetro.android_app.presentation.presenter.orders.row.likes.OrderRowLikesPresenter;
import com.talnetro.android_app.presentation.presenter.orders.row.replacement.OrderRowReplacementPresenter;
import com.talnetro.android_app.presentation.view.documents.coordination.cargo.CCoordinationFragment;
import com.talnetro.android_app.presentation.view.documents.coordination.cargo.CoordinationDetailsFragment;
import com.talnetro.android_app.presentation.view.documents.coordination.cargo.CoordinationWRDetailsFragment;
import com.talnetro.android_app.presentation.view.orders.OrderListFragment;
import com.talnetro.android_app.presentation.view.orders.OrderListFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.orders.add.mix.OrderAddSpecialMixRowDialog;
import com.talnetro.android_app.presentation.view.orders.add.row.OrderAddRowDialog;
import com.talnetro.android_app.presentation.view.orders.completed.CompletedInvoiceFragment;
import com.talnetro.android_app.presentation.view.orders.completed.CompletedInvoiceFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.orders.create.CreateEmptyOrderDialog;
import com.talnetro.android_app.presentation.view.orders.create.CreateEmptyOrderDialogPresenter;
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderDialog;
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderDialogPresenter;
import com.talnetro.android_app.presentation.view.orders.details.OrderDetailsFragment;
import com.talnetro.android_app.presentation.view.orders.details.OrderDetailsFragment_MembersInjector;
import com.talnetro.android_app.presentation.view.orders.rows.OrderRowFragment;
import com.talnetro.android_app.presentation.view.orders.rows.likes.OrderRowLikesFragment;
import com.talnetro.android_app.presentation.view.orders.update.UpdateOrderDialog;
import com.talnetro.android_app.presentation.view.orders.update.UpdateOrderDialogPresenter;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-level component. Each nested ...ComponentImpl below is a per-screen child that takes
 * its module, builds one memoized presenter provider from the parent's shared providers, and
 * writes that presenter into a fragment or dialog.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private ApplicationModule applicationModule;
    private Provider<CurrentUser> currentUser;
    private Provider<JobsScheduler> jobsScheduler;
    private Provider<LogisticRemoteRepository> logisticRemoteRepository;
    private Provider<PagesRemoteRepository> pagesRemoteRepository;
    private ApplicationModule_ProvideApplicationContextFactory applicationContextFactory;
    private Provider<DbAverageBoxWeightsToTAverageBoxWeightsMapper> dbAverageBoxWeightsToTAverageBoxWeightsMapper;
    private Provider<DbAvailablePointsToTAvailablePointsMapper> availablePointsMapper;
    private Provider<MarketAskOfferValidation> marketAskOfferValidation;
    private Provider<PricesService> pricesService;
    private Provider<RxSharedPreferences> rxSharedPreferences;

    /**
     * Inner, non-static class, so it reaches the parent's providers through
     * DaggerApplicationComponent.this and can only be created from an existing
     * DaggerApplicationComponent.
     */
    private final class CargoCoordinationComponentImpl implements CargoCoordinationComponent {
        private Provider<CoordinationPresenter> presenter;
        private CargoCoordinationModule module;

        /**
         * All wiring happens eagerly in the constructor. The presenter itself is not created until
         * the first injection.
         */
        private CargoCoordinationComponentImpl(CargoCoordinationModule module) {
            initialize(module);
        }

        private void initialize(final CargoCoordinationModule module) {
            // A null module fails fast with NullPointerException here, before any provider exists.
            // The field is assigned before the factory below because the factory is handed
            // this.module.
            this.module = Preconditions.checkNotNull(module);
            // DoubleCheck memoizes the factory: the presenter is built on the first get() and the
            // same instance is returned on every later get() of this subcomponent. Locking ensures
            // concurrent first calls still build only one. A new CargoCoordinationComponentImpl
            // starts with a fresh provider and therefore a fresh presenter.
            this.presenter = DoubleCheck.provider(
                    CargoCoordinationModule_ProvidePresenterFactory.create(
                            this.module, getDocumentsServiceProvider(DaggerApplicationComponent.this), getCurrentUserProvider(DaggerApplicationComponent.this), getRxSchedulers(DaggerApplicationComponent.this)));
        }

        /**
         * Field injection into a fragment the caller already constructed. It returns the same
         * instance it was given.
         */
        private CCoordinationFragment injectFragment(CCoordinationFragment instance) {
            // Every fragment injected through this subcomponent instance receives the one memoized
            // presenter.
            com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(
                    instance, this.presenter.get());
            return instance;
        }

        /**
         * Single entry point for this screen. It delegates so that all injection steps stay in
         * injectFragment.
         */
        @Override
        public void injectCCoordinationFragment(CCoordinationFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Per-screen child for cargo coordination details. Unlike CargoCoordinationComponentImpl, its
     * presenter factory takes no CurrentUser, only documents service and schedulers.
     */
    private final class CargoCoordinationDetailsRefComponentImpl implements CargoCoordinationDetailsRefComponent {
        private CargoCoordinationDetailsModule module;
        private Provider<CoordinationDetailsPresenter> presenter;

        private CargoCoordinationDetailsRefComponentImpl(CargoCoordinationDetailsModule module) {
            initialize(module);
        }

        private void initialize(final CargoCoordinationDetailsModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.presenter = DoubleCheck.provider(
                    CargoCoordinationDetailsModule_ProvidePresenterFactory.create(
                            this.module,
                            getDocumentsServiceProvider(DaggerApplicationComponent.this),
                            getRxSchedulers(DaggerApplicationComponent.this)));
        }

        private CoordinationDetailsFragment injectFragment(CoordinationDetailsFragment instance) {
            MvpBaseFragment_MembersInjector.injectPresenter(instance, this.presenter.get());
            return instance;
        }

        @Override
        public void injectCoordinationDetailsFragment(CoordinationDetailsFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Per-screen child for the WR details screen. Its wiring mirrors the details component with a
     * different module and presenter type.
     */
    private final class CargoCoordinationWRDetailsComponentImpl implements CargoCoordinationWRDetailsComponent {
        private CargoCoordinationWRDetailsModule module;
        private Provider<CoordinationWRDetailsPresenter> presenter;

        private CargoCoordinationWRDetailsComponentImpl(CargoCoordinationWRDetailsModule module) {
            initialize(module);
        }

        private void initialize(final CargoCoordinationWRDetailsModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.presenter = DoubleCheck.provider(
                    CargoCoordinationWRDetailsModule_ProvidePresenterFactory.create(
                            this.module,
                            getDocumentsServiceProvider(DaggerApplicationComponent.this),
                            getRxSchedulers(DaggerApplicationComponent.this)));
        }

        private CoordinationWRDetailsFragment injectFragment(CoordinationWRDetailsFragment instance) {
            MvpBaseFragment_MembersInjector.injectPresenter(instance, this.presenter.get());
            return instance;
        }

        @Override
        public void injectCoordinationWRDetailsFragment(CoordinationWRDetailsFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Per-screen child for the order list. It injects both a presenter and the current user.
     */
    private final class OrderListComponentImpl implements OrderListComponent {
        private Provider<OrderListPresenter> presenter;
        private OrderListModule module;

        private OrderListComponentImpl(OrderListModule module) {
            initialize(module);
        }

        private void initialize(final OrderListModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.presenter = DoubleCheck.provider(OrderListModule_ProvideOrderListPresenterFactory.create(
                    this.module,
                    getOrdersServiceProvider(DaggerApplicationComponent.this),
                    getProfileServiceProvider(DaggerApplicationComponent.this),
                    getRxSchedulers(DaggerApplicationComponent.this)));
        }

        private OrderListFragment injectFragment(OrderListFragment instance) {
            // The presenter is set before the current user, matching the order used in the other
            // fragments that take both.
            com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(instance, this.presenter.get());
            // CurrentUser is read from the application-level provider on each injection and is not
            // memoized by this subcomponent. Whether fragments share one CurrentUser depends on
            // how that provider is scoped.
            OrderListFragment_MembersInjector.injectCurrentUser(instance, (CurrentUser) getCurrentUserProvider(DaggerApplicationComponent.this).get());
            return instance;
        }

        @Override
        public void injectOrderListFragment(OrderListFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Per-screen child for completed invoices. The presenter depends on orders, preferences, a
     * like-row mapper and schedulers.
     */
    private final class CompletedInvoiceComponentImpl implements CompletedInvoiceComponent {
        private CompletedInvoiceModule module;
        private Provider<CompletedInvoicePresenter> presenter;

        private CompletedInvoiceComponentImpl(CompletedInvoiceModule module) {
            initialize(module);
        }

        private void initialize(final CompletedInvoiceModule module) {
            this.module = Preconditions.checkNotNull(module);
            // The qualified DaggerApplicationComponent.getXxx calls reach the same accessors as
            // the unqualified calls in sibling classes, since the inner class declares none of its
            // own.
            this.presenter = DoubleCheck.provider(
                    CompletedInvoiceModule_ProvidePresenterFactory.create(
                            this.module,
                            DaggerApplicationComponent.getOrdersServiceProvider(DaggerApplicationComponent.this),
                            DaggerApplicationComponent.getPreferenceServiceProvider(DaggerApplicationComponent.this),
                            DaggerApplicationComponent.getLikeRowMapperProvider(DaggerApplicationComponent.this),
                            DaggerApplicationComponent.getRxSchedulers(DaggerApplicationComponent.this)));
        }

        private CompletedInvoiceFragment injectFragment(CompletedInvoiceFragment instance) {
            com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(
                    instance, this.presenter.get());
            // Like the order list, this fragment takes the current user as a separate field,
            // fetched fresh on each injection.
            CompletedInvoiceFragment_MembersInjector.injectCurrentUser(
                    instance, (CurrentUser) getCurrentUserProvider(DaggerApplicationComponent.this).get());
            return instance;
        }

        @Override
        public void injectCompletedInvoiceFragment(CompletedInvoiceFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Per-screen child for order details. It has the widest set of application-level dependencies
     * among the fragment components here.
     */
    private final class OrderDetailsComponentImpl implements OrderDetailsComponent {
        private Provider<OrderDetailsPresenter> presenter;
        private OrderDetailsModule module;

        private OrderDetailsComponentImpl(OrderDetailsModule module) {
            initialize(module);
        }

        private void initialize(final OrderDetailsModule module) {
            this.module = Preconditions.checkNotNull(module);
            // Factory arguments are positional and must follow the factory's create signature.
            // Here schedulers come first, unlike the sibling components, so reordering them would
            // pass the wrong provider.
            this.presenter = DoubleCheck.provider(
                    OrderDetailsModule_ProvideOrderDetailsPresenterFactory.create(
                            this.module,
                            getRxSchedulers(DaggerApplicationComponent.this),
                            getAuthorizeRemoteRepositoryProvider(DaggerApplicationComponent.this),
                            getOrdersServiceProvider(DaggerApplicationComponent.this),
                            getDocumentsServiceProvider(DaggerApplicationComponent.this),
                            getVersionSettings(DaggerApplicationComponent.this),
                            getCurrentUserProvider(DaggerApplicationComponent.this)));
        }

        private OrderDetailsFragment injectFragment(OrderDetailsFragment instance) {
            com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(
                    instance, this.presenter.get());
            // Third fragment taking CurrentUser directly. The presenter also receives the
            // CurrentUser provider through its factory, so the same source is reached by two
            // paths.
            OrderDetailsFragment_MembersInjector.injectCurrentUser(instance, (CurrentUser) getCurrentUserProvider(DaggerApplicationComponent.this).get());
            return instance;
        }

        @Override
        public void injectOrderDetailsFragment(OrderDetailsFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Per-screen child for adding order rows. It serves two dialog types from one module and one
     * presenter provider.
     */
    private final class OrderAddRowComponentImpl implements OrderAddRowComponent {
        private Provider<OrderAddRowPresenter> presenter;
        private OrderAddRowModule module;

        private OrderAddRowComponentImpl(OrderAddRowModule module) {
            initialize(module);
        }

        private void initialize(final OrderAddRowModule module) {
            this.module = Preconditions.checkNotNull(module);
            // Takes the most collaborators of any child here: orders and preference services, two
            // conflict mappers, row validation and schedulers. The order must match the factory's
            // create parameters.
            this.presenter = DoubleCheck.provider(
                    OrderAddRowModule_ProvidePresenterFactory.create(
                            this.module,
                            DaggerApplicationComponent.getOrdersServiceProvider(DaggerApplicationComponent.this),
                            DaggerApplicationComponent.getPreferenceServiceProvider(DaggerApplicationComponent.this),
                            DaggerApplicationComponent.getEmbargoConflictMapperProvider(DaggerApplicationComponent.this),
                            DaggerApplicationComponent.getBaseLikeConflictMapperProvider(DaggerApplicationComponent.this),
                            DaggerApplicationComponent.getOrderAddRowValidationProvider(DaggerApplicationComponent.this),
                            DaggerApplicationComponent.getRxSchedulers(DaggerApplicationComponent.this)));
        }

        private OrderAddRowDialog injectDialog(OrderAddRowDialog instance) {
            MvpBaseDialogFragment_MembersInjector.injectPresenter(instance, this.presenter.get());
            return instance;
        }

        /**
         * Shares the presenter provider with injectDialog. Within one OrderAddRowComponentImpl,
         * both the plain and the special-mix dialog get the same OrderAddRowPresenter instance.
         */
        private OrderAddSpecialMixRowDialog injectMixDialog(OrderAddSpecialMixRowDialog instance) {
            MvpBaseDialogFragment_MembersInjector.injectPresenter(instance, this.presenter.get());
            return instance;
        }

        @Override
        public void injectOrderAddSpecialMixRowDialog(OrderAddSpecialMixRowDialog form) {
            injectMixDialog(form);
        }

        @Override
        public void injectOrderAddRowDialog(OrderAddRowDialog form) {
            injectDialog(form);
        }
    }

    /**
     * Per-screen child for the create-order dialog. The dialog receives only the presenter,
     * through the dialog-fragment injector.
     */
    private final class CreateOrderComponentImpl implements CreateOrderComponent {
        private Provider<CreateOrderDialogPresenter> presenter;
        private CreateOrderModule module;

        private CreateOrderComponentImpl(CreateOrderModule module) {
            initialize(module);
        }

        private void initialize(final CreateOrderModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.presenter = DoubleCheck.provider(
                    CreateOrderModule_ProvidePresenterFactory.create(
                            this.module,
                            getOrdersServiceProvider(DaggerApplicationComponent.this),
                            getProfileServiceProvider(DaggerApplicationComponent.this),
                            getCurrentUserProvider(DaggerApplicationComponent.this),
                            getRxSchedulers(DaggerApplicationComponent.this)));
        }

        /**
         * Dialogs use MvpBaseDialogFragment_MembersInjector rather than the fragment injector. The
         * presenter is still the memoized one from this subcomponent.
         */
        private CreateOrderDialog injectDialog(CreateOrderDialog instance) {
            MvpBaseDialogFragment_MembersInjector.injectPresenter(instance, this.presenter.get());
            return instance;
        }

        @Override
        public void injectCreateOrderDialog(CreateOrderDialog dialog) {
            injectDialog(dialog);
        }
    }

    /**
     * Per-screen child for creating an empty order. Unlike CreateOrderComponentImpl, its presenter
     * factory is not given CurrentUser.
     */
    private final class CreateEmptyOrderComponentImpl implements CreateEmptyOrderComponent {
        private Provider<CreateEmptyOrderDialogPresenter> presenter;
        private CreateEmptyOrderModule module;

        private CreateEmptyOrderComponentImpl(CreateEmptyOrderModule module) {
            initialize(module);
        }

        private void initialize(final CreateEmptyOrderModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.presenter = DoubleCheck.provider(
                    CreateEmptyOrderModule_ProvidePresenterFactory.create(this.module,
                            getOrdersServiceProvider(DaggerApplicationComponent.this),
                            getProfileServiceProvider(DaggerApplicationComponent.this),
                            getRxSchedulers(DaggerApplicationComponent.this)));
        }

        private CreateEmptyOrderDialog injectDialog(CreateEmptyOrderDialog instance) {
            MvpBaseDialogFragment_MembersInjector.injectPresenter(instance, this.presenter.get());
            return instance;
        }

        @Override
        public void injectCreateEmptyOrderDialog(CreateEmptyOrderDialog form) {
            injectDialog(form);
        }
    }

    /**
     * Per-screen child for the update-order dialog, with the same dependency set as the
     * empty-order dialog.
     */
    private final class UpdateOrderComponentImpl implements UpdateOrderComponent {
        private UpdateOrderModule module;
        private Provider<UpdateOrderDialogPresenter> presenter;

        private UpdateOrderComponentImpl(UpdateOrderModule module) {
            initialize(module);
        }

        private void initialize(final UpdateOrderModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.presenter = DoubleCheck.provider(
                    UpdateOrderModule_ProvidePresenterFactory.create(
                            this.module,
                            getOrdersServiceProvider(DaggerApplicationComponent.this),
                            getProfileServiceProvider(DaggerApplicationComponent.this),
                            getRxSchedulers(DaggerApplicationComponent.this)));
        }

        private UpdateOrderDialog injectDialog(UpdateOrderDialog instance) {
            // Repeated injections through the same UpdateOrderComponentImpl reuse one presenter,
            // so state held by the presenter survives re-injection of the dialog.
            MvpBaseDialogFragment_MembersInjector.injectPresenter(instance, this.presenter.get());
            return instance;
        }

        @Override
        public void injectUpdateOrderDialog(UpdateOrderDialog dialog) {
            injectDialog(dialog);
        }
    }

    private final class OrderRowReplacementsComponentImpl implements OrderRowReplacementsComponent {
        private OrderRowReplacementsModule module;
        private Provider<OrderRowReplacementPresenter> presenter;

        private OrderRowReplacementsComponentImpl(OrderRowReplacementsModule module) {
            initialize(module);
        }
    }

    /**
     * Per-screen child for a single order row. The presenter also receives the main-params change
     * validation.
     */
    private final class OrderRowDetailsComponentImpl implements OrderRowDetailsComponent {
        private OrderRowDetailsModule module;
        private Provider<OrderRowDetailsPresenter> presenter;

        private OrderRowDetailsComponentImpl(OrderRowDetailsModule module) {
            initialize(module);
        }

        private void initialize(final OrderRowDetailsModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.presenter =
                    DoubleCheck.provider(
                            OrderRowDetailsModule_ProvidePresenterFactory.create(
                                    this.module,
                                    getOrdersServiceProvider(DaggerApplicationComponent.this),
                                    getOrderRowMainParamsChangesValidationProvider(DaggerApplicationComponent.this),
                                    getRxSchedulers(DaggerApplicationComponent.this)));
        }

        private OrderRowFragment injectFragment(OrderRowFragment instance) {
            com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(
                    instance, this.presenter.get());
            return instance;
        }

        @Override
        public void injectOrderRowFragment(OrderRowFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * Per-screen child for row likes. Statistics and a like-order-row mapper are passed in
     * addition to the orders and preference services.
     */
    private final class OrderRowLikesComponentImpl implements OrderRowLikesComponent {
        private Provider<OrderRowLikesPresenter> presenter;
        private OrderRowLikesModule module;

        private OrderRowLikesComponentImpl(OrderRowLikesModule module) {
            initialize(module);
        }

        private void initialize(final OrderRowLikesModule module) {
            this.module = Preconditions.checkNotNull(module);
            // The like-row mapper is the last argument here, after schedulers. Because the
            // arguments are positional, this order is tied to the factory's create signature.
            this.presenter = DoubleCheck.provider(
                    OrderRowLikesModule_ProvidePresenterFactory.create(
                            this.module,
                            getOrdersServiceProvider(DaggerApplicationComponent.this),
                            getPreferenceServiceProvider(DaggerApplicationComponent.this),
                            getStatisticService(DaggerApplicationComponent.this),
                            getRxSchedulers(DaggerApplicationComponent.this),
                            getLikeOrderRowMapperProvider(DaggerApplicationComponent.this)));
        }

        private OrderRowLikesFragment injectFragment(OrderRowLikesFragment instance) {
            com.talnetro.android_app.presentation.common.MvpBaseFragment_MembersInjector.injectPresenter(
                    instance, this.presenter.get());
            return instance;
        }

        @Override
        public void injectOrderRowLikesFragment(OrderRowLikesFragment fragment) {
            injectFragment(fragment);
        }
    }
}
