// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// ClaimsApi answers DocumentsRemoteRepository's claim calls: the user's claims dated within
// dateFrom..dateTo (each bound optional, yyyy-MM-dd), with the customers and the catalog's
// plantations they name, from data.json's "claims"; a claim's details (its invoice head, the rows
// and values claimed, subject, comment and photos); a claim saved or sent (multipart: the "data"
// part with the changes and an "img" part a new photo), checked against its invoice head, or
// deleted; a processed claim's entries and the photos added to it. A customer sees his own and
// those of the customers under him (balance.slaves); staff see any.
package com.talnetro.stubserver;

import static com.talnetro.stubserver.StubServer.apiError;

import com.talnetro.stubserver.Store.Account;
import com.talnetro.stubserver.StubServer.Req;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.MathContext;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class ClaimsApi {
    // The app's TClaim, with what its details add: the subject, the rows claimed and the time of
    // the last change.
    record Claim(long id, int userId, long invoiceId, long invoiceHeadId, int status, String date, int plantationId,
                 String comment, int stems, BigDecimal sum, List<String> photoUrls, Integer subjectId, List<Row> rows,
                 String timestamp) {}

    // TUser (profile), TPlantation (orders) and TClaimsBundle.
    record User(int id, String name) {}

    record Plantation(int id, int countryId, String name, String brand, BigDecimal purchasePercent, String imgUrl,
                      Boolean active) {}

    record Bundle(List<Claim> claims, List<User> customers, List<Plantation> plantations) {}

    // TClaimDetails with its Row and Photo; TClaimChanges with its Photo; the editing results.
    record Row(long rowId, BigDecimal claimStems, BigDecimal claimPerStemPrice) {}

    record Photo(String id, String url) {}

    record Details(int status, String timestamp, long id, InvoicesApi.Invoice invoice,
                   InvoicesApi.Head invoiceDetailsHead, List<Row> claimInvoiceRows, int claimSubjectId,
                   String claimComment, List<Photo> photos) {}

    record ChangePhoto(String fileName, String photoId) {}

    record Changes(int status, int clientId, Long claimId, long claimInvoiceId, long claimInvoiceHeadId,
                   List<Row> claimInvoiceRows, Integer claimSubjectId, String claimComment, List<ChangePhoto> photos) {}

    record EditingResult(long claimId) {}

    record ProcessedChanges(int customerId, long claimInvoiceId, long claimInvoiceHeadId, List<ChangePhoto> photos) {}

    record ProcessedResult(long commandId) {}

    /** One part of a multipart body: its name, file name and text. */
    record Part(String name, String fileName, String text) {}

    private final Store store;
    private final InvoicesApi invoices;
    private final List<Claim> claims;
    private final List<Plantation> plantations;
    private final AtomicLong nextId = new AtomicLong(9500);
    private final AtomicLong nextCommand = new AtomicLong(1);

    ClaimsApi(StubServer srv, Store store, InvoicesApi invoices) {
        this.store = store;
        this.invoices = invoices;
        invoices.claims = this;
        Store.moveDates(store.json.getAsJsonArray("claims"), "date", "timestamp");
        claims = new CopyOnWriteArrayList<>(StubServer.GSON.<List<Claim>>fromJson(store.json.get("claims"),
                new TypeToken<List<Claim>>() {}.getType()));
        plantations = StubServer.GSON.fromJson(
                store.json.getAsJsonObject("catalog").get("plantations"), new TypeToken<List<Plantation>>() {}.getType());
        srv.route("GET", "/documents/claims", r -> {
            Account a = store.user(r);
            String from = r.q("dateFrom"), to = r.q("dateTo");
            return bundle(claims.stream()
                    .filter(c -> store.sees(a, c.userId())
                            && (from == null || c.date().compareTo(from) >= 0) && (to == null || c.date().compareTo(to) <= 0))
                    .toList());
        });
        srv.route("GET", "/documents/claims/details", r -> details(claim(r, Long.parseLong(r.q("claimId"))), r));
        srv.route("POST", "/documents/claims/details", this::change);
        srv.route("DELETE", "/documents/claims/details", r -> {
            Claim c = claim(r, Long.parseLong(r.q("claimId")));
            claims.remove(c);
            return null;
        });
        // The entries of a processed claim: the claims on its invoice head, to which photos may be added.
        srv.route("GET", "/documents/claims/processed/{claimId}", r -> {
            Claim c = claim(r, Long.parseLong(r.params.get("claimId")));
            return bundle(claims.stream()
                    .filter(o -> o.invoiceId() == c.invoiceId() && o.invoiceHeadId() == c.invoiceHeadId()).toList());
        });
        srv.route("POST", "/documents/claims/processed/{claimId}", r -> {
            Claim c = claim(r, Long.parseLong(r.params.get("claimId")));
            List<Part> parts = parts(r);
            ProcessedChanges changes = StubServer.GSON.fromJson(part(parts, "data"), ProcessedChanges.class);
            if (changes.claimInvoiceId() != c.invoiceId() || changes.claimInvoiceHeadId() != c.invoiceHeadId()) {
                throw apiError(400, "ValidationError", null, "claim " + c.id() + " is not on that invoice head");
            }
            List<String> urls = new ArrayList<>(c.photoUrls() == null ? List.of() : c.photoUrls());
            urls.addAll(newPhotoUrls(r, c.id(), parts));
            replace(c, new Claim(c.id(), c.userId(), c.invoiceId(), c.invoiceHeadId(), c.status(), c.date(),
                    c.plantationId(), c.comment(), c.stems(), c.sum(), urls, c.subjectId(), c.rows(), now()));
            return new ProcessedResult(nextCommand.getAndIncrement());
        });
    }

    /** The claims with the customers and the catalog's plantations they name. */
    private Bundle bundle(List<Claim> found) {
        return new Bundle(found, invoices.users(found.stream().map(Claim::userId)),
                plantations(found.stream().map(Claim::plantationId).toList()));
    }

    /** The claims sent on an invoice. */
    List<Claim> ofInvoice(long invoiceId) {
        return claims.stream().filter(c -> c.invoiceId() == invoiceId).toList();
    }

    /** The catalog's plantations of the given ids. */
    List<Plantation> plantations(List<Integer> ids) {
        return plantations.stream().filter(p -> ids.contains(p.id())).toList();
    }

    /** A claim the caller sees; 404 else. */
    private Claim claim(Req r, long id) {
        Account a = store.user(r);
        return claims.stream().filter(c -> c.id() == id && store.sees(a, c.userId())).findFirst()
                .orElseThrow(() -> apiError(404, "NotFoundError", null, "no claim " + id));
    }

    private void replace(Claim old, Claim updated) {
        int at = claims.indexOf(old);
        if (at < 0) claims.add(updated); else claims.set(at, updated);
    }

    private Details details(Claim c, Req r) {
        InvoicesApi.InvoiceData invoice = invoices.invoice(r, c.invoiceId(), c.userId());
        InvoicesApi.HeadData head = head(invoice, c.invoiceHeadId());
        List<Photo> photos = c.photoUrls() == null ? List.of()
                : c.photoUrls().stream().map(url -> new Photo(url.substring(url.lastIndexOf('/') + 1),
                        url.startsWith("/") ? "http://" + r.header("Host") + url : url)).toList();
        return new Details(c.status(), c.timestamp(), c.id(), invoices.general(invoice, null), invoices.head(invoice, head),
                c.rows() == null ? List.of() : c.rows(), c.subjectId() == null ? 0 : c.subjectId(), c.comment(), photos);
    }

    private static InvoicesApi.HeadData head(InvoicesApi.InvoiceData invoice, long headId) {
        return invoice.heads().stream().filter(h -> h.id() == headId).findFirst()
                .orElseThrow(() -> apiError(404, "NotFoundError", null, "no head " + headId + " on invoice " + invoice.id()));
    }

    /**
     * Saves (status 1) or sends (status 2) a claim: a new one without claimId. Each row claimed must
     * be of the head and claim no more stems than it holds; a claim sent names its subject.
     */
    private Object change(Req r) {
        List<Part> parts = parts(r);
        Changes changes = StubServer.GSON.fromJson(part(parts, "data"), Changes.class);
        Claim old = changes.claimId() == null ? null : claim(r, changes.claimId());
        if (old == null) store.user(r);
        InvoicesApi.InvoiceData invoice = invoices.invoice(r, changes.claimInvoiceId(), changes.clientId());
        InvoicesApi.HeadData head = head(invoice, changes.claimInvoiceHeadId());
        if (changes.status() != 1 && changes.status() != 2) {
            throw apiError(400, "ValidationError", null, "a claim is saved (1) or sent (2), not " + changes.status());
        }
        if (changes.status() == 2 && changes.claimSubjectId() == null) {
            throw apiError(400, "ValidationError", null, "a claim sent needs its subject");
        }
        int stems = 0;
        BigDecimal sum = BigDecimal.ZERO;
        for (Row row : changes.claimInvoiceRows()) {
            InvoicesApi.RowData invoiced = head.rows().stream().filter(i -> i.id() == row.rowId()).findFirst()
                    .orElseThrow(() -> apiError(400, "ValidationError", null, "row " + row.rowId() + " is not of the head"));
            if (row.claimStems().compareTo(BigDecimal.valueOf(invoiced.stems())) > 0) {
                throw apiError(400, "ValidationError", null,
                        "row " + row.rowId() + " holds " + invoiced.stems() + " stems, not " + row.claimStems().toPlainString());
            }
            stems += row.claimStems().intValue();
            sum = sum.add(row.claimStems().multiply(row.claimPerStemPrice(), MathContext.DECIMAL64));
        }
        long id = old == null ? nextId.getAndIncrement() : old.id();
        Map<String, String> kept = new HashMap<>();
        if (old != null && old.photoUrls() != null) {
            old.photoUrls().forEach(url -> kept.put(url.substring(url.lastIndexOf('/') + 1), url));
        }
        List<String> urls = new ArrayList<>();
        for (ChangePhoto p : changes.photos() == null ? List.<ChangePhoto>of() : changes.photos()) {
            if (p.photoId() != null && kept.containsKey(p.photoId())) urls.add(kept.get(p.photoId()));
        }
        urls.addAll(newPhotoUrls(r, id, parts));
        replace(old, new Claim(id, changes.clientId(), invoice.id(), head.id(), changes.status(),
                old == null ? LocalDate.now().toString() : old.date(), head.plantationId(), changes.claimComment(), stems,
                sum.setScale(2, java.math.RoundingMode.HALF_UP), urls, changes.claimSubjectId(),
                changes.claimInvoiceRows(), now()));
        return new EditingResult(id);
    }

    private static String now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** Where each "img" part of the request is kept, under this server. */
    private static List<String> newPhotoUrls(Req r, long claimId, List<Part> parts) {
        return parts.stream().filter(p -> p.name().equals("img"))
                .map(p -> "http://" + r.header("Host") + "/documents/claims/photos/" + claimId + "-" + p.fileName())
                .toList();
    }

    private static String part(List<Part> parts, String name) {
        return parts.stream().filter(p -> p.name().equals(name)).map(Part::text).findFirst()
                .orElseThrow(() -> apiError(400, "ValidationError", null, "the " + name + " part is missing"));
    }

    /** The parts of a multipart/form-data body. */
    private static List<Part> parts(Req r) {
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw apiError(400, "ValidationError", null, "multipart body expected");
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        List<Part> parts = new ArrayList<>();
        for (String chunk : r.body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = chunk.substring(0, split);
            String text = chunk.substring(split + 4);
            if (text.endsWith("\r\n")) text = text.substring(0, text.length() - 2);
            parts.add(new Part(value(headers, "name"), value(headers, "filename"), text));
        }
        return parts;
    }

    private static String value(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
