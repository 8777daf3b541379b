/*
 * Immutable serializable pairing of an image URL with the plant name shown for it.
 */
package com.talnetro.android_app.data.network.model.catalogs;

import java.io.Serializable;

public class TFlowerImg implements Serializable {

    public final String imgUrl;
    public final String plantName;

    public TFlowerImg(final String imgUrl, final String plantName) {
        this.imgUrl = imgUrl;
        this.plantName = plantName;
    }
}
