/*
 * Groups a customer id and claim invoice and head ids with the photos that changed.
 */
package com.talnetro.android_app.data.network.model.documents

data class TProcessedClaimChanges(
        val customerId: Int,
        val claimInvoiceId: Long,
        val claimInvoiceHeadId: Long,
        val photos: List<TClaimChanges.Photo>
)
