// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// MarketApi answers MarketRemoteRepository.getMarketComment, which the market screen loads with the
// market state: the market's comment in the language asked for, else in English (langId 2), from
// data.json's market.comments; and getOutPoints, the arrival points a customer buys for: those of his
// orders (data.json orders), the first of them the default. The propositions of data.json's
// market.propositions (a plantation's offer with its rows of sorts and sizes) are counted
// (propositions/count), summarised by flower type (propositions/summaries/flowerTypes) and their
// filter values listed (market/filters), each over the rows that the TFiltersDoc body lets through;
// a row's type, colour and country come from data.json's ordersCatalog, the sorts catalog the app
// maps them with. The same rows are listed by plantation offer (market/propositions), one by one
// (propositions/rows, its count and byIds, within the asked price range) and summarised by flower
// sort and by plantation; a row sold out is no longer offered. The customer's offers (market.offers)
// are listed, made (POST market/offers: the row's boxes go to the order the offer names) and
// cancelled with the customer's deletion reason (DELETE, the boxes back to the row), with their
// statuses and deletion reasons in the language asked for; beside them a customer's market orders
// (data.json orders), notification rules and a plantation's market comment. The market's dates in
// data.json move with today (Store.moveDates).
package com.talnetro.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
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
    // The app's TMarketUserPoints.
    record UserPoints(List<Integer> pointIds, int defaultPointId) {}

    // The app's TSummaryFlowerType.
    record SummaryFlowerType(int flowerTypeId, int propositionsCount, int propositionsSpecialCount,
                             int propositionsTotalCount, int plantationsCount, int plantationsSpecialCount,
                             int plantationsTotalCount) {}

    /** One row of a proposition (its boxes change with the offers made), with its values under the TFiltersDoc keys it is filtered by. */
    record Row(int propositionId, int plantationId, boolean special, Map<String, List<String>> values,
               JsonObject proposition, JsonObject row) {}

    // The app's TPlantationProposition.
    record PlantationProposition(int id, int plantationId, String plantationDateFrom, String plantationDateTo,
                                 BigDecimal fb, List<String> boxTypes, String createdAt, boolean specialOffer,
                                 boolean fixedPrices) {}

    // The app's TFlowerSortPropositionsSummary.
    record FlowerSortSummary(int flowerSortId, int flowerTypeId, BigDecimal fb, int plantationsCount,
                             List<Integer> countryIds) {}

    // The app's TSummaryPlantation.
    record PlantationSummary(int plantationId, String plantationDate, String createdAt, boolean specialOffer,
                             boolean fixedPrices, List<String> boxTypes, double boxes, BigDecimal fb,
                             double boxesSpecial, BigDecimal fbSpecial, double bunchesSpecial, double boxesTotal,
                             BigDecimal fbTotal, double bunchesTotal) {}

    // The app's TOrder.
    record Order(long orderId, String orderDate, int sessionId, String sessionDate, int outPointId, int truckId,
                 String availability, String name) {}

    // The app's TAskOffer and TOfferPrice.
    record OfferPrice(int flowerSizeId, double customerPrice) {}

    record AskOffer(long propositionRowId, long orderId, int customerId, double fb, String boxType,
                    List<OfferPrice> prices, Integer outPointId) {}

    private static final java.lang.reflect.Type FILTERS = new TypeToken<Map<String, List<String>>>() {}.getType();

    private final List<Row> rows = new ArrayList<>();
    /** data.json's market.offers, with those made since. */
    private final com.google.gson.JsonArray offers;
    private long nextOfferId = 1;
    private final Map<Integer, Map<Integer, String>> plantationComments;
    /** The fb of one box of each box piece (data.json boxPieces). */
    private final Map<String, BigDecimal> pieces = new HashMap<>();

    MarketApi(StubServer srv, Store store) {
        JsonObject market = store.json.getAsJsonObject("market");
        offers = market.getAsJsonArray("offers");
        Store.moveDates(market.getAsJsonArray("propositions"), "plantationDateFrom", "plantationDateTo", "createdAt");
        Store.moveDates(offers, "arrived", "updateAt", "plantationDate");
        for (JsonElement e : offers) nextOfferId = Math.max(nextOfferId, e.getAsJsonObject().get("id").getAsLong() + 1);
        plantationComments = StubServer.GSON.fromJson(market.get("plantationComments"),
                new TypeToken<Map<Integer, Map<Integer, String>>>() {}.getType());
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
                    ? dated(StubServer.GSON.fromJson(body.get("currentFilters"), FILTERS)) : Map.of();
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
        srv.route("POST", "/market/propositions", r -> {
            Map<Integer, List<Row>> byProposition = new TreeMap<>();
            for (Row row : matching(query(store, r), null)) {
                byProposition.computeIfAbsent(row.propositionId(), k -> new ArrayList<>()).add(row);
            }
            List<PlantationProposition> found = new ArrayList<>();
            byProposition.forEach((id, list) -> {
                JsonObject p = list.get(0).proposition();
                found.add(new PlantationProposition(id, list.get(0).plantationId(), p.get("plantationDateFrom").getAsString(),
                        p.get("plantationDateTo").getAsString(), fb(list), boxTypes(list), p.get("createdAt").getAsString(),
                        list.get(0).special(), p.get("fixedPrices").getAsBoolean()));
            });
            return found;
        });
        srv.route("POST", "/market/propositions/rows", r -> priced(matching(query(store, r), null), r).stream()
                .filter(row -> r.q("propositionId") == null || String.valueOf(row.propositionId()).equals(r.q("propositionId")))
                .map(this::proposition).toList());
        srv.route("POST", "/market/propositions/rows/count", r -> priced(matching(query(store, r), null), r).size());
        srv.route("POST", "/market/propositions/rows/byIds", r -> {
            store.user(r);
            MobileApi.required(r.qInt("customerId"), "customerId");
            List<Long> ids = StubServer.GSON.fromJson(MobileApi.required(r.body, "propositionRowIds"), new TypeToken<List<Long>>() {}.getType());
            return rows.stream().filter(row -> ids.contains(row.row().get("id").getAsLong())).map(this::proposition).toList();
        });
        srv.route("POST", "/market/propositions/summaries/flowerSorts", r -> flowerSorts(matching(query(store, r), null)));
        srv.route("POST", "/market/propositions/summaries/flowerSorts/count", r -> flowerSorts(matching(query(store, r), null)).size());
        srv.route("POST", "/market/propositions/summaries/plantations", r -> {
            Map<String, List<String>> filters = query(store, r);
            Map<Integer, List<Row>> byPlantation = new TreeMap<>();
            for (Row row : matching(filters, null)) byPlantation.computeIfAbsent(row.plantationId(), k -> new ArrayList<>()).add(row);
            List<PlantationSummary> summaries = new ArrayList<>();
            byPlantation.forEach((plantation, list) -> {
                List<Row> plain = list.stream().filter(row -> !row.special()).toList();
                List<Row> special = list.stream().filter(Row::special).toList();
                List<String> asked = filters.get("plantation_date");
                String date = list.stream().map(row -> row.proposition().get("plantationDateFrom").getAsString()).min(String::compareTo).orElseThrow();
                if (asked != null && !asked.isEmpty()) date = asked.get(0);
                summaries.add(new PlantationSummary(plantation, date,
                        list.stream().map(row -> row.proposition().get("createdAt").getAsString()).max(String::compareTo).orElseThrow(),
                        !special.isEmpty(), list.stream().allMatch(row -> row.proposition().get("fixedPrices").getAsBoolean()),
                        boxTypes(list), boxes(plain), fb(plain), boxes(special), fb(special), bunches(special), boxes(list),
                        fb(list), bunches(list)));
            });
            return summaries;
        });
        srv.route("GET", "/market/comment/plantation", r -> {
            store.user(r);
            int plantation = MobileApi.required(r.qInt("plantationId"), "plantationId");
            Integer lang = MobileApi.required(r.qInt("langId"), "langId");
            Map<Integer, String> comment = plantationComments.getOrDefault(plantation, Map.of());
            return comment.getOrDefault(lang, comment.getOrDefault(2, ""));
        });
        srv.route("GET", "/market/orders", r -> {
            store.user(r);
            MobileApi.required(r.q("currentDate"), "currentDate");
            int customer = MobileApi.required(r.qInt("customerId"), "customerId");
            row(Long.parseLong(MobileApi.required(r.q("propositionRowId"), "propositionRowId")));
            List<Order> orders = new ArrayList<>();
            for (JsonElement e : store.json.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("clientId").getAsInt() != customer) continue;
                String availability = o.get("isCompleted").getAsBoolean() ? "done_order"
                        : o.get("isActive").getAsBoolean() ? "available" : "block_modification";
                orders.add(new Order(o.get("headId").getAsLong(), o.get("headDate").getAsString(), o.get("ordersId").getAsInt(),
                        o.get("ordersDate").getAsString(), o.get("outPointId").getAsInt(), o.get("truckId").getAsInt(),
                        availability, o.get("name").getAsString()));
            }
            return orders;
        });
        srv.route("GET", "/market/offers", r -> {
            store.user(r);
            String from = MobileApi.required(r.q("from"), "from");
            int customer = MobileApi.required(r.qInt("customerId"), "customerId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : offers) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("customerId").getAsInt() == customer && o.get("arrived").getAsString().compareTo(from) >= 0) found.add(o);
            }
            return found;
        });
        srv.route("POST", "/market/offers", r -> {
            store.user(r);
            String date = MobileApi.required(r.q("currentDate"), "currentDate");
            AskOffer ask = r.body(AskOffer.class);
            Row row = row(ask.propositionRowId());
            JsonObject order = null;
            for (JsonElement e : store.json.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("headId").getAsLong() == ask.orderId() && o.get("clientId").getAsInt() == ask.customerId()) order = o;
            }
            if (order == null) throw StubServer.apiError(404, "NotFoundError", null, "customer " + ask.customerId() + " has no order " + ask.orderId());
            BigDecimal piece = pieces.get(ask.boxType());
            if (piece == null) throw StubServer.apiError(400, "ValidationError", null, "unknown box type " + ask.boxType());
            BigDecimal fb = BigDecimal.valueOf(ask.fb());
            if (fb(List.of(row)).signum() <= 0) throw refusal(404, "NotFoundError", null, "row " + ask.propositionRowId() + " is sold out", null);
            if (fb.signum() <= 0 || fb.compareTo(fb(List.of(row))) > 0) {
                throw refusal(400, "ValidationError", "-1", "the proposition has " + fb(List.of(row)) + " FB left", null);
            }
            // An offer on a proposition without fixed prices may not go below the farm's price of a size.
            List<Integer> tooLow = new ArrayList<>();
            for (JsonElement e : row.row().getAsJsonArray("prices")) {
                JsonObject price = e.getAsJsonObject();
                for (OfferPrice p : MobileApi.required(ask.prices(), "prices")) {
                    if (p.flowerSizeId() == price.get("flowerSizeId").getAsInt() && p.customerPrice() < price.get("customerPrice").getAsDouble()) {
                        tooLow.add(p.flowerSizeId());
                    }
                }
            }
            if (!tooLow.isEmpty()) {
                throw refusal(400, "ValidationError", "PriceIsTooLow", "price is too low", StubServer.GSON.toJsonTree(Map.of("flowerSizeIds", tooLow)));
            }
            addBoxes(row, fb.negate());
            JsonObject offer = new JsonObject();
            offer.addProperty("id", nextOfferId++);
            offer.addProperty("customerId", ask.customerId());
            offer.addProperty("arrived", order.get("headDate").getAsString());
            offer.addProperty("pointId", ask.outPointId() != null ? ask.outPointId() : order.get("outPointId").getAsInt());
            offer.addProperty("truckId", order.get("truckId").getAsInt());
            offer.addProperty("plantationId", row.plantationId());
            offer.addProperty("flowerSortId", row.row().get("flowerSortId").getAsInt());
            offer.addProperty("flowerSizeId", row.row().get("flowerSizeId").getAsInt());
            offer.addProperty("fb", fb);
            offer.addProperty("boxType", ask.boxType());
            offer.addProperty("boxAmount", fb.divide(piece, 0, RoundingMode.UP));
            JsonObject price = new JsonObject();
            for (OfferPrice p : MobileApi.required(ask.prices(), "prices")) price.addProperty(String.valueOf(p.flowerSizeId()), p.customerPrice());
            offer.add("price", price);
            offer.addProperty("updateAt", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
            offer.addProperty("deletionReasonId", 0);
            offer.addProperty("plantationDate", date);
            offer.addProperty("statusId", 1);
            offer.addProperty("propositionRowId", ask.propositionRowId());
            offers.add(offer);
            return Map.of("offerIdWeb", offer.get("id").getAsLong());
        });
        // The customer cancels a new offer: it stays in his history, cancelled with his reason, and its
        // boxes go back to the proposition's row.
        srv.route("DELETE", "/market/offers", r -> {
            store.user(r);
            String id = MobileApi.required(r.q("offerId"), "offerId");
            int customer = MobileApi.required(r.qInt("customerId"), "customerId");
            for (JsonElement e : offers) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("id").getAsString().equals(id) || o.get("customerId").getAsInt() != customer) continue;
                if (o.get("statusId").getAsInt() != 1) throw refusal(400, "ValidationError", "-1", "offer " + id + " is already at the farm", null);
                o.addProperty("statusId", 11);
                o.addProperty("deletionReasonId", 1);
                o.addProperty("updateAt", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
                if (o.has("propositionRowId")) addBoxes(row(o.get("propositionRowId").getAsLong()), o.get("fb").getAsBigDecimal());
                return null;
            }
            throw StubServer.apiError(404, "NotFoundError", null, "customer " + customer + " has no offer " + id);
        });
        srv.route("GET", "/market/offers/statuses", r -> localized(store, market.getAsJsonObject("offerStatuses"), r));
        srv.route("GET", "/market/deletionReasons", r -> localized(store, market.getAsJsonObject("deletionReasons"), r));
        srv.route("GET", "/market/notifications/rules", r -> {
            store.user(r);
            int customer = MobileApi.required(r.qInt("customerId"), "customerId");
            JsonElement rules = market.getAsJsonObject("notificationRules").get(String.valueOf(customer));
            return rules == null ? List.of() : rules;
        });
    }

    /** A refusal that the market screens show: its text in additionalInfo, with the data it names. */
    private static StubServer.Fail refusal(int status, String type, String subtype, String text, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("type", type);
        body.addProperty("subtype", subtype);
        body.addProperty("description", text);
        body.addProperty("additionalInfo", text);
        body.add("additionalData", data);
        return new StubServer.Fail(status, body);
    }

    /** The rows within the query's price range: a row with any price between priceMin and priceMax. */
    private static List<Row> priced(List<Row> found, StubServer.Req r) {
        BigDecimal min = r.q("priceMin") == null ? null : new BigDecimal(r.q("priceMin"));
        BigDecimal max = r.q("priceMax") == null ? null : new BigDecimal(r.q("priceMax"));
        return found.stream().filter(row -> {
            for (JsonElement p : row.row().getAsJsonArray("prices")) {
                BigDecimal price = p.getAsJsonObject().get("customerPrice").getAsBigDecimal();
                if ((min == null || price.compareTo(min) >= 0) && (max == null || price.compareTo(max) <= 0)) return true;
            }
            return false;
        }).toList();
    }

    /** The row as the app's TProposition. */
    private JsonObject proposition(Row row) {
        JsonObject p = row.row().deepCopy();
        JsonObject head = row.proposition();
        p.addProperty("propositionId", row.propositionId());
        p.addProperty("plantationId", row.plantationId());
        for (String key : List.of("plantationDateFrom", "plantationDateTo", "createdAt", "specialOffer", "fixedPrices")) p.add(key, head.get(key));
        p.addProperty("isOnlineOffer", true);
        if (!p.has("boxesTypePointed")) p.addProperty("boxesTypePointed", true);
        p.addProperty("fb", fb(List.of(row)));
        p.addProperty("flowerTypeId", Integer.parseInt(row.values().get("flower_type").get(0)));
        p.addProperty("withPrices", true);
        return p;
    }

    private List<FlowerSortSummary> flowerSorts(List<Row> found) {
        Map<Integer, List<Row>> bySort = new TreeMap<>();
        for (Row row : found) bySort.computeIfAbsent(row.row().get("flowerSortId").getAsInt(), k -> new ArrayList<>()).add(row);
        List<FlowerSortSummary> summaries = new ArrayList<>();
        bySort.forEach((sort, list) -> summaries.add(new FlowerSortSummary(sort, Integer.parseInt(list.get(0).values().get("flower_type").get(0)),
                fb(list), (int) list.stream().map(Row::plantationId).distinct().count(),
                list.stream().map(row -> Integer.parseInt(row.values().get("country").get(0))).distinct().sorted().toList())));
        return summaries;
    }

    private Row row(long id) {
        return rows.stream().filter(row -> row.row().get("id").getAsLong() == id).findFirst()
                .orElseThrow(() -> StubServer.apiError(404, "NotFoundError", null, "no proposition row " + id));
    }

    /** Adds the boxes that the fb makes in the row's box type (negative: takes them). */
    private void addBoxes(Row row, BigDecimal fb) {
        BigDecimal piece = pieces.get(row.row().get("boxesType").getAsString());
        row.row().addProperty("boxes", row.row().get("boxes").getAsBigDecimal().add(fb.divide(piece, 4, RoundingMode.HALF_UP)).stripTrailingZeros());
    }

    private BigDecimal fb(List<Row> list) {
        BigDecimal fb = BigDecimal.ZERO;
        for (Row row : list) fb = fb.add(row.row().get("boxes").getAsBigDecimal().multiply(pieces.get(row.row().get("boxesType").getAsString())));
        return fb.stripTrailingZeros();
    }

    private static double boxes(List<Row> list) {
        return list.stream().mapToDouble(row -> row.row().get("boxes").getAsDouble()).sum();
    }

    private static double bunches(List<Row> list) {
        return list.stream().mapToDouble(row -> row.row().get("averageBunchesAmount").getAsDouble()).sum();
    }

    private static List<String> boxTypes(List<Row> list) {
        return list.stream().map(row -> row.row().get("boxesType").getAsString()).distinct().toList();
    }

    /** The list in the language asked for, else in English (langId 2). */
    private static JsonElement localized(Store store, JsonObject byLang, StubServer.Req r) {
        store.user(r);
        Integer lang = MobileApi.required(r.qInt("langId"), "langId");
        return byLang.has(String.valueOf(lang)) ? byLang.get(String.valueOf(lang)) : byLang.get("2");
    }

    /** The user, the required customer and point, and the TFiltersDoc body of a propositions query. */
    private static Map<String, List<String>> query(Store store, StubServer.Req r) {
        // Only customers have the market (UserPermissions gives its permission to no other role).
        if (store.user(r).roleId() != DeliveryApi.CUSTOMER) throw StubServer.apiError(403, "AuthError", null, "the market is for customers");
        MobileApi.required(r.qInt("customerId"), "customerId");
        MobileApi.required(r.qInt("outPointId"), "outPointId");
        if (r.body.isBlank()) throw StubServer.apiError(400, "ValidationError", null, "request body is missing");
        return dated(StubServer.GSON.fromJson(r.body, FILTERS));
    }

    /** The filters with their plantation dates as yyyy-MM-dd: the app sends them as dd-MM-yyyy. */
    private static Map<String, List<String>> dated(Map<String, List<String>> filters) {
        List<String> dates = filters.get("plantation_date");
        if (dates != null) {
            filters.put("plantation_date", dates.stream()
                    .map(d -> d.matches("\\d\\d-\\d\\d-\\d{4}") ? d.substring(6) + "-" + d.substring(3, 5) + "-" + d.substring(0, 2) : d)
                    .toList());
        }
        return filters;
    }

    /** The rows that every filter but the one skipped lets through; an absent or empty filter lets all through. */
    private List<Row> matching(Map<String, List<String>> filters, String skipped) {
        List<Row> found = new ArrayList<>();
        rows:
        for (Row row : rows) {
            if (row.row().get("boxes").getAsDouble() <= 0) continue;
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
        JsonObject catalog = json.getAsJsonObject("ordersCatalog");
        Map<Integer, JsonObject> sorts = new HashMap<>(), plantations = new HashMap<>();
        for (JsonElement e : catalog.getAsJsonArray("flowerSorts")) sorts.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : catalog.getAsJsonArray("plantations")) plantations.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : json.getAsJsonObject("boxPieces").getAsJsonArray("pieces")) {
            pieces.put(e.getAsJsonObject().get("identifier").getAsString(), e.getAsJsonObject().get("fbCoefficient").getAsBigDecimal());
        }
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
                values.put("flower_type", List.of(sort.get("flowerTypeId").getAsString()));
                values.put("flower_sort", List.of(sort.get("id").getAsString()));
                values.put("flower_color", List.of(sort.get("flowerColorId").getAsString()));
                values.put("flower_size", List.of(row.get("flowerSizeId").getAsString()));
                values.put("plantation_date", days);
                rows.add(new Row(p.get("id").getAsInt(), plantation, p.get("specialOffer").getAsBoolean(), values, p, row));
            }
        }
    }
}
