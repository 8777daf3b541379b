/*
 * Converts a network message bundle into the domain bundle by resolving each message's category by
 * id and parsing its timestamp.
 */
package com.talnetro.android_app.domain.model.messages

import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.model.messages.TMessageBundle

/**
 * A message with an unknown categoryId or an unparseable timestamp is dropped instead of failing
 * the call. The remaining messages are sorted by date, oldest first.
 */
fun TMessageBundle.toMessageBundle(): DMessageBundle {
    // If an id appears more than once, associateBy keeps the last category with that id.
    val mapIdToCategory = this.categories.associateBy { it.id }
    return DMessageBundle(
        messages = this.messages.map {
            if (mapIdToCategory.containsKey(it.categoryId)) {
                val mDate = ApiUtils.parseDate(it.timestamp)
                if (mDate.isPresent) {
                    DMessage(
                        id = it.id,
                        category = mapIdToCategory[it.categoryId]!!,
                        content = it.content,
                        date = mDate.get(),
                        read = it.read
                    )
                } else {
                    null
                }
            } else {
                null
            }
        }.filterNotNull().sortedBy { it.date },
        categories = this.categories
    )
}
