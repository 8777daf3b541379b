/*
 * Pairs a list of requested filter strings with an optional current filters document.
 */
package com.talnetro.android_app.data.network.model.market

data class TPropositionsFiltersParamsDoc(
    val requestFilters: List<String>,
    val currentFilters: TFiltersDoc?
)
