/*
 * Pairs the general contacts with a manager list that may be null.
 */
package com.talnetro.android_app.data.network.model.general

data class TContactsBundle(
        val contacts: List<TGeneralContact>,
        val managers: List<TGeneralManager>?
)
