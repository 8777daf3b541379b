package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.model.general.getTApiErrorOrDefault
import com.talnetro.android_app.data.network.model.market.TFutureOrderInfo

/**
 * Replaces a failed request with an empty future order info,
 * carrying -2014 when the API error mentions 2014 and -1 otherwise.
 */
internal object FutureOrderInfoDefaults {
    @JvmStatic
    fun toDefaultFutureOrderInfo(throwable: Throwable): TFutureOrderInfo {
        val additionalData = getTApiErrorOrDefault(throwable).additionalData
        // This is a substring match on the whole text, so any additionalData containing 2014
        // yields -2014.
        val errorCode =
            if ((additionalData != null) && additionalData.toString()
                    .contains("2014")
            ) -2014
            else -1

        // Dates are empty strings, so the bundle mapper turns them into null. The ids are -1.
        return TFutureOrderInfo(
            "",
            "",
            -1,
            -1,
            emptyList(),
            errorCode
        )
    }
}
