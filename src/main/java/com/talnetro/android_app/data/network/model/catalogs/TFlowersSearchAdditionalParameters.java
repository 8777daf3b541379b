/*
 * Bundles final references to lists of flower types, colors and breeders. It is a plain holder
 * and, unlike the catalog items, implements neither Serializable nor Parcelable.
 */
package com.talnetro.android_app.data.network.model.catalogs;

import java.util.List;

public class TFlowersSearchAdditionalParameters {

    public final List<TFlowerType> flowerTypes;
    public final List<TFlowerColor> flowerColors;
    public final List<TBreeder> breeders;

    public TFlowersSearchAdditionalParameters(final List<TFlowerType> flowerTypes,
                                              final List<TFlowerColor> flowerColors,
                                              final List<TBreeder> breeders) {
        this.flowerTypes = flowerTypes;
        this.flowerColors = flowerColors;
        this.breeders = breeders;
    }
}
