/*
 * Robolectric tests that log a customer in against a new StubServer before each test. They then
 * drive the likes, embargo and statistic modules opened from the main grid, and check the results
 * through adapters and the text of views. Static helpers find a shown dialog among a fragment's
 * child fragments, click a view or an AlertDialog button and then wait, and search view trees for
 * rows by exact or contained text. Many steps call AppDriver.waitFor with a condition that never
 * holds, which simply lets the app's queued work run for a fixed time. restart replaces the server
 * with one on the same port loaded from changed data, then logs in again and replaces the tabs
 * field.
 */
package com.talnetro.android_app.preferences;

import static com.talnetro.android_app.start.LogInTest.clickRow;
import static com.talnetro.android_app.start.LogInTest.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talnetro.android_app.R;
import com.talnetro.android_app.presentation.model.preferences.BaseLike;
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeWithEmbargoDialog;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;
import com.talnetro.android_app.presentation.view.orders.completed.CompletedInvoiceFragment;
import com.talnetro.android_app.presentation.view.preferences.EmbargoFilterDialog;
import com.talnetro.android_app.presentation.view.preferences.LikeChangeDialog;
import com.talnetro.android_app.presentation.view.preferences.LikeCopyDialog;
import com.talnetro.android_app.presentation.view.preferences.LikesAdapter;
import com.talnetro.android_app.presentation.view.preferences.LikesFilterDialog;
import com.talnetro.android_app.presentation.view.preferences.LikesInfoFragment;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;
import java.util.function.Consumer;

