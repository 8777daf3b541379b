/*
 * Checks one order row's pending changes and returns pairs of an error code and an optional list
 * of box FB coefficients; an empty list means the changes pass. Every check runs in a fixed order,
 * so several codes can be returned at once, and code 10 can appear twice. Multiplicity checks use
 * isMultipleOf on the changed price. That price is compared with the coefficients of box pieces
 * linked to the row's plantations, or with every piece in the bundle when the row has none.
 */
package com.talnetro.android_app.domain.validation

import android.text.TextUtils
import com.talnetro.android_app.data.network.model.orders.TBoxPiecesBundle
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TOrderStatus
import com.talnetro.android_app.domain.model.orders.DOrderChanges
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import java.math.BigDecimal

/**
 * Валидация введенных или обновленных данных в строке заказа
 *
 * 0 – не задано ни одного изменения
 * 1 – количество FB <= 0
 * 4 – количество FB не кратно коэффициенту FB коробки, которая используется в заказе
 * 5 – общее количество FB в заказе с учетом изменения строки больше допустимого
 * 6 - нельзя обновлять строку в текущем статусе заказа
 * 10 - вес <= 0 при комментарии, отличном от "None", или комментарий, отличный от "None", без веса
 *
 **/
class OrderRowMainParamsChangesValidation {

    /**
     * Only code 4 carries a coefficient list, giving the caller the multiples that would be
     * accepted.
     */
    fun getValidMainParamsErrors(
        changes: DOrderChanges.DOrderRowChanges,
        orderStatus: TOrderStatus,
        boxPieces: TBoxPiecesBundle,
        maxAllowedFB: BigDecimal,
        orderFB: BigDecimal,
        row: DOrderDetails.Row,
        countryList: List<TCountry>?,
        isHotList: Boolean,
    ): List<Pair<Int, List<Double>?>> {
        val errors = mutableListOf<Pair<Int, List<Double>?>>()
//        Получаем все значения по изменениям
        val bunches = changes.bunches
        val priority = changes.priority
        val priorityUrgent = changes.urgent
        val price = changes.price
        val comment = changes.comment
        val weight = changes.weight
        val countries = countryList
        val plantationsFormPieces = row.plantations
        val validPieces = boxPieces.pieces
        val identifiedPieces = boxPieces.pieces.associateBy { it.identifier }
//        Проверки отсутствия значений
        val isBoxPieceNull by lazy { validPieces.find { isMultipleOf(price?.toDouble() ?: 0.0, it.fbCoefficient) } == null }
        // Code 0 needs every change field, including confirmed and label, to be null; only when
        // some field is set does a blocked status give code 6.
        val isMissingValues = (bunches == null
                && priority == null
                && priorityUrgent == null
                && price == null
                && comment == null
                && weight == null
                && countries == null
                && changes.confirmed == null
                && changes.label == null)
        if (isMissingValues) {
            errors.add(Pair(0, null))
        } else if (orderStatus.blockModify) {
            errors.add(Pair(6, null))
        }
        // TextUtils.equals treats a null comment as different from "None", so a non-positive
        // weight with no comment also gives code 10.
        if (weight != null && weight <= BigDecimal.ZERO && !TextUtils.equals(comment, "None")) {
            errors.add(Pair(10, null))
        }
//        Есть ли ошибка 1 или 5
        if (price != null && price <= BigDecimal.ZERO) {
            // In a hot list a non-positive price is accepted silently, and the limit check below
            // is skipped for it.
            if (!isHotList) errors.add(Pair(1, null))
        } else if (price != null && maxAllowedFB.signum() != 0 && maxAllowedFB < (orderFB - row.orderedFb + price)) {
            // The row's current orderedFb is subtracted so only the new value counts: limit 100,
            // order 90, row 20, price 30 gives 90-20+30=100, not above 100, so no error. A zero
            // limit disables the check.
            errors.add(Pair(5, null))
        }
//        Есть ли ошибка 4
        if (price != null && !plantationsFormPieces.isNullOrEmpty()) {
            // Piece ids of all the row's plantations are merged without duplicates and then mapped
            // to coefficients; ids missing from the bundle are dropped.
            val piecesFBCoefficientByPlantationsIdentifier = plantationsFormPieces
                .asSequence()
                .map {
                    boxPieces.piecesIdsByPlantationId[it.id].orEmpty()
                }
                .reduce { acc, list ->
                    acc.toMutableList().apply { addAll(list) }.distinct()
                }
                .mapNotNull {
                    identifiedPieces[it]?.fbCoefficient
                }
            // Price 12 with coefficients 5 and 4 matches 4; with only 5, code 4 is returned with
            // [5], and with no coefficients it is returned with an empty list.
            val goodBoxCoof = piecesFBCoefficientByPlantationsIdentifier.firstOrNull { isMultipleOf(price.toDouble(), it) }
            if (goodBoxCoof == null) {
                errors.add(Pair(4, piecesFBCoefficientByPlantationsIdentifier))
            }
        } else if (price != null && (row.plantations.isNullOrEmpty() && isBoxPieceNull)) {
            // isBoxPieceNull is lazy, so the search over all pieces runs only on this branch.
            errors.add(Pair(4, boxPieces.pieces.map { it.fbCoefficient }))
        }
        // A comment other than "None" needs a weight, either in the changes or already on the row.
        if (comment != null && !TextUtils.equals(comment, "None") && weight == null && row.weight == null) {
            errors.add(Pair(10, null))
        }
        return errors
    }

    companion object
}
