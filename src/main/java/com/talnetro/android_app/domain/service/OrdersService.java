/*
 * Loads orders, order details, invoices and reference catalogs from two remote repositories, a
 * classic one and a web one, and maps the results into domain models. The order-state string
 * passed to most per-order methods is checked by isWebState, which picks the web path or the
 * classic path. List screens zip several sources, so each needs one item from every source before
 * anything is emitted. Trucks, points and box pieces are kept in the local repository as JSON with
 * a save timestamp and are fetched again after a fixed age. The sorts catalog is instead checked
 * against a server hash and is also held in two in-memory caches. Write methods return
 * Completables, and some of them reload the order details afterwards with andThen.
 */
package com.talnetro.android_app.domain.service;

import android.annotation.SuppressLint;

import androidx.core.util.Pair;

import com.talnetro.android_app.Mapper;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.database.model.orders.DbBoxPiecesBundle;
import com.talnetro.android_app.data.database.model.orders.DbPointsCatalog;
import com.talnetro.android_app.data.database.model.orders.DbSortsCatalog;
import com.talnetro.android_app.data.database.model.orders.DbTrucksCatalog;
import com.talnetro.android_app.data.database.repository.CatalogLocalRepository;
import com.talnetro.android_app.data.network.ApiUtils;
import com.talnetro.android_app.data.network.model.orders.TAvailableSortsCatalog;
import com.talnetro.android_app.data.network.model.orders.TBoxPiecesBundle;
import com.talnetro.android_app.data.network.model.orders.TCompletedInvoiceRow;
import com.talnetro.android_app.data.network.model.orders.TFuturePurchase;
import com.talnetro.android_app.data.network.model.orders.TOrder;
import com.talnetro.android_app.data.network.model.orders.TOrderBoxDistributionBundle;
import com.talnetro.android_app.data.network.model.orders.TOrderChanges;
import com.talnetro.android_app.data.network.model.orders.TOrderChangesRequest;
import com.talnetro.android_app.data.network.model.orders.TOrderChangesWeb;
import com.talnetro.android_app.data.network.model.orders.TOrderCreateEmptyRequest;
import com.talnetro.android_app.data.network.model.orders.TOrderCreateRequest;
import com.talnetro.android_app.data.network.model.orders.TOrderCreateResult;
import com.talnetro.android_app.data.network.model.orders.TOrderCreateResultResponse;
import com.talnetro.android_app.data.network.model.orders.TOrderDetails;
import com.talnetro.android_app.data.network.model.orders.TOrderDetailsResponseWeb;
import com.talnetro.android_app.data.network.model.orders.TOrderInvoiceInfo;
import com.talnetro.android_app.data.network.model.orders.TOrderPlantationDocumentsBundle;
import com.talnetro.android_app.data.network.model.orders.TOrderPointResponseResult;
import com.talnetro.android_app.data.network.model.orders.TOrderPointWeb;
import com.talnetro.android_app.data.network.model.orders.TOrderRecomParams;
import com.talnetro.android_app.data.network.model.orders.TOrderRecomParamsResult;
import com.talnetro.android_app.data.network.model.orders.TOrderRequestBody;
import com.talnetro.android_app.data.network.model.orders.TOrderRequestBodyWeb;
import com.talnetro.android_app.data.network.model.orders.TOrderResponseWeb;
import com.talnetro.android_app.data.network.model.orders.TOrderSortingUpdateRequest;
import com.talnetro.android_app.data.network.model.orders.TOrderStatesFactory;
import com.talnetro.android_app.data.network.model.orders.TOrderStatus;
import com.talnetro.android_app.data.network.model.orders.TOrderUpdateHeadRequest;
import com.talnetro.android_app.data.network.model.orders.TOrderWebKt;
import com.talnetro.android_app.data.network.model.orders.TOrdersBundle;
import com.talnetro.android_app.data.network.model.orders.TPoint;
import com.talnetro.android_app.data.network.model.orders.TTruck;
import com.talnetro.android_app.data.network.repository.OrderRemoteRepository;
import com.talnetro.android_app.data.network.repository.OrderRemoteRepositoryWeb;
import com.talnetro.android_app.domain.mapper.InvoiceCompletedMapper;
import com.talnetro.android_app.domain.mapper.OrderBoxDistributionMapper;
import com.talnetro.android_app.domain.mapper.OrderChangesMapper;
import com.talnetro.android_app.domain.mapper.OrderDetailsBundleMapper;
import com.talnetro.android_app.domain.mapper.OrdersBundleMapper;
import com.talnetro.android_app.domain.model.orders.DCompletedInvoiceRow;
import com.talnetro.android_app.domain.model.orders.DOrderBoxDistributionBundle;
import com.talnetro.android_app.domain.model.orders.DOrderChanges;
import com.talnetro.android_app.domain.model.orders.DOrderDetails;
import com.talnetro.android_app.domain.model.orders.DOrdersBundle;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.domain.model.orders.DSortsCatalogCache;
import com.talnetro.android_app.domain.model.orders.UtilsKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import java8.util.Optional;

