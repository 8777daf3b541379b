package com.talnetro.android_app.data.network.model.documents

import com.talnetro.android_app.data.network.model.orders.TCountry

/**
 * A plantation's documents with the groups, cargos, cities and countries they refer to by id.
 */
data class TPlantDocumentsBundle(
    @JvmField val documents: List<TPlantDocument>,
    @JvmField val documentGroups: List<TPlantDocumentGroup>,
    @JvmField val cargos: List<TCargo>,
    @JvmField val cities: List<TCity>,
    @JvmField val countries: List<TCountry>
)
