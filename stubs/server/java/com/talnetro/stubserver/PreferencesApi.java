// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// PreferencesApi answers PreferencesRemoteRepository: a customer's embargoes of one type (sort or
// plantation), from data.json's "embargoes", new embargoes and the deletion of one, a customer's likes
// of a sort and/or plantation and new likes (kept in data.json's "likes"), and the rows of the customer's open orders that a like
// or embargo of a sort and/or plantation meets (the orders that OrdersApi and OrderListApi keep). A user
// sees his own preferences and those of the customers under him (balance.slaves).
package com.talnetro.stubserver;

import static com.talnetro.stubserver.StubServer.apiError;

import com.talnetro.stubserver.OrderListApi.Order;
import com.talnetro.stubserver.StubServer.Req;
import com.talnetro.stubserver.Store.Account;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class PreferencesApi {
    // The app's TEmbargo.
    record Embargo(Integer id, String type, int objectId, String updatedAt, List<Integer> reasonIds,
                   String flowerSortImgUrl, String plantationLogoUrl) {}

    // The app's TLike.
    record Like(int flowerSortId, int flowerTypeId, int plantationId, int countryId, String preference,
                List<Integer> reasonIds, String updatedAt) {}

    // The app's TAffectedOrderRowsBundle with its TAffectedOrderRow, TAffectedOrder,
    // TOrderModificationStatus and TUser.
    record AffectedRow(long id, long orderHeadId, boolean personal, int flowerSortId, int flowerTypeId,
                       int flowerSizeId, BigDecimal orderedFb, BigDecimal distributedFb, BigDecimal confirmedFb) {}

    record AffectedOrder(long headId, long ordersId, String ordersDate, String headDate, int customerId) {}

    record ModificationStatus(long orderHeadId, boolean blockIncrement, boolean blockDecrement, boolean blockModify) {}

    record Customer(int id, String name, boolean isActive, boolean purchaser, String login) {}

    record AffectedBundle(List<AffectedRow> affectedOrderRows, List<AffectedOrder> orders,
                          List<ModificationStatus> orderModificationStatuses, List<Customer> customers) {}

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** Orders in these states can still be changed, so a new like or embargo meets their rows. */
    private static final Set<String> OPEN_STATES = Set.of("Not_sent", "Current");

    private static final Set<String> TYPES = Set.of("sort", "plantation");

    private final Store store;
    private final OrdersApi orders;
    private final Map<Integer, List<Embargo>> embargoes = new ConcurrentHashMap<>();
    private final AtomicInteger embargoIds = new AtomicInteger(9000);

    PreferencesApi(StubServer srv, Store store, OrdersApi orders) {
        this.store = store;
        this.orders = orders;
        Map<Integer, List<Embargo>> initial = StubServer.GSON.fromJson(store.json.get("embargoes"),
                new TypeToken<Map<Integer, List<Embargo>>>() {}.getType());
        initial.forEach((customer, list) -> embargoes.put(customer, new ArrayList<>(list)));
        embargoes.values().forEach(list -> list.forEach(e -> embargoIds.accumulateAndGet(e.id(), Math::max)));
        srv.route("GET", "/preferences/embargo", r -> {
            String type = r.q("embargoType"); // none: every type, as the app asks for the order rows
            return embargoes(customer(r)).stream().filter(e -> type == null || e.type().equals(type)).toList();
        });
        srv.route("POST", "/preferences/embargo", this::createEmbargoes);
        srv.route("DELETE", "/preferences/embargo/{embargo_id}", this::deleteEmbargo);
        srv.route("GET", "/preferences/likes", this::likes);
        srv.route("POST", "/preferences/likes", this::createLikes);
        srv.route("GET", "/preferences/affectedOrderRows", this::affectedOrderRows);
        // The like lists of one sort (likes, statistic details) load its general details with the
        // likes. CatalogApi, registered first, answers this path where it serves the flower details.
    }

    /** The customerId of the request, the signed-in user's own or one under him; 403 otherwise. */
    private int customer(Req r) {
        Account a = store.user(r);
        int customer = MobileApi.required(r.qInt("customerId"), "customerId");
        if (customer != a.id() && !store.slaves(a.id()).contains(customer)) {
            throw apiError(403, "AuthError", null, "customer " + customer + " is not yours");
        }
        return customer;
    }

    private List<Embargo> embargoes(int customer) {
        return embargoes.computeIfAbsent(customer, c -> new ArrayList<>());
    }

    /** Each posted embargo (id null) is added with a new id, or replaces the customer's one of the same type and object. */
    private Object createEmbargoes(Req r) {
        int customer = customer(r);
        List<Embargo> posted = StubServer.GSON.fromJson(r.body, new TypeToken<List<Embargo>>() {}.getType());
        if (posted == null || posted.isEmpty()) throw apiError(400, "ValidationError", null, "no embargo given");
        String now = LocalDateTime.now().format(TIME);
        synchronized (embargoes) {
            List<Embargo> list = embargoes(customer);
            for (Embargo e : posted) {
                if (!TYPES.contains(e.type())) throw apiError(400, "ValidationError", null, "unknown embargo type " + e.type());
                list.removeIf(old -> old.type().equals(e.type()) && old.objectId() == e.objectId());
                list.add(new Embargo(embargoIds.incrementAndGet(), e.type(), e.objectId(), now,
                        e.reasonIds() == null ? List.of() : e.reasonIds(), e.flowerSortImgUrl(), e.plantationLogoUrl()));
            }
        }
        return null;
    }

    /** Deletes one embargo of the user or of a customer under him; 404 for any other id. */
    private Object deleteEmbargo(Req r) {
        Account a = store.user(r);
        int id = r.param("embargo_id");
        synchronized (embargoes) {
            for (Map.Entry<Integer, List<Embargo>> e : embargoes.entrySet()) {
                boolean mine = e.getKey() == a.id() || store.slaves(a.id()).contains(e.getKey());
                if (mine && e.getValue().removeIf(embargo -> embargo.id() == id)) return null;
            }
        }
        throw apiError(404, "NotFoundError", null, "no embargo " + id);
    }

    /** The customer's likes (data.json's "likes"), of the given sort and plantation when the request names them. */
    private List<Like> likes(Req r) {
        int customer = customer(r);
        Integer sort = r.qInt("flowerSortId");
        Integer plantation = r.qInt("plantationId");
        synchronized (store.json) {
            JsonElement own = store.json.getAsJsonObject("likes").get(String.valueOf(customer));
            List<Like> all = own == null ? List.of() : StubServer.GSON.fromJson(own, new TypeToken<List<Like>>() {}.getType());
            return all.stream().filter(l -> sort == null || l.flowerSortId() == sort)
                    .filter(l -> plantation == null || l.plantationId() == plantation).toList();
        }
    }

    /** Each posted like replaces the customer's like of the same sort, type, plantation and country; a neutral one removes it. */
    private Object createLikes(Req r) {
        int customer = customer(r);
        List<Like> posted = StubServer.GSON.fromJson(r.body, new TypeToken<List<Like>>() {}.getType());
        if (posted == null || posted.isEmpty()) throw apiError(400, "ValidationError", null, "no like given");
        String now = LocalDateTime.now().format(TIME);
        synchronized (store.json) {
            JsonObject all = store.json.getAsJsonObject("likes");
            JsonArray old = all.has(String.valueOf(customer)) ? all.getAsJsonArray(String.valueOf(customer)) : new JsonArray();
            JsonArray next = new JsonArray();
            for (JsonElement e : old) {
                Like like = StubServer.GSON.fromJson(e, Like.class);
                if (posted.stream().noneMatch(p -> same(p, like))) next.add(e);
            }
            for (Like p : posted) {
                if (!List.of("positive", "negative", "neutral").contains(p.preference())) {
                    throw apiError(400, "ValidationError", null, "unknown preference " + p.preference());
                }
                if (p.preference().equals("neutral")) continue;
                next.add(StubServer.GSON.toJsonTree(new Like(p.flowerSortId(), p.flowerTypeId(), p.plantationId(),
                        p.countryId(), p.preference(), p.reasonIds() == null ? List.of() : p.reasonIds(), now)));
            }
            all.add(String.valueOf(customer), next);
        }
        return null;
    }

    private static boolean same(Like a, Like b) {
        return a.flowerSortId() == b.flowerSortId() && a.flowerTypeId() == b.flowerTypeId()
                && a.plantationId() == b.plantationId() && a.countryId() == b.countryId();
    }

    /** The rows of the customer's open orders of the given sort that prefer the given plantation (either may be left out). */
    private AffectedBundle affectedOrderRows(Req r) {
        int customer = customer(r);
        Integer sort = r.qInt("flowerSortId");
        Integer plantation = r.qInt("plantationId");
        List<AffectedRow> rows = new ArrayList<>();
        List<AffectedOrder> heads = new ArrayList<>();
        List<ModificationStatus> statuses = new ArrayList<>();
        for (Order o : orders.list.orders.values()) {
            if (o.clientId() != customer || !OPEN_STATES.contains(o.state())) continue;
            List<AffectedRow> found = orders.rows.getOrDefault(o.headId(), List.of()).stream()
                    .filter(row -> sort == null || row.flowerSortId() == sort)
                    .filter(row -> plantation == null || row.preferredPlantationIds().contains(plantation))
                    .map(row -> new AffectedRow(row.fillId(), o.headId(), row.personal(), row.flowerSortId(),
                            row.flowerTypeId(), row.flowerSizeId(), row.orderedFb(), row.distributedFb(), row.confirmedFb()))
                    .toList();
            if (found.isEmpty()) continue;
            rows.addAll(found);
            heads.add(new AffectedOrder(o.headId(), o.ordersId(), o.ordersDate(), o.headDate(), o.clientId()));
            statuses.add(new ModificationStatus(o.headId(), false, false, false));
        }
        List<Customer> customers = heads.isEmpty() ? List.of()
                : store.account(customer).map(c -> List.of(new Customer(c.id(), c.name(), true, false, c.login()))).orElseThrow();
        return new AffectedBundle(rows, heads, statuses, customers);
    }
}
