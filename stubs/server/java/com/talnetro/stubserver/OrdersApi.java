// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// OrdersApi answers the parts of OrderRemoteRepository and OrderRemoteRepositoryWeb that creating,
// showing and changing an order call: the sorts catalog and its hash, the box pieces, the recommended
// head of a new order, the client's arrival points, creating an order (web gadget create_new_order), its
// details (get_ords, orders/current), the creation, change and deletion of its rows (editOrdRows,
// deleteOrdRows, orders/current POST and DELETE), a row's box distribution, the change of its head
// (editOrdHead) and its deletion (delete_order), the saved row sorting (saveOrdMainTblSorting), the
// invoice of a completed order and the sorts a special mix may take. New orders go into the order list
// of OrderListApi. It starts from data.json's ordersCatalog, boxPieces, orderRows, orderComments,
// orderInvoices and orderTypes (PreferencesApi serves the likes).
package com.talnetro.stubserver;

import static com.talnetro.stubserver.StubServer.gadgetError;

import com.talnetro.stubserver.OrderListApi.Order;
import com.talnetro.stubserver.StubServer.Gadget;
import com.talnetro.stubserver.StubServer.Req;
import com.talnetro.stubserver.Store.Account;

import com.google.gson.JsonArray;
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

/**
 * OrdersApi keeps each order's rows by head id, the head comments and the set of stopped heads in
 * concurrent maps filled from data.json, while the order heads themselves stay in OrderListApi's
 * orders map. The row edits (change, editRows and remove) copy the order's row list, change the
 * copy while holding the lock on list.orders, and then call save. save stores the copy and
 * rewrites the head with the new orderedFb total. It refuses a total above a positive
 * maxAllowedFb, unless that total is no larger than the order's current total. Mobile routes find
 * the caller through store.user and current, and web gadget routes find the caller through the
 * csrfToken web session in webUser and report failures with gadgetError. New row ids come from
 * fillIds, which starts at the largest fillId in the data or at 9000, whichever is higher.
 */
final class OrdersApi {

