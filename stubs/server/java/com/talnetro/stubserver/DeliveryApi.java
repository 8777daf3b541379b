// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// DeliveryApi answers what a plantation's delivery documents screens load: the users to pick from
// (AuthorizeRemoteRepository.getUsersByRole), who works with whom (OrderRemoteRepository's
// orders/relations) and the documents of a plantation, for one customer or all
// (getPlantationDocuments), from data.json's "deliveryDocuments". Staff and cargo forwarders pick any
// plantation and customer; a plantation sees itself and the customers its documents name.
package com.talnetro.stubserver;

import static com.talnetro.stubserver.StubServer.apiError;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.talnetro.stubserver.Store.Account;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

final class DeliveryApi {
    static final int CUSTOMER = 2;
    static final int PLANTATION = 3;
    static final int CARGO_FORWARDER = 4;

    // The app's TOrderPlantationDocument and TOrderPlantationDocumentsBundle; groups, cargos, cities and
    // the orders catalog's countries go out as data.json holds them.
    record Document(int orderSessionId, String orderSessionDate, int orderId, String orderDate, int customerId,
                    int cargoId, String buyFrom, String buyTo, int documentGroupId, boolean docHasDAE) {}

    record Data(Map<Integer, List<Document>> documents, List<JsonElement> documentGroups, List<JsonElement> cargos,
                List<JsonElement> cities) {}

    record Bundle(List<Document> documents, List<JsonElement> documentGroups, List<MobileApi.User> customers,
                  List<JsonElement> cargos, List<JsonElement> cities, List<JsonElement> countries) {}

    private final Store store;
    private final Data data;

    DeliveryApi(StubServer srv, Store store) {
        this.store = store;
        this.data = StubServer.GSON.fromJson(store.json.get("deliveryDocuments"), Data.class);
        List<JsonElement> countries = StubServer.GSON.fromJson(
                store.json.getAsJsonObject("ordersCatalog").get("countries"), new TypeToken<List<JsonElement>>() {}.getType());
        // AuthorizeRemoteRepository: the accounts of a role, as far as the asking user may see them
        srv.route("GET", "/admin/users", r -> {
            int roleId = MobileApi.required(r.qInt("role_id"), "role_id");
            Account a = store.user(r);
            Stream<Account> users = store.data.accounts().stream().filter(u -> u.roleId() == roleId);
            if (a.roleId() == PLANTATION && roleId == PLANTATION) {
                users = users.filter(u -> u.id() == a.id());
            } else if (a.roleId() == PLANTATION && roleId == CUSTOMER) {
                List<Integer> customers = customerIds(a.id());
                users = users.filter(u -> customers.contains(u.id()));
            } else if (!store.isStaff(a) && !(a.roleId() == CARGO_FORWARDER && (roleId == CUSTOMER || roleId == PLANTATION))) {
                throw apiError(403, "AuthError", null, "not allowed for role " + a.roleId());
            }
            return users.sorted(Comparator.comparing(Account::name)).map(DeliveryApi::user).toList();
        });
        // OrderRemoteRepository
        srv.route("GET", "/orders/relations/customerIdsByPlantationId", r -> {
            int plantation = MobileApi.required(r.qInt("plantationId"), "plantationId");
            ownPlantation(r, plantation);
            return customerIds(plantation);
        });
        srv.route("GET", "/orders/relations/plantationIdsByCustomerId", r -> {
            int customer = MobileApi.required(r.qInt("customerId"), "customerId");
            Account a = viewer(r);
            return data.documents().entrySet().stream()
                    .filter(e -> a.roleId() != PLANTATION || e.getKey() == a.id())
                    .filter(e -> e.getValue().stream().anyMatch(d -> d.customerId() == customer))
                    .map(Map.Entry::getKey).sorted().toList();
        });
        // A plantation's documents whose buying ended at most two days before the current date, of one
        // customer when one is named.
        srv.route("GET", "/orders/documents/plantations", r -> {
            LocalDate today = date(MobileApi.required(r.q("currentDate"), "currentDate"));
            int plantation = MobileApi.required(r.qInt("plantationId"), "plantationId");
            Integer customer = r.qInt("customerId");
            ownPlantation(r, plantation);
            List<Document> documents = data.documents().getOrDefault(plantation, List.of()).stream()
                    .filter(d -> customer == null || d.customerId() == customer)
                    .filter(d -> !date(d.buyTo()).isBefore(today.minusDays(2))).toList();
            List<MobileApi.User> customers = documents.stream().map(Document::customerId).distinct()
                    .map(store::account).flatMap(Optional::stream).map(DeliveryApi::user).toList();
            return new Bundle(documents, data.documentGroups(), customers, data.cargos(), data.cities(), countries);
        });
    }

    private static MobileApi.User user(Account a) {
        return new MobileApi.User(a.name(), a.login(), a.id());
    }

    private static LocalDate date(String value) {
        try {
            return LocalDate.parse(value);
        } catch (DateTimeParseException e) {
            throw apiError(400, "ValidationError", null, "not a date (yyyy-MM-dd): " + value);
        }
    }

    /** The customers that a plantation's documents name. */
    private List<Integer> customerIds(int plantation) {
        return data.documents().getOrDefault(plantation, List.of()).stream().map(Document::customerId)
                .distinct().sorted().toList();
    }

    /** The signed-in user, if it is staff, a cargo forwarder or a plantation (403 else). */
    private Account viewer(StubServer.Req r) {
        Account a = store.user(r);
        if (!store.isStaff(a) && a.roleId() != CARGO_FORWARDER && a.roleId() != PLANTATION) {
            throw apiError(403, "AuthError", null, "not allowed for role " + a.roleId());
        }
        return a;
    }

    /** A plantation asks only about itself. */
    private void ownPlantation(StubServer.Req r, int plantation) {
        Account a = viewer(r);
        if (a.roleId() == PLANTATION && a.id() != plantation) {
            throw apiError(403, "AuthError", null, "plantation " + plantation + " is not yours");
        }
    }
}
