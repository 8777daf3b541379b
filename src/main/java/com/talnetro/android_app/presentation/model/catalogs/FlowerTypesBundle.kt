/*
 * Holds a flower type list plus a selected type, which may be null.
 */
package com.talnetro.android_app.presentation.model.catalogs

import com.talnetro.android_app.data.network.model.catalogs.TFlowerType

class FlowerTypesBundle(val flowerTypes: List<TFlowerType>, val flowerType: TFlowerType?)
