/*
 * Builds the data for the market screens by combining Rx streams from the remote market
 * repository, the order, preference and profile services, the local market repository and the
 * market filter cache. Most methods zip their sources into one bundle, subscribe on the IO
 * scheduler, run the mapping on the computation scheduler and deliver on the main thread. Zip
 * emits only once every source has emitted, pairs values by index and stops with the shortest
 * source. All dates come from the current clock shifted by dateOffset. Outside production the
 * shifted date is also sent on requests that use requestDate and is forced into the plantation
 * date filter.
 */
package com.talnetro.android_app.domain.service

import android.annotation.SuppressLint
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.VersionSettings
import com.talnetro.android_app.data.database.repository.MarketLocalRepository
import com.talnetro.android_app.data.network.addField
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.market.DMarketUserPoints
import com.talnetro.android_app.data.network.model.market.TAskOffer
import com.talnetro.android_app.data.network.model.market.TAskOfferResult
import com.talnetro.android_app.data.network.model.market.TDeletionReasons
import com.talnetro.android_app.data.network.model.market.TFiltersDoc
import com.talnetro.android_app.data.network.model.market.TFutureOrderInfo
import com.talnetro.android_app.data.network.model.market.TMarketUserPoints
import com.talnetro.android_app.data.network.model.market.TMasterTrack
import com.talnetro.android_app.data.network.model.market.TOfferStatus
import com.talnetro.android_app.data.network.model.market.TOrderAvailability
import com.talnetro.android_app.data.network.model.market.TOrderId
import com.talnetro.android_app.data.network.model.market.TPropositionsFiltersParamsDoc
import com.talnetro.android_app.data.network.model.market.TSummaryFlowerType
import com.talnetro.android_app.data.network.model.orders.TBoxPiece
import com.talnetro.android_app.data.network.model.orders.TOrdersBundle
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.orders.TTruck
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.data.network.repository.MarketRemoteRepository
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.mapper.MarketFlowerSortPropositionsMapper
import com.talnetro.android_app.domain.mapper.MarketPlantationPropositionsMapper
import com.talnetro.android_app.domain.mapper.MarketSummaryPlantationPropositionsMapper
import com.talnetro.android_app.domain.model.market.DFiltersDoc
import com.talnetro.android_app.domain.model.market.DFlowerSortPropositionsBundle
import com.talnetro.android_app.domain.model.market.DFutureOrderInfoBundle
import com.talnetro.android_app.domain.model.market.DNotificationRulesBundle
import com.talnetro.android_app.domain.model.market.DOfferBundle
import com.talnetro.android_app.domain.model.market.DOrder
import com.talnetro.android_app.domain.model.market.DOrderBundle
import com.talnetro.android_app.domain.model.market.DPlantationPropositionsBundle
import com.talnetro.android_app.domain.model.market.DProposition
import com.talnetro.android_app.domain.model.market.DPropositionBundle
import com.talnetro.android_app.domain.model.market.DPropositionsSummariesPlantationBundle
import com.talnetro.android_app.domain.model.market.toDOrders
import com.talnetro.android_app.domain.model.market.toDNotificationRulesBundle
import com.talnetro.android_app.presentation.mapper.MarketPropositionsMapper
import com.talnetro.android_app.presentation.model.market.FlowerSortPropositions
import com.talnetro.android_app.presentation.model.market.MarketBundle
import com.talnetro.android_app.presentation.model.market.MarketStateBundle
import com.talnetro.android_app.presentation.model.market.PlantationProposition
import com.talnetro.android_app.presentation.model.market.Proposition
import com.talnetro.android_app.presentation.model.market.PropositionBundle
import com.talnetro.android_app.presentation.model.market.SummaryPlantationProposition
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Silences the lint check for ignored Rx return values across the whole class.
 */
