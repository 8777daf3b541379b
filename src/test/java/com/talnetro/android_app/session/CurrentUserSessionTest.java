/*
 * Tests CurrentUser's session state as stored in shared preferences, with no screens involved. The
 * tests cover when a login counts as complete, what clearAll keeps, and how an admin acting as
 * another user switches the values the current getters return. Two more tests show that expiring
 * permissions keeps their values and that a failed permissions refresh through GeneralService
 * leaves the stored set in place. Each test builds a new CurrentUser in setUp over the same
 * preferences file.
 */
package com.talnetro.android_app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulersDefault;
import com.talnetro.android_app.UserRoles;
import com.talnetro.android_app.data.network.repository.GeneralRemoteRepository;
import com.talnetro.android_app.domain.service.GeneralService;
import com.talnetro.android_app.utils.CurrentUserExtKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.Flowable;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Robolectric runs with the plain Application class instead of the one named in the manifest, so
 * the app's own startup code does not run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CurrentUserSessionTest {
    private CurrentUser currentUser;

    @Before
    public void setUp() {
        // Robolectric gives each test a fresh application, so this file starts empty; the first
        // assertion in the login test relies on that.
        currentUser = new CurrentUser(RxSharedPreferences.create(RuntimeEnvironment.getApplication()
                .getSharedPreferences("pref_dao_v1", Context.MODE_PRIVATE)));
    }

    // The steps LogInViewModel takes when a login succeeds.
    private void saveAdminSession() {
        currentUser.setUserToken("token-1");
        currentUser.setUserLocale("en");
        currentUser.setUserLogLocale("en");
        currentUser.setUserName("Admin");
        currentUser.setUserRole(UserRoles.ROLE_ADMIN);
        currentUser.setUserIsMaster(true);
        currentUser.setUserId(11);
        currentUser.setUserWithRefrigerator(false);
    }

    /**
     * The session counts as complete only once the web token is set. clearAll resets the user data
     * but keeps the FCM token.
     */
    @Test
    public void loginIsCompleteOnlyWithTheWebTokenAndLogOutKeepsTheFcmToken() {
        assertTrue(currentUser.isTokenIncomplete());
        assertTrue(CurrentUserExtKt.isGuestSession(currentUser));
        saveAdminSession();
        // Even a full admin login leaves the session incomplete while the web token is missing.
        assertTrue(currentUser.isTokenIncomplete());
        currentUser.setWebToken("csrf");
        assertFalse(currentUser.isTokenIncomplete());
        assertTrue(CurrentUserExtKt.isLoggedIn(currentUser));
        assertEquals(11, currentUser.getCurrentUserId());
        assertEquals("Admin", currentUser.getCurrentName());
        currentUser.setFcmToken("fcm");

        currentUser.clearAll();

        assertFalse(currentUser.hasToken());
        assertTrue(currentUser.isTokenIncomplete());
        assertEquals(CurrentUser.NO_USER_ID, currentUser.getCurrentUserId());
        // With no user stored, the name falls back to "Guest" and the id to NO_USER_ID.
        assertEquals("Guest", currentUser.getCurrentName());
        assertFalse(currentUser.isUserLocaleSet());
        assertEquals("fcm", currentUser.getFcmToken());
    }

    @Test
    public void adminActsAsUserThenReturns() {
        saveAdminSession();
        // An empty permission set does not give the admin full access.
        currentUser.setPermissions(new HashSet<>());
        assertFalse(CurrentUserExtKt.isFullAccess(currentUser));

        // LogInAsUserViewModel.saveLoginResult
        currentUser.clearExUserData();
        currentUser.setExUserToken("token-2");
        currentUser.setExUserLocale("es");
        currentUser.setExUserName("Customer");
        currentUser.setExUserRole(UserRoles.ROLE_CUSTOMER);
        currentUser.setExUserMaster(false);
        currentUser.setExUserId(22);

        // While the ex token is set, the current getters return the ex user's id, locale and
        // master flag instead of the admin's.
        assertEquals(22, currentUser.getCurrentUserId());
        assertEquals("es", currentUser.getCurrentLocale());
        assertFalse(currentUser.isCurrentMaster());
        // The customer gets full access even though the stored permission set is still empty.
        assertTrue(CurrentUserExtKt.isFullAccess(currentUser));
        // Permission 9 is not among the role's own permissions, yet the mark permissions include
        // it.
        assertFalse(currentUser.getPermissionsForRole().contains(9));
        // The menu keeps the admin's change-user entry (9) beside the user's own.
        assertTrue(currentUser.getMarkPermissions().containsAll(Arrays.asList(9, 11)));

        // Clearing the ex data ends the acting-as session; the admin's values stored under the
        // normal keys become current again.
        currentUser.clearExUserData();

        assertFalse(currentUser.hasExToken());
        assertEquals("token-1", currentUser.getUserToken());
        assertEquals(11, currentUser.getCurrentUserId());
        assertEquals(UserRoles.ROLE_ADMIN, currentUser.getCurrentRole());
        assertTrue(CurrentUserExtKt.isVersionLabelVisible(currentUser));
    }

    @Test
    public void expiredPermissionsKeepTheirValuesButLoseTheirTime() {
        currentUser.setUserRole(UserRoles.ROLE_GUEST);
        currentUser.setPermissions(new HashSet<>(Collections.singletonList("CALCULATOR_BTC")));
        // Setting the permissions records a nonzero timestamp.
        assertTrue(currentUser.getPermissionsTimestamp() > 0);
        // The stored name is expected to grant permission 14 to a guest.
        assertTrue(CurrentUserExtKt.hasPermission(currentUser, 14));

        currentUser.expirePermissions();

        // Only the time is reset to 0; the values stay, as the next assertion shows.
        assertEquals(0L, currentUser.getPermissionsTimestamp());
        assertTrue(currentUser.getPermissions().contains("CALCULATOR_BTC"));
    }

    @Test
    public void aFailedPermissionsRequestKeepsTheStoredOnes() throws Exception {
        currentUser.setPermissions(new HashSet<>(Collections.singletonList("CALCULATOR_BTC")));
        currentUser.expirePermissions();
        // The server out of reach: the request fails as on a dropped connection.
        GeneralRemoteRepository offline = (GeneralRemoteRepository) Proxy.newProxyInstance(
                GeneralRemoteRepository.class.getClassLoader(), new Class<?>[]{GeneralRemoteRepository.class},
                (proxy, method, args) -> Flowable.error(new IOException("connection refused")));
        GeneralService service = new GeneralService(offline, new RxSchedulersDefault(), currentUser);

        // runBlocking blocks the test thread until the suspend function finishes, and the lambda
        // passes its continuation straight to it. If the IOException escaped
        // updatePermissionsSuspend, runBlocking would rethrow it and fail the test.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> service.updatePermissionsSuspend(done));

        // The permissions stored before the failed request are still present.
        assertTrue(currentUser.getPermissions().contains("CALCULATOR_BTC"));
    }
}
