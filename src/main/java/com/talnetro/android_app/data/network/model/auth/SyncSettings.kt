/*
 * Outer wrapper of synced settings, holding only the order section.
 */
package com.talnetro.android_app.data.network.model.auth

data class SyncSettings(
	val order: SyncSettingsOrder
)