@SuppressLint("CheckResult")
class MarketService(
    internal val marketRemoteRepository: MarketRemoteRepository,
    internal val marketLocalRepository: MarketLocalRepository,
    internal val orderService: OrdersService,
    internal val preferenceService: PreferenceService,
    private val profileService: ProfileService,
    internal val currentUser: CurrentUser,
    private val serverSettings: VersionSettings,
    internal val gson: Gson,
    private val marketSortPropositionsMapper: MarketFlowerSortPropositionsMapper,
    private val marketPlantationPropositionsMapper: MarketPlantationPropositionsMapper,
    private val marketSummaryPlantationPropositionsMapper: MarketSummaryPlantationPropositionsMapper,
    internal val marketPropositionsMapper: MarketPropositionsMapper,
    internal val schedulers: RxSchedulers,
    internal val cacheManager: MarketCacheManager
) {

    /**
     * Number of days added to today to get the market date: 0 in production and -1 elsewhere, so
     * non-production builds ask for the previous day's market.
     */
    val dateOffset: Int
        get() {
            return if (serverSettings.isProduction) 0 else -1
        }


    /**
     * Emits after the profile users, online flag, raw market state and localized comment have each
     * emitted once. The following flatMap then resolves the customer and loads that customer's
     * points. observeOn(ioThread) moves the flatMap back onto IO, because getMarketState and
     * isMarketOnline deliver on the main thread.
     */
    val marketBundle: Flowable<MarketBundle>
        get() {
            return Flowable.zip(
                profileService.availableUsers,
                isMarketOnline,
                getMarketState(),
                loadLocalizedText(),
                { allUsers, isOnline, serverMarketState, localizedText ->
                    MarketStateBundle(
                        allUsers,
                        isOnline,
                        serverMarketState,
                        localizedText
                    )
                }
            )
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.ioThread())
                .flatMap { stateBundle ->
                    // The customer chosen in the cached filter wins over the first active one
                    val user =
                        cacheManager.getMarketFilter()?.user
                            ?: stateBundle.users.firstOrNull { it.isActive }
                    // The flag is true only when the cached filter has flowerGarden set to true.
                    // It is null, never false, when the filter, its current filter or the flag is
                    // missing, and the mapper receives that null.
                    val isMirror = if (cacheManager.getMarketFilter()?.currentFilter?.flowerGarden == true) true else null
                    // When neither the cached filter nor any active user gives a customer, -1 is
                    // sent as the customer id for the points lookup.
                    getMarketUsedPoints(user?.id ?: -1)
                        .flatMap(MarketBundleFlowableMapper(this, isMirror, user, stateBundle))
                }
        }

    /**
     * Maps each server response through string() to get the raw market state text, then delivers
     * it on the main thread.
     */
    private fun getMarketState(): Flowable<String> {
        return marketRemoteRepository.marketState
            .map { it.string() }
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
    }

    internal val isMarketOnline: Flowable<Boolean>
        get() {
            return marketRemoteRepository.isMarketOnline
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
        }

    private fun loadLocalizedText(): Flowable<String> {
        // The language id comes from userLogLocale when the user has set a locale, otherwise from
        // userName. The same choice is repeated in loadComment and in both lookups of deletion
        // reasons and offer statuses, so they must be changed together.
        val langId = TLanguages.getLangIdForCurLocale(
            if (currentUser.isUserLocaleSet) currentUser.userLogLocale else currentUser.userName
        )
        return marketRemoteRepository.getMarketComment(langId)
    }

    /**
     * Loads the comment of the plantation with this id in the same language that loadLocalizedText
     * uses.
     */
    internal fun loadComment(id: Int): Flowable<String> {
        val langId = TLanguages.getLangIdForCurLocale(
            if (currentUser.isUserLocaleSet) currentUser.userLogLocale else currentUser.userName
        )
        return marketRemoteRepository.getPlantationComment(id, langId)
    }

    /**
     * Returns flower sort summaries for the customer together with the sort catalog and the
     * customer's sort-type embargoes, converted by the sort propositions mapper.
     */
    fun getMarketFlowerSortPropositions(
        userId: Int,
        sortId: Int,
        currentFilters: TFiltersDoc
    ): Flowable<List<FlowerSortPropositions>> {
        // The date is read when this method is called, not on subscription. It is always sent,
        // even in production, unlike the requests that use requestDate.
        val marketDate = marketDate
        return Flowable.zip(
            orderService.primarySortsCatalog,
            preferenceService.loadEmbargoes(userId.toLong(), TEmbargo.EMBARGO_TYPE_SORT),
            marketRemoteRepository.getFlowerSortPropositionsSummaries(
                marketDate,
                userId,
                sortId,
                null,
                currentFilters
            ),
            { sortsCatalog, embargoes, outPropositions ->
                DFlowerSortPropositionsBundle(
                    sortsCatalog,
                    outPropositions,
                    embargoes
                )
            }
        )
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map { marketSortPropositionsMapper.convert(it) }
            .observeOn(schedulers.mainThread())
    }

    /**
     * Loads proposition rows in a price range and optionally for one plantation, along with all
     * embargoes and all likes of the user (no type filter), and converts them with the
     * propositions mapper.
     */
    fun getMarketPropositions(
        userId: Int,
        sortId: Int,
        plantationId: Long?,
        minPrice: Double?,
        maxPrice: Double?,
        currentFilters: TFiltersDoc
    ): Flowable<List<Proposition>> {
        // requestDate is null in production, so there the date is left to the server.
        val marketDate = requestDate
        return Flowable.zip(
            orderService.primarySortsCatalog,
            preferenceService.loadEmbargoes(userId.toLong(), null),
            preferenceService.loadLikes(userId.toLong(), null, null),
            marketRemoteRepository.getPropositionRows(
                marketDate,
                userId,
                sortId,
                null,
                minPrice,
                maxPrice,
                plantationId,
                currentFilters
            ),
            { sortsCatalog, embargoes, likes, outPropositions ->
                DPropositionBundle(
                    outPropositions,
                    sortsCatalog,
                    embargoes,
                    likes
                )
            }
        )
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map { marketPropositionsMapper.convert(it) }
            .observeOn(schedulers.mainThread())
    }

    /**
     * Counts the rows that getMarketPropositions would load for the same price range, without a
     * plantation. No schedulers are applied here, so threading depends on the repository Flowable
     * and the caller.
     */
    fun countPropositionsByPrice(
        userId: Int,
        sortId: Int,
        minPrice: Double?,
        maxPrice: Double?,
        currentFilters: TFiltersDoc
    ): Flowable<Int> {
        val marketDate = requestDate
        return marketRemoteRepository.countPropositionRows(
            marketDate,
            userId,
            sortId,
            minPrice,
            maxPrice,
            currentFilters
        )
    }

    /**
     * Pairs the sort catalog with only the active users. MarketPropositionsByIdsStep then does the
     * per-id loading with the given ids and box piece.
     */
    fun getMarketPropositionsByIds(
        propositionId: Long,
        userId: Int?,
        pointId: Int?,
        orderId: Long?,
        boxPiece: TBoxPiece?
    ): Flowable<PropositionBundle> {
        // Empty bundle handed to the step: five empty lists, two nulls, an empty string, false,
        // true and a final null.
        val defaultBundle = PropositionBundle(
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            null,
            null,
            "",
            false,
            true,
            null
        )

        return Flowable.zip(
            orderService.primarySortsCatalog,
            profileService.availableUsers,
            { sortsCatalog, allUsers ->
                Pair(sortsCatalog, allUsers.filter { it.isActive })
            }
        )
            .flatMap(MarketPropositionsByIdsStep(userId, defaultBundle, this, pointId, propositionId, orderId, boxPiece))
    }

    /**
     * Loads plantation propositions with plantation-type embargoes for the market date, mapped on
     * the computation thread.
     */
    fun getMarketPlantationPropositions(
        userId: Int,
        sortId: Int,
        currentFilters: TFiltersDoc
    ): Flowable<List<PlantationProposition>> {
        val marketDate = marketDate
        return Flowable.zip(
            orderService.primarySortsCatalog,
            preferenceService.loadEmbargoes(userId.toLong(), TEmbargo.EMBARGO_TYPE_PLANTATION),
            marketRemoteRepository.getPlantationPropositions(
                marketDate,
                userId,
                sortId,
                null,
                currentFilters
            ),
            { sortsCatalog, embargoes, outPropositions ->
                DPlantationPropositionsBundle(
                    sortsCatalog,
                    outPropositions,
                    embargoes
                )
            }
        )
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map { marketPlantationPropositionsMapper.map(it) }
            .observeOn(schedulers.mainThread())
    }

    /**
     * Loads per-plantation summaries for the sort, with the catalog and plantation-type embargoes,
     * for the market date.
     */
    fun getMarketPropositionsSummariesPlantation(
        userId: Int,
        sortId: Int,
        currentFilters: TFiltersDoc
    ): Flowable<List<SummaryPlantationProposition>> {
        val marketDate = marketDate
        // Outside production the plantation_date filter is replaced by just the market date,
        // discarding any dates the user chose. copy leaves the caller's filter object unchanged.
        val modifiedFilters =
            if (!serverSettings.isProduction)
                currentFilters.copy(plantation_date = listOf(marketDate))
            else
                currentFilters
        return Flowable.zip(
            orderService.primarySortsCatalog,
            preferenceService.loadEmbargoes(userId.toLong(), TEmbargo.EMBARGO_TYPE_PLANTATION),
            marketRemoteRepository.getSummaryPlantations(
                marketDate,
                userId,
                sortId,
                null,
                modifiedFilters
            ),
            { sortsCatalog, embargoes, outPropositions ->
                DPropositionsSummariesPlantationBundle(
                    sortsCatalog,
                    outPropositions,
                    embargoes
                )
            }
        )
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map { marketSummaryPlantationPropositionsMapper.map(it) }
            .observeOn(schedulers.mainThread())
    }

    /**
     * Keys summaries by flowerTypeId. If two summaries share an id, associateBy keeps the last
     * one. No main-thread hop follows, so results arrive on the computation scheduler.
     */
    internal fun getMarketSummariesFlowerTypes(
        userId: Int,
        sortId: Int,
        currentFilters: TFiltersDoc
    ): Flowable<Map<Int, TSummaryFlowerType>> {
        return marketRemoteRepository.getSummaryFlowerTypes(
            marketDate,
            userId,
            sortId,
            currentFilters
        )
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map { summaries -> summaries.associateBy { it.flowerTypeId } }
    }

    /**
     * Counts propositions for the filters. Unlike loadFilteredCount it always sends marketDate and
     * passes sortId as the third argument.
     */
    internal fun fetchFilteredCount(
        userId: Int,
        sortId: Int,
        currentFilters: TFiltersDoc
    ): Flowable<Int> {
        return marketRemoteRepository.countPropositions(
            marketDate,
            userId,
            sortId,
            currentFilters
        )
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
    }

    /**
     * Combines the catalog of available points with the ids the customer has used, producing the
     * customer's point list and a default point.
     */
    fun getMarketUsedPoints(customerId: Int): Flowable<DMarketUserPoints> {
        return Flowable.zip(
            orderService.availablePoints,
            marketRemoteRepository.getOutPoints(customerId),
            { points: List<TPoint>, usedPoints: TMarketUserPoints ->
                val pointsById = points.associateBy { it.id }
                // Ids missing from the catalog are dropped and the rest are sorted by name. Null
                // pointIds gives an empty list, which ends up holding only FOB. Example: catalog
                // {1: "B", 2: "A"} and ids [2, 1, 9] give [A, B].
                val userPoints = usedPoints.pointIds
                    ?.mapNotNull { pointsById[it] }
                    ?.sortedBy { it.name }
                    ?.toMutableList()
                    ?: ArrayList()
                // FOB is always offered and is the fallback default point
                val fobPoint = TPoint(0, 0, "FOB", "FOB")
                // A default id that is not in the catalog, or is null, falls back to the FOB point
                // built above.
                val defaultPoint = pointsById[usedPoints.defaultPointId] ?: fobPoint
                if (!userPoints.contains(fobPoint)) {
                    // FOB is appended after sorting, so it is always last, e.g. [A, B, FOB].
                    // contains relies on TPoint equality with the FOB instance built here.
                    userPoints.add(fobPoint)
                }
                DMarketUserPoints(userPoints, defaultPoint)
            }
        )
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
    }

    /**
     * Zips the customer's notification rules with the sort catalog and converts them into the
     * domain bundle on the computation thread.
     */
    fun getNotificationRules(customerId: Int): Flowable<DNotificationRulesBundle> {
        return Flowable.zip(
            marketRemoteRepository.getNotificationRules(customerId),
            orderService.primarySortsCatalog,
            { rules, catalog -> rules to catalog }
        )
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map { (rules, catalog) ->
                rules.toDNotificationRulesBundle(catalog)
            }
            .observeOn(schedulers.mainThread())
    }

    /**
     * Pairs the online flag with the proposition count. That count uses no customer and no
     * filters, so loadFilteredCount falls back to the current user and an empty filter.
     */
    fun observeOnlineAndCount(userId: Int): Flowable<Pair<Boolean, Int>> {
        return Flowable.zip(
            isMarketOnline,
            loadFilteredCount(userId, null, null),
            { online, count -> Pair(online, count) }
        )
    }

    // Polls the online state and the count every 5 minutes while the collector is active
    fun getMarketIsOnlineAndCountFlow(userId: Int): Flow<Pair<Boolean, Int>> {
        // The first pair is emitted right away, then each later pair after a five-minute wait.
        return flow {
            while (currentCoroutineContext().isActive) {
                // first() takes one pair and cancels the Rx subscription. An error from either
                // source is not caught, so it ends the flow.
                val onlineAndCount = observeOnlineAndCount(userId).asFlow().first()
                emit(onlineAndCount)
                // delay is cancellable, so cancelling the collector stops the loop during the wait
                // as well as at the isActive check.
                delay(5.toDuration(DurationUnit.MINUTES))
            }
        }
    }

    /**
     * Gathers everything the offers screen needs in one seven-source zip: offers, trucks, points,
     * users, deletion reasons, offer statuses and the sort catalog.
     */
    fun observeOfferBundle(userId: Int): Flowable<DOfferBundle> {
        val date = Calendar.getInstance()
        // Offers are requested from one month before now, formatted as yyyy-MM-dd.
        val availabilityDate = date.addField(Calendar.MONTH, -1).formatDate("yyyy-MM-dd")
        date.clear()

        // If any of the seven sources completes without emitting, the zip emits nothing.
        return Flowable.zip(
            marketRemoteRepository.getOffers(availabilityDate, userId),
            orderService.availableTrucks,
            orderService.availablePoints,
            profileService.availableUsers,
            getAvailableDeletionReasons(),
            getAvailableOfferStatuses(),
            orderService.primarySortsCatalog,
            { offers, trucks, points, users, deletionReasons, offerStatuses, sortsCatalog ->
                DOfferBundle(
                    offers,
                    trucks,
                    points,
                    users,
                    deletionReasons,
                    offerStatuses,
                    sortsCatalog
                )
            }
        )
    }

    /**
     * Deletes the offer through the repository. No schedulers are applied.
     */
    fun completeAction(actionId: Long, orderId: Int): Completable =
        marketRemoteRepository.deleteOffer(actionId, orderId)

    /**
     * Counts propositions for a customer. The customer id is the given one, then the current
     * user's id, then 0.
     */
    internal fun loadFilteredCount(
        userId: Int,
        customerId: Int?,
        currentFilters: TFiltersDoc?
    ): Flowable<Int> {
        val marketDate = requestDate
        // Example: with customerId null and currentUser.userId 42 the count is for 42. If both are
        // null it is for 0.
        val finalCustomerId = (customerId ?: currentUser.userId) ?: 0
        val finalFilters = currentFilters ?: TFiltersDoc()

        return marketRemoteRepository.countPropositions(
            marketDate,
            userId,
            finalCustomerId,
            finalFilters
        )
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
    }

    /**
     * Sends the requested filter names with the current filters (or an empty TFiltersDoc) and maps
     * the result together with the catalog through MarketFilterMapper, which receives the same
     * names.
     */
    fun getMarketFilter(
        userId: Int,
        sortId: Int,
        requestFilters: List<String>,
        currentFilters: TFiltersDoc?
    ): Flowable<DFiltersDoc> {
        val filters = currentFilters ?: TFiltersDoc()
        val paramsDoc = TPropositionsFiltersParamsDoc(requestFilters, filters)

        return Flowable.zip(
            orderService.primarySortsCatalog,
            marketRemoteRepository.createFiltersDoc(marketDate, userId, sortId, null, paramsDoc),
            { catalog, marketFilters -> Pair(catalog, marketFilters) }
        )
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map(MarketFilterMapper(requestFilters))
            .observeOn(schedulers.mainThread())
    }

    /**
     * null in production so the date is omitted; otherwise the shifted market date.
     */
    private val requestDate: String?
        get() = if (serverSettings.isProduction) null else marketDate

    /**
     * Recomputed from the clock on every read, so two reads around midnight can give different
     * days.
     */
    private val marketDate: String
        get() = Calendar.getInstance().addField(Calendar.DAY_OF_YEAR, dateOffset).formatDate("yyyy-MM-dd")

    /**
     * Loads the customer's orders for the plantation and turns them into domain orders using the
     * current orders bundle, trucks and points.
     */
    private fun getMarketOrders(
        customerId: Int,
        plantationId: Long
    ): Flowable<List<DOrder>> {
        // Uses today with no dateOffset, unlike the market date.
        val currentDate = Calendar.getInstance().addField(Calendar.DAY_OF_YEAR, 0).formatDate("yyyy-MM-dd")
        // A failed order request becomes an empty list. Errors from the order service sources are
        // not caught here.
        val flowable = marketRemoteRepository.getOrders(currentDate, customerId, plantationId)
            .onErrorReturn { emptyList() }

        return Flowable.zip(
            flowable,
            orderService.currentOrders,
            orderService.availableTrucks,
            orderService.availablePoints,
            { orders, bundle: TOrdersBundle, trucks, points ->
                val ordersBundle = TOrdersBundle(bundle.orders.toList(), bundle.customers, HashSet(trucks))
                DOrderBundle(orders, ordersBundle).toDOrders(points)
            }
        )
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
    }

    /**
     * Reads cached deletion reasons from the local repository. Each emission goes through a new
     * DeletionReasonsFetcher given a 24-hour threshold and the language id.
     */
    private fun getAvailableDeletionReasons(): Flowable<List<TDeletionReasons>> {
        Timber.d("Getting available deletion reasons.")
        val langId = TLanguages.getLangIdForCurLocale(
            if (currentUser.isUserLocaleSet) currentUser.userLogLocale else currentUser.userName
        )
        return marketLocalRepository.deletionReasons
            .flatMap { DeletionReasonsFetcher(IDLE_24_DELTA_MILLIS, langId, this).fetchDeletionReasons(it) }
    }

    /**
     * Same flow as deletion reasons, for offer statuses, with a 30-day threshold.
     */
    private fun getAvailableOfferStatuses(): Flowable<List<TOfferStatus>> {
        Timber.d("Getting available offer statuses.")
        val langId = TLanguages.getLangIdForCurLocale(
            if (currentUser.isUserLocaleSet) currentUser.userLogLocale else currentUser.userName
        )
        return marketLocalRepository.offerStatuses
            .flatMap { OfferStatusesFetcher(IDLE_30_DELTA_MILLIS, langId, this).fetchOfferStatuses(it) }
    }

    /**
     * Waits for trucks and points, then requests future-order info for the market date and maps it
     * with them.
     */
    private fun getFutureOrderInfoBundle(
        customerId: Int,
        plantationId: Long
    ): Flowable<DFutureOrderInfoBundle> {
        val trucksFlowable = orderService.availableTrucks
        val pointsFlowable = orderService.availablePoints
        return Flowable.zip<List<TTruck>, List<TPoint>, Pair<List<TTruck>, List<TPoint>>>(trucksFlowable, pointsFlowable, { trucks, points ->
            Pair(trucks, points)
        })
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.ioThread())
            .flatMap<DFutureOrderInfoBundle> { trucksAndPoints ->
                val currentDate = Calendar.getInstance()
                // The date is computed when trucks and points arrive, not when the method is
                // called.
                val currentMarketDate = currentDate.addField(Calendar.DAY_OF_YEAR, dateOffset).formatDate("yyyy-MM-dd")

                // A failed request is replaced by an empty TFutureOrderInfo, so the mapper still
                // runs.
                marketRemoteRepository.getFutureOrderInfo(currentMarketDate, customerId, plantationId)
                    .onErrorReturn { TFutureOrderInfo() }
                    .map { FutureOrderInfoBundleMapper(trucksAndPoints).toFutureOrderInfoBundle(it) }
            }
    }

    /**
     * Creates a future order for the proposition row on the market date. A null truck is sent as
     * truck id -1.
     */
    fun assignTruckToOrder(customerId: Int, propositionRowId: Long, truck: TTruck?): Flowable<TOrderId> {
        val date = Calendar.getInstance()
        val marketDate = date.addField(Calendar.DAY_OF_YEAR, dateOffset).formatDate("yyyy-MM-dd")
        return marketRemoteRepository.createFutureOrder(
            marketDate,
            customerId,
            propositionRowId,
            TMasterTrack(truck?.id ?: -1)
        )
    }

    //--------------Offer-----------------

    private fun requestOffer(offer: TAskOffer): Flowable<TAskOfferResult> {
        // Sends the offer for the market date computed at call time.
        return marketRemoteRepository.createOffer(marketDate, offer)
    }

    /**
     * Loads the market orders first and decides from them what to return.
     */
    internal fun getFutureOrderInfo(
        customerId: Int,
        plantationId: Long
    ): Flowable<Pair<List<DOrder>, DFutureOrderInfoBundle?>> {
        return getMarketOrders(customerId, plantationId)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.ioThread())
            .flatMap<Pair<List<DOrder>, DFutureOrderInfoBundle?>> { orders ->
                val order = orders
                    .filter { it.availability == TOrderAvailability.AVAILABLE.value }
                    .sortedBy { it.orderDate }
                    .firstOrNull()
                // The first available order by order date is returned alone. Future-order info is
                // loaded only when no order is available, so exactly one side of the pair is
                // filled.
                if (order != null) {
                    // One available order found: it is returned wrapped as a single-item list and
                    // no further request is made.
                    Flowable.just(Pair<List<DOrder>, DFutureOrderInfoBundle?>(listOf(order), null))
                } else {
                    // No available order: the pair carries an empty list and the future-order
                    // info.
                    getFutureOrderInfoBundle(customerId, plantationId)
                        .map { Pair<List<DOrder>, DFutureOrderInfoBundle?>(emptyList(), it) }
                }
            }
    }

    /**
     * After the offer is created, reloads the customer's orders using the proposition id as
     * plantation id (-1 when null). It flattens them and keeps those whose orderId matches the
     * offer. The result can emit zero, one or several orders, and each offer result triggers a
     * fresh reload.
     */
    fun addOfferAndGetOrder(
        offer: TAskOffer,
        proposition: DProposition
    ): Flowable<DOrder> {
        return requestOffer(offer)
            .flatMap { getMarketOrders(offer.customerId, proposition.id ?: -1L) }
            .flatMapIterable { it }
            .filter { it.orderId == offer.orderId }
    }

    companion object {
        /**
         * 24 hours in milliseconds, the threshold given to the deletion reasons fetcher.
         */
        private val IDLE_24_DELTA_MILLIS = TimeUnit.HOURS.toMillis(24)
        /**
         * 30 days in milliseconds, the threshold given to the offer statuses fetcher.
         */
        private val IDLE_30_DELTA_MILLIS = TimeUnit.DAYS.toMillis(30)
    }
}
