/*
 * Tests the prices module as a customer against a StubServer started and stopped around each test.
 * One test filters the sorts tab by colour and then resets it, opens a sort's prices and switches
 * the out point. It then checks that the filter reopens with the type that was applied last.
 * Another test opens a plantation's prices. Each filter dialog is found among the prices
 * fragment's child fragments. After the first, the last match is taken, since earlier dialog
 * instances can still be listed there.
 */
package com.talnetro.android_app.catalog;

import static com.talnetro.android_app.catalog.FlowersTest.shown;
import static com.talnetro.android_app.catalog.FlowersTest.shows;
import static com.talnetro.android_app.catalog.FlowersTest.texts;
import static com.talnetro.android_app.catalog.FlowersTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.presentation.view.prices.PricesFilterDialog;
import com.talnetro.android_app.presentation.view.prices.PricesFragment;
import com.talnetro.android_app.presentation.view.prices.flowers.PricesFlowerDetailsFragment;
import com.talnetro.android_app.presentation.view.prices.flowers.PricesFlowersFragment;
import com.talnetro.android_app.presentation.view.prices.plantations.PricesPlantationDetailsFragment;
import com.talnetro.android_app.presentation.view.prices.plantations.PricesPlantationsFragment;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The prices: a type's sorts and plantations, and a sort's and a plantation's prices at an out point. */
@RunWith(RobolectricTestRunner.class)
public class PricesTest {
    /**
     * Each test gets its own server, stopped in stopServer.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Clicks the first list row under the view that shows the text. */
    static boolean clickText(View view, String text) {
        // A RecyclerView's attached rows are tried first, and the first row whose visible text
        // matches is clicked, after which the looper is idled. Failing that, the search goes on
        // into child ViewGroups, which reaches lists nested inside other views or rows. A TextView
        // outside a list is never clicked, and the method returns false if nothing matched.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    list.getChildAt(i).performClick();
                    AppDriver.idle();
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aSortsPricesPerSizeAndCountryAtTheOutPoint() throws Exception {
        Activity tabs = LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
        Fragment prices = AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_prices));
        View flowers = FlowersTest.tab(prices, PricesFlowersFragment.class);
        waitText(flowers, "Freedom");
        assertTrue(shows(flowers, "Vendela"));
        // The filter dialog's colour keeps the white sorts.
        AppDriver.click(tabs, R.id.B3);
        // The first PricesFilterDialog among the child fragments is used; orElseThrow fails the
        // test if the click added none.
        DialogFragment filter = (DialogFragment) prices.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PricesFilterDialog).findFirst().orElseThrow();
        View form = filter.getDialog().getWindow().getDecorView();
        Spinner colors = form.findViewById(R.id.spinnerFlowerColor);
        // The loop does not stop at a match, so the last item containing "White" wins. For
        // example, items "All", "White" and "Off White" would select index 2.
        for (int i = 0; i < colors.getCount(); i++) {
            if (String.valueOf(colors.getItemAtPosition(i)).contains("White")) colors.setSelection(i);
        }
        // Spinner delivers its selection to the listener through a post, so the looper is idled
        // before apply reads the choice.
        AppDriver.idle();
        form.findViewById(R.id.applyButton).performClick();
        AppDriver.idle();
        assertTrue(shows(flowers, "Vendela"));
        assertFalse(shows(flowers, "Freedom"));
        AppDriver.click(tabs, R.id.B3);
        filter = (DialogFragment) prices.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PricesFilterDialog).reduce((a, b) -> b).orElseThrow();
        form = filter.getDialog().getWindow().getDecorView();
        // Reset and then apply clears the colour filter, so the sort hidden by it is listed again
        // for clickText.
        form.findViewById(R.id.resetButton).performClick();
        form.findViewById(R.id.applyButton).performClick();
        AppDriver.idle();
        if (!clickText(flowers, "Freedom")) throw new AssertionError(texts(flowers));
        PricesFlowerDetailsFragment details = shown(tabs, PricesFlowerDetailsFragment.class);
        // Per size and growers' country, the lowest price with the freight to the first out point (AMS).
        waitText(details.requireView(), "0.36 $");
        assertTrue(shows(details.requireView(), "Andes Roses"));
        assertTrue(shows(details.requireView(), "0.40 $"));
        // Another out point reloads them with its freight.
        Spinner points = details.requireView().findViewById(R.id.A9);
        // Index 1 is the second out point. Its prices load asynchronously, so waitText waits for
        // the new value before the old one is checked as gone.
        points.setSelection(1);
        waitText(details.requireView(), "0.39 $");
        assertTrue(shows(details.requireView(), "MSK"));
        assertFalse(shows(details.requireView(), "0.36 $"));

        // Back on the prices, the filter button opens the shown page's filter.
        tabs.onBackPressed();
        Fragment back = shown(tabs, PricesFragment.class);
        AppDriver.click(tabs, R.id.B3);
        assertTrue(back.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PricesFilterDialog));
        // A type other than the first, applied, is the type the filter opens with again.
        filter = (DialogFragment) back.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PricesFilterDialog).reduce((a, b) -> b).orElseThrow();
        ((Spinner) filter.getDialog().findViewById(R.id.spinnerFlowerType)).setSelection(1);
        AppDriver.idle();
        filter.getDialog().findViewById(R.id.applyButton).performClick();
        // Waits for the sorts tab to load again after the apply, before the filter is reopened.
        FlowersTest.tab(back, PricesFlowersFragment.class);
        AppDriver.click(tabs, R.id.B3);
        filter = (DialogFragment) back.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PricesFilterDialog).reduce((a, b) -> b).orElseThrow();
        assertEquals("Carn", ((Spinner) filter.getDialog().findViewById(R.id.spinnerFlowerType)).getSelectedItem());
    }

    @Test
    public void aPlantationsPricesOfTheType() throws Exception {
        Activity tabs = LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
        Fragment prices = AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_prices));
        View plantations = FlowersTest.tab(prices, PricesPlantationsFragment.class);
        // The text is matched as a substring, so any label containing it counts.
        waitText(plantations, "unny Farm");
        if (!clickText(plantations, "unny Farm")) throw new AssertionError(texts(plantations));
        PricesPlantationDetailsFragment details = shown(tabs, PricesPlantationDetailsFragment.class);
        // The plantation's prices of the type's sorts, each size with its date.
        waitText(details.requireView(), "0.42 $");
        assertTrue(shows(details.requireView(), "Vendela (White)"));
        // The dated price rows must show both the sort with its colour and the date of each size.
        assertTrue(shows(details.requireView(), "12.12.2026"));
    }
}
