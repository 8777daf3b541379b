/*
 * Mutable flower search filter holding, for types, colours and breeders, both a list of catalog
 * objects and a list of integer ids; nothing here keeps the two in step.
 */
package com.talnetro.android_app.presentation.model.flowers;

import com.talnetro.android_app.data.network.model.catalogs.TBreeder;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerColor;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerType;

import java.util.List;

public class FlowerSearchParameters {
    public List<TFlowerType> flowerTypes;
    public List<Integer> typeIds;
    public List<TFlowerColor> flowerColors;
    public List<Integer> colorIds;
    public List<TBreeder> breeders;
    public List<Integer> breederIds;
}
