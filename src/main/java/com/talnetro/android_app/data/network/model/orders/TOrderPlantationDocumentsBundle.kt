/*
 * Collects plantation documents with separate lists of document groups, customers, cargos, cities
 * and countries in one value.
 */
package com.talnetro.android_app.data.network.model.orders

import com.talnetro.android_app.data.network.model.documents.TCargo
import com.talnetro.android_app.data.network.model.documents.TCity
import com.talnetro.android_app.data.network.model.documents.TPlantDocumentGroup
import com.talnetro.android_app.data.network.model.profile.TUser

/**
 * Has no lookup logic, so callers must match each document's documentGroupId, customerId and
 * cargoId against these lists.
 */
data class TOrderPlantationDocumentsBundle(
    val documents: List<TOrderPlantationDocument>,
    val documentGroups: List<TPlantDocumentGroup>,
    val customers: List<TUser>,
    val cargos: List<TCargo>,
    val cities: List<TCity>,
    val countries: List<TCountry>
)
