package com.talnetro.android_app.domain.validation

import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.TApiErrorType
import com.talnetro.android_app.data.network.model.market.TOrderAvailability
import com.talnetro.android_app.data.network.model.orders.TBoxPiece
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.domain.model.market.DOrder
import com.talnetro.android_app.presentation.model.market.Proposition
import java.math.BigDecimal

/**
 * Валидация предложения на присоединение к покупке на Диком рынке
 *
 * 3 – цвета пользователя не распознаны или их количество не совпадает с предложением
 * 2 – у пользователя есть предпочтение, которое соотвествует предложению
 * 1 – у пользователя есть эмбарго, которое соотвествует предложению
 * 4 – количество FB не кратно коэффициенту FB коробки, <= 0 или больше доступного в предложении
 * 5 – предложение отсутствует
 * 0 – заказ отсутствует или недоступен
 *
 **/

class MarketAskOfferValidation {
    /**
     * Returns only the first failing check, in this order: offer (5), order (0), colours (3), FB
     * quantity (4), embargo (1), preference (2). Returns null when all pass.
     */
    fun validate(item: Proposition?, userColors: List<String>?, queryNumberFb: Double?, order: DOrder?, box: TBoxPiece?, client: TPoint?): TApiError? {
        if (item == null) return TApiError(TApiErrorType.ValidationError.type, ERROR_CODE_UNKNOWN)

        if (order == null || order.availability != TOrderAvailability.AVAILABLE.value) return TApiError(
            TApiErrorType.ValidationError.type,
            ERROR_CODE_STATUS_ORDER
        )

        if (item.proposition.fixedPrices == false && item.proposition.boxesTypePointed == false) {
            // A missing colour list counts as empty. Any colour that is not a number becomes
            // null and yields code 3.
            val usersColorsParsed = userColors?.map { it.toDoubleOrNull() } ?: listOf()
            // Joins the prices of all bunches, e.g. bunches with 3 and 2 prices need 5 user
            // colours. Without bunches, the piece ids are counted instead.
            val prices = item.proposition.bunches
                ?.map { (it.prices ?: listOf()).toMutableList() }
                ?.reduceOrNull { acc, list ->
                    acc.addAll(list)
                    acc
                } ?: item.proposition.prices ?: listOf()
            if (usersColorsParsed.contains(null) || prices.size != usersColorsParsed.size) {
                return TApiError(TApiErrorType.ValidationError.type, ERROR_CODE_NO_COLOR)
            }
        }

        // A missing quantity becomes -1 and fails the "<= 0" test. A missing maxFb becomes 0, so
        // any positive quantity exceeds it.
        val numberFb = queryNumberFb?.toDouble() ?: -1.0
        val maxFb = item.proposition.fb?.toDouble() ?: 0.0

        // The quantity must be a whole multiple of the box coefficient, e.g. 1.5 passes with
        // coefficient 0.25, but 1.6 does not.
        if (box != null && (!isMultipleOf(numberFb, box.fbCoefficient.toDouble()) || numberFb <= 0 || numberFb > maxFb)) {
            return TApiError(TApiErrorType.ValidationError.type, ERROR_CODE_NUMBER_FB_INCORRECT)
        } else if (box == null) {
            return TApiError(TApiErrorType.ValidationError.type, ERROR_CODE_NUMBER_FB_INCORRECT)
        }

        // Embargo and preference are only reached after the FB quantity is valid, so code 4 takes
        // precedence.
        if (!item.embargo.isNullOrEmpty()) return TApiError(TApiErrorType.ValidationError.type, ERROR_CODE_EMBARGO)
        if (item.dislike != null) return TApiError(TApiErrorType.ValidationError.type, ERROR_CODE_FAVORITE)

        return null
    }

    companion object {
        const val ERROR_CODE_EMBARGO = "1"
        const val ERROR_CODE_FAVORITE = "2"
        const val ERROR_CODE_NO_COLOR = "3"
        const val ERROR_CODE_NUMBER_FB_INCORRECT = "4"
        const val ERROR_CODE_STATUS_ORDER = "0"
        const val ERROR_CODE_UNKNOWN = "5"
    }
}

fun isMultipleOf(value: Double, step: Double): Boolean {
    if (!value.isFinite() || !step.isFinite() || step == 0.0) return false
    return BigDecimal(value.toString()).remainder(BigDecimal(step.toString())).signum() == 0
}
