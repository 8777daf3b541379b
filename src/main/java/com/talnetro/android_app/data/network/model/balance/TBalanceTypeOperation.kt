/*
 * Maps numeric operation ids to a fixed set of operation types.
 */
package com.talnetro.android_app.data.network.model.balance

enum class TBalanceTypeOperation(val operationId: Int) {
    INVOICE(10),
    CLAIM(12),
    UNKNOWN(-1);

    companion object {
        /**
         * Only ids 10 and 12 match a type; any other id, including -1 or 11, returns UNKNOWN
         * rather than throwing.
         */
        fun balanceTypeOperation(id: Int): TBalanceTypeOperation {
            return when (id) {
                INVOICE.operationId -> INVOICE
                CLAIM.operationId -> CLAIM
                else -> UNKNOWN
            }
        }
    }
}
