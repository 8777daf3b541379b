/*
 * Groups an optional plantation and customer with their per-order plantation documents.
 */
package com.talnetro.android_app.domain.model.orders

import com.talnetro.android_app.data.network.model.profile.TUser

data class DOrderPlantationDocumentBundle(
        val plantation: TUser?,
        val customer: TUser?,
        val items: List<DOrderPlantationDocument>
)
