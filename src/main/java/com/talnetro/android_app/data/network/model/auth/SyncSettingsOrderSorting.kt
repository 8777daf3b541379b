/*
 * Sorting section wrapping the list of main table sort rules.
 */
package com.talnetro.android_app.data.network.model.auth

data class SyncSettingsOrderSorting(
	val mainTable: List<SyncSettingsOrderSortingMainTableItem>
)
