/*
 * Presents one order's details, its status and the user's row sorting, and applies edits to that
 * order. showLoading zips the details, the status and the user data. It stores the sorting and the
 * raw rows in subjects, then sets filtered content. After that, background polls refresh the
 * details and the user data every 90 seconds. Changes pushed into the search, flower-type and
 * zero-quantity subjects re-filter the stored raw rows. Each edit starts a short timer that
 * reports progress only if the request is still running, and sends its result through an action
 * bundle whose view callbacks are attached in onViewAttached.
 */
package com.talnetro.android_app.presentation.presenter.orders;

import android.annotation.SuppressLint;

import androidx.core.util.Pair;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.network.ApiUtils;
import com.talnetro.android_app.data.network.model.auth.SyncSettingsOrderSortingMainTableItem;
import com.talnetro.android_app.data.network.model.auth.UserDataWEB;
import com.talnetro.android_app.data.network.model.auth.UserDataWEBKt;
import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.data.network.model.general.TApiErrorUtilsKt;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.data.network.model.orders.TOrder;
import com.talnetro.android_app.data.network.model.orders.TOrderInvoiceInfo;
import com.talnetro.android_app.data.network.model.orders.TOrderSortingUpdateRequest;
import com.talnetro.android_app.data.network.model.orders.TOrderStatus;
import com.talnetro.android_app.data.network.model.orders.TOrderUpdateHead;
import com.talnetro.android_app.data.network.model.orders.TOrderUpdateHeadRequest;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.domain.model.documents.DInvoice;
import com.talnetro.android_app.domain.model.documents.DInvoicesBundle;
import com.talnetro.android_app.domain.model.orders.DOrder;
import com.talnetro.android_app.domain.model.orders.DOrderChanges;
import com.talnetro.android_app.domain.model.orders.DOrderDetails;
import com.talnetro.android_app.domain.service.DocumentsService;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.usecase.SortOrderDetailsUseCase;
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.model.orders.OrderEditError;
import com.talnetro.android_app.presentation.view.orders.details.OrderDetailsView;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kotlin.Triple;

import org.reactivestreams.Publisher;

import timber.log.Timber;

/**
 * Fire-and-forget subscriptions are intended here. Their results are handled in callbacks, and the
 * polling subscriptions are kept in fields so onViewDetached can dispose them.
 */
@SuppressLint("CheckResult")
public class OrderDetailsPresenter extends MvpPresenterLUE<Pair<DOrderDetails, TOrderStatus>, TApiError, OrderDetailsView> {
    private final RxSchedulers schedulers;
    private final AuthorizeRemoteRepository authorizeRepository;
    private final OrdersService ordersService;
    private final DocumentsService documentsService;
    private final VersionSettings versionSettings;
    private final CurrentUser currentUser;
    /**
     * Delay between user-data polls, used by applyTimeout; the details poll in applyDetailsTimeout
     * uses its own literal of the same value.
     */
    private final int timeoutSeconds = 90; // 1.5 minute

    /**
     * Not final: setOrder replaces orderId and orderSource, and every later request and poll reads
     * the current values.
     */
    private long orderId;
    private String orderSource;

    /**
     * Long-lived subscriptions kept so they can be disposed on detach or before being restarted,
     * which stops two copies of a poll or filter from running at once.
     */
    private Disposable detailsSubscription;
    private Disposable showFbZeroSubscription;
    private Disposable flowerTypeSubscription;
    private Disposable searchSubscription;
    private Disposable userDataSubscription;

    /**
     * detailsSubject keeps the latest unfiltered rows, so a filter change can be reapplied to the
     * full list instead of to rows already hidden by a previous filter.
     */
    private final SortOrderDetailsUseCase sortUseCase = new SortOrderDetailsUseCase();
    private final BehaviorSubject<DOrderDetails> detailsSubject = BehaviorSubject.create();
    /**
     * Filter and sorting inputs read by matchesFilter and applyFilters; any onNext on the first
     * three drives the matching subscription started in onViewAttached and re-renders the list.
     */
    public final BehaviorSubject<String> searchSubject = BehaviorSubject.createDefault("");
    public final BehaviorSubject<Optional<TFlowerType>> flowerTypeSubject = BehaviorSubject.createDefault(Optional.empty());
    public final BehaviorSubject<Boolean> showFbZeroSubject = BehaviorSubject.createDefault(false);
    public final BehaviorSubject<List<SyncSettingsOrderSortingMainTableItem>> sortingSubject = BehaviorSubject.createDefault(Collections.emptyList());

    /**
     * One bundle per user action; each routes success, error and progress notifications to the
     * handlers attached when the view appears.
     */
    private final ActionWithResultPerformingBundle<DOrderDetails, OrderEditError> detailsAction;
    private final ActionWithResultPerformingBundle<DOrderDetails, OrderEditError> orderChangeAction;
    private final ActionWithResultPerformingBundle<DOrderDetails, OrderEditError> commentAction;
    private final ActionWithResultPerformingBundle<DInvoice, TApiError> invoiceAction;
    private final ActionWithResultPerformingBundle<Boolean, TApiError> zeroingAction;
    private final ActionWithResultPerformingBundle<Boolean, TApiError> stateChangeAction;
    private final ActionWithResultPerformingBundle<List<SyncSettingsOrderSortingMainTableItem>, TApiError> sortingAction;

