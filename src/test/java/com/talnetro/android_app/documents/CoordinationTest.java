/*
 * Drives the coordination module in Robolectric against a stub server started per test, logging in
 * as "cargo", "forwarder" or "plantation". Screens are read through texts, which flattens the
 * shown text of a view tree in order, so assertions compare plain lists of strings. tap, openRow
 * and page move between screens and wait until the next one is current and loaded. The pager
 * helpers expect eight days with today second. The last test rewrites the server's data into a new
 * file and restarts the server on it.
 */
package com.talnetro.android_app.documents;

import static com.talnetro.android_app.start.LogInTest.clickRow;
import static com.talnetro.android_app.start.LogInTest.fragment;
import static com.talnetro.android_app.start.LogInTest.logIn;
import static com.talnetro.android_app.start.LogInTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talnetro.android_app.R;
import com.talnetro.android_app.domain.model.documents.DPlantDocument;
import com.talnetro.android_app.presentation.view.documents.coordination.cargo.CoordinationDetailsFragment;
import com.talnetro.android_app.presentation.view.documents.coordination.cargo.CoordinationMenuFragment;
import com.talnetro.android_app.presentation.view.documents.coordination.cargo.CoordinationWRDetailsFragment;
import com.talnetro.android_app.presentation.view.documents.coordination.plantation.CoordinationCargoDialog;
import com.talnetro.android_app.presentation.view.documents.coordination.plantation.CoordinationDocumentDialog;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.stubserver.StubServer;

import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * A cargo forwarder's coordination (its boxes by label, by plantation and by air waybill, each with
 * its details and the document groups' dialog) and a plantation's (its documents' cargo and group
 * dialogs), reached from the main grid against the stand-in server's data.json.
 */
