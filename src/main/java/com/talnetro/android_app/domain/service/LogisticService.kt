/*
 * Builds the logistic data a tariff screen needs: a tariff-details bundle made of flower types,
 * box info and airline info, and a tariffs bundle for a pair of points. Every public method takes
 * an optional earlier bundle, and any part already present in it is emitted as is instead of being
 * requested again. Missing parts come from zipping remote repository calls with the sort catalog
 * from OrdersService. Airlines and available points go through a two-hour local cache stored as
 * JSON. Box info decides the airline step: schedules and tariff details are requested only when a
 * box type weight was found, and failures in the box and airline steps fall back to default
 * bundles instead of erroring.
 */
package com.talnetro.android_app.domain.service

import android.util.Pair
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.database.model.logistic.DbAirlines
import com.talnetro.android_app.data.database.model.logistic.DbAvailablePoints
import com.talnetro.android_app.data.database.repository.LogisticLocalRepository
import com.talnetro.android_app.data.network.model.logistic.TAirline
import com.talnetro.android_app.data.network.model.logistic.TAvailablePoints
import com.talnetro.android_app.data.network.model.logistic.TAverageStemsAmount
import com.talnetro.android_app.data.network.model.logistic.TBoxTypeWeight
import com.talnetro.android_app.data.network.model.logistic.TMinimumBoxesAmount
import com.talnetro.android_app.data.network.model.logistic.TSchedule
import com.talnetro.android_app.data.network.model.logistic.TTariffDetails
import com.talnetro.android_app.data.network.model.orders.TBoxPiece
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.repository.LogisticRemoteRepository
import com.talnetro.android_app.domain.mapper.DbAirlinesToTAirlinesMapper
import com.talnetro.android_app.domain.mapper.DbAvailablePointsToTAvailablePointsMapper
import com.talnetro.android_app.domain.mapper.DbAverageBoxWeightsToTAverageBoxWeightsMapper
import com.talnetro.android_app.domain.mapper.toAvailablePointsBundle
import com.talnetro.android_app.domain.mapper.toBoxInfoBundle
import com.talnetro.android_app.domain.mapper.toTariffsBundle
import com.talnetro.android_app.domain.model.logistic.DLogisticAirlineInfoBundle
import com.talnetro.android_app.domain.model.logistic.DLogisticBoxInfoBundle
import com.talnetro.android_app.domain.model.logistic.DLogisticBoxTransformBundle
import com.talnetro.android_app.domain.model.logistic.DLogisticFlowerTypesBundle
import com.talnetro.android_app.domain.model.logistic.DLogisticResourceBundle
import com.talnetro.android_app.domain.model.logistic.DLogisticTariffsBundle
import com.talnetro.android_app.domain.model.logistic.DLogisticTariffsResourceBundle
import com.talnetro.android_app.domain.model.logistic.DLogisticTariffsTransformBundle
import com.talnetro.android_app.domain.model.logistic.DTariff
import com.talnetro.android_app.domain.model.logistic.DTariffDetailsBundle
import com.talnetro.android_app.domain.model.orders.DPoint
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.google.gson.Gson
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import java8.util.Optional
import timber.log.Timber

/**
 * The mappers turn cached JSON rows back into network models, and gson serialises network models
 * into those rows.
 */
