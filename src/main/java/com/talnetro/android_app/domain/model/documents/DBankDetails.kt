/*
 * Turns the bank details text into key/value maps. Carriage returns are removed and blank lines
 * split the text into blocks. The first block fills mainFields. When there is more than one block,
 * the last block supplies the additional heading and additionalFields. Middle blocks are never
 * read.
 */
package com.talnetro.android_app.domain.model.documents

import com.talnetro.android_app.data.network.model.profile.TBankDetails

data class DBankDetails(
    val details: TBankDetails,
    val mainFields: Map<String, String>,
    val additional: String?,
    val additionalFields: Map<String, String>?
)

fun TBankDetails.toDBankDetails(): DBankDetails {
    val mainFields = mutableMapOf<String, String>()
    var additional: String? = null
    val additionalFields = mutableMapOf<String, String>()

    val fixedValue = if (value.contains("\r")) value.replace("\r", "") else value
    fixedValue.split("\n\n").let { values ->
        values.firstOrNull()?.split("\n")?.forEach { row ->
            row.split(": ").let {
                // A row counts only if it splits into exactly two parts, so rows with no ": " or
                // with a second ": " are dropped. A repeated key keeps its last value.
                if (it.size == 2) {
                    mainFields[it.first()] = it.last()
                }
            }
        }

        // A single block means there is nothing extra, so both additional values stay null.
        if (values.size == 1) {
            // no additional
            return DBankDetails(
                details = this,
                mainFields = mainFields,
                additional = null,
                additionalFields = null
            )
        }

        // For example, a last block "Extra\nSWIFT: Z" gives additional "Extra" and
        // additionalFields {SWIFT=Z}.
        values.last().split("\n", limit = 2).let {
            additional = it.firstOrNull()
        }
        values.lastOrNull()?.split("\n")?.forEach { row ->
            row.split(": ").let {
                if (it.size == 2) {
                    additionalFields[it.first()] = it.last()
                }
            }
        }
    }

    return DBankDetails(
        details = this,
        mainFields = mainFields,
        additional = additional,
        additionalFields = additionalFields
    )
}
