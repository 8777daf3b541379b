/*
 * Builds the data for the flower-sort and plantation price screens by combining reactive streams
 * from the prices repository, the orders service and the profile service. The summary methods
 * fetch the list of type ids, pick one, and zip that type's summaries with the id list and the
 * primary sorts catalog into a semi-bundle, which is then mapped to a bundle. The detail methods
 * zip available points, users and the catalog, keep only active users, and resolve missing user
 * and point ids. They then request prices and map the result into a details bundle. Every public
 * chain subscribes on the IO scheduler and switches to the main scheduler before its flatMap.
 */
package com.talnetro.android_app.domain.service

import android.annotation.SuppressLint
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.data.network.repository.PricesRemoteRepository
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.presentation.model.prices.FlowerSortBundle
import com.talnetro.android_app.presentation.model.prices.FlowerSortDetailsBundle
import com.talnetro.android_app.presentation.model.prices.FlowerSortDetailsSemiBundle
import com.talnetro.android_app.presentation.model.prices.FlowerSortSemiBundle
import com.talnetro.android_app.presentation.model.prices.PlantationBundle
import com.talnetro.android_app.presentation.model.prices.PlantationDetailsBundle
import com.talnetro.android_app.presentation.model.prices.PlantationDetailsSemiBundle
import com.talnetro.android_app.presentation.model.prices.PlantationSemiBundle
import com.talnetro.android_app.presentation.model.prices.toFlowerSortBundle
import com.talnetro.android_app.presentation.model.prices.toFlowerSortDetailsBundle
import com.talnetro.android_app.presentation.model.prices.toPlantationBundle
import com.talnetro.android_app.presentation.model.prices.toPlantationDetailsBundle
import io.reactivex.Flowable

