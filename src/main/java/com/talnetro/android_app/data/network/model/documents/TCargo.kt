package com.talnetro.android_app.data.network.model.documents

/**
 * A cargo (air freight agent) that documents name by cargoId; its country is an id into the
 * bundle's countries.
 */
data class TCargo(
    @JvmField val id: Int,
    @JvmField val countryId: Int,
    @JvmField val name: String
)
