/*
 * Immutable value holding one page record with position, language id, title and content.
 */
package com.talnetro.android_app.data.network.model.pages

data class TPage (
        val id: Int,
        val active: Int,
        val pos: Int,
        val time_update: String,
        val lang_id: Int,
        val title: String,
        val content: String
)
