// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// AccountsApi answers the balance records (BalanceRemoteRepository), the support requests sent from
// the contacts screens (SupportRemoteRepository: callback, comment, sos), the employees and managers
// those screens list (ProfileRemoteRepository), the logistic tariffs (LogisticRemoteRepository) and
// the order statistic (StatisticRemoteRepository), from the "balance", "employees", "logistic" and
// "statistic" parts of data.json; what the app sends is kept in memory.
package com.talnetro.stubserver;

import static com.talnetro.stubserver.MobileApi.required;
import static com.talnetro.stubserver.StubServer.apiError;

import com.google.gson.JsonObject;
import com.talnetro.stubserver.StubServer.Req;
import com.talnetro.stubserver.Store.Account;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

/**
 * Serves a set of the app's account-side backend routes from data loaded once out of the store's
 * JSON, plus support requests collected at run time. The constructor parses the "balance",
 * "logistic", "statistic" and "employees" sections into records and registers every route with the
 * server. Each handler reads path and query values from the request, filters the loaded data, and
 * returns a record for the server to serialize. Most handlers first call store.user, own or
 * customer, so access checks run before any lookup. The callback, comment and sos lists are the
 * only state that changes after construction.
 */
final class AccountsApi {

    // The app's TBalanceRecord, TMoneyConversion, TBalanceRecordDetails, TBank, TBalanceOperation,
    // TBalanceDateRange, TCustomerBundle (TCustomer, TCurrentBalance)
    record Record(int id, int customerId, Integer slaveCustomerId, boolean confirmed, int operationId,
                  Long invoiceId, Long processedClaimId, BigDecimal fb, String comment, String sender, String date,
                  BigDecimal usdDelta, Conversion toUsdConversion, BigDecimal usdBalance) {}

    record Conversion(int currencyId, BigDecimal amount, BigDecimal exchangeRate) {}

    record Bank(int id, String swift, String name, int countryId, String url) {}

    record RecordDetails(Bank bankReceiver, String receiverName, Bank bankSender, String senderName) {}

    record Operation(int id, String name, String shortName, int position) {}

    record DateRange(String from, String to) {}

    record Customer(int id, String name, boolean isActive) {}

    record CustomerBundle(Customer customer, MobileApi.CurrentBalance balance) {}

    // data.json "balance": records with their details and operation names by language
    record OperationData(int id, Map<String, String> name, Map<String, String> shortName, int position) {}

    /**
     * The details map is keyed by record id; recordDetails reads from it only after the id is
     * found among the caller's visible records.
     */
    record BalanceData(List<Record> records, Map<Integer, RecordDetails> details, List<OperationData> operations) {}

    // The app's TAvailablePoints, TAirline, TTariff, TTariffDetails, TSchedule, TBoxTypeWeight,
    // TAverageStemsAmount, TMinimumBoxesAmount
    record AvailablePoints(List<Integer> pointIdsFrom, List<Integer> pointIdsTo) {}

    record Airline(int id, String name, String logo, boolean active) {}

    /**
     * The short form of TariffData that the tariffs route returns. It keeps only the airline,
     * arrival days and prices, and drops the route, fees, weight breaks and schedules.
     */
    record Tariff(int id, int airlineId, List<Integer> arriveDays, List<Double> prices) {}

    /**
     * Built once per weight break by tariffDetails. valueTotal is the only value computed; the
     * other fields are copied from the break or the tariff.
     */
    record TariffDetails(BigDecimal weight, BigDecimal valueTotal, BigDecimal valuePerKg, BigDecimal fuelFee,
                         BigDecimal additionalFeesIncludeInsurance, BigDecimal additionalTransportAgentFees,
                         BigDecimal documentsPrice, BigDecimal handlingPrice) {}

    record Schedule(int departureDay, String departureTime, int arriveDay, String arriveTime) {}

    record BoxTypeWeight(int boxTypeId, BigDecimal weight) {}

    record StemsAmount(int sizeId, int stems) {}

    record MinimumBoxes(BigDecimal fb) {}

    // data.json "logistic": a tariff is a route (pointIdFrom to pointIdTo) of one airline, with a
    // price a kg on each arrival day, its weight breaks and its flights.
    record WeightBreak(BigDecimal weight, BigDecimal valuePerKg) {}

    /**
     * countryIdFrom is read only by minimumBoxes, to check that the airline has a tariff leaving
     * the requested country.
     */
    record TariffData(int id, int airlineId, int pointIdFrom, int pointIdTo, int countryIdFrom,
                      List<Integer> arriveDays, List<Double> prices, BigDecimal fuelFee, BigDecimal insurance,
                      BigDecimal agentFees, BigDecimal documentsPrice, BigDecimal handlingPrice,
                      List<WeightBreak> weightBreaks, List<Schedule> schedules) {}

