/*
 * Drives the future-purchases module as a logged-in customer under Robolectric. Setup starts the
 * StubServer, logs in and opens the module, keeping the tab activity and the
 * FuturePurchaseFragment that hosts a pager of two pages, flowers and plantations. Helpers find a
 * page among that fragment's child fragments, read row texts from a RecyclerView, open the filter
 * dialog from the module's filter icon, and wait for the screen the tab navigation pushes. Each
 * test reads a list, changes a search, spinner or filter, reads the list again, then opens a row's
 * details screen.
 */
package com.talnetro.android_app.future;

import static com.talnetro.android_app.start.AppDriver.waitFor;
import static com.talnetro.android_app.start.LogInTest.clickRow;
import static com.talnetro.android_app.start.LogInTest.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.databinding.FragmentPricesBinding;
import com.talnetro.android_app.databinding.FragmentPricesFlowerDetailsBinding;
import com.talnetro.android_app.databinding.FragmentPricesPlantationDetailsBinding;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;
import com.talnetro.android_app.presentation.view.orders.future.FuturePurchaseFilterDialog;
import com.talnetro.android_app.presentation.view.orders.future.FuturePurchaseFragment;
import com.talnetro.android_app.presentation.view.orders.future.flowers.FuturePurchaseFlowerDetailsFragment;
import com.talnetro.android_app.presentation.view.orders.future.flowers.FuturePurchaseFlowerFragment;
import com.talnetro.android_app.presentation.view.orders.future.plantations.FuturePurchasePlantationDetailsFragment;
import com.talnetro.android_app.presentation.view.orders.future.plantations.FuturePurchasePlantationFragment;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A customer's future purchases (orders/futurePurchases of the selected flower type): the flowers page, its colour
 * filter, a flower's details; the plantations page and a plantation's details.
 */
@RunWith(RobolectricTestRunner.class)
public class FuturePurchaseTest {
    /**
     * Started before each test and stopped after it, so each test gets a server of its own.
     */
    private StubServer server;
    /**
     * The activity after login; it is cast to BottomTabsNavigation to learn which screen is
     * current.
     */
    private Activity tabs;
    /**
     * Host of both pager pages and of the filter dialog; the plantations test reads its
     * isFilteredSecondFragment flag.
     */
    private FuturePurchaseFragment future;

    @Before
    public void openFuturePurchases() throws Exception {
        server = AppDriver.startServer();
        tabs = LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
        // The module is opened by its title string.
        future = (FuturePurchaseFragment) AppDriver.openModule(tabs,
                tabs.getString(R.string.fragment_main_future_purchase));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Looks only at the host's child fragments, so it finds pager pages that already exist; a
     * missing page fails with an AssertionError naming it.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : future.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The list of a screen once it shows rows, and the texts of those rows' views with the given id. */
    private static List<String> rows(Fragment screen, int list, int text) {
        RecyclerView view = screen.requireView().findViewById(list);
        // Waits until the list is visible, has an adapter and holds at least one row; an empty
        // list fails this assertion instead of returning an empty result.
        assertTrue(waitFor(() -> view.isShown() && view.getAdapter() != null && view.getAdapter().getItemCount() > 0, 20));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
            // Scrolling to the position and idling lays the row out; without this,
            // findViewHolderForAdapterPosition returns null for rows outside the visible area.
            view.scrollToPosition(i);
            AppDriver.idle();
            RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(i);
            // The same text id is looked up inside each bound row.
            texts.add(((TextView) holder.itemView.findViewById(text)).getText().toString());
        }
        return texts;
    }

