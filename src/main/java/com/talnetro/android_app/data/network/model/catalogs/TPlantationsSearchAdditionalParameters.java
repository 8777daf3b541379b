/*
 * Holds the catalog lists of countries and flower types that go with a plantation search, both set
 * once and exposed as final fields.
 */
package com.talnetro.android_app.data.network.model.catalogs;

import java.util.List;

public class TPlantationsSearchAdditionalParameters {
    public final List<TCountry> countries;
    public final List<TFlowerType> flowerTypes;

    public TPlantationsSearchAdditionalParameters(List<TCountry> countries, List<TFlowerType> flowerTypes) {
        this.countries = countries;
        this.flowerTypes = flowerTypes;
    }
}