    /**
     * minimumBoxesByBoxType maps a box type id to its minimum fb; a box type with no entry there
     * makes minimumBoxes answer 404.
     */
    record CountryData(int countryId, List<BoxTypeWeight> boxWeights, List<Integer> flowerTypeIds,
                       Map<Integer, BigDecimal> minimumBoxesByBoxType) {}

    record StemsData(int pointIdFrom, int flowerTypeId, List<StemsAmount> amounts) {}

    record LogisticData(List<Airline> airlines, List<TariffData> tariffs, List<CountryData> countries,
                        List<StemsData> averageStems) {}

    // The app's TStatisticBundle and TPlantationSubtotal; data.json "statistic" holds the stems each
    // customer bought of a sort from a plantation, and the day they were last changed.
    record Subtotal(int flowerSortId, int plantationId, BigDecimal purchasePercent) {}

    record StatisticBundle(String timestamp, List<Subtotal> plantationSubtotals) {}

    /**
     * Stems are a long, so that statistic can sum and multiply them by 100 without int overflow.
     */
    record Purchase(int customerId, int flowerSortId, int plantationId, long stems) {}

    record StatisticData(String timestamp, List<Purchase> purchases) {}

    // What the contacts screens send: TOrderCallBack, TComment and TSos, each kept with its sender.
    record CallBack(String name, String company, String country, String city, String phone, String viber,
                    String whatsApp, String email, String skype, String comment) {}

    record Comment(String name, String company, String city, String email, String mobilePhone, String workPhone,
                   String skype, String viber, String whatsApp, String subject, String comment) {}

    record Sos(Integer contactTypeId, String comment) {}

    /**
     * accountId is null for a callback or comment sent without an Authorization header. Sos
     * entries always carry an id because that route requires a user. time is when the request
     * arrived, formatted with Store.TIME.
     */
    record Received(Integer accountId, String time, Object request) {}

    // The app's TEmployee (TContact), TEmployeeParameters (TPost, TReport); data.json "employees"
    // holds each customer's employees and the posts and reports with their names by language.
    record Employee(long id, String name, List<Store.Contact> contacts, List<Integer> postIds,
                    List<Integer> reportIds) {}

    record Post(int id, String name, Integer position) {}

    record Report(int id, String name) {}

    record EmployeeParameters(String marking, List<Post> posts, List<Report> reports,
                              Map<Integer, List<Integer>> defaultReportIdsByPostId) {}

    record PostData(int id, Map<String, String> name, Integer position) {}

    record ReportData(int id, Map<String, String> name) {}

    /**
     * byCustomer is keyed by customer id; the employees route returns an empty list for a customer
     * with no entry.
     */
    record EmployeesData(Map<Integer, List<Employee>> byCustomer, String marking, List<PostData> posts,
                         List<ReportData> reports, Map<Integer, List<Integer>> defaultReportIdsByPostId) {}

    private final Store store;
    private final BalanceData balance;
    private final LogisticData logistic;
    private final StatisticData statistic;
    /**
     * Package-private, unlike the other parsed sections, so code outside this class in the package
     * can read the employees data.
     */
    final EmployeesData employees;
    /**
     * Appended to by the support routes and package-private for readers elsewhere.
     * CopyOnWriteArrayList lets readers iterate a snapshot while handlers append, with no locking.
     */
    final List<Received> callbacks = new CopyOnWriteArrayList<>();
    final List<Received> comments = new CopyOnWriteArrayList<>();
    final List<Received> sos = new CopyOnWriteArrayList<>();

