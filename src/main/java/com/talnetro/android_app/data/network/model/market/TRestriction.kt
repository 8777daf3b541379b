/*
 * Groups restriction values: integer id lists for countries, plantations and flower attributes, a
 * price range and a special-offer flag, any of which may be null.
 */
package com.talnetro.android_app.data.network.model.market

data class TRestriction(
    val countries: List<Int>?,
    val plantations: List<Int>?,
    val flowerTypes: List<Int>?,
    val flowerSorts: List<Int>?,
    val flowerSizes: List<Int>?,
    val flowerColors: List<Int>?,
    val price: TRestrictionPrice?,
    val specialOffer: Boolean?
)
