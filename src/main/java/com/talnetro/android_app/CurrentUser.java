/*
 * Wraps persisted preferences describing the signed-in user and a second, ex-prefixed user,
 * reading and writing storage on every call instead of caching values. Getters check isSet and
 * substitute a fixed default when a key is absent, such as 0 for roles, -1 for ids, false for
 * flags and a device-based locale. The getCurrent methods choose between the two sets: while an ex
 * token is stored the ex values win, otherwise the user's own values are read. Permission strings
 * are stored as a set with a save time and combined with roles through UserPermissions.
 */
package com.talnetro.android_app;

import com.talnetro.android_app.data.network.model.general.TLanguages;
import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class CurrentUser {
    /**
     * Fallback id from getUserId and getExUserId when nothing is stored. Being a mutable static,
     * assigning it changes that fallback for every instance.
     */
    public static int NO_USER_ID = -1;

    /**
     * Each field is a handle bound to one key in the constructor and holds no value itself, so
     * separate instances over the same preferences share data.
     */
    private final Preference<String> userToken;
    private final Preference<String> webToken;
    private final Preference<String> webTestToken;
    private final Preference<Long> webTokenTime;
    private final Preference<String> locale;
    private final Preference<String> logLocale;
    private final Preference<Integer> role;
    private final Preference<String> userName;
    private final Preference<Boolean> master;
    private final Preference<Integer> userId;
    private final Preference<Boolean> withRefrigerator;
    private final Preference<Set<String>> unwatchedNews;
    private final Preference<Boolean> closeLogin;
    private final Preference<Long> sentRes;
    private final Preference<Boolean> orderShowRow;
    private final Preference<Integer> markPId;
    private final Preference<Boolean> orderImportZero;
    private final Preference<Boolean> orderImportAdd;
    private final Preference<Boolean> orderImportAddZero;
    /**
     * These mirror the user fields for the second identity, and hasExToken alone decides which set
     * the getCurrent methods read.
     */
    private final Preference<String> exUserToken;
    private final Preference<String> exLocale;
    private final Preference<Integer> exRole;
    private final Preference<String> exUserName;
    private final Preference<Boolean> exMaster;
    private final Preference<Integer> exUserId;
    private final Preference<Boolean> exWithRefrigerator;
    private final Preference<Long> permissionsTimestamp;
    private final Preference<Set<String>> permissions;
    private final Preference<String> oldFcmToken;
    private final Preference<Long> fcmTokenSendTime;

    // Picks the language from the device locale, falling back to language id 2.
    private String defaultLocale() {
        String language = Locale.getDefault().getLanguage();
        int langId;
        // es gives id 3, ru gives 1 and uk gives 4. Any other language, including an empty one,
        // gives 2.
        switch (language) {
            case "es":
                langId = 3;
                break;
            case "ru":
                return TLanguages.getLocaleForLangId(1);
            case "uk":
                langId = 4;
                break;
            default:
                return TLanguages.getLocaleForLangId(2);
        }
        return TLanguages.getLocaleForLangId(langId);
    }

    /**
     * When unset this returns an immutable empty set, so callers must store changes through
     * setUnwatchedNews rather than adding to the result.
     */
    public Set<String> getUnwatchedNews() {
        return this.unwatchedNews.isSet() ? this.unwatchedNews.get() : Collections.emptySet();
    }

    public int getUserId() {
        return this.userId.isSet() ? this.userId.get() : NO_USER_ID;
    }

    /**
     * The fallback is recomputed from the device locale on every call, so only isUserLocaleSet
     * tells a stored locale apart from the default.
     */
    public String getUserLocale() {
        return this.locale.isSet() ? this.locale.get() : defaultLocale();
    }

    public String getUserLogLocale() {
        return this.logLocale.isSet() ? this.logLocale.get() : defaultLocale();
    }

    public boolean isUserLocaleSet() {
        return this.locale.isSet();
    }

    public String getUserName() {
        // Own-user fallback name; the ex counterpart falls back to "-----" instead.
        return this.userName.isSet() ? this.userName.get() : "Guest";
    }

    public boolean getOrderImportAdd() {
        return this.orderImportAdd.isSet() ? this.orderImportAdd.get() : false;
    }

    public boolean getOrderImportAddZero() {
        return this.orderImportAddZero.isSet() ? this.orderImportAddZero.get() : false;
    }

    public boolean getOrderImportZero() {
        return this.orderImportZero.isSet() ? this.orderImportZero.get() : false;
    }

    public long getSentRes() {
        return this.sentRes.isSet() ? this.sentRes.get() : 0L;
    }

    public boolean getSetOrdShRow() {
        return this.orderShowRow.isSet() ? this.orderShowRow.get() : false;
    }

    /**
     * True when either token is stored, so a session holding only an ex token counts as having a
     * token.
     */
    public boolean hasToken() {
        return this.userToken.isSet() || this.exUserToken.isSet();
    }

    public boolean hasWebToken() {
        return this.webToken.isSet();
    }

    public boolean hasExToken() {
        return this.exUserToken.isSet();
    }

    /**
     * Example: with an ex token but no web token, hasToken is true and hasWebToken false, so the
     * result is true.
     */
    public boolean isTokenIncomplete() {
        return !hasToken() || !hasWebToken();
    }

    // Removes everything except the FCM token data.
    public void clearAll() {
        this.locale.delete();
        this.logLocale.delete();
        this.userToken.delete();
        this.webToken.delete();
        this.webTestToken.delete();
        this.webTokenTime.delete();
        this.userName.delete();
        this.role.delete();
        this.master.delete();
        this.userId.delete();
        this.withRefrigerator.delete();
        this.closeLogin.delete();
        this.sentRes.delete();
        this.orderShowRow.delete();
        this.markPId.delete();
        this.orderImportZero.delete();
        this.orderImportAdd.delete();
        this.orderImportAddZero.delete();
        this.exLocale.delete();
        this.exUserToken.delete();
        this.exUserName.delete();
        this.exRole.delete();
        this.exMaster.delete();
        this.exUserId.delete();
        this.exWithRefrigerator.delete();
        this.unwatchedNews.delete();
        this.permissions.delete();
        this.permissionsTimestamp.delete();
    }

    /**
     * Removes only the ex keys plus unwatched news; the own user's keys stay, so afterwards
     * hasExToken is false and the getCurrent methods switch back to the own values.
     */
    public void clearExUserData() {
        this.exLocale.delete();
        this.exUserToken.delete();
        this.exUserName.delete();
        this.exRole.delete();
        this.exMaster.delete();
        this.exUserId.delete();
        this.exWithRefrigerator.delete();
        this.unwatchedNews.delete();
    }

    /**
     * Only the timestamp is removed: the permission set stays readable through getPermissions
     * while getPermissionsTimestamp then reads 0.
     */
    public void expirePermissions() {
        if (this.permissionsTimestamp.isSet()) {
            this.permissionsTimestamp.delete();
        }
    }

    public void setExUserRole(int exRole) {
        this.exRole.set(exRole);
    }

    public void setExUserToken(String exUserToken) {
        this.exUserToken.set(exUserToken);
    }

    public void setExUserId(Integer num) {
        this.exUserId.set(num);
    }

    public void setExUserMaster(boolean exMaster) {
        this.exMaster.set(exMaster);
    }

    public void setExUserLocale(String exLocale) {
        this.exLocale.set(exLocale);
    }

    public void setExUserName(String exUserName) {
        this.exUserName.set(exUserName);
    }

    /**
     * Null is ignored and the previous value stays. setCloseLogin and setUserWithRefrigerator behave
     * the same way.
     */
    public void setExUserWithRefrigerator(Boolean bool) {
        if (bool != null) {
            this.exWithRefrigerator.set(bool);
        }
    }

    public void setFcmToken(String fcmToken) {
        this.oldFcmToken.set(fcmToken);
    }

    public void setFcmTokenSendTime(long fcmTokenSendTime) {
        this.fcmTokenSendTime.set(fcmTokenSendTime);
    }

    public boolean isExMaster() {
        return this.exMaster.isSet() ? this.exMaster.get() : false;
    }

    public void setMarkPId(Integer num) {
        this.markPId.set(num);
    }

    public Boolean getExUserWithRefrigerator() {
        return this.exWithRefrigerator.isSet() ? this.exWithRefrigerator.get() : null;
    }

    public void setUserRole(int role) {
        this.role.set(role);
    }

    /**
     * Example: with an ex token stored but no ex id, this returns -1 even when the own id is set,
     * because the branch depends on the token alone.
     */
    public int getCurrentUserId() {
        return hasExToken() ? getExUserId() : getUserId();
    }

    // Stores the permissions together with the time they were saved.
    public void setPermissions(Set<String> set) {
        this.permissions.set(set);
        // Wall-clock milliseconds, so the value can be compared with System.currentTimeMillis to
        // judge how old the stored set is.
        this.permissionsTimestamp.set(System.currentTimeMillis());
    }

    public String getCurrentLocale() {
        return hasExToken() ? getExUserLocale() : getUserLocale();
    }

    public void setSetOrdShRow(boolean orderShowRow) {
        this.orderShowRow.set(orderShowRow);
    }

    /**
     * Uses the role of whichever identity is current; getRolePermissions always uses the own role
     * instead.
     */
    public Set<Integer> getPermissionsForRole() {
        return UserPermissions.getPermissions(getPermissions(), getCurrentRole());
    }

    public void setUserToken(String userToken) {
        this.userToken.set(userToken);
    }

    public int getCurrentRole() {
        return hasExToken() ? getExUserRole() : getUserRole();
    }

    public void setWebTestToken(String webTestToken) {
        this.webTestToken.set(webTestToken);
    }

    public boolean isCurrentMaster() {
        return hasExToken() ? isExMaster() : getUserIsMaster();
    }

    public void setWebToken(String webToken) {
        this.webToken.set(webToken);
    }

    public String getCurrentName() {
        return hasExToken() ? getExUserName() : getUserName();
    }

    public void setUnwatchedNews(Set<String> set) {
        this.unwatchedNews.set(set);
    }

    /**
     * Boolean.TRUE.equals turns an unset value, read as null, into false.
     */
    public boolean getCurrentWithRefrigerator() {
        return Boolean.TRUE.equals(hasExToken() ? getExUserWithRefrigerator() : getUserWithRefrigerator());
    }

    public void setCloseLogin(Boolean bool) {
        if (bool != null) {
            this.closeLogin.set(bool);
        }
    }

    public void setUserId(Integer num) {
        this.userId.set(num);
    }

    /**
     * 0 is the role reported when none is stored, for both identities.
     */
    public int getExUserRole() {
        return this.exRole.isSet() ? this.exRole.get() : 0;
    }

    public void setUserIsMaster(boolean master) {
        this.master.set(master);
    }

    /**
     * Read without an isSet check, so an unset key yields whatever the preference gives by
     * default. getUserToken, getWebToken and getWebTestToken read the same way.
     */
    public String getExUserToken() {
        return this.exUserToken.get();
    }

    public void setUserLocale(String locale) {
        this.locale.set(locale);
    }

    public int getExUserId() {
        return this.exUserId.isSet() ? this.exUserId.get() : NO_USER_ID;
    }

    public void setUserLogLocale(String logLocale) {
        this.logLocale.set(logLocale);
    }

    public String getExUserLocale() {
        return this.exLocale.isSet() ? this.exLocale.get() : defaultLocale();
    }

    public void setUserName(String userName) {
        this.userName.set(userName);
    }

    public String getExUserName() {
        return this.exUserName.isSet() ? this.exUserName.get() : "-----";
    }

    public void setOrderImportAdd(boolean orderImportAdd) {
        this.orderImportAdd.set(orderImportAdd);
    }

    /**
     * Reads both stored roles with get() directly, not through getUserRole and getExUserRole, and
     * passes them together with the stored permission set.
     */
    public Set<Integer> getMarkPermissions() {
        return UserPermissions.getPermissions(getPermissions(), this.role.get(), this.exRole.get());
    }

    public void setOrderImportAddZero(boolean orderImportAddZero) {
        this.orderImportAddZero.set(orderImportAddZero);
    }

    /**
     * The FCM token and its send time survive clearAll(). When unset they read as empty and 0.
     */
    public String getFcmToken() {
        return this.oldFcmToken.isSet() ? this.oldFcmToken.get() : "";
    }

    public void setOrderImportZero(boolean orderImportZero) {
        this.orderImportZero.set(orderImportZero);
    }

    public long getFcmTokenSendTime() {
        return this.fcmTokenSendTime.isSet() ? this.fcmTokenSendTime.get() : 0L;
    }

    public void setSentRes(long sentRes) {
        this.sentRes.set(sentRes);
    }

    /**
     * Null when no point id is stored.
     */
    public Integer getSelectedPointId() {
        return this.markPId.isSet() ? this.markPId.get() : null;
    }

    public void setUserWithRefrigerator(Boolean bool) {
        if (bool != null) {
            this.withRefrigerator.set(bool);
        }
    }

    /**
     * Always the own role, even while an ex token is active.
     */
    public Set<Integer> getRolePermissions() {
        return UserPermissions.getPermissions(getPermissions(), getUserRole());
    }

    public boolean isCloseLogin() {
        return this.closeLogin.isSet() ? this.closeLogin.get() : false;
    }

    public long getPermissionsTimestamp() {
        return this.permissionsTimestamp.isSet() ? this.permissionsTimestamp.get() : 0L;
    }

    public boolean getUserIsMaster() {
        return this.master.isSet() ? this.master.get() : false;
    }

    public int getUserRole() {
        return this.role.isSet() ? this.role.get() : 0;
    }

    public Boolean getUserWithRefrigerator() {
        return this.withRefrigerator.isSet() ? this.withRefrigerator.get() : null;
    }

    public Set<String> getPermissions() {
        // When unset, a new mutable HashSet is returned on each call, so changing it does not
        // touch storage.
        return this.permissions.isSet() ? this.permissions.get() : new HashSet<>();
    }

    public String getUserToken() {
        return this.userToken.get();
    }

    public String getWebTestToken() {
        return this.webTestToken.get();
    }

    public String getWebToken() {
        return this.webToken.get();
    }

    /**
     * Only binds each handle to its string key; nothing is read here. The keys are the storage
     * names, so renaming one leaves its previously saved value unreachable.
     */
    public CurrentUser(RxSharedPreferences rxSharedPreferences) {
        this.userToken = rxSharedPreferences.getString("u_token");
        this.webToken = rxSharedPreferences.getString("u_token_web");
        this.webTestToken = rxSharedPreferences.getString("u_token_web_test");
        this.webTokenTime = rxSharedPreferences.getLong("u_token_web_time");
        this.locale = rxSharedPreferences.getString("u_locale");
        this.logLocale = rxSharedPreferences.getString("u_log_locale");
        this.role = rxSharedPreferences.getInteger("u_role");
        this.userName = rxSharedPreferences.getString("u_name");
        this.master = rxSharedPreferences.getBoolean("u_master");
        this.userId = rxSharedPreferences.getInteger("u_id");
        this.withRefrigerator = rxSharedPreferences.getBoolean("u_withRefrigerator");
        this.unwatchedNews = rxSharedPreferences.getStringSet("u_unwatched_news");
        this.closeLogin = rxSharedPreferences.getBoolean("u_close_login");
        this.sentRes = rxSharedPreferences.getLong("u_sent_res");
        this.orderShowRow = rxSharedPreferences.getBoolean("u_set_ord_sh_row");
        this.markPId = rxSharedPreferences.getInteger("u_set_mark_p_id");
        this.orderImportZero = rxSharedPreferences.getBoolean("u_order_import_zero");
        this.orderImportAdd = rxSharedPreferences.getBoolean("u_order_import_add");
        this.orderImportAddZero = rxSharedPreferences.getBoolean("u_order_import_add_zero");
        this.exUserToken = rxSharedPreferences.getString("ex_u_token");
        this.exLocale = rxSharedPreferences.getString("ex_u_locale");
        this.exRole = rxSharedPreferences.getInteger("ex_u_role");
        this.exUserName = rxSharedPreferences.getString("ex_u_name");
        this.exMaster = rxSharedPreferences.getBoolean("ex_u_master");
        this.exUserId = rxSharedPreferences.getInteger("ex_u_id");
        this.exWithRefrigerator = rxSharedPreferences.getBoolean("ex_u_withRefrigerator");
        this.permissionsTimestamp = rxSharedPreferences.getLong("permissionsTimestamp");
        this.permissions = rxSharedPreferences.getStringSet("permissions");
        this.oldFcmToken = rxSharedPreferences.getString("old_fcm_token");
        this.fcmTokenSendTime = rxSharedPreferences.getLong("fcm_token_send_time");
    }
}
