/*
 * Detailed view of one plantation: its id, name, brand and logo URL, its country as the
 * orders-package TCountry, and the list of flower sorts, all set once in the constructor.
 */
package com.talnetro.android_app.data.network.model.catalogs;

import java.util.List;

/**
 * Модель, описывающая детальную информацию о плантации
 */
public class TPlantationDetails {
    public final int id;
    public final String name;
    public final String brand;
    public final String logoUrl;
    /**
     * Fully qualified because this package declares its own TCountry, which the search parameters
     * model uses unqualified.
     */
    public final com.talnetro.android_app.data.network.model.orders.TCountry country;
    public final List<TFlowerSort> fsorts;

    public TPlantationDetails(int id, String name, String brand, String logoUrl, com.talnetro.android_app.data.network.model.orders.TCountry country, List<TFlowerSort> fsorts) {
        this.id = id;
        this.name = name;
        this.brand = brand;
        this.logoUrl = logoUrl;
        this.country = country;
        this.fsorts = fsorts;
    }
}
