// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// FutureApi answers MarketRemoteRepository's future orders, which a market proposition offers a customer
// with no order to add it to: what a new order for the row's plantation would be (future/info: its date,
// the customer's last order date, master truck and arrival point, and the document group under which the
// plantation ships to the customer, -1 for none, from data.json's deliveryDocuments) and creating that
// order with the master truck chosen, added to data.json's orders in memory.
package com.talnetro.stubserver;

import static com.talnetro.stubserver.StubServer.apiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talnetro.stubserver.Store.Account;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

final class FutureApi {
    // The app's TFutureOrderInfo, TMasterTrack and TOrderId.
    record FutureOrderInfo(String previousOrderDate, String orderDate, int masterTruckId, int outPointId,
                           List<Integer> selfOutCountryIds, int documentGroupId) {}

    record MasterTrack(Integer masterTruckId) {}

    record OrderId(long orderId) {}

    private final Store store;
    private final JsonObject delivery;

    FutureApi(StubServer srv, Store store) {
        this.store = store;
        this.delivery = store.json.getAsJsonObject("deliveryDocuments").getAsJsonObject("documents");
        srv.route("GET", "/market/orders/future/info", r -> info(r));
        srv.route("POST", "/market/orders/future", r -> {
            FutureOrderInfo info = info(r);
            Integer truck = r.body(MasterTrack.class).masterTruckId();
            if (masterTrucks().noneMatch(t -> truck != null && t.get("id").getAsInt() == truck)) {
                throw apiError(400, "ValidationError", null, "truck " + truck + " is not a master truck");
            }
            if (info.documentGroupId() == -1) {
                throw apiError(400, "ValidationError", null, "the plantation ships nothing to this customer");
            }
            JsonArray orders = store.json.getAsJsonArray("orders");
            synchronized (orders) {
                JsonObject order = new JsonObject();
                order.addProperty("headId", max(orders, "headId") + 1);
                order.addProperty("ordersId", max(orders, "ordersId") + 1);
                order.addProperty("ordersDate", r.q("currentDate"));
                order.addProperty("headDate", info.orderDate());
                order.addProperty("state", "Current");
                order.addProperty("name", "Future order");
                order.addProperty("clientId", r.qInt("customerId"));
                order.addProperty("truckId", truck);
                order.addProperty("outPointId", info.outPointId());
                for (String fb : List.of("personalOrderedFb", "confirmedFb", "orderedFb", "distributedFb", "differenceFb")) {
                    order.addProperty(fb, 0);
                }
                order.addProperty("maxAllowedFb", 0);
                order.addProperty("isCompleted", false);
                order.addProperty("isActive", true);
                orders.add(order);
                return new OrderId(order.get("headId").getAsLong());
            }
        });
    }

    /**
     * The order a customer would get for a proposition row: dated the row's first plantation date, or the
     * current date once that has passed; the truck of his last order when it is a master truck, else the
     * first master truck; the arrival point of his last order, else the first point.
     */
    private FutureOrderInfo info(StubServer.Req r) {
        Account a = store.user(r);
        LocalDate today = date(MobileApi.required(r.q("currentDate"), "currentDate"));
        int customer = MobileApi.required(r.qInt("customerId"), "customerId");
        if (customer != a.id() && !store.isStaff(a)) {
            throw apiError(403, "AuthError", null, "customer " + customer + " is not yours");
        }
        long rowId = Long.parseLong(MobileApi.required(r.q("propositionRowId"), "propositionRowId"));
        JsonObject proposition = stream(store.json.getAsJsonObject("market").getAsJsonArray("propositions"))
                .filter(p -> stream(p.getAsJsonArray("rows")).anyMatch(row -> row.get("id").getAsLong() == rowId))
                .findFirst().orElseThrow(() -> apiError(404, "NotFoundError", null, "no proposition row " + rowId));
        LocalDate from = date(proposition.get("plantationDateFrom").getAsString());
        Optional<JsonObject> last = stream(store.json.getAsJsonArray("orders"))
                .filter(o -> o.get("clientId").getAsInt() == customer)
                .max(Comparator.comparing(o -> o.get("headDate").getAsString()));
        int truck = last.map(o -> o.get("truckId").getAsInt())
                .filter(id -> masterTrucks().anyMatch(t -> t.get("id").getAsInt() == id))
                .orElse(masterTrucks().findFirst().map(t -> t.get("id").getAsInt()).orElse(-1));
        int point = last.map(o -> o.get("outPointId").getAsInt())
                .orElse(stream(store.json.getAsJsonArray("orderPoints")).findFirst().map(p -> p.get("id").getAsInt()).orElse(-1));
        String plantation = proposition.get("plantationId").getAsString();
        int group = delivery.has(plantation) ? stream(delivery.getAsJsonArray(plantation))
                .filter(d -> d.get("customerId").getAsInt() == customer)
                .map(d -> d.get("documentGroupId").getAsInt()).findFirst().orElse(-1) : -1;
        return new FutureOrderInfo(last.map(o -> o.get("headDate").getAsString()).orElse(""),
                (from.isAfter(today) ? from : today).toString(), truck, point, List.of(), group);
    }

    private Stream<JsonObject> masterTrucks() {
        return stream(store.json.getAsJsonArray("trucks")).filter(t -> t.has("isMaster") && t.get("isMaster").getAsBoolean());
    }

    private static Stream<JsonObject> stream(JsonArray array) {
        return StreamSupport.stream(array.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private static long max(JsonArray orders, String key) {
        return stream(orders).mapToLong(o -> o.get(key).getAsLong()).max().orElse(0);
    }

    private static LocalDate date(String value) {
        try {
            return LocalDate.parse(value);
        } catch (DateTimeParseException e) {
            throw apiError(400, "ValidationError", null, "not a date (yyyy-MM-dd): " + value);
        }
    }
}
