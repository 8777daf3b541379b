// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// DocumentsApi answers DocumentsRemoteRepository.getPlantDocuments, which a plantation's coordination
// screen loads first: the plantation's documents whose dates fall in the ranges asked for (each bound
// optional, yyyy-MM-dd), with their groups, cargos, cities and the catalog's countries, from data.json's
// "plantDocuments", whose dates move with today (Store.moveDates). A plantation sees its own; staff see
// any. It also answers a cargo forwarder's coordination (documents/cargoBoxes): the forwarder's boxes of
// data.json's "cargoBoxes", each on a day counted from the day the server runs, summed by label or by
// plantation over the eight days from the day before the one asked, by air waybill for one day, and the
// details of each (a label's or a plantation's over the same eight days: the app asks them with today's
// date, whichever day the box is on).
package com.talnetro.stubserver;

import static com.talnetro.stubserver.StubServer.apiError;

import com.talnetro.stubserver.Store.Account;
import com.talnetro.stubserver.StubServer.Req;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class DocumentsApi {
    // The app's TPlantDocument and TPlantDocumentsBundle; groups, cargos and cities go out as data.json holds them.
    record Document(String label, String awb, String hawb, int documentGroupId, int cargoId, BigDecimal distributionFb,
                    String dateFrom, String dateTo) {}

    record Bundle(List<Document> documents, List<JsonElement> documentGroups, List<JsonElement> cargos,
                  List<JsonElement> cities, List<JsonElement> countries) {}

    // One box row of data.json's "cargoBoxes".
    record CargoBox(int day, int plantationId, String label, int documentGroupId, int awbId, String awb, String hawb,
                    BigDecimal fb, Map<String, Integer> boxes, boolean isNew, String from, String to) {
        String date() {
            return LocalDate.now().plusDays(day).toString();
        }
    }

    // The app's TCargoSubtotal, TCargoBoxByLabel, TCargoBoxByPlant, TCargoBoxWithoutRef and their bundles.
    record Subtotal(BigDecimal fb, Map<String, Integer> boxes) {}

    record ByLabel(String label, boolean isNew, BigDecimal fb, Map<String, Integer> boxes, String from, String to,
                   String deliveryDate, int documentGroupId) {}

    record ByPlant(int plantationId, boolean isNew, BigDecimal fb, Map<String, Integer> boxes, String from, String to,
                   String deliveryDate) {}

    record WithoutRef(int awbId, String awb, BigDecimal fb) {}

    record ByLabelBundle(List<ByLabel> boxes, Map<String, Subtotal> subtotals, BigDecimal fbTotal,
                         Map<String, Integer> boxesTotal, List<JsonElement> documentGroups) {}

    record ByPlantBundle(List<ByPlant> boxes, Map<String, Subtotal> subtotals, BigDecimal fbTotal,
                         Map<String, Integer> boxesTotal) {}

    record WithoutRefBundle(List<WithoutRef> boxes, BigDecimal fbTotal) {}

    // The details: TCargoBoxByLabelDetails, TCargoBoxByPlantDetails, TCargoBoxWithoutRefDetails and their bundles.
    record LabelDetails(String awb, String hawb, int plantationId, BigDecimal fb, Map<String, Integer> boxes,
                        String from, String to, String deliveryDate) {}

    record PlantDetails(String awb, String hawb, BigDecimal fb, Map<String, Integer> boxes, String label, boolean isNew,
                        int documentGroupId, String from, String to, String deliveryDate) {}

    record WithoutRefDetails(String label, String date, int plantationId, BigDecimal fb, int documentGroupId) {}

    record LabelDetailsBundle(List<LabelDetails> rows, BigDecimal fbTotal, Map<String, Integer> boxesTotal) {}

    record PlantDetailsBundle(List<PlantDetails> rows, BigDecimal fbTotal, Map<String, Integer> boxesTotal,
                              List<JsonElement> documentGroups) {}

    record WithoutRefDetailsBundle(List<WithoutRefDetails> rows, BigDecimal fbTotal, List<JsonElement> documentGroups) {}

    DocumentsApi(StubServer srv, Store store) {
        store.json.getAsJsonObject("plantDocuments").asMap().values().forEach(
                b -> Store.moveDates(b.getAsJsonObject().getAsJsonArray("documents"), "dateFrom", "dateTo"));
        Map<Integer, Bundle> byPlantation = StubServer.GSON.fromJson(store.json.get("plantDocuments"),
                new TypeToken<Map<Integer, Bundle>>() {}.getType());
        List<JsonElement> countries = StubServer.GSON.fromJson(store.json.getAsJsonObject("catalog").get("countries"),
                new TypeToken<List<JsonElement>>() {}.getType());
        srv.route("GET", "/documents/plantations", r -> {
            Account a = store.user(r);
            int plantation = MobileApi.required(r.qInt("plantationId"), "plantationId");
            if (plantation != a.id() && !store.isStaff(a)) {
                throw apiError(403, "AuthError", null, "plantation " + plantation + " is not yours");
            }
            Bundle b = byPlantation.get(plantation);
            if (b == null) return new Bundle(List.of(), List.of(), List.of(), List.of(), countries);
            List<Document> documents = b.documents().stream()
                    .filter(d -> within(d.dateFrom(), r.q("dateFromFrom"), r.q("dateFromTo"))
                            && within(d.dateTo(), r.q("dateToFrom"), r.q("dateToTo"))).toList();
            return new Bundle(documents, b.documentGroups(), b.cargos(), b.cities(), countries);
        });

        Map<Integer, List<CargoBox>> cargoBoxes = StubServer.GSON.fromJson(store.json.get("cargoBoxes"),
                new TypeToken<Map<Integer, List<CargoBox>>>() {}.getType());
        Map<JsonElement, JsonElement> groupsById = new LinkedHashMap<>();
        byPlantation.values().forEach(b -> b.documentGroups().forEach(g -> groupsById.put(g.getAsJsonObject().get("id"), g)));
        List<JsonElement> documentGroups = new ArrayList<>(groupsById.values());
        // A forwarder's boxes on the eight days from the day before the one asked, or on one day.
        Function<Req, List<CargoBox>> week = r -> {
            LocalDate date = LocalDate.parse(MobileApi.required(r.q("date"), "date"));
            return boxes(store, cargoBoxes, r, b -> !LocalDate.parse(b.date()).isBefore(date.minusDays(1))
                    && !LocalDate.parse(b.date()).isAfter(date.plusDays(6)));
        };
        srv.route("GET", "/documents/cargoBoxes/byLabel", r -> {
            List<CargoBox> found = week.apply(r);
            List<ByLabel> labels = group(found, b -> b.date() + "|" + b.label()).stream().map(g -> new ByLabel(
                    g.get(0).label(), g.stream().anyMatch(CargoBox::isNew), fb(g), boxes(g), g.get(0).from(), g.get(0).to(),
                    g.get(0).date(), g.get(0).documentGroupId())).toList();
            return new ByLabelBundle(labels, subtotals(found), fb(found), boxes(found), documentGroups);
        });
        srv.route("GET", "/documents/cargoBoxes/byPlantation", r -> {
            List<CargoBox> found = week.apply(r);
            List<ByPlant> plants = group(found, b -> b.date() + "|" + b.plantationId()).stream().map(g -> new ByPlant(
                    g.get(0).plantationId(), g.stream().anyMatch(CargoBox::isNew), fb(g), boxes(g), g.get(0).from(),
                    g.get(0).to(), g.get(0).date())).toList();
            return new ByPlantBundle(plants, subtotals(found), fb(found), boxes(found));
        });
        srv.route("GET", "/documents/cargoBoxes/withoutRefrigerators", r -> {
            String date = MobileApi.required(r.q("date"), "date");
            List<CargoBox> found = boxes(store, cargoBoxes, r, b -> b.date().equals(date));
            List<WithoutRef> awbs = group(found, CargoBox::awbId).stream()
                    .map(g -> new WithoutRef(g.get(0).awbId(), g.get(0).awb(), fb(g))).toList();
            return new WithoutRefBundle(awbs, fb(found));
        });
        srv.route("GET", "/documents/cargoBoxes/byLabel/details", r -> {
            String label = MobileApi.required(r.q("label"), "label");
            List<CargoBox> found = week.apply(r).stream().filter(b -> b.label().equals(label)).toList();
            return new LabelDetailsBundle(found.stream().map(b -> new LabelDetails(b.awb(), b.hawb(), b.plantationId(),
                    b.fb(), b.boxes(), b.from(), b.to(), b.date())).toList(), fb(found), boxes(found));
        });
        srv.route("GET", "/documents/cargoBoxes/byPlantation/details", r -> {
            int plantation = MobileApi.required(r.qInt("plantationId"), "plantationId");
            List<CargoBox> found = week.apply(r).stream().filter(b -> b.plantationId() == plantation).toList();
            return new PlantDetailsBundle(found.stream().map(b -> new PlantDetails(b.awb(), b.hawb(), b.fb(), b.boxes(),
                    b.label(), b.isNew(), b.documentGroupId(), b.from(), b.to(), b.date())).toList(), fb(found), boxes(found),
                    documentGroups);
        });
        srv.route("GET", "/documents/cargoBoxes/withoutRefrigerators/details", r -> {
            int awb = MobileApi.required(r.qInt("awbId"), "awbId");
            List<CargoBox> found = boxes(store, cargoBoxes, r, b -> b.awbId() == awb);
            return new WithoutRefDetailsBundle(found.stream().map(b -> new WithoutRefDetails(b.label(), b.date(),
                    b.plantationId(), b.fb(), b.documentGroupId())).toList(), fb(found), documentGroups);
        });
    }

    /** The signed-in forwarder's boxes that pass the filter, in data.json's order; 403 for other roles. */
    private static List<CargoBox> boxes(Store store, Map<Integer, List<CargoBox>> cargoBoxes, Req r, Predicate<CargoBox> filter) {
        Account a = store.user(r);
        if (a.roleId() != DeliveryApi.CARGO_FORWARDER) throw apiError(403, "AuthError", null, "not a cargo forwarder");
        return cargoBoxes.getOrDefault(a.id(), List.of()).stream().filter(filter).toList();
    }

    private static <K> List<List<CargoBox>> group(List<CargoBox> boxes, Function<CargoBox, K> key) {
        return new ArrayList<>(boxes.stream().collect(Collectors.groupingBy(key, LinkedHashMap::new, Collectors.toList())).values());
    }

    private static BigDecimal fb(List<CargoBox> boxes) {
        return boxes.stream().map(CargoBox::fb).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** The boxes of each kind, added up. */
    private static Map<String, Integer> boxes(List<CargoBox> boxes) {
        Map<String, Integer> total = new LinkedHashMap<>();
        boxes.forEach(b -> b.boxes().forEach((kind, count) -> total.merge(kind, count, Integer::sum)));
        return total;
    }

    /** The fb and boxes of each day, by its date. */
    private static Map<String, Subtotal> subtotals(List<CargoBox> boxes) {
        Map<String, Subtotal> byDate = new LinkedHashMap<>();
        group(boxes, CargoBox::date).forEach(g -> byDate.put(g.get(0).date(), new Subtotal(fb(g), boxes(g))));
        return byDate;
    }

    private static boolean within(String date, String from, String to) {
        return (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0);
    }
}