    // The app's TOrderDetails.Row; a row without countries has none (null), as the app's add-row dialog sends it.
    record Row(long fillId, int flowerSortId, int flowerTypeId, int flowerSizeId, List<Integer> preferredPlantationIds,
               List<Integer> preferredCountryIds, boolean personal, boolean onlyPreferredPlantations, boolean stopped,
               boolean minimized, boolean notShorterThen, boolean notLongerThen, String stopPriceType,
               BigDecimal orderedFb, BigDecimal confirmedFb, BigDecimal distributedFb, BigDecimal differenceFb,
               BigDecimal stopPrice, Boolean additional, List<JsonElement> sortReplacements,
               List<JsonElement> sizeReplacements, String comment, String specialMixDescription) {
        Row { if (preferredCountryIds != null && preferredCountryIds.isEmpty()) preferredCountryIds = null; }
    }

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
                     List<JsonElement> sortReplacements, List<JsonElement> sizeReplacements, String comment,
                     List<JsonElement> specialMixDescription) {}

    record ChangesRequest(List<RowChange> rows) {}

    // The app's TOrderChanges (its orderRowData as a JSON object, read field by field), TOrderUpdateHeadRequest,
    // TOrderSortingUpdateRequest, TOrderInvoiceInfo, TOrderBoxDistributionBundle and TOrderBoxDistributionRow.
    record CommentChanges(boolean withComment, String comment) {}

    record Changes(String action, JsonObject orderRowData, CommentChanges orderData) {}

    record Head(int ordStatusId, String headDate, int clientId, int pointId, int truckId, String comment) {}

    record HeadRequest(Head head) {}

    record SortingRequest(long customerId, JsonArray sortingData) {}

    record InvoiceInfo(int invoiceId, String invoiceDate) {}

    record DistributionRow(BigDecimal fb, int orderTypeId, int flowerSortId, int flowerSizeId, int plantationId,
                           Boolean confirmedByPlantation) {}

    record Distribution(List<DistributionRow> rows, JsonArray orderTypes) {}

    /** TOrderRowChanges' names for the row's own fields. */
    private static final Map<String, String> ROW_FIELDS = Map.of("sortId", "flowerSortId", "sizeId", "flowerSizeId",
            "fb", "orderedFb", "specialMixSorts", "specialMixDescription");

    /** Web state codes (TOrder.toStateCode) of the orders the web gadgets change. */
    private static final List<String> WEB_STATES = List.of("Not_sent", "Sent");

    /** Orders in these states can still take new rows. */
    private static final Set<String> OPEN_STATES = Set.of("Not_sent", "Current");

    private final Store store;
    final OrderListApi list;
    final Map<Long, List<Row>> rows = new ConcurrentHashMap<>();
    private final Map<Long, String> comments = new ConcurrentHashMap<>();
    private final Set<Long> stopped = ConcurrentHashMap.newKeySet();
    private final AtomicLong fillIds = new AtomicLong(9000);

    OrdersApi(StubServer srv, Store store, OrderListApi list) {
        this.store = store;
        this.list = list;
        Store.moveDates(store.json.getAsJsonObject("orderInvoices").asMap().values(), "invoiceDate");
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
        srv.route("GET", "/api/gadgets/orders/deleteOrdRows/", this::deleteRowsWeb);
        srv.route("GET", "/api/gadgets/orders/delete_order/", this::deleteOrder);
        srv.route("POST", "/api/gadgets/orders/editOrdHead/", this::editHead);
        srv.route("POST", "/api/gadgets/orders/saveOrdMainTblSorting/", this::saveSorting);
        srv.route("GET", "/orders/current/{order_head_id}", r -> {
            Order o = current(r);
            return new Details(o.headId(), stopped.contains(o.headId()), rows.getOrDefault(o.headId(), List.of()),
                    comments.getOrDefault(o.headId(), ""), o.maxAllowedFb());
        });
        srv.route("POST", "/orders/current/{order_head_id}", r -> change(r, null));
        srv.route("POST", "/orders/current/{order_head_id}/{order_row_id}", r -> change(r, Long.parseLong(r.params.get("order_row_id"))));
        srv.route("DELETE", "/orders/current/{order_head_id}", r -> {
            Order o = open(current(r));
            long[] ids = r.body(long[].class);
            return remove(o, java.util.Arrays.stream(ids).boxed().toList(), id -> StubServer.apiError(404, "NotFoundError", null, "no row " + id));
        });
        srv.route("GET", "/orders/current/{order_head_id}/{order_row_id}/distribution", this::distribution);
        srv.route("GET", "/orders/{order_head_id}/invoice", r -> {
            Order o = current(r);
            JsonElement info = store.json.getAsJsonObject("orderInvoices").get(String.valueOf(o.headId()));
            if (!o.isCompleted() || info == null) throw StubServer.apiError(404, "NotFoundError", null, "order " + o.headId() + " has no invoice");
            return StubServer.GSON.fromJson(info, InvoiceInfo.class);
        });
        srv.route("GET", "/catalog/flowers/details/allowedForMix/{flower_sort_id}", r -> {
            store.user(r);
            JsonObject sort = find(store.json.getAsJsonObject("ordersCatalog"), "flowerSorts", r.param("flower_sort_id"));
            if (sort == null) throw StubServer.apiError(404, "NotFoundError", null, "no sort " + r.param("flower_sort_id"));
            return allowedForMix(sort);
        });
    }

    /** The sorts a mix of the sort may take: the active plain sorts of its flower type. */
    private List<Integer> allowedForMix(JsonObject sort) {
        List<Integer> allowed = new ArrayList<>();
        for (JsonElement e : store.json.getAsJsonObject("ordersCatalog").getAsJsonArray("flowerSorts")) {
            JsonObject other = e.getAsJsonObject();
            if (other.get("flowerTypeId").equals(sort.get("flowerTypeId")) && !other.get("mix").getAsBoolean()
                    && !other.get("specialMix").getAsBoolean() && other.get("active").getAsBoolean()) {
                allowed.add(other.get("id").getAsInt());
            }
        }
        return allowed;
    }

    /** A special mix row's description: the names of its sorts (TSpecialMixSort), each one the mix allows. */
    private String mixDescription(int mixId, JsonElement sorts) {
        JsonObject catalog = store.json.getAsJsonObject("ordersCatalog");
        List<Integer> allowed = allowedForMix(find(catalog, "flowerSorts", mixId));
        List<String> names = new ArrayList<>();
        for (JsonElement e : sorts.getAsJsonArray()) {
            int id = e.getAsJsonObject().get("sortId").getAsInt();
            if (!allowed.contains(id)) throw StubServer.apiError(400, "ValidationError", null, "sort " + id + " is not allowed in the mix " + mixId);
            names.add(find(catalog, "flowerSorts", id).get("name").getAsString());
        }
        return String.join(", ", names);
    }

    /** The mobile API's order in the path, 404 when there is none the user may see. */
    private Order current(Req r) {
        Account a = store.user(r);
        long id = Long.parseLong(r.params.get("order_head_id"));
        Order o = list.orders.get(id);
        if (o == null || !list.visible(a, o)) throw StubServer.apiError(404, "NotFoundError", null, "no order " + id);
        return o;
    }

    private static Order open(Order o) {
        if (!OPEN_STATES.contains(o.state())) {
            throw StubServer.apiError(400, "ValidationError", "ModificationIsBlocked", "order " + o.headId() + " is " + o.state());
        }
        return o;
    }

    /**
     * A TOrderChanges on an open order (rowId null) or one of its rows: CreateRow adds a row, UpdateRow sets the
     * fields sent, StopBuy/CancelStopBuy and Minimize/CancelMinimize set the flag of the row (of every row and the
     * order, for the order), ChangeComment the comment.
     */
    private Object change(Req r, Long rowId) {
        Order o = open(current(r));
        Changes c = r.body(Changes.class);
        synchronized (list.orders) {
            List<Row> next = new ArrayList<>(rows.getOrDefault(o.headId(), List.of()));
            int at = -1;
            for (int i = 0; i < next.size(); i++) if (rowId != null && next.get(i).fillId() == rowId) at = i;
            if (rowId != null && at < 0) throw StubServer.apiError(404, "NotFoundError", null, "no row " + rowId);
            String action = MobileApi.required(c.action(), "action");
            switch (action) {
                case "CreateRow" -> {
                    JsonObject d = c.orderRowData();
                    if (d == null || !d.has("sortId") || !d.has("sizeId")) throw StubServer.apiError(400, "ValidationError", null, "a new row needs its sort and size");
                    JsonObject sort = find(store.json.getAsJsonObject("ordersCatalog"), "flowerSorts", d.get("sortId").getAsInt());
                    if (sort == null) throw StubServer.apiError(400, "ValidationError", null, "no sort " + d.get("sortId"));
                    if (sort.get("specialMix").getAsBoolean() && (!d.has("specialMixSorts") || d.getAsJsonArray("specialMixSorts").isEmpty())) {
                        throw StubServer.apiError(400, "ValidationError", null, "a special mix needs its sorts");
                    }
                    next.add(with(newRow(sort.get("id").getAsInt(), sort.get("flowerTypeId").getAsInt(), d.get("sizeId").getAsInt(),
                            null, null, false, BigDecimal.ZERO, null), d));
                }
                case "UpdateRow" -> {
                    if (at < 0 || c.orderRowData() == null) throw StubServer.apiError(400, "ValidationError", null, "UpdateRow needs a row and its changes");
                    next.set(at, with(next.get(at), c.orderRowData()));
                }
                case "StopBuy", "CancelStopBuy", "Minimize", "CancelMinimize" -> {
                    String flag = action.endsWith("StopBuy") ? "stopped" : "minimized";
                    JsonObject value = new JsonObject();
                    value.addProperty(flag, !action.startsWith("Cancel"));
                    for (int i = 0; i < next.size(); i++) if (at < 0 || i == at) next.set(i, with(next.get(i), value));
                    if (at < 0 && flag.equals("stopped")) {
                        if (value.get(flag).getAsBoolean()) stopped.add(o.headId()); else stopped.remove(o.headId());
                    }
                }
                case "ChangeComment" -> {
                    String comment = c.orderData() == null || !c.orderData().withComment() ? "" : c.orderData().comment();
                    if (at < 0) {
                        comments.put(o.headId(), comment);
                    } else {
                        JsonObject value = new JsonObject();
                        value.addProperty("comment", comment);
                        next.set(at, with(next.get(at), value));
                    }
                }
                default -> throw StubServer.apiError(400, "ValidationError", null, "unknown action " + action);
            }
            for (Row row : next) {
                if (row.orderedFb() == null || row.orderedFb().signum() < 0) throw StubServer.apiError(400, "ValidationError", null, "FB must not be below zero");
            }
            save(o, next, () -> StubServer.apiError(400, "ValidationError", "LimitReached", "the order's FB limit is " + o.maxAllowedFb()));
        }
        return null;
    }

    /** The row with the TOrderRowChanges (or plain row) fields of the JSON object set; a new sort brings its type. */
    private Row with(Row row, JsonObject changes) {
        JsonObject json = StubServer.GSON.toJsonTree(row).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (e.getValue().isJsonNull() || e.getKey().equals("withComment")) continue;
            String field = ROW_FIELDS.getOrDefault(e.getKey(), e.getKey());
            if (!json.has(field) && !field.equals("stopPrice") && !field.equals("stopPriceType") && !field.equals("specialMixDescription")
                    && !field.equals("preferredCountryIds")) continue;
            JsonElement value = e.getValue();
            if (field.equals("specialMixDescription")) value = new com.google.gson.JsonPrimitive(mixDescription(json.get("flowerSortId").getAsInt(), value));
            json.add(field, value);
        }
        if (changes.has("sortId")) {
            JsonObject sort = find(store.json.getAsJsonObject("ordersCatalog"), "flowerSorts", changes.get("sortId").getAsInt());
            if (sort == null) throw StubServer.apiError(400, "ValidationError", null, "no sort " + changes.get("sortId"));
            json.add("flowerTypeId", sort.get("flowerTypeId"));
        }
        return StubServer.GSON.fromJson(json, Row.class);
    }

    /** Keeps the order's new rows and totals, or refuses them over its FB limit. */
    private void save(Order o, List<Row> next, java.util.function.Supplier<RuntimeException> overLimit) {
        BigDecimal fb = total(next);
        if (o.maxAllowedFb() != null && o.maxAllowedFb().signum() > 0 && fb.compareTo(o.maxAllowedFb()) > 0
                && fb.compareTo(total(rows.getOrDefault(o.headId(), List.of()))) > 0) {
            throw overLimit.get();
        }
        rows.put(o.headId(), next);
        list.orders.put(o.headId(), new Order(o.headId(), o.ordersId(), o.ordersDate(), o.headDate(), o.state(), o.name(),
                o.clientId(), o.truckId(), o.outPointId(), fb, o.confirmedFb(), fb, o.distributedFb(), o.differenceFb(),
                o.maxAllowedFb(), o.isCompleted(), o.isActive(), o.invoice()));
    }

    /** Deletes the rows of the ids from an open order; an unknown id is refused and nothing is deleted. */
    private Object remove(Order o, List<Long> ids, java.util.function.Function<Long, RuntimeException> unknown) {
        synchronized (list.orders) {
            List<Row> next = new ArrayList<>(rows.getOrDefault(o.headId(), List.of()));
            for (long id : ids) {
                if (!next.removeIf(row -> row.fillId() == id)) throw unknown.apply(id);
            }
            save(o, next, () -> new IllegalStateException("fewer rows cannot pass the limit"));
        }
        return null;
    }

    private Gadget deleteRowsWeb(Req r) {
        String gadget = "deleteOrdRows";
        Account a = webUser(r, gadget);
        Order o = order(a, gadget, Long.parseLong(MobileApi.required(r.q("ordId"), "ordId")));
        if (!OPEN_STATES.contains(o.state())) throw gadgetError(409, gadget, 400, "ModificationIsBlocked");
        List<Long> ids = new ArrayList<>();
        for (String id : MobileApi.required(r.q("rowsIds"), "rowsIds").split(",")) if (!id.isBlank()) ids.add(Long.parseLong(id.trim()));
        if (ids.isEmpty()) throw gadgetError(409, gadget, 400, "No rows given");
        remove(o, ids, id -> gadgetError(409, gadget, 404, "No row " + id));
        return new Gadget(gadget, null, null);
    }

    /** Deletes a web order (state code 1 Not_sent or 2 Sent) given with its state code. */
    private Gadget deleteOrder(Req r) {
        String gadget = "delete_order";
        Account a = webUser(r, gadget);
        Order o = order(a, gadget, Long.parseLong(MobileApi.required(r.q("orderId"), "orderId")));
        if (!String.valueOf(WEB_STATES.indexOf(o.state()) + 1).equals(r.q("ordStatusId")) || !WEB_STATES.contains(o.state())) {
            throw gadgetError(409, gadget, 400, "Order " + o.headId() + " is not in state " + r.q("ordStatusId"));
        }
        synchronized (list.orders) {
            list.orders.remove(o.headId());
            rows.remove(o.headId());
            comments.remove(o.headId());
        }
        return new Gadget(gadget, null, null);
    }

    /** Changes a web order's head: its state code (1 Not_sent, 2 Sent: sending it), client, date (in the future), truck, point and comment. */
    private Gadget editHead(Req r) {
        String gadget = "editOrdHead";
        Account a = webUser(r, gadget);
        Order o = order(a, gadget, Long.parseLong(MobileApi.required(r.q("orderHeadId"), "orderHeadId")));
        HeadRequest q = r.body(HeadRequest.class);
        Head h = q.head();
        if (h == null) throw gadgetError(409, gadget, 400, "No head");
        if (!WEB_STATES.contains(o.state()) || h.ordStatusId() < 1 || h.ordStatusId() > 2) throw gadgetError(409, gadget, 400, "ModificationIsBlocked");
        if (!store.isStaff(a) && h.clientId() != a.id() && h.clientId() != o.clientId()) throw gadgetError(409, gadget, 403, "Access denied");
        if (!exists("trucks", h.truckId())) throw gadgetError(409, gadget, 400, "No truck " + h.truckId());
        if (!exists("orderPoints", h.pointId())) throw gadgetError(409, gadget, 400, "No point " + h.pointId());
        LocalDate date = LocalDate.parse(MobileApi.required(h.headDate(), "headDate"));
        if (!date.isAfter(LocalDate.now())) throw gadgetError(409, gadget, 400, "The date must lie in the future");
        synchronized (list.orders) {
            list.orders.put(o.headId(), new Order(o.headId(), o.ordersId(), o.ordersDate(), date.toString(),
                    WEB_STATES.get(h.ordStatusId() - 1), o.name(), h.clientId(), h.truckId(), h.pointId(), o.personalOrderedFb(),
                    o.confirmedFb(), o.orderedFb(), o.distributedFb(), o.differenceFb(), o.maxAllowedFb(), o.isCompleted(),
                    o.isActive(), o.invoice()));
            comments.put(o.headId(), h.comment() == null ? "" : h.comment());
        }
        return new Gadget(gadget, null, null);
    }

    /** Keeps a customer's row sorting in his sync settings (order.sorting.mainTable), which user_data returns. */
    private Gadget saveSorting(Req r) {
        String gadget = "saveOrdMainTblSorting";
        Account a = webUser(r, gadget);
        SortingRequest q = r.body(SortingRequest.class);
        if (!store.isStaff(a) && q.customerId() != a.id()) throw gadgetError(409, gadget, 403, "Access denied");
        if (q.sortingData() == null) throw gadgetError(409, gadget, 400, "No sorting");
        for (JsonElement item : q.sortingData()) {
            JsonObject o = item.getAsJsonObject();
            if (!o.has("name") || !o.has("direct") || !Set.of("asc", "desc").contains(o.get("direct").getAsString())) {
                throw gadgetError(409, gadget, 400, "Bad sorting item " + item);
            }
        }
        store.syncSettings.compute((int) q.customerId(), (id, old) -> {
            JsonObject settings = old == null ? new JsonObject() : old.deepCopy();
            if (!settings.has("order")) settings.add("order", new JsonObject());
            JsonObject sorting = new JsonObject();
            sorting.add("mainTable", q.sortingData());
            settings.getAsJsonObject("order").add("sorting", sorting);
            return settings;
        });
        return new Gadget(gadget, null, null);
    }

    /**
     * How a current order's row is spread over plantations: its distributed FB split evenly over its preferred
     * plantations (else those that grow its sort), under the order type of a standing (1) or additional (2) row.
     */
    private Distribution distribution(Req r) {
        Order o = current(r);
        long rowId = Long.parseLong(r.params.get("order_row_id"));
        Row row = rows.getOrDefault(o.headId(), List.of()).stream().filter(x -> x.fillId() == rowId).findFirst()
                .orElseThrow(() -> StubServer.apiError(404, "NotFoundError", null, "no row " + rowId));
        List<Integer> plantations = new ArrayList<>(row.preferredPlantationIds());
        if (plantations.isEmpty()) {
            store.json.getAsJsonObject("ordersCatalog").getAsJsonObject("plantationIdToFlowerSortIds").entrySet().forEach(e -> {
                if (e.getValue().getAsJsonArray().contains(new com.google.gson.JsonPrimitive(row.flowerSortId()))) plantations.add(Integer.valueOf(e.getKey()));
            });
        }
        List<DistributionRow> result = new ArrayList<>();
        BigDecimal share = plantations.isEmpty() ? BigDecimal.ZERO
                : row.distributedFb().divide(BigDecimal.valueOf(plantations.size()), 3, java.math.RoundingMode.DOWN);
        for (int i = 0; i < plantations.size(); i++) {
            BigDecimal fb = i == 0 ? row.distributedFb().subtract(share.multiply(BigDecimal.valueOf(plantations.size() - 1))) : share;
            result.add(new DistributionRow(fb, Boolean.TRUE.equals(row.additional()) ? 2 : 1, row.flowerSortId(), row.flowerSizeId(),
                    plantations.get(i), row.confirmedFb().signum() > 0));
        }
        return new Distribution(result, store.json.getAsJsonArray("orderTypes"));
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
        if (!store.sees(a, client)) throw gadgetError(409, gadget, 403, "Access denied");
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
        if (!store.sees(a, q.clientId())) throw gadgetError(409, gadget, 403, "Access denied");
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
                    Row row = newRow(c.sortId(), sort.get("flowerTypeId").getAsInt(), c.sizeId(), c.preferredPlantationIds(),
                            c.preferredCountryIds(), Boolean.TRUE.equals(c.onlyPreferredPlantations()), c.orderedFb(), c.comment());
                    if (sort.get("specialMix").getAsBoolean()) {
                        if (c.specialMixDescription() == null || c.specialMixDescription().isEmpty()) throw gadgetError(409, gadget, 400, "A special mix needs its sorts");
                        JsonObject mix = new JsonObject();
                        mix.add("specialMixSorts", StubServer.GSON.toJsonTree(c.specialMixDescription()));
                        row = with(row, mix);
                    }
                    next.add(row);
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
            save(o, next, () -> gadgetError(409, gadget, 400, "LimitReached"));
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
                countries == null ? List.of() : countries, false, onlyPreferred, false, false, false, false, null, fb,
                BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, null, false, List.of(), List.of(), comment, null);
    }

    private static BigDecimal total(List<Row> rows) {
        return rows.stream().map(Row::orderedFb).reduce(BigDecimal.ZERO, BigDecimal::add);
    }
}
