/*
 * Checks that the tabs a customer gets keep one fragment stack per tab, without going through the
 * login form. The test authenticates against the stub server through the repository injected into
 * a bare MenuFragment, writes the session into CurrentUser by hand, and starts BottomTabsActivity
 * directly. Before each test a fresh StubServer starts and the thread's uncaught-exception handler
 * is replaced by one that collects crashes; after each test the old handler is restored and the
 * server stops. The test then pushes a screen on the main tab, switches away and back, and
 * reselects the main tab, idling after each step.
 */
package com.talnetro.android_app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.R;
import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.data.network.model.general.TLoginResponse;
import com.talnetro.android_app.presentation.view.messages.MessagesFragment;
import com.talnetro.android_app.presentation.view.main.MainFragment;
import com.talnetro.android_app.presentation.view.main.MenuFragment;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsActivity;
import com.talnetro.android_app.presentation.view.contacts.ContactsFragment;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The tabs that a customer's login opens: FragNavController, as BottomTabsActivity builds it, keeps one stack per tab. */
@RunWith(RobolectricTestRunner.class)
public class BottomTabsTest {
    private StubServer server;
    /** What the main thread's coroutines (the tabs' balance and badge collectors) throw. */
    private final List<Throwable> crashes = new ArrayList<>();
    /**
     * The thread's handler from before the test; stopServer puts it back so later tests on this
     * thread don't report into this instance's list.
     */
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void startServer() throws Exception {
        // Also clears the view models of activities from earlier tests, so their polls stop
        // hitting a server that is gone.
        server = AppDriver.startServer();
        handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions reaching this thread are recorded instead of being passed on; the test
        // asserts the list is empty at its end.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    }

    @After
    public void stopServer() {
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        server.stop();
    }

    @Test
    public void eachTabKeepsItsOwnStack() throws Exception {
        // A customer's session, stored as the login stores it, with the server's token; then the tabs the login opens.
        MenuFragment graph = new MenuFragment();
        // Injection fills the fragment's repository, current user and application fields; the
        // fragment is never attached and only carries these.
        TalneTroApplication.getAppComponent().injectMenuFragment(graph);
        // blockingFirst waits for the first result, so the token exists before the tabs start.
        TLoginResponse.Result login = graph.authorizeRemoteRepository.authenticate("customer", "customer-pass").blockingFirst();
        CurrentUser user = graph.currentUser;
        user.setUserToken(login.token);
        user.setUserId(login.userId);
        user.setUserName(login.name);
        user.setUserRole(login.roleId);
        // The same single feature ModuleGridTest gives its customer grid.
        user.setPermissions(Collections.singleton("CALCULATOR_BTC"));
        // Started through AppDriver so the activity is recorded and its view models are cleared by
        // the next startServer.
        BottomTabsActivity tabs = (BottomTabsActivity) AppDriver.start(new Intent(graph.talneTroApplication, BottomTabsActivity.class));
        assertEquals(5, ((BottomNavigationView) tabs.findViewById(R.id.bottom_navigation)).getMenu().size());
        MainFragment main = (MainFragment) tabs.getCurrentFragment();

        // The messages icon of the main screen pushes the messages list onto the main tab's stack.
        main.requireView().findViewById(R.id.main_messages_icon).performClick();
        AppDriver.idle();
        Fragment pushed = tabs.getCurrentFragment();
        assertTrue(pushed instanceof MessagesFragment);
        assertTrue(pushed.isVisible());

        // Switching tabs hides the pushed messages screen but keeps it; the contacts tab's stack
        // holds only its root.
        tabs.findViewById(R.id.nav_contacts).performClick();
        AppDriver.idle();
        assertTrue(tabs.getCurrentFragment() instanceof ContactsFragment);
        assertTrue(tabs.getCurrentFragment().isVisible());
        assertFalse(pushed.isVisible());
        assertEquals(1, tabs.getFragmentStack().size());

        tabs.findViewById(R.id.nav_main).performClick();
        AppDriver.idle();
        // Coming back shows the same pushed instance, on a stack of two with the main screen at
        // the bottom.
        assertSame(pushed, tabs.getCurrentFragment());
        assertTrue(pushed.isVisible());
        assertEquals(2, tabs.getFragmentStack().size());
        assertSame(main, tabs.getFragmentStack().get(0));

        // Selecting the shown tab again takes it back to its root.
        tabs.findViewById(R.id.nav_main).performClick();
        AppDriver.idle();
        // Reselecting pops the stack back to the original MainFragment instance.
        assertSame(main, tabs.getCurrentFragment());
        assertTrue(main.isVisible());
        assertEquals(Collections.emptyList(), crashes);
    }
}
