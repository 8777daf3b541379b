// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// ClaimsApi answers DocumentsRemoteRepository.getClaims, which the claims list loads first: the user's
// claims dated within dateFrom..dateTo (each bound optional, yyyy-MM-dd), with the customers and the
// catalog's plantations they name, from data.json's "claims". A customer sees his own; staff see any.
package com.talnetro.stubserver;

import com.talnetro.stubserver.Store.Account;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class ClaimsApi {
    // The app's TClaim, TUser (profile), TPlantation (orders) and TClaimsBundle.
    record Claim(long id, int userId, long invoiceId, long invoiceHeadId, int status, String date, int plantationId,
                 String comment, int stems, BigDecimal sum, List<String> photoUrls) {}

    record User(int id, String name) {}

    record Plantation(int id, int countryId, String name, String brand, BigDecimal purchasePercent, String imgUrl,
                      Boolean active) {}

    record Bundle(List<Claim> claims, List<User> customers, List<Plantation> plantations) {}

    private final List<Claim> claims;
    private final List<Plantation> plantations;

    ClaimsApi(StubServer srv, Store store, InvoicesApi invoices) {
        invoices.claims = this;
        claims = new CopyOnWriteArrayList<>(StubServer.GSON.<List<Claim>>fromJson(store.json.get("claims"),
                new TypeToken<List<Claim>>() {}.getType()));
        plantations = StubServer.GSON.fromJson(
                store.json.getAsJsonObject("catalog").get("plantations"), new TypeToken<List<Plantation>>() {}.getType());
        srv.route("GET", "/documents/claims", r -> {
            Account a = store.user(r);
            String from = r.q("dateFrom"), to = r.q("dateTo");
            List<Claim> found = claims.stream()
                    .filter(c -> (c.userId() == a.id() || store.isStaff(a))
                            && (from == null || c.date().compareTo(from) >= 0) && (to == null || c.date().compareTo(to) <= 0))
                    .toList();
            List<User> customers = found.stream().map(Claim::userId).distinct()
                    .flatMap(id -> store.account(id).stream()).map(u -> new User(u.id(), u.name())).toList();
            return new Bundle(found, customers, plantations(found.stream().map(Claim::plantationId).toList()));
        });
    }

    /** The claims sent on an invoice. */
    List<Claim> ofInvoice(long invoiceId) {
        return claims.stream().filter(c -> c.invoiceId() == invoiceId).toList();
    }

    /** The catalog's plantations of the given ids. */
    List<Plantation> plantations(List<Integer> ids) {
        return plantations.stream().filter(p -> ids.contains(p.id())).toList();
    }
}
