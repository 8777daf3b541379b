/*
 * Converts an affected-order rows bundle plus a sorts catalog into domain objects, dropping any
 * row or order whose references cannot be resolved. convert first builds an InfoBundle of id-keyed
 * lookup maps from both halves of the pair. Each row then goes through mapRow, which resolves its
 * order through mapOrder and findStatus against those same maps. Customers pass through unchanged,
 * and all three results are collected into sets.
 */
package com.talnetro.android_app.domain.mapper

import androidx.core.util.Pair
import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.preferences.TAffectedOrder
import com.talnetro.android_app.data.network.model.preferences.TAffectedOrderRow
import com.talnetro.android_app.data.network.model.preferences.TAffectedOrderRowsBundle
import com.talnetro.android_app.data.network.model.preferences.TOrderModificationStatus
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.domain.model.preferences.DAffectedOrder
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRow
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRowsBundle

class AffectedOrderRowsBundleMapper :
    BaseMapper<Pair<TAffectedOrderRowsBundle?, DSortsCatalog?>, DAffectedOrderRowsBundle>() {

    /**
     * Returns null unless the order, its customer, its own entry in orderByHeadId, both parsed
     * dates and a modification status are all found; a null order makes every lookup null, so it
     * always yields null.
     */
    private fun mapOrder(order: TAffectedOrder?, bundle: InfoBundle) = run {
        val customer = order?.customerId?.let { bundle.customerById[it] }
        val orderInfo = order?.headId?.let { bundle.orderByHeadId[it] }
        val ordersDate = ApiUtils.parseDate(order?.ordersDate)
        val headDate = ApiUtils.parseDate(order?.headDate)
        val orderStatus = findStatus(order, bundle)
        // orderInfo only checks that the order's headId is present in the bundle's order list; its
        // value is not used in the result.
        if (order == null
            || customer == null
            || orderInfo == null
            || !(ordersDate.isPresent)
            || !(headDate.isPresent)
            || orderStatus == null
        ) {
            null
        } else {
            DAffectedOrder(
                headId = order.headId,
                ordersId = order.ordersId,
                ordersDate = ordersDate.get(),
                headDate = headDate.get(),
                customer = customer,
                status = orderStatus
            )
        }
    }

    /**
     * Resolves the row's flower sort, type and size from the catalog and its order from the bundle
     * by orderHeadId; the row becomes null if any of these or the mapped order is missing, e.g. a
     * row whose flowerSizeId has no catalog entry disappears from the result.
     */
    private fun mapRow(row: TAffectedOrderRow, bundle: InfoBundle) = run {
        val sort = bundle.flowerSortById[row.flowerSortId]
        val type = bundle.flowerTypeById[row.flowerTypeId]
        val size = bundle.flowerSizeById[row.flowerSizeId]
        val affectedOrder = bundle.orderByHeadId[row.orderHeadId]

        // mapOrder runs again for every row, so several rows sharing one head id each get their
        // own DAffectedOrder built from the same source order.
        val order = mapOrder(affectedOrder, bundle)

        if (sort == null || type == null || size == null || affectedOrder == null || order == null) {
            null
        } else {
            DAffectedOrderRow(
                id = row.id,
                order = order,
                personal = row.personal,
                flowerSort = sort,
                flowerType = type,
                flowerSize = size,
                orderedFb = row.orderedFb,
                distributedFb = row.distributedFb,
                confirmedFb = row.confirmedFb
            )
        }
    }

    /**
     * statusByOrderId is keyed by each status's orderHeadId, so the status is found only when that
     * id equals the order's headId.
     */
    private fun findStatus(order: TAffectedOrder?, bundle: InfoBundle) = run {
        val status = order?.headId?.let { bundle.statusByOrderId[it] }
        if (status == null || order == null) null else status
    }

    override fun convert(source: Pair<TAffectedOrderRowsBundle?, DSortsCatalog?>): DAffectedOrderRowsBundle {
        val bundle = InfoBundle(source)

        // A null bundle gives empty rows, orders and customers; rows that fail to resolve are
        // removed by mapNotNull.
        val rawRows = source.first?.affectedOrderRows ?: emptyList()
        val orderRows = rawRows.map { mapRow(it, bundle) }.mapNotNull { it }

        val rawOrders = source.first?.orders ?: emptyList()
        // Orders are mapped independently of rows, so an order with no rows still appears if it
        // resolves fully.
        val orders = rawOrders.map { mapOrder(it, bundle) }.mapNotNull { it }

        // Customers are not filtered, so even those that no resolved order refers to are kept.
        val customers = source.first?.customers ?: emptyList()

        // toSet removes entries that are equal under their equals, so repeated rows or orders
        // collapse to one.
        return DAffectedOrderRowsBundle(
            affectedOrderRows = orderRows.toSet(),
            orders = orders.toSet(),
            customers = customers.toSet()
        )
    }

    /**
     * The lookup maps are computed once, in default parameters, from the pair. associateBy keeps
     * the last element for a repeated key, so if two orders share headId 5 only the later one is
     * found. A null side of the pair yields empty maps, which makes every row and order on it
     * unresolvable.
     */
    private data class InfoBundle(
        val bundle: Pair<TAffectedOrderRowsBundle?, DSortsCatalog?>,
        val flowerSortById: Map<Int, TFlowerSort> =
            bundle.second?.sorts?.associateBy { it.id } ?: emptyMap(),
        val flowerSizeById: Map<Int, TFlowerSize> =
            bundle.second?.sizes?.associateBy { it.id } ?: emptyMap(),
        val flowerTypeById: Map<Int, TFlowerType> =
            bundle.second?.flowerTypes?.associateBy { it.id } ?: emptyMap(),
        val customerById: Map<Int, TUser> =
            bundle.first?.customers?.associateBy { it.id } ?: emptyMap(),
        val orderByHeadId: Map<Int, TAffectedOrder> =
            bundle.first?.orders?.associateBy { it.headId } ?: emptyMap(),
        val statusByOrderId: Map<Int, TOrderModificationStatus> =
            bundle.first?.orderModificationStatuses?.associateBy { it.orderHeadId }
                ?: emptyMap()
    )
}
