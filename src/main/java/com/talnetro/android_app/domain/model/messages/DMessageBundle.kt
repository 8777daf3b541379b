/*
 * Pairs messages with the category list they were built from, and keeps that list private.
 */
package com.talnetro.android_app.domain.model.messages

import com.talnetro.android_app.data.network.model.messages.TMessageCategory

data class DMessageBundle(
    val messages: List<DMessage>,
    private val categories: List<TMessageCategory>
)