    /**
     * Only stores dependencies and creates the action bundles; nothing is loaded until the view is
     * attached and showLoading runs.
     */
    public OrderDetailsPresenter(
            RxSchedulers schedulers,
            AuthorizeRemoteRepository authorizeRepository,
            OrdersService ordersService,
            DocumentsService documentsService,
            VersionSettings versionSettings,
            CurrentUser currentUser,
            final long orderId,
            final String orderSource
    ) {
        this.schedulers = schedulers;
        this.authorizeRepository = authorizeRepository;
        this.ordersService = ordersService;
        this.documentsService = documentsService;
        this.versionSettings = versionSettings;
        this.orderId = orderId;
        this.currentUser = currentUser;
        this.orderSource = orderSource;

        detailsAction = new ActionWithResultPerformingBundle<>();
        orderChangeAction = new ActionWithResultPerformingBundle<>();
        commentAction = new ActionWithResultPerformingBundle<>();
        invoiceAction = new ActionWithResultPerformingBundle<>();
        zeroingAction = new ActionWithResultPerformingBundle<>();
        stateChangeAction = new ActionWithResultPerformingBundle<>();
        sortingAction = new ActionWithResultPerformingBundle<>();
    }

    /**
     * Attaches every action's view handlers and then starts the subscriptions. On the first
     * attach, subscribeToDetails returns at once because nothing is loaded yet, so onDetailsLoaded
     * starts it later.
     */
    @Override
    public void onViewAttached() {
        super.onViewAttached();


        detailsAction.attach(
                this::onDetailsRefreshed,
                this::onDetailsError,
                this::onDetailsInProgress
        );

        orderChangeAction.attach(
                this::onOrderDetailsApplied,
                this::onOrderChangeEditError,
                this::onOrderChangeInProgress
        );

        commentAction.attach(
                this::onCommentApplied,
                this::onCommentEditError,
                this::onCommentInProgress
        );

        invoiceAction.attach(
                this::onInvoiceReceived,
                this::onInvoiceError,
                OrderDetailsPresenter::onInvoiceInProgress
        );

        zeroingAction.attach(
                this::onZeroingSucceeded,
                this::onZeroingError,
                OrderDetailsPresenter::onZeroingInProgress
        );

        stateChangeAction.attach(
                this::onStateChangeSucceeded,
                this::onStateChangeError,
                this::onStateChangeInProgress
        );

        sortingAction.attach(
                this::onSortingUpdated,
                this::onSortingUpdateError,
                this::onSortingInProgress
        );

        // The filter subjects replay their current value on subscribe, so each of these
        // subscriptions runs once right away; before loading, that run produces an empty pair and
        // is filtered out.
        subscribeToDetails();
        subscribeToShowFbZero();
        subscribeToFlowerType();
        subscribeToSearch();
        subscribeToUserData();
    }

    /**
     * Detaches the listed action bundles and disposes each subscription that exists, so polling
     * stops while no view is shown.
     */
    @Override
    public void onViewDetached() {
        super.onViewDetached();
        detailsAction.detach();
        orderChangeAction.detach();
        commentAction.detach();
        invoiceAction.detach();
        sortingAction.detach();

        if (detailsSubscription != null) detailsSubscription.dispose();
        if (showFbZeroSubscription != null) showFbZeroSubscription.dispose();
        if (flowerTypeSubscription != null) flowerTypeSubscription.dispose();
        if (searchSubscription != null) searchSubscription.dispose();
        if (userDataSubscription != null) userDataSubscription.dispose();
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // Waits until all three requests have emitted, then pairs them into one Triple. A failure
        // in any of the three reaches onDetailsLoadFailed, and no partial content is shown.
        Flowable.zip(
                ordersService.getOrderDetails(orderId, orderSource),
                ordersService.getOrderStatus(orderId, orderSource),
                authorizeRepository.fetchUserData(versionSettings.getDomain() + "/api/gadgets/user/user_data/"),
                Triple::new
        )
                .subscribeOn(schedulers.ioThread())
                .doOnNext(this::onDataCombined)
                .map(this::combineDetails)
                .observeOn(schedulers.mainThread())
                .subscribe(
                        this::onDetailsLoaded,
                        this::onDetailsLoadFailed
                );
    }

    /**
     * Switches the presenter to another order. The note of the order is used as its source, and a
     * full reload follows.
     */
    public void setOrder(DOrder order) {
        this.orderId = order.orderId;
        this.orderSource = order.note;
        showLoading();
    }

