/*
 * Holds a country list plus a selected country, which may be null.
 */
package com.talnetro.android_app.presentation.model.catalogs

import com.talnetro.android_app.data.network.model.catalogs.TCountry

class CountryBundle(val countries: List<TCountry>, val country: TCountry?)
