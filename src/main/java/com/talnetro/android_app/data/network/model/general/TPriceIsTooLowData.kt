/*
 * Carries only a list of flower size ids, with no behavior.
 */
package com.talnetro.android_app.data.network.model.general

data class TPriceIsTooLowData(
    val flowerSizeIds: List<Int>
)
