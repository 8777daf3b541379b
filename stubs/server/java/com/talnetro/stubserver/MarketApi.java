// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// MarketApi answers MarketRemoteRepository.getMarketComment, which the market screen loads with the
// market state: the market's comment in the language asked for, else in English (langId 2), from
// data.json's market.comments; and getOutPoints, the arrival points a customer buys for: those of his
// orders (data.json orders), the first of them the default. The propositions of data.json's
// market.propositions (a plantation's offer with its rows of sorts and sizes) are counted
// (propositions/count), summarised by flower type (propositions/summaries/flowerTypes) and their
// filter values listed (market/filters), each over the rows that the TFiltersDoc body lets through;
// a row's type, colour and country come from data.json's catalog.
package com.talnetro.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

final class MarketApi {
    static final int CUSTOMER = 2;
    // The app's TMarketUserPoints.
    record UserPoints(List<Integer> pointIds, int defaultPointId) {}

    // The app's TSummaryFlowerType.
    record SummaryFlowerType(int flowerTypeId, int propositionsCount, int propositionsSpecialCount,
                             int propositionsTotalCount, int plantationsCount, int plantationsSpecialCount,
                             int plantationsTotalCount) {}

    /** One row of a proposition, with its values under the TFiltersDoc keys it is filtered by. */
    record Row(int propositionId, int plantationId, boolean special, Map<String, List<String>> values) {}

    private static final java.lang.reflect.Type FILTERS = new TypeToken<Map<String, List<String>>>() {}.getType();

    private final List<Row> rows = new ArrayList<>();

    MarketApi(StubServer srv, Store store) {
        Map<Integer, String> comments = StubServer.GSON.fromJson(store.json.getAsJsonObject("market").get("comments"),
                new TypeToken<Map<Integer, String>>() {}.getType());
        srv.route("GET", "/market/comment", r -> {
            store.user(r);
            Integer lang = MobileApi.required(r.qInt("langId"), "langId");
            return comments.getOrDefault(lang, comments.get(2));
        });
        srv.route("GET", "/market/outPoints", r -> {
            store.user(r);
            int customer = MobileApi.required(r.qInt("customerId"), "customerId");
            List<Integer> points = new ArrayList<>();
            for (JsonElement order : store.json.getAsJsonArray("orders")) {
                JsonObject o = order.getAsJsonObject();
                int point = o.get("outPointId").getAsInt();
                if (o.get("clientId").getAsInt() == customer && !points.contains(point)) points.add(point);
            }
            if (points.isEmpty()) throw StubServer.apiError(404, "NotFoundError", null, "customer " + customer + " has no points");
            return new UserPoints(points, points.get(0));
        });
        loadRows(store.json);
        srv.route("POST", "/market/propositions/count", r -> {
            Map<String, List<String>> filters = query(store, r);
            return (int) matching(filters, null).stream().map(Row::propositionId).distinct().count();
        });
        srv.route("POST", "/market/propositions/summaries/flowerTypes", r -> {
            Map<String, List<String>> filters = query(store, r);
            MobileApi.required(r.q("currentDate"), "currentDate");
            Map<String, List<Row>> byType = new TreeMap<>();
            for (Row row : matching(filters, null)) {
                byType.computeIfAbsent(row.values().get("flower_type").get(0), k -> new ArrayList<>()).add(row);
            }
            List<SummaryFlowerType> summaries = new ArrayList<>();
            byType.forEach((type, list) -> {
                Set<Integer> props = new HashSet<>(), specialProps = new HashSet<>(), plants = new HashSet<>(),
                        specialPlants = new HashSet<>();
                for (Row row : list) {
                    (row.special() ? specialProps : props).add(row.propositionId());
                    (row.special() ? specialPlants : plants).add(row.plantationId());
                }
                Set<Integer> allPlants = new HashSet<>(plants);
                allPlants.addAll(specialPlants);
                summaries.add(new SummaryFlowerType(Integer.parseInt(type), props.size(), specialProps.size(),
                        props.size() + specialProps.size(), plants.size(), specialPlants.size(), allPlants.size()));
            });
            return summaries;
        });
        // The values each asked filter offers among the rows that the other current filters let through.
        srv.route("POST", "/market/filters", r -> {
            store.user(r);
            MobileApi.required(r.qInt("customerId"), "customerId");
            MobileApi.required(r.qInt("outPointId"), "outPointId");
            JsonObject body = r.body(JsonObject.class);
            List<String> asked = StubServer.GSON.fromJson(body.get("requestFilters"), new TypeToken<List<String>>() {}.getType());
            Map<String, List<String>> current = body.has("currentFilters") && !body.get("currentFilters").isJsonNull()
                    ? StubServer.GSON.fromJson(body.get("currentFilters"), FILTERS) : Map.of();
            Map<String, List<String>> doc = new LinkedHashMap<>();
            for (String key : MobileApi.required(asked, "requestFilters")) {
                if (!rows.isEmpty() && !rows.get(0).values().containsKey(key)) {
                    throw StubServer.apiError(400, "ValidationError", null, "unknown filter " + key);
                }
                // Ids and dates: the shorter first, then in text order, which is numeric for ids.
                Set<String> values = new TreeSet<>(Comparator.comparingInt(String::length).thenComparing(v -> v));
                for (Row row : matching(current, key)) values.addAll(row.values().get(key));
                doc.put(key, new ArrayList<>(values));
            }
            return doc;
        });
    }

