/*
 * Holds the sender and receiver banks and names, any of which may be null.
 */
package com.talnetro.android_app.data.network.model.balance

data class TBalanceRecordDetails(
    val bankReceiver: TBank?,
    val receiverName: String?,
    val bankSender: TBank?,
    val senderName: String?
)
