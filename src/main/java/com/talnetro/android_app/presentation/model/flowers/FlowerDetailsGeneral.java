/*
 * Mutable holder of the general details of one flower: names, classification strings, breeder,
 * prices, order and packing quantities, weight, volume and images. It has no constructor or logic,
 * so each field keeps its Java default (null, false or 0) until a caller assigns it.
 */
package com.talnetro.android_app.presentation.model.flowers;

import com.talnetro.android_app.data.network.model.catalogs.TBreeder;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerImg;

import java.util.List;

public class FlowerDetailsGeneral {
    public boolean available;
    public String name;
    public String latinName;
    public String color;
    public String type;
    public String category;
    public String packaging;
    public TBreeder breeder;
    public String breederName;
    public String description;
    public double price;
    public double oldPrice;
    public double discount;
    public int minOrder;
    public int bunchSize;
    public int stemsPerBunch;
    public int boxQuantity;
    public double weight;
    public double volume;
    public List<TFlowerImg> images;
}
