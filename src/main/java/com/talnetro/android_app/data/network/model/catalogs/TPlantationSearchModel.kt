/*
 * Holds plantation search filters: name, country ids and flower type ids, all nullable.
 */
package com.talnetro.android_app.data.network.model.catalogs

data class TPlantationSearchModel(
    val nameOrAbr: String?,
    val countryIds: List<Int>?,
    val flowerTypeIds: List<Int>?
)
