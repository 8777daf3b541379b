/*
 * Mutable view model for one plantation's preference details, flattened from a TPlantationDetails
 * plus a title, likes and colours grouped by flower type, an optional selected type and colour,
 * and an optional embargo. The constructor pulls the scalar fields and the country name out of the
 * details object, derives hasFlowerSorts, and keeps the maps for later use.
 */
package com.talnetro.android_app.presentation.model.plantations;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.android_app.data.network.model.catalogs.TFlowerColor;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerType;
import com.talnetro.android_app.data.network.model.catalogs.TPlantationDetails;
import com.talnetro.android_app.presentation.model.preferences.BaseLike;
import com.talnetro.android_app.presentation.model.preferences.Embargo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlantationPreferenceDetails {
    public int id;
    public String name;
    public String brand;
    public String logoUrl;
    public String country;
    public String title;
    public boolean hasFlowerSorts;
    public HashMap<TFlowerType, List<BaseLike>> likes;
    public Map<TFlowerType, List<TFlowerColor>> colorsByType;
    public
    @Nullable
    TFlowerType flowerType;
    public
    @Nullable
    TFlowerColor flowerColor;
    @Nullable
    public Embargo embargo;

    public PlantationPreferenceDetails(@NonNull TPlantationDetails details,
                                       @NonNull String title,
                                       @NonNull Map<TFlowerType, List<BaseLike>> likes,
                                       @NonNull Map<TFlowerType, List<TFlowerColor>> colorsByType,
                                       @Nullable TFlowerType type,
                                       @Nullable TFlowerColor color,
                                       @Nullable Embargo embargo) {
        this.id = details.id;
        this.name = details.name;
        this.brand = details.brand;
        this.logoUrl = details.logoUrl;
        // details.country must be non-null here, and only its name is kept.
        this.country = details.country.name;
        this.title = title;
        // False for both a null and an empty fsorts collection; true only when it has at least one
        // element.
        this.hasFlowerSorts = details.fsorts != null && !details.fsorts.isEmpty();
        // Copying into a new HashMap keeps later puts and removes on the caller's map and on this
        // one apart, though the List values are still shared.
        this.likes = new HashMap<>(likes);
        // Unlike likes, this map is kept by reference.
        this.colorsByType = colorsByType;
        this.flowerType = type;
        this.flowerColor = color;
        this.embargo = embargo;
    }
}
