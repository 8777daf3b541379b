/*
 * Holds only a nullable integer status for a row gadget error.
 */
package com.talnetro.android_app.data.network.model.orders

data class TOrderRowGadgetError(
    val status: Int?,
)
