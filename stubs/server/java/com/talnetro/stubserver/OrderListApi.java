// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// OrderListApi answers the parts of OrderRemoteRepository that the order list and details screens
// call: the orders of a date range in the states asked for (POST orders), the web orders (states
// Not_sent and Sent, codes 1 and 2) of the web gadget get_ord_list, the arrival points and
// trucks an order can take, an order's status, and the rows of a completed order's invoice. It
// starts from data.json's orderPoints, trucks and orders, whose dates move with today; a customer sees
// his own orders and those of the customers under him, staff see all of them.
package com.talnetro.stubserver;

import static com.talnetro.stubserver.MobileApi.required;
import static com.talnetro.stubserver.StubServer.apiError;
import static com.talnetro.stubserver.StubServer.gadgetError;

import com.talnetro.stubserver.StubServer.Gadget;
import com.talnetro.stubserver.StubServer.Req;
import com.talnetro.stubserver.Store.Account;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class OrderListApi {

    // The app's TPoint and TTruck.
    record Point(int id, Integer countryId, String name, String shortName) {}

    record Truck(int id, String name, String masterName, Boolean isMaster) {}

    // The app's TOrder; ordersDate and headDate are "yyyy-MM-dd".
    record Order(long headId, long ordersId, String ordersDate, String headDate, String state, String name,
                 int clientId, int truckId, int outPointId, BigDecimal personalOrderedFb, BigDecimal confirmedFb,
                 BigDecimal orderedFb, BigDecimal distributedFb, BigDecimal differenceFb, BigDecimal maxAllowedFb,
                 boolean isCompleted, boolean isActive, List<JsonElement> invoice) {}

    // The app's TOrderRequestBody.
    record OrderRequest(String from, String to, List<String> allowedStates, Integer orderCount, Boolean reverseOrder) {}

    // The app's TOrderRequestBodyWeb and TOrderWeb (ordersId, ordersDate and an int state code).
    record WebOrderRequest(String dateFrom, String dateTo, String ordStatuses, Integer orderCount, String ordSorting) {}

    record WebOrder(long ordersId, String ordersDate, long headId, int state, String headDate, String name,
                    int clientId, int truckId, int outPointId, BigDecimal personalOrderedFb, BigDecimal orderedFb,
                    BigDecimal confirmedFb, BigDecimal distributedFb, BigDecimal differenceFb, boolean isActive,
                    boolean isCompleted, BigDecimal maxAllowedFb) {}

    /** Web state codes of the orders the web gadgets serve. */
    private static final List<String> WEB_STATES = List.of("Not_sent", "Sent");

    // The app's TOrderStatus.
    record OrderStatus(boolean blockIncrement, boolean blockDecrement, boolean blockModify) {}

    /** Orders in these states can still be changed. */
    private static final Set<String> OPEN_STATES = Set.of("Not_sent", "Current");

    private final Store store;
    final Map<Long, Order> orders = new ConcurrentHashMap<>();

    OrderListApi(StubServer srv, Store store) {
        this.store = store;
        // Moved in data.json itself, so that the market's and the future orders' readers of the orders see them moved too.
        Store.moveDates(store.json.getAsJsonArray("orders"), "ordersDate", "headDate");
        List<Order> initial = list("orders", new TypeToken<List<Order>>() {});
        initial.forEach(o -> orders.put(o.headId(), o));
        srv.route("GET", "/orders/params/points", r -> {
            store.user(r);
            return list("orderPoints", new TypeToken<List<Point>>() {});
        });
        srv.route("GET", "/orders/trucks", r -> {
            store.user(r);
            return list("trucks", new TypeToken<List<Truck>>() {});
        });
        srv.route("POST", "/orders", this::orders);
        srv.route("POST", "/api/gadgets/orders/get_ord_list/", this::webOrders);
        srv.route("GET", "/orders/current/{order_head_id}/status", r -> {
            boolean closed = !OPEN_STATES.contains(order(r).state());
            return new OrderStatus(closed, closed, closed);
        });
        srv.route("GET", "/orders/completed/{order_head_id}/invoice", r -> {
            Order o = order(r);
            if (!o.isCompleted()) throw apiError(400, "ValidationError", null, "order " + o.headId() + " is not completed");
            return o.invoice() == null ? List.of() : o.invoice();
        });
    }

    private <T> List<T> list(String key, TypeToken<List<T>> type) {
        JsonElement json = store.json.get(key);
        return json == null ? List.of() : StubServer.GSON.fromJson(json, type.getType());
    }


    /** Staff see every order, a customer his own and those of the customers under him (data.json's balance.slaves). */
    boolean visible(Account a, Order o) {
        return store.sees(a, o.clientId());
    }

    /** The signed-in user's orders whose head date lies in [from, to] and whose state is allowed. */
    private List<Order> orders(Req r) {
        Account a = store.user(r);
        OrderRequest q = r.body(OrderRequest.class);
        String from = required(q.from(), "from");
        Comparator<Order> byDate = Comparator.comparing(Order::headDate).thenComparing(Order::headId);
        if (Boolean.TRUE.equals(q.reverseOrder())) byDate = byDate.reversed();
        return orders.values().stream()
                .filter(o -> visible(a, o))
                .filter(o -> o.headDate().compareTo(from) >= 0 && (q.to() == null || o.headDate().compareTo(q.to()) <= 0))
                .filter(o -> q.allowedStates() == null || q.allowedStates().contains(o.state()))
                .sorted(byDate)
                .limit(q.orderCount() == null ? Long.MAX_VALUE : q.orderCount())
                .toList();
    }

    /** The web session user's orders from dateFrom (to dateTo when given) whose state code is listed. */
    private Gadget webOrders(Req r) {
        String gadget = "get_ord_list";
        String csrf = r.header("csrfToken");
        Store.WebSession s = csrf == null ? null : store.webSessions.get(csrf);
        if (s == null || store.deactivated.contains(s.accountId)) throw gadgetError(409, gadget, 403, "Access denied");
        Account a = store.account(s.accountId).orElseThrow();
        WebOrderRequest q = r.body(WebOrderRequest.class);
        String from = required(q.dateFrom(), "dateFrom");
        String to = q.dateTo() == null || q.dateTo().isEmpty() ? null : q.dateTo();
        List<String> codes = List.of((q.ordStatuses() == null ? "1,2" : q.ordStatuses()).split(","));
        Comparator<Order> byDate = Comparator.comparing(Order::headDate).thenComparing(Order::headId);
        if ("ordDate_desc".equals(q.ordSorting())) byDate = byDate.reversed();
        List<WebOrder> result = orders.values().stream()
                .filter(o -> visible(a, o) && WEB_STATES.contains(o.state()))
                .filter(o -> codes.contains(String.valueOf(WEB_STATES.indexOf(o.state()) + 1)))
                .filter(o -> o.headDate().compareTo(from) >= 0 && (to == null || o.headDate().compareTo(to) <= 0))
                .sorted(byDate)
                .limit(q.orderCount() == null ? Long.MAX_VALUE : q.orderCount())
                .map(o -> new WebOrder(o.ordersId(), o.ordersDate(), o.headId(), WEB_STATES.indexOf(o.state()) + 1,
                        o.headDate(), o.name(), o.clientId(), o.truckId(), o.outPointId(), o.personalOrderedFb(),
                        o.orderedFb(), o.confirmedFb(), o.distributedFb(), o.differenceFb(), o.isActive(),
                        o.isCompleted(), o.maxAllowedFb()))
                .toList();
        return new Gadget(gadget, result, null);
    }

    /** The order in the path, 404 when there is none the user may see. */
    private Order order(Req r) {
        Account a = store.user(r);
        long id = Long.parseLong(r.params.get("order_head_id"));
        Order o = orders.get(id);
        if (o == null || !visible(a, o)) throw apiError(404, "NotFoundError", null, "no order " + id);
        return o;
    }
}
