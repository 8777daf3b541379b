/*
 * Runs the screen that adds rows to one order or changes them, and keeps one content bundle that
 * every other method reads. On view load it fetches six sources together and builds that bundle.
 * The bundle holds the catalog, box pieces, order status, the rows, and embargoes and negative
 * likes indexed by sort id and by plantation id. Row actions send changes to the server and then
 * replace only the rows in the bundle. Delete actions remove embargoes, or set a like to neutral,
 * and then prune the local maps. Results reach the view through two action bundles that are bound
 * to it between onViewAttached and onViewDetached.
 */
package com.talnetro.android_app.presentation.presenter.orders

import android.annotation.SuppressLint
import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.general.getTApiErrorOrDefault
import com.talnetro.android_app.data.network.model.orders.TBoxPiecesBundle
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TOrderStatus
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.data.network.model.preferences.TLike
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import com.talnetro.android_app.domain.model.orders.DOrderChanges
import com.talnetro.android_app.domain.model.orders.DOrderChanges.DOrderRowChanges
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.domain.service.PreferenceService
import com.talnetro.android_app.domain.validation.OrderAddRowValidation
import com.talnetro.android_app.presentation.common.ActionPerformingBundle
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.model.orders.OrderAddRowBundle
import com.talnetro.android_app.presentation.model.orders.OrderAddRowSimpleBundle
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.Embargo
import com.talnetro.android_app.presentation.model.preferences.toTLike
import com.talnetro.android_app.presentation.view.orders.add.row.OrderAddRowView
import io.reactivex.Flowable
import io.reactivex.functions.Function6
import timber.log.Timber
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class OrderAddRowPresenter(
    private val orderId: Long,
    private val companyId: Int,
    private val state: String,
    private val ordersService: OrdersService,
    private val preferenceService: PreferenceService,
    private val embargoMapper: BaseMapper<Pair<DSortsCatalog, List<TEmbargo>>, List<Embargo>>,
    private val likeMapper: BaseMapper<Pair<DSortsCatalog, List<TLike>>, List<BaseLike>>,
    private val validation: OrderAddRowValidation,
    private val schedulers: RxSchedulers
) : MvpPresenterLUE<OrderAddRowBundle, Void, OrderAddRowView>() {

    /**
     * Row results for addRow, addMixRow, updateRow and the delete-then-add methods. On success it
     * carries the server's order details with a flag: true after a row is created, false after
     * updateRow. On error it carries a list of (code, values) pairs, and handleRowError fills this
     * with a single pair.
     */
    private val rowActionBundle = ActionWithResultPerformingBundle<Pair<DOrderDetails, Boolean>, List<Pair<Int, List<Double?>?>>>()
    /**
     * Results for deleteEmbargo and deleteLike. Success carries no value, and every error is
     * reported as notifyError(true).
     */
    private val deleteActionBundle = ActionPerformingBundle<Boolean>()

    /**
     * The view callbacks are handed to both bundles here, and onViewDetached calls detach on each
     * bundle, so both hooks must stay paired.
     */
    override fun onViewAttached() {
        super.onViewAttached()
        rowActionBundle.attach({ view.showOrderDetails(it) }, { view.showAmounts(it) }, { view.showSaved() })
        deleteActionBundle.attach({ view.hideLoading() }, { view.showError() }, { view.showProgress() })
    }

    override fun onViewDetached() {
        super.onViewDetached()
        rowActionBundle.detach()
        deleteActionBundle.detach()
    }

    /**
     * Loads everything the screen needs in one pass. Success replaces the whole content through
     * setContent, and any failure ends in setError(null) with nothing partly applied.
     */
    override fun showLoading() {
        super.showLoading()
        // Zip emits only once all six sources have emitted. An error from any one of them fails
        // the whole load and goes to setError. Network work runs on io, the map on
        // computation, and delivery on ui.
        Flowable.zip(
            ordersService.getPrimarySortsCatalog(),
            ordersService.getAvailableBoxPieces(),
            ordersService.getOrderStatus(orderId, state),
            preferenceService.loadEmbargoes(companyId.toLong(), null),
            preferenceService.loadLikes(companyId.toLong(), null, null),
            ordersService.getOrderDetails(orderId, state),
            Function6 { catalog: DSortsCatalog, boxes: TBoxPiecesBundle, stat: TOrderStatus, embargo: List<TEmbargo>, likes: List<TLike>, bundle: DOrderDetails ->
                createSimpleBundle(
                    catalog, boxes, stat, embargo, likes, bundle
                )
            }
        )
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.computationThread())
            .map { bundle ->
                val embargoes = embargoMapper.map(Pair(bundle.sortsCatalog, bundle.embargo))
                // associateBy keeps the last embargo for each objectId, so two plantation
                // embargoes on object 7 (A, then B) become {7: B}. Only embargoes of the
                // plantation type go in here.
                val plantationEmbargo = embargoes.filter { it.embargoType == TEmbargo.EMBARGO_TYPE_PLANTATION }
                    .associateBy { it.objectId }
                // Same rule for sort embargoes. An embargo of any other type is left out of both
                // maps, so findEmbargoes never returns it.
                val sortsEmbargo = embargoes.filter { it.embargoType == TEmbargo.EMBARGO_TYPE_SORT }
                    .associateBy { it.objectId }

                // likeMapper pairs the raw likes with the catalog, and both maps below are built
                // from its output.
                val baseLikes = likeMapper.map(Pair(bundle.sortsCatalog, bundle.likes))
                // Two-level index sortId -> plantationId -> like, built from negative likes only.
                // Example: negative likes (sort 3, plant 10) and (sort 3, plant 11) give {3: {10:
                // L1, 11: L2}}. A negative like with no flowerSort or no plantation throws at the
                // !!, which fails the whole load through setError.
                val likesBySortId = baseLikes
                    .filter { it.preference == "negative" }
                    .groupBy { it.flowerSort!!.id }
                    .mapValues { v -> v.value.associateBy { l -> l.plantation!!.id } }
                // Mirror index plantationId -> sortId -> like, built from the same negative likes.
                // Each like object sits in both maps: L1 above is also at {10: {3: L1}}.
                val likesByPlantId = baseLikes
                    .filter { it.preference == "negative" }
                    .groupBy { it.plantation!!.id }
                    .mapValues { v -> v.value.associateBy { l -> l.flowerSort!!.id } }

                // Rows come from the order details fetched in the zip. The catalog, boxes and
                // status pass through unchanged.
                OrderAddRowBundle(
                    sortsCatalog = bundle.sortsCatalog,
                    boxPiecesBundle = bundle.boxPiecesBundle,
                    orderStatus = bundle.orderStatus,
                    embargoByPlantId = plantationEmbargo,
                    embargoBySortId = sortsEmbargo,
                    likesBySortId = likesBySortId,
                    likesByPlantId = likesByPlantId,
                    rows = bundle.rows
                )
            }.observeOn(schedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Catalog with boxes loaded.")
                    // Runs on the main thread because of the observeOn just above, so the content
                    // is always replaced on the UI thread.
                    setContent(it)
                },
                { Timber.e(it, "Error while loading boxes.");setError(null) }
            )
    }

    /**
     * Sends a "CreateRow" change for the chosen sort, size, plantation, mix flag and countries.
     * Only the returned rows are merged into the content.
     */
    fun addRow(
        sort: TFlowerSort?, size: TFlowerSize?,
        fb: String, plantation: TPlantation?,
        isMix: Boolean?, countries: ArrayList<TCountry>?
    ) {
        // Progress is reported only if the request is still pending after one second. Both the
        // success and the error paths dispose this timer, so a reply that arrives in under a
        // second never shows progress. The timer fires at most once.
        val disposable = Flowable.timer(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({ rowActionBundle.notifyInProgress() })
        // fb is parsed leniently: "12.5" becomes 12.5, while "" or "abc" becomes null and is sent
        // as null.
        val changes = DOrderChanges(
            "CreateRow",
            DOrderRowChanges(
                sort?.id,
                size?.id,
                fb.toBigDecimalOrNull(),
                plantation,
                isMix,
                countries?.toList()
            )
        )
        // The server answers with the updated order details, and their rows replace the local
        // ones.
        ordersService.updateOrderChanges(orderId, changes, state)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Row successfully created")
                    val content = contentBundle.content
                    // The embargo and like maps are carried over as they are. Only rows reflect
                    // the server's answer.
                    contentBundle.setContent(
                        OrderAddRowBundle(
                            sortsCatalog = content.sortsCatalog,
                            boxPiecesBundle = content.boxPiecesBundle,
                            orderStatus = content.orderStatus,
                            embargoByPlantId = content.embargoByPlantId,
                            embargoBySortId = content.embargoBySortId,
                            likesBySortId = content.likesBySortId,
                            likesByPlantId = content.likesByPlantId,
                            rows = it.rows
                        )
                    )
                    disposable.dispose()
                    // true marks this result as a newly created row.
                    rowActionBundle.notifySuccess(Pair(it, true))
                },
                {
                    Timber.e(it, "Error while changing row.")
                    disposable.dispose()
                    // The timer is disposed before the error is mapped, so a failed request never
                    // shows progress later.
                    handleRowError(it, rowActionBundle)
                }
            )
    }

    /**
     * Changes the ordered amount of an existing row by the entered delta.
     */
    fun updateRow(row: DOrderDetails.Row, fb: String) {
        val disposable = Flowable.timer(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({ rowActionBundle.notifyInProgress() })
        // The new total is the old amount plus the delta. With orderedFb 10, "3" gives 13 and "-2"
        // gives 8. Unparsable input counts as zero, so the total stays 10.
        val changes = DOrderChanges(
            "UpdateRow",
            DOrderRowChanges(
                row.orderedFb + (fb.toBigDecimalOrNull() ?: BigDecimal.ZERO)
            )
        )
        // applyOrderChanges yields no order details, so the details are fetched again with
        // andThen. That fetch starts only after the change has completed, and a failure in either
        // step reaches the error handler.
        ordersService.applyOrderChanges(orderId, row.id, changes, state)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.ioThread())
            .andThen(ordersService.getOrderDetails(orderId, state))
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Row successfully created")
                    val content = contentBundle.content
                    contentBundle.setContent(
                        OrderAddRowBundle(
                            sortsCatalog = content.sortsCatalog,
                            boxPiecesBundle = content.boxPiecesBundle,
                            orderStatus = content.orderStatus,
                            embargoByPlantId = content.embargoByPlantId,
                            embargoBySortId = content.embargoBySortId,
                            likesBySortId = content.likesBySortId,
                            likesByPlantId = content.likesByPlantId,
                            rows = it.rows
                        )
                    )
                    disposable.dispose()
                    // false tells the view this was an update and not a creation.
                    rowActionBundle.notifySuccess(Pair(it, false))
                },
                {
                    Timber.e(it, "Error while changing row.")
                    disposable.dispose()
                    handleRowError(it, rowActionBundle)
                }
            )
    }

    /**
     * Deletes the given embargoes and then creates the row, all in one chain. If any delete fails,
     * no row is created and the error goes through handleRowError.
     */
    fun deleteEmbargoAndAddRow(
        embargo: List<Embargo>,
        sort: TFlowerSort?, size: TFlowerSize?,
        fb: String, plantation: TPlantation?,
        isMix: Boolean?, countries: ArrayList<TCountry>?
    ) {
        val disposable = Flowable.timer(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({ rowActionBundle.notifyInProgress() })
        // Built the same way as in addRow, before any request starts.
        val changes = DOrderChanges(
            "CreateRow",
            DOrderRowChanges(
                sort?.id,
                size?.id,
                fb.toBigDecimalOrNull(),
                plantation,
                isMix,
                countries?.toList()
            )
        )
        // Each embargo becomes its own delete call. flatMapCompletable completes only after every
        // delete has completed. An empty list completes at once, so the row is created straight
        // away.
        Flowable.just(embargo)
            .subscribeOn(schedulers.ioThread())
            .flatMapIterable { it }
            .flatMapCompletable {
                preferenceService.deleteEmbargo(it.embargoId)
            }
            .andThen(ordersService.updateOrderChanges(orderId, changes, state))
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Row successfully created")
                    val content = contentBundle.content
                    contentBundle.setContent(
                        OrderAddRowBundle(
                            sortsCatalog = content.sortsCatalog,
                            boxPiecesBundle = content.boxPiecesBundle,
                            orderStatus = content.orderStatus,
                            embargoByPlantId = content.embargoByPlantId,
                            embargoBySortId = content.embargoBySortId,
                            likesBySortId = content.likesBySortId,
                            likesByPlantId = content.likesByPlantId,
                            rows = it.rows
                        )
                    )
                    disposable.dispose()
                    rowActionBundle.notifySuccess(Pair(it, true))
                },
                {
                    Timber.e(it, "Error while changing row.")
                    disposable.dispose()
                    handleRowError(it, rowActionBundle)
                }
            )
    }

    /**
     * Sets the given like to neutral and then creates the row. If saving the like fails, the row
     * is never requested.
     */
    fun deleteLikeAndAddRow(
        like: BaseLike,
        sort: TFlowerSort?, size: TFlowerSize?,
        fb: String, plantation: TPlantation?,
        isMix: Boolean?, countries: ArrayList<TCountry>?
    ) {
        val disposable = Flowable.timer(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({ rowActionBundle.notifyInProgress() })
        val changes = DOrderChanges(
            "CreateRow",
            DOrderRowChanges(
                sort?.id,
                size?.id,
                fb.toBigDecimalOrNull(),
                plantation,
                isMix,
                countries?.toList()
            )
        )
        // The like is saved back as "neutral" and not deleted outright.
        preferenceService.saveLikes(companyId.toLong(), listOf(like.toTLike("neutral")))
            .subscribeOn(schedulers.ioThread())
            .andThen(
                ordersService.updateOrderChanges(
                    orderId,
                    changes,
                    state
                )
            )
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Row successfully created")
                    val content = contentBundle.content
                    contentBundle.setContent(
                        OrderAddRowBundle(
                            sortsCatalog = content.sortsCatalog,
                            boxPiecesBundle = content.boxPiecesBundle,
                            orderStatus = content.orderStatus,
                            embargoByPlantId = content.embargoByPlantId,
                            embargoBySortId = content.embargoBySortId,
                            likesBySortId = content.likesBySortId,
                            likesByPlantId = content.likesByPlantId,
                            rows = it.rows
                        )
                    )
                    disposable.dispose()
                    rowActionBundle.notifySuccess(Pair(it, true))
                },
                {
                    Timber.e(it, "Error while changing row.")
                    disposable.dispose()
                    handleRowError(it, rowActionBundle)
                }
            )
    }

    /**
     * Deletes the given embargoes on the server and then drops them from the local maps, so later
     * findEmbargoes calls no longer return them.
     */
    fun deleteEmbargo(embargo: List<Embargo>) {
        val disposable = Flowable.timer(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({ deleteActionBundle.notifyInProgress() })
        // The keys to prune are split by type here, before any request runs, so each local map
        // loses only the keys of its own type.
        val plantationEmbargoForDelete = embargo
            .filter { it.embargoType == TEmbargo.EMBARGO_TYPE_PLANTATION }
            .associateBy { it.objectId }
        val sortsEmbargoForDelete = embargo
            .filter { it.embargoType == TEmbargo.EMBARGO_TYPE_SORT }
            .associateBy { it.objectId }
        // Deletes run per embargo, and success fires only after all of them complete. On any
        // failure the local maps stay untouched.
        Flowable.just(embargo)
            .subscribeOn(schedulers.ioThread())
            .flatMapIterable { it }
            .flatMapCompletable {
                preferenceService.deleteEmbargo(it.embargoId)
            }
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Embargo successfully deleted")
                    val content = contentBundle.content
                    contentBundle.setContent(
                        OrderAddRowBundle(
                            sortsCatalog = content.sortsCatalog,
                            boxPiecesBundle = content.boxPiecesBundle,
                            orderStatus = content.orderStatus,
                            embargoByPlantId = content.embargoByPlantId.toMutableMap().apply {
                                // Removing a key that is not in the map does nothing, so stale or
                                // duplicate embargoes are harmless here.
                                for (key in plantationEmbargoForDelete.keys) {
                                    remove(key)
                                }
                            }.toMap(),
                            embargoBySortId = content.embargoBySortId.toMutableMap().apply {
                                // The same pruning for sort embargoes, keyed by objectId.
                                for (key in sortsEmbargoForDelete.keys)
                                    remove(key)
                            }.toMap(),
                            likesBySortId = content.likesBySortId,
                            likesByPlantId = content.likesByPlantId,
                            rows = content.rows
                        )
                    )
                    disposable.dispose()
                    // The rows are left as they were. Only the embargo maps changed.
                    deleteActionBundle.notifySuccess()
                },
                {
                    Timber.e(it, "Error while deleting embargo.")
                    disposable.dispose()
                    // A failed delete does not change the content.
                    deleteActionBundle.notifyError(true)
                }
            )
    }

    /**
     * Resets a negative like to neutral on the server and then updates the local index.
     */
    fun deleteLike(like: BaseLike) {
        val disposable = Flowable.timer(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({ deleteActionBundle.notifyInProgress() })
        preferenceService.saveLikes(companyId.toLong(), listOf(like.toTLike("neutral")))
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Dislike successfully deleted")
                    val content = contentBundle.content
                    contentBundle.setContent(
                        OrderAddRowBundle(
                            sortsCatalog = content.sortsCatalog,
                            boxPiecesBundle = content.boxPiecesBundle,
                            orderStatus = content.orderStatus,
                            embargoByPlantId = content.embargoByPlantId,
                            embargoBySortId = content.embargoBySortId,
                            likesBySortId = content.likesBySortId.toMutableMap().apply {
                                // Removes the whole inner map under this sort id, so every
                                // plantation entry for that sort goes with it. A like with a null
                                // flowerSort throws here. likesByPlantId is passed on unchanged.
                                remove(like.flowerSort!!.id)
                            }.toMap(),
                            likesByPlantId = content.likesByPlantId,
                            rows = content.rows
                        )
                    )
                    disposable.dispose()
                    deleteActionBundle.notifySuccess()
                },
                {
                    Timber.e(it, "Error while changing row.")
                    disposable.dispose()
                    deleteActionBundle.notifyError(true)
                }
            )
    }

    /**
     * Returns the first row that matches every attribute and is not stopped, so the caller can
     * change that row instead of adding a duplicate. Returns null while loading or before content
     * exists.
     */
    fun findMatchingRow(
        sort: TFlowerSort?, size: TFlowerSize?,
        plant: TPlantation?, isMix: Boolean?, countries: ArrayList<TCountry>?
    ): DOrderDetails.Row? {
        if (contentBundle.isNotLoading && contentBundle.content != null) {
            val content = contentBundle.content
            for (row in content.rows) {
                // A null plant matches only a row with an empty plantations list. A null isMix is
                // compared as false against confirmed. Countries are compared by list equality, so
                // the elements and their order must match.
                if (row.flowerSort == sort && row.flowerSize == size &&
                    row.plantations == listOfNotNull(plant) && row.confirmed == (isMix ?: false) &&
                    row.countries == countries && !row.stopped) {
                    return row
                }
            }
        } else Timber.d("Row cannot be null!")
        return null
    }

    /**
     * Returns at most two embargoes, the sort one first and then the plantation one. It returns an
     * empty list when the content is loaded but nothing matches, and null while loading. A null id
     * is looked up as -1, which finds only an embargo whose objectId is -1.
     */
    fun findEmbargoes(flowerSort: TFlowerSort?, plantation: TPlantation?): List<Embargo>? {
        val content = contentBundle.content
        if (contentBundle.isNotLoading && content != null) {
            val embargoes = arrayListOf<Embargo>()
            (content.embargoBySortId[flowerSort?.id ?: -1])?.let { embargoes.add(it) }
            (content.embargoByPlantId[plantation?.id ?: -1])?.let { embargoes.add(it) }
            return embargoes.toList()
        } else Timber.d("Row cannot be null!")
        return null
    }

    /**
     * Collects one sort embargo for each given sort, in list order, and then the plantation
     * embargo. A null list skips the sort lookups, and sorts with no embargo add nothing.
     */
    fun findEmbargoesForSorts(flowerSorts: List<DFlowerSort>?, plantation: TPlantation?): List<Embargo>? {
        val content = contentBundle.content
        if (contentBundle.isNotLoading && content != null) {
            val embargoes = arrayListOf<Embargo>()

            flowerSorts?.forEach {
                content.embargoBySortId[it.flowerSort.id]?.let { embargo -> embargoes.add(embargo) }
            }
            (content.embargoByPlantId[plantation?.id ?: -1])?.let { embargoes.add(it) }
            return embargoes.toList()
        } else Timber.d("Row cannot be null!")
        return null
    }

    /**
     * Looks up the pair in both indexes. Because the two maps mirror each other, a negative like
     * for this sort and plantation is found by both lookups and appears twice in the list. A null
     * inner id is looked up as -1.
     */
    fun findLikes(flowerSort: TFlowerSort?, plantation: TPlantation?): List<BaseLike>? {
        val content = contentBundle.content
        if (contentBundle.isNotLoading && content != null) {
            val like1 = content.likesBySortId[flowerSort?.id]?.get(plantation?.id ?: -1)
            val like2 = content.likesByPlantId[plantation?.id]?.get(flowerSort?.id ?: -1)

            val likes = arrayListOf<BaseLike>()

            like1?.let { likes.add(it) }
            like2?.let { likes.add(it) }
            return likes.toList()
        } else Timber.d("Row cannot be null!")
        return null
    }

    /**
     * Only the sortId -> plantationId index is read here. For each sort in order, it adds the
     * negative like that sort has for the given plantation, if there is one.
     */
    fun findLikesForSorts(flowerSorts: List<DFlowerSort>?, plantation: TPlantation?): List<BaseLike>? {
        val content = contentBundle.content
        if (contentBundle.isNotLoading && content != null) {
            val likes = arrayListOf<BaseLike>()

            flowerSorts?.forEach {
                content.likesBySortId[it.flowerSort.id]?.get(plantation?.id ?: -1)?.let { like ->
                    likes.add(like)
                }
            }

            return likes.toList()
        } else Timber.d("Row cannot be null!")
        return null
    }

    /**
     * Checks the row fields against the loaded order status and box pieces before anything is
     * sent. It returns the validator's list of (code, values) pairs, or [(-1, null)] when the
     * content is not yet available.
     */
    fun validateRowChanges(
        sort: TFlowerSort?, size: TFlowerSize?,
        fb: String, plantation: TPlantation?,
        isMix: Boolean?, countries: ArrayList<TCountry>?,
        maxAllowedFB: BigDecimal, orderedFB: BigDecimal
    ): List<Pair<Int, List<Double>?>> {
        // Mirrors the change built in addRow, so the validator checks exactly what would be sent.
        val changes = DOrderRowChanges(
            sort?.id,
            size?.id,
            fb.toBigDecimalOrNull(),
            plantation,
            isMix,
            countries?.toList()
        )
        return if (contentBundle.isNotLoading && contentBundle.content != null) {
            val content = contentBundle.content
            validation.getValidErrors(
                changes,
                content.orderStatus,
                content.boxPiecesBundle,
                maxAllowedFB,
                orderedFB
            )
        } else {
            Timber.d("Row cannot be null!")
            listOf(-1 to null)
        }
    }

    /**
     * Creates a mixed row. The mix is sent as the sort ids of flowerMixValues in list order, in
     * place of the mix flag and countries that addRow sends.
     */
    fun addMixRow(
        rowSort: TFlowerSort?,
        rowSize: TFlowerSize?,
        fb: String,
        plantation: TPlantation?,
        flowerMixValues: List<DFlowerSort>
    ) {
        val disposable = Flowable.timer(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe({ rowActionBundle.notifyInProgress() })
        val changes = DOrderChanges(
            "CreateRow",
            DOrderRowChanges(
                rowSort?.id,
                rowSize?.id,
                fb.toBigDecimalOrNull(),
                plantation,
                flowerMixValues.map { item -> item.flowerSort.id })
        )
        ordersService.updateOrderChanges(orderId, changes, state)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Row successfully created")
                    val content = contentBundle.content
                    contentBundle.setContent(
                        OrderAddRowBundle(
                            sortsCatalog = content.sortsCatalog,
                            boxPiecesBundle = content.boxPiecesBundle,
                            orderStatus = content.orderStatus,
                            embargoByPlantId = content.embargoByPlantId,
                            embargoBySortId = content.embargoBySortId,
                            likesBySortId = content.likesBySortId,
                            likesByPlantId = content.likesByPlantId,
                            rows = it.rows
                        )
                    )
                    disposable.dispose()
                    rowActionBundle.notifySuccess(Pair(it, true))
                },
                {
                    Timber.e(it, "Error while changing row.")
                    disposable.dispose()
                    handleRowError(it, rowActionBundle)
                }
            )
    }

    // Maps the server's error code onto the row error code reported to the view.
    private fun handleRowError(
        it: Throwable,
        action: ActionWithResultPerformingBundle<Pair<DOrderDetails, Boolean>, List<Pair<Int, List<Double?>?>>>
    ) {
        // When the error carries no additionalData, "UnknownError" is used, which maps to -1. For
        // example, "ModificationIsBlocked" yields 6 and "LimitReached" yields 5.
        val additionalData = getTApiErrorOrDefault(it).additionalData
        val errorCode = when (additionalData?.asString ?: "UnknownError") {
            "LimitReached" -> 5
            "DecrementingIsBlocked", "ClientPassesOrder", "ModificationIsBlocked" -> 6
            "IncrementingIsBlocked" -> 2
            else -> -1
        }
        // The code is reported with no values, in the same list shape that validateRowChanges
        // returns.
        action.notifyError(listOf(errorCode to null))
    }

    /**
     * Zip combiner: it keeps only the rows from the order details and passes the raw embargo and
     * like lists on to the map step, which indexes them.
     */
    private fun createSimpleBundle(
        catalog: DSortsCatalog,
        boxes: TBoxPiecesBundle,
        stat: TOrderStatus,
        embargo: List<TEmbargo>,
        likes: List<TLike>,
        bundle: DOrderDetails
    ) =
        OrderAddRowSimpleBundle(
            sortsCatalog = catalog,
            boxPiecesBundle = boxes,
            orderStatus = stat,
            embargo = embargo,
            likes = likes,
            rows = bundle.rows
        )
}
