/*
 * Holds a processed claim's customer, invoice ids and photos before toNetworkChanges converts
 * them.
 */
package com.talnetro.android_app.domain.model.documents

data class DProcessedClaimChanges(
    val customerId: Int,
    val claimInvoiceId: Long,
    val claimInvoiceHeadId: Long,
    val photos: List<DClaimDetails.Photo>
)
