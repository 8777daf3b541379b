/*
 * Exercises the customer profile screen end to end against a StubServer started before each test
 * and stopped after it. The test logs in through a Retrofit client and stores the returned session
 * in CurrentUser before it builds BottomTabsActivity. It then checks the general page's recovery
 * email and the employees list, edits the email, saves it through a confirmation dialog, and opens
 * a new profile to see the value the server now returns. Server replies arrive off the main
 * thread, so every check goes through waitFor, which alternates real sleeps with idling the main
 * looper.
 */
package com.talnetro.android_app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.general.TLoginResponse;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsActivity;
import com.talnetro.android_app.presentation.view.profile.EmployeesListFragment;
import com.talnetro.android_app.presentation.view.profile.GeneralCustomerFragment;
import com.talnetro.android_app.presentation.view.profile.ProfileFragment;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.stubserver.StubServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The customer's profile: its employees and general parameters from the stand-in server, the latter changed and saved. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Assigned anew before every test; its port() builds the base URL for the direct login call.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the system property after every test keeps it from carrying over into a later
        // test in the same JVM.
        System.clearProperty("talnetro.server");
    }

    /**
     * Polls up to 400 rounds. Each round sleeps 50 ms of real time so background work can finish,
     * then advances the Robolectric main looper by 100 ms so posted UI updates run. The worst case
     * is about 20 s of real sleep. The condition is checked once more at the end, so a result that
     * lands in the last round still counts.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.getAsBoolean();
    }

    /**
     * Returns null while the general page has not been added or its view is not yet created, so
     * callers must check for null before using the result.
     */
    private static TextView recoveryEmail(Fragment profile) {
        for (Fragment page : profile.getChildFragmentManager().getFragments()) {
            // getView() is checked because a child fragment can already be listed by the manager
            // before its view is inflated.
            if (page instanceof GeneralCustomerFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.W1);
            }
        }
        return null;
    }

    /**
     * Each call pushes a new ProfileFragment, so the data is loaded again rather than taken from
     * an earlier instance.
     */
    private static Fragment openProfile(BottomTabsActivity tabs) throws InterruptedException {
        ProfileFragment profile = new ProfileFragment();
        tabs.pushFragment(profile);
        // Non-empty text in the recovery email field is taken as the sign that the loaded
        // parameters have been bound. The test fails if this has not happened within waitFor's
        // limit.
        assertTrue(waitFor(() -> recoveryEmail(profile) != null && recoveryEmail(profile).length() > 0));
        return profile;
    }

    @Test
    public void generalParametersAreSavedAndReloaded() throws Exception {
        // the session a login leaves (the login screen itself is LogInTest's)
        TLoginResponse.Result session = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.port() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(AuthorizeRemoteRepository.class)
                .authenticate("customer", "customer-pass").blockingFirst();
        // Uses the same preferences file name as the other tests and writes before the activity is
        // built, so the session is already stored when the screens start.
        CurrentUser user = new CurrentUser(RxSharedPreferences.create(RuntimeEnvironment.getApplication()
                .getSharedPreferences("pref_dao_v1", Context.MODE_PRIVATE)));
        user.setUserToken(session.token);
        user.setUserId(session.userId);
        user.setUserRole(session.roleId);
        user.setUserName(session.name);
        // setup() drives the activity through create, start and resume, so pushFragment can commit
        // right away.
        BottomTabsActivity tabs = Robolectric.buildActivity(BottomTabsActivity.class).setup().get();

        Fragment profile = openProfile(tabs);
        // The email the server holds for this customer before any change.
        assertEquals("customer@example.com", recoveryEmail(profile).getText().toString());

        // the employees page lists the customer's two employees
        Fragment employees = profile.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EmployeesListFragment).findFirst().get();
        // The view is looked up once; the lambda below rereads its adapter on each poll, because
        // the adapter may be set only after the response arrives.
        RecyclerView list = employees.requireView().findViewById(R.id.rv_employees);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));

        // Writing to the field directly, as typing would, starts the debounced change handling of
        // the general page.
        recoveryEmail(profile).setText("orders@greenshop.example.com");
        Fragment general = profile.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GeneralCustomerFragment).findFirst().get();
        // the changes are debounced (half a second) before the save button takes them
        long debounced = System.currentTimeMillis() + 1000;
        // The loop runs until one real second has passed, about 20 rounds. That moves the looper
        // forward by roughly 2 s, well past the half-second debounce. The return value is ignored
        // because this is only a wait.
        waitFor(() -> System.currentTimeMillis() > debounced);
        // The save click asks for confirmation through a dialog fragment tagged "dialog" in the
        // general page's child manager, not in the profile's own manager.
        profile.requireView().findViewById(R.id.di).performClick();
        assertTrue(waitFor(() -> general.getChildFragmentManager().findFragmentByTag("dialog") != null));
        DialogFragment confirm = (DialogFragment) general.getChildFragmentManager().findFragmentByTag("dialog");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog leaving the manager is the signal that the positive click was handled, before
        // the profile is reopened.
        assertTrue(waitFor(() -> general.getChildFragmentManager().findFragmentByTag("dialog") == null));

        // a profile opened anew shows what the server kept
        Fragment reopened = openProfile(tabs);
        // A fresh ProfileFragment reloads from the server, so this value shows the save reached
        // the server and was not just left in the old view.
        assertEquals("orders@greenshop.example.com", recoveryEmail(reopened).getText().toString());
    }
}
