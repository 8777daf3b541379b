/*
 * Collects documents, their groups, cargos, cities and countries, plus an optional users bundle,
 * in one immutable holder. The five-list constructor leaves usersBundle null. withUsersBundle
 * returns a new holder that shares the same list references with the users bundle attached, so the
 * lists themselves are never copied.
 */
package com.talnetro.android_app.domain.model.documents;

import com.talnetro.android_app.data.network.model.documents.TCargo;
import com.talnetro.android_app.data.network.model.documents.TCity;
import com.talnetro.android_app.data.network.model.documents.TPlantDocumentGroup;
import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.presentation.model.profile.ProfileUsersBundle;

import java.util.List;

public class DPlantDocumentsBundle {
    public final List<DPlantDocument> documents;
    public final List<TPlantDocumentGroup> groups;
    public final List<TCargo> cargos;
    public final List<TCity> cities;
    public final List<TCountry> countries;

    public final ProfileUsersBundle usersBundle;

    public DPlantDocumentsBundle(List<DPlantDocument> documents, List<TPlantDocumentGroup> groups, List<TCargo> cargos, List<TCity> cities, List<TCountry> countries, ProfileUsersBundle usersBundle) {
        this.documents = documents;
        this.groups = groups;
        this.cargos = cargos;
        this.cities = cities;
        this.countries = countries;
        this.usersBundle = usersBundle;
    }

    public DPlantDocumentsBundle(List<DPlantDocument> documents, List<TPlantDocumentGroup> groups, List<TCargo> cargos, List<TCity> cities, List<TCountry> countries) {
        this.documents = documents;
        this.groups = groups;
        this.cargos = cargos;
        this.cities = cities;
        this.countries = countries;
        this.usersBundle = null;
    }

    /**
     * Returns a new instance instead of changing this one, since every field is final. Passing
     * null gives the same state as the five-list constructor.
     */
    public DPlantDocumentsBundle withUsersBundle(ProfileUsersBundle usersBundle) {
        return new DPlantDocumentsBundle(documents, groups, cargos, cities, countries, usersBundle);
    }
}