import org.reactivestreams.Publisher;

import timber.log.Timber;

/**
 * Holds mutable sorts-catalog caches in plain fields with no locking, so callers only reuse a
 * cached catalog when they share one instance.
 */
public class OrdersService {
	private final OrderRemoteRepository orderRemoteRepo;
	private final OrderRemoteRepositoryWeb orderRemoteRepoWeb;
	private final CatalogLocalRepository catalogLocalRepo;
	private final ProfileService profileService;
	private final Gson gson;
	private final RxSchedulers rxSchedulers;
	/**
	 * Receives the raw orders bundle paired with the points list that buildOrdersBundle or
	 * mergeOrdersBundle places second.
	 */
	private final Mapper<Pair<TOrdersBundle, List<TPoint>>, DOrdersBundle> ordersBundleMapper;
	private final Mapper<Pair<List<TCompletedInvoiceRow>, DSortsCatalog>, List<DCompletedInvoiceRow>> invoiceCompletedMapper;
	private final Mapper<Pair<TOrderDetails, DSortsCatalog>, DOrderDetails> orderDetailsBundleMapper;
	private final Mapper<DOrderChanges, TOrderChanges> orderChangesMapper;
	private final Mapper<Pair<TOrderBoxDistributionBundle, DSortsCatalog>, DOrderBoxDistributionBundle> orderBoxDistributionMapper;

	/**
	 * Built with useBoxes true and set by storeSortsCatalogCache. It stays null until the first
	 * fetch of the primary catalog emits; after that, getCachedSortsCatalog skips the
	 * local-database read but still asks the server for the hash.
	 */
	private DSortsCatalogCache primarySortsCache = null;

	/**
	 * The catalog built with useBoxes false, which is the one getOrderDetails requests.
	 */
	private DSortsCatalogCache secondarySortsCache = null;

	/**
	 * Every method that branches on order state goes through this check to choose the web
	 * repository over the classic one.
	 */
	private boolean isWebState(String orderState) {
		return DOrderDetails.isWebOrder(orderState);
	}

	public Flowable<TOrderPlantationDocumentsBundle> getPlantationDocuments(int userId, Integer clientId) {
		// The date is taken when the method is called, not when the returned Flowable is
		// subscribed.
		String dateString = ApiUtils.formatDate(Calendar.getInstance().getTime());
		return orderRemoteRepo.getPlantationDocuments(dateString, userId, clientId);
	}

	@SuppressLint("CheckResult")
	public Flowable<DOrdersBundle> getCompletedOrders(long timeFrom, long timeTo) {
		String dateFrom = ApiUtils.formatDateMillis(timeFrom);
		String dateTo = ApiUtils.formatDateMillis(timeTo);

		// Asks the classic repository for orders in the completed status list, with the last flag
		// set to true.
		TOrderRequestBody orderRequestBody = new TOrderRequestBody(
				dateFrom,
				dateTo,
				TOrderStatesFactory.COMPANION.getInstance().getCompletedOrderStatusList(),
				null,
				true
		);

		// Zip emits only once all four sources have each emitted. If any source completes empty,
		// nothing is emitted, and an error in any source fails the whole result. Mapping runs on
		// the computation scheduler.
		return Flowable
				.zip(
						orderRemoteRepo.createOrders(orderRequestBody),
						getAvailablePoints(),
						getAvailableTrucks(),
						profileService.getAvailableUsers(),
						OrdersService::buildOrdersBundle)
				.observeOn(rxSchedulers.computationThread())
				.map(ordersBundleMapper::map);
	}

