package com.talnetro.android_app.domain.model.orders

import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.documents.DCargo
import com.talnetro.android_app.domain.model.documents.DPlantDocumentGroup

import java.util.Date

// домен док плантации на конкретный заказ
data class DOrderPlantationDocument(
        val orderSessionId: Int,
        val orderId: Int,
        val orderSessionDate: Date?,
        val orderDate: Date?,
        val buyFrom: Date?,
        val buyTo: Date?,
        val customer: TUser?,
        val cargo: DCargo?,
        val documentGroup: DPlantDocumentGroup?,
        val docHasDAE: Boolean,
        val isActive: Boolean
)