@RunWith(RobolectricTestRunner.class)
public class CoordinationTest {
    /**
     * Replaced in the last test by a server reading changed data, so stopServer stops whichever
     * one runs.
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

    /** The shown texts of a view and its children, in order. */
    private static List<String> texts(View view) {
        // Depth-first and in pre-order: a parent's text comes before its children's. Hidden or
        // empty TextViews add nothing, so a row with a title and a gone subtitle yields only the
        // title.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The action view (Qn) of the document row that shows the given text. */
    private static View rowAction(View view, String text) {
        // The text has to lie under the Qn view's own parent, not higher up. The first match in
        // depth-first order wins, and null means no such row.
        if (view.getId() == R.id.Qn && texts((View) view.getParent()).contains(text)) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = rowAction(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    private static View listRow(View view, String text) {
        // A RecyclerView child whose tree does not hold the text is still searched inside. The
        // loop condition keeps non-group views from being cast.
        if (view.getParent() instanceof RecyclerView && texts(view).contains(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = listRow(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static ListView list(View view) {
        // Returns the first ListView in depth-first order, or null when the tree has none.
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the item with the given title in the popup menu shown last. */
    private static void chooseFromPopup(String title) {
        // Only the popup list's laid-out children are compared, so the item has to be on screen.
        // performItemClick gets the same position and id a real tap would.
        ListView items = list(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < items.getChildCount(); i++) {
            if (texts(items.getChildAt(i)).contains(title)) {
                items.performItemClick(items.getChildAt(i), i, items.getItemIdAtPosition(i));
                AppDriver.idle();
                return;
            }
        }
        // Reached when no shown item carries the title.
        throw new AssertionError("no item " + title);
    }

    private static Fragment coordination(String login) throws Exception {
        // Passwords follow the login, for example "cargo" logs in with "cargo-pass".
        Activity tabs = next(logIn(login, login + "-pass"));
        return AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_coordination));
    }

    /** Clicks a view of the current screen; the next screen, resumed and loaded. */
    private static Fragment tap(Fragment from, View view) {
        BottomTabsNavigation navigation = (BottomTabsNavigation) from.requireActivity();
        view.performClick();
        // Requires a different fragment that is resumed and whose view AppDriver counts as loaded.
        // If that fails within the 20 bound, the assertion fails.
        assertTrue(AppDriver.waitFor(() -> navigation.getCurrentFragment() != from
                && navigation.getCurrentFragment().isResumed()
                && AppDriver.loaded(navigation.getCurrentFragment().requireView()), 20));
        return navigation.getCurrentFragment();
    }

    /** The page of the pager by date that is shown: today's, the second of eight (yesterday comes first). */
    private static Fragment todaysPage(Fragment pages) {
        ViewPager pager = pages.requireView().findViewById(R.id.Ko);
        // Eight pages by date, with the pager opening on position 1. The child fragment at index 1
        // is taken as today's page, so this relies on the child fragments being in pager order.
        assertEquals(8, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        return pages.getChildFragmentManager().getFragments().get(1);
    }

    /** The pager's page of the given day (0 yesterday, 1 today ...), shown and loaded. */
    private static Fragment page(Fragment pages, int day) {
        ViewPager pager = pages.requireView().findViewById(R.id.Ko);
        // idle lets the pager create the page before it is read by index and waited on until
        // loaded.
        pager.setCurrentItem(day);
        AppDriver.idle();
        Fragment page = pages.getChildFragmentManager().getFragments().get(day);
        assertTrue(AppDriver.waitFor(() -> AppDriver.loaded(page.requireView()), 20));
        return page;
    }

    /**
     * Unlike tap, this only waits for a different, loaded screen and does not check that it is
     * resumed.
     */
    private static Fragment openRow(Fragment screen, Fragment page, int list, String text) {
        BottomTabsNavigation navigation = (BottomTabsNavigation) screen.requireActivity();
        clickRow(page.requireView().findViewById(list), text);
        assertTrue(AppDriver.waitFor(() -> navigation.getCurrentFragment() != screen
                && AppDriver.loaded(navigation.getCurrentFragment().requireView()), 20));
        return navigation.getCurrentFragment();
    }

    @Test
    public void aForwarderWithARefrigeratorFollowsItsBoxesByLabelAndByPlantation() throws Exception {
        Fragment menu = coordination("cargo");
        // The cargo login lands on CoordinationMenuFragment, which shows the forwarder's name,
        // "Cool Cargo".
        assertTrue(menu instanceof CoordinationMenuFragment);
        assertTrue(texts(menu.requireView()).contains("Cool Cargo"));

        // section2 opens the pages by label.
        Fragment byLabel = tap(menu, menu.requireView().findViewById(R.id.section2));
        Fragment today = todaysPage(byLabel);
        // Today's labels, their boxes added up, and the day's subtotal.
        assertEquals(List.of("3 HB, 2 QB", "GS-01", "Green Shop", "3 HB, 2 QB"), texts(today.requireView()));
        // Opening label GS-01 shows its customer, the total of its boxes, and each plantation with
        // its boxes and house number. Sunny Farm's 2 HB, 2 QB plus Andes Roses' 1 HB make the 3
        // HB, 2 QB total.
        Fragment label = openRow(byLabel, today, R.id.z8, "GS-01");
        assertTrue(label instanceof CoordinationDetailsFragment);
        List<String> details = texts(label.requireView());
        assertTrue(details.toString(), details.containsAll(List.of("GS-01", "Green Shop", "Boxes total 3 HB, 2 QB",
                "Sunny Farm", "2 HB, 2 QB", "H-0017", "Andes Roses", "1 HB", "H-0018")));

        // imageOne returns from the label's details to the pages by label.
        label.requireView().findViewById(R.id.imageOne).performClick();
        AppDriver.idle();
        BottomTabsNavigation navigation = (BottomTabsNavigation) menu.requireActivity();
        assertEquals(byLabel, navigation.getCurrentFragment());
        // a box of tomorrow's page shows its own rows
        Fragment tomorrow = openRow(byLabel, page(byLabel, 2), R.id.z8, "RC-02");
        assertTrue(texts(tomorrow.requireView()).containsAll(List.of("RC-02", "Sunny Farm", "4 QB")));
        // Two pops, each followed by idle so the transaction ends: from tomorrow's label to the
        // pages, then back to the menu for section3.
        navigation.popFragment();
        AppDriver.idle();
        navigation.popFragment();
        AppDriver.idle();

        Fragment byPlantation = tap(menu, menu.requireView().findViewById(R.id.section3));
        today = todaysPage(byPlantation);
        // The same day by plantation: Andes Roses' 1 HB plus Sunny Farm's 2 HB, 2 QB give the
        // day's 3 HB, 2 QB shown first.
        assertEquals(List.of("3 HB, 2 QB", "Andes Roses", "1 HB", "Sunny Farm", "2 HB, 2 QB"), texts(today.requireView()));
        Fragment plantation = openRow(byPlantation, today, R.id.z8, "Sunny Farm");
        details = texts(plantation.requireView());
        assertTrue(details.toString(), details.containsAll(List.of("Sunny Farm", "Boxes total 2 HB, 2 QB", "GS-01", "H-0017")));
        // H-0018 is Andes Roses' box, so Sunny Farm's details leave it out.
        assertFalse(details.contains("H-0018"));
        navigation.popFragment();
        AppDriver.idle();
        // On the page for the day after tomorrow, Sunny Farm's boxes are under label RC-02.
        assertTrue(texts(openRow(byPlantation, page(byPlantation, 2), R.id.z8, "Sunny Farm").requireView()).contains("RC-02"));
    }

    @Test
    public void aForwarderWithoutARefrigeratorFollowsItsAirWaybills() throws Exception {
        // The forwarder login opens the pages by air waybill directly, without the menu.
        Fragment pages = coordination("forwarder");
        Fragment today = todaysPage(pages);
        // The day's 2.75 FB is the sum of the two waybills' 2 FB and 0.75 FB.
        assertEquals(List.of("2.75 FB", "729-5555 0001", "2 FB", "729-5555 0002", "0.75 FB"), texts(today.requireView()));

        ViewGroup rows = today.requireView().findViewById(R.id.h8);
        View first = rows.getChildAt(0);
        assertTrue(texts(first).contains("729-5555 0001"));
        // The Va view inside the first waybill row opens its CoordinationWRDetailsFragment.
        Fragment awb = tap(pages, first.findViewById(R.id.Va));
        assertTrue(awb instanceof CoordinationWRDetailsFragment);
        List<String> details = texts(awb.requireView());
        assertTrue(details.toString(), details.containsAll(List.of("729-5555 0001", "Sunny Farm", "GS-01", "Green Shop", "2.00 FB")));
        // RC-02 belongs to another day, so this waybill's details leave it out.
        assertFalse(details.contains("RC-02"));
        // The plantation's total row tapped twice before a redraw hides its rows and shows them again.
        View total = listRow(awb.requireView(), "(Sunny Farm)");
        // Both clicks happen before idle lets the list redraw, so the second undoes the first.
        // GS-01 is still shown after the redraw.
        total.performClick();
        total.performClick();
        AppDriver.idle();
        assertTrue(texts(awb.requireView()).contains("GS-01"));
    }

    @Test
    public void aLabelsDocumentGroupShowsItsContactsAndCopiesThem() throws Exception {
        Fragment menu = coordination("cargo");
        Fragment today = todaysPage(tap(menu, menu.requireView().findViewById(R.id.section2)));
        // The tm view of today's first label row opens CoordinationDocumentDialog as a child of
        // the page, so it is read from the page's child fragments.
        ViewGroup row = (ViewGroup) ((ViewGroup) today.requireView().findViewById(R.id.z8)).getChildAt(0);
        row.findViewById(R.id.tm).performClick();
        AppDriver.idle();
        DialogFragment dialog = (DialogFragment) today.getChildFragmentManager().getFragments().get(0);
        assertTrue(dialog instanceof CoordinationDocumentDialog);
        // The root view of one of the dialog's views gives the whole dialog content to read.
        View content = dialog.getDialog().findViewById(R.id.documentDialogLayout_groupRow_name_text).getRootView();
        assertTrue(texts(content).containsAll(List.of("Green Shop", "Green Shop LLC", "+1 555 0120")));
        // The group row's address view is GONE, so no address text is read from it.
        assertEquals(View.GONE, content.findViewById(R.id.documentDialogLayout_groupRow_address).getVisibility());

        // The copy button puts the group's contacts on the clipboard and closes the dialog, which
        // is then no longer added.
        content.findViewById(R.id.documentDialogLayout_copy_button).performClick();
        AppDriver.idle();
        ClipboardManager clipboard = (ClipboardManager) today.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("Green Shop LLC"));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aPlantationOpensTheDocumentGroupAndTheCargoOfADocument() throws Exception {
        // The plantation login opens the list of its documents directly.
        Fragment documents = coordination("plantation");
        View action = rowAction(documents.requireView(), "Invoice 301-17");
        FragmentActivity activity = documents.requireActivity();

        // The row's Qn view opens a popup. "J6" opens the document's cargo dialog, and "K6" opens
        // its group dialog.
        action.performClick();
        AppDriver.idle();
        chooseFromPopup("J6");
        CoordinationCargoDialog cargo = fragment(activity, CoordinationCargoDialog.class);
        List<String> shown = texts(cargo.getDialog().findViewById(R.id.fk).getRootView());
        // The cargo shows its name, the amount with a decimal comma, its air waybill and its house
        // number.
        assertTrue(shown.toString(), shown.containsAll(List.of("Cargo A", "2,5", "729-1234 5675", "H-0017")));
        // Dismissed so that the second popup choice opens its dialog on its own.
        cargo.dismiss();

        action.performClick();
        AppDriver.idle();
        chooseFromPopup("K6");
        CoordinationDocumentDialog group = fragment(activity, CoordinationDocumentDialog.class);
        shown = texts(group.getDialog().findViewById(R.id.documentDialogLayout_groupRow_name_text).getRootView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Green Shop", "Moscow", "Russia")));
    }

    @Test
    public void aPlantationsDocumentWithoutANameIsListedBesideOneOfTheSameDay() throws Exception {
        // The screen lists the documents planned from today on: the two first ones tomorrow, 301-18 the day after
        // (the server moves data.json's dates by the days since 2026-12-15).
        Path file = AppDriver.changedData(data -> {
            // In the copied data, plantation 301's documents gain a third one without a name,
            // bound to group 2 and cargo 2.
            JsonArray documents = data.getAsJsonObject("plantDocuments").getAsJsonObject("301").getAsJsonArray("documents");
            documents.add(new Gson().fromJson("{\"documentGroupId\": 2, \"cargoId\": 2, \"dateFrom\": \"2026-12-10\"}", JsonObject.class));
            for (int i = 0; i < documents.size(); i++) {
                // Document 1 ends two days after the server's base day, and documents 0 and 2 end
                // one day after it. So the new nameless document shares its day with the first
                // one.
                documents.get(i).getAsJsonObject().addProperty("dateTo", LocalDate.of(2026, 12, 15).plusDays(i == 1 ? 2 : 1).toString());
            }
        });
        // The old server is stopped and a new one starts on the changed file, named by the
        // stubserver.data property. The property is cleared in finally so it does not outlast this
        // start, even when the start fails.
        server.stop();
        System.setProperty("stubserver.data", file.toString());
        try {
            server = AppDriver.startServer();
        } finally {
            System.clearProperty("stubserver.data");
        }

        View screen = coordination("plantation").requireView();
        assertTrue(texts(screen).toString(), texts(screen).contains("Invoice 301-17"));
        // By planned date, then by name; the document without one follows the named one of its day.
        StickyListHeadersAdapter rows = ((StickyListHeadersListView) screen.findViewById(R.id.z6)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) names.add(((DPlantDocument) rows.getItem(i)).name);
        assertEquals(Arrays.asList("Invoice 301-17", null, "Invoice 301-18"), names);
    }
}