	public Flowable<TOrderStatus> getOrderStatus(long orderId, String orderState) {
		if (isWebState(orderState)) {
			// Web orders get a fixed status with all three flags false, and no network call is
			// made.
			return Flowable.just(new TOrderStatus(false, false, false));
		}
		return orderRemoteRepo.getOrderStatus(orderId);
	}

	/**
	 * Raw types let this serve as the zip combiner. Users and trucks are put into HashSets, so
	 * duplicates collapse according to their equals and hashCode. Points pass through unchanged as
	 * the second element.
	 */
	private static Pair buildOrdersBundle(List orders, List points, List trucks, List users) {
		return Pair.create(
				new TOrdersBundle(orders, new HashSet<>(users), new HashSet<>(trucks)),
				points);
	}

	@SuppressLint("CheckResult")
	public Flowable<DOrdersBundle> getOrdersBundle(long timeFrom, long timeTo) {
		String dateFrom = ApiUtils.formatDateMillis(timeFrom);
		String dateTo = ApiUtils.formatDateMillis(timeTo);

		// Current (not completed) statuses, with the last flag false.
		TOrderRequestBody webOrderRequestBody = new TOrderRequestBody(
				dateFrom,
				dateTo,
				TOrderStatesFactory.COMPANION.getInstance().getCurrentOrderStatusList(),
				null,
				false
		);

		TOrderRequestBody finishedOrderRequestBody = new TOrderRequestBody(
				dateFrom,
				dateTo,
				TOrderStatesFactory.COMPANION.getInstance().getCompletedOrderStatusList(),
				null,
				true
		);

		// Web list query starting at dateFrom with an empty second value, the status string "1,2"
		// and ascending order by ordDate. These values are sent exactly as written.
		TOrderRequestBodyWeb orderListRequestBody = new TOrderRequestBodyWeb(
				dateFrom,
				"",
				"1,2",
				null,
				"ordDate_asc"
		);

		// Six sources are zipped. Orders from the classic current query, the classic completed
		// query and the web list are concatenated by mergeOrdersBundle without removing
		// duplicates.
		return Flowable
				.zip(
						orderRemoteRepo.createOrders(webOrderRequestBody),
						orderRemoteRepo.createOrders(finishedOrderRequestBody),
						orderRemoteRepoWeb.getOrderList(orderListRequestBody),
						getAvailablePoints(),
						getAvailableTrucks(),
						profileService.getAvailableUsers(),
						OrdersService::mergeOrdersBundle)
				.observeOn(rxSchedulers.computationThread())
				.map(ordersBundleMapper::map);
	}

	/**
	 * Returns the unmapped TOrdersBundle without points and without switching schedulers. The
	 * request carries only today's date.
	 */
	public Flowable<TOrdersBundle> getCurrentOrders() {
		String dateString = ApiUtils.formatDateMillis(Calendar.getInstance().getTimeInMillis());

		TOrderRequestBody orderRequestBody = new TOrderRequestBody(dateString, null, null, null, null);

		return Flowable
				.zip(
						orderRemoteRepo.createOrders(orderRequestBody),
						getAvailableTrucks(),
						profileService.getAvailableUsers(),
						OrdersService::toOrdersBundle);
	}

	public Flowable<List<TFuturePurchase>> getFuturePurchases(int userId) {
		return orderRemoteRepo.getFuturePurchases(userId);
	}

	public Flowable<List<Integer>> getPointOrderIds(Integer pointId) {
		return orderRemoteRepo.getCustomerIdsByPlantationId(pointId);
	}

	public Flowable<List<Integer>> getSortOrderIds(Integer sortId) {
		return orderRemoteRepo.getPlantationIdsByCustomerId(sortId);
	}

	/**
	 * @see #getCachedSortsCatalog(boolean)
	 */
	public Flowable<DSortsCatalog> getPrimarySortsCatalog() {
		return getCachedSortsCatalog(true);
	}

