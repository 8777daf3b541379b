// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// Store holds the server's in-memory state: what data.json gives at start, and the sessions, web
// sessions, push tokens and requests that later calls create and change.
package com.talnetro.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The day from which data.json's dates of orders, invoices, claims and the market are seen. */
    private static final LocalDate WRITTEN = LocalDate.of(2026, 12, 15);

    // data.json, field for field
    record Account(int id, String login, String password, String email, String name, int roleId, int langId,
                   boolean isMaster, Boolean withRefrigerator, Set<String> permissions, List<Integer> managers,
                   JsonObject syncSettings) {}

    record Role(int id, String name) {}

    record Contact(int typeId, String value) {}

    record GeneralContact(int roleId, int userId, int contactTypeId, String value) {}

    record Manager(int id, String name, String fullName, Boolean isOnline, Boolean doNotDisturb, Boolean onVacation,
                   Boolean invoicesMonday, Boolean invoicesThursday, List<Contact> contacts) {}

    record NewsCategoryData(int id, Map<String, String> title, Map<String, String> description, boolean isActive) {}

    record NewsItem(int id, int categoryId, String title, String description, String image, String date,
                    List<Integer> langIds) {}

    record Market(String state, boolean online) {}

    record Crypto(String exchangeName, String exchangeLink, BigDecimal btcUsd, BigDecimal k1, BigDecimal k2) {}

    record ClaimSubject(int id, String title, String problem, int langId) {}

    record Page(int id, int active, int pos, String time_update, int lang_id, String title, String content) {}

    record Data(List<Role> roles, Set<Integer> staffRoles, List<Account> accounts, List<GeneralContact> contacts,
                List<Manager> managers, Map<Integer, BigDecimal> balances, List<NewsCategoryData> newsCategories,
                List<NewsItem> news, Market market, Crypto crypto, List<ClaimSubject> claimSubjects,
                List<Page> pages, String storeVersion, Map<Integer, Map<String, String>> newsContent,
                List<Integer> startWorkingNews, List<NewsMessagesApi.MessageCategory> messageCategories,
                List<NewsMessagesApi.MessageData> messages) {}

    /** A mobile API login: the token that the app sends back in its Authorization header. */
    record Session(String token, int accountId, Integer adminId) {}

    /** A web API login, keyed by its csrfToken; a manager may act as another user through it. */
    static final class WebSession {
        final int accountId;
        final String loginTime = LocalDateTime.now().format(TIME);
        volatile Integer actingAs;

        WebSession(int accountId) {
            this.accountId = accountId;
        }

        int effectiveId() {
            Integer acting = actingAs;
            return acting != null ? acting : accountId;
        }
    }

    record PushRegistration(int roleId, int userId, int langId, String deviceType) {}

    record RecoveryRequest(String label, String email, String companyName, String mobilePhone, String contactPerson,
                           int roleId, Integer accountId, String time) {}

    final Data data;
    /** The whole of data.json, for the parts that the handler classes read themselves. */
    final JsonObject json;
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, WebSession> webSessions = new ConcurrentHashMap<>();
    final Set<Integer> deactivated = ConcurrentHashMap.newKeySet();
    final Map<Integer, JsonObject> syncSettings = new ConcurrentHashMap<>();
    final Map<String, PushRegistration> pushTokens = new ConcurrentHashMap<>();
    final List<RecoveryRequest> recoveryRequests = new CopyOnWriteArrayList<>();
    /** data.json's balance.slaves: the customers under each master. */
    private final Map<Integer, List<Integer>> slaves;

    private Store(Data data, JsonObject json) {
        this.data = data;
        this.json = json;
        this.slaves = StubServer.GSON.fromJson(json.getAsJsonObject("balance").get("slaves"),
                new TypeToken<Map<Integer, List<Integer>>>() {}.getType());
        for (Account a : data.accounts()) {
            if (a.syncSettings() != null) syncSettings.put(a.id(), a.syncSettings());
        }
    }

    static Store load(Path file) throws IOException {
        JsonObject json = StubServer.GSON.fromJson(Files.readString(file), JsonObject.class);
        return new Store(StubServer.GSON.fromJson(json, Data.class), json);
    }

    /**
     * Moves the date (or date and time) under each key of each object by the days from WRITTEN to the day the server
     * runs, so that data.json's dates keep their distance from today.
     */
    static void moveDates(Iterable<JsonElement> objects, String... keys) {
        long days = ChronoUnit.DAYS.between(WRITTEN, LocalDate.now());
        for (JsonElement e : objects) {
            for (String key : keys) {
                String value = e.getAsJsonObject().get(key).getAsString();
                e.getAsJsonObject().addProperty(key, LocalDate.parse(value.substring(0, 10)).plusDays(days) + value.substring(10));
            }
        }
    }

    Optional<Account> account(int id) {
        return data.accounts().stream().filter(a -> a.id() == id).findFirst();
    }

    /** The signed-in account of a request (its Authorization token); 401 for none or a deactivated one. */
    Account user(StubServer.Req r) {
        String token = r.header("Authorization");
        Session s = token == null ? null : sessions.get(token);
        if (s == null) throw StubServer.apiError(401, "NotAuthorizedError", null, "not authorized");
        if (deactivated.contains(s.accountId())) {
            throw StubServer.apiError(401, "AccessRevokedError", null, "account is deactivated");
        }
        return account(s.accountId()).orElseThrow();
    }

    Optional<Account> accountByLogin(String login) {
        return data.accounts().stream()
                .filter(a -> a.login().equalsIgnoreCase(login)
                        || (a.email() != null && a.email().equalsIgnoreCase(login)))
                .findFirst();
    }

    /** The ids of the customers under a master (none for most accounts). */
    List<Integer> slaves(int masterId) {
        return slaves.getOrDefault(masterId, List.of());
    }

    boolean isStaff(Account a) {
        return data.staffRoles().contains(a.roleId());
    }

    /** Whether the user sees the customer's things: staff, the customer himself or his master. */
    boolean sees(Account a, int customerId) {
        return isStaff(a) || customerId == a.id() || slaves(a.id()).contains(customerId);
    }

    Session openSession(Account account, Integer adminId) {
        Session s = new Session(UUID.randomUUID().toString(), account.id(), adminId);
        sessions.put(s.token(), s);
        return s;
    }

    String openWebSession(Account account) {
        String csrf = UUID.randomUUID().toString().replace("-", "");
        webSessions.put(csrf, new WebSession(account.id()));
        return csrf;
    }
}
