/*
 * Reads the whole response body into one string.
 */
package com.talnetro.android_app.domain.service

import okhttp3.ResponseBody

internal object MarketStateReader : (ResponseBody) -> String {
    override fun invoke(it: ResponseBody): String = it.string()
}