    /** The user, the required customer and point, and the TFiltersDoc body of a propositions query. */
    private static Map<String, List<String>> query(Store store, StubServer.Req r) {
        // Only customers have the market (UserPermissions gives its permission to no other role).
        if (store.user(r).roleId() != CUSTOMER) throw StubServer.apiError(403, "AuthError", null, "the market is for customers");
        MobileApi.required(r.qInt("customerId"), "customerId");
        MobileApi.required(r.qInt("outPointId"), "outPointId");
        if (r.body.isBlank()) throw StubServer.apiError(400, "ValidationError", null, "request body is missing");
        return StubServer.GSON.fromJson(r.body, FILTERS);
    }

    /** The rows that every filter but the one skipped lets through; an absent or empty filter lets all through. */
    private List<Row> matching(Map<String, List<String>> filters, String skipped) {
        List<Row> found = new ArrayList<>();
        rows:
        for (Row row : rows) {
            for (Map.Entry<String, List<String>> f : filters.entrySet()) {
                List<String> mine = row.values().get(f.getKey());
                if (mine == null || f.getKey().equals(skipped) || f.getValue() == null || f.getValue().isEmpty()) continue;
                if (mine.stream().noneMatch(f.getValue()::contains)) continue rows;
            }
            found.add(row);
        }
        return found;
    }

    private void loadRows(JsonObject json) {
        JsonObject catalog = json.getAsJsonObject("catalog");
        Map<Integer, JsonObject> sorts = new HashMap<>(), plantations = new HashMap<>();
        for (JsonElement e : catalog.getAsJsonArray("flowerSorts")) sorts.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : catalog.getAsJsonArray("plantations")) plantations.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : json.getAsJsonObject("market").getAsJsonArray("propositions")) {
            JsonObject p = e.getAsJsonObject();
            int plantation = p.get("plantationId").getAsInt();
            List<String> days = new ArrayList<>();
            for (LocalDate d = LocalDate.parse(p.get("plantationDateFrom").getAsString());
                 !d.isAfter(LocalDate.parse(p.get("plantationDateTo").getAsString())); d = d.plusDays(1)) {
                days.add(d.toString());
            }
            for (JsonElement r : p.getAsJsonArray("rows")) {
                JsonObject row = r.getAsJsonObject();
                JsonObject sort = sorts.get(row.get("flowerSortId").getAsInt());
                Map<String, List<String>> values = new HashMap<>();
                values.put("country", List.of(plantations.get(plantation).get("countryId").getAsString()));
                values.put("plantation", List.of(String.valueOf(plantation)));
                values.put("flower_type", List.of(sort.get("typeId").getAsString()));
                values.put("flower_sort", List.of(sort.get("id").getAsString()));
                values.put("flower_color", List.of(sort.get("colorId").getAsString()));
                values.put("flower_size", List.of(row.get("flowerSizeId").getAsString()));
                values.put("plantation_date", days);
                rows.add(new Row(p.get("id").getAsInt(), plantation, p.get("specialOffer").getAsBoolean(), values));
            }
        }
    }
}
