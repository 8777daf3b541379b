// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// MobileApi answers the mobile REST API (AuthorizeRemoteRepository, GeneralRemoteRepository,
// ToolsRemoteRepository, SupportRemoteRepository, NewsRemoteRepository, BalanceRemoteRepository,
// MarketRemoteRepository). BasicAuthInterceptor sends the token from authenticate as the whole
// Authorization header value.
package com.talnetro.stubserver;

import static com.talnetro.stubserver.StubServer.apiError;

import com.talnetro.stubserver.StubServer.Raw;
import com.talnetro.stubserver.StubServer.Req;
import com.talnetro.stubserver.Store.Account;
import com.talnetro.stubserver.Store.Session;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * MobileApi registers its handlers with the server in its constructor. Most handlers first resolve
 * the caller through store.user, and staff-only paths go through staff, which checks
 * store.isStaff. Both sign-in paths go through byLogin and then login: login refuses any account
 * in store.deactivated and opens a session through store.openSession, passing the staff member's
 * id for an admin sign-in and null otherwise. Changes go into Store's shared collections
 * (deactivated, pushTokens, recoveryRequests), and other API classes also read deactivated. The
 * required helper turns a null or empty value into a 400 ValidationError, and NewsMessagesApi and
 * the order APIs use it too.
 */
final class MobileApi {

    // Response shapes: TLoginResponse.Result, TUser, TUserRole, TContactsBundle, TNewsCategory,
    // TCurrentBalance, TPushToken and TPasswordRecoveryInfo (request bodies).
    record LoginResult(Integer roleId, Integer userId, Integer langId, String name, String token, boolean isMaster,
                       Boolean withRefrigerator) {}

    record User(String name, String login, Integer id) {}

    record ContactsBundle(List<Store.GeneralContact> contacts, List<Store.Manager> managers) {}

    record NewsCategory(int id, String title, String description, boolean isActive) {}

    record CurrentBalance(BigDecimal usd) {}

    record PushToken(String token, int langId, String deviceType) {}

    record PasswordRecoveryInfo(String label, String email, String companyName, String mobilePhone,
                                String contactPerson, int roleId) {}

    private final Store store;

    MobileApi(StubServer srv, Store store) {
        this.store = store;
        // AuthorizeRemoteRepository
        srv.route("GET", "/admin/authenticate", this::authenticateAdmin);
        // admin/users is DeliveryApi's: who may list which users
        srv.route("GET", "/admin/userRoles", r -> {
            staff(r);
            return store.data.roles();
        });
        srv.route("POST", "/authenticate", this::authenticate);
        // GeneralRemoteRepository
        srv.route("GET", "/permissions", r -> store.user(r).permissions());
        srv.route("GET", "/deactivate", r -> {
            store.deactivated.add(store.user(r).id());
            return null;
        });
        srv.route("GET", "/contacts", this::contacts);
        // ToolsRemoteRepository
        srv.route("POST", "/tools/push/tokens", this::registerPushToken);
        srv.route("DELETE", "/tools/push/tokens", r -> {
            String token = required(r.q("token"), "token");
            if (store.pushTokens.remove(token) == null) {
                throw apiError(404, "NotFoundError", null, "push token not registered");
            }
            return null;
        });
        // SupportRemoteRepository
        srv.route("POST", "/support/passwordRecovery", this::passwordRecovery);
        // NewsRemoteRepository
        srv.route("GET", "/news/items", this::newsItems);
        srv.route("GET", "/news/categories", this::newsCategories);
        // BalanceRemoteRepository
        srv.route("GET", "/balance/customer/{customer_id}", this::currentBalance);
        // MarketRemoteRepository: the state body is read unparsed, as plain text
        srv.route("GET", "/market/state", r -> {
            store.user(r);
            return new Raw("text/plain; charset=utf-8", store.data.market().state());
        });
        srv.route("GET", "/market/isOnline", r -> {
            store.user(r);
            return store.data.market().online();
        });
    }

    static <T> T required(T value, String name) {
        if (value == null || "".equals(value)) throw apiError(400, "ValidationError", null, name + " is required");
        return value;
    }


    private Optional<Account> optionalUser(Req r) {
        return r.header("Authorization") == null ? Optional.empty() : Optional.of(store.user(r));
    }

    private Account staff(Req r) {
        Account a = store.user(r);
        if (!store.isStaff(a)) throw apiError(403, "AuthError", null, "not allowed for role " + a.roleId());
        return a;
    }

