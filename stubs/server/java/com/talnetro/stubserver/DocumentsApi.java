// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// DocumentsApi answers DocumentsRemoteRepository.getPlantDocuments, which a plantation's coordination
// screen loads first: the plantation's documents whose dates fall in the ranges asked for (each bound
// optional, yyyy-MM-dd), with their groups, cargos, cities and the catalog's countries, from data.json's
// "plantDocuments". A plantation sees its own; staff see any.
package com.talnetro.stubserver;

import static com.talnetro.stubserver.StubServer.apiError;

import com.talnetro.stubserver.Store.Account;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

final class DocumentsApi {
    // The app's TPlantDocument and TPlantDocumentsBundle; groups, cargos and cities go out as data.json holds them.
    record Document(String label, String awb, String hawb, int documentGroupId, int cargoId, BigDecimal distributionFb,
                    String dateFrom, String dateTo) {}

    record Bundle(List<Document> documents, List<JsonElement> documentGroups, List<JsonElement> cargos,
                  List<JsonElement> cities, List<JsonElement> countries) {}

    DocumentsApi(StubServer srv, Store store) {
        Map<Integer, Bundle> byPlantation = StubServer.GSON.fromJson(store.json.get("plantDocuments"),
                new TypeToken<Map<Integer, Bundle>>() {}.getType());
        List<JsonElement> countries = StubServer.GSON.fromJson(store.json.getAsJsonObject("catalog").get("countries"),
                new TypeToken<List<JsonElement>>() {}.getType());
        srv.route("GET", "/documents/plantations", r -> {
            Account a = store.user(r);
            int plantation = MobileApi.required(r.qInt("plantationId"), "plantationId");
            if (plantation != a.id() && !store.isStaff(a)) {
                throw apiError(403, "AuthError", null, "plantation " + plantation + " is not yours");
            }
            Bundle b = byPlantation.get(plantation);
            if (b == null) return new Bundle(List.of(), List.of(), List.of(), List.of(), countries);
            List<Document> documents = b.documents().stream()
                    .filter(d -> within(d.dateFrom(), r.q("dateFromFrom"), r.q("dateFromTo"))
                            && within(d.dateTo(), r.q("dateToFrom"), r.q("dateToTo"))).toList();
            return new Bundle(documents, b.documentGroups(), b.cargos(), b.cities(), countries);
        });
    }

    private static boolean within(String date, String from, String to) {
        return (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0);
    }
}
