package com.talnetro.android_app.logistic;

import static com.talnetro.android_app.start.AppDriver.waitFor;
import static com.talnetro.android_app.start.LogInTest.clickRow;
import static com.talnetro.android_app.start.LogInTest.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.news.NewsTest;
import com.talnetro.android_app.presentation.view.logistic.LogisticTariffDetailsFragment;
import com.talnetro.android_app.presentation.view.logistic.LogisticTariffsFragment;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The logistic tariffs of a route picked with the two selectors, and one tariff's details. No role's
 * grid holds the module (permission 15 is granted to none), so the test asks the tabs for it by its
 * title, as the menu's module rows do.
 */
@RunWith(RobolectricTestRunner.class)
public class LogisticTariffsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    /** Picks the selector's entry at the position; the tariffs list once it has the count given. */
    private static RecyclerView pick(Fragment screen, int spinner, int position, int tariffs) {
        Spinner selector = screen.requireView().findViewById(spinner);
        // Laid out at once, so the spinner reports the pick once, without waiting for its next layout pass.
        selector.setSelection(position, false);
        RecyclerView list = screen.requireView().findViewById(R.id.tariffs_list);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == tariffs, 20));
        return list;
    }

    @Test
    public void selectorsPickTheRouteAndATariffShowsItsFlightsPricesAndBoxes() throws Exception {
        Activity tabs = LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
        AppDriver.grid(tabs);
        ((BottomTabsNavigation) tabs).selectTab(R.string.fragment_main_logistics);
        LogisticTariffsFragment tariffs = NewsTest.shown(tabs, LogisticTariffsFragment.class);
        RecyclerView list = tariffs.requireView().findViewById(R.id.tariffs_list);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 20));
        assertTrue(text(tariffs, R.id.tariffs_route).endsWith("Quito airport - Amsterdam airport"));
        AppDriver.idle();
        assertTrue(hasText(list.getChildAt(0), "Mon Wed Fri"));
        assertTrue(hasText(list.getChildAt(0), "2.1 - 2.25 USD"));

        // Guayaquil flies to Moscow only: to Amsterdam the route has no tariff, to Moscow one.
        pick(tariffs, R.id.tariffs_from, 1, 0);
        View empty = tariffs.requireView().findViewById(R.id.tariffs_message);
        assertTrue(empty.isShown());
        assertEquals(tabs.getString(R.string.logistic_tariffs_empty), ((TextView) empty).getText().toString());
        pick(tariffs, R.id.tariffs_to, 1, 1);
        assertTrue(text(tariffs, R.id.tariffs_route).endsWith("Guayaquil airport - Moscow warehouse"));
        Spinner to = tariffs.requireView().findViewById(R.id.tariffs_to);
        assertTrue(hasText(to.getAdapter().getView(1, null, to), "Moscow warehouse , Russia"));

        pick(tariffs, R.id.tariffs_from, 0, 0);
        clickRow(pick(tariffs, R.id.tariffs_to, 0, 2), "Example Cargo");
        LogisticTariffDetailsFragment details = NewsTest.shown(tabs, LogisticTariffDetailsFragment.class);
        assertTrue(waitFor(() -> details.requireView().findViewById(R.id.details_content).isShown(), 20));
        assertEquals("Quito airport - Amsterdam airport", text(details, R.id.details_route));
        assertTrue(text(details, R.id.details_schedules).startsWith("Sun   22:30  ->  Mon   14:00"));
        // 100 kg at 2.40 and a fuel fee of 0.45 a kg, plus 82.00 of fixed fees
        assertTrue(text(details, R.id.details_prices).startsWith("2.40 (100kg+)  367.00 USD"));
        // Ecuador's average HB box, the airline's minimum from there, and the roses' stems a box by size
        assertEquals("14.5 kg\nmin 2.0 FB\n50 cm: 350\n60 cm: 300", text(details, R.id.details_box_info));
    }
}