    /**
     * Runs on the IO thread before the mapping step. The sorting is pushed first so that the row
     * sort on the next lines already uses the user's latest sorting. detailsSubject then holds
     * these sorted but unfiltered rows.
     */
    private void onDataCombined(final Triple triple) {
        if (triple == null) return;

        final DOrderDetails details = (DOrderDetails) triple.getFirst();
        final UserDataWEB userDataWEB = (UserDataWEB) triple.getThird();

        // A null user data part leaves the previous sorting in place.
        if (userDataWEB != null) {
            final List<SyncSettingsOrderSortingMainTableItem> updatedSorting = UserDataWEBKt.getSorting(userDataWEB);
            sortingSubject.onNext(updatedSorting);
        }

        if (details != null) {
            final List<DOrderDetails.Row> updatedRows =
                    sortUseCase.sortRows(details.rows, sortingSubject.getValue());
            final DOrderDetails updatedDetails = details.withRows(updatedRows);
            detailsSubject.onNext(updatedDetails);
        }
    }

    /**
     * Builds the details and status pair that the screen shows, with search, type and zero filters
     * applied.
     */
    private Pair<DOrderDetails, TOrderStatus> combineDetails(final Triple triple) {
        return applyFilters(Pair.create((DOrderDetails) triple.getFirst(), (TOrderStatus) triple.getSecond()));
    }

    /**
     * Sorting options are shown before the content is set. The details poll is started only after
     * setContent, because subscribeToDetails does nothing until content is loaded.
     */
    private void onDetailsLoaded(final Pair<DOrderDetails, TOrderStatus> content) {
        Timber.d("Order details successfully loaded.");
        view.showSortingOptions(sortingSubject.getValue());
        setContent(content);
        subscribeToDetails();
    }

    /**
     * Turns the throwable into an API error, using its localized message as the default text.
     */
    private void onDetailsLoadFailed(final Throwable e) {
        Timber.e(e, "Error while loading current order details.");
        setError(TApiErrorUtilsKt.getTApiErrorOrDefault(e, e.getLocalizedMessage()));
    }

    /**
     * Used with repeatWhen: each completion of the user-data request is delayed 90 seconds and
     * then triggers a new request. For example, a reply at 0 s brings the next request at about 90
     * s.
     */
    private Publisher applyTimeout(final Flowable s) {
        return s.delay(timeoutSeconds, TimeUnit.SECONDS);
    }

    /**
     * Polls the current order's details. Each result is stored raw in detailsSubject, filtered,
     * and shown only when its rows differ from those on screen.
     */
    private void subscribeToDetails() {
        if (!hasLoadedDetails()) return;
        // Disposing the old poll before starting a new one keeps a single poll alive when this is
        // called again from onDetailsLoaded or refreshDetails.
        if (detailsSubscription != null && !detailsSubscription.isDisposed()) detailsSubscription.dispose();

        // defer makes each repeat call loadDetailsSource again, so the poll follows changes to
        // orderId and orderSource. onErrorResumeNext turns a failed fetch into completion, so
        // repeatWhen schedules the next poll instead of ending the stream.
        detailsSubscription = Flowable
                .defer(this::loadDetailsSource)
                .doOnError(OrderDetailsPresenter::onDetailsUpdateError)
                .onErrorResumeNext(Flowable.empty())
                .subscribeOn(schedulers.ioThread())
                .repeatWhen(this::applyDetailsTimeout)
                .doOnNext(detailsSubject::onNext)
                .map(this::applyDetailsFilter)
                .filter(this::isDetailsChanged)
                .observeOn(schedulers.mainThread())
                .subscribe(
                        this::onDetailsSynced,
                        OrderDetailsPresenter::onDetailsUpdateError
                );
    }

    private Publisher<DOrderDetails> loadDetailsSource() {
        return ordersService.getOrderDetails(orderId, orderSource);
    }

    /**
     * Same 90-second gap as applyTimeout. A poll that completes at 0 s resubscribes at about 90 s.
     */
    private Publisher<?> applyDetailsTimeout(final Flowable<Object> s) {
        return s.delay(90, TimeUnit.SECONDS);
    }

    /**
     * Filters polled details against the status currently shown and keeps only the details half.
     */
    private DOrderDetails applyDetailsFilter(final DOrderDetails raw) {
        return this.applyFilters(new Pair<>(raw, this.contentBundle.getContent().second)).first;
    }

    /**
     * Compares the filtered rows with the rows shown now (detailsSubject already holds this
     * emission's raw rows). A null rows list means nothing is shown.
     */
    private boolean isDetailsChanged(final DOrderDetails updated) {
        return updated.rows != null && !updated.rows.equals(this.contentBundle.getContent().first.rows);
    }

    /**
     * Keeps the shown status and swaps in the polled, filtered details.
     */
    private void onDetailsSynced(final DOrderDetails updated) {
        this.contentBundle.replaceContent(new Pair<>(updated, this.contentBundle.getContent().second));
        view.showOrderSaved(updated);
    }

    private static void onDetailsUpdateError(Throwable e) {
        Timber.e("Error while getting new order info for update state");
    }

