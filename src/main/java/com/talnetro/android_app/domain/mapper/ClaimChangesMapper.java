/*
 * Converts a domain DClaimChanges into the network TClaimChanges. The status is shifted down by
 * one through mapStatus, and each photo becomes either a local file name or an existing network
 * photo id. The remaining fields are copied across unchanged, in the order the TClaimChanges
 * constructor expects.
 */
package com.talnetro.android_app.domain.mapper;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.ImageUtils;
import com.talnetro.android_app.data.network.model.documents.TClaimChanges;
import com.talnetro.android_app.domain.model.documents.DClaimChanges;
import com.talnetro.android_app.domain.model.documents.DClaimDetails;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class ClaimChangesMapper extends BaseMapper<DClaimChanges, TClaimChanges> {
    private final ImageUtils imageUtils;

    public ClaimChangesMapper(ImageUtils imageUtils) {
        this.imageUtils = imageUtils;
    }

    /**
     * A photo with a uri is passed to imageUtils.copyUriToFile, and only the returned file's name
     * is sent, with a null id. Otherwise the id of its existing network photo is sent, with a null
     * name. This file step runs again on every conversion of the same photo.
     */
    private TClaimChanges.Photo mapPhoto(DClaimDetails.Photo photo) {
        if(photo.hasUri()) {
            return new TClaimChanges.Photo(imageUtils.copyUriToFile(photo.uri).getName(), null);
        } else {
            return new TClaimChanges.Photo(null, photo.networkPhoto.id);
        }
    }

    /**
     * Maps statuses 2 to 5 onto 1 to 4; for example 3 becomes 2. It is the reverse of
     * ClaimsMapper.mapStatus. Any other value, including 1, throws IllegalArgumentException.
     */
    public int mapStatus(int status) {
        switch (status) {
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            default:
                throw new IllegalArgumentException("Unknown status constant!");
        }
    }

    @Override
    public TClaimChanges convert(DClaimChanges input) {
        // Photos keep their input order, and an empty photo list gives an empty list in the
        // result.
        List<TClaimChanges.Photo> photos = StreamSupport.stream(input.photos)
                .map(this::mapPhoto).collect(Collectors.toList());
        return new TClaimChanges(
                mapStatus(input.status),
                input.clientId,
                input.claimId,
                input.invoiceId,
                input.invoiceHeadId,
                input.rows,
                input.subjectId,
                input.comment,
                photos
        );
    }
}