class PricesService(private val remoteRepository: PricesRemoteRepository,
                    private val ordersService: OrdersService,
                    private val profileService: ProfileService,
                    private val currentUser: CurrentUser,
                    private val schedulers: RxSchedulers) {

    fun getTypeIds(): Flowable<List<Int>> = remoteRepository.flowerTypeIds

    @SuppressLint("CheckResult")
    fun getFlowerSortSummaries(typeId: Int?): Flowable<FlowerSortBundle> {
        // Because observeOn comes before flatMap, the flatMap lambda and the final map run on the
        // main scheduler.
        return getTypeIds().subscribeOn(schedulers.ioThread()).observeOn(schedulers.mainThread())
                .flatMap { typeIds ->
                    val typeIdsFlowable = Flowable.just(typeIds)
                    // A null typeId falls back to the first fetched id, and to 1 when the list is
                    // empty; for example, null with [4, 7] resolves to 4.
                    val typeIdNotNull = typeId ?: typeIds.firstOrNull() ?: 1
                    // Zip pairs emissions by index, and Flowable.just emits once, so each typeIds
                    // emission yields at most one semi-bundle.
                    Flowable.zip(
                            remoteRepository.getFlowerSortSummaries(typeIdNotNull),
                            typeIdsFlowable,
                            ordersService.getPrimarySortsCatalog(),
                            ::FlowerSortSemiBundle
                    )
                }.map { it.toFlowerSortBundle() }
    }

    @SuppressLint("CheckResult")
    fun getFlowerSortsDetails(userId: Int?,
                              sortId: Int,
                              pointId: Int?): Flowable<FlowerSortDetailsBundle> {
        // The zipped triple is reduced to a nested Pair so that the flatMap below can destructure
        // it into the points and an inner (active users, catalog) pair.
        val semiBundle: Flowable<Pair<List<TPoint>, Pair<List<TUser>, DSortsCatalog>>> =
            Flowable.zip(
                    ordersService.availablePoints,
                    profileService.availableUsers,
                    ordersService.getPrimarySortsCatalog(),
                    ::combineFlowerSortInputs
            )
        return semiBundle
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .flatMap { (availablePoints, users) ->
                // Falls back to the first active user, then to the current user
                val userIdNotNull = userId ?: users.first.firstOrNull()?.id ?: currentUser.currentUserId
                // A null pointId falls back to the first available point, and to 1 when there are
                // no points.
                val pointIdNotNull = pointId ?: availablePoints.firstOrNull()?.id ?: 1
                // Each upstream emission starts a new price request, and flatMap merges the
                // results. The semi-bundle carries the points, active users and catalog alongside
                // the prices.
                remoteRepository.getFlowerSortPrices(userIdNotNull, sortId, pointIdNotNull)
                    .map { FlowerSortDetailsSemiBundle(it, availablePoints, users.first, users.second).toFlowerSortDetailsBundle() }
            }
    }

    // Keeps only active users
    private fun combineFlowerSortInputs(availablePoints: List<TPoint>,
                                        users: List<TUser>,
                                        sortsCatalog: DSortsCatalog):
        Pair<List<TPoint>, Pair<List<TUser>, DSortsCatalog>> {
        val activeUsers = users.filter { it.isActive }
        // The nested order (points, (users, catalog)) has to match the destructuring and the
        // .first/.second accesses in getFlowerSortsDetails.
        return Pair(availablePoints, Pair(activeUsers, sortsCatalog))
    }

    fun getPlantationSummaries(typeId: Int?): Flowable<PlantationBundle> {
        return getTypeIds().subscribeOn(schedulers.ioThread()).observeOn(schedulers.mainThread())
                .flatMap { typeIds ->
                    val typeIdsFlowable = Flowable.just(typeIds)
                    // The same fallback as in getFlowerSortSummaries applies: the given typeId,
                    // then the first fetched id, then 1.
                    val typeIdNotNull = typeId ?: typeIds.firstOrNull() ?: 1
                    Flowable.zip(
                            remoteRepository.getPlantationSummaries(typeIdNotNull),
                            typeIdsFlowable,
                            ordersService.getPrimarySortsCatalog(),
                            ::PlantationSemiBundle
                    )
                }.map { it.toPlantationBundle() }
    }

    fun getPlantationDetails(userId: Int?,
                             plantationId: Int,
                             sortId: Int,
                             pointId: Int?): Flowable<PlantationDetailsBundle> {
        val semiBundle: Flowable<Pair<List<TPoint>, Pair<List<TUser>, DSortsCatalog>>> =
            Flowable.zip(
                    ordersService.availablePoints,
                    profileService.availableUsers,
                    ordersService.getPrimarySortsCatalog(),
                    ::combinePlantationInputs
            )
        // This is the same pipeline as getFlowerSortsDetails, except that the price request also
        // needs plantationId.
        return semiBundle
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .flatMap { (availablePoints, users) ->
                // Falls back to the first active user, then to the current user
                val userIdNotNull = userId ?: users.first.firstOrNull()?.id ?: currentUser.currentUserId
                // A missing pointId resolves to the first available point, or to 1 when the list
                // is empty.
                val pointIdNotNull = pointId ?: availablePoints.firstOrNull()?.id ?: 1
                remoteRepository.getPlantationPrices(userIdNotNull, plantationId, sortId, pointIdNotNull)
                    .map { PlantationDetailsSemiBundle(it, availablePoints, users.first, users.second).toPlantationDetailsBundle() }
            }
    }

    // Keeps only active users
    private fun combinePlantationInputs(availablePoints: List<TPoint>,
                                        users: List<TUser>,
                                        sortsCatalog: DSortsCatalog):
        Pair<List<TPoint>, Pair<List<TUser>, DSortsCatalog>> {
        val activeUsers = users.filter { it.isActive }
        // The result has the same nested shape as combineFlowerSortInputs, so the destructuring in
        // getPlantationDetails depends on this order.
        return Pair(availablePoints, Pair(activeUsers, sortsCatalog))
    }
}