    /** The filter icon tapped: the filter dialog's view. */
    private View openFilter() {
        // The filter icon is the secondImage of the module's own layout, whichever page is shown.
        FragmentPricesBinding.bind(future.requireView()).secondImage.performClick();
        AppDriver.idle();
        // The dialog is a child fragment of the host; findFirst().get() throws
        // NoSuchElementException if the click opened none.
        FuturePurchaseFilterDialog filter = (FuturePurchaseFilterDialog) future.getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof FuturePurchaseFilterDialog).findFirst().get();
        // Returns the decor view of the dialog's window so its spinners and buttons can be found
        // by id.
        return filter.getDialog().getWindow().getDecorView();
    }

    private Fragment pushedScreen(Class<? extends Fragment> type) {
        BottomTabsNavigation navigation = (BottomTabsNavigation) tabs;
        // The screen must be both of the given type and resumed before it is returned, so the
        // caller can read its view.
        assertTrue(waitFor(() -> type.isInstance(navigation.getCurrentFragment())
                && navigation.getCurrentFragment().isResumed(), 10));
        return navigation.getCurrentFragment();
    }

    @Test
    public void flowersFilteredByColourAndAFlowersPlantations() {
        FuturePurchaseFlowerFragment flowers = page(FuturePurchaseFlowerFragment.class);
        // roses (the first type), the most bought first
        assertEquals(List.of("Freedom (Red)", "Vendela (White)"), rows(flowers, R.id.z8, R.id.ee));

        // a search of three letters or more keeps the flowers whose name has them
        TextView search = flowers.requireView().findViewById(R.id.Fa);
        search.setText("fre");
        assertEquals(List.of("Freedom (Red)"), rows(flowers, R.id.z8, R.id.ee));
        // Two letters fall below the search's minimum, so the full list for the type comes back.
        search.setText("fr");
        assertEquals(List.of("Freedom (Red)", "Vendela (White)"), rows(flowers, R.id.z8, R.id.ee));

        // another flower type loads its own purchases
        Spinner types = flowers.requireView().findViewById(R.id.t9);
        // Position 1 selects the second flower type, whose rows replace the roses; setting
        // position 0 again brings the roses back.
        types.setSelection(1);
        assertEquals(List.of("Moonlight (White)"), rows(flowers, R.id.z8, R.id.ee));
        types.setSelection(0);
        assertEquals(List.of("Freedom (Red)", "Vendela (White)"), rows(flowers, R.id.z8, R.id.ee));

        View dialog = openFilter();
        ((Spinner) dialog.findViewById(R.id.colorSpinner)).setSelection(2); // White, after the empty choice
        // Idling lets the spinner deliver its selection before the check button applies the
        // filter.
        AppDriver.idle();
        dialog.findViewById(R.id.checkButton).performClick();
        AppDriver.idle();
        // Only the white flower remains once the filter is applied.
        assertEquals(List.of("Vendela (White)"), rows(flowers, R.id.z8, R.id.ee));

        // Tapping the row pushes the flower's details onto the tab navigation, outside the pager.
        clickRow(flowers.requireView().findViewById(R.id.z8), "Vendela (White)");
        Fragment details = pushedScreen(FuturePurchaseFlowerDetailsFragment.class);
        // The details screen uses the same list id; it is read once for the plantation name and
        // once for the price column.
        assertEquals(List.of("Sunny Farm (EC)"), rows(details, R.id.z8, R.id.bg));
        assertEquals(List.of("0.56 $"), rows(details, R.id.z8, R.id.vg));

        // its link back shows the plantations page
        FragmentPricesFlowerDetailsBinding.bind(details.requireView()).secondText.performClick();
        pushedScreen(FuturePurchaseFragment.class);
        // Item 1 of the pager is the plantations page.
        assertEquals(1, FragmentPricesBinding.bind(future.requireView()).viewPager.getCurrentItem());
    }

    @Test
    public void plantationsAndAPlantationsFlowers() {
        // Switches the pager to plantations before the page is looked up.
        FragmentPricesBinding.bind(future.requireView()).viewPager.setCurrentItem(1);
        AppDriver.idle();
        FuturePurchasePlantationFragment plantations = page(FuturePurchasePlantationFragment.class);
        // the most bought first
        assertEquals(List.of("Sunny Farm (EC)", "Andes Roses (EC)"), rows(plantations, R.id.z8, R.id.bg));

        // this page's filter has no size; a colour reset, then closed, filters nothing; one applied marks the page
        View dialog = openFilter();
        assertFalse(dialog.findViewById(R.id.flowerSizeLayout).isShown());
        Spinner colour = dialog.findViewById(R.id.colorSpinner);
        colour.setSelection(1);
        AppDriver.idle();
        dialog.findViewById(R.id.resetButton).performClick();
        // Reset puts the colour back at position 0, the empty choice, while the dialog stays open.
        assertEquals(0, ((Spinner) dialog.findViewById(R.id.colorSpinner)).getSelectedItemPosition());
        dialog.findViewById(R.id.closeButton).performClick();
        AppDriver.idle();
        // Closing without the check button leaves the flag false, so a reset selection does not
        // count as a filter.
        assertFalse(future.isFilteredSecondFragment);
        dialog = openFilter();
        ((Spinner) dialog.findViewById(R.id.colorSpinner)).setSelection(1);
        AppDriver.idle();
        dialog.findViewById(R.id.checkButton).performClick();
        AppDriver.idle();
        // With a colour picked and checked, the flag turns true; the rows below show that both
        // plantations still match.
        assertTrue(future.isFilteredSecondFragment);
        assertEquals(List.of("Sunny Farm (EC)", "Andes Roses (EC)"), rows(plantations, R.id.z8, R.id.bg));

        clickRow(plantations.requireView().findViewById(R.id.z8), "Sunny Farm (EC)");
        Fragment details = pushedScreen(FuturePurchasePlantationDetailsFragment.class);
        // The details screen names the plantation before its flowers are read.
        assertTrue(hasText(details.requireView(), "Sunny Farm"));
        assertEquals(List.of("Freedom (Red)", "Vendela (White)"), rows(details, R.id.z8, R.id.ee));
        // the sizes the plantation's purchases have, after the empty choice: 50 cm, 60 cm
        FragmentPricesPlantationDetailsBinding.bind(details.requireView()).firstSpinner.setSelection(2);
        AppDriver.idle();
        // Only the flower sold in that size remains.
        assertEquals(List.of("Vendela (White)"), rows(details, R.id.z8, R.id.ee));
    }
}
