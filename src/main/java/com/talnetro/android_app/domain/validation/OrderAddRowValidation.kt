package com.talnetro.android_app.domain.validation

import com.talnetro.android_app.data.network.model.orders.TBoxPiecesBundle
import com.talnetro.android_app.data.network.model.orders.TOrderStatus
import com.talnetro.android_app.domain.model.orders.DOrderChanges
import java.math.BigDecimal

/**
 * Валидация введенных или обновленных данных в строке заказа
 *
 * 0 – пустые или не заданные значения FB, количества или букетов
 * 1 – количество FB <= 0
 * 2 - количество FB в коробке > 0 при блокировки инкремента заказа
 * 4 – количество FB не кратно коэффициенту FB коробки, которая используется в заказе
 * 5 – общее количество FB в заказе вместе со строкой больше допустимого
 * 6 - нельзя обновлять строку в текущем статусе заказа
 *
 **/
class OrderAddRowValidation {

    /**
     * Collects every failing code rather than stopping at the first. The list in a pair is filled
     * only for code 4 and holds the coefficients that would be accepted.
     */
    fun getValidErrors(
        changes: DOrderChanges.DOrderRowChanges,
        orderStatus: TOrderStatus,
        boxPieces: TBoxPiecesBundle,
        maxAllowedFB: BigDecimal,
        orderFB: BigDecimal
    ): List<Pair<Int, List<Double>?>> {
        val errors = mutableListOf<Pair<Int, List<Double>?>>()
//        Получаем все значения по изменениям
        val bunches = changes.bunches
        val quantity = changes.quantity
        val price = changes.price
        val plantationsFromPieces = changes.plantations
        val validPieces = boxPieces.pieces
        val identifiedPieces = boxPieces.pieces.associateBy { it.identifier }
        // Lazy, so the whole bundle is scanned only when the row has no plantations.
        val isBoxPieceNull by lazy {
            validPieces.find {
                isMultipleOf(price?.toDouble() ?: 0.0, it.fbCoefficient)
            } == null
        }
//        Проверяем есть ли ошибка "0" и "6"
        val hasEmptyValues = bunches == null || quantity == null || price == null
        // Code 6 is reported only when all values are present. Otherwise code 0 stands alone.
        if (hasEmptyValues) {
            errors.add(Pair(0, null))
        } else if (orderStatus.blockModify) {
            errors.add(Pair(6, null))
        }
//        Есть ли ошибка 1, 2 или 5
        if (price != null && price <= BigDecimal.ZERO) {
            errors.add(Pair(1, null))
        } else if (price != null && orderStatus.blockIncrement && price > BigDecimal.ZERO) {
            errors.add(Pair(2, null))
        } else if (price != null && maxAllowedFB.signum() != 0 && maxAllowedFB < (orderFB + price)) {
            errors.add(Pair(5, null))
        }
//        Есть ли ошибка 4
        if (price != null && !plantationsFromPieces.isNullOrEmpty()) {
            // Unites the piece ids of all preferred plantations without duplicates, e.g. [1,2] and
            // [2,3] give 1,2,3. Ids with no known piece are dropped.
            val piecesFBCoefficientByPlantationsIdentifier = plantationsFromPieces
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
            // One coefficient that divides the FB is enough. Otherwise code 4 carries the
            // candidate coefficients.
            val correctFb = piecesFBCoefficientByPlantationsIdentifier.find { isMultipleOf(price.toDouble(), it) }
            if (correctFb == null) {
                errors.add(Pair(4, piecesFBCoefficientByPlantationsIdentifier))
            }
        } else if (price != null && (plantationsFromPieces.isNullOrEmpty() && isBoxPieceNull)) {
            errors.add(Pair(4, boxPieces.pieces.map { it.fbCoefficient }))
        }
        return errors
    }

    companion object
}
