/*
 * Converts the result list of this response into TClaimSubject items, keeping each entry's id and
 * title in order.
 */
package com.talnetro.android_app.data.network.model.documents

data class TClaimSubjectsResponse(
        val gadget_name: String,
        val result: List<TClaimSubjectWeb>
) {
    fun toClaimSubjects() = result.map { TClaimSubject(it.id, it.title) }
}