	/**
	 * With a cache present, one hash request is still made, and the cached catalog is returned
	 * only when the hash is unchanged. Without a cache, the full path reads the local database and
	 * also checks the server hash.
	 */
	public Flowable<DSortsCatalog> getCachedSortsCatalog(boolean primary) {
		DSortsCatalogCache cache = primary ? primarySortsCache : secondarySortsCache;
		if (cache != null) {
			return fetchSortsCatalogWithCache(cache, primary);
		}
		return fetchSortsCatalog(primary);
	}

	public Flowable<DOrderBoxDistributionBundle> getBoxDistribution(long orderId, long rowId, String orderState) {
		if (isWebState(orderState)) {
			// Web orders get an empty distribution with zero totals, and nothing is fetched.
			return Flowable.just(new DOrderBoxDistributionBundle(Collections.emptyList(), BigDecimal.ZERO, BigDecimal.ZERO));
		} else {
			// Distribution rows are mapped against the primary (box-based) sorts catalog.
			return Flowable
					.zip(orderRemoteRepo.getOrderBoxDistribution(orderId, rowId), getPrimarySortsCatalog(), Pair::new)
					.map(orderBoxDistributionMapper::map);
		}
	}

	public Flowable<TOrderInvoiceInfo> getOrderInvoiceInfo(long orderId) {
		return orderRemoteRepo.getOrderInvoiceInfo(orderId);
	}

	public Flowable<List<DCompletedInvoiceRow>> getCompletedInvoiceRows(long orderId) {
		// Invoice rows are resolved against the primary sorts catalog, and mapping runs on the
		// computation scheduler.
		return Flowable.zip(orderRemoteRepo.getCompletedOrderInvoiceRows(orderId), getPrimarySortsCatalog(), Pair::new)
				.observeOn(rxSchedulers.computationThread())
				.map(invoiceCompletedMapper::map);
	}

	public Flowable<List<TTruck>> getAvailableTrucks() {
		Timber.d("Getting available trucks catalog.");

		// 2 hours is 7,200,000 ms.
		long expirationAge = TimeUnit.HOURS.toMillis(2); // 2 hours
		return catalogLocalRepo
				.getTrucksCatalog()
				.flatMap(maybeTrucks -> loadTrucksCatalog(expirationAge, maybeTrucks));
	}

	private Flowable<List<TTruck>> loadTrucksCatalog(long expirationAge, Optional<DbTrucksCatalog> maybeTrucks) {
		// A missing row gives timestamp 0, so the age check sends it to the network. Example: a
		// row saved 3 hours ago is 10,800,000 ms old, which is more than 7,200,000, so the catalog
		// is fetched again.
		long timestamp = maybeTrucks.map(DbTrucksCatalog::getTimestamp).orElse(0L);

		if (System.currentTimeMillis() - timestamp > expirationAge) {
			Timber.d("Getting available trucks catalog from network.");

			// Each list from the network is saved locally before it reaches the subscriber.
			return orderRemoteRepo.getTrucks()
					.doOnNext(this::saveTrucksCatalog);
		} else {
			Timber.d("Getting available trucks catalog from localRepository.");

			// fromCallable delays JSON parsing until subscription. This branch needs an age under
			// the limit, which a missing row (timestamp 0) cannot have at any current time, so
			// get() runs on a present row.
			return Flowable.fromCallable(() -> readTrucksCatalog(maybeTrucks));
		}
	}

	private void saveTrucksCatalog(List<TTruck> trucks) {
		Timber.d("Saving available trucks catalog to localRepository.");

		// Stamps the row with the current time, which is what the age check in loadTrucksCatalog
		// later reads.
		DbTrucksCatalog trucksCatalog = new DbTrucksCatalog(System.currentTimeMillis(), gson.toJson(trucks));
		// The save is subscribed and not returned, so the caller neither waits for it nor sees its
		// errors.
		catalogLocalRepo.saveTrucksCatalog(trucksCatalog)
				.subscribe();
	}

	private List<TTruck> readTrucksCatalog(Optional<DbTrucksCatalog> maybeTrucks) {
		String jsonString = maybeTrucks.get().getJsonData();
		// TypeToken keeps the generic element type through erasure; with a plain List class, Gson
		// would build map objects instead of TTruck.
		return gson.fromJson(jsonString, new TypeToken<List<TTruck>>() {
		}.getType());
	}

