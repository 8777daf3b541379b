/*
 * Turns a bundle of raw plantation document records and their lookup lists into domain documents.
 * Each record's group, city, country, cargo and customer are resolved by id, and its dates are
 * parsed. The same mapping runs twice. The first pass keeps documents whose buyTo is today or
 * later. The second keeps those that fell due after the two-day cutoff but before today. Both
 * results are appended, in that order, to one shared list.
 */
package com.talnetro.android_app.domain.model.orders

import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.addField
import com.talnetro.android_app.data.network.model.documents.TCargo
import com.talnetro.android_app.data.network.model.documents.TCity
import com.talnetro.android_app.data.network.model.documents.TPlantDocumentGroup
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TOrderPlantationDocumentsBundle
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.data.network.toMidnight
import com.talnetro.android_app.domain.model.documents.DCargo
import com.talnetro.android_app.domain.model.documents.DCity
import com.talnetro.android_app.domain.model.documents.DPlantDocumentGroup
import java.util.Calendar
import java.util.Date

// Upcoming documents come first in ascending order, followed by documents that expired
// within the last two days in descending order.
fun TOrderPlantationDocumentsBundle.buildPlantationDocuments(): List<DOrderPlantationDocument> {
    // Missing ids give null at lookup; if ids repeat, associateBy keeps the last entry.
    val cargoById: Map<Int, TCargo> = this.cargos.associateBy { it.id }
    val cityById: Map<Int, TCity> = this.cities.associateBy { it.id }
    val countryById: Map<Int, TCountry> = this.countries.associateBy { it.id }
    val groupById: Map<Int, TPlantDocumentGroup> = this.documentGroups.associateBy { it.id }
    val customerById: Map<Int, TUser> = this.customers.associateBy { it.id }

    // Both passes compare buyTo against this value: at or after it counts as upcoming, before it
    // as expired.
    val today: Date = Date().toMidnight()
    // The cutoff is two calendar days back, also passed through toMidnight; anything due before it
    // is hidden in both passes.
    val hideExpiredBefore: Date = Calendar.getInstance().addField(Calendar.DATE, -2).toMidnight()

    val documents: MutableList<DOrderPlantationDocument> = mutableListOf()

    this.documents.map { t ->
        val group = groupById[t.documentGroupId]
        // -1 is used as the key when the group or city is absent, so the lookup yields null unless
        // a record actually has id -1.
        val city = cityById[group?.cityId ?: -1]
        val country = countryById[city?.countryId ?: -1]
        val cargo = cargoById[t.cargoId]
        val customer = customerById[t.customerId]
        // A buyTo that fails to parse becomes null and compares as 0L, which is below any real
        // cutoff, so such documents are dropped by both passes.
        val buyTo: Date? = ApiUtils.parseDate(t.buyTo).orElse(null)

        // The last argument is the on-or-after-today flag, so it is true for every document kept
        // by the first pass and false for every one kept by the second.
        DOrderPlantationDocument(
            t.orderSessionId,
            t.orderId,
            ApiUtils.parseDate(t.orderSessionDate).orElse(null),
            ApiUtils.parseDate(t.orderDate).orElse(null),
            ApiUtils.parseDate(t.buyFrom).orElse(null),
            buyTo,
            customer,
            if (cargo != null) DCargo(cargo.id, countryById[cargo.countryId], cargo.name) else null,
            if (group != null) DPlantDocumentGroup(group, if (country != null && city != null) DCity(city.id, country, city.name) else null) else null,
            t.docHasDAE,
            (buyTo?.time ?: 0L) >= today.time
        )
    }.filter { x ->
        (x.buyTo?.time ?: 0L) >= hideExpiredBefore.time
    }.filter { x ->
        (x.buyTo?.time ?: 0L) >= today.time
    }.sortedBy { x ->
        x.buyTo?.time ?: 0L
    }.apply {
        // apply receives the filtered, ascending list and appends it to the shared result.
        documents.addAll(this)
    }

    // Same mapping as the first pass; only the second filter and the sort direction differ.
    this.documents.map { t ->
        val group = groupById[t.documentGroupId]
        val city = cityById[group?.cityId ?: -1]
        val country = countryById[city?.countryId ?: -1]
        val cargo = cargoById[t.cargoId]
        val customer = customerById[t.customerId]
        val buyTo: Date? = ApiUtils.parseDate(t.buyTo).orElse(null)

        DOrderPlantationDocument(
            t.orderSessionId,
            t.orderId,
            ApiUtils.parseDate(t.orderSessionDate).orElse(null),
            ApiUtils.parseDate(t.orderDate).orElse(null),
            ApiUtils.parseDate(t.buyFrom).orElse(null),
            buyTo,
            customer,
            if (cargo != null) DCargo(cargo.id, countryById[cargo.countryId], cargo.name) else null,
            if (group != null) DPlantDocumentGroup(group, if (country != null && city != null) DCity(city.id, country, city.name) else null) else null,
            t.docHasDAE,
            (buyTo?.time ?: 0L) >= today.time
        )
    }.filter { x ->
        (x.buyTo?.time ?: 0L) >= hideExpiredBefore.time
    }.filter { x ->
        (x.buyTo?.time ?: 0L) < today.time
    }.sortedByDescending { x ->
        x.buyTo?.time ?: 0L
    }.apply {
        // Example with midnight dates today, today-1, today-2 and today-3: the first pass appends
        // today, this pass appends today-1 and then today-2, and today-3 is dropped.
        documents.addAll(this)
    }

    // Returns a read-only copy of the accumulated list.
    return documents.toList()
}