/**
 * A customer's likes, embargoes, their conflicts and the statistic, each reached from the main grid
 * and driven through its screens and dialogs against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private StubServer server;
    /**
     * The tabs activity reached after log-in; restart reassigns it, so the tests read it through
     * this field rather than keeping their own copy.
     */
    private Activity tabs;

    @Before
    public void logIn() throws Exception {
        server = AppDriver.startServer();
        tabs = LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The shown dialog of the given type among the host's child fragments (AssertionError if none). */
    static <T extends DialogFragment> T dialog(Fragment host, Class<T> type) {
        // Only dialog fragments whose getDialog() is non-null count, so one that is added but has
        // no dialog is passed over; if several match, the first in the child manager's list is
        // returned.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void tap(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        // The condition is always false, so waitFor runs for its full timeout of 2 and whatever
        // the click started, such as a request or a new dialog, gets that time to complete; the
        // result is ignored.
        AppDriver.waitFor(() -> false, 2);
    }

    /**
     * Like tap, but it clicks an AlertDialog button chosen by a DialogInterface.BUTTON_ constant,
     * then waits the same fixed time.
     */
    static void button(DialogFragment dialog, int which) {
        ((AlertDialog) dialog.getDialog()).getButton(which).performClick();
        AppDriver.waitFor(() -> false, 2);
    }

    static boolean shows(DialogFragment dialog, String text) {
        // Searches the dialog's whole decor view, so the title, the message, the list rows and the
        // button labels all count.
        return hasText(dialog.getDialog().getWindow().getDecorView(), text);
    }

    /** The likes module's second page, the like list. */
    private Fragment likeList() {
        // The pager is moved to index 1 and idled so that it creates that page; the page is then
        // found by type among the slide's child fragments, and an AssertionError is thrown if it
        // is not there.
        Fragment slide = AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_likes));
        ((ViewPager) slide.requireView().findViewById(R.id.view_pager)).setCurrentItem(1);
        AppDriver.idle();
        for (Fragment page : slide.getChildFragmentManager().getFragments()) {
            if (page instanceof com.talnetro.android_app.presentation.view.preferences.LikesListFragment) return page;
        }
        throw new AssertionError("no like list");
    }

    static void filterByPlantation(Fragment list, String typed) {
        filter(list, R.id.plantationInputId, typed);
    }

    /** Picks the first sort or plantation (the input's) the typed text finds in the like filter and applies it. */
    static void filter(Fragment list, int inputId, String typed) {
        // The filter opens once the list has its catalog.
        AppDriver.waitFor(() -> {
            // Each poll clicks the filter image again and idles, so a click that opened nothing is
            // retried until a LikesFilterDialog appears among the list's child fragments or 20
            // runs out.
            list.requireView().findViewById(R.id.second_img).performClick();
            AppDriver.idle();
            return list.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LikesFilterDialog);
        }, 20);
        LikesFilterDialog filter = dialog(list, LikesFilterDialog.class);
        AutoCompleteTextView input = filter.getDialog().findViewById(inputId);
        // Setting the text and idling lets the AutoCompleteTextView build its suggestions; the
        // item listener is then called directly for position 0 with null parent and view, so no
        // dropdown needs to be shown.
        input.setText(typed);
        AppDriver.idle();
        input.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Applying the filter reloads the list; the wait of up to 10 ends once the RecyclerView
        // has an adapter, and preference reads that adapter next.
        button(filter, DialogInterface.BUTTON_POSITIVE);
        AppDriver.waitFor(() -> rows(list).getAdapter() != null, 10);
    }

    static RecyclerView rows(Fragment list) {
        return list.requireView().findViewById(R.id.likes_recycler_view);
    }

    /** The preference the list holds for the sort, as loaded from the server. */
    static String preference(Fragment list, String sort) {
        // Scans every item the adapter holds, not only the rows on screen, and returns the
        // preference of the first like whose sort name equals the argument; for example, "Freedom"
        // reads "neutral" before the change and "positive" after it.
        for (BaseLike like : ((LikesAdapter) rows(list).getAdapter()).getAllItems()) {
            if (like.flowerSort.name.equals(sort)) return like.preference;
        }
        throw new AssertionError("no like of " + sort);
    }

    static View row(RecyclerView list, String text) {
        // Only the RecyclerView's attached children are searched, so a row laid out off screen is
        // not found and the AssertionError is thrown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void likesPagesInfoAChangedLikeAndItsCopyWithTheOtherCustomersEmbargoCleared() throws Exception {
        // The info image opens a LikesInfoFragment under the tag "dialog_info" in the slide's
        // child manager; getParentFragment() gives the slide that holds the pager.
        Fragment list = likeList();
        Fragment slide = list.getParentFragment();
        slide.requireView().findViewById(R.id.likes_slide_img).performClick();
        AppDriver.idle();
        assertNotNull(slide.getChildFragmentManager().findFragmentByTag("dialog_info"));
        assertTrue(slide.getChildFragmentManager().findFragmentByTag("dialog_info") instanceof LikesInfoFragment);

        filterByPlantation(list, "Sun");
        assertEquals("neutral", preference(list, "Freedom"));
        clickRow(rows(list), "RS. Freedom");
        LikeChangeDialog change = dialog(list, LikeChangeDialog.class);
        assertTrue(shows(change, "To favourites"));
        tap(change, R.id.z7);
        // Loaded again from the server, the like is positive.
        filterByPlantation(list, "Sun");
        assertEquals("positive", preference(list, "Freedom"));

        // Copied to the florist, whose embargo on Sunny Farm the copy meets and clears.
        row(rows(list), "RS. Freedom").findViewById(R.id.b_action).performClick();
        // A fixed wait of 3 lets the copy dialog open before dialog() looks for it.
        AppDriver.waitFor(() -> false, 3);
        LikeCopyDialog copy = dialog(list, LikeCopyDialog.class);
        assertTrue(shows(copy, "Rose Corner"));
        // The first tap, with no user checked, shows an InfoDialog with "m2"; only after Rose
        // Corner's checkbox is clicked does the same tap go on to the conflict dialog.
        tap(copy, R.id.hh);
        assertTrue(shows(dialog(copy, com.talnetro.android_app.presentation.view.utils.InfoDialog.class), "m2"));
        RecyclerView users = copy.getDialog().findViewById(R.id.b9);
        row(users, "Rose Corner").findViewById(R.id.m_checkbox).performClick();
        tap(copy, R.id.hh);
        AppDriver.waitFor(() -> false, 3);
        ConflictLikeWithEmbargoDialog conflict = dialog(copy, ConflictLikeWithEmbargoDialog.class);
        assertTrue(shows(conflict, "Rose Corner"));
        button(conflict, DialogInterface.BUTTON_POSITIVE);
        // Confirming the conflict also closes the copy dialog: the wait ends when its dialog is
        // null, and the fragment is then no longer added.
        AppDriver.waitFor(() -> copy.getDialog() == null, 10);
        assertFalse(copy.isAdded());

        android.widget.Spinner users2 = list.requireView().findViewById(R.id.likes_spinner);
        // Spinner index 1 is asserted to be Rose Corner; her list then has the copied Freedom as
        // positive while Vendela stays neutral, so the copy changed only the like that was copied.
        users2.setSelection(1);
        AppDriver.waitFor(() -> false, 4);
        assertEquals("Rose Corner", ((TextView) users2.getSelectedView()).getText().toString());
        assertEquals("positive", preference(list, "Freedom"));
        assertEquals("neutral", preference(list, "Vendela"));

        // The order list page opens a completed order's invoice.
        ((ViewPager) slide.requireView().findViewById(R.id.view_pager)).setCurrentItem(0);
        // get(0) takes the first child fragment as the order list page, which relies on the
        // manager listing the pager's pages in order.
        AppDriver.idle();
        Fragment orders = slide.getChildFragmentManager().getFragments().get(0);
        View order = orders.requireView().findViewById(R.id.likes_list_view);
        // hasText confirms the order is listed; the click then goes to the view two levels above
        // the TextView whose text is exactly "ID 5003", which findText returns.
        assertTrue(hasText(order, "ID 5003"));
        ((View) ((View) findText(order, "ID 5003")).getParent()).performClick();
        AppDriver.waitFor(() -> false, 3);
        assertTrue(((BottomTabsNavigation) tabs).getCurrentFragment() instanceof CompletedInvoiceFragment);
    }

    @Test
    public void theLikeListFilteredByASortOfTheOrdersCatalogShowsItsGrower() throws Exception {
        // Typing "Expl" in the sort input picks the first suggestion, and the filtered list then
        // holds Explorer with its grower shown in the row.
        Fragment list = likeList();
        filter(list, R.id.sortInputId, "Expl");
        assertEquals("neutral", preference(list, "Explorer"));
        assertTrue(hasText(row(rows(list), "RS. Explorer"), "Sunny Farm"));
    }

    /** The embargo module's page of the given index (0 sorts, 1 plantations), opened anew from the grid. */
    private Fragment embargoPage(int index) {
        // The module is opened again on each call, so the page shows state freshly loaded rather
        // than what an earlier page showed; get(index) assumes the child fragments are listed in
        // pager order.
        Fragment slide = AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_embargo));
        ((ViewPager) slide.requireView().findViewById(R.id.viewPager)).setCurrentItem(index);
        AppDriver.waitFor(() -> false, 2);
        return slide.getChildFragmentManager().getFragments().get(index);
    }

    /** The embargo row showing the text (its name), as the adapter binds it. */
    static View embargoRow(Fragment page, String text) {
        // The row is taken three levels above the name TextView, which depends on the depth of the
        // row layout; if that layout changes, this walk must change with it.
        View name = findText(page.requireView().findViewById(R.id.U8), text);
        assertNotNull("no row " + text, name);
        return (View) name.getParent().getParent().getParent();
    }

    /** A row under embargo shows its check mark. */
    static boolean embargoed(Fragment page, String text) {
        // isShown is true only when the check mark and all its ancestors are visible and attached,
        // so a hidden mark reads as not embargoed.
        return embargoRow(page, text).findViewById(R.id.p3).isShown();
    }

    static void toggle(Fragment page, String text) {
        embargoRow(page, text).findViewById(R.id.d0).performClick();
        AppDriver.waitFor(() -> false, 2);
    }

    @Test
    public void anEmbargoLiftedSetAgainFilteredAndCopiedToTheFlorist() throws Exception {
        // Toggling a plantation under embargo opens ConflictEmbargoDialog, while toggling a free
        // one opens EmbargoChangeDialog; after each tap, the page is fetched anew before the state
        // is checked.
        Fragment plantations = embargoPage(1);
        assertTrue(embargoed(plantations, "Andes Roses"));
        assertFalse(embargoed(plantations, "Sunny Farm"));
        toggle(plantations, "Andes Roses");
        DialogFragment lift = dialog(plantations, com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog.class);
        tap(lift, R.id.Bi);
        plantations = embargoPage(1);
        assertFalse(embargoed(plantations, "Andes Roses"));

        toggle(plantations, "Andes Roses");
        DialogFragment change = dialog(plantations, com.talnetro.android_app.presentation.view.preferences.EmbargoChangeDialog.class);
        assertTrue(shows(change, "Andes Roses (EC) ?"));
        tap(change, R.id.Bi);
        plantations = embargoPage(1);
        assertTrue(embargoed(plantations, "Andes Roses"));

        // The filter keeps the embargoes on top.
        Fragment slide = plantations.getParentFragment();
        slide.requireView().findViewById(R.id.secondImage).performClick();
        AppDriver.idle();
        // The radio button is checked directly rather than clicked, and the positive button
        // applies it; the first attached row must then be Andes Roses.
        DialogFragment filter = dialog(slide, com.talnetro.android_app.presentation.view.preferences.EmbargoFilterDialog.class);
        ((android.widget.RadioButton) filter.getDialog().findViewById(R.id.f7)).setChecked(true);
        button(filter, DialogInterface.BUTTON_POSITIVE);
        RecyclerView list = plantations.requireView().findViewById(R.id.U8);
        assertTrue(hasText(list.getChildAt(0), "Andes Roses"));

        // Copied to the florist, whose list then shows it.
        embargoRow(plantations, "Andes Roses").findViewById(R.id.cm).performClick();
        // The copy view of the Andes Roses row has just been clicked; the fixed wait lets
        // EmbargoCopyDialog open before it is looked for.
        AppDriver.waitFor(() -> false, 3);
        DialogFragment copy = dialog(plantations, com.talnetro.android_app.presentation.view.preferences.EmbargoCopyDialog.class);
        RecyclerView users = copy.getDialog().findViewById(R.id.users_list);
        row(users, "Rose Corner").findViewById(R.id.m_checkbox).performClick();
        tap(copy, R.id.copy_button);
        AppDriver.waitFor(() -> false, 3);
        android.widget.Spinner customers = slide.requireView().findViewById(R.id.spinner);
        // Selecting the second customer loads that customer's plantations; both the earlier Sunny
        // Farm embargo and the copied Andes Roses must then show as embargoed.
        customers.setSelection(1);
        AppDriver.waitFor(() -> false, 4);
        assertTrue(embargoed(plantations, "Sunny Farm"));
        assertTrue(embargoed(plantations, "Andes Roses"));
    }

    @Test
    public void aSortPickedInTheSortEmbargoFilterWithNoTypeNarrowsTheColours() throws Exception {
        Fragment slide = embargoPage(0).getParentFragment();
        // The filter opens once the page has its catalog.
        AppDriver.waitFor(() -> {
            // As in filter, each poll clicks again and idles until an EmbargoFilterDialog appears
            // among the slide's child fragments or 20 runs out.
            slide.requireView().findViewById(R.id.secondImage).performClick();
            AppDriver.idle();
            return slide.getChildFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof EmbargoFilterDialog);
        }, 20);
        DialogFragment filter = dialog(slide, EmbargoFilterDialog.class);
        AutoCompleteTextView sort = filter.getDialog().findViewById(R.id.f);
        sort.setText("Vend");
        AppDriver.idle();
        sort.getOnItemClickListener().onItemClick(null, null, 0, 0);
        AppDriver.idle();
        // Picking a sort leaves the filter dialog open, so the colour spinner can still be read
        // from it.
        assertTrue(filter.getDialog().isShowing());
        // Vendela's colour, White, is then the only one, under the blank row.
        SpinnerAdapter colors = ((Spinner) filter.getDialog().findViewById(R.id.K9)).getAdapter();
        // Two items: the blank row at index 0 and White at index 1.
        assertEquals(2, colors.getCount());
        assertEquals("White", colors.getItem(1));
    }

    @Test
    public void aPlantationWithAChildOpensThePlantationsDialogAChildUncheckedAndSaved() throws Exception {
        // Sunny Farm has a child plantation, so toggling it opens EmbargoChangePlantationsDialog,
        // which lists both Sunny Farm and Andes Roses.
        Fragment plantations = embargoPage(1);
        toggle(plantations, "Sunny Farm");
        DialogFragment change = dialog(plantations, com.talnetro.android_app.presentation.view.preferences.EmbargoChangePlantationsDialog.class);
        assertTrue(shows(change, "Sunny Farm (EC) ?") && shows(change, "Andes Roses (EC) ?"));
        // Andes Roses, under embargo, comes checked; a tap unchecks it.
        android.widget.CheckBox child = ((RecyclerView) change.getDialog().findViewById(R.id.U8)).getChildAt(0).findViewById(R.id.x);
        // getChildAt(0) is the first attached row of the dialog's list, here Andes Roses.
        assertTrue(child.isChecked());
        child.performClick();
        AppDriver.idle();
        assertFalse(child.isChecked());
        tap(change, R.id.jf);
        // Saving dismisses the dialog, and after the unchecking Sunny Farm is no longer marked as
        // embargoed on the page.
        assertFalse(change.isAdded());
        assertFalse(embargoed(plantations, "Sunny Farm"));
    }

    @Test
    public void theStatisticFilteredAndASortsDetailsWithItsEmbargoLiftedAndItsLikeChanged() throws Exception {
        // Before any filter, Freedom is the first row and shows 62.5; colour index 2 then narrows
        // the list to 2 rows with Vendela first.
        Fragment statistic = AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_statistics));
        RecyclerView sorts = statistic.requireView().findViewById(R.id.Z8);
        assertTrue(hasText(sorts.getChildAt(0), "RS. Freedom"));
        assertTrue(hasText(sorts.getChildAt(0), "62.5"));
        statistic.requireView().findViewById(R.id.B3).performClick();
        AppDriver.idle();
        DialogFragment filter = dialog(statistic, com.talnetro.android_app.presentation.view.statistic.StatisticFilterDialog.class);
        android.widget.Spinner colors = filter.getDialog().findViewById(R.id.N9);
        colors.setSelection(2);
        AppDriver.idle();
        button(filter, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, sorts.getAdapter().getItemCount());
        assertTrue(hasText(sorts.getChildAt(0), "RS. Vendela"));

        clickRow(sorts, "RS. Vendela");
        AppDriver.waitFor(() -> false, 3);
        // The row click navigates, so the details are read from whatever fragment
        // BottomTabsNavigation now reports as current.
        Fragment details = ((BottomTabsNavigation) tabs).getCurrentFragment();
        assertTrue(hasText(details.requireView().findViewById(R.id.flower_details), "Rose Vendela"));
        RecyclerView likes = details.requireView().findViewById(R.id.details_list);
        // Vendela is under embargo: its like row asks to lift it first.
        clickRow(likes, "Sunny Farm [EC]");
        // With the embargo lifted, the same row click opens LikeChangeDialog instead of the
        // conflict; the change is checked in three places: the InfoDialog text, the sort embargo
        // page and the like list.
        tap(dialog(details, com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog.class), R.id.Bi);
        clickRow(likes, "Sunny Farm [EC]");
        LikeChangeDialog change = dialog(details, LikeChangeDialog.class);
        tap(change, R.id.K7);
        AppDriver.waitFor(() -> false, 3);
        assertTrue(shows(dialog(details, com.talnetro.android_app.presentation.view.utils.InfoDialog.class), "D move to history success"));
        assertFalse(embargoed(embargoPage(0), "Vendela"));
        Fragment list = likeList();
        filterByPlantation(list, "Sun");
        assertEquals("negative", preference(list, "Vendela"));
    }

    @Test
    public void aSortPickedInTheStatisticFilterNarrowsTheColoursAndTheColourPickedIsTheOneShown() throws Exception {
        // Same filter steps as the sort embargo test, but here White at index 1 is selected and
        // applied, and Vendela must then be the first row.
        Fragment statistic = AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_statistics));
        RecyclerView sorts = statistic.requireView().findViewById(R.id.Z8);
        statistic.requireView().findViewById(R.id.B3).performClick();
        AppDriver.idle();
        DialogFragment filter = dialog(statistic, com.talnetro.android_app.presentation.view.statistic.StatisticFilterDialog.class);
        AutoCompleteTextView sort = filter.getDialog().findViewById(R.id.f);
        sort.setText("Vend");
        AppDriver.idle();
        sort.getOnItemClickListener().onItemClick(null, null, 0, 0);
        AppDriver.idle();
        // Vendela's colour, White, is then the only one, under the blank row.
        ((android.widget.Spinner) filter.getDialog().findViewById(R.id.N9)).setSelection(1);
        // Index 1 is the first item after the blank row.
        AppDriver.idle();
        button(filter, DialogInterface.BUTTON_POSITIVE);
        assertTrue(hasText(sorts.getChildAt(0), "RS. Vendela"));
    }

    @Test
    public void conflictsWithOpenOrderRowsAndWithLikesEachDoWhatTheirChoiceSays() throws Exception {
        // A blacklisted Freedom at Sunny Farm meets the row of open order 5002: confirming keeps the like.
        Fragment list = likeList();
        filterByPlantation(list, "Sun");
        clickRow(rows(list), "RS. Freedom");
        tap(dialog(list, LikeChangeDialog.class), R.id.K7);
        AppDriver.waitFor(() -> false, 3);
        DialogFragment orders = dialog(list, com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoOrLikeWithOrderDialog.class);
        assertTrue(shows(orders, "ID 5002"));
        assertTrue(shows(orders, "RS Freedom 50 cm"));
        button(orders, DialogInterface.BUTTON_NEUTRAL);
        filterByPlantation(list, "Sun");
        assertEquals("neutral", preference(list, "Freedom"));

        // An embargo on Freedom meets the same row: confirming leaves Freedom free.
        Fragment sorts = embargoPage(0);
        toggle(sorts, "Freedom");
        tap(dialog(sorts, com.talnetro.android_app.presentation.view.preferences.EmbargoChangeDialog.class), R.id.Bi);
        AppDriver.waitFor(() -> false, 3);
        orders = dialog(sorts, com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoOrLikeWithOrderDialog.class);
        assertTrue(shows(orders, "ID 5002"));
        button(orders, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(embargoed(embargoPage(0), "Freedom"));

        // Vendela, its embargo lifted and set again, meets the customer's like of it at Sunny Farm:
        // the embargo with its likes blacklists them.
        sorts = embargoPage(0);
        toggle(sorts, "Vendela");
        tap(dialog(sorts, com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog.class), R.id.Bi);
        toggle(sorts, "Vendela");
        tap(dialog(sorts, com.talnetro.android_app.presentation.view.preferences.EmbargoChangeDialog.class), R.id.Bi);
        AppDriver.waitFor(() -> false, 3);
        DialogFragment likes = dialog(sorts, com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoWithLikeDialog.class);
        assertTrue(shows(likes, "Sunny Farm [EC]"));
        tap(likes, R.id.Bi);
        AppDriver.waitFor(() -> false, 3);
        assertTrue(embargoed(embargoPage(0), "Vendela"));
        list = likeList();
        filterByPlantation(list, "Sun");
        assertEquals("negative", preference(list, "Vendela"));
    }

    /** The stand-in server started again on its port with its data changed as given, and the customer logged in anew. */
    private void restart(Consumer<JsonObject> change) throws Exception {
        // The port is kept so the app, which already reached the server on it, reaches the new
        // one; the changed data is written to a file the new server loads.
        Path file = AppDriver.changedData(change);
        int port = server.port();
        server.stop();
        server = StubServer.start(port, file);
        Activity login = LogInTest.logIn("customer", "customer-pass");
        // A request of the earlier session that reaches the new server asks for the login screen; it is passed over.
        Intent next;
        do {
            // Each round waits up to 20 for a started activity and takes it, and the loop goes on
            // while the intent carries "invalid_token"; if nothing is started in time, the
            // assertion fails.
            assertTrue(AppDriver.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 20));
            next = shadowOf(login).getNextStartedActivity();
        } while (next.hasExtra("invalid_token"));
        // The first intent without that extra is launched, and its activity becomes the new tabs
        // field.
        tabs = AppDriver.start(next);
    }

    @Test
    public void aSortThatNoPlantationListsOpensFromTheStatisticWithItsDetails() throws Exception {
        // Vendela is taken off Sunny Farm's sorts, the one plantation that listed it (a new hash, so the app loads it).
        restart(data -> {
            // Changing the hash matters as well as removing the entry: remove(new
            // JsonPrimitive(12)) drops the first element equal to 12 from the "301" array.
            JsonObject catalog = data.getAsJsonObject("ordersCatalog");
            catalog.addProperty("hash", "catalog-2");
            catalog.getAsJsonObject("plantationIdToFlowerSortIds").getAsJsonArray("301").remove(new JsonPrimitive(12));
        });
        Fragment statistic = AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_statistics));
        clickRow(statistic.requireView().findViewById(R.id.Z8), "RS. Vendela");
        // The details must then load with "Rose Vendela" within 20, even though no plantation's
        // sorts list the sort any more.
        assertTrue(AppDriver.opened((BottomTabsNavigation) tabs, statistic));
        Fragment details = ((BottomTabsNavigation) tabs).getCurrentFragment();
        assertTrue(AppDriver.waitFor(() -> hasText(details.requireView().findViewById(R.id.flower_details), "Rose Vendela"), 20));
    }

    @Test
    public void anEmbargoTheStatisticFailsToLiftFromALikeIsShownAsAnError() throws Exception {
        // Freedom gets a sort embargo beside Andes Roses' plantation embargo, so its like there carries both.
        restart(data -> {
            // The first embargo of "101" is deep-copied so the original entry is left unchanged;
            // the copy is given a new id and objectId and is appended as a second embargo.
            JsonArray own = data.getAsJsonObject("embargoes").getAsJsonArray("101");
            JsonObject freedom = own.get(0).getAsJsonObject().deepCopy();
            freedom.addProperty("id", 9004);
            freedom.addProperty("objectId", 11);
            own.add(freedom);
        });
        Fragment statistic = AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_statistics));
        clickRow(statistic.requireView().findViewById(R.id.Z8), "RS. Freedom");
        assertTrue(AppDriver.opened((BottomTabsNavigation) tabs, statistic));
        Fragment details = ((BottomTabsNavigation) tabs).getCurrentFragment();
        RecyclerView likes = details.requireView().findViewById(R.id.details_list);
        // Waits up to 20 for the details list to have at least one row before clicking the Andes
        // Roses like.
        assertTrue(AppDriver.waitFor(() -> likes.getAdapter() != null && likes.getAdapter().getItemCount() > 0, 20));
        clickRow(likes, "Andes Roses [EC]");
        // With the server gone, lifting one of the two embargoes fails.
        server.stop();
        // Stopping the server before the tap makes the lift request fail; the test then waits up
        // to 20 for an InfoDialog and checks its error text.
        tap(dialog(details, com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog.class), R.id.Bi);
        assertTrue(AppDriver.waitFor(() -> details.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.talnetro.android_app.presentation.view.utils.InfoDialog), 20));
        assertTrue(shows(dialog(details, com.talnetro.android_app.presentation.view.utils.InfoDialog.class), "Error no conflicts detected"));
    }

    /**
     * Depth-first and in child order, it returns the first TextView whose whole text equals the
     * argument, or null when none does; embargoRow asserts on that null, and the order test climbs
     * from the match.
     */
    static View findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