    private LoginResult login(Account a, Integer adminId) {
        if (store.deactivated.contains(a.id())) {
            throw apiError(403, "AuthError", "AccessRevokedError", "account is deactivated");
        }
        Session s = store.openSession(a, adminId);
        return new LoginResult(a.roleId(), a.id(), a.langId(), a.name(), s.token(), a.isMaster(),
                a.withRefrigerator());
    }

    private Account byLogin(String login) {
        return store.accountByLogin(required(login, "login"))
                .orElseThrow(() -> apiError(404, "AuthError", "UserNotFound", "no such login"));
    }

    private Object authenticate(Req r) {
        Account a = byLogin(r.field("login"));
        if (!a.password().equals(r.field("password"))) {
            throw apiError(401, "AuthError", "InvalidCredentials", "wrong password");
        }
        return login(a, null);
    }

    /** A staff member signs in as another user without that user's password. */
    private Object authenticateAdmin(Req r) {
        Account admin = staff(r);
        return login(byLogin(r.q("login")), admin.id());
    }

    /** Contacts for the caller's role (guests' before login), and the caller's own managers. */
    private Object contacts(Req r) {
        Optional<Account> user = optionalUser(r);
        int roleId = user.map(Account::roleId).orElse(0);
        int userId = user.map(Account::id).orElse(0);
        List<Store.GeneralContact> contacts = store.data.contacts().stream()
                .filter(c -> c.roleId() == roleId && (c.userId() == 0 || c.userId() == userId)).toList();
        List<Store.Manager> managers = user.map(a -> store.data.managers().stream()
                .filter(m -> a.managers() != null && a.managers().contains(m.id())).toList()).orElse(null);
        return new ContactsBundle(contacts, managers);
    }

    private Object registerPushToken(Req r) {
        Account a = store.user(r);
        int roleId = required(r.qInt("roleId"), "roleId");
        int userId = required(r.qInt("userId"), "userId");
        if (userId != a.id()) throw apiError(400, "ValidationError", null, "userId is not the signed-in user");
        PushToken token = r.body(PushToken.class);
        store.pushTokens.put(required(token.token(), "token"),
                new Store.PushRegistration(roleId, userId, token.langId(), token.deviceType()));
        return null;
    }

    private Object passwordRecovery(Req r) {
        PasswordRecoveryInfo info = r.body(PasswordRecoveryInfo.class);
        required(info.email(), "email");
        Integer accountId = store.data.accounts().stream().filter(a -> info.email().equalsIgnoreCase(a.email()))
                .map(Account::id).findFirst().orElse(null);
        store.recoveryRequests.add(new Store.RecoveryRequest(info.label(), info.email(), info.companyName(),
                info.mobilePhone(), info.contactPerson(), info.roleId(), accountId,
                LocalDateTime.now().format(Store.TIME)));
        return null;
    }

    /**
     * Items dated from..to (yyyy-MM-dd, both optional), newest first, in whichever languages they
     * have: the app asks the user to pick one of an item's languages when his own is not among them.
     */
    private Object newsItems(Req r) {
        required(r.qInt("langId"), "langId");
        String from = r.q("from");
        String to = r.q("to");
        return store.data.news().stream()
                .filter(n -> from == null || n.date().compareTo(from) >= 0)
                .filter(n -> to == null || n.date().compareTo(to) <= 0)
                .sorted(Comparator.comparing(Store.NewsItem::date).reversed()).toList();
    }

    private Object newsCategories(Req r) {
        String lang = String.valueOf(required(r.qInt("langId"), "langId"));
        return store.data.newsCategories().stream()
                .map(c -> new NewsCategory(c.id(), localized(c.title(), lang), localized(c.description(), lang),
                        c.isActive())).toList();
    }

    /** The text in the language asked for, else in English (langId 2). */
    static String localized(Map<String, String> texts, String lang) {
        return texts.getOrDefault(lang, texts.getOrDefault("2", ""));
    }

    /** Customers see their own balance; staff see any customer's. */
    private Object currentBalance(Req r) {
        Account a = store.user(r);
        int customerId = r.param("customer_id");
        BigDecimal usd = store.data.balances().get(customerId);
        if (usd == null || (customerId != a.id() && !store.isStaff(a))) {
            throw apiError(404, "NotFoundError", null, "no balance for customer " + customerId);
        }
        return new CurrentBalance(usd);
    }
}
