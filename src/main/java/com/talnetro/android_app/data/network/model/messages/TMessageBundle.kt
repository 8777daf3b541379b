/*
 * Pairs a list of messages with a list of categories.
 */
package com.talnetro.android_app.data.network.model.messages

data class TMessageBundle(
    val messages: List<TMessage>,
    val categories: List<TMessageCategory>
)
