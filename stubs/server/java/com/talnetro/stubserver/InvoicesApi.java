// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// InvoicesApi answers DocumentsRemoteRepository.getInvoices and getInvoiceDetails and the download
// of DownloadUtils (documents/unzip?doc=): a customer's invoices (his own and his slaves') dated
// within dateFrom..dateTo, each with the claims sent on it, and an invoice's heads, rows, totals and
// statistics, all computed from data.json's "invoices" (heads with their rows, and the boxes ordered
// of each sort), whose dates move with today.
package com.talnetro.stubserver;

import static com.talnetro.stubserver.StubServer.apiError;

import com.talnetro.stubserver.Store.Account;
import com.talnetro.stubserver.StubServer.Req;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class InvoicesApi {
    // data.json "invoices"
    record RowData(long id, int flowerSortId, int flowerSizeId, int stems, BigDecimal fb, BigDecimal stemPrice) {}

    record HeadData(long id, String awb, String pieces, int plantationId, int countryId, int truckId,
                    int flowerTypeId, List<RowData> rows) {}

    record InvoiceData(long id, String date, int userId, String number, String zipFile, String fileName,
                       Map<Integer, BigDecimal> orderedFb, List<HeadData> heads) {}

    // The app's TInvoice, TInvoicesBundle and TInvoiceDetails with its nested classes.
    record Invoice(long id, String date, int userId, BigDecimal fb, String number, String zipFile,
                   List<ClaimsApi.Claim> claims, String fileName) {}

    record Bundle(List<Invoice> invoices, List<ClaimsApi.User> customers, List<ClaimsApi.Plantation> plantations) {}

    record Row(long headId, long id, int flowerSortId, int flowerSizeId, int stems, BigDecimal fb, BigDecimal price,
               BigDecimal stemPrice) {}

    record Total(int stems, BigDecimal price, BigDecimal fb) {}

    record Head(long invoiceId, long id, BigDecimal fb, String pieces, String awb, int userId, int plantationId,
                int countryId, int truckId, int flowerTypeId, List<Row> rows, Total total) {}

    record AveragePricesRow(int countryId, int flowerTypeId, int flowerSizeId, BigDecimal averagePrice) {}

    record StemsRow(int countryId, int flowerTypeId, int stems) {}

    record Statistic(List<AveragePricesRow> averagePrices, List<StemsRow> stems) {}

    record OrderRow(int flowerSortId, BigDecimal invoiceFb, BigDecimal orderFb, BigDecimal differenceFb) {}

    record OrderTotal(BigDecimal invoiceFb, BigDecimal orderFb, BigDecimal differenceFb) {}

    record OrderStatistic(Map<Integer, List<OrderRow>> rowsGroupedByFlowerTypeId,
                          Map<Integer, OrderTotal> subtotalsGroupedByFlowerTypeId, OrderTotal total) {}

    record Details(Invoice general, List<Head> heads, Total total, Statistic statistic, OrderStatistic orderStatistic,
                   JsonElement trucks, List<ClaimsApi.User> customers) {}

    private final Store store;
    private final List<InvoiceData> invoices;
    /** The claims sent on the invoices; ClaimsApi hands itself over. */
    ClaimsApi claims;

    InvoicesApi(StubServer srv, Store store) {
        this.store = store;
        Store.moveDates(store.json.getAsJsonArray("invoices"), "date");
        invoices = StubServer.GSON.fromJson(store.json.get("invoices"), new TypeToken<List<InvoiceData>>() {}.getType());
        srv.route("GET", "/documents/invoices", this::list);
        srv.route("GET", "/documents/invoices/{invoiceId}/{clientId}", r -> {
            InvoiceData invoice = invoice(r, Long.parseLong(r.params.get("invoiceId")), r.param("clientId"));
            return details(invoice);
        });
        srv.route("GET", "/documents/unzip", r -> {
            String doc = r.q("doc");
            Account a = store.user(r);
            InvoiceData invoice = invoices.stream().filter(i -> i.zipFile().equals(doc) && store.sees(a, i.userId()))
                    .findFirst().orElseThrow(() -> apiError(404, "NotFoundError", null, "no document " + doc));
            return new StubServer.Raw("application/vnd.ms-excel", sheet(invoice));
        });
    }

    /** An invoice of the client named, if the caller sees that client; 404 else. */
    InvoiceData invoice(Req r, long invoiceId, int clientId) {
        Account a = store.user(r);
        return invoices.stream().filter(i -> i.id() == invoiceId && i.userId() == clientId && store.sees(a, clientId))
                .findFirst().orElseThrow(() -> apiError(404, "NotFoundError", null, "no invoice " + invoiceId));
    }

    private Object list(Req r) {
        Account a = store.user(r);
        String from = r.q("dateFrom"), to = r.q("dateTo");
        boolean withClaims = "true".equals(r.q("withClaims"));
        List<Invoice> found = invoices.stream()
                .filter(i -> store.sees(a, i.userId()) && (from == null || i.date().compareTo(from) >= 0)
                        && (to == null || i.date().compareTo(to) <= 0))
                .map(i -> general(i, withClaims ? claims.ofInvoice(i.id()) : null)).toList();
        List<ClaimsApi.Plantation> plantations = claims.plantations(found.stream()
                .flatMap(i -> i.claims() == null ? Stream.empty() : i.claims().stream())
                .map(ClaimsApi.Claim::plantationId).toList());
        return new Bundle(found, users(found.stream().map(Invoice::userId)), plantations);
    }

    List<ClaimsApi.User> users(Stream<Integer> ids) {
        return ids.distinct().flatMap(id -> store.account(id).stream()).map(u -> new ClaimsApi.User(u.id(), u.name()))
                .toList();
    }

    Invoice general(InvoiceData i, List<ClaimsApi.Claim> claims) {
        BigDecimal fb = i.heads().stream().flatMap(h -> h.rows().stream()).map(RowData::fb)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        return new Invoice(i.id(), i.date(), i.userId(), fb, i.number(), i.zipFile(), claims, i.fileName());
    }

    Head head(InvoiceData invoice, HeadData h) {
        List<Row> rows = h.rows().stream().map(row -> new Row(h.id(), row.id(), row.flowerSortId(), row.flowerSizeId(),
                row.stems(), row.fb(), price(row), row.stemPrice())).toList();
        return new Head(invoice.id(), h.id(), total(rows).fb(), h.pieces(), h.awb(), invoice.userId(), h.plantationId(),
                h.countryId(), h.truckId(), h.flowerTypeId(), rows, total(rows));
    }

    private static BigDecimal price(RowData row) {
        return row.stemPrice().multiply(BigDecimal.valueOf(row.stems())).setScale(2, RoundingMode.HALF_UP);
    }

    private static Total total(List<Row> rows) {
        return new Total(rows.stream().mapToInt(Row::stems).sum(),
                rows.stream().map(Row::price).reduce(BigDecimal.ZERO, BigDecimal::add),
                rows.stream().map(Row::fb).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    /** Heads and totals, stems and average stem prices by country and type, and the boxes invoiced against those ordered. */
    private Details details(InvoiceData invoice) {
        List<Head> heads = invoice.heads().stream().map(h -> head(invoice, h)).toList();
        List<Row> rows = heads.stream().flatMap(h -> h.rows().stream()).toList();
        Map<Long, Head> headOf = new LinkedHashMap<>();
        heads.forEach(h -> h.rows().forEach(row -> headOf.put(row.id(), h)));

        Map<List<Integer>, List<Row>> byCountryTypeSize = rows.stream().collect(Collectors.groupingBy(
                row -> List.of(headOf.get(row.id()).countryId(), headOf.get(row.id()).flowerTypeId(), row.flowerSizeId()),
                LinkedHashMap::new, Collectors.toList()));
        List<AveragePricesRow> averages = byCountryTypeSize.entrySet().stream().map(e -> {
            Total t = total(e.getValue());
            return new AveragePricesRow(e.getKey().get(0), e.getKey().get(1), e.getKey().get(2),
                    t.price().divide(BigDecimal.valueOf(t.stems()), 3, RoundingMode.HALF_UP));
        }).toList();
        Map<List<Integer>, Integer> stemsByCountryType = heads.stream().collect(Collectors.groupingBy(
                h -> List.of(h.countryId(), h.flowerTypeId()), LinkedHashMap::new,
                Collectors.summingInt(h -> h.total().stems())));
        List<StemsRow> stems = stemsByCountryType.entrySet().stream()
                .map(e -> new StemsRow(e.getKey().get(0), e.getKey().get(1), e.getValue())).toList();

        Map<Integer, Map<Integer, BigDecimal>> invoicedByTypeAndSort = new LinkedHashMap<>();
        for (Row row : rows) {
            invoicedByTypeAndSort.computeIfAbsent(headOf.get(row.id()).flowerTypeId(), t -> new LinkedHashMap<>())
                    .merge(row.flowerSortId(), row.fb(), BigDecimal::add);
        }
        Map<Integer, List<OrderRow>> orderRows = new LinkedHashMap<>();
        Map<Integer, OrderTotal> subtotals = new LinkedHashMap<>();
        invoicedByTypeAndSort.forEach((type, bySort) -> {
            List<OrderRow> typeRows = new ArrayList<>();
            bySort.forEach((sort, fb) -> {
                BigDecimal ordered = invoice.orderedFb().getOrDefault(sort, BigDecimal.ZERO);
                typeRows.add(new OrderRow(sort, fb, ordered, fb.subtract(ordered)));
            });
            orderRows.put(type, typeRows);
            subtotals.put(type, orderTotal(typeRows));
        });
        OrderTotal all = orderTotal(orderRows.values().stream().flatMap(List::stream).toList());

        return new Details(general(invoice, null), heads, total(rows), new Statistic(averages, stems),
                new OrderStatistic(orderRows, subtotals, all), store.json.get("trucks"),
                users(Stream.of(invoice.userId())));
    }

    private static OrderTotal orderTotal(List<OrderRow> rows) {
        Function<Function<OrderRow, BigDecimal>, BigDecimal> sum =
                f -> rows.stream().map(f).reduce(BigDecimal.ZERO, BigDecimal::add);
        return new OrderTotal(sum.apply(OrderRow::invoiceFb), sum.apply(OrderRow::orderFb),
                sum.apply(OrderRow::differenceFb));
    }

    /** The invoice as a sheet: one tab-separated line a row, under the invoice's number and date. */
    private String sheet(InvoiceData invoice) {
        StringBuilder out = new StringBuilder("Invoice\t" + invoice.number() + "\t" + invoice.date() + "\n")
                .append("AWB\tPlantation\tSort\tSize\tStems\tFB\tStem price\tPrice\n");
        for (HeadData h : invoice.heads()) {
            h.rows().stream().sorted(Comparator.comparingLong(RowData::id)).forEach(row -> out.append(String.join("\t",
                    h.awb(), String.valueOf(h.plantationId()), String.valueOf(row.flowerSortId()),
                    String.valueOf(row.flowerSizeId()), String.valueOf(row.stems()), row.fb().toPlainString(),
                    row.stemPrice().toPlainString(), price(row).toPlainString())).append('\n'));
        }
        return out.toString();
    }
}
