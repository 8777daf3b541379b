/*
 * Converts a network documents bundle into the domain bundle. convert first indexes the bundle's
 * countries, cities, cargos and document groups by id in an InfoBundle. It then maps each document
 * through mapDocument, which resolves the document's group and cargo by id and, through those, the
 * city and the countries. The lookup maps are built once per convert call and shared by every
 * document in it, so each reference is a map lookup rather than a list scan. The auxiliary lists
 * are copied into new ArrayLists for the result, next to the mapped documents.
 */
package com.talnetro.android_app.domain.mapper;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.network.ApiUtils;
import com.talnetro.android_app.data.network.model.documents.TCargo;
import com.talnetro.android_app.data.network.model.documents.TCity;
import com.talnetro.android_app.data.network.model.documents.TPlantDocument;
import com.talnetro.android_app.data.network.model.documents.TPlantDocumentGroup;
import com.talnetro.android_app.data.network.model.documents.TPlantDocumentsBundle;
import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.domain.model.documents.DCargo;
import com.talnetro.android_app.domain.model.documents.DCity;
import com.talnetro.android_app.domain.model.documents.DPlantDocument;
import com.talnetro.android_app.domain.model.documents.DPlantDocumentGroup;
import com.talnetro.android_app.domain.model.documents.DPlantDocumentsBundle;
import com.talnetro.android_app.domain.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class PlantDocumentsBundleMapper extends BaseMapper<TPlantDocumentsBundle, DPlantDocumentsBundle> {
    @Override
    public DPlantDocumentsBundle convert(TPlantDocumentsBundle tPlantDocumentsBundle) {
        // mapping auxiliary infos found from the bundle into efficient collections
        InfoBundle info = new InfoBundle(tPlantDocumentsBundle);

        // Documents keep the source order, and every one of them is resolved against the same info
        // built above.
        List<DPlantDocument> documents = StreamSupport.stream(tPlantDocumentsBundle.documents).map(doc -> toDocument(info, doc)).collect(Collectors.toList());

        // The auxiliary lists pass through as network types, copied into new lists so the result
        // does not hold the source's list objects.
        return new DPlantDocumentsBundle(documents,
                new ArrayList<>(tPlantDocumentsBundle.documentGroups),
                new ArrayList<>(tPlantDocumentsBundle.cargos),
                new ArrayList<>(tPlantDocumentsBundle.cities),
                new ArrayList<>(tPlantDocumentsBundle.countries));
    }

    private DPlantDocument toDocument(InfoBundle info, TPlantDocument doc) {
        return mapDocument(info, doc);
    }

    private DPlantDocument mapDocument(InfoBundle info, TPlantDocument doc) {
        // Both dates are parsed from the document's string fields and unwrapped with get() before
        // the domain document is built.
        Date from = ApiUtils.parseDate(doc.dateFrom).get(),
            to = ApiUtils.parseDate(doc.dateTo).get();
        // The group is looked up by the document's documentGroupId and converted on each call, so
        // documents that share a group each get their own DPlantDocumentGroup instance.
        final DPlantDocumentGroup group = toDocumentGroup(info, info.documentGroups.get(doc.documentGroupId));
        DCargo cargo = toCargo(info, info.cargos.get(doc.cargoId));

        return new DPlantDocument(doc.label, doc.awb, doc.hawb, group, cargo, doc.distributionFb, from, to);
    }

    private DPlantDocumentGroup toDocumentGroup(InfoBundle info, TPlantDocumentGroup tDocumentGroup) {
        // The city comes from the group's cityId; toCity turns a lookup that finds no city into a
        // null city rather than failing.
        DCity city = toCity(info, info.cities.get(tDocumentGroup.cityId));

        return new DPlantDocumentGroup(tDocumentGroup.id, tDocumentGroup.name, tDocumentGroup.companyName, tDocumentGroup.numberTax,
                tDocumentGroup.contactPhone, tDocumentGroup.contactPerson, tDocumentGroup.address, tDocumentGroup.numberRegistration,
                tDocumentGroup.numberCoc, tDocumentGroup.numberEori, tDocumentGroup.numberOthers, tDocumentGroup.contactEmail, city);
    }

    private DCity toCity(InfoBundle info, TCity tCity) {
        // The country stays a network TCountry taken straight from the id map, so a countryId
        // missing from the bundle yields a null country.
        return tCity == null ? null : new DCity(tCity.id, info.countries.get(tCity.countryId), tCity.name);
    }

    private DCargo toCargo(InfoBundle info, TCargo tCargo) {
        return new DCargo(tCargo.id, info.countries.get(tCargo.countryId), tCargo.name);
    }

    /**
     * Used to hold a key-value mapping of all auxiliary entities as map<id,entity>
     */
    private class InfoBundle {
        final Map<Integer, TCountry> countries;
        final Map<Integer, TCity> cities;
        final Map<Integer, TCargo> cargos;
        final Map<Integer, TPlantDocumentGroup> documentGroups;

        /**
         * Each map is keyed by the entity's own id field, so lookups by documentGroupId, cargoId,
         * cityId and countryId land on these entries.
         */
        public InfoBundle(TPlantDocumentsBundle source) {
            countries = Utils.toMap(source.countries, cnt -> cnt.id);
            cities = Utils.toMap(source.cities, city -> city.id);
            cargos = Utils.toMap(source.cargos, cargo -> cargo.id);
            documentGroups = Utils.toMap(source.documentGroups, gr -> gr.id);
        }
    }
}
