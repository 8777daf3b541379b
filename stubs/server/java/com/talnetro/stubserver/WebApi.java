// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// WebApi answers the web API under /api/gadgets/ (the @Url calls of AuthorizeRemoteRepository, whose
// later calls carry the csrfToken header that BasicAuthInterceptor adds), the gadgets of the other
// fixed hosts (claim subjects, crypto rates, info pages) and the store page VersionChecker reads.
package com.talnetro.stubserver;

import static com.talnetro.stubserver.MobileApi.required;
import static com.talnetro.stubserver.StubServer.gadgetError;

import com.google.gson.JsonObject;
import com.talnetro.stubserver.StubServer.Gadget;
import com.talnetro.stubserver.StubServer.Raw;
import com.talnetro.stubserver.StubServer.Req;
import com.talnetro.stubserver.Store.Account;
import com.talnetro.stubserver.Store.WebSession;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WebApi {

    // Result shapes: AuthResult, AuthResultAsUser, UserDataResult, TCryptoExchange, TPagesInfo.
    record AuthResult(int group_id, int user_id, String csrfToken) {}

    record AuthResultAsUser(int group_id, int user_id) {}

    record UserDataResult(String time_login, int groupID, JsonObject syncSettings) {}

    record CryptoExchange(BigDecimal BTC, BigDecimal BTC_USD, BigDecimal USD, BigDecimal K1, BigDecimal K2,
                          BigDecimal K1_USD, BigDecimal K2_USD, BigDecimal USD_get, String exchange_name,
                          String exchange_link, String time_send) {}

    record PagesInfo(int count_rows, Map<Integer, Store.Page> rows) {}

    private static final String USER = "/api/gadgets/user/";
    private final Store store;

    WebApi(StubServer srv, Store store) {
        this.store = store;
        srv.route("POST", USER + "user_login/", this::login);
        srv.route("GET", USER + "user_logout/", r -> {
            session(r, "user_logout");
            store.webSessions.remove(r.header("csrfToken"));
            return new Gadget("user_logout", true, null);
        });
        srv.route("GET", USER + "user_data/", this::userData);
        srv.route("GET", USER + "manager_on_user/", this::managerOnUser);
        srv.route("GET", USER + "back_to_manager/", r -> {
            session(r, "back_to_manager").actingAs = null;
            return new Gadget("back_to_manager", null, null);
        });
        // Fixed hosts: DocumentsService, ConverterPresenter, PageDetailsPresenter, VersionChecker
        srv.route("GET", "/api/gadgets/docCustomers/getClaimSubjectTypes/", r -> {
            int langId = required(r.qInt("langId"), "langId");
            return new Gadget("getClaimSubjectTypes",
                    store.data.claimSubjects().stream().filter(s -> s.langId() == langId).toList(), null);
        });
        srv.route("GET", "/api/gadgets/crypto_exchange", this::cryptoExchange);
        srv.route("GET", "/api/gadgets/pages/get_pages/", this::pages);
        srv.route("GET", "/store/apps/details", r -> new Raw("text/html; charset=utf-8",
                "<html><body><div><div>Current Version</div><span>" + store.data.storeVersion()
                        + "</span></div></body></html>"));
    }

    /**
     * The web session of the csrfToken header. Refusals are 409 with code 403, which
     * BasicAuthInterceptor reports as access revoked.
     */
    private WebSession session(Req r, String gadget) {
        String csrf = r.header("csrfToken");
        WebSession s = csrf == null ? null : store.webSessions.get(csrf);
        if (s == null || store.deactivated.contains(s.accountId)) throw gadgetError(409, gadget, 403, "Access denied");
        return s;
    }

    /** Web login by login or e-mail; codes follow the app's login errors: 1 no user, 2 wrong password, 4 revoked. */
    private Object login(Req r) {
        String gadget = "user_login";
        Account a = store.accountByLogin(required(r.field("loginEmail"), "loginEmail"))
                .orElseThrow(() -> gadgetError(400, gadget, 1, "User not found"));
        if (!a.password().equals(r.field("password"))) throw gadgetError(400, gadget, 2, "Wrong password");
        if (store.deactivated.contains(a.id())) throw gadgetError(400, gadget, 4, "Access revoked");
        return new Gadget(gadget, new AuthResult(a.roleId(), a.id(), store.openWebSession(a)), null);
    }

    /** Data of the session's user, or of the user a manager acts as. */
    private Object userData(Req r) {
        WebSession s = session(r, "user_data");
        Account a = store.account(s.effectiveId()).orElseThrow();
        return new Gadget("user_data", new UserDataResult(s.loginTime, a.roleId(), store.syncSettings.get(a.id())),
                null);
    }

    private Object managerOnUser(Req r) {
        String gadget = "manager_on_user";
        WebSession s = session(r, gadget);
        if (!store.isStaff(store.account(s.accountId).orElseThrow())) throw gadgetError(409, gadget, 403, "Access denied");
        Integer groupId = r.qInt("groupId");
        Account target = store.account(required(r.qInt("userId"), "userId"))
                .filter(a -> groupId == null || a.roleId() == groupId)
                .orElseThrow(() -> gadgetError(400, gadget, 1, "User not found"));
        if (store.deactivated.contains(target.id())) throw gadgetError(400, gadget, 4, "Access revoked");
        s.actingAs = target.id();
        return new Gadget(gadget, new AuthResultAsUser(target.roleId(), target.id()), null);
    }

    /** USD for btc_amount at the data's rate, less the two fees K1 and K2 given in percent. */
    private Object cryptoExchange(Req r) {
        Store.Crypto c = store.data.crypto();
        BigDecimal btc = new BigDecimal(required(r.q("btc_amount"), "btc_amount"));
        BigDecimal usd = btc.multiply(c.btcUsd()).setScale(2, RoundingMode.HALF_UP);
        BigDecimal k1Usd = usd.multiply(c.k1()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
        BigDecimal k2Usd = usd.multiply(c.k2()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
        return new Gadget("crypto_exchange", new CryptoExchange(btc, c.btcUsd(), usd, c.k1(), c.k2(), k1Usd, k2Usd,
                usd.subtract(k1Usd).subtract(k2Usd), c.exchangeName(), c.exchangeLink(),
                LocalDateTime.now().format(Store.TIME)), null);
    }

    private Object pages(Req r) {
        int langId = required(r.qInt("lang_id"), "lang_id");
        int pageId = required(r.qInt("page_ids"), "page_ids");
        Map<Integer, Store.Page> rows = new LinkedHashMap<>();
        // The page in the language asked, or, where it lacks that language, the copy it has.
        List<Store.Page> copies = store.data.pages().stream().filter(p -> p.id() == pageId && p.active() == 1).toList();
        copies.stream().filter(p -> p.lang_id() == langId).findFirst().or(() -> copies.stream().findFirst())
                .ifPresent(p -> rows.put(p.id(), p));
        return new Gadget("get_pages", new PagesInfo(rows.size(), rows), null);
    }
}
