/*
 * One message: category id, content, timestamp string and read flag.
 */
package com.talnetro.android_app.data.network.model.messages

data class TMessage(
    val id: Int,
    val categoryId: Int,
    val content: TMessageContent,
    val timestamp: String,
    val read: Boolean
)
