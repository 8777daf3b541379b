package com.talnetro.android_app.data.network.model.general

enum class TCurrency(
        val id: Int,
        val short: String,
        val full: String
) {
    /** s: EUR, f: euro */
    EUR(2, "EUR", "euro"),

    /** s: USD, f: us dollar */
    USD(1, "USD", "us dollar"),

    /** s: GBP, f: british pound */
    GBP(3, "GBP", "british pound"),

    /** s: BTC, f: Bitcoin */
    BTC(23, "BTC", "Bitcoin"),

    /** s: UAN, f: ukrainian hryvnia */
    UAN(24, "UAN", "ukrainian hryvnia");

    companion object {
        /**
         * Match on the explicit ids, not the ordinal; the ids are non-contiguous (1, 2, 3, 23, 24)
         * and differ from declaration order. Unknown ids return null.
         */
        fun getTCurrencyById(id: Int): TCurrency? = when (id) {
            EUR.id -> EUR
            USD.id -> USD
            GBP.id -> GBP
            BTC.id -> BTC
            UAN.id -> UAN
            else -> null
        }
    }
}
