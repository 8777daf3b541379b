// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// CatalogApi answers the catalogue the order, future purchase, market, prices and catalogue screens
// load first (the orders' sorts catalog is OrdersApi's): CatalogRemoteRepository's
// flower types and countries, PricesRemoteRepository's flower type ids; then the assortment (a type's sorts,
// a sort's details, growers and similar sorts), a plantation's details, both searches and the prices of a
// sort or a plantation at an out point. It starts from data.json's "catalog"; sorts name their type, colour and sizes by id and are served with them filled in, and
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
                List<Sort> flowerSorts, Map<Integer, Set<Integer>> plantationSorts, List<FuturePurchase> futurePurchases,
                List<Breeder> breeders, Map<Integer, SortDetails> sortDetails, List<Price> prices,
                Map<Integer, BigDecimal> outPointFreight) {}

    // The catalogs package's TBreeder and TFlowerImg, and what data.json tells of a sort beside the catalog.
    record Breeder(int id, String name, String url) {}

    record Image(String imgUrl, String plantName) {}

    record SortDetails(int breederId, int liveDaysFrom, int liveDaysTo, int productiveFrom, int productiveTo,
                       float fulfillment, String lastPurchaseDate, List<Image> images) {}

    // The catalogs package's TFlowerSort (as the assortment lists it), TFlowerDetails and TPlantationDetails.
    record CatalogSort(int id, String name, String abr, FlowerType flowerType, FlowerColor color, FlowerSize sizeFrom,
                       FlowerSize sizeTo, String imgUrl, String smallImgUrl, double invoicesDone, double purchasePercent,
                       boolean active) {}

    record General(int id, String name, String abr, FlowerType flowerType, FlowerColor flowerColor, FlowerSize sizeFrom,
                   FlowerSize sizeTo, int liveDaysFrom, int liveDaysTo, int productiveFrom, int productiveTo,
                   Breeder breeder) {}

    record OrderCountry(int id, String name, String abr) {}

    record Advanced(String lastPurchaseDate, List<OrderCountry> countries, int plantationsCount, double purchasePercent,
                    float fulfillment, double invoicesDone) {}

    record FlowerDetails(General general, Advanced advanced, List<Image> images) {}

    record PlantationDetails(int id, String name, String brand, String logoUrl, OrderCountry country,
                             List<CatalogSort> fsorts) {}

    // The searches' TFlowerSearchModel and TPlantationSearchModel, and their parameters.
    record FlowerSearch(String nameOrAbr, List<Integer> flowerTypeIds, List<Integer> flowerColorIds,
                        List<Integer> breederIds, Integer minFulfillmentPercent, Boolean isAvailableOnPlants,
                        Boolean isPurchased, List<String> lastPurchaseDate) {}

    record FlowerSearchParameters(List<FlowerType> flowerTypes, List<FlowerColor> flowerColors, List<Breeder> breeders) {}

    record PlantationSearch(String nameOrAbr, List<Integer> countryIds, List<Integer> flowerTypeIds) {}

    record PlantationSearchParameters(List<Country> countries, List<FlowerType> flowerTypes) {}

    // A plantation's FOB price of a sort's size (data.json), and the prices package's TFlowerSortDetails and
    // TPlantationDetails: the customer's price at an out point is the FOB price with that point's freight.
    record Price(int plantationId, int flowerSortId, int flowerSizeId, BigDecimal fobPrice, String updatedAt) {}

    record SortPrice(int flowerSizeId, BigDecimal customerPrice, int countryId, List<Integer> plantationIds) {}

    record PlantationPrice(int flowerSortId, int flowerSizeId, BigDecimal customerPrice, String updatedAt) {}

    // The app's TFuturePurchase.
    record FuturePurchase(int plantationId, int flowerSortId, int flowerSizeId, BigDecimal customerPrice,
                          BigDecimal fobPrice, int customersBought, String debug) {}

    // The app's TAvailableSortsCatalog.
    record Catalog(String hash, Map<Integer, List<Integer>> flowerSizeIdToMixFlowerSizeIds,
                   Map<Integer, Set<Integer>> plantationIdToFlowerSortIds, List<FlowerSort> flowerSorts,
                   List<FlowerType> flowerTypes, List<FlowerSize> flowerSizes, List<FlowerColor> flowerColors,
                   List<Plantation> plantations, List<Country> countries) {}

    private final Catalog catalog;
    private final Data data;
    private final Map<Integer, Integer> primaryCountries = new java.util.HashMap<>();

    CatalogApi(StubServer srv, Store store) {
        JsonElement json = store.json.get("catalog");
        Data d = StubServer.GSON.fromJson(json, new TypeToken<Data>() {}.getType());
        data = d;
        if (store.json.has("ordersCatalog")) {
            store.json.getAsJsonObject("ordersCatalog").getAsJsonArray("plantations").forEach(p -> primaryCountries.put(
                    p.getAsJsonObject().get("id").getAsInt(), p.getAsJsonObject().get("countryId").getAsInt()));
        }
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
        // Each priced sort of the type with its priced sizes and the countries of the plantations that price it.
        srv.route("GET", "/prices/flowerSort/summaries", r -> {
            store.user(r);
            return sortsOfType(r).map(s -> {
                List<Price> priced = data.prices().stream().filter(p -> p.flowerSortId() == s.id()).toList();
                if (priced.isEmpty()) return null;
                return new SortSummary(s.id(), priced.stream().mapToInt(Price::flowerSizeId).min().getAsInt(),
                        priced.stream().mapToInt(Price::flowerSizeId).max().getAsInt(),
                        priced.stream().map(p -> countryOf(p.plantationId())).distinct().toList(), s.purchasePercent());
            }).filter(Objects::nonNull).toList();
        });
        // The plantations that price a sort of the type, with the sizes, count and last update of those prices.
        srv.route("GET", "/prices/plantation/summaries", r -> {
            store.user(r);
            Set<Integer> ofType = sortsOfType(r).map(FlowerSort::id).collect(Collectors.toSet());
            return catalog.plantations().stream().map(p -> {
                List<Price> priced = data.prices().stream()
                        .filter(x -> x.plantationId() == p.id() && ofType.contains(x.flowerSortId())).toList();
                if (priced.isEmpty()) return null;
                return new PlantationSummary(p.id(), priced.stream().mapToInt(Price::flowerSizeId).min().getAsInt(),
                        priced.stream().mapToInt(Price::flowerSizeId).max().getAsInt(),
                        priced.stream().map(Price::updatedAt).max(String::compareTo).orElseThrow(),
                        (int) priced.stream().map(Price::flowerSortId).distinct().count());
            }).filter(Objects::nonNull).toList();
        });
        srv.route("GET", "/orders/futurePurchases", r -> {
            store.user(r);
            Set<Integer> ofType = sortsOfType(r).map(FlowerSort::id).collect(Collectors.toSet());
            return d.futurePurchases().stream().filter(f -> ofType.contains(f.flowerSortId())).toList();
        });
        flowerRoutes(srv, store);
        plantationRoutes(srv, store);
        priceRoutes(srv, store);
    }

    /** The assortment: a type's (or a type group's) sorts, a sort's details, growers and similar sorts, the search. */
    private void flowerRoutes(StubServer srv, Store store) {
        srv.route("GET", "/catalog/flowers/{flower_type_id}", r -> {
            store.user(r);
            return sortsOf(r.param("flower_type_id"), null);
        });
        srv.route("GET", "/catalog/flowers/{flower_type_id}/{flower_color_id}", r -> {
            store.user(r);
            return sortsOf(r.param("flower_type_id"), r.param("flower_color_id"));
        });
        srv.route("GET", "/catalog/flowers/details/general/{flower_sort_id}", r -> {
            store.user(r);
            Sort s = sort(r.param("flower_sort_id"));
            SortDetails x = data.sortDetails().get(s.id());
            List<Plantation> growers = growersOf(s.id());
            List<OrderCountry> countries = catalog.countries().stream()
                    .filter(c -> growers.stream().anyMatch(p -> p.countryId() == c.id()))
                    .map(c -> new OrderCountry(c.id(), c.name(), c.abr())).toList();
            Breeder breeder = data.breeders().stream().filter(b -> x != null && b.id() == x.breederId()).findFirst().orElse(null);
            General general = new General(s.id(), s.name(), s.abr(), type(s.typeId()), color(s.colorId()), size(s.sizeFromId()),
                    size(s.sizeToId()), x == null ? 0 : x.liveDaysFrom(), x == null ? 0 : x.liveDaysTo(),
                    x == null ? 0 : x.productiveFrom(), x == null ? 0 : x.productiveTo(), breeder);
            return new FlowerDetails(general, new Advanced(x == null ? null : x.lastPurchaseDate(), countries, growers.size(),
                    s.purchasePercent(), x == null ? 0 : x.fulfillment(), s.invoicesDone()),
                    x == null ? List.of() : x.images());
        });
        // A plantation sees the growers only of the sorts it grows itself.
        srv.route("GET", "/catalog/flowers/details/growers/{flower_sort_id}", r -> {
            Store.Account user = store.user(r);
            int sortId = sort(r.param("flower_sort_id")).id();
            if (user.roleId() == 3 && !grows(user.id()).contains(sortId)) {
                throw StubServer.apiError(403, "AccessDeniedError", null, "growers of a sort the plantation does not grow");
            }
            return growersOf(sortId);
        });
        // The other sorts of the same type, those of the same colour first.
        srv.route("GET", "/catalog/flowers/details/similar/{flower_sort_id}", r -> {
            store.user(r);
            Sort s = sort(r.param("flower_sort_id"));
            return catalog.flowerSorts().stream().filter(o -> o.flowerTypeId() == s.typeId() && o.id() != s.id())
                    .sorted(java.util.Comparator.comparing((FlowerSort o) -> o.flowerColorId() != s.colorId())).toList();
        });
        srv.route("GET", "/catalog/search/flowers/params", r -> {
            store.user(r);
            return new FlowerSearchParameters(catalog.flowerTypes(), catalog.flowerColors(), data.breeders());
        });
        srv.route("POST", "/catalog/search/flowers", r -> {
            store.user(r);
            FlowerSearch q = r.body(FlowerSearch.class);
            return data.flowerSorts().stream().filter(s -> {
                SortDetails x = data.sortDetails().get(s.id());
                return matches(q.nameOrAbr(), s.name(), s.abr())
                        && (q.flowerTypeIds() == null || q.flowerTypeIds().contains(s.typeId())
                            || q.flowerTypeIds().contains(type(s.typeId()).flowerTypeGroupId()))
                        && (q.flowerColorIds() == null || q.flowerColorIds().contains(s.colorId()))
                        && (q.breederIds() == null || x != null && q.breederIds().contains(x.breederId()))
                        && (q.minFulfillmentPercent() == null || x != null && x.fulfillment() >= q.minFulfillmentPercent())
                        && (q.isAvailableOnPlants() == null || q.isAvailableOnPlants() == !growersOf(s.id()).isEmpty())
                        && (q.isPurchased() == null || q.isPurchased() == (s.invoicesDone() > 0))
                        && (q.lastPurchaseDate() == null || x != null && x.lastPurchaseDate() != null
                            && x.lastPurchaseDate().compareTo(q.lastPurchaseDate().get(0)) >= 0
                            && x.lastPurchaseDate().compareTo(q.lastPurchaseDate().get(q.lastPurchaseDate().size() - 1)) <= 0);
            }).map(this::catalogSort).toList();
        });
    }

    /** A plantation's details with the sorts it grows, and the plantations' search. */
    private void plantationRoutes(StubServer srv, Store store) {
        srv.route("GET", "/catalog/plantations/{plantation_id}", r -> {
            store.user(r);
            int id = r.param("plantation_id");
            Plantation p = catalog.plantations().stream().filter(x -> x.id() == id).findFirst()
                    .orElseThrow(() -> StubServer.apiError(404, "NotFoundError", null, "no such plantation: " + id));
            Country c = catalog.countries().stream().filter(x -> x.id() == p.countryId()).findFirst().orElseThrow();
            return new PlantationDetails(p.id(), p.name(), p.brand(), p.imgUrl(), new OrderCountry(c.id(), c.name(), c.abr()),
                    data.flowerSorts().stream().filter(s -> grows(p.id()).contains(s.id())).map(this::catalogSort).toList());
        });
        srv.route("GET", "/catalog/search/plantations/params", r -> {
            store.user(r);
            return new PlantationSearchParameters(catalog.countries().stream().filter(c -> c.plantationsCount() > 0).toList(),
                    catalog.flowerTypes());
        });
        srv.route("POST", "/catalog/search/plantations", r -> {
            store.user(r);
            PlantationSearch q = r.body(PlantationSearch.class);
            return catalog.plantations().stream().filter(p -> matches(q.nameOrAbr(), p.name(), p.brand())
                    && (q.countryIds() == null || q.countryIds().contains(p.countryId()))
                    && (q.flowerTypeIds() == null || data.flowerSorts().stream()
                        .anyMatch(s -> grows(p.id()).contains(s.id()) && q.flowerTypeIds().contains(s.typeId())))).toList();
        });
    }

    /** A sort's and a plantation's prices for a customer at an out point. */
    private void priceRoutes(StubServer srv, Store store) {
        // Per size and growers' country: the lowest price and the plantations that ask it.
        srv.route("GET", "/prices/flowerSort", r -> {
            store.user(r);
            MobileApi.required(r.qInt("customerId"), "customerId");
            int sortId = MobileApi.required(r.qInt("flowerSortId"), "flowerSortId");
            BigDecimal freight = freight(r);
            Map<List<Integer>, List<Price>> bySizeAndCountry = data.prices().stream().filter(p -> p.flowerSortId() == sortId)
                    .collect(Collectors.groupingBy(p -> List.of(p.flowerSizeId(), countryOf(p.plantationId())),
                            java.util.LinkedHashMap::new, Collectors.toList()));
            return bySizeAndCountry.entrySet().stream().map(e -> {
                BigDecimal min = e.getValue().stream().map(Price::fobPrice).min(BigDecimal::compareTo).orElseThrow();
                return new SortPrice(e.getKey().get(0), min.add(freight), e.getKey().get(1), e.getValue().stream()
                        .filter(p -> p.fobPrice().compareTo(min) == 0).map(Price::plantationId).toList());
            }).toList();
        });
        srv.route("GET", "/prices/plantation", r -> {
            store.user(r);
            MobileApi.required(r.qInt("customerId"), "customerId");
            int plantationId = MobileApi.required(r.qInt("plantationId"), "plantationId");
            int typeId = MobileApi.required(r.qInt("flowerTypeId"), "flowerTypeId");
            BigDecimal freight = freight(r);
            return data.prices().stream().filter(p -> p.plantationId() == plantationId && sort(p.flowerSortId()).typeId() == typeId)
                    .map(p -> new PlantationPrice(p.flowerSortId(), p.flowerSizeId(), p.fobPrice().add(freight), p.updatedAt()))
                    .toList();
        });
    }

    /** The freight per stem to the request's out point; 404 for a point without one. */
    private BigDecimal freight(StubServer.Req r) {
        int point = MobileApi.required(r.qInt("outPointId"), "outPointId");
        BigDecimal freight = data.outPointFreight().get(point);
        if (freight == null) throw StubServer.apiError(404, "NotFoundError", null, "no such out point: " + point);
        return freight;
    }

    /** The sorts of a type, or of the types of a group, of one colour when given; 404 for an unknown type. */
    private List<CatalogSort> sortsOf(int typeId, Integer colorId) {
        type(typeId);
        return data.flowerSorts().stream().filter(s -> (s.typeId() == typeId
                        || Objects.equals(type(s.typeId()).flowerTypeGroupId(), typeId))
                        && (colorId == null || s.colorId() == colorId))
                .map(this::catalogSort).toList();
    }

    private CatalogSort catalogSort(Sort s) {
        return new CatalogSort(s.id(), s.name(), s.abr(), type(s.typeId()), color(s.colorId()), size(s.sizeFromId()),
                size(s.sizeToId()), s.imgUrl(), s.imgUrl(), s.invoicesDone(), s.purchasePercent(), s.active());
    }

    /** A name (or its abbreviation) holding the searched text, any case; no text matches all. */
    private static boolean matches(String text, String name, String abr) {
        if (text == null) return true;
        String t = text.trim().toLowerCase();
        return name.toLowerCase().contains(t) || abr != null && abr.toLowerCase().contains(t);
    }

    private List<Plantation> growersOf(int sortId) {
        return catalog.plantations().stream().filter(p -> grows(p.id()).contains(sortId)).toList();
    }

    private Sort sort(int id) {
        return data.flowerSorts().stream().filter(s -> s.id() == id).findFirst()
                .orElseThrow(() -> StubServer.apiError(404, "NotFoundError", null, "no such flower sort: " + id));
    }

    private FlowerType type(int id) {
        return catalog.flowerTypes().stream().filter(t -> t.id() == id).findFirst()
                .orElseThrow(() -> StubServer.apiError(404, "NotFoundError", null, "no such flower type: " + id));
    }

    private FlowerColor color(int id) {
        return catalog.flowerColors().stream().filter(c -> c.id() == id).findFirst().orElse(null);
    }

    private FlowerSize size(int id) {
        return catalog.flowerSizes().stream().filter(z -> z.id() == id).findFirst().orElse(null);
    }

    /**
     * A plantation's country as the app's primary sorts catalog (data.json's ordersCatalog, which the price
     * screens read their names from) has it, else as the catalogue has it.
     */
    private int countryOf(int plantationId) {
        Integer country = primaryCountries.get(plantationId);
        return country != null ? country : catalog.plantations().stream().filter(p -> p.id() == plantationId)
                .findFirst().orElseThrow().countryId();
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
