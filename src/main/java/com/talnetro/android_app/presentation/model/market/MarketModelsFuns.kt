/*
 * Immutable update helpers for the market and proposition models. Each one takes a receiver and
 * returns a new instance with one part changed, so calls can be chained, such as
 * filter.withMarketPoint(p).withPriceRange(1.0, 5.0). The MarketFilter and PropositionFilter
 * helpers rebuild through the constructor and name each field. Most PropositionBundle helpers use
 * the data class copy. Changing the user clears the order in both filter types. isFilterEmpty and
 * isDocEmpty decide whether any doc criteria are set.
 */
package com.talnetro.android_app.presentation.model.market

import com.talnetro.android_app.data.network.model.orders.TBoxPiece
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.market.DFiltersDoc
import com.talnetro.android_app.domain.model.market.DFutureOrderInfoBundle
import com.talnetro.android_app.domain.model.market.DOrder
import com.talnetro.android_app.presentation.model.preferences.Embargo

/**
 * Returns a copy whose embargo is a new list with the given entries. The previous embargo is not
 * kept.
 */
fun Proposition.withEmbargo(embargo: List<Embargo>): Proposition {
    val current = this.embargo?.toMutableList() ?: ArrayList()
    current.removeAll(embargo)
    return copy(embargo = embargo.toList())
}

/**
 * Applies only when the bundle holds exactly one proposition. For an empty list or a list of two
 * or more, the bundle comes back unchanged.
 */
fun PropositionBundle.withBundleEmbargo(embargo: List<Embargo>) = propositions
    .firstOrNull()?.takeIf { propositions.size == 1 }?.let { proposition ->
        copy(propositions = listOf(proposition.withEmbargo(embargo)))
    } ?: this

/**
 * Keeps user, point and order, and sets or clears the box piece.
 */
fun PropositionFilter.withBoxPiece(piece: TBoxPiece?) = PropositionFilter(
    user = user,
    point = point,
    order = order,
    boxPiece = piece
)

/**
 * The order becomes the bundle's only order. The filter gets the same order if one exists, and a
 * null filter stays null.
 */
fun PropositionBundle.withBundleOrder(order: DOrder) = copy(
    orders = listOf(order),
    filter = filter?.withPropositionOrder(order)
)

fun PropositionBundle.withFilter(filter: PropositionFilter?) = copy(filter = filter)

fun PropositionFilter.withPropositionOrder(order: DOrder?) = PropositionFilter(
    user = user,
    point = point,
    order = order,
    boxPiece = boxPiece
)

fun PropositionFilter.withPropositionPoint(point: TPoint?) = PropositionFilter(
    user = user,
    point = point,
    order = order,
    boxPiece = boxPiece
)

/**
 * A new user clears the order, since the order is not carried over to the new user.
 */
fun PropositionFilter.withPropositionUser(user: TUser?) = PropositionFilter(
    user = user,
    point = point,
    order = null,
    boxPiece = boxPiece
)

/**
 * A filter with no doc counts as empty, just as a doc whose lists are all empty does.
 */
fun MarketFilter.isFilterEmpty() = currentFilter?.isDocEmpty() ?: true

/**
 * Checks only these five lists. A doc that has only flowerTypes or flowerGarden set, such as one
 * built by withFlowerType, still counts as empty.
 */
fun DFiltersDoc.isDocEmpty() = flowerSorts.isNullOrEmpty()
        && flowerSizes.isNullOrEmpty()
        && flowerColors.isNullOrEmpty()
        && plantations.isNullOrEmpty()
        && countries.isNullOrEmpty()

fun MarketFilter.withMarketOrder(order: DOrder?) = MarketFilter(
    user = user,
    flowerType = flowerType,
    point = point,
    currentFilter = currentFilter,
    minPrice = minPrice,
    maxPrice = maxPrice,
    order = order
)

fun MarketFilter.withMarketPoint(point: TPoint?) = MarketFilter(
    user = user,
    flowerType = flowerType,
    point = point,
    currentFilter = currentFilter,
    minPrice = minPrice,
    maxPrice = maxPrice,
    order = order
)

/**
 * Builds a new bundle from the listed fields, with only the point list replaced.
 */
fun MarketBundle.withPoints(points: List<TPoint>) = MarketBundle(
    isOnline = isOnline,
    state = state,
    comment = comment,
    filter = filter,
    date = date,
    users = users,
    flowerTypes = flowerTypes,
    points = points,
    propositionsCount = propositionsCount,
    flowerSortsCount = flowerSortsCount,
    summariesByFlowerTypeId = summariesByFlowerTypeId
)

/**
 * Picking a flower type discards every other doc criterion except flowerGarden. A null type leaves
 * only flowerGarden; otherwise the type becomes the sole flower type.
 */
fun MarketFilter.withFlowerType(type: TFlowerType?): MarketFilter {
    val flowerGardenRaw : Boolean? = currentFilter?.flowerGarden
    // The flowerType field and the doc's flowerTypes are both set from the same argument. User,
    // point, prices and order carry over unchanged.
    return MarketFilter(
        user = user,
        flowerType = type,
        point = point,
        currentFilter = if (type == null) {
            DFiltersDoc(flowerGarden = flowerGardenRaw)
        } else {
            DFiltersDoc(
                flowerTypes = listOf(type),
                flowerGarden = flowerGardenRaw
            )
        },
        minPrice = minPrice,
        maxPrice = maxPrice,
        order = order
    )
}

/**
 * Replaces the whole doc. The flowerType field keeps its old value.
 */
fun MarketFilter.withDoc(doc: DFiltersDoc?) = MarketFilter(
    user = user,
    flowerType = flowerType,
    point = point,
    currentFilter = doc,
    minPrice = minPrice,
    maxPrice = maxPrice,
    order = order
)

/**
 * Like withMarketUser for propositions, switching the user drops the order. Every other field
 * carries over.
 */
fun MarketFilter.withMarketUser(user: TUser?) = MarketFilter(
    user = user,
    flowerType = flowerType,
    point = point,
    currentFilter = currentFilter,
    minPrice = minPrice,
    maxPrice = maxPrice,
    order = null
)

fun PropositionBundle.withFutureOrderInfo(bundle: DFutureOrderInfoBundle?) = copy(futureOrderInfo = bundle)

/**
 * Sets both bounds together. A null bound is stored as null, with no check that min is at most
 * max.
 */
fun MarketFilter.withPriceRange(minPrice: Double?, maxPrice: Double?) = MarketFilter(
    user = user,
    flowerType = flowerType,
    point = point,
    currentFilter = currentFilter,
    minPrice = minPrice,
    maxPrice = maxPrice,
    order = order
)
