// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// CatalogApi answers the catalogue the order, future purchase, market, prices and catalogue screens
// load first (the orders' sorts catalog is OrdersApi's): CatalogRemoteRepository's
// flower types and countries, PricesRemoteRepository's flower type ids. It starts from data.json's
// "catalog"; sorts name their type, colour and sizes by id and are served with them filled in, and
// the counts (sorts of a type or colour, plantations of a country) are counted from the data.
package com.talnetro.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class CatalogApi {
    // The app's TCountry, TPlantation, TFlowerType, TFlowerColor, TFlowerSize and TFlowerSort.
    record Country(int id, int plantationsCount, String name, String abr, String imgUrl) {}

    record Plantation(int id, int position, int countryId, String name, String brand, String imgUrl, String countryAbr,
                      Double purchasePercent, boolean active) {}

    record FlowerType(int id, Boolean isGroup, Integer flowerTypeGroupId, Integer sortsCount, Integer position, String name,
                      String shortName, String abr, String imgUrl, Boolean active) {}

    record FlowerColor(int id, int sortsCount, String name, String imgUrl, Integer flowerGroupId) {}

    record FlowerSize(int id, String name, Integer position, Boolean active) {}

    record Sort(int id, String name, String abr, int typeId, int colorId, int sizeFromId, int sizeToId, String imgUrl,
                double invoicesDone, double purchasePercent, boolean active) {}

    // The orders package's TFlowerSort, as the available sorts catalog lists it.
    record FlowerSort(int id, int flowerTypeId, int flowerColorId, String name, String abr, String imgUrl, boolean mix,
                      boolean specialMix, BigDecimal purchasePercent, Boolean active, FlowerSize sizeFrom, FlowerSize sizeTo) {}

    // The prices package's TFlowerSort and TPlantation: a sort's or a plantation's price summary.
    record SortSummary(int flowerSortId, int minFlowerSizeId, int maxFlowerSizeId, List<Integer> countryIds,
                       BigDecimal purchasePercent) {}

    record PlantationSummary(int plantationId, int minFlowerSizeId, int maxFlowerSizeId, String lastBuy, int flowerSortsCount) {}

    record Data(List<Country> countries, List<Plantation> plantations, List<FlowerType> flowerTypes,
                List<FlowerColor> flowerColors, List<FlowerSize> flowerSizes, Map<Integer, List<Integer>> mixSizes,
                List<Sort> flowerSorts, Map<Integer, Set<Integer>> plantationSorts, List<FuturePurchase> futurePurchases) {}

    // The app's TFuturePurchase.
    record FuturePurchase(int plantationId, int flowerSortId, int flowerSizeId, BigDecimal customerPrice,
                          BigDecimal fobPrice, int customersBought, String debug) {}

    // The app's TAvailableSortsCatalog.
    record Catalog(String hash, Map<Integer, List<Integer>> flowerSizeIdToMixFlowerSizeIds,
                   Map<Integer, Set<Integer>> plantationIdToFlowerSortIds, List<FlowerSort> flowerSorts,
                   List<FlowerType> flowerTypes, List<FlowerSize> flowerSizes, List<FlowerColor> flowerColors,
                   List<Plantation> plantations, List<Country> countries) {}

    private final Catalog catalog;

    CatalogApi(StubServer srv, Store store) {
        JsonElement json = store.json.get("catalog");
        Data d = StubServer.GSON.fromJson(json, new TypeToken<Data>() {}.getType());
        List<Country> countries = d.countries().stream().map(c -> new Country(c.id(),
                (int) d.plantations().stream().filter(p -> p.countryId() == c.id()).count(), c.name(), c.abr(), c.imgUrl()))
                .toList();
        Map<Integer, Country> countryById = countries.stream().collect(Collectors.toMap(Country::id, Function.identity()));
        List<Plantation> plantations = d.plantations().stream().map(p -> new Plantation(p.id(), p.position(), p.countryId(),
                p.name(), p.brand(), p.imgUrl(), countryById.get(p.countryId()).abr(), p.purchasePercent(), p.active()))
                .toList();
        List<FlowerType> types = d.flowerTypes().stream().map(t -> new FlowerType(t.id(), t.isGroup(), t.flowerTypeGroupId(),
                (int) d.flowerSorts().stream().filter(s -> s.typeId() == t.id()).count(), t.position(), t.name(),
                t.shortName(), t.abr(), t.imgUrl(), true)).toList();
        List<FlowerColor> colors = d.flowerColors().stream().map(c -> new FlowerColor(c.id(),
                (int) d.flowerSorts().stream().filter(s -> s.colorId() == c.id()).count(), c.name(), c.imgUrl(),
                c.flowerGroupId())).toList();
        Map<Integer, FlowerSize> sizeById = d.flowerSizes().stream().collect(Collectors.toMap(FlowerSize::id, Function.identity()));
        List<FlowerSort> sorts = d.flowerSorts().stream().map(s -> new FlowerSort(s.id(), s.typeId(), s.colorId(), s.name(),
                s.abr(), s.imgUrl(), false, false, BigDecimal.valueOf(s.purchasePercent()), s.active(),
                sizeById.get(s.sizeFromId()), sizeById.get(s.sizeToId()))).toList();
        catalog = new Catalog(Integer.toHexString(json.toString().hashCode()), d.mixSizes(), d.plantationSorts(), sorts,
                types, d.flowerSizes(), colors, plantations, countries);

        // The types of one group, or those in no group when none is asked for.
        srv.route("GET", "/catalog/flowers/types", r -> {
            store.user(r);
            Integer group = r.qInt("flower_type_group_id");
            return catalog.flowerTypes().stream().filter(t -> Objects.equals(t.flowerTypeGroupId(), group)).toList();
        });
        srv.route("GET", "/catalog/plantations", r -> {
            store.user(r);
            int country = MobileApi.required(r.qInt("country_id"), "country_id");
            return catalog.plantations().stream().filter(p -> p.countryId() == country).toList();
        });
        srv.route("GET", "/catalog/countries", r -> {
            store.user(r);
            return catalog.countries();
        });
        // The types that have a sort on sale.
        srv.route("GET", "/prices/flowerTypeIds", r -> {
            store.user(r);
            return catalog.flowerSorts().stream().filter(FlowerSort::active).map(FlowerSort::flowerTypeId).distinct().toList();
        });
        // The colours of a type's sorts, each counting its sorts of that type.
        srv.route("GET", "/catalog/flowers/colors", r -> {
            store.user(r);
            int type = MobileApi.required(r.qInt("flower_type_id"), "flower_type_id");
            Map<Integer, Long> counts = catalog.flowerSorts().stream().filter(s -> s.flowerTypeId() == type)
                    .collect(Collectors.groupingBy(FlowerSort::flowerColorId, Collectors.counting()));
            return colors.stream().filter(c -> counts.containsKey(c.id())).map(c -> new FlowerColor(c.id(),
                    counts.get(c.id()).intValue(), c.name(), c.imgUrl(), c.flowerGroupId())).toList();
        });
        // Each sort of the type with its sizes and the countries of the plantations that grow it.
        srv.route("GET", "/prices/flowerSort/summaries", r -> {
            store.user(r);
            return sortsOfType(r).map(s -> new SortSummary(s.id(), s.sizeFrom().id(), s.sizeTo().id(),
                    catalog.plantations().stream().filter(p -> grows(p.id()).contains(s.id()))
                            .map(Plantation::countryId).distinct().toList(), s.purchasePercent())).toList();
        });
        // The plantations that grow a sort of the type, with the sizes and count of those sorts.
        srv.route("GET", "/prices/plantation/summaries", r -> {
            store.user(r);
            List<FlowerSort> ofType = sortsOfType(r).toList();
            return catalog.plantations().stream().map(p -> {
                List<FlowerSort> grown = ofType.stream().filter(s -> grows(p.id()).contains(s.id())).toList();
                if (grown.isEmpty()) return null;
                return new PlantationSummary(p.id(), grown.stream().mapToInt(s -> s.sizeFrom().id()).min().getAsInt(),
                        grown.stream().mapToInt(s -> s.sizeTo().id()).max().getAsInt(), null, grown.size());
            }).filter(Objects::nonNull).toList();
        });
        srv.route("GET", "/orders/futurePurchases", r -> {
            store.user(r);
            Set<Integer> ofType = sortsOfType(r).map(FlowerSort::id).collect(Collectors.toSet());
            return d.futurePurchases().stream().filter(f -> ofType.contains(f.flowerSortId())).toList();
        });
    }

    /** The active sorts of the request's flowerTypeId. */
    private Stream<FlowerSort> sortsOfType(StubServer.Req r) {
        int type = MobileApi.required(r.qInt("flowerTypeId"), "flowerTypeId");
        return catalog.flowerSorts().stream().filter(s -> s.active() && s.flowerTypeId() == type);
    }

    private Set<Integer> grows(int plantationId) {
        return catalog.plantationIdToFlowerSortIds().getOrDefault(plantationId, Set.of());
    }
}
