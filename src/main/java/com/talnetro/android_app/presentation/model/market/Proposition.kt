/*
 * Pairs a domain proposition with its embargo list and dislike mark. Both may be null, and
 * withEmbargo replaces the embargo list.
 */
package com.talnetro.android_app.presentation.model.market

import com.talnetro.android_app.domain.model.market.DProposition
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.Embargo

data class Proposition(
    val proposition: DProposition,
    val embargo: List<Embargo>?,
    val dislike: BaseLike?
)
