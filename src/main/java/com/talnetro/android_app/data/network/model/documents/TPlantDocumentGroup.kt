package com.talnetro.android_app.data.network.model.documents

/**
 * A group of plantation documents: the consignee's company and contact details, and its city (an
 * id into the bundle's cities).
 */
data class TPlantDocumentGroup @JvmOverloads constructor(
    @JvmField val id: Int,
    @JvmField val cityId: Int,
    @JvmField val name: String,
    @JvmField val companyName: String? = null,
    @JvmField val numberTax: String? = null,
    @JvmField val contactPhone: String? = null,
    @JvmField val contactPerson: String? = null,
    @JvmField val address: String? = null,
    @JvmField val numberRegistration: String? = null,
    @JvmField val numberCoc: String? = null,
    @JvmField val numberEori: String? = null,
    @JvmField val numberOthers: String? = null,
    @JvmField val contactEmail: String? = null
)
