/*
 * Callbacks a parent fragment implements to receive a flower's images with a type value, plus two
 * info strings.
 */
package com.talnetro.android_app.presentation.view.flowers;

import com.talnetro.android_app.data.network.model.catalogs.TFlowerImg;

import java.util.List;

public interface FlowerDetailsListener {
    void showImages(List<? extends TFlowerImg> images,int flowerType);
    void showInfo(String name, String color);
}
