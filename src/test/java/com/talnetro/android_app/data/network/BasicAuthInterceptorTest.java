package com.talnetro.android_app.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.network.model.auth.AuthResultResponse;
import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.data.network.model.general.TApiErrorUtilsKt;
import com.talnetro.android_app.data.network.model.general.TLoginResponse;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.presentation.view.login.LogInActivity;
import com.talnetro.android_app.presentation.view.main.MenuFragment;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import retrofit2.HttpException;

/**
 * The app's repositories and services as its Dagger graph builds them (RestApiModule's client with
 * BasicAuthInterceptor, the token provider over CurrentUser, the redirect to the login screen),
 * against the stand-in server that the talnetro.server setting points the app at.
 */
@RunWith(RobolectricTestRunner.class)
public class BasicAuthInterceptorTest {

    private StubServer server;
    /** Injected by the application's graph, as the app injects its menu screen. */
    private final MenuFragment graph = new MenuFragment();
    private CurrentUser user;
    private AuthorizeRemoteRepository auth;

    @Before
    public void setUp() throws Exception {
        // The client logs its calls only where the tag is loggable at debug level.
        ShadowLog.setLoggable("RETROFIT 2", Log.DEBUG);
        server = AppDriver.startServer();
        TalneTroApplication.getAppComponent().injectMenuFragment(graph);
        user = graph.currentUser;
        auth = graph.authorizeRemoteRepository;
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("talnetro.server");
    }

    private String login(String login) {
        return auth.authenticate(login, login + "-pass").blockingFirst().token;
    }

    /**
     * The value of a header of the last request to this test's server, as the app's client logs it;
     * null when absent. Requests to the servers of earlier tests (a screen's polls left running) are passed over.
     */
    private String sent(String header) {
        String value = null;
        boolean request = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RETROFIT 2")) {
            if (item.msg.startsWith("--> ")) {
                request = !item.msg.startsWith("--> END") && item.msg.contains(":" + server.port() + "/");
                if (request) value = null;
            } else if (request && item.msg.startsWith(header + ": ")) {
                value = item.msg.substring(header.length() + 2);
            }
        }
        return value;
    }

    /** The login screen the app's revoked-access handler opened, or null. */
    private static TApiError redirectedToLogin() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) return null;
        assertEquals(LogInActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getParcelableExtra("invalid_token");
    }

    @Test
    public void settingPointsEveryBaseAtTheServer() {
        VersionSettings settings = graph.versionSettings;
        String server = "http://127.0.0.1:" + this.server.port();
        assertEquals(server + "/", settings.getBaseUrl());
        assertEquals(server + "/", settings.getBaseUrlWeb());
        assertEquals(server, settings.getEndpointWebTest());
        System.clearProperty("talnetro.server");
        assertEquals("https://app.example", settings.getEndpointWebProd());
        settings.setServerType(2);
        assertEquals("https://testmobile.app.example:8443/", settings.getBaseUrl());
        assertEquals("https://test.app.example/", settings.getBaseUrlWeb());
    }

    @Test
    public void loginTokenIsCarriedByLaterCalls() throws Exception {
        TLoginResponse.Result result = auth.authenticate("customer", "customer-pass").blockingFirst();
        assertEquals(Integer.valueOf(101), result.userId);
        assertNull(sent("Authorization"));

        user.setUserToken(result.token);
        graph.generalService.updatePermissions();
        for (int i = 0; i < 100 && !user.getPermissions().contains("CALCULATOR_BTC"); i++) Thread.sleep(50);
        assertTrue(user.getPermissions().contains("CALCULATOR_BTC"));
        assertEquals(result.token, sent("Authorization"));
        assertEquals("android", sent("DaoUserAgentFlowers"));
        assertNull(redirectedToLogin());
    }

    @Test
    public void wrongPasswordIsRefusedWithoutRevokingAccess() {
        try {
            auth.authenticate("customer", "nope").blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(401, e.code());
            assertEquals("InvalidCredentials", TApiErrorUtilsKt.getTApiErrorOrDefault(e).subtype);
        }
        assertNull(redirectedToLogin());
    }

    @Test
    public void unknownTokenSendsTheUserToTheLoginScreen() {
        user.setUserToken("forged");
        try {
            auth.getUserRoles().blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        assertEquals("NotAuthorizedError", redirectedToLogin().type);
    }

    @Test
    public void adminPathsCarryTheAdminTokenOnlyForAnAdminActingAsAUser() {
        String admin = login("admin");
        String customer = login("customer");
        user.setUserToken(customer);
        try {
            auth.getUsersByRole(2).blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(403, e.code());
        }
        assertEquals(customer, sent("Authorization"));

        // An admin acting as the customer: the admin's own token goes to the admin paths.
        user.setUserToken(admin);
        user.setExUserToken(customer);
        assertEquals("customer", auth.getUsersByRole(2).blockingFirst().get(0).login);
        assertEquals(admin, sent("Authorization"));
    }

    @Test
    public void gadgetPathsCarryTheWebTokenAndNeverTheUserToken() {
        user.setUserToken(login("customer"));
        String domain = graph.versionSettings.getEndpointWebProd();
        AuthResultResponse login = auth.authenticateWithEmail(domain + "/api/gadgets/user/user_login/", "customer",
                "customer-pass", "android").blockingFirst();
        assertNull(sent("csrfToken"));

        user.setWebToken(login.getResult().getCsrfToken());
        assertEquals(2, auth.fetchUserData(domain + "/api/gadgets/user/user_data/").blockingFirst()
                .getResult().getGroupID());
        assertEquals(login.getResult().getCsrfToken(), sent("csrfToken"));
        assertNull(sent("Authorization"));

        // A web session the server doesn't know is refused with 409, and the app sends the user to log in.
        user.setWebToken("forged");
        try {
            auth.fetchUserData(domain + "/api/gadgets/user/user_data/").blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(409, e.code());
        }
        assertEquals("NotAuthorizedError", redirectedToLogin().type);
    }
}
