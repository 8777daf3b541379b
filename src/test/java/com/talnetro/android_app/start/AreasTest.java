package com.talnetro.android_app.start;

import static com.talnetro.android_app.start.AppDriver.click;
import static com.talnetro.android_app.start.AppDriver.launch;
import static com.talnetro.android_app.start.AppDriver.type;
import static com.talnetro.android_app.start.LogInTest.clickRow;
import static com.talnetro.android_app.start.LogInTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ncapdevi.fragnav.FragNavController;
import com.talnetro.android_app.R;
import com.talnetro.android_app.presentation.view.login.LogInActivity;
import com.talnetro.android_app.presentation.view.main.MainFragment;
import com.talnetro.android_app.presentation.view.main.MainFragmentAdapter;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;
import com.talnetro.stubserver.StubServer;

import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each module of the main grid, tapped as a user does, opens its area's first screen, resumed, with its
 * content loaded from the server (not loading, no error with its retry action).
 */
@RunWith(RobolectricTestRunner.class)
public class AreasTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in through the form and follows it to the tabs. */
    private static Activity logIn(String login, String password) throws Exception {
        return next(LogInTest.logIn(login, password));
    }

    /** Taps every module of the grid in turn; the titles of those whose screen crashed or failed to load, with why. */
    private static Map<String, String> openEveryArea(Activity tabs) {
        BottomTabsNavigation navigation = (BottomTabsNavigation) tabs;
        Map<String, String> failed = new TreeMap<>();
        int count = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            String title = "module " + i;
            try {
                MainFragmentAdapter adapter = AppDriver.grid(tabs);
                count = adapter.getDataCount();
                title = tabs.getString(adapter.getItems().get(i).getSrcTitle());
                AppDriver.openModule(tabs, title);
                assertTrue("shows an error", noError(navigation.getCurrentFragment().requireView()));
            } catch (Throwable e) {
                failed.put(title, navigation.getCurrentFragment().getClass().getSimpleName() + ": " + e);
                if (count == Integer.MAX_VALUE) break;
            }
        }
        return failed;
    }

    /** The shared loading block's retry action, shown with an error, is hidden. */
    private static boolean noError(View root) {
        View retry = root.findViewById(R.id.Di);
        return retry == null || !retry.isShown();
    }

    @Test
    public void everyModuleOfTheCustomerGridOpensItsArea() throws Exception {
        Map<String, String> failed = openEveryArea(logIn("customer", "customer-pass"));
        assertEquals(failed.toString(), KNOWN_BROKEN_CUSTOMER, failed.keySet().toString());
    }

    @Test
    public void everyModuleOfThePlantationGridOpensItsArea() throws Exception {
        Map<String, String> failed = openEveryArea(logIn("plantation", "plantation-pass"));
        assertEquals(failed.toString(), KNOWN_BROKEN_PLANTATION, failed.keySet().toString());
    }

    // Areas whose first screen still fails, for want of its endpoint in stubs/server: none left.
    private static final String KNOWN_BROKEN_CUSTOMER = "[]";
    private static final String KNOWN_BROKEN_PLANTATION = "[]";
}
