// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// PreferencesApi answers PreferencesRemoteRepository.getEmbargoes, which the embargo screen loads
// first: a customer's embargoes of one type (sort or plantation), from data.json's "embargoes". A user
// sees his own and those of the customers under him (balance.slaves).
package com.talnetro.stubserver;

import static com.talnetro.stubserver.StubServer.apiError;

import com.talnetro.stubserver.Store.Account;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

final class PreferencesApi {
    // The app's TEmbargo.
    record Embargo(Integer id, String type, int objectId, String updatedAt, List<Integer> reasonIds,
                   String flowerSortImgUrl, String plantationLogoUrl) {}

    PreferencesApi(StubServer srv, Store store) {
        Map<Integer, List<Embargo>> embargoes = StubServer.GSON.fromJson(store.json.get("embargoes"),
                new TypeToken<Map<Integer, List<Embargo>>>() {}.getType());
        srv.route("GET", "/preferences/embargo", r -> {
            Account a = store.user(r);
            int customer = MobileApi.required(r.qInt("customerId"), "customerId");
            String type = r.q("embargoType"); // none: every type, as the app asks for the order rows
            if (customer != a.id() && !store.slaves(a.id()).contains(customer)) {
                throw apiError(403, "AuthError", null, "customer " + customer + " is not yours");
            }
            return embargoes.getOrDefault(customer, List.of()).stream().filter(e -> type == null || e.type().equals(type)).toList();
        });
    }
}
