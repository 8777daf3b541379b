/*
 * Starts the server and logs in by typing and touching. It then touches each bottom-bar item and
 * each module of the main grid, collecting ScreenCheck faults for every screen it reaches. Faults
 * from all screens go into one list, which is compared to an empty string at the end, so one
 * failure reports every fault at once.
 */
package com.talnetro.android_app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnetro.android_app.R;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;
import com.talnetro.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A customer on a phone of 360 by 740 dp walks in by touch from the login form: the tabs, then each module of
 * the main grid. Each screen's controls have a size, lie on the screen and are what a touch at them reaches.
 * Run on its own (`mvn test -Dtest=ScreenWalk`, as .ci/run does): its native graphics can't share the suite's JVM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalk {

    @Test
    public void eachTabAndModuleReachedByTouchFromTheLoginFormIsUsable() throws Exception {
        StubServer server = AppDriver.startServer();
        try {
            List<String> faults = new ArrayList<>();
            Activity login = AppDriver.launch();
            note(faults, "login", login);
            AppDriver.type(login, R.id.username_input, "customer");
            AppDriver.type(login, R.id.password_input, "customer-pass");
            // The touch goes through the window's touch dispatch, so the login proceeds only if
            // the touch at the card's middle reaches it.
            ScreenCheck.touch(login.findViewById(R.id.card_view));
            Activity tabs = LogInTest.next(login);
            BottomTabsNavigation navigation = (BottomTabsNavigation) tabs;

            BottomNavigationView bar = tabs.findViewById(R.id.bottom_navigation);
            // Each tab is chosen by touching the item view found by its menu item id. The selected
            // id confirms that the touch reached the bar.
            for (int i = 0; i < bar.getMenu().size(); i++) {
                int item = bar.getMenu().getItem(i).getItemId();
                ScreenCheck.touch(bar.findViewById(item));
                assertEquals(item, bar.getSelectedItemId());
                // Polls until AppDriver reports the current fragment's view loaded, with 20 as the
                // limit.
                assertTrue("tab " + i + " loads", AppDriver.waitFor(
                        () -> AppDriver.loaded(navigation.getCurrentFragment().requireView()), 20));
                note(faults, "tab " + bar.getMenu().getItem(i).getTitle(), tabs);
            }

            // The module count is read once. Each pass then rereads the current fragment and its
            // grid, because the previous module's screen was opened in its place.
            int modules = AppDriver.grid(tabs).getItemCount();
            for (int position = 0; position < modules; position++) {
                AppDriver.grid(tabs);
                Fragment main = navigation.getCurrentFragment();
                RecyclerView grid = main.requireView().findViewById(R.id.main_modules);
                // A RecyclerView lays out only rows near its visible part, so scrolling makes the
                // module's view exist. idle lets that layout run before findViewByPosition.
                grid.scrollToPosition(position);
                AppDriver.idle();
                View module = grid.getLayoutManager().findViewByPosition(position);
                ScreenCheck.touch(module);
                assertTrue("module " + position + " opens its screen by a touch", AppDriver.opened(navigation, main));
                note(faults, navigation.getCurrentFragment().getClass().getSimpleName(), tabs);
            }
            // Joining with newlines makes a failure print every fault, one per line.
            assertEquals("", String.join("\n", faults));
        } finally {
            server.stop();
        }
    }

    /**
     * Prefixes each fault of the activity's window with the screen name, so the final message
     * tells where the fault was found.
     */
    private static void note(List<String> faults, String screen, Activity activity) {
        for (String fault : ScreenCheck.faults(activity.getWindow().getDecorView())) faults.add(screen + ": " + fault);
    }
}
