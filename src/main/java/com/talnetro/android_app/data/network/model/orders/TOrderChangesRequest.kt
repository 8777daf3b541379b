/*
 * Wraps a list of TOrderChangesWeb rows in one request object.
 */
package com.talnetro.android_app.data.network.model.orders

data class TOrderChangesRequest(val rows: List<TOrderChangesWeb>)