    /**
     * Re-filters the stored raw rows when the search text changes.
     */
    private void subscribeToSearch() {
        if (searchSubscription != null && !searchSubscription.isDisposed()) searchSubscription.dispose();

        // The 500 ms debounce collapses fast typing: "r", "ro" and "ros" entered within half a
        // second give a single filter pass, for "ros".
        searchSubscription = searchSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulers.ioThread())
                .map(this::filteredDetailsForSearch)
                .filter(OrderDetailsPresenter::hasDetailsOrStatus)
                .observeOn(schedulers.mainThread())
                .subscribe(this::onSearchChanged);
    }

    /**
     * Drops the empty pair returned when details are not loaded yet.
     */
    private static boolean hasDetailsOrStatus(final Pair<DOrderDetails, TOrderStatus> withSearch) {
        return withSearch.first != null || withSearch.second != null;
    }

    /**
     * Replaces the whole content with the filtered pair; the status half is the one that was
     * already shown.
     */
    private void onSearchChanged(final Pair<DOrderDetails, TOrderStatus> withSearch) {
        Timber.d("subscribeToSearchChanges");
        this.contentBundle.replaceContent(withSearch);
        view.showOrderLoaded(withSearch.first);
    }

    /**
     * Decides whether a row is shown. A chosen flower type must match the row's type id. A
     * non-empty search then decides alone, by case-insensitive substring of the sort name. Only
     * with no search does the zero-quantity switch apply.
     */
    private boolean matchesFilter(final DOrderDetails.Row row) {
        final Optional<TFlowerType> selectedFlowerType = flowerTypeSubject.getValue();
        if (selectedFlowerType.isPresent() && selectedFlowerType.get().id != row.flowerType.id) {
            return false;
        }
        // Because this branch returns, a search skips the zero check. With search "ros" and
        // showFbZero false, a row named "Rose" with orderedFb zero is still kept.
        final String searchTerm = searchSubject.getValue();
        if (searchTerm != null && !searchTerm.isEmpty()) {
            return row.flowerSort.name.toLowerCase().contains(searchTerm.toLowerCase());
        }
        // A null switch value counts as false, so rows with zero ordered quantity are hidden.
        if (showFbZeroSubject.getValue() != null && showFbZeroSubject.getValue()) {
            return true;
        } else {
            return !row.orderedFb.equals(BigDecimal.ZERO);
        }
    }

    /**
     * Returns the pair unchanged if either half is null. Otherwise it filters rows only for web
     * orders and sorts rows for every order type, so for other sources search, type and zero
     * filters have no effect.
     */
    private Pair<DOrderDetails, TOrderStatus> applyFilters(final Pair<DOrderDetails, TOrderStatus> content) {
        if (content.first == null || content.second == null) return content;

        final List<DOrderDetails.Row> updatedRows;
        if (DOrderDetails.isWebOrder(orderSource)) {
            final List<DOrderDetails.Row> filteredRows = content.first.rows.stream()
                    .filter(this::matchesFilter)
                    .collect(Collectors.toList());

            // Filtering happens before sorting, so only the kept rows are sorted.
            updatedRows = sortUseCase.sortRows(filteredRows, sortingSubject.getValue());
        } else {
            updatedRows = sortUseCase.sortRows(content.first.rows, sortingSubject.getValue());
        }

        // A new details object is built with the new rows, and the status half is passed through.
        final DOrderDetails updated = content.first.withRows(updatedRows);
        return new Pair<>(updated, content.second);
    }

    /**
     * The search term argument is not used directly; matchesFilter reads the current value from
     * searchSubject.
     */
    private Pair<DOrderDetails, TOrderStatus> filteredDetailsForSearch(final String newSearchTerm) {
        final Pair<DOrderDetails, TOrderStatus> nullPair = Pair.create(null, null);
        final DOrderDetails raw = detailsSubject.getValue();
        // Returns a pair of nulls before the first load, which hasDetailsOrStatus then discards.
        if (!hasLoadedDetails() || raw == null) return nullPair;

        return this.applyFilters(new Pair<>(raw, this.contentBundle.getContent().second));
    }

    /**
     * Re-filters the raw rows when the switch for showing zero-quantity rows changes.
     */
    private void subscribeToShowFbZero() {
        if (showFbZeroSubscription != null && !showFbZeroSubscription.isDisposed()) showFbZeroSubscription.dispose();

        showFbZeroSubscription = showFbZeroSubject
                .subscribeOn(schedulers.ioThread())
                .map(this::getDetailsOnShowFbZero)
                .filter(OrderDetailsPresenter::hasPairValue)
                .observeOn(schedulers.mainThread())
                .subscribe(this::onShowFbZeroChanged, OrderDetailsPresenter::onShowFbZeroError);
    }

    /**
     * The new switch value is read by matchesFilter from the subject, not from this argument.
     */
    private Pair<DOrderDetails, TOrderStatus> getDetailsOnShowFbZero (Boolean newShowFbZero) {
        final Pair<DOrderDetails, TOrderStatus> nullPair = Pair.create(null, null);
        final DOrderDetails raw = detailsSubject.getValue();
        if (!hasLoadedDetails() || raw == null) return nullPair;

        return this.applyFilters(new Pair<>(raw, this.contentBundle.getContent().second));
    }

    private static boolean hasPairValue(final Pair<DOrderDetails, TOrderStatus> withShowFbZero) {
        return withShowFbZero.first != null || withShowFbZero.second != null;
    }

    /**
     * Same handling as a search change: the filtered pair replaces the content, and the view
     * redraws.
     */
    private void onShowFbZeroChanged(final Pair<DOrderDetails, TOrderStatus> withShowFbZero) {
        this.contentBundle.replaceContent(withShowFbZero);
        view.showOrderLoaded(withShowFbZero.first);
    }

    private static void onShowFbZeroError(Throwable e) {
        Timber.e("Error while changing showFbZero");
    }

    /**
     * Re-filters the raw rows when the selected flower type changes; an empty Optional means no
     * type filter.
     */
    private void subscribeToFlowerType() {
        if (flowerTypeSubscription != null && !flowerTypeSubscription.isDisposed()) flowerTypeSubscription.dispose();

        flowerTypeSubscription = flowerTypeSubject
                .subscribeOn(schedulers.ioThread())
                .map(this::getDetailsForFlowerType)
                .filter(OrderDetailsPresenter::hasFlowerTypeData)
                .observeOn(schedulers.mainThread())
                .subscribe(this::onFlowerTypeChanged, OrderDetailsPresenter::onFlowerTypeError);
    }

    /**
     * The applied type is read from flowerTypeSubject inside matchesFilter.
     */
    private Pair<DOrderDetails, TOrderStatus> getDetailsForFlowerType(final Optional<TFlowerType> appliedFlowerType) {
        final Pair<DOrderDetails, TOrderStatus> nullPair = Pair.create(null, null);
        final DOrderDetails raw = detailsSubject.getValue();
        if (!hasLoadedDetails() || raw == null) return nullPair;

        return this.applyFilters(new Pair<>(raw, this.contentBundle.getContent().second));
    }

    private static boolean hasFlowerTypeData(final Pair<DOrderDetails, TOrderStatus> withType) {
        return withType.first != null || withType.second != null;
    }

    private void onFlowerTypeChanged(final Pair<DOrderDetails, TOrderStatus> details) {
        Timber.d("subscribeToFlowerTypeChanges");
        this.contentBundle.replaceContent(details);
        view.showOrderLoaded(details.first);
    }

    private static void onFlowerTypeError(Throwable e) {
        Timber.e("Error while changing flowerType");
    }

    /**
     * Polls the user data every 90 seconds so that sorting changes made elsewhere reach this
     * screen.
     */
    private void subscribeToUserData() {
        if (userDataSubscription != null && !userDataSubscription.isDisposed()) userDataSubscription.dispose();

        // repeatWhen is placed before subscribeOn, so every repeated request also runs on the IO
        // thread.
        userDataSubscription = authorizeRepository
                .fetchUserData(versionSettings.getDomain() + "/api/gadgets/user/user_data/")
                .repeatWhen(this::applyTimeout)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        this::onUserDataLoaded,
                        OrderDetailsPresenter::onUserDataError
                );
    }

    /**
     * An unchanged sorting list returns early, so a poll that brings nothing new triggers neither
     * a redraw nor a re-sort.
     */
    private void onUserDataLoaded(final UserDataWEB userData) {
        final List<SyncSettingsOrderSortingMainTableItem> updatedSorting = UserDataWEBKt.getSorting(userData);

        if (sortingSubject.getValue().equals(updatedSorting)) return;

        sortingSubject.onNext(updatedSorting);
        view.showSortingOptions(updatedSorting);

        // Re-sorts, and for web orders re-filters, the content already shown, using the new
        // sorting.
        if (hasLoadedDetails()) {
            this.contentBundle.replaceContent(this.applyFilters(this.contentBundle.getContent()));
        }
    }

    private static void onUserDataError(Throwable e) {
        Timber.e("Error while listening to user data");
    }



    /**
     * Restarts the details poll at once and resets its 90-second cycle; it does nothing until the
     * first load has finished.
     */
    public void refreshDetails(final DOrderDetails updated) {
        subscribeToDetails();
    }

    /**
     * True only when content exists and both the details and the status are non-null. Polling,
     * filtering and re-sorting wait for this.
     */
    private boolean hasLoadedDetails() {
        return this.contentBundle.peekContent() != null
                && this.contentBundle.getContent().first != null
                && this.contentBundle.getContent().second != null;
    }

    /**
     * Changes the state of a web order and reports through stateChangeAction; orders from other
     * sources fail at once with an error.
     */
    public void setOrderState(final DOrder order, final String state) {
        if (!DOrderDetails.isWebOrder(order.note)) {
            stateChangeAction.notifyError(new TApiError("Order is not from web"));
            return;
        }

        // Shows progress only if the request lasts more than one second. A reply within 300 ms
        // disposes the timer before it fires, so no dialog appears; a 2-second request shows it
        // after 1 second.
        final Disposable t = Flowable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(this::onStateChangeTick);

        // The head is built from the order's date, user, point and truck, with the new state as
        // the last field.
        final TOrderUpdateHead head = new TOrderUpdateHead(2,
                ApiUtils.formatDate(order.date),
                order.user.id,
                order.point.id,
                order.truck.id,
                state);

        final TOrderUpdateHeadRequest request = new TOrderUpdateHeadRequest(head);

        // The request is sent for the presenter's current orderId, not for the id of the order
        // passed in.
        ordersService.updateOrderHeadWeb(
                orderId,
                request
        )
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        () -> this.onStateChanged(t),
                        e -> this.onStateChangeFailed(t, e)
                );
    }

    private void onStateChangeTick(final Long now) {
        stateChangeAction.notifyInProgress();
    }

    /**
     * Both outcome handlers dispose the progress timer before notifying, so a late tick cannot
     * show progress after the result.
     */
    private void onStateChanged(final Disposable toDispose) {
        toDispose.dispose();
        Timber.e("order's state changed successfully");
        stateChangeAction.notifySuccess(true);
    }

    /**
     * The error text comes from the gadget error in the throwable, if it has one.
     */
    private void onStateChangeFailed(
            final Disposable toDispose,
            final Throwable err
    ) {
        toDispose.dispose();
        Timber.d("error while changing state!");
        stateChangeAction.notifyError(new TApiError(TApiErrorUtilsKt.getGadgetErrorOrNull(err)));
    }

    /**
     * Updates the order comment. Web orders go through the head update with reload; other sources
     * go through a change record. Edits are refused while content is loading, when the status is
     * missing, or when the status blocks changes.
     */
    public void changeComment(final String newText, final DOrder order) {
        if (!this.contentBundle.isNotLoading() || this.contentBundle.getContent().second == null
                || order == null) {
            Timber.d("row cannot be null!");
            commentAction.notifyError(new OrderEditError("internet_error"));
            return;
        }
        // A status with blockModify set produces "modify_error" and sends no request.
        if (this.contentBundle.getContent().second.blockModify) {
            Timber.d("block modify order status!");
            commentAction.notifyError(new OrderEditError("modify_error"));
            return;
        }

        // One-second delayed progress, disposed by whichever result handler runs first.
        final Disposable t = Flowable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(this::onCommentDebounceTick);

        Flowable<DOrderDetails> flowable;
        Consumer<DOrderDetails> successConsumer;
        Consumer<Throwable> errorConsumer;

        // For web orders, the state code is derived from orderSource, the date, user, point and
        // truck are taken from the order, and the new text goes in the last head field; the reload
        // returns the updated details.
        if (DOrderDetails.isWebOrder(orderSource)) {
            final TOrderUpdateHead updateHead = new TOrderUpdateHead(
                    TOrder.toStateCodeInt(orderSource),
                    ApiUtils.formatDate(order.date),
                    order.user.id,
                    order.point.id,
                    order.truck.id,
                    newText
            );

            flowable = ordersService.updateOrderHeadAndReload(
                                                    orderId,
                                                    new TOrderUpdateHeadRequest(updateHead),
                                                    order.note)
                                    .subscribeOn(schedulers.ioThread())
                                    .observeOn(schedulers.mainThread());
            successConsumer = next -> this.onWebCommentUpdated(t, next);
            errorConsumer = err -> this.onWebCommentFailed(t, err);
        } else {
            // For other sources, the change is sent as a "ChangeComment" record carrying the new
            // text.
            final DOrderChanges changes = new DOrderChanges("ChangeComment", newText);

            flowable = ordersService.updateOrderChanges(orderId, changes, orderSource)
                                    .subscribeOn(schedulers.ioThread())
                                    .observeOn(schedulers.mainThread());
            successConsumer = next -> this.onCommentUpdated(t, next);
            errorConsumer = err -> this.onCommentFailed(t, err);
        }

        // The request starts only here, after the branch above has picked the stream and its
        // handlers.
        flowable.subscribe(successConsumer, errorConsumer);
    }

    private void onCommentDebounceTick(final Long tick) {
        commentAction.notifyInProgress();
    }

    private void onWebCommentUpdated(final Disposable toDispose, final DOrderDetails updated) {
        toDispose.dispose();
        Timber.e("order's comment changed successfully :" + updated.comment);

        this.contentBundle.replaceContent(new Pair<>(updated, this.contentBundle.getContent().second));
        commentAction.notifySuccess(updated);
    }

    private void onWebCommentFailed(
            final Disposable toDispose,
            final Throwable err
    ) {
        toDispose.dispose();
        Timber.d("error while changing 's comment!");
        commentAction.notifyError(new OrderEditError("internet_error"));
    }

    /**
     * The updated details replace the content and keep the current status. detailsSubject is not
     * changed here, so later filter changes work from the rows stored before.
     */
    private void onCommentUpdated(final Disposable toDispose, final DOrderDetails updated) {
        toDispose.dispose();
        Timber.d("order's comment changed successfully");

        this.contentBundle.replaceContent(new Pair<>(updated, this.contentBundle.getContent().second));
        commentAction.notifySuccess(updated);
    }

    private void onCommentFailed(
            final Disposable toDispose,
            final Throwable err
    ) {
        toDispose.dispose();
        Timber.d("error while changing 's comment!");
        commentAction.notifyError(new OrderEditError("internet_error"));
    }

    private void onCommentInProgress() {
        view.showProgressDialog();
    }

    private void onCommentApplied(final DOrderDetails details) {
        view.showOrderUpdated(details);
    }

    private void onCommentEditError(final OrderEditError err) {
        this.view.showEditError(err);
    }

    /**
     * Saves a note change for the current order, with the same guards and error codes as
     * changeComment, and shows progress only after 750 ms.
     */
    public void changeOrderNote(final String note) {
        if (!this.contentBundle.isNotLoading() || this.contentBundle.getContent().second == null) {
            Timber.d("row cannot be null!");
            orderChangeAction.notifyError(new OrderEditError("internet_error"));
            return;
        }
        if (this.contentBundle.getContent().second.blockModify) {
            Timber.d("block modify order status!");
            orderChangeAction.notifyError(new OrderEditError("modify_error"));
            return;
        }

        final Disposable t = Flowable.timer(750, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(this::onCommentChangeTick);

        final DOrderChanges changes = new DOrderChanges(note);

        ordersService.updateOrderChanges(orderId, changes, orderSource)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        next -> this.onOrderChanged(t, next),
                        err -> this.onOrderChangeFailed(t, err)
                );
    }

    private void onCommentChangeTick(final Long tick) {
        orderChangeAction.notifyInProgress();
    }

    /**
     * Pushing to detailsSubject first makes later search, type and zero filtering start from the
     * updated rows, not the old ones.
     */
    private void onOrderChanged(final Disposable toDispose, final DOrderDetails updated) {
        toDispose.dispose();
        Timber.d("order changed successfully");

        detailsSubject.onNext(updated);
        this.contentBundle.replaceContent(new Pair<>(updated, this.contentBundle.getContent().second));
        orderChangeAction.notifySuccess(updated);
    }

    private void onOrderChangeFailed(
            final Disposable toDispose,
            final Throwable err
    ) {
        toDispose.dispose();
        Timber.d("error while changing order!");
        orderChangeAction.notifyError(new OrderEditError("internet_error"));
    }

    private void onOrderChangeInProgress() {
        view.showProgressDialog();
    }

    private void onOrderDetailsApplied(final DOrderDetails updated) {
        view.showOrderSaved(updated);
    }

    private void onOrderChangeEditError(final OrderEditError err) {
        this.view.showEditError(err);
    }

    /**
     * Checks the raw, unfiltered rows, so rows hidden by filters count too. Returns false before
     * any details are stored.
     */
    public boolean hasZeroQuantityRows() {
        final DOrderDetails raw = detailsSubject.getValue();

        if (raw != null && raw.rows != null) {
            return raw.rows.stream().anyMatch(row -> hasZeroQuantity(row));
        } else {
            return false;
        }
    }

    private static boolean hasZeroQuantity(DOrderDetails.Row row) {
        return row.orderedFb.equals(BigDecimal.ZERO);
    }

    /**
     * Only web orders can be zeroed; otherwise zeroingAction gets an error and no request is sent.
     */
    public void zeroOrderQuantities() {
        if (!DOrderDetails.isWebOrder(orderSource)) {
            zeroingAction.notifyError(new TApiError("Order is not from web"));
            return;
        }

        final Disposable t = Flowable.timer(750, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(this::onZeroingTick);

        // The order id is sent as a string, built by appending it to an empty string.
        ordersService.updateOrderState("" + orderId, orderSource)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        () -> this.onZeroingSuccess(t),
                        err -> this.onZeroingFailed(t, err)
                );
    }

    private void onZeroingTick(final Long tick) {
        orderChangeAction.notifyInProgress();
    }

    private void onZeroingSuccess(final Disposable toDispose) {
        toDispose.dispose();
        zeroingAction.notifySuccess(true);
    }

    private void onZeroingFailed(
            final Disposable toDispose,
            final Throwable err
    ) {
        toDispose.dispose();
        zeroingAction.notifyError(new TApiError(TApiErrorUtilsKt.getGadgetErrorOrNull(err)));
    }

    /**
     * Returns the last sorting seen, from the user-data load, the poll or a saved update; it is
     * empty until the first one arrives.
     */
    public List<SyncSettingsOrderSortingMainTableItem> getSorting() {
        return sortingSubject.getValue();
    }

    /**
     * Saves a new sorting for the current user. A null list is ignored without notifying anything.
     */
    public void updateSorting(final List<SyncSettingsOrderSortingMainTableItem> sorting) {
        if (sorting == null) {
            return;
        }

        // Progress is reported only if saving takes more than one second.
        final Disposable progressSubscription = Flowable.timer(1_000, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(this::onSortingTimeout);

        final TOrderSortingUpdateRequest request = new TOrderSortingUpdateRequest(
                currentUser.getCurrentUserId(),
                sorting
        );

        ordersService.updateSorting(request)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        () -> this.onSortingSaved(sorting, progressSubscription),
                        err -> this.onSortingFailed(progressSubscription, err)
                );
    }

    private void onSortingTimeout(final Long tick) {
        sortingAction.notifyInProgress();
    }

    /**
     * The subject is updated before content is re-sorted, because applyFilters reads the sorting
     * from sortingSubject.
     */
    private void onSortingSaved(
            final List<SyncSettingsOrderSortingMainTableItem> sorting,
            final Disposable toDispose
    ) {
        Timber.d("Sorting preferences updated successfully");
        sortingAction.notifySuccess(sorting);
        sortingSubject.onNext(sorting);
        toDispose.dispose();

        // Without loaded content, the new sorting is only stored and shown on the next load.
        if (hasLoadedDetails()) {
            setContent(applyFilters(contentBundle.getContent()));
            view.showSortingOptions(sortingSubject.getValue());
        }
    }

    private void onSortingUpdated(final List<SyncSettingsOrderSortingMainTableItem> sorting) {
        view.showContent();
    }

    private void onSortingUpdateError(final TApiError err) {
        view.showError(err);
    }

    /**
     * Shows the sorting options again from the subject, which still holds the last saved sorting,
     * so the view drops the choice that failed.
     */
    private void onSortingFailed(
            final Disposable toDispose,
            final Throwable err
    ) {
        Timber.e(err, "Error while updating sorting preferences");
        sortingAction.notifyError(new TApiError(TApiErrorUtilsKt.getGadgetErrorOrNull(err)));
        view.showSortingOptions(sortingSubject.getValue());
        toDispose.dispose();
    }

    private void onSortingInProgress() {
        view.showProgressDialog();
    }

    /**
     * Finds the invoice for this order in two steps: first it fetches the invoice info, then the
     * invoice documents for the invoice date.
     */
    public void loadInvoice() {
        final Disposable t = Flowable.timer(750, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(this::onInvoiceTick);

        // The second observeOn keeps the flatMap and its nested fetch on the IO thread; results
        // switch to the main thread only after that.
        ordersService.getOrderInvoiceInfo(orderId)
                     .subscribeOn(schedulers.ioThread())
                     .observeOn(schedulers.ioThread())
                     .flatMap(this::loadInvoiceForInfo)
                     .observeOn(schedulers.mainThread())
                     .subscribe(
                             next -> this.onInvoiceLoaded(t, next),
                             err -> this.onInvoiceFailed(t, err)
                     );
    }

    private void onInvoiceTick(final Long tick) {
        invoiceAction.notifyInProgress();
    }

    /**
     * Asks for invoices from the invoice date to the same timestamp, flattens the bundle into
     * single invoices, and keeps only those whose id equals the info's invoice id.
     */
    private Publisher<DInvoice> loadInvoiceForInfo(TOrderInvoiceInfo info) {
        final long invoiceTimestamp = ApiUtils.parseDate(info.getInvoiceDate()).get().getTime();

        return documentsService.fetchInvoices(invoiceTimestamp, invoiceTimestamp)
                               .map(OrderDetailsPresenter::extractInvoices)
                               .flatMapIterable(OrderDetailsPresenter::asIterable)
                               .filter(invoice -> matchesInvoice(info, invoice));
    }

    private static List<DInvoice> extractInvoices(DInvoicesBundle bundle) {
        return bundle.invoices;
    }

    private static Iterable<DInvoice> asIterable(List<DInvoice> list) {
        return list;
    }

    private static boolean matchesInvoice(TOrderInvoiceInfo info, DInvoice invoice) {
        return invoice.id == info.getInvoiceId();
    }

    /**
     * Runs once for each matching invoice emitted by loadInvoiceForInfo.
     */
    private void onInvoiceLoaded(
            final Disposable toDispose,
            final DInvoice invoice
    ) {
        toDispose.dispose();
        Timber.d("invoice loaded successfully");

        invoiceAction.notifySuccess(invoice);
    }

    /**
     * Converts the throwable into an API error, with a default when it carries none.
     */
    private void onInvoiceFailed(
            final Disposable toDispose,
            final Throwable err
    ) {
        toDispose.dispose();
        Timber.d("error while getting invoice!");
        invoiceAction.notifyError(TApiErrorUtilsKt.getTApiErrorOrDefault(err));
    }

    private void onInvoiceReceived(final DInvoice invoice) {
        view.showInvoice(invoice);
    }

    private void onInvoiceError(final TApiError err) {
        view.showError(err);
    }

    /**
     * Empty on purpose in the sense of the attach contract: invoice loading shows no progress UI,
     * and the same holds for zeroing below.
     */
    private static void onInvoiceInProgress() {
    }

    private void onZeroingSucceeded(final Boolean success) {
        view.showOrderZeroed();
    }

    private void onZeroingError(final TApiError err) {
        view.showError(err);
    }

    private static void onZeroingInProgress() {
    }

    private void onStateChangeInProgress() {
        view.showProgressDialog();
    }

    private void onStateChangeSucceeded(final Boolean success) {
        view.showStateChanged();
    }

    private void onStateChangeError(final TApiError err) {
        view.showError(err);
    }

    /**
     * Handlers for detailsAction; they map success to the saved-order display and errors to the
     * edit-error display.
     */
    private void onDetailsRefreshed(final DOrderDetails details) {
        view.showOrderSaved(details);
    }

    private void onDetailsInProgress() {
        view.showProgressDialog();
    }

    private void onDetailsError(final OrderEditError err) {
        view.showEditError(err);
    }
}