	public Flowable<List<TPoint>> getAvailablePoints() {
		Timber.d("Getting available points catalog.");

		// Same two-hour age and same network-or-local choice as trucks, applied to the points
		// catalog.
		long expirationAge = TimeUnit.HOURS.toMillis(2); // 2 hours
		return catalogLocalRepo
				.getPointsCatalog()
				.flatMap(maybePoints -> loadPointsCatalog(expirationAge, maybePoints));
	}

	private Flowable<List<TPoint>> loadPointsCatalog(long expirationAge, Optional<DbPointsCatalog> maybePoints) {
		// A missing row again gives timestamp 0, forcing a network fetch.
		long timestamp = maybePoints.map(DbPointsCatalog::getTimestamp).orElse(0L);

		if (System.currentTimeMillis() - timestamp > expirationAge) {
			Timber.d("Getting available points catalog from network.");

			return orderRemoteRepo.getOrderPoints()
					.doOnNext(this::savePointsCatalog);
		} else {
			Timber.d("Getting available points catalog from localRepository.");

			return Flowable.fromCallable(() -> readPointsCatalog(maybePoints));
		}
	}

	private void savePointsCatalog(List<TPoint> points) {
		Timber.d("Saving available points catalog to localRepository.");

		DbPointsCatalog trucksCatalog = new DbPointsCatalog(System.currentTimeMillis(), gson.toJson(points));
		// Fire-and-forget save, as with trucks.
		catalogLocalRepo.savePointsCatalog(trucksCatalog)
				.subscribe();
	}

	private List<TPoint> readPointsCatalog(Optional<DbPointsCatalog> maybePoints) {
		String jsonString = maybePoints.get().getJsonData();
		// A generic list, so TypeToken is needed here too.
		return gson.fromJson(jsonString, new TypeToken<List<TPoint>>() {
		}.getType());
	}

	public Flowable<TBoxPiecesBundle> getAvailableBoxPieces() {
		Timber.d("Getting available box pieces bundle.");

		// 12 hours is 43,200,000 ms, a longer age than trucks and points.
		long expirationAge = TimeUnit.HOURS.toMillis(12); // 12 hours
		return catalogLocalRepo
				.getBoxPiecesBundle()
				.flatMap(maybeBoxPiecesBundle -> loadBoxPiecesBundle(expirationAge, maybeBoxPiecesBundle));
	}

	private Flowable<TBoxPiecesBundle> loadBoxPiecesBundle(long expirationAge, Optional<DbBoxPiecesBundle> maybeBoxPiecesBundle) {
		// A row saved 5 hours ago (18,000,000 ms) is reused; one saved 13 hours ago (46,800,000
		// ms) is fetched again.
		long timestamp = maybeBoxPiecesBundle.map(DbBoxPiecesBundle::getTimestamp).orElse(0L);

		if (System.currentTimeMillis() - timestamp > expirationAge) {
			Timber.d("Getting available box pieces bundle from network.");

			return orderRemoteRepo.getBoxPiecesBundle()
					.doOnNext(this::saveBoxPiecesBundle);
		} else {
			Timber.d("Getting available box pieces bundle from localRepository.");

			return Flowable.fromCallable(() -> readBoxPiecesBundle(maybeBoxPiecesBundle));
		}
	}

	private void saveBoxPiecesBundle(TBoxPiecesBundle boxPiecesBundle) {
		Timber.d("Saving available box pieces bundle to localRepository.");

		DbBoxPiecesBundle dbBoxPiecesBundle = new DbBoxPiecesBundle(System.currentTimeMillis(), gson.toJson(boxPiecesBundle));
		catalogLocalRepo.saveBoxPiecesBundle(dbBoxPiecesBundle)
				.subscribe();
	}

	private TBoxPiecesBundle readBoxPiecesBundle(Optional<DbBoxPiecesBundle> maybeBoxPiecesBundle) {
		String jsonString = maybeBoxPiecesBundle.get().getJsonData();
		// TBoxPiecesBundle is not generic, so a plain class is enough for Gson.
		return gson.fromJson(jsonString, TBoxPiecesBundle.class);
	}

