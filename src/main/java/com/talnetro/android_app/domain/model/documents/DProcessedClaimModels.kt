/*
 * Converts processed claim changes into the network form that carries the same ids. A photo with a
 * local uri is copied to a file and sent by that file's name. Any other photo is sent by the id of
 * its existing network photo, so each result sets exactly one of its two fields.
 */
package com.talnetro.android_app.domain.model.documents

import com.talnetro.android_app.ImageUtils
import com.talnetro.android_app.data.network.model.documents.TClaimChanges
import com.talnetro.android_app.data.network.model.documents.TProcessedClaimChanges

fun DProcessedClaimChanges.toNetworkChanges(imageUtils: ImageUtils): TProcessedClaimChanges {
    val photos = this.photos.map { claimPhoto ->
        if (claimPhoto.hasUri()) {
            // The copy happens during this mapping, so the conversion does file I/O for every
            // local photo, and only the file name is kept.
            TClaimChanges.Photo(
                imageUtils.copyUriToFile(claimPhoto.uri).name,
                null
            )
        } else {
            TClaimChanges.Photo(null, claimPhoto.networkPhoto.id)
        }
    }
    return TProcessedClaimChanges(
        customerId,
        claimInvoiceId,
        claimInvoiceHeadId,
        photos
    )
}