class LogisticService(
    private val logisticLocalRepository: LogisticLocalRepository,
    private val logisticRemoteRepository: LogisticRemoteRepository,
    private val orderService: OrdersService,
    private val gson: Gson,
    private val schedulers: RxSchedulers,
    private val availablePointsMapper: DbAvailablePointsToTAvailablePointsMapper,
    private val airlinesMapper: DbAirlinesToTAirlinesMapper,
    private val averageBoxWeightsMapper: DbAverageBoxWeightsToTAverageBoxWeightsMapper
) {
    /**
     * Zip combiner so the following flatMap can read the flower types and the optional weight
     * together.
     */
    private fun pairTypesWithBoxWeight(
        flowerTypesBundle: DLogisticFlowerTypesBundle,
        boxTypeWeightHB: Optional<TBoxTypeWeight>
    ) = Pair(flowerTypesBundle, boxTypeWeightHB)

    /**
     * Weight and minimum boxes are taken from the bundle when present, otherwise requested. Flower
     * types are zipped with the weight; with no weight an empty box info is emitted. With a
     * weight, minimum boxes, average stems for the point and selected flower type, and the catalog
     * are zipped and converted on the computation thread. Any error there yields a box info
     * holding only the weight. Inside the outer let, it is this service, which is how
     * getTBoxTypeWeight is reached.
     */
    private fun getLogisticBoxInfoBundle(
        tariff: DTariff?,
        point: DPoint?,
        bundle: DTariffDetailsBundle?
    ): Flowable<DLogisticBoxInfoBundle> =
        let {
            // A missing point, country or airline becomes -1 and is passed to the requests
            // unchanged.
            val fromCountryId = point?.country?.id ?: -1
            val fromPointId = point?.id ?: -1
            val airlineId = tariff?.airline?.id ?: -1

            // The NRB country uses the JB box piece and every other country, including -1, uses
            // HB; getTBoxTypeWeight picks the weight by the same rule, so both must change
            // together.
            val boxPieceId = if (fromCountryId == TPoint.NRB_COUNTRY_ID) TBoxPiece.JB_BOX_ID else TBoxPiece.HB_BOX_ID

            val minimumBoxesAmount = bundle?.boxInfoBundle?.minimumBoxesAmount
            val boxTypeWeight = bundle?.boxInfoBundle?.boxTypeWeight

            // A weight from the bundle is wrapped in Optional so both branches have the same type
            // as getTBoxTypeWeight.
            val boxTypeWeightSource: Flowable<Optional<TBoxTypeWeight>> = boxTypeWeight?.let {
                Flowable.just(Optional.of(boxTypeWeight))
            } ?: it.getTBoxTypeWeight(fromCountryId)

            // This source is only subscribed inside the flatMap below, so the minimum boxes
            // request runs only when a weight was found.
            val minimumBoxesAmountSource: Flowable<TMinimumBoxesAmount> = minimumBoxesAmount?.let {
                Flowable.just(minimumBoxesAmount)
            } ?: logisticRemoteRepository.getMinimumBoxesAmount(
                airlineId, fromCountryId, boxPieceId
            )

            // zip emits one pair per emission of the slower source, each pair matched by position.
            Flowable.zip(
                getLogisticFlowerTypesBundle(point, bundle),
                boxTypeWeightSource
            ) { flowerTypesBundle, boxTypeWeightOptional ->
                pairTypesWithBoxWeight(
                    flowerTypesBundle,
                    boxTypeWeightOptional
                )
            }.subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.ioThread())
                .flatMap { pair ->
                    if (!pair.second.isPresent) {
                        // No minimum boxes, stems or catalog requests are made on this path.
                        Flowable.just(DLogisticBoxInfoBundle())
                    } else {
                        // The selected flower type drives both the stems request and the sizes
                        // lookup in buildBoxTransformBundle.
                        val flowerTypeId = pair.first.sFlowerType.id
                        val weight = pair.second.get()

                        // If any of the three sources or the conversion fails, onErrorResumeNext
                        // below replaces the result with a box info carrying just the weight.
                        Flowable.zip(
                            minimumBoxesAmountSource,
                            logisticRemoteRepository.getAverageStemsAmount(fromPointId, flowerTypeId),
                            orderService.getPrimarySortsCatalog()
                        ) { amount, averageStemsAmounts, catalog ->
                            buildBoxTransformBundle(weight, flowerTypeId, amount, averageStemsAmounts, catalog)
                        }.observeOn(schedulers.computationThread())
                            .map {
                                it.toBoxInfoBundle()
                            }
                            .onErrorResumeNext(Flowable.just(DLogisticBoxInfoBundle(weight)))
                    }
                }
        }

    /**
     * Available sizes are looked up in the catalog by flower type id, so they match the type used
     * for the stems request.
     */
    private fun buildBoxTransformBundle(
        boxTypeWeight: TBoxTypeWeight,
        flowerTypeId: Int,
        minimumBoxesAmount: TMinimumBoxesAmount,
        averageStemsAmounts: List<TAverageStemsAmount>,
        catalog: DSortsCatalog
    ) = DLogisticBoxTransformBundle(
        boxTypeWeight = boxTypeWeight,
        minimumBoxesAmount = minimumBoxesAmount,
        averageStemsAmounts = averageStemsAmounts,
        availableSizes = catalog.sizesByGroup[flowerTypeId]
    )

    /**
     * Zip combiner for getTariffDetails; the second value's boxTypeWeight decides whether airline
     * info is requested.
     */
    private fun pairTypesWithBoxInfo(
        typesInfo: DLogisticFlowerTypesBundle,
        boxInfo: DLogisticBoxInfoBundle
    ) = Pair(typesInfo, boxInfo)

    /**
     * When the bundle already has a flower types bundle it is emitted unchanged. Otherwise allowed
     * ids and the catalog are combined by filterAndSortFlowerTypes and the first type is selected;
     * an empty result makes first() throw NoSuchElementException, so the stream errors.
     */
    private fun getLogisticFlowerTypesBundle(
        point: DPoint?,
        bundle: DTariffDetailsBundle?
    ): Flowable<DLogisticFlowerTypesBundle> =
        let {
            // A missing point or country sends -1 to the allowed flower types request.
            val fromCountryId = point?.country?.id ?: -1
            /**
             * Flower types already present in the bundle take precedence
             * over the ones loaded from the network.
             */
            val flowerTypesSource = Flowable.zip(
                logisticRemoteRepository.getAllowedFlowerTypeIds(fromCountryId),
                orderService.getPrimarySortsCatalog(),
                ::filterAndSortFlowerTypes
            ).let {
                bundle?.flowerTypesBundle?.flowerTypes?.let { Flowable.just(it) } ?: it
            }
            (bundle?.let {
                // This inner bundle shadows the parameter and is the flower types bundle.
                it.flowerTypesBundle?.let { bundle ->
                    Flowable.just(bundle)
                }
            } ?: flowerTypesSource.map { flowerTypes ->
                val selected = bundle?.flowerTypesBundle?.sFlowerType ?: flowerTypes.first()
                // Example: for sorted types [Roses, Spray] with no selection, Roses becomes
                // sFlowerType.
                DLogisticFlowerTypesBundle(
                    sFlowerType = selected,
                    flowerTypes = flowerTypes
                )
            })
        }

    /**
     * Keeps the catalog flower types allowed by the API,
     * sorted by their position.
     */
    private fun filterAndSortFlowerTypes(allowedFlowerTypeIds: List<Int>, catalog: DSortsCatalog): List<TFlowerType> =
        catalog.flowerTypes.filter {
            // Example: allowed ids [3, 1] and catalog types id 1 at position 2, id 2 at position
            // 0, id 3 at position 1 give [3, 1], ordered by position.
            it.id in allowedFlowerTypeIds
        }.sortedBy { it.position }

    /**
     * Cached airlines are used for two hours, after that they are
     * loaded from the network and cached again.
     */
    private val tAirlines: Flowable<List<TAirline>>
        get() = logisticLocalRepository
            .airlines
            .flatMap { dbA ->
                val time = dbA.map { it.timestamp }.orElse(0L)
                // With no cached row the timestamp is 0, so the age is huge and the network is
                // used. Cached three hours ago: 10,800,000 ms exceeds 7,200,000 and triggers the
                // network; exactly two hours still uses the cache. Each read of the property
                // builds a new chain and checks the age again.
                val shouldRequestFromInternet =
                    (System.currentTimeMillis() - time) > TimeUnit.HOURS.toMillis(2)
                when {
                    shouldRequestFromInternet -> {
                        Timber.d("Getting airlines from network.")
                        // Each emitted list is saved with the current time by a separate subscribe
                        // that is not awaited; the network list itself is emitted, not the saved
                        // row.
                        logisticRemoteRepository
                            .airlines
                            .doOnNext { airlines ->
                                logisticLocalRepository.saveAirlines(DbAirlines(
                                    System.currentTimeMillis(),
                                    gson.toJson(airlines)
                                )).subscribe()
                            }
                    }
                    else -> {
                        Timber.d("Getting airlines from localRepository.")
                        // dbA is present here, since an empty Optional gives time 0 and takes the
                        // network branch.
                        Flowable.just(airlinesMapper.map(dbA.get()))
                    }
                }
            }

    /**
     * Cached available points are used for two hours, after that they are
     * loaded from the network and cached again.
     */
    private val tAvailablePoints: Flowable<TAvailablePoints>
        get() = logisticLocalRepository.availablePoints
            .flatMap { dbA ->
                val time = dbA.map { it.timestamp }.orElse(0L)
                // Same two-hour rule as the airlines: missing rows and rows older than two hours
                // go to the network.
                val shouldRequestFromInternet =
                    (System.currentTimeMillis() - time) > TimeUnit.HOURS.toMillis(2)
                when {
                    shouldRequestFromInternet -> {
                        Timber.d("Getting available points from network.")
                        // The saved row holds the JSON from gson; availablePointsMapper turns it
                        // back into TAvailablePoints on later cache reads.
                        logisticRemoteRepository
                            .availablePoints
                            .doOnNext { available ->
                                logisticLocalRepository.saveAvailablePoints(DbAvailablePoints(
                                    System.currentTimeMillis(),
                                    gson.toJson(available)
                                )).subscribe()
                            }
                    }
                    else -> {
                        Timber.d("Getting available points from localRepository.")
                        Flowable.just(availablePointsMapper.map(dbA.get()))
                    }
                }
            }

    /**
     * Requests all average box weights for the country and keeps the first entry whose box type
     * matches the country's box piece; with no match an empty Optional is emitted.
     */
    private fun getTBoxTypeWeight(fromCountryId: Int): Flowable<Optional<TBoxTypeWeight>> =
        logisticRemoteRepository.getAverageBoxWeights(fromCountryId)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map {
                // Must stay consistent with the box piece choice in getLogisticBoxInfoBundle.
                val boxTypeId =
                    if (fromCountryId == TPoint.NRB_COUNTRY_ID) TBoxPiece.JB_BOX_ID else TBoxPiece.HB_BOX_ID

                val boxTypeWeight = it.firstOrNull { it.boxTypeId == boxTypeId }
                if (boxTypeWeight != null) Optional.of(boxTypeWeight) else Optional.empty<TBoxTypeWeight>()
            }

    /**
     * Airline info from the bundle is emitted as is. Otherwise schedules and tariff details each
     * come from the bundle, from the network when boxTypeWeight is true, or as empty. Any error
     * becomes an empty DLogisticAirlineInfoBundle.
     */
    private fun getLogisticAirlineInfoBundle(
        tariff: DTariff?,
        bundle: DTariffDetailsBundle?,
        boxTypeWeight: Boolean
    ): Flowable<DLogisticAirlineInfoBundle> {
        // A null tariff sends -1 to both tariff requests.
        val tariffId = tariff?.id ?: -1
        // The if-else is the right operand of the elvis, so the network is consulted only when the
        // bundle lacks schedules.
        val schedulesSource: Flowable<Optional<List<TSchedule>>> = bundle?.airlineInfoBundle?.schedules?.let {
            Flowable.just(Optional.of(it))
        } ?: if (boxTypeWeight) logisticRemoteRepository.getTariffSchedules(
            tariffId
        ).map { Optional.of(it) } else Flowable.just(Optional.empty<List<TSchedule>>())
        val tariffDetailsSource: Flowable<Optional<List<TTariffDetails>>> = bundle?.airlineInfoBundle?.tariffDetails?.let {
            Flowable.just(Optional.of(it))
        } ?: if (boxTypeWeight) logisticRemoteRepository.getTariffDetails(
            tariffId
        ).map { Optional.of(it) } else Flowable.just(Optional.empty<List<TTariffDetails>>())

        // Both sources above are built but only subscribed when the bundle has no airline info.
        return (bundle?.airlineInfoBundle?.let {
            Flowable.just(it)
        } ?: Flowable.zip(schedulesSource, tariffDetailsSource, ::buildAirlineInfoBundle))
            .onErrorResumeNext(Flowable.just(DLogisticAirlineInfoBundle()))
    }

    /**
     * An empty Optional becomes a null field in the airline info bundle.
     */
    private fun buildAirlineInfoBundle(
        schedules: Optional<List<TSchedule>>,
        tariffDetails: Optional<List<TTariffDetails>>
    ) = DLogisticAirlineInfoBundle(
        if (schedules.isPresent) schedules.get() else null,
        if (tariffDetails.isPresent) tariffDetails.get() else null
    )

    /**
     * Reloads the average stems amounts for the selected flower type and point.
     * On error the box info already present in the bundle is emitted.
     */
    fun getDLogisticBoxInfoBundle(point: DPoint?, bundle: DTariffDetailsBundle): Flowable<DLogisticBoxInfoBundle> {
        // With no selected flower type, -1 is used for both the stems request and the sizes
        // lookup.
        val flowerTypeId = bundle.flowerTypesBundle?.sFlowerType?.id ?: -1
        // Only stems and catalog are reloaded; weight and minimum boxes are copied from the
        // bundle, so a bundle without box info yields null for both.
        return Flowable.zip(
            logisticRemoteRepository.getAverageStemsAmount(
                point?.id ?: -1, flowerTypeId
            ),
            orderService.getPrimarySortsCatalog(),
            ::pairStemsWithCatalog
        ).subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map { pair ->
                DLogisticBoxTransformBundle(
                    boxTypeWeight = bundle.boxInfoBundle?.boxTypeWeight,
                    minimumBoxesAmount = bundle.boxInfoBundle?.minimumBoxesAmount,
                    averageStemsAmounts = pair.first,
                    availableSizes = pair.second.sizesByGroup[flowerTypeId]
                ).toBoxInfoBundle()
            }
            .onErrorResumeNext(
                Flowable.just(
                    DLogisticBoxInfoBundle(
                        bundle.boxInfoBundle?.boxTypeWeight,
                        bundle.boxInfoBundle?.minimumBoxesAmount,
                        null
                    )
                )
            )
    }

    /**
     * Zip combiner keeping stems first and catalog second, as the map above reads them.
     */
    private fun pairStemsWithCatalog(
        averageStemsAmounts: List<TAverageStemsAmount>,
        catalog: DSortsCatalog
    ) = Pair(averageStemsAmounts, catalog)

    /**
     * Combines flower types, box info and airline info of the tariff.
     * Airline info is loaded from the network only when a box type weight is known.
     */
    fun getTariffDetails(
        tariff: DTariff?,
        point: DPoint?,
        bundle: DTariffDetailsBundle? = null
    ): Flowable<DTariffDetailsBundle> = Flowable.zip(
        getLogisticFlowerTypesBundle(point, bundle),
        getLogisticBoxInfoBundle(tariff, point, bundle),
        ::pairTypesWithBoxInfo
    ).subscribeOn(schedulers.ioThread())
        .flatMap { pair ->
            getLogisticAirlineInfoBundle(tariff, bundle, pair.second.boxTypeWeight != null).map { airlineInfo ->
                DTariffDetailsBundle(pair.first, pair.second, airlineInfo)
            }
        }

    /**
     * Resources come from the bundle or from zipping cached available points, order points, the
     * catalog and cached airlines. Points from the bundle take precedence over ones derived from
     * resources. The chosen from and to points drive the tariffs request, and results are
     * converted on the computation thread and delivered on the main thread.
     */
    fun getTariffs(bundle: DLogisticTariffsBundle? = null): Flowable<DLogisticTariffsBundle> {
        return let {
            // The zip argument order must match buildResourceBundle's parameter order.
            val availablePointsAndResourcesSource: Flowable<DLogisticResourceBundle> =
                bundle?.resourceBundle?.resources?.let {
                    Flowable.just(it)
                } ?: Flowable.zip(
                    tAvailablePoints,
                    orderService.availablePoints,
                    orderService.getPrimarySortsCatalog(),
                    tAirlines,
                    ::buildResourceBundle
                )
            // The let only returns this source; its receiver is unused.
            availablePointsAndResourcesSource
        }.subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map { resources ->
                bundle?.resourceBundle?.points?.let { points ->
                    DLogisticTariffsResourceBundle(points, resources)
                } ?: DLogisticTariffsResourceBundle(resources.toAvailablePointsBundle(), resources)
            }
            .observeOn(schedulers.ioThread())
            .flatMap {
                // Example: no selected origin and pointsFrom [id 5, id 8] gives 5; an empty list
                // with no selection gives -1.
                val fromPoint = it.points.sPointFrom ?: it.points.pointsFrom.firstOrNull()
                val fromPointId = fromPoint?.id ?: -1
                // The destination follows the same rule: selected point, then the first listed,
                // then -1.
                val toPointId = (it.points.sPointTo ?: it.points.pointsTo.firstOrNull())?.id ?: -1
                // Flowable.just completes after one item, so each point bundle yields at most one
                // tariffs bundle even if getTariffs emits more.
                Flowable.zip(
                    logisticRemoteRepository.getTariffs(fromPointId, toPointId),
                    Flowable.just(it)
                ) { tariffs, resources -> DLogisticTariffsTransformBundle(tariffs, resources) }
            }.observeOn(schedulers.computationThread())
            .map { it.toTariffsBundle() }
            .observeOn(schedulers.mainThread())
    }

    /**
     * Parameter order follows the zip in getTariffs: cached available points, order points,
     * catalog, airlines.
     */
    private fun buildResourceBundle(
        availablePoints: TAvailablePoints,
        points: List<TPoint>,
        catalog: DSortsCatalog,
        airlines: List<TAirline>
    ) = DLogisticResourceBundle(
        catalog = catalog,
        availablePoints = availablePoints,
        airlines = airlines,
        points = points
    )
}