	public Flowable<List<TOrderPointWeb>> getOrderPoints(int userId) {
		// userId is turned into a string by concatenation, and "1" is passed as written.
		return orderRemoteRepoWeb.getUserArrivalPoints(userId + "", "1")
				.map(OrdersService::extractPoints);
	}

	private static List extractPoints(TOrderPointResponseResult result) {
		return result.getResult().getPoints();
	}

	public Flowable<TOrderRecomParams> getRecomParams(int extOrderId) {
		return orderRemoteRepoWeb.getNewOrderHeadParams(extOrderId + "")
				.map(TOrderRecomParamsResult::getResult);
	}

	public Flowable<TOrderRecomParams> getRecomParamsForState(Long extOrderId, String state) {
		// The state string is converted with TOrder.toStateCode before it is sent.
		return orderRemoteRepoWeb.getNewOrderHeadParamsFromBasic(extOrderId + "", TOrder.toStateCode(state))
				.map(TOrderRecomParamsResult::getResult);
	}

	public Flowable<DOrderDetails> getOrderDetails(long orderId, String state) {
		if (isWebState(state)) {
			// The web path uses the secondary catalog (useBoxes false) and only the first element
			// of the web result.
			return Flowable
					.zip(orderRemoteRepoWeb.getOrderDetailsWeb(orderId + "", "1")
								.map(OrdersService::firstOrderDetails),
							getCachedSortsCatalog(false),
							Pair::new)
					.observeOn(rxSchedulers.computationThread())
					.map(orderDetailsBundleMapper::map);
		} else {
			return Flowable.zip(orderRemoteRepo.getOrderDetails(orderId), getCachedSortsCatalog(false), Pair::create)
					.observeOn(rxSchedulers.computationThread())
					.map(orderDetailsBundleMapper::map);
		}
	}

	private static TOrderDetails firstOrderDetails(TOrderDetailsResponseWeb result) {
		// An empty result list makes get(0) throw IndexOutOfBoundsException, which ends the stream
		// with an error.
		return result.getResult().get(0);
	}

	public Flowable<TOrderCreateResult> createOrder(TOrderCreateRequest order) {
		return orderRemoteRepoWeb.createNewOrder(order)
				.map(TOrderCreateResultResponse::getResult);
	}

	public Completable updateSorting(TOrderSortingUpdateRequest sortingMap) {
		return orderRemoteRepoWeb.saveOrderSorting(sortingMap);
	}

	public Completable updateOrderState(String extOrdId, String state) {
		// Sends the state code produced by TOrder.toStateCode to the repository's deleteOrder
		// call.
		return orderRemoteRepoWeb.deleteOrder(extOrdId, TOrder.toStateCode(state));
	}

	public Completable updateOrderItems(long orderId, List<Long> rowIds, String state) {
		if (isWebState(state)) {
			// Joins row ids with commas, so [5, 12] becomes "5,12" and an empty list becomes "".
			String rowIdsString = rowIds
					.stream()
					.map(Object::toString)
					.collect(Collectors.joining(","));
			return orderRemoteRepoWeb.deleteOrderRowsWeb(orderId, rowIdsString);
		} else {
			return orderRemoteRepo.deleteOrderRows(orderId, rowIds);
		}
	}

	public Flowable<TOrderCreateResult> createEmptyOrder(TOrderCreateEmptyRequest request) {
		return orderRemoteRepoWeb.createEmptyOrder(request)
				.map(TOrderCreateResultResponse::getResult);
	}

	public Flowable<DOrderDetails> updateOrderHeadAndReload(long orderId, TOrderUpdateHeadRequest orderData, String state) {
		// andThen subscribes to the reload only after the edit completes; if the edit fails,
		// details are not reloaded.
		return orderRemoteRepoWeb.editOrderHead(orderId, orderData)
				.andThen(getOrderDetails(orderId, state));
	}

	public Completable updateOrderHeadWeb(long orderId, TOrderUpdateHeadRequest orderData) {
		return orderRemoteRepoWeb.editOrderHead(orderId, orderData);
	}

