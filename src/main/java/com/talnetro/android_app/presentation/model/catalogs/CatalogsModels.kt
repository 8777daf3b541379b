/*
 * Extension functions that copy a bundle's list into a new bundle with another selected item,
 * leaving the receiver unchanged.
 */
package com.talnetro.android_app.presentation.model.catalogs

import com.talnetro.android_app.data.network.model.catalogs.TCountry
import com.talnetro.android_app.data.network.model.catalogs.TFlowerType

fun CountryBundle.withCountry(country: TCountry?): CountryBundle = CountryBundle(this.countries, country)

fun FlowerTypesBundle.withFlowerType(flowerType: TFlowerType?): FlowerTypesBundle = FlowerTypesBundle(this.flowerTypes, flowerType)
