/*
 * Turns network order models into app models and back: web order lists become TOrder lists with a
 * text status, TOrderPointWeb becomes TPoint, and TOrderChanges becomes TOrderChangesWeb.
 */
@file:JvmName("TOrderWebKt")

package com.talnetro.android_app.data.network.model.orders

/**
 * A null result gives an empty list, never null; each element becomes one TOrder in order.
 */
fun TOrderResponseWeb.toTOrders(): List<TOrder> = result?.map {
    // Arguments are positional, so they must follow TOrder's parameter order; the last one is
    // always null.
    TOrder(
        it.headId,
        it.orderId,
        it.orderDate,
        it.headDate,
        // state code: 1 = not sent, 2 = sent, anything else = outdated
        when (it.state) {
            1 -> "Not_sent"
            2 -> "Sent"
            else -> "Outdated"
        },
        it.clientId,
        it.truckId,
        it.outPointId,
        it.personalOrderedFb,
        it.confirmedFb,
        it.orderedFb,
        it.distributedFb,
        it.differenceFb,
        it.isCompleted,
        it.isActive,
        it.maxAllowedFb,
        null
    )
}.orEmpty()

/**
 * Every converted point gets -1 as its second TPoint argument.
 */
fun TOrderPointWeb.toTPoint(): TPoint = TPoint(id, -1, name, shortName)

/**
 * Returns null when orderRowData is null. A null orderRowId marks a new row (newRow 1) and is
 * still passed on as null.
 */
fun TOrderChanges.toTOrderChangesWeb(orderRowId: Long?): TOrderChangesWeb? =
    orderRowData?.let {
        // Fields copy over by name, except fb goes to orderedFb and specialMixSorts to
        // specialMixDescription.
        TOrderChangesWeb(
        newRow = if (orderRowId == null) 1 else 0,
        orderRowId = orderRowId,
        preferredCountryIds = it.preferredCountryIds,
        onlyPreferredPlantations = it.onlyPreferredPlantations,
        preferredPlantationIds = it.preferredPlantationIds,
        sortId = it.sortId,
        sizeId = it.sizeId,
        notShorterThen = it.notShorterThen,
        notLongerThen = it.notLongerThen,
        orderedFb = it.fb,
        stopPrice = it.stopPrice,
        sortReplacements = it.sortReplacements,
        sizeReplacements = it.sizeReplacements,
        comment = it.comment,
        specialMixDescription = it.specialMixSorts,
        stopPriceType = it.stopPriceType
    )
    }