	public Flowable<DOrderDetails> updateOrderChanges(long orderId, DOrderChanges changes, String state) {
		boolean isWeb = isWebState(state);
		// The web path passes a null rowId, so the changes are not tied to any row.
		Completable request = isWeb
				? applyOrderChangesWeb(orderId, null, changes)
				: orderRemoteRepo.updateOrder(orderId, orderChangesMapper.map(changes));
		// Details are fetched only after the update completes, using the same state to pick the
		// same repository.
		return request.andThen(getOrderDetails(orderId, state));
	}

	public Completable applyOrderChanges(long orderId, long rowId, DOrderChanges changes, String state) {
		if (isWebState(state)) {
			return applyOrderChangesWeb(orderId, rowId, changes);
		} else {
			return orderRemoteRepo.updateOrderRow(orderId, rowId, orderChangesMapper.map(changes));
		}
	}

	public Completable applyOrderChangesRemote(long orderId, long rowId, DOrderChanges changes){
		return orderRemoteRepo.updateOrderRow(orderId, rowId, orderChangesMapper.map(changes));
	}

	public Completable applyOrderChangesWeb(long orderId, Long rowId, DOrderChanges changes) {
		// Maps domain changes to the transport form, then converts them with the row id.
		TOrderChanges orderChanges = orderChangesMapper.map(changes);
		List<TOrderChangesWeb> orderChangesWebList = new ArrayList<>();
		TOrderChangesWeb orderChangesWeb = TOrderWebKt.toTOrderChangesWeb(orderChanges, rowId);
		// If the conversion yields null, the request is still sent with an empty list.
		if (orderChangesWeb != null) {
			orderChangesWebList.add(orderChangesWeb);
		}
		TOrderChangesRequest body = new TOrderChangesRequest(orderChangesWebList);

		return orderRemoteRepoWeb.editOrderRows(orderId + "", body);
	}

	private static Pair mergeOrdersBundle(List webOrdersBundle,
										  List remoteOrdersBundle,
										  TOrderResponseWeb orderListBundle,
										  List<TPoint> points,
										  List trucks,
										  List users) {
		// Orders are kept in this order: classic current, then classic completed, then converted
		// web orders.
		List<TOrder> orders = new ArrayList<>(webOrdersBundle);
		orders.addAll(remoteOrdersBundle);
		orders.addAll(TOrderWebKt.toTOrders(orderListBundle));
		return Pair.create(
				new TOrdersBundle(orders, new HashSet<>(users), new HashSet<>(trucks)),
				points);
	}

	private static TOrdersBundle toOrdersBundle(List<TOrder> orders,
												List<TTruck> trucks,
												List users) {
		return new TOrdersBundle(orders, new HashSet<>(users), new HashSet<>(trucks));
	}

	/**
	 * hashRef carries the server hash from the inner flatMap to the final doOnNext, starting as
	 * "". useBoxes picks both the catalog build and the cache slot.
	 */
	private Flowable<DSortsCatalog> fetchSortsCatalog(boolean useBoxes) {
		Timber.d("Getting sorts catalog.");

		AtomicReference<String> hashRef = new AtomicReference<>("");
		return catalogLocalRepo
				.getSortsCatalog()
				.flatMap(sortsCatalog -> checkServerSortsHash(hashRef, sortsCatalog))
				.observeOn(rxSchedulers.computationThread())
				.map(sortsCatalog -> OrdersService.toSortsCatalog(useBoxes, sortsCatalog))
				.doOnNext(sortsCatalog -> this.storeSortsCatalogCache(useBoxes, hashRef, sortsCatalog));
	}

	private Flowable<DSortsCatalog> fetchSortsCatalogWithCache(DSortsCatalogCache cache, boolean useBoxes) {
		// Every cached lookup still costs one network hash request.
		return orderRemoteRepo.getAvailableSortsCatalogHash()
				.flatMap(hash -> resolveSortsCatalog(cache, useBoxes, hash));
	}

	private Publisher<DSortsCatalog> resolveSortsCatalog(DSortsCatalogCache cache, boolean useBoxes, String hash) {
		// A matching hash returns the cached catalog; a different one triggers a full fetch, which
		// refreshes the cache.
		if (hash.equals(cache.getHash())) {
			return Flowable.just(cache.getCatalog());
		} else {
			return fetchSortsCatalog(useBoxes);
		}
	}

