/*
 * Domain model of a market proposition, with methods that turn its box, bunch and stem figures
 * into display text. When the box type is qb and fb is above 0.25, the figures are shown as a
 * count of quarter boxes times a per-quarter value; otherwise the plain figure is shown, and "?"
 * stands for a missing one.
 */
package com.talnetro.android_app.domain.model.market

import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerColor
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPlantation

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date

data class DProposition(
    val id: Long?,
    val propositionId: Int?,
    val plantation: TPlantation?,
    val country: TCountry?,
    val plantationDateFrom: Date?,
    val plantationDateTo: Date?,
    val createdAt: Date?,
    val specialOffer: Boolean?,
    val fixedPrices: Boolean?,
    val isOnlineOffer: Boolean,
    val boxes: Double?,
    val boxesType: String?,
    val boxesTypePointed: Boolean?,
    val stemsCount: Int?,
    val averageStemsInPackage: Int?,
    val averageBunchesAmount: Int?,
    val fb: BigDecimal?,
    val flowerType: TFlowerType?,
    val flowerSort: TFlowerSort?,
    val flowerColor: TFlowerColor?,
    val flowerSize: TFlowerSize?,
    val bunches: List<DBunche>?,
    val prices: List<DPrice>?,
    val withPrices: Boolean,
    val additionalInfo: String?,
) {
    /**
     * Case-insensitive, so "QB" also matches; a null type compares as empty and gives false.
     */
    private fun isQbBoxes() = boxesType?.lowercase().orEmpty() == "qb"

    /**
     * A missing fb counts as zero, which keeps hasLargeFb false.
     */
    private fun availableFb() = fb ?: BigDecimal.ZERO

    // True when the full-box amount spans more than one quarter box
    private fun hasLargeFb() = availableFb().divide(BigDecimal(0.25)) > BigDecimal.ONE

    fun formattedFb(): String {
        // Fixed separators keep the text the same whatever the device locale.
        val symbols = DecimalFormatSymbols().apply {
            decimalSeparator = '.'
            groupingSeparator = ' '
        }
        val formatter = DecimalFormat().apply { decimalFormatSymbols = symbols }
        // E.g. qb with fb 1.5: 1.5 / 0.25 = 6, giving "6 * 0.25 FB"; fb 0.25 gives a quotient of
        // 1, not above one, so "0.25 FB".
        return if (isQbBoxes() && hasLargeFb()) {
            val qbFb = availableFb().divide(BigDecimal(0.25))
            "${formatter.format(qbFb)} * 0.25 FB"
        } else {
            "${formatter.format(availableFb())} FB"
        }
    }

    fun bunchesSummary(): String {
        // The bunch list wins whenever it is non-null, even if empty (then the result is ""); the
        // average is used only when bunches is null.
        return bunches?.joinToString(", ") { bunch ->
            "${bunch.flowerSize?.name ?: "?"} - ${bunch.bunchesAmount}"
        } ?: averageBunchesAmount?.let {
            if (isQbBoxes() && hasLargeFb()) {
                val extendedBoxes = availableFb().divide(BigDecimal(0.25))
                // E.g. 24 average bunches with fb 1.5 gives 6 quarter boxes and "6 * 4".
                val bunchesPerQb = BigDecimal(it).divide(extendedBoxes)
                "$extendedBoxes * $bunchesPerQb"
            } else {
                it.toString()
            }
        } ?: "?"
    }

    fun stemsSummary(): String {
        // Sums stems over all bunches; the per-package average applies only when bunches is null.
        return bunches?.map { it.stemsCount }?.reduce { s1, s2 -> s1 + s2 }?.toString()
            ?: averageStemsInPackage?.let {
                if (isQbBoxes() && hasLargeFb()) {
                    val extendedBoxes = availableFb().divide(BigDecimal(0.25))
                    val bunchesPerQb = BigDecimal(it).divide(extendedBoxes)
                    "$extendedBoxes * $bunchesPerQb"
                } else {
                    it.toString()
                }
            } ?: "?"
    }
}
