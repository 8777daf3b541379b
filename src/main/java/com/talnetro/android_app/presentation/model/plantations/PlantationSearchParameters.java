/*
 * Mutable plantation search filter holding country and flower type catalog lists alongside
 * separate lists of their integer ids.
 */
package com.talnetro.android_app.presentation.model.plantations;

import com.talnetro.android_app.data.network.model.catalogs.TCountry;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerType;

import java.util.List;

public class PlantationSearchParameters {
    public List<TCountry> countries;
    public List<TFlowerType> flowerTypes;
    public List<Integer> countryIds;
    public List<Integer> typeIds;
}