	private Publisher<TAvailableSortsCatalog> checkServerSortsHash(AtomicReference<String> hashRef, Optional<DbSortsCatalog> maybeDbSortsCatalog) {
		// A missing row gives "", so any other server hash sends the fetch to the network.
		String dbHash = maybeDbSortsCatalog
				.map(DbSortsCatalog::getHash)
				.orElse("");

		Timber.d("Checking server hash of catalog.");
		return orderRemoteRepo
				.getAvailableSortsCatalogHash()
				.flatMap(serverHash -> fetchSortsCatalogIfChanged(hashRef, dbHash, maybeDbSortsCatalog, serverHash));
	}

	private Publisher<TAvailableSortsCatalog> fetchSortsCatalogIfChanged(AtomicReference<String> hashRef, String dbHash, Optional<DbSortsCatalog> maybeDbSortsCatalog, String serverHash) {
		// The hash is recorded before branching, so the in-memory cache is labelled with the
		// server hash whichever source is used.
		hashRef.set(serverHash);
		if (!dbHash.equals(serverHash)) {
			Timber.d("Getting sorts catalog from network.");
			return orderRemoteRepo
					.getAvailableSortsCatalog()
					.doOnNext(sortsCatalog -> this.saveSortsCatalog(serverHash, sortsCatalog));
		} else {
			Timber.d("Getting sorts catalog from localRepository.");
			return Flowable.fromCallable(() -> readSortsCatalog(maybeDbSortsCatalog));
		}
	}

	private void saveSortsCatalog(String hash, TAvailableSortsCatalog sortsCatalog) {
		Timber.d("Saving sorts catalog to localRepository.");

		// Stored with the server hash, which becomes dbHash on the next fetch.
		DbSortsCatalog dbSortsCatalog = new DbSortsCatalog(hash, gson.toJson(sortsCatalog));
		catalogLocalRepo.saveSortsCatalog(dbSortsCatalog)
				.subscribe();
	}

	private TAvailableSortsCatalog readSortsCatalog(Optional<DbSortsCatalog> maybeSortsCatalog) {
		String jsonString = maybeSortsCatalog.get().getJsonData();
		return gson.fromJson(jsonString, TAvailableSortsCatalog.class);
	}

	/**
	 * Replaces the previous cache for the chosen slot each time a catalog is emitted.
	 */
	private void storeSortsCatalogCache(boolean useBoxes, AtomicReference<String> hashRef, DSortsCatalog catalog) {
		if (useBoxes) {
			primarySortsCache = new DSortsCatalogCache(hashRef.get(), catalog, true);
		} else {
			secondarySortsCache = new DSortsCatalogCache(hashRef.get(), catalog, false);
		}
	}

	private static DSortsCatalog toSortsCatalog(boolean useBoxes, TAvailableSortsCatalog sortsCatalog) {
		return UtilsKt.buildSortsCatalog(sortsCatalog, useBoxes);
	}

	/**
	 * Takes the concrete mapper classes but stores them behind the generic Mapper interface.
	 */
	public OrdersService(
			OrderRemoteRepository orderRemoteRepo,
			OrderRemoteRepositoryWeb orderRemoteRepoWeb,
			CatalogLocalRepository catalogLocalRepo,
			ProfileService profileService,
			Gson gson,
			RxSchedulers rxSchedulers,
			OrdersBundleMapper ordersBundleMapper,
			InvoiceCompletedMapper invoiceCompletedMapper,
			OrderDetailsBundleMapper orderDetailsBundleMapper,
			OrderChangesMapper orderChangesMapper,
			OrderBoxDistributionMapper orderBoxDistributionMapper) {
		this.orderRemoteRepo = orderRemoteRepo;
		this.orderRemoteRepoWeb = orderRemoteRepoWeb;
		this.catalogLocalRepo = catalogLocalRepo;
		this.profileService = profileService;
		this.gson = gson;
		this.rxSchedulers = rxSchedulers;
		this.ordersBundleMapper = ordersBundleMapper;
		this.invoiceCompletedMapper = invoiceCompletedMapper;
		this.orderDetailsBundleMapper = orderDetailsBundleMapper;
		this.orderChangesMapper = orderChangesMapper;
		this.orderBoxDistributionMapper = orderBoxDistributionMapper;
	}
}