    AccountsApi(StubServer srv, Store store) {
        this.store = store;
        JsonObject json = store.json;
        // Each section is parsed once here; routes never reread the JSON, so a later change to
        // store.json does not reach them.
        balance = StubServer.GSON.fromJson(json.get("balance"), BalanceData.class);
        logistic = StubServer.GSON.fromJson(json.get("logistic"), LogisticData.class);
        statistic = StubServer.GSON.fromJson(json.get("statistic"), StatisticData.class);
        employees = StubServer.GSON.fromJson(json.get("employees"), EmployeesData.class);
        // BalanceRemoteRepository
        srv.route("GET", "/balance/customer/{customer_id}/records", this::records);
        srv.route("GET", "/balance/customer/{customer_id}/records/dateRange", this::dateRange);
        srv.route("GET", "/balance/customer/{customer_id}/records/{record_id}", this::recordDetails);
        srv.route("GET", "/balance/customer/{customer_id}/slaves", this::slaves);
        srv.route("GET", "/balance/operations", this::operations);
        // SupportRemoteRepository: callbacks and comments come from guests too
        srv.route("POST", "/support/callback", r -> {
            CallBack c = r.body(CallBack.class);
            required(c.name(), "name");
            return received(callbacks, r, c);
        });
        // Only the comment text is required; like callbacks, it is also accepted without an
        // Authorization header.
        srv.route("POST", "/support/comment", r -> {
            Comment c = r.body(Comment.class);
            required(c.comment(), "comment");
            return received(comments, r, c);
        });
        // Unlike callbacks and comments, sos always resolves the caller through store.user and
        // stores that account's id.
        srv.route("POST", "/support/sos", r -> {
            Account a = store.user(r);
            Sos s = r.body(Sos.class);
            required(s.contactTypeId(), "contactTypeId");
            sos.add(new Received(a.id(), LocalDateTime.now().format(Store.TIME), s));
            return null;
        });
        // ProfileRemoteRepository: the employees to call back and the managers of a user
        srv.route("GET", "/profile/employees/params", this::employeeParameters);
        // langId must be present, but the answer is the same whatever its value; own decides 403
        // or 404 before the lookup.
        srv.route("GET", "/profile/employees/{user_id}", r -> {
            int id = own(r, r.param("user_id"));
            required(r.qInt("langId"), "langId");
            return employees.byCustomer().getOrDefault(id, List.of());
        });
        srv.route("GET", "/profile/managers/{user_id}", r -> {
            // own has already answered 404 for an unknown user, so orElseThrow is reached only for
            // an existing account. A null managers list on the account gives an empty result.
            Account a = store.account(own(r, r.param("user_id"))).orElseThrow();
            return store.data.managers().stream()
                    .filter(m -> a.managers() != null && a.managers().contains(m.id())).toList();
        });
        // LogisticRemoteRepository
        srv.route("GET", "/logistic/avia/points", r -> {
            store.user(r);
            return new AvailablePoints(distinct(TariffData::pointIdFrom), distinct(TariffData::pointIdTo));
        });
        srv.route("GET", "/logistic/avia/airlines", r -> {
            store.user(r);
            return logistic.airlines();
        });
        // Matches origin and destination exactly; a route with no tariff gives an empty list, not
        // 404.
        srv.route("GET", "/logistic/avia/tariffs", this::tariffs);
        // tariff(r) answers 404 for an unknown id before tariffDetails runs.
        srv.route("GET", "/logistic/avia/tariff/{id}", r -> tariffDetails(tariff(r)));
        srv.route("GET", "/logistic/avia/tariff/{id}/schedule", r -> tariff(r).schedules());
        // This route and the next read the same CountryData, looked up by the countryId query
        // parameter.
        srv.route("GET", "/logistic/avia/averageBoxWeights", r -> country(r, "countryId").boxWeights());
        srv.route("GET", "/logistic/avia/averageStemsAmount/allowedFlowerTypeIds",
                r -> country(r, "countryId").flowerTypeIds());
        srv.route("GET", "/logistic/avia/averageStemsAmount", this::averageStems);
        srv.route("GET", "/logistic/avia/minimumBoxesAmount", this::minimumBoxes);
        // StatisticRemoteRepository
        srv.route("GET", "/statistic/orders/timestamp", r -> {
            store.user(r);
            return statistic.timestamp();
        });
        srv.route("GET", "/statistic/orders", this::statistic);
    }

    /**
     * The account is looked up only when an Authorization header is sent, so a guest request is
     * stored with a null accountId.
     */
    private Object received(List<Received> into, Req r, Object request) {
        Integer accountId = r.header("Authorization") == null ? null : store.user(r).id();
        into.add(new Received(accountId, LocalDateTime.now().format(Store.TIME), request));
        return null;
    }

    /** The user asked for, if it is the caller or the caller is staff. */
    private int own(Req r, int id) {
        Account a = store.user(r);
        if (id != a.id() && !store.isStaff(a)) throw apiError(403, "AuthError", null, "user " + id + " is not you");
        if (store.account(id).isEmpty()) throw apiError(404, "NotFoundError", null, "no user " + id);
        return id;
    }

