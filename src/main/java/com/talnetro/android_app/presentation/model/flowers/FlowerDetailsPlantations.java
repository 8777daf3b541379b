/*
 * Immutable pair of a visibility flag and a plantation list, with the list stored as passed rather
 * than copied.
 */
package com.talnetro.android_app.presentation.model.flowers;

import com.talnetro.android_app.data.network.model.catalogs.TPlantation;

import java.util.List;

public class FlowerDetailsPlantations {
    public final boolean visible;
    public final List<TPlantation> plantations;

    public FlowerDetailsPlantations(boolean visible, List<TPlantation> plantations) {
        this.visible = visible;
        this.plantations = plantations;
    }
}
