/*
 * Picks a category title by language id, falling back to tittleEng.
 */
package com.talnetro.android_app.data.network.model.messages

fun TMessageCategory.titleByLangId(langId: Int): String =
    when (langId) {
        1 -> tittleRus
        3 -> tittleEsp
        else -> tittleEng
    }
