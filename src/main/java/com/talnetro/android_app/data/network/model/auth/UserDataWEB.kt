/*
 * Wraps the user data reply and reads its nested sort rules as typed values. sorting walks the
 * nullable chain down to the rule list; value() and direction() parse each rule's strings into the
 * sealed types, and onValue and onDirection dispatch on them. toName and toDirect map typed values
 * back to strings.
 */
package com.talnetro.android_app.data.network.model.auth

import com.talnetro.android_app.data.network.model.web.GadgetError

data class UserDataWEB(
	val gadget_name: String,
	val result: UserDataResult? = null,
	val errors: List<GadgetError>? = null
)

/**
 * Gives an empty list, not null, when the receiver or any link in the chain is null, so callers
 * can iterate directly.
 */
val UserDataWEB?.sorting: List<SyncSettingsOrderSortingMainTableItem>
        get() = this?.result?.syncSettings?.order?.sorting?.mainTable.orEmpty()

/**
 * Runs exactly one callback, chosen by value(), so an unknown name runs flower. crossinline bars a
 * bare return from the lambdas.
 */
inline fun SyncSettingsOrderSortingMainTableItem.onValue(
        crossinline flower: () -> Unit,
        crossinline sort: () -> Unit,
        crossinline size: () -> Unit,
        crossinline color: () -> Unit,
        crossinline county: () -> Unit,
        crossinline pso: () -> Unit
) {
        when (value()) {
            SortingValue.Flower -> flower()
            SortingValue.Sort -> sort()
            SortingValue.Size -> size()
            SortingValue.Color -> color()
            SortingValue.County -> county()
            SortingValue.PSO -> pso()
        }
}

inline fun SyncSettingsOrderSortingMainTableItem.onDirection(
        crossinline asc: () -> Unit,
        crossinline desc: () -> Unit
) {
        when (direction()) {
            SortingDirection.Ascending -> asc()
            SortingDirection.Descending -> desc()
        }
}

/**
 * The match is case-sensitive, so "Flower" or "PSO" fall back to Flower, the same as an unknown
 * name.
 */
fun SyncSettingsOrderSortingMainTableItem.value(): SortingValue =
        when (name) {
            "flower" -> SortingValue.Flower
            "sort" -> SortingValue.Sort
            "size" -> SortingValue.Size
            "color" -> SortingValue.Color
            "county" -> SortingValue.County
            "pso" -> SortingValue.PSO
            else -> SortingValue.Flower
        }

// Anything other than "desc" (including null) sorts ascending.
fun SyncSettingsOrderSortingMainTableItem.direction(): SortingDirection =
        when (direct) {
            "asc" -> SortingDirection.Ascending
            "desc" -> SortingDirection.Descending
            else -> SortingDirection.Ascending
        }

/**
 * Inverse of value() for the six known names; an unknown name such as "abc" round-trips to
 * "flower", not to itself.
 */
fun SortingValue.toName(): String =
        when (this) {
            SortingValue.Flower -> "flower"
            SortingValue.Sort -> "sort"
            SortingValue.Size -> "size"
            SortingValue.Color -> "color"
            SortingValue.County -> "county"
            SortingValue.PSO -> "pso"
        }

fun SortingDirection.toDirect(): String =
        when (this) {
            SortingDirection.Ascending -> "asc"
            SortingDirection.Descending -> "desc"
        }

/**
 * True only when groupID equals exactly 10.
 */
val UserDataResult.isGuest: Boolean get() = groupID == 10
