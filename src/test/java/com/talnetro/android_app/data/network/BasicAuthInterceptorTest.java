package com.talnetro.android_app.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.network.model.auth.AuthResultResponse;
import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.data.network.model.general.TApiErrorUtilsKt;
import com.talnetro.android_app.data.network.model.general.TLoginResponse;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.data.network.repository.GeneralRemoteRepository;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * BasicAuthInterceptor and the app's Retrofit interfaces against the stand-in server (stubs/server),
 * reached through the talnetro.server setting of VersionSettings. RestApiModule can't be built yet
 * (its redirect names LogInActivity, which is out of the build), so the client is put together here
 * as RestApiModule does it, with an AccessTokenProvider whose answers each test sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasicAuthInterceptorTest {

    private StubServer server;
    private CurrentUser currentUser;
    private VersionSettings versionSettings;
    private final Tokens tokens = new Tokens();
    private final List<TApiError> revoked = new ArrayList<>();
    private Request sent;
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("talnetro.server", "http://127.0.0.1:" + server.port());
        RxSharedPreferences prefs = RxSharedPreferences.create(RuntimeEnvironment.getApplication()
                .getSharedPreferences("pref_dao_v1", Context.MODE_PRIVATE));
        currentUser = new CurrentUser(prefs);
        versionSettings = new VersionSettings(prefs);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BasicAuthInterceptor(tokens, new Gson(), revoked::add, currentUser))
                .addInterceptor(new TimeoutInterceptor())
                .addNetworkInterceptor(chain -> {
                    sent = chain.request();
                    return chain.proceed(sent);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(versionSettings.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("talnetro.server");
    }

    @Test
    public void settingPointsEveryBaseAtTheServer() {
        String server = "http://127.0.0.1:" + this.server.port();
        assertEquals(server + "/", versionSettings.getBaseUrl());
        assertEquals(server + "/", versionSettings.getBaseUrlWeb());
        assertEquals(server, versionSettings.getEndpointWebProd());
        assertEquals(server, versionSettings.getEndpointWebTest());
        System.clearProperty("talnetro.server");
        assertEquals("https://app.example", versionSettings.getEndpointWebProd());
        versionSettings.setServerType(2);
        assertEquals("https://testmobile.app.example:8443/", versionSettings.getBaseUrl());
        assertEquals("https://test.app.example/", versionSettings.getBaseUrlWeb());
    }

    @Test
    public void loginTokenIsCarriedByLaterCalls() {
        AuthorizeRemoteRepository auth = retrofit.create(AuthorizeRemoteRepository.class);
        TLoginResponse.Result result = auth.authenticate("customer", "customer-pass").blockingFirst();
        assertEquals(Integer.valueOf(101), result.userId);
        assertNull(sent.header("Authorization"));

        tokens.user = result.token;
        assertTrue(retrofit.create(GeneralRemoteRepository.class).getPermissions().blockingFirst()
                .contains("CALCULATOR_BTC"));
        assertEquals(result.token, sent.header("Authorization"));
        assertEquals("android", sent.header("DaoUserAgentFlowers"));
        assertTrue(revoked.isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedWithoutRevokingAccess() {
        try {
            retrofit.create(AuthorizeRemoteRepository.class).authenticate("customer", "nope").blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(401, e.code());
            assertEquals("InvalidCredentials", TApiErrorUtilsKt.getTApiErrorOrDefault(e).subtype);
        }
        assertTrue(revoked.isEmpty());
    }

    @Test
    public void unknownTokenIsReportedAsRevokedAccess() {
        tokens.user = "forged";
        try {
            retrofit.create(GeneralRemoteRepository.class).getPermissions().blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        assertEquals(1, revoked.size());
        assertEquals("NotAuthorizedError", revoked.get(0).type);
    }

    @Test
    public void adminPathsCarryTheAdminTokenOnlyForAnAdmin() {
        AuthorizeRemoteRepository auth = retrofit.create(AuthorizeRemoteRepository.class);
        String admin = auth.authenticate("admin", "admin-pass").blockingFirst().token;
        tokens.user = auth.authenticate("customer", "customer-pass").blockingFirst().token;
        tokens.adminToken = admin;

        // Not an admin: the admin path falls through to the user token, which the server refuses.
        try {
            auth.getUsersByRole(2).blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(403, e.code());
        }
        assertEquals(tokens.user, sent.header("Authorization"));

        tokens.admin = true;
        List<TUser> customers = auth.getUsersByRole(2).blockingFirst();
        assertEquals(admin, sent.header("Authorization"));
        assertEquals("customer", customers.get(0).login);
    }

    @Test
    public void gadgetPathsCarryTheWebTokenAndNeverTheUserToken() {
        AuthorizeRemoteRepository auth = retrofit.create(AuthorizeRemoteRepository.class);
        tokens.user = auth.authenticate("customer", "customer-pass").blockingFirst().token;
        String domain = versionSettings.getEndpointWebProd();

        AuthResultResponse login = auth.authenticateWithEmail(domain + "/api/gadgets/user/user_login/", "customer",
                "customer-pass", "android").blockingFirst();
        assertNull(sent.header("Authorization"));
        assertNull(sent.header("csrfToken"));

        currentUser.setWebToken(login.getResult().getCsrfToken());
        tokens.csrf = true;
        assertEquals(2, auth.fetchUserData(domain + "/api/gadgets/user/user_data/").blockingFirst()
                .getResult().getGroupID());
        assertEquals(login.getResult().getCsrfToken(), sent.header("csrfToken"));
        assertEquals("2", sent.header("langId"));
        assertNull(sent.header("Authorization"));
        assertTrue(revoked.isEmpty());

        // A web session the server doesn't know is refused with 409, reported as revoked access.
        currentUser.setWebToken("forged");
        try {
            auth.fetchUserData(domain + "/api/gadgets/user/user_data/").blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(409, e.code());
        }
        assertEquals("NotAuthorizedError", revoked.get(0).type);
    }

    /** The answers RestApiModule's provider gives from CurrentUser, set directly by each test. */
    private static final class Tokens implements AccessTokenProvider {
        String user;
        String adminToken;
        boolean admin;
        boolean csrf;

        @Override public boolean isUserAuthorized() { return user != null; }
        @Override public boolean isAdmin() { return admin; }
        @Override public String getSessionToken() { return null; }
        @Override public String getUserAuthorization() { return user; }
        @Override public String getAdminAuthorization() { return adminToken; }
        @Override public String getLangId() { return "2"; }
        @Override public boolean isCsrfTokenRequired() { return csrf; }
    }
}
