package com.talnetro.android_app.domain.utils

/**
 * The message of an error for logs and error texts, or its class name when it has none.
 */
fun Throwable.errorMessage(): String = message ?: javaClass.simpleName