    /** Posts and reports named in the language asked for, else in English (langId 2). */
    private Object employeeParameters(Req r) {
        // userId goes through own only for its checks; the posts and reports returned do not
        // depend on which user was asked for.
        own(r, required(r.qInt("userId"), "userId"));
        String lang = String.valueOf(required(r.qInt("langId"), "langId"));
        return new EmployeeParameters(employees.marking(),
                employees.posts().stream().map(p -> new Post(p.id(), inLang(p.name(), lang), p.position())).toList(),
                employees.reports().stream().map(p -> new Report(p.id(), inLang(p.name(), lang))).toList(),
                employees.defaultReportIdsByPostId());
    }

    /** The customer the path names, if the caller may see it: itself, its slaves, or anyone for staff. */
    private int customer(Req r) {
        Account a = store.user(r);
        int id = r.param("customer_id");
        if (!store.sees(a, id)) {
            throw apiError(403, "AuthError", null, "customer " + id + " is not yours");
        }
        return id;
    }

    private List<Integer> slaveIds(int masterId) {
        return store.slaves(masterId);
    }

    /** A customer's own records and those of its slaves, newest first. */
    private List<Record> recordsOf(int customerId) {
        List<Integer> slaves = slaveIds(customerId);
        return balance.records().stream()
                .filter(rec -> rec.customerId() == customerId || slaves.contains(rec.customerId()))
                .sorted(Comparator.comparing(Record::date).reversed()).toList();
    }

    /** Records dated dateFrom..dateTo (yyyy-MM-dd, both included); 404 when there are none. */
    private Object records(Req r) {
        int id = customer(r);
        String from = required(r.q("dateFrom"), "dateFrom");
        String to = required(r.q("dateTo"), "dateTo");
        List<Record> found = recordsOf(id).stream()
                .filter(rec -> rec.date().compareTo(from) >= 0 && rec.date().compareTo(to) <= 0).toList();
        if (found.isEmpty()) throw apiError(404, "NotFoundError", null, "no records from " + from + " to " + to);
        return found;
    }

    /** The dates that hold the newest recordsCount records: from the last of them to today. */
    private Object dateRange(Req r) {
        int id = customer(r);
        int count = required(r.qInt("recordsCount"), "recordsCount");
        List<Record> all = recordsOf(id);
        if (all.isEmpty()) throw apiError(404, "NotFoundError", null, "customer " + id + " has no records");
        String from = all.get(Math.min(count, all.size()) - 1).date();
        return new DateRange(from, LocalDate.now().toString());
    }

    /**
     * The record must be one of the caller's visible records; otherwise a caller could read
     * another customer's details just by knowing a record id. A known record with no details entry
     * also gives 404.
     */
    private Object recordDetails(Req r) {
        int id = customer(r);
        int recordId = r.param("record_id");
        boolean known = recordsOf(id).stream().anyMatch(rec -> rec.id() == recordId);
        RecordDetails details = balance.details().get(recordId);
        if (!known || details == null) throw apiError(404, "NotFoundError", null, "no details of record " + recordId);
        return details;
    }

    /**
     * Each slave's balance comes from store.data.balances and defaults to zero when it has none. A
     * slave counts as active unless its id is in store.deactivated.
     */
    private Object slaves(Req r) {
        int id = customer(r);
        List<CustomerBundle> bundles = new ArrayList<>();
        for (int slaveId : slaveIds(id)) {
            Account slave = store.account(slaveId).orElseThrow();
            BigDecimal usd = store.data.balances().getOrDefault(slaveId, BigDecimal.ZERO);
            bundles.add(new CustomerBundle(new Customer(slaveId, slave.name(), !store.deactivated.contains(slaveId)),
                    new MobileApi.CurrentBalance(usd)));
        }
        return bundles;
    }

    /** Operation names in the language asked for, else in English (langId 2). */
    private Object operations(Req r) {
        store.user(r);
        String lang = String.valueOf(required(r.qInt("langId"), "langId"));
        return balance.operations().stream()
                .sorted(Comparator.comparingInt(OperationData::position))
                .map(o -> new Operation(o.id(), inLang(o.name(), lang), inLang(o.shortName(), lang), o.position()))
                .toList();
    }

    /**
     * A null map of texts stays null instead of being passed to MobileApi.localized.
     */
    private static String inLang(Map<String, String> texts, String lang) {
        return texts == null ? null : MobileApi.localized(texts, lang);
    }

    /**
     * For tariff origins 5, 3, 5 this gives [3, 5]: duplicates are dropped and the rest sorted
     * ascending.
     */
    private List<Integer> distinct(ToIntFunction<TariffData> point) {
        return logistic.tariffs().stream().map(point::applyAsInt).distinct().sorted().toList();
    }

