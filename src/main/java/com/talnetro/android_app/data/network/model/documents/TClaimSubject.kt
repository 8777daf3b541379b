package com.talnetro.android_app.data.network.model.documents

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A claim subject as the claim screen lists it (TClaimSubjectsResponse.toClaimSubjects): its id
 * and its title.
 */
@Parcelize
data class TClaimSubject(
    @JvmField val id: Int,
    @JvmField val name: String
) : Parcelable
