package com.talnetro.android_app.data.network.model.documents

/**
 * A city that document groups name by cityId; its country is an id into the bundle's countries.
 */
data class TCity(
    @JvmField val id: Int,
    @JvmField val countryId: Int,
    @JvmField val name: String
)