    private Object tariffs(Req r) {
        store.user(r);
        int from = required(r.qInt("pointIdFrom"), "pointIdFrom");
        int to = required(r.qInt("pointIdTo"), "pointIdTo");
        return logistic.tariffs().stream()
                .filter(t -> t.pointIdFrom() == from && t.pointIdTo() == to)
                .map(t -> new Tariff(t.id(), t.airlineId(), t.arriveDays(), t.prices())).toList();
    }

    private TariffData tariff(Req r) {
        store.user(r);
        int id = r.param("id");
        return logistic.tariffs().stream().filter(t -> t.id() == id).findFirst()
                .orElseThrow(() -> apiError(404, "NotFoundError", null, "no tariff " + id));
    }

    /** Each weight break's total: weight times the rate and the fuel fee, plus the fixed fees. */
    private static List<TariffDetails> tariffDetails(TariffData t) {
        BigDecimal fixed = t.insurance().add(t.agentFees()).add(t.documentsPrice()).add(t.handlingPrice());
        return t.weightBreaks().stream().map(w -> new TariffDetails(w.weight(),
                w.weight().multiply(w.valuePerKg().add(t.fuelFee())).add(fixed).setScale(2, RoundingMode.HALF_UP),
                w.valuePerKg(), t.fuelFee(), t.insurance(), t.agentFees(), t.documentsPrice(), t.handlingPrice()))
                .toList();
    }

    /**
     * The parameter name is passed in because the box-weight and stems routes send countryId while
     * minimumBoxes sends countryIdFrom.
     */
    private CountryData country(Req r, String param) {
        store.user(r);
        int id = required(r.qInt(param), param);
        return logistic.countries().stream().filter(c -> c.countryId() == id).findFirst()
                .orElseThrow(() -> apiError(404, "NotFoundError", null, "no logistic data for country " + id));
    }

    /**
     * Takes the first entry for the origin point and flower type; no entry gives an empty list,
     * not 404.
     */
    private Object averageStems(Req r) {
        store.user(r);
        int from = required(r.qInt("pointIdFrom"), "pointIdFrom");
        int type = required(r.qInt("flowerTypeId"), "flowerTypeId");
        return logistic.averageStems().stream().filter(s -> s.pointIdFrom() == from && s.flowerTypeId() == type)
                .findFirst().map(StemsData::amounts).orElse(List.of());
    }

    /**
     * airlineId and boxTypeId are required before the country is resolved, so a missing one is
     * reported first. An unknown country gets its own 404 from country, separate from the combined
     * 404 below.
     */
    private Object minimumBoxes(Req r) {
        int airlineId = required(r.qInt("airlineId"), "airlineId");
        int boxTypeId = required(r.qInt("boxTypeId"), "boxTypeId");
        CountryData c = country(r, "countryIdFrom");
        boolean flies = logistic.tariffs().stream()
                .anyMatch(t -> t.airlineId() == airlineId && t.countryIdFrom() == c.countryId());
        BigDecimal fb = c.minimumBoxesByBoxType().get(boxTypeId);
        if (!flies || fb == null) throw apiError(404, "NotFoundError", null, "no minimum for box type " + boxTypeId);
        return new MinimumBoxes(fb);
    }

    /** The caller's share of each plantation in the stems bought of each sort, in percent. */
    private Object statistic(Req r) {
        Account a = store.user(r);
        List<Purchase> own = statistic.purchases().stream().filter(p -> p.customerId() == a.id()).toList();
        Map<Integer, Long> bySort = own.stream()
                .collect(Collectors.groupingBy(Purchase::flowerSortId, Collectors.summingLong(Purchase::stems)));
        // List.of(sort, plantation) works as a map key because lists compare by content, so the
        // same pair from two purchases lands in one group.
        Map<List<Integer>, Long> byPlantation = own.stream().collect(Collectors.groupingBy(
                p -> List.of(p.flowerSortId(), p.plantationId()), Collectors.summingLong(Purchase::stems)));
        // groupingBy makes no promise about map order, so the explicit sort by sort id and then
        // plantation id keeps the answer stable. A caller with no purchases gets an empty list.
        List<Subtotal> subtotals = byPlantation.entrySet().stream()
                .map(e -> new Subtotal(e.getKey().get(0), e.getKey().get(1),
                        BigDecimal.valueOf(e.getValue() * 100).divide(BigDecimal.valueOf(bySort.get(e.getKey().get(0))),
                                2, RoundingMode.HALF_UP)))
                .sorted(Comparator.comparingInt(Subtotal::flowerSortId).thenComparingInt(Subtotal::plantationId))
                .toList();
        return new StatisticBundle(statistic.timestamp(), subtotals);
    }
}
