// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// OrdersApi answers the parts of OrderRemoteRepository and OrderRemoteRepositoryWeb
// that creating an order and adding its rows call: the sorts catalog
// and its hash, the box pieces, the recommended head of
// a new order, the client's arrival points, creating an order (web gadget create_new_order), its
// details (get_ords) and the creation and change of its rows (editOrdRows). New orders go into the
// order list of OrderListApi. It starts from data.json's ordersCatalog, boxPieces, orderRows,
// orderComments (PreferencesApi serves the likes).
package com.talnetro.stubserver;

import static com.talnetro.stubserver.StubServer.gadgetError;

import com.talnetro.stubserver.OrderListApi.Order;
import com.talnetro.stubserver.StubServer.Gadget;
import com.talnetro.stubserver.StubServer.Req;
import com.talnetro.stubserver.Store.Account;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class OrdersApi {

    // The app's TOrderDetails.Row.
    record Row(long fillId, int flowerSortId, int flowerTypeId, int flowerSizeId, List<Integer> preferredPlantationIds,
               List<Integer> preferredCountryIds, boolean personal, boolean onlyPreferredPlantations, boolean stopped,
               boolean minimized, boolean notShorterThen, boolean notLongerThen, String stopPriceType,
               BigDecimal orderedFb, BigDecimal confirmedFb, BigDecimal distributedFb, BigDecimal differenceFb,
               BigDecimal stopPrice, Boolean additional, List<JsonElement> sortReplacements,
               List<JsonElement> sizeReplacements, String comment, String specialMixDescription) {}

    // The app's TOrderDetails, TOrderRecomParams, TOrderPointWeb, TOrderPointResponse, TOrderCreateResult.
    record Details(long headId, boolean stopped, List<Row> rows, String comment, BigDecimal maxAllowedFb) {}

    record RecomParams(Long baseOrdId, String baseOrdHeadComment, int recomClientId, Integer recomTruckId,
                       int recomPointId, String recomHeadDate, int recomHeadDay) {}

    record PointWeb(int id, String name, String shortName) {}

    record Points(Integer lastPoint, List<PointWeb> points) {}

    record CreateResult(long id, int ordStatusId, String headDate, int clientId, int pointId, int truckId,
                        double orderedFb, int countRows, String headComment) {}

    // The app's TOrderCreateRequest (also its TOrderCreateEmptyRequest), TOrderChangesRequest and TOrderChangesWeb.
    record CreateRequest(Long baseOrdId, String baseOrdStatusId, int clientId, int truckId, int pointId,
                         String headDate, String headComment, Integer addRow, Integer removeFB_0) {}

    record RowChange(int newRow, Long orderRowId, List<Integer> preferredCountryIds, Boolean onlyPreferredPlantations,
                     List<Integer> preferredPlantationIds, Integer sortId, Integer sizeId, Boolean notShorterThen,
                     Boolean notLongerThen, BigDecimal orderedFb, BigDecimal stopPrice, String stopPriceType,
                     List<JsonElement> sortReplacements, List<JsonElement> sizeReplacements, String comment) {}

    record ChangesRequest(List<RowChange> rows) {}

    /** Orders in these states can still take new rows. */
    private static final Set<String> OPEN_STATES = Set.of("Not_sent", "Current");

    private final Store store;
    final OrderListApi list;
    final Map<Long, List<Row>> rows = new ConcurrentHashMap<>();
    private final Map<Long, String> comments = new ConcurrentHashMap<>();
    private final AtomicLong fillIds = new AtomicLong(9000);

    OrdersApi(StubServer srv, Store store, OrderListApi list) {
        this.store = store;
        this.list = list;
        Map<Long, List<Row>> initial = StubServer.GSON.fromJson(store.json.get("orderRows"),
                new TypeToken<Map<Long, List<Row>>>() {}.getType());
        if (initial != null) initial.forEach((id, r) -> rows.put(id, new ArrayList<>(r)));
        Map<Long, String> notes = StubServer.GSON.fromJson(store.json.get("orderComments"),
                new TypeToken<Map<Long, String>>() {}.getType());
        if (notes != null) comments.putAll(notes);
        rows.values().forEach(r -> r.forEach(row -> fillIds.accumulateAndGet(row.fillId(), Math::max)));
        srv.route("GET", "/orders/params/catalog", r -> catalog(r));
        srv.route("GET", "/orders/params/catalog/hash", r -> catalog(r).get("hash").getAsString());
        srv.route("GET", "/orders/params/fbpieces", r -> {
            store.user(r);
            return store.json.get("boxPieces");
        });
        srv.route("GET", "/api/gadgets/orders/get_new_ord_head_params/", this::recomParams);
        srv.route("GET", "/api/gadgets/orders/getUserArrivalPoints/", this::arrivalPoints);
        srv.route("POST", "/api/gadgets/orders/create_new_order/", this::create);
        srv.route("GET", "/api/gadgets/orders/get_ords/", this::details);
        srv.route("POST", "/api/gadgets/orders/editOrdRows/", this::editRows);
    }

    private JsonObject catalog(Req r) {
        store.user(r);
        return store.json.getAsJsonObject("ordersCatalog");
    }

    /** The signed-in web user, or the gadget's 403. */
    private Account webUser(Req r, String gadget) {
        String csrf = r.header("csrfToken");
        Store.WebSession s = csrf == null ? null : store.webSessions.get(csrf);
        if (s == null || store.deactivated.contains(s.accountId)) throw gadgetError(409, gadget, 403, "Access denied");
        return store.account(s.accountId).orElseThrow();
    }

    private Order order(Account a, String gadget, long id) {
        Order o = list.orders.get(id);
        if (o == null || !list.visible(a, o)) throw gadgetError(409, gadget, 404, "No order " + id);
        return o;
    }

    /** The head a new order takes after the base order (or the client's last one): a week later, never before tomorrow. */
    private Gadget recomParams(Req r) {
        String gadget = "get_new_ord_head_params";
        Account a = webUser(r, gadget);
        Order base;
        if (r.q("basicOrdId") != null) {
            base = order(a, gadget, Long.parseLong(r.q("basicOrdId")));
        } else {
            int client = Integer.parseInt(MobileApi.required(r.q("customerId"), "customerId"));
            base = list.orders.values().stream().filter(o -> o.clientId() == client && list.visible(a, o))
                    .max((x, y) -> x.headDate().compareTo(y.headDate())).orElse(null);
            if (base == null) {
                LocalDate date = LocalDate.now().plusDays(1);
                return new Gadget(gadget, new RecomParams(null, null, client, null, 1, date.toString(),
                        date.getDayOfWeek().getValue()), null);
            }
        }
        LocalDate date = LocalDate.parse(base.headDate()).plusWeeks(1);
        if (!date.isAfter(LocalDate.now())) date = LocalDate.now().plusDays(1);
        return new Gadget(gadget, new RecomParams(base.headId(), comments.get(base.headId()), base.clientId(),
                base.truckId(), base.outPointId(), date.toString(), date.getDayOfWeek().getValue()), null);
    }

    private Gadget arrivalPoints(Req r) {
        String gadget = "getUserArrivalPoints";
        Account a = webUser(r, gadget);
        int client = Integer.parseInt(MobileApi.required(r.q("clientId"), "clientId"));
        if (!store.isStaff(a) && client != a.id()) throw gadgetError(409, gadget, 403, "Access denied");
        List<PointWeb> points = new ArrayList<>();
        store.json.getAsJsonArray("orderPoints").forEach(p -> points.add(StubServer.GSON.fromJson(p, PointWeb.class)));
        Integer last = list.orders.values().stream().filter(o -> o.clientId() == client)
                .max((x, y) -> x.headDate().compareTo(y.headDate())).map(Order::outPointId).orElse(null);
        return new Gadget(gadget, new Points(last, points), null);
    }

    /** A new order in state Not_sent; from a base order it takes the base's rows (additional ones on addRow 2, zero-FB ones unless removeFB_0 is 1). */
    private Gadget create(Req r) {
        String gadget = "create_new_order";
        Account a = webUser(r, gadget);
        CreateRequest q = r.body(CreateRequest.class);
        if (!store.isStaff(a) && q.clientId() != a.id()) throw gadgetError(409, gadget, 403, "Access denied");
        if (!exists("trucks", q.truckId())) throw gadgetError(409, gadget, 400, "No truck " + q.truckId());
        if (!exists("orderPoints", q.pointId())) throw gadgetError(409, gadget, 400, "No point " + q.pointId());
        LocalDate date = LocalDate.parse(MobileApi.required(q.headDate(), "headDate"));
        if (!date.isAfter(LocalDate.now())) throw gadgetError(409, gadget, 400, "The date must lie in the future");
        List<Row> copied = new ArrayList<>();
        Order base = q.baseOrdId() == null || q.baseOrdId() <= 0 ? null : order(a, gadget, q.baseOrdId());
        if (base != null) {
            for (Row row : rows.getOrDefault(base.headId(), List.of())) {
                if (Boolean.TRUE.equals(row.additional()) && !Integer.valueOf(2).equals(q.addRow())) continue;
                if (row.orderedFb().signum() == 0 && Integer.valueOf(1).equals(q.removeFB_0())) continue;
                copied.add(newRow(row.flowerSortId(), row.flowerTypeId(), row.flowerSizeId(), row.preferredPlantationIds(),
                        row.preferredCountryIds(), row.onlyPreferredPlantations(), row.orderedFb(), row.comment()));
            }
        }
        synchronized (list.orders) {
            long headId = list.orders.keySet().stream().mapToLong(Long::longValue).max().orElse(5000) + 1;
            long ordersId = list.orders.values().stream().mapToLong(Order::ordersId).max().orElse(700) + 1;
            BigDecimal fb = total(copied);
            list.orders.put(headId, new Order(headId, ordersId, LocalDate.now().toString(), date.toString(), "Not_sent",
                    base == null ? "" : base.name(), q.clientId(), q.truckId(), q.pointId(), fb, BigDecimal.ZERO, fb,
                    BigDecimal.ZERO, BigDecimal.ZERO, base == null ? BigDecimal.TEN : base.maxAllowedFb(), false, true, null));
            rows.put(headId, copied);
            String comment = q.headComment() == null ? "" : q.headComment();
            comments.put(headId, comment);
            return new Gadget(gadget, new CreateResult(headId, 1, date.toString(), q.clientId(), q.pointId(), q.truckId(),
                    fb.doubleValue(), copied.size(), comment), null);
        }
    }

    private boolean exists(String key, int id) {
        for (JsonElement e : store.json.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return true;
        }
        return false;
    }

    private Gadget details(Req r) {
        String gadget = "get_ords";
        Account a = webUser(r, gadget);
        List<Details> result = new ArrayList<>();
        for (String id : MobileApi.required(r.q("orderHeadIds"), "orderHeadIds").split(",")) {
            Order o = order(a, gadget, Long.parseLong(id));
            result.add(new Details(o.headId(), !OPEN_STATES.contains(o.state()), rows.getOrDefault(o.headId(), List.of()),
                    comments.getOrDefault(o.headId(), ""), o.maxAllowedFb()));
        }
        return new Gadget(gadget, result, null);
    }

    /** Creates (newRow 1) or changes rows of an open order: a known sort and size, FB above zero, the order within its limit. */
    private Gadget editRows(Req r) {
        String gadget = "editOrdRows";
        Account a = webUser(r, gadget);
        Order o = order(a, gadget, Long.parseLong(MobileApi.required(r.q("orderHeadId"), "orderHeadId")));
        if (!OPEN_STATES.contains(o.state())) throw gadgetError(409, gadget, 400, "ModificationIsBlocked");
        ChangesRequest q = r.body(ChangesRequest.class);
        JsonObject catalog = store.json.getAsJsonObject("ordersCatalog");
        synchronized (list.orders) {
            List<Row> next = new ArrayList<>(rows.getOrDefault(o.headId(), List.of()));
            for (RowChange c : q.rows()) {
                if (c.orderedFb() == null || c.orderedFb().signum() <= 0) throw gadgetError(409, gadget, 400, "FB must be above zero");
                if (c.newRow() == 1) {
                    JsonObject sort = find(catalog, "flowerSorts", c.sortId());
                    if (sort == null || find(catalog, "flowerSizes", c.sizeId()) == null) {
                        throw gadgetError(409, gadget, 400, "No sort " + c.sortId() + " of size " + c.sizeId());
                    }
                    next.add(newRow(c.sortId(), sort.get("flowerTypeId").getAsInt(), c.sizeId(), c.preferredPlantationIds(),
                            c.preferredCountryIds(), Boolean.TRUE.equals(c.onlyPreferredPlantations()), c.orderedFb(), c.comment()));
                } else {
                    int at = -1;
                    for (int i = 0; i < next.size(); i++) if (c.orderRowId() != null && next.get(i).fillId() == c.orderRowId()) at = i;
                    if (at < 0) throw gadgetError(409, gadget, 404, "No row " + c.orderRowId());
                    Row old = next.get(at);
                    next.set(at, new Row(old.fillId(), old.flowerSortId(), old.flowerTypeId(), old.flowerSizeId(),
                            old.preferredPlantationIds(), old.preferredCountryIds(), old.personal(), old.onlyPreferredPlantations(),
                            old.stopped(), old.minimized(), old.notShorterThen(), old.notLongerThen(), old.stopPriceType(),
                            c.orderedFb(), old.confirmedFb(), old.distributedFb(), old.differenceFb(), old.stopPrice(),
                            old.additional(), old.sortReplacements(), old.sizeReplacements(), old.comment(), old.specialMixDescription()));
                }
            }
            BigDecimal fb = total(next);
            if (o.maxAllowedFb() != null && o.maxAllowedFb().signum() > 0 && fb.compareTo(o.maxAllowedFb()) > 0) {
                throw gadgetError(409, gadget, 400, "LimitReached");
            }
            rows.put(o.headId(), next);
            list.orders.put(o.headId(), new Order(o.headId(), o.ordersId(), o.ordersDate(), o.headDate(), o.state(), o.name(),
                    o.clientId(), o.truckId(), o.outPointId(), fb, o.confirmedFb(), fb, o.distributedFb(), o.differenceFb(),
                    o.maxAllowedFb(), o.isCompleted(), o.isActive(), o.invoice()));
        }
        return new Gadget(gadget, null, null);
    }

    private static JsonObject find(JsonObject catalog, String key, Integer id) {
        if (id == null) return null;
        for (JsonElement e : catalog.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private Row newRow(int sortId, int typeId, int sizeId, List<Integer> plantations, List<Integer> countries,
                       boolean onlyPreferred, BigDecimal fb, String comment) {
        return new Row(fillIds.incrementAndGet(), sortId, typeId, sizeId, plantations == null ? List.of() : plantations,
                countries == null ? List.of() : countries, true, onlyPreferred, false, false, false, false, null, fb,
                BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, null, false, List.of(), List.of(), comment, null);
    }

    private static BigDecimal total(List<Row> rows) {
        return rows.stream().map(Row::orderedFb).reduce(BigDecimal.ZERO, BigDecimal::add);
    }
}
