/*
 * Order part of the synced settings, holding only its sorting rules.
 */
package com.talnetro.android_app.data.network.model.auth

data class SyncSettingsOrder(
	val sorting: SyncSettingsOrderSorting
)
