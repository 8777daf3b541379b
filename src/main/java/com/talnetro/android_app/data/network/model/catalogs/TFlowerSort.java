/*
 * Immutable, serializable description of one flower sort that refers to its type, its color and
 * its size range through the catalog classes.
 */
package com.talnetro.android_app.data.network.model.catalogs;

import java.io.Serializable;

public class TFlowerSort implements Serializable {

    public final int         id;
    public final String      name;
    public final String      abr;
    public final TFlowerType flowerType;
    public final TFlowerColor color;
    public final TFlowerSize  sizeFrom;
    public final TFlowerSize  sizeTo;
    public final String       imgUrl;
    public final String       smallImgUrl;
    /**
     * Stored as doubles, while TFlowerDetails.Advanced holds statistics with the same names as
     * floats.
     */
    public final double       invoicesDone;
    public final double       purchasePercent;
    public final boolean      active;

    /**
     * Every argument is stored as given without null checks, so the object references are null
     * whenever the caller passes null. Java serialization works through them because TFlowerType,
     * TFlowerColor and TFlowerSize are Serializable too.
     */
    public TFlowerSort(int id,
                       String name,
                       String abr,
                       TFlowerType flowerType,
                       TFlowerColor color,
                       TFlowerSize sizeFrom,
                       TFlowerSize sizeTo,
                       String imgUrl,
                       String smallImgUrl,
                       double invoicesDone,
                       double purchasePercent,
                       boolean active) {
        this.id = id;
        this.name = name;
        this.abr = abr;
        this.flowerType = flowerType;
        this.color = color;
        this.sizeFrom = sizeFrom;
        this.sizeTo = sizeTo;
        this.imgUrl = imgUrl;
        this.smallImgUrl = smallImgUrl;
        this.invoicesDone = invoicesDone;
        this.purchasePercent = purchasePercent;
        this.active = active;
    }
}
