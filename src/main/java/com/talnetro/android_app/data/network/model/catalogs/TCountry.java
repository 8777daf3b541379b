/*
 * Immutable catalog country that also serves as an item in a filter section, identified solely by
 * its numeric id.
 */
package com.talnetro.android_app.data.network.model.catalogs;

import com.talnetro.android_app.presentation.view.main.filter.FilterSection;

import java.io.Serializable;

public class TCountry implements FilterSection.SectionItem, Serializable {

    public final int    id;
    public final int    plantationsCount;
    public final String name;
    public final String abr;
    public final String imgUrl;

    public TCountry(int id, int plantationsCount, String name, String abr, String imgUrl) {
        this.id = id;
        this.plantationsCount = plantationsCount;
        this.name = name;
        this.abr = abr;
        this.imgUrl = imgUrl;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode use only id, so two objects with the same id but different names
        // or counts are interchangeable in sets and maps.
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        final TCountry tCountry = (TCountry) o;
        return id == tCountry.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public int toSectionItemId() {
        return id;
    }

    @Override
    public String toSectionItemTitle() {
        // Lowercases with the default locale; name must not be null.
        return name.toLowerCase();
    }
}
