/*
 * True if any error has code 403 or 10; no errors gives false.
 */
package com.talnetro.android_app.data.network.model.auth

fun GadgetResultResponse.isAccessDeniedError(): Boolean =
    this.errors?.takeIf { it.isNotEmpty() }?.firstOrNull { it.code == 403 || it.code == 10 } != null
