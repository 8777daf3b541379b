/*
 * Converts notification rules into a DNotificationRulesBundle by resolving them against the sorts
 * catalog that arrives as the pair's second value; toDNotificationRulesBundle does the work.
 */
package com.talnetro.android_app.domain.service

import com.talnetro.android_app.data.network.model.market.TNotificationRule
import com.talnetro.android_app.domain.model.market.DNotificationRulesBundle
import com.talnetro.android_app.domain.model.market.toDNotificationRulesBundle
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

internal object NotificationRulesBuilder : (Pair<List<TNotificationRule>, DSortsCatalog>) -> DNotificationRulesBundle {
    override fun invoke(pair: Pair<List<TNotificationRule>, DSortsCatalog>) =
            pair.first.toDNotificationRulesBundle(pair.second)
}
