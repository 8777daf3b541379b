/*
 * Drives the app's orders tab under Robolectric the way a logged-in user would. Before each test a
 * StubServer starts and a login runs. The test then opens the orders list through the bottom
 * navigation and taps through the list, filter, create, details, row, likes, replacement and
 * conflict screens, clicking views and reading back their texts. The helpers share two pieces of
 * state, the server and the tabs activity. They find screens through BottomTabsNavigation's
 * current fragment and dialogs through a fragment's child fragment manager. Most clicks are
 * followed by idle() so queued main-looper work runs, and asynchronous loads are awaited with
 * waitFor, limit 20, before anything is asserted.
 */
package com.talnetro.android_app.orders;

import static com.talnetro.android_app.start.AppDriver.idle;
import static com.talnetro.android_app.start.AppDriver.waitFor;
import static com.talnetro.android_app.start.LogInTest.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnetro.android_app.R;
import com.talnetro.android_app.databinding.FragmentMarketFilterItems2Binding;
import com.talnetro.android_app.databinding.DialogOrderActionsBinding;
import com.talnetro.android_app.databinding.FragmentOrderDetailsBinding;
import com.talnetro.android_app.databinding.FragmentOrdersList1Binding;
import com.talnetro.android_app.presentation.view.documents.InvoiceDetailsFragment;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;
import com.talnetro.android_app.presentation.view.orders.OrderListFilterDialog;
import com.talnetro.android_app.presentation.view.orders.OrderListFragment;
import com.talnetro.android_app.presentation.view.orders.common.TruckSelectorFragment;
import com.talnetro.android_app.presentation.view.orders.create.CreateEmptyOrderDialog;
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderChooserDialog;
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderDialog;
import com.talnetro.android_app.databinding.FragmentOrderRow1Binding;
import com.talnetro.android_app.presentation.view.orders.actions.OrderActionsDialog;
import com.talnetro.android_app.presentation.view.orders.rows.OrderRowFragment;
import com.talnetro.android_app.databinding.FragmentOrderRowLikes1Binding;
import com.talnetro.android_app.databinding.FragmentOrderRowReplacementSort1Binding;
import com.talnetro.android_app.databinding.FragmentOrderRowReplacements1Binding;
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog;
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoOrLikeWithOrderDialog;
import com.talnetro.android_app.presentation.view.orders.rows.likes.OrderRowLikesFragment;
import com.talnetro.android_app.presentation.view.orders.rows.replacement.OrderRowReplacementFragment;
import com.talnetro.android_app.presentation.view.orders.rows.replacement.OrderRowReplacementSortFragment;
import com.talnetro.android_app.presentation.view.preferences.LikeChangeDialog;
import com.talnetro.android_app.presentation.view.orders.rows.distibution.OrderRowDistributionDialog;
import com.talnetro.android_app.presentation.view.utils.YesNoDialog;
import com.talnetro.android_app.presentation.view.orders.actions.OrderRowActionsDialog;
import com.talnetro.android_app.presentation.view.orders.add.common.SortSelectorFragment;
import com.talnetro.android_app.presentation.view.orders.add.row.OrderAddRowDialog;
import com.talnetro.android_app.presentation.view.orders.add.mix.OrderAddSpecialMixRowDialog;
import com.talnetro.android_app.presentation.view.orders.add.mix.OrderAddSpecialMixRowSortsFragment;
import com.talnetro.android_app.presentation.view.orders.details.OrderDetailsCommentDialog;
import com.talnetro.android_app.presentation.view.orders.details.OrderDetailsFragment;
import com.talnetro.android_app.presentation.view.orders.details.OrderDetailsInfoDialog;
import com.talnetro.android_app.presentation.view.orders.details.sort.OrderSortDialog;
import com.talnetro.android_app.presentation.view.orders.details.total.OrderDetailsTotalDialog;
import com.talnetro.android_app.presentation.view.orders.update.UpdateOrderDialog;
import com.talnetro.android_app.presentation.view.orders.update.info.UpdateInfoDialog;
import com.talnetro.android_app.presentation.view.utils.InfoDialog;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** The orders tab's screens and dialogs, as a customer taps through them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    /**
     * Started in logIn before each test and stopped in stopServer after it, so each test begins
     * with a newly started server.
     */
    private StubServer server;
    /**
     * Holds the activity reached after login. current() casts it to BottomTabsNavigation and
     * UpdateInfoDialog lookups cast it to FragmentActivity. The florist test reassigns it after a
     * second login, so every helper reads the field anew instead of keeping anything derived from
     * it.
     */
    private Activity tabs;

    @Before
    public void logIn() throws Exception {
        // The server is started before the login runs, so the login's requests have something to
        // answer them.
        server = AppDriver.startServer();
        // The customer login's screen is passed to LogInTest.next, and its result becomes the
        // activity that every helper works against.
        tabs = LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
    }

    @After
    public void stopServer() {
        // JUnit runs this after each test, including one whose assertion failed, so the server is
        // stopped either way.
        server.stop();
    }

    private Fragment current() {
        // The answer changes as screens are pushed and popped. Callers therefore call current()
        // again after each navigation instead of holding on to an earlier result.
        return ((BottomTabsNavigation) tabs).getCurrentFragment();
    }

    /** The orders tab, selected and loaded. */
    private OrderListFragment openOrders() {
        ((BottomNavigationView) tabs.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_orders);
        // Runs the queued tab switch so that current() already returns the orders fragment on the
        // next line.
        idle();
        OrderListFragment list = (OrderListFragment) current();
        // Ready means resumed, with an adapter set on the recycler and AppDriver.loaded true for
        // the view. Tests call openOrders again later to read the list after the server's data has
        // changed.
        assertTrue(waitFor(() -> list.isResumed() && rows(list).getAdapter() != null && AppDriver.loaded(list.requireView()), 20));
        return list;
    }

    private static RecyclerView rows(OrderListFragment list) {
        // Binds again on every call because the list fragment's view can be recreated after
        // navigation, and an older binding would point at detached views.
        return FragmentOrdersList1Binding.bind(list.requireView()).recyclerView;
    }

    /** The texts of a list's rows, each row's shown texts joined by a space. */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Robolectric runs no real layout pass here, so the list is measured and laid out by hand
        // at 1080 by 20000 pixels. The very tall height lets the RecyclerView attach a child view
        // for each item that fits, so getChildCount covers more than one screen's worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // Without this layout call after measuring, getChildCount could still be zero and the list
        // would look empty.
        list.layout(0, 0, 1080, 20000);
        // Entry i belongs to child i, so an index found in this list is also a valid getChildAt
        // index for tap(). A visible TextView with empty text still adds an empty part, which is
        // why some expected rows end in a space, such as "50 cm ".
        for (int i = 0; i < list.getChildCount(); i++) texts.add(String.join(" ", texts(list.getChildAt(i))));
        return texts;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only the view's own visibility flag is checked. A VISIBLE TextView inside a GONE parent
        // is still collected, because the recursion below does not look at the group's visibility.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) texts.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // A depth-first, pre-order walk: a group's children are visited in index order, so the
            // texts come out roughly in reading order for simple layouts.
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(texts(group.getChildAt(i)));
        }
        return texts;
    }

    private static <T extends Fragment> T child(Fragment owner, Class<T> type) {
        // Searches one level only, in the manager's list order, and returns the first instance of
        // the type. A dialog shown by a grandchild fragment is not found here.
        for (Fragment f : owner.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Fails the test and names both the type sought and the owner searched, which shows where
        // a dialog was expected but missing.
        throw new AssertionError("no " + type.getSimpleName() + " over " + owner.getClass().getSimpleName());
    }

    /** Selects the spinner's entry that reads the given text. */
    private static void select(Spinner spinner, String text) {
        // Compares String.valueOf of each adapter item with the label, so an entry whose toString
        // differs from its shown label is not found.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // When labels repeat, the first equal entry wins and the loop stops there.
            if (text.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                // setSelection alone does not fire the listener, because no layout pass runs. The
                // listener is therefore called directly on the next line.
                spinner.setSelection(i);
                // What a tap on the entry reports (a dialog's spinner gets no layout pass here).
                spinner.getOnItemSelectedListener().onItemSelected(spinner, null, i, i);
                // Lets work started by the selection, such as a reload, get queued and run before
                // the caller continues.
                idle();
                return;
            }
        }
        // Reached only when no adapter entry matched the text.
        throw new AssertionError("no entry " + text);
    }

    private static void press(DialogFragment dialog, int which) {
        ((AlertDialog) dialog.getDialog()).getButton(which).performClick();
        idle();
    }

    /** Opens the list's filter, lets the caller fill it and applies it; the list reloaded. */
    private void filter(OrderListFragment list, java.util.function.Consumer<Dialog> fill) {
        // The click opens OrderListFilterDialog as a child of the list fragment, which is where
        // child() looks for it below.
        FragmentOrdersList1Binding.bind(list.requireView()).thirdImage.performClick();
        idle();
        OrderListFilterDialog filter = child(list, OrderListFilterDialog.class);
        // The callback gets the dialog's Dialog object, so field lookups go through its window
        // rather than through the fragment's view.
        fill.accept(filter.getDialog());
        // The current adapter is captured before applying so the wait can tell a new load from the
        // old list. If it were captured after the press, it might already be the new adapter, and
        // the wait would run to its limit and fail.
        RecyclerView.Adapter<?> before = rows(list).getAdapter();
        // Pressing the positive button applies the filter and triggers the reload that the wait
        // then detects.
        press(filter, DialogInterface.BUTTON_POSITIVE);
        // Each load sets a new adapter.
        assertTrue(waitFor(() -> rows(list).getAdapter() != before, 20));
    }

    private static void typeDate(View widget, String day, String month, String year) {
        // As typed: the day field takes focus (and empties), each full field hands focus to the next.
        widget.findViewById(R.id.date_day).requestFocus();
        ((TextView) widget.findViewById(R.id.date_day)).setText(day);
        ((TextView) widget.findViewById(R.id.date_month)).setText(month);
        ((TextView) widget.findViewById(R.id.date_year)).setText(year);
        // Lets focus changes and text watchers queued during typing run before the caller applies
        // the filter.
        idle();
    }

    @Test
    public void theFilterShowsTheOrdersOfAStateAndDateRangeThatTheServerReturns() {
        OrderListFragment list = openOrders();
        List<String> all = rowTexts(rows(list));
        // The message prints the row texts when the count is off. Four is the unfiltered count
        // this customer login is expected to see.
        assertEquals(all.toString(), 4, all.size());

        // The customer under this one: his order only.
        filter(list, dialog -> select(dialog.findViewById(R.id.H9), "Rose Corner"));
        // The list is laid out again after the filtered load, so only the rows for the chosen
        // customer remain.
        List<String> his = rowTexts(rows(list));
        assertEquals(his.toString(), 1, his.size());
        // The single row must carry "ID 5004", which ties the customer choice to that order.
        assertTrue(his.get(0), his.get(0).contains("ID 5004"));
        // Reopened and applied as it stands, the filter keeps its customer.
        filter(list, dialog -> { });
        // An empty fill applies the dialog exactly as it reopened, so a count of one shows the
        // customer choice survived.
        assertEquals(1, rowTexts(rows(list)).size());

        filter(list, dialog -> {
            // The customer is reset to the "all" entry and a state is chosen in the same dialog,
            // and both apply in one press.
            select(dialog.findViewById(R.id.H9), tabs.getString(R.string.all));
            select(dialog.findViewById(R.id.E9), tabs.getString(R.string.l5));
        });
        List<String> completed = rowTexts(rows(list));
        // The failure message adds the adapter's item count and the selected state, which helps
        // when laid-out children and adapter items disagree.
        assertEquals(completed.toString() + rows(list).getAdapter().getItemCount() + list.selectedValues.getState(), 1, completed.size());
        assertTrue(completed.get(0), completed.get(0).contains("ID 5003"));

        // From two weeks ago on the server leaves out the completed order of 18 days ago: nothing is left to show.
        LocalDate from = LocalDate.now().minusDays(14);
        // Day and month are zero-padded to two digits and the year is given in full; for example,
        // a day of 7 becomes "07".
        filter(list, dialog -> typeDate(dialog.findViewById(R.id.km), String.format("%02d", from.getDayOfMonth()),
                String.format("%02d", from.getMonthValue()), String.valueOf(from.getYear())));
        // With no items at all, the count is read from the adapter rather than from rowTexts.
        assertEquals(0, rows(list).getAdapter().getItemCount());
        FragmentOrdersList1Binding binding = FragmentOrdersList1Binding.bind(list.requireView());
        // The empty state shows the nothing_found string in firstText instead of rows.
        assertEquals(tabs.getString(R.string.nothing_found), binding.firstText.getText().toString());
    }

    /** The fab's chooser, answered with one of its two buttons. */
    private void choose(OrderListFragment list, int button) {
        // The fab opens CreateOrderChooserDialog as a child of the list. button is the id of the
        // chooser view to click, btn_create_order or btn_create_empty_order in these tests.
        FragmentOrdersList1Binding.bind(list.requireView()).fab.performClick();
        idle();
        // requireView fails the test if the chooser has no view yet, which the idle above is there
        // to prevent.
        child(list, CreateOrderChooserDialog.class).requireView().findViewById(button).performClick();
        idle();
    }

    /** The details screen that a created order opens, loaded. */
    private OrderDetailsFragment openedDetails() {
        // Creating goes through the server first, so this waits. current() is re-read in every
        // check because the current fragment changes while the wait runs.
        assertTrue(waitFor(() -> current() instanceof OrderDetailsFragment && current().isResumed()
                && AppDriver.loaded(current().requireView()), 20));
        return (OrderDetailsFragment) current();
    }

    @Test
    public void anOrderMadeAfterAPickedOneOpensAndJoinsTheList() {
        OrderListFragment list = openOrders();
        // After btn_create_order the list stays visible, ready for a row to be tapped.
        choose(list, R.id.btn_create_order);
        // Pick flow: tapping an order opens the create dialog with it as the base.
        assertEquals(View.VISIBLE, FragmentOrdersList1Binding.bind(list.requireView()).contentLayout.getVisibility());
        // An id of 0 taps the whole row rather than a view inside it.
        tap(rows(list), "ID 5002", 0);
        CreateOrderDialog create = child(list, CreateOrderDialog.class);
        // The submit button is only tapped once the content view is shown, meaning the dialog's
        // data has arrived.
        assertTrue(waitFor(() -> create.requireView().findViewById(R.id.fragment_create_order_content).isShown(), 20));
        create.requireView().findViewById(R.id.fragment_create_order_submit_button).performClick();
        OrderDetailsFragment details = openedDetails();
        // Either the full sort-and-size text or any text containing "Freedom" is accepted, so the
        // check does not depend on how the details screen splits sort and size across views.
        assertTrue(hasText(details.requireView(), "Rose Freedom 50 cm") || texts(details.requireView()).toString().contains("Freedom"));

        // Reopening the tab reloads the list: five rows are the four from before plus the new
        // order.
        List<String> after = rowTexts(rows(openOrders()));
        assertEquals(after.toString(), 5, after.size());
    }

    @Test
    public void anEmptyOrderTakesTheTruckAndDateChosenAndOpens() {
        OrderListFragment list = openOrders();
        choose(list, R.id.btn_create_empty_order);
        CreateEmptyOrderDialog create = child(list, CreateEmptyOrderDialog.class);
        // This wait is not asserted on. The next line repeats the check and prints the dialog's
        // texts when it fails.
        waitFor(() -> create.requireView().findViewById(R.id.Do).hasOnClickListeners(), 20);
        assertTrue(texts(create.requireView()).toString(), create.requireView().findViewById(R.id.Do).hasOnClickListeners());

        // The click makes TruckSelectorFragment the current screen, which is why the dialog is
        // looked up again once the selector closes.
        create.requireView().findViewById(R.id.Do).performClick();
        idle();
        FragmentMarketFilterItems2Binding trucks = FragmentMarketFilterItems2Binding.bind(
                ((TruckSelectorFragment) current()).requireView());
        // Ticks the row's check_box rather than tapping the row itself.
        tap(trucks.recyclerView, "Truck A", R.id.check_box);
        // textLabel2 confirms the selection and leaves the selector.
        trucks.textLabel2.performClick();
        idle();
        // The dialog is fetched again because its view may still be null until rebuilt; the wait
        // below checks getView first for that reason.
        CreateEmptyOrderDialog back = child(list, CreateEmptyOrderDialog.class);
        assertTrue(waitFor(() -> back.getView() != null && "Truck A".equals(
                ((TextView) back.requireView().findViewById(R.id.oi)).getText().toString()), 20));

        back.requireView().findViewById(R.id.Al).performClick();
        idle();
        // The date picker is a platform dialog rather than a fragment, so it is reached through
        // Robolectric's latest shown dialog.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // A day in the future, as the server asks.
        LocalDate day = LocalDate.now().plusDays(15);
        // DatePickerDialog months are zero-based, so a LocalDate month value of 5 is passed as 4.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The positive button sets the date, and the text checked below is read after idle.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The expected text is day-month-year with dashes; startsWith allows further text after
        // the date.
        String dashed = day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        assertTrue(((TextView) back.requireView().findViewById(R.id.Lc)).getText().toString().startsWith(dashed));
        // For the customer under this one: his arrival points load (the truck and date kept), and the order is his.
        select(back.requireView().findViewById(R.id.H9), "Rose Corner");
        // Changing the customer starts a reload. Waiting keeps the next tap from landing on a
        // half-loaded form.
        assertTrue(waitFor(() -> AppDriver.loaded(back.requireView()), 20));

        // No idle follows this click, because openedDetails waits for the created order's screen
        // itself.
        back.requireView().findViewById(R.id.hh).performClick();
        OrderDetailsFragment details = openedDetails();
        List<String> header = texts(details.requireView());
        // The header must hold the date string, the cargo name and the customer name, each as a
        // whole text of its own, because contains on the list compares full strings.
        assertTrue(header.toString(), header.contains(dashed) && header.contains("Cargo A") && header.contains("Rose Corner"));
    }

    /** Taps the list's row whose texts hold the given part (or the view of the id in it). */
    private static void tap(RecyclerView list, String part, int id) {
        // Row indexes come from rowTexts, whose layout pass must run before getChildAt, or the
        // children would not exist yet.
        List<String> texts = rowTexts(list);
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).contains(part)) {
                (id == 0 ? list.getChildAt(i) : list.getChildAt(i).findViewById(id)).performClick();
                // Runs the click's navigation or dialog before the caller looks for its result.
                idle();
                return;
            }
        }
        // The failure lists every row text, which shows what was there instead.
        throw new AssertionError("no row with " + part + " in " + texts);
    }

    /** The list's order with the given id tapped: its details screen, loaded with its rows. */
    private FragmentOrderDetailsBinding details(String id, int rows) {
        // openOrders is called afresh so the list reflects the server's current data before the
        // row is tapped.
        tap(rows(openOrders()), id, 0);
        OrderDetailsFragment details = openedDetails();
        FragmentOrderDetailsBinding binding = FragmentOrderDetailsBinding.bind(details.requireView());
        // Waits for the exact row count so a details screen still empty or showing old rows does
        // not pass. For example, details("ID 5003", 0) waits for an adapter holding zero items.
        assertTrue(waitFor(() -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() == rows, 20));
        return binding;
    }

    /** The order actions dialog over the details, its entry of the given id tapped. */
    private void orderAction(FragmentOrderDetailsBinding binding, java.util.function.Function<DialogOrderActionsBinding, View> entry) {
        // iconFive opens OrderActionsDialog as a child of the details fragment.
        binding.iconFive.performClick();
        idle();
        OrderActionsDialog actions = child(current(), OrderActionsDialog.class);
        View view = entry.apply(DialogOrderActionsBinding.bind(actions.requireView()));
        // Fails if the entry is hidden for this order's state, so a test never clicks an entry
        // that is not shown.
        assertEquals(View.VISIBLE, view.getVisibility());
        // The entry's own action then runs, and idle lets its dialog or request get under way.
        view.performClick();
        idle();
    }

    @Test
    public void aCurrentOrdersDetailsShowRowsTotalsInfoAndTakeACommentAndTheSorting() {
        // Order 5001 is expected to load with two rows.
        FragmentOrderDetailsBinding binding = details("ID 5001", 2);
        String rowsShown = rowTexts(binding.recyclerView).toString();
        assertTrue(rowsShown, rowsShown.contains("Freedom") && rowsShown.contains("Vendela"));

        // iconTwo opens OrderDetailsInfoDialog. Only the existence of its Dialog object is
        // checked.
        binding.iconTwo.performClick();
        idle();
        assertNotNull(child(current(), OrderDetailsInfoDialog.class).getDialog());
        // Clicking the row binding's root opens OrderDetailsTotalDialog. Its texts must include a
        // whole "2.5".
        binding.rowBinding.getRoot().performClick();
        idle();
        OrderDetailsTotalDialog totals = child(current(), OrderDetailsTotalDialog.class);
        assertTrue(texts(totals.requireView()).toString(), texts(totals.requireView()).contains("2.5"));
        // Dismissed so that the actions dialog opened next is not stacked over it.
        totals.dismiss();

        // text4 leads to OrderDetailsCommentDialog.
        orderAction(binding, actions -> actions.text4);
        OrderDetailsCommentDialog comment = child(current(), OrderDetailsCommentDialog.class);
        ((TextView) comment.getDialog().findViewById(R.id.M0)).setText("Call before loading");
        // The save runs asynchronously: no idle follows, and the InfoDialog appearing is the only
        // sign of success that is checked.
        comment.getDialog().findViewById(R.id.hh).performClick();
        assertTrue(waitFor(() -> current().getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InfoDialog), 20));

        // Clearing the sorting saves it with the user's settings: the sorting icon goes.
        assertEquals(View.VISIBLE, binding.iconSix.getVisibility());
        // iconSix opens OrderSortDialog over the details.
        binding.iconSix.performClick();
        idle();
        // textFour is clicked without idle; the wait covers the save round trip and the icon being
        // hidden.
        com.talnetro.android_app.databinding.DialogSortOrderBinding.bind(child(current(), OrderSortDialog.class).requireView()).textFour.performClick();
        assertTrue(waitFor(() -> binding.iconSix.getVisibility() == View.GONE, 20));
    }

    @Test
    public void aWebOrdersHeadChangesAndTheOrderIsDeleted() {
        // Order 5002 is expected to show one row.
        FragmentOrderDetailsBinding binding = details("ID 5002", 1);
        // text7 opens UpdateOrderDialog.
        orderAction(binding, actions -> actions.text7);
        UpdateOrderDialog update = child(current(), UpdateOrderDialog.class);
        // A click listener is attached only once the dialog has loaded, and the wait detects that.
        assertTrue(waitFor(() -> update.requireView().findViewById(R.id.Al).hasOnClickListeners(), 20));
        update.requireView().findViewById(R.id.Al).performClick();
        idle();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // Fourteen days ahead. The month is passed zero-based to the picker, as in the empty-order
        // test.
        LocalDate day = LocalDate.now().plusDays(14);
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The confirming click saves. The details header is then expected to show the new date.
        update.requireView().findViewById(R.id.hh).performClick();
        String dashed = day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // textOne must equal the date exactly in dd-MM-yyyy form, with nothing added after it.
        assertTrue(waitFor(() -> dashed.equals(binding.textOne.getText().toString()), 20));

        // text5 leads back to the order list, and the reloaded list must no longer hold ID 5002.
        orderAction(binding, actions -> actions.text5);
        assertTrue(waitFor(() -> current() instanceof OrderListFragment, 20));
        assertFalse(rowTexts(rows(openOrders())).toString().contains("ID 5002"));
    }

    /** The add-row dialog over the details (fab, then the row actions' add entry), loaded. */
    private OrderAddRowDialog addRowDialog(FragmentOrderDetailsBinding binding) {
        // The fab opens OrderRowActionsDialog; its textFirst entry then opens OrderAddRowDialog.
        // Both are children of the details fragment.
        binding.fab.performClick();
        idle();
        com.talnetro.android_app.databinding.DialogOrderRowActionsBinding.bind(
                child(current(), OrderRowActionsDialog.class).requireView()).textFirst.performClick();
        idle();
        OrderAddRowDialog add = child(current(), OrderAddRowDialog.class);
        // Waits until the dialog has a view, a click listener is attached and AppDriver reports it
        // loaded, so the first click does not land on a form still loading.
        assertTrue(waitFor(() -> add.getView() != null && add.requireView().findViewById(R.id.he).hasOnClickListeners()
                && AppDriver.loaded(add.requireView()), 20));
        return add;
    }

    /** Picks a sort in the add-row dialog's sort selector, a size and an amount, and taps add. */
    private OrderAddRowDialog addRow(OrderAddRowDialog add, String sort, String size, String fb) {
        // Opening the sort selector makes it the current screen. After confirming, the dialog is
        // fetched again as back, and callers must use that returned instance.
        add.requireView().findViewById(R.id.he).performClick();
        idle();
        FragmentMarketFilterItems2Binding sorts = FragmentMarketFilterItems2Binding.bind(((SortSelectorFragment) current()).requireView());
        // Ticks the first row whose text contains the sort name, so a shorter name can match a
        // longer one.
        tap(sorts.recyclerView, sort, R.id.check_box);
        sorts.textLabel2.performClick();
        idle();
        OrderAddRowDialog back = child(current(), OrderAddRowDialog.class);
        assertTrue(waitFor(() -> back.getView() != null && AppDriver.loaded(back.requireView()), 20));
        // The size is chosen by its shown label through select().
        select(back.requireView().findViewById(R.id.r9), size);
        ((TextView) back.requireView().findViewById(R.id.W0)).setText(fb);
        // The add click returns at once. The caller then waits for the snackbar or for a conflict
        // dialog.
        back.requireView().findViewById(R.id.n).performClick();
        idle();
        return back;
    }

    /** The details screen shown now (the sort selector's visit rebuilt its views). */
    private FragmentOrderDetailsBinding shownDetails() {
        // Binds anew to current()'s view because a binding taken before a selector visit points at
        // views that were replaced.
        return FragmentOrderDetailsBinding.bind(current().requireView());
    }

    @Test
    public void aRowAddedThroughItsDialogJoinsTheOrderAndAnEmbargoedSortAsksFirst() {
        // The order starts with two rows; a 0.5 FB Freedom row at 60 cm is added to it.
        OrderAddRowDialog added = addRow(addRowDialog(details("ID 5001", 2)), "Freedom", "60 cm", "0.5");
        // Saved, it says so in a snackbar; closed, it hands the saved order back and the details reload.
        assertTrue(waitFor(() -> added.getDialog().getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text) != null, 20));
        // The closing click is not followed by idle; the wait for three rows covers the reload
        // that follows it.
        added.requireView().findViewById(R.id.bc).performClick();
        assertTrue(waitFor(() -> shownDetails().recyclerView.getAdapter().getItemCount() == 3, 20));
        // The new row's text must hold the sort and size together.
        assertTrue(rowTexts(shownDetails().recyclerView).toString().contains("Freedom 60 cm"));

        // The customer's embargo on Vendela stands against a Vendela row.
        OrderAddRowDialog embargoed = addRow(addRowDialog(shownDetails()), "Vendela", "50 cm", "0.5");
        // The embargo dialog is found as a child of the add dialog, not of the details.
        assertNotNull(child(embargoed, com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog.class).getDialog());
    }

    /** The details' row of the given text tapped: the row screen, loaded. */
    private FragmentOrderRow1Binding openRow(FragmentOrderDetailsBinding details, String row) {
        // The whole row is tapped to open its row screen.
        tap(details.recyclerView, row, 0);
        assertTrue(waitFor(() -> current() instanceof OrderRowFragment && current().isResumed()
                && AppDriver.loaded(current().requireView()), 20));
        // The binding is taken from current() after the wait, so it belongs to the row screen that
        // just opened.
        return FragmentOrderRow1Binding.bind(current().requireView());
    }

    @Test
    public void aRowScreenShowsTheDistributionChangesTheRowAndDeletesIt() {
        FragmentOrderRow1Binding row = openRow(details("ID 5001", 2), "Freedom 50 cm");
        // thirdRelativeLayout opens OrderRowDistributionDialog over the row screen.
        row.thirdRelativeLayout.performClick();
        idle();
        OrderRowDistributionDialog distribution = child(current(), OrderRowDistributionDialog.class);
        String spread = texts(distribution.requireView()).toString();
        // The distribution texts must name Sunny Farm.
        assertTrue(spread, spread.contains("Sunny Farm"));
        distribution.dismiss();
        idle();

        // The FB, the stop price and the comment are typed into the row's three fields, and
        // sixthRelativeLayout then submits them.
        row.secondEditText.setText("2");
        row.thirdEditText.setText("0.45");
        row.firstEditText.setText("Long stems please");
        // The expected text " 2 " has spaces on both sides, so 2 must be a whole text of its own
        // in the joined row, not part of a value such as 0.25.
        row.sixthRelativeLayout.performClick();
        // Back on the details, the row shows its new FB; opened again, its stop price and comment.
        assertTrue(waitFor(() -> current() instanceof OrderDetailsFragment && rowTexts(shownDetails().recyclerView).stream()
                .anyMatch(text -> text.contains("Freedom 50 cm") && text.contains(" 2 ")), 20));

        FragmentOrderRow1Binding again = openRow(shownDetails(), "Freedom 50 cm");
        // The stop price and the comment come back from the server after the round trip.
        assertEquals("0.45", again.thirdEditText.getText().toString());
        assertEquals("Long stems please", again.firstEditText.getText().toString());
        // secondRelativeLayout asks for confirmation through YesNoDialog, whose positive button
        // confirms.
        again.secondRelativeLayout.performClick();
        idle();
        YesNoDialog question = child(current(), YesNoDialog.class);
        ((AlertDialog) question.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> current() instanceof OrderDetailsFragment
                && shownDetails().recyclerView.getAdapter().getItemCount() == 1, 20));
    }

    @Test
    public void aRowsCountryUntickedIsSavedWithTheRow() {
        // Vendela's EC unticked and submitted: the details' row loses it, and so does the row opened again.
        android.widget.CheckBox ec = openRow(details("ID 5001", 2), "Vendela").recyclerView.getChildAt(0).findViewById(R.id.cb_item);
        assertTrue(ec.isChecked());
        // No idle follows: the submit click comes straight after, and the wait below covers both.
        ec.performClick();
        // The row text must contain Vendela and must not contain "EC" anywhere, so the check would
        // also fail on any other text containing those letters.
        FragmentOrderRow1Binding.bind(current().requireView()).sixthRelativeLayout.performClick();
        assertTrue(waitFor(() -> current() instanceof OrderDetailsFragment && rowTexts(shownDetails().recyclerView).stream()
                .anyMatch(text -> text.contains("Vendela") && !text.contains("EC")), 20));
        // Opened again, the box comes from the server and stays unchecked.
        assertFalse(((android.widget.CheckBox) openRow(shownDetails(), "Vendela").recyclerView.getChildAt(0).findViewById(R.id.cb_item)).isChecked());
    }

    // (A) mix: special mix rows

    /** The special-mix dialog over the details (fab, then the row actions' special mix entry), loaded. */
    private OrderAddSpecialMixRowDialog mixDialog(FragmentOrderDetailsBinding binding) {
        // The fab opens OrderRowActionsDialog. Its textSecond entry then opens
        // OrderAddSpecialMixRowDialog.
        binding.fab.performClick();
        idle();
        com.talnetro.android_app.databinding.DialogOrderRowActionsBinding.bind(
                child(current(), OrderRowActionsDialog.class).requireView()).textSecond.performClick();
        idle();
        OrderAddSpecialMixRowDialog add = child(current(), OrderAddSpecialMixRowDialog.class);
        // The same readiness check as addRowDialog: a view, a click listener and AppDriver's
        // loaded state.
        assertTrue(waitFor(() -> add.getView() != null && add.requireView().findViewById(R.id.he).hasOnClickListeners()
                && AppDriver.loaded(add.requireView()), 20));
        return add;
    }

    /** Picks the special mix in the sort selector that the view opens, then the given sorts in the mix's sort list. */
    private OrderAddSpecialMixRowDialog pickMix(OrderAddSpecialMixRowDialog add, int opener, String... sorts) {
        // opener is the view clicked first. The tests pass either the mix's own label view or the
        // sorts icon, which opens the sort selector when no mix is chosen yet.
        add.requireView().findViewById(opener).performClick();
        idle();
        FragmentMarketFilterItems2Binding mixes = FragmentMarketFilterItems2Binding.bind(((SortSelectorFragment) current()).requireView());
        // The entry matched as "Special Mix" is ticked in the selector.
        tap(mixes.recyclerView, "Special Mix", R.id.check_box);
        mixes.textLabel2.performClick();
        idle();
        child(current(), OrderAddSpecialMixRowDialog.class).requireView().findViewById(R.id.D3).performClick();
        // After this the mix's sorts list is expected to be the current screen.
        idle();
        OrderAddSpecialMixRowSortsFragment list = (OrderAddSpecialMixRowSortsFragment) current();
        FragmentMarketFilterItems2Binding allowed = FragmentMarketFilterItems2Binding.bind(list.requireView());
        // Waits until the sorts list has an adapter and is shown, because tapping before that
        // finds no rows.
        assertTrue(waitFor(() -> allowed.recyclerView.getAdapter() != null && allowed.recyclerView.isShown(), 20));
        // Each named sort is ticked in turn. Called with no names, nothing is ticked, which the
        // range test relies on.
        for (String sort : sorts) tap(allowed.recyclerView, sort, R.id.check_box);
        // textLabel2 confirms the chosen sorts and returns to the mix dialog.
        allowed.textLabel2.performClick();
        idle();
        // The mix dialog is fetched again after the two screen changes. Callers must use this
        // instance.
        OrderAddSpecialMixRowDialog back = child(current(), OrderAddSpecialMixRowDialog.class);
        assertTrue(waitFor(() -> back.getView() != null && AppDriver.loaded(back.requireView()), 20));
        return back;
    }

    /** The size and FB given in the mix dialog, and add tapped. */
    private static void addMix(OrderAddSpecialMixRowDialog add, String size, String fb) {
        // Uses the same fields as addRow does, but nothing waits afterwards; callers check for a
        // snackbar, an info dialog or a conflict.
        select(add.requireView().findViewById(R.id.r9), size);
        ((TextView) add.requireView().findViewById(R.id.W0)).setText(fb);
        add.requireView().findViewById(R.id.n).performClick();
        idle();
    }

    @Test
    public void aSpecialMixOfPickedSortsJoinsTheOrder() {
        // Freedom and Explorer are picked for the mix on order 5001.
        OrderAddSpecialMixRowDialog add = pickMix(mixDialog(details("ID 5001", 2)), R.id.he, "Freedom", "Explorer");
        // The mix label lists both picked sorts after the mix name.
        assertEquals("Special Mix: Freedom, Explorer", ((TextView) add.requireView().findViewById(R.id.he)).getText().toString());
        // Size 50 cm with an amount of 1, which the range test shows is accepted locally.
        addMix(add, "50 cm", "1");
        assertTrue(waitFor(() -> add.getDialog().getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text) != null, 20));
        add.requireView().findViewById(R.id.bc).performClick();
        // Three rows: the order's two plus the new mix.
        assertTrue(waitFor(() -> shownDetails().recyclerView.getAdapter().getItemCount() == 3, 20));
        assertTrue(rowTexts(shownDetails().recyclerView).toString().contains("Special Mix 50 cm"));
        // The row screen shows the mix's sorts where a row's comment stands.
        assertEquals("Freedom, Explorer", openRow(shownDetails(), "Special Mix 50 cm").firstEditText.getText().toString());
    }

    /** The message of the info dialog the mix dialog shows now, which is then closed. */
    private static String info(OrderAddSpecialMixRowDialog add) {
        // Takes the first InfoDialog under the mix dialog. Dismissing it afterwards lets the next
        // call find a newer one.
        InfoDialog shown = child(add, InfoDialog.class);
        // android.R.id.message is the platform AlertDialog's message view, read through the
        // Dialog.
        String message = ((TextView) shown.getDialog().findViewById(android.R.id.message)).getText().toString();
        shown.dismiss();
        // Lets the dismissal finish before the next input.
        idle();
        return message;
    }

    @Test
    public void aMixNeedsItsSortsAnAmountInRangeAndTheServersConsent() {
        OrderAddSpecialMixRowDialog add = mixDialog(details("ID 5001", 2));
        // Nothing picked: the dialog says the sort is missing and marks the amount.
        add.requireView().findViewById(R.id.n).performClick();
        idle();
        // The toast text is read through Robolectric's ShadowToast.
        assertEquals(tabs.getString(R.string.X4), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // String.valueOf turns an unset error into "null", so a missing error fails the comparison
        // with a readable message.
        assertEquals(tabs.getString(R.string.Z4), String.valueOf(((TextView) add.requireView().findViewById(R.id.W0)).getError()));

        // The mix's sorts icon with no mix chosen opens the sort selector first; a mix with no sorts picked: the
        // amounts out of range are refused by the dialog, the rest by the server.
        add = pickMix(add, R.id.D3);
        // Amounts of 0 and 8 are refused by the dialog itself, each with its own message, shown
        // before anything reaches the server.
        addMix(add, "50 cm", "0");
        assertEquals(tabs.getString(R.string.x6), info(add));
        addMix(add, "50 cm", "8");
        assertEquals(tabs.getString(R.string.d5), info(add));
        // An amount of 1 passes the local range check and goes to the server.
        addMix(add, "50 cm", "1");
        // A separate final variable, because add was reassigned above and the lambda needs an
        // effectively final reference.
        OrderAddSpecialMixRowDialog refused = add;
        // Unlike the two local refusals, the server's refusal arrives asynchronously, hence the
        // wait.
        assertTrue(waitFor(() -> refused.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InfoDialog), 20));
        assertEquals(tabs.getString(R.string.I5), info(add));
    }

    @Test
    public void aMixWithAnEmbargoedSortAsksAndIsAddedOnceTheEmbargoIsLifted() {
        // Vendela is included so the embargo conflict appears once the mix is added.
        OrderAddSpecialMixRowDialog add = pickMix(mixDialog(details("ID 5001", 2)), R.id.he, "Freedom", "Vendela");
        addMix(add, "50 cm", "1");
        // text7 in the embargo dialog is the choice that lifts the embargo.
        com.talnetro.android_app.databinding.DialogEmbargoConflict2Binding.bind(child(add,
                com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog.class).requireView()).text7.performClick();
        TextView mix = add.requireView().findViewById(R.id.he);
        // The mix label's text colour changes to the compared colour resource once the
        // confirmation has been handled.
        assertTrue(waitFor(() -> mix.getCurrentTextColor() == tabs.getColor(R.color.colorId2131099688), 20));
        // The confirmation lifted the embargo only; the next tap adds the mix.
        add.requireView().findViewById(R.id.n).performClick();
        assertTrue(waitFor(() -> add.getDialog().getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text) != null, 20));
        // Closing after the snackbar reloads the details, which then have three rows.
        add.requireView().findViewById(R.id.bc).performClick();
        assertTrue(waitFor(() -> shownDetails().recyclerView.getAdapter().getItemCount() == 3, 20));
    }

    // (D) actions: the order actions dialog's entries, the completed order's invoice, dates counted from today

    /** The label of the order actions dialog's entry, opened over the details and closed again; null when hidden. */
    private String label(FragmentOrderDetailsBinding binding, java.util.function.Function<DialogOrderActionsBinding, TextView> entry) {
        // Opens the actions dialog, reads one entry's label and dismisses it, so each call leaves
        // no dialog behind. A hidden entry gives null instead of its text.
        binding.iconFive.performClick();
        idle();
        OrderActionsDialog actions = child(current(), OrderActionsDialog.class);
        TextView view = entry.apply(DialogOrderActionsBinding.bind(actions.requireView()));
        // An entry that is not VISIBLE reads as null, which lets tests assert an entry is hidden.
        String label = view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
        actions.dismiss();
        idle();
        return label;
    }

    @Test
    public void aCurrentOrderIsStoppedRestoredAndGivesAnotherOrder() {
        FragmentOrderDetailsBinding binding = details("ID 5001", 2);
        // While the order is running, text8 reads order_action_stop.
        assertEquals(tabs.getString(R.string.order_action_stop), label(binding, actions -> actions.text8));
        // Each poll of the wait below reopens the actions dialog through label(), until text8 is
        // hidden and text1 reads order_action_restore.
        orderAction(binding, actions -> actions.text8);
        // Stopped, the order offers its restoring instead, and its rows are stopped.
        assertTrue(waitFor(() -> label(binding, actions -> actions.text8) == null
                && tabs.getString(R.string.order_action_restore).equals(label(binding, actions -> actions.text1)), 20));
        // The stopped order's row screen shows firstCheckBox checked.
        assertTrue(openRow(binding, "Freedom 50 cm").firstCheckBox.isChecked());
        // Back returns to the details. Its view is new, hence shownDetails() below instead of the
        // old binding.
        tabs.onBackPressed();
        idle();

        // text1 restores the order. Once it is restored, text8 shows again.
        orderAction(shownDetails(), actions -> actions.text1);
        assertTrue(waitFor(() -> label(shownDetails(), actions -> actions.text8) != null, 20));

        // text3 opens CreateOrderDialog with this order as its base.
        orderAction(shownDetails(), actions -> actions.text3);
        CreateOrderDialog create = child(current(), CreateOrderDialog.class);
        assertTrue(waitFor(() -> create.requireView().findViewById(R.id.fragment_create_order_content).isShown(), 20));
        create.requireView().findViewById(R.id.fragment_create_order_submit_button).performClick();
        // The new order's details show a textSeven ending in ID 5005. The check only passes once
        // the screen has also loaded.
        assertTrue(waitFor(() -> shownDetails().textSeven.getText().toString().endsWith("ID 5005")
                && AppDriver.loaded(current().requireView()), 20));
    }

    @Test
    public void aNotSentOrderIsSentTheUpdateInfoSaysSoAndTheListShowsItSent() {
        // Order 5002 has one row and a send entry.
        FragmentOrderDetailsBinding binding = details("ID 5002", 1);
        assertEquals(tabs.getString(R.string.order_action_send), label(binding, actions -> actions.text6));
        // text6 sends the order. The result is shown in UpdateInfoDialog.
        orderAction(binding, actions -> actions.text6);
        Class<UpdateInfoDialog> type = UpdateInfoDialog.class;
        // The dialog is searched for from the activity through LogInTest.fragment, not with
        // child() under the details.
        assertTrue(waitFor(() -> LogInTest.fragment((FragmentActivity) tabs, type) != null, 20));
        List<String> info = texts(LogInTest.fragment((FragmentActivity) tabs, type).requireView());
        // The info must name the sent state and the shop as whole texts.
        assertTrue(info.toString(), info.contains(tabs.getString(R.string.stateSent)) && info.contains("Green Shop"));

        // orElseThrow fails the test if order 5002 is missing from the reloaded list.
        String sent = rowTexts(rows(openOrders())).stream().filter(row -> row.contains("ID 5002")).findFirst().orElseThrow();
        // The row's last text must be the a6 string, after a space.
        assertTrue(sent, sent.endsWith(" " + tabs.getString(R.string.a6)));
    }

    @Test
    public void theCompletedOrdersInvoiceOpensWithItsRows() {
        // The completed order 5003 is expected to have no rows on its details screen.
        FragmentOrderDetailsBinding binding = details("ID 5003", 0);
        // iconThree is checked only after waiting, because it becomes visible only once the screen
        // has loaded.
        assertTrue(waitFor(() -> binding.iconThree.getVisibility() == View.VISIBLE, 20));
        binding.iconThree.performClick();
        idle();
        // The invoice screen becomes current, and its texts must include "550.00 $".
        assertTrue(waitFor(() -> current() instanceof InvoiceDetailsFragment && texts(current().requireView()).contains("550.00 $"), 20));
        List<String> invoice = texts(current().requireView());
        // The invoice number and the first row's amount are whole texts.
        assertTrue(invoice.toString(), invoice.contains("F-8801") && invoice.contains("350.00 $"));
        // the second row lies below the small screen's fold
        StickyListHeadersListView rows = current().requireView().findViewById(R.id.list_view);
        // setSelection(1) scrolls the sticky-header list so that its second item is laid out and
        // reachable by texts().
        rows.setSelection(1);
        idle();
        assertTrue(texts(current().requireView()).contains("200.00 $"));
    }

    // rowprefs: a row's likes and replacements

    /** The row screen's likes (its likes entry tapped), loaded. */
    private FragmentOrderRowLikes1Binding likes(FragmentOrderRow1Binding row) {
        // fourthRelativeLayout opens OrderRowLikesFragment.
        row.fourthRelativeLayout.performClick();
        idle();
        // Also waits for the recycler's adapter, so rowTexts does not read an empty list.
        assertTrue(waitFor(() -> current() instanceof OrderRowLikesFragment && AppDriver.loaded(current().requireView())
                && FragmentOrderRowLikes1Binding.bind(current().requireView()).recyclerView.getAdapter() != null, 20));
        return FragmentOrderRowLikes1Binding.bind(current().requireView());
    }

    /** Switches a like of the row on or off; the change saved (or refused) and its dialogs gone. */
    private void switchLike(FragmentOrderRowLikes1Binding likes, String plantation) {
        // Taps the switch_selected view in the plantation's row.
        tap(likes.recyclerView, plantation, R.id.switch_selected);
        OrderRowLikesFragment screen = (OrderRowLikesFragment) current();
        // likeToChange is read straight from the fragment; null means no change is pending,
        // whether it was saved or refused.
        assertTrue(waitFor(() -> screen.likeToChange == null, 20));
        // Lets any dismissals queued after the change run.
        idle();
    }

    /** A like's icon tapped and the given preference chosen in the dialog it opens. */
    private void prefer(FragmentOrderRowLikes1Binding likes, String plantation, java.util.function.Function<com.talnetro.android_app.databinding.DialogLikeChangesBinding, View> preference) {
        // iv_like opens LikeChangeDialog as a child of the likes screen, and preference picks the
        // view clicked in it.
        tap(likes.recyclerView, plantation, R.id.iv_like);
        preference.apply(com.talnetro.android_app.databinding.DialogLikeChangesBinding.bind(child(current(), LikeChangeDialog.class).requireView())).performClick();
        idle();
    }

    /** Whether the info dialog over the current screen says the text. */
    private boolean says(String text) {
        // Looks in the dialog window's decor view, because the dialog's message lives in its
        // window rather than in a fragment view.
        return hasText(child(current(), InfoDialog.class).getDialog().getWindow().getDecorView(), text);
    }

    /** Leaves the row screen, untouched there, without a question: the details, reloaded. */
    private FragmentOrderDetailsBinding leaveRow() {
        // secondImage leaves the row screen. With nothing edited, no question is asked.
        FragmentOrderRow1Binding.bind(current().requireView()).secondImage.performClick();
        idle();
        // The details view is rebuilt on return, so the wait binds anew and checks for an adapter.
        assertTrue(waitFor(() -> current() instanceof OrderDetailsFragment && AppDriver.loaded(current().requireView())
                && shownDetails().recyclerView.getAdapter() != null, 20));
        return shownDetails();
    }

    @Test
    public void aPlantationLikedForARowIsChosenAndTheDetailsShowIt() {
        FragmentOrderRowLikes1Binding likes = likes(openRow(details("ID 5001", 2), "Freedom 50 cm"));
        // The row's own Sunny Farm comes first; the sort's other grower behind the list's button.
        assertEquals(List.of("Sunny Farm (EC) ", tabs.getString(R.string.h3)), rowTexts(likes.recyclerView));
        // Clicking the button inside that row adds the sort's other growers to the list.
        tap(likes.recyclerView, tabs.getString(R.string.h3), R.id.b);
        // The customer's embargo on Andes Roses is lifted first, then the plantation is taken.
        tap(likes.recyclerView, "Andes Roses", R.id.switch_selected);
        // This click on the embargo dialog lifts the embargo. The wait then lets likeToChange
        // clear before the switch is tapped again.
        child(current(), ConflictEmbargoDialog.class).requireView().findViewById(R.id.Bi).performClick();
        OrderRowLikesFragment screen = (OrderRowLikesFragment) current();
        assertTrue(waitFor(() -> screen.likeToChange == null, 20));
        // The second tap on the switch takes Andes Roses as a like.
        switchLike(likes, "Andes Roses");
        // No dialogs may remain over the likes screen; the message lists any that do.
        assertTrue(current().getChildFragmentManager().getFragments().toString(), current().getChildFragmentManager().getFragments().isEmpty());

        // iconFirst returns from the likes to the row screen.
        likes.iconFirst.performClick();
        idle();
        assertTrue(current() instanceof OrderRowFragment);
        // The details row holds both plantations in one text, joined by a newline.
        assertTrue(rowTexts(leaveRow().recyclerView).stream().anyMatch(row -> row.contains("Freedom 50 cm")
                && row.contains("Sunny Farm\nAndes Roses")));
    }

    @Test
    public void aRowStoppedOnItsScreenShownAgainFromItsLikesIsStopped() {
        // The likes are opened and left straight away, which leaves a row screen rebuilt on
        // return.
        likes(openRow(details("ID 5001", 2), "Freedom 50 cm")).iconFirst.performClick();
        idle();
        // Back from its likes, the row screen has a new view; its stop box is tapped and the server answers.
        FragmentOrderRow1Binding.bind(current().requireView()).firstCheckBox.performClick();
        // The wait reads Robolectric's ShadowLog for the app's success message, because it is the
        // sign checked for the status change.
        assertTrue(waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> "Row status successfully changed".equals(log.msg)), 20));
        // Reopened from the reloaded details, the row is still stopped.
        assertTrue(openRow(leaveRow(), "Freedom 50 cm").firstCheckBox.isChecked());
    }

    @Test
    public void aRowsLikesRefuseANegativeChosenLikeAndNameTheOrderRowsANegativeLikeMeets() {
        FragmentOrderRow1Binding row = openRow(details("ID 5001", 2), "Freedom 50 cm");
        // Its plantation's country is checked on the row screen.
        assertTrue(((android.widget.CheckBox) row.recyclerView.getChildAt(0).findViewById(R.id.cb_item)).isChecked());
        // The row screen opens its likes. The row's plantation is Sunny Farm.
        FragmentOrderRowLikes1Binding likes = likes(row);
        // The rowLayout4 choice on Sunny Farm is refused with
        // msg_selected_like_cannot_be_negative.
        prefer(likes, "Sunny Farm", dialog -> dialog.rowLayout4);
        assertTrue(says(tabs.getString(R.string.msg_selected_like_cannot_be_negative)));
        // Dismissed so that says() later finds the next InfoDialog rather than this one.
        child(current(), InfoDialog.class).dismiss();
        idle();

        // Sunny Farm left: the row has no plantation to confirm, and a negative like meets order 5002's Freedom row.
        switchLike(likes, "Sunny Farm");
        // Switching Sunny Farm off left no dialogs over the screen.
        assertTrue(current().getChildFragmentManager().getFragments().isEmpty());
        // likeSwitch now meets a row with no plantation and shows msg_row_without_plantations.
        likes.likeSwitch.performClick();
        idle();
        assertTrue(says(tabs.getString(R.string.msg_row_without_plantations)));
        child(current(), InfoDialog.class).dismiss();
        idle();
        // With Sunny Farm no longer chosen, the same choice is accepted and raises a conflict with
        // another order.
        prefer(likes, "Sunny Farm", dialog -> dialog.rowLayout4);
        assertTrue(waitFor(() -> current().getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ConflictEmbargoOrLikeWithOrderDialog), 20));
        List<String> conflict = texts(child(current(), ConflictEmbargoOrLikeWithOrderDialog.class).getDialog().getWindow().getDecorView());
        // The conflict names the other order's Freedom row and its id as whole texts.
        assertTrue(conflict.toString(), conflict.contains("RS Freedom 50 cm") && conflict.contains("ID 5002"));

        // Dismissed without a choice before leaving the likes.
        child(current(), ConflictEmbargoOrLikeWithOrderDialog.class).dismiss();
        likes.iconFirst.performClick();
        idle();
        // Opened again from the reloaded details, the row's country is no longer checked.
        FragmentOrderRow1Binding again = openRow(leaveRow(), "Freedom 50 cm");
        // The reloaded row no longer has its country checked.
        assertFalse(((android.widget.CheckBox) again.recyclerView.getChildAt(0).findViewById(R.id.cb_item)).isChecked());
    }

    /** The row screen's replacements (its replacement entry tapped), loaded. */
    private FragmentOrderRowReplacements1Binding replacements(FragmentOrderRow1Binding row) {
        // fifthRelativeLayout opens OrderRowReplacementFragment.
        row.fifthRelativeLayout.performClick();
        idle();
        assertTrue(waitFor(() -> current() instanceof OrderRowReplacementFragment && AppDriver.loaded(current().requireView()), 20));
        return FragmentOrderRowReplacements1Binding.bind(current().requireView());
    }

    /** The replacement sorts screen for a new replacement, loaded, its sorts of the given colour shown. */
    private FragmentOrderRowReplacementSort1Binding replacementSorts(FragmentOrderRowReplacements1Binding replacements, String color) {
        // cardFifth opens the sorts screen for a new replacement.
        replacements.cardFifth.performClick();
        idle();
        assertTrue(waitFor(() -> current() instanceof OrderRowReplacementSortFragment && AppDriver.loaded(current().requireView()), 20));
        FragmentOrderRowReplacementSort1Binding sorts = FragmentOrderRowReplacementSort1Binding.bind(current().requireView());
        // The colour spinner is set by its label before the caller taps a sort.
        select(sorts.spinner, color);
        return sorts;
    }

    @Test
    public void aReplacementSortAndSizeAreChosenAndSavedWithTheRow() {
        FragmentOrderRowReplacements1Binding replacements = replacements(openRow(details("ID 5001", 2), "Vendela"));
        // textView14 reads 0/5 before any replacement, and 1/5 after one is saved.
        assertEquals("0/5", replacements.textView14.getText().toString());
        // Vendela's own white is preselected; the red Freedom takes the row's whole FB.
        FragmentOrderRowReplacementSort1Binding sorts = replacementSorts(replacements, "Red");
        // The FB field starts at 1.0.
        assertEquals("1.0", sorts.editTextFirst.getText().toString());
        // The whole row is tapped to choose the red Freedom.
        tap(sorts.recyclerView, "RS. Freedom (Red)", 0);
        // txtFourth saves and returns to the replacements screen, whose view is new and is bound
        // again below.
        sorts.txtFourth.performClick();
        idle();
        FragmentOrderRowReplacements1Binding saved = FragmentOrderRowReplacements1Binding.bind(current().requireView());
        assertTrue(waitFor(() -> "1/5".equals(saved.textView14.getText().toString()), 20));
        // One saved entry: the count, the replacement_sorts_prefix string and the sort name, as
        // one row text.
        assertEquals(List.of("1 " + tabs.getString(R.string.replacement_sorts_prefix) + " Freedom"), rowTexts(saved.recyclerSecond));

        // cardFourth opens the replacement sizes screen.
        saved.cardFourth.performClick();
        idle();
        com.talnetro.android_app.databinding.FragmentReplacementSizesBinding sizes =
                com.talnetro.android_app.databinding.FragmentReplacementSizesBinding.bind(current().requireView());
        // A single size row, ending in a space from an empty visible text.
        assertEquals(List.of("50 cm "), rowTexts(sizes.recyclerView));
        tap(sizes.recyclerView, "50 cm", 0);
        // textView3 confirms the size. textView13 then shows it.
        sizes.textView3.performClick();
        idle();
        FragmentOrderRowReplacements1Binding both = FragmentOrderRowReplacements1Binding.bind(current().requireView());
        assertTrue(waitFor(() -> "50 cm".equals(both.textView13.getText().toString()), 20));

        // imageIcon1 leaves the replacements.
        both.imageIcon1.performClick();
        idle();
        // Opened again from the reloaded details, the row has both from the server.
        FragmentOrderRow1Binding again = openRow(leaveRow(), "Vendela");
        // seventeenthImage is expected visible once the row has saved replacements.
        assertEquals(View.VISIBLE, again.seventeenthImage.getVisibility());
        FragmentOrderRowReplacements1Binding reopened = replacements(again);
        // The size and the count both come back from the server.
        assertEquals("50 cm", reopened.textView13.getText().toString());
        assertEquals("1/5", reopened.textView14.getText().toString());
        // Both dropped again.
        reopened.recyclerSecond.getChildAt(0).findViewById(R.id.replacement_sort_remove_icon).performClick();
        // The remove icon on the first sort entry brings the count back to 0/5.
        assertTrue(waitFor(() -> "0/5".equals(reopened.textView14.getText().toString()), 20));
        // imageIcon6 clears the size, and textView13 then shows replacement_sizes_empty.
        reopened.imageIcon6.performClick();
        assertTrue(waitFor(() -> tabs.getString(R.string.replacement_sizes_empty).equals(reopened.textView13.getText().toString()), 20));
    }

    @Test
    public void aReplacementSortNeedsAQuarterStepFbWithinTheRowAndASort() {
        FragmentOrderRowReplacementSort1Binding sorts = replacementSorts(replacements(openRow(details("ID 5001", 2), "Vendela")), "Red");
        // Each case gives an FB to type and a string resource name whose text must become the
        // error. 0 is not positive, 1.5 is over the row's 1.0, and 0.3 is not a whole number of
        // quarter steps, since 0.3 / 0.25 = 1.2.
        String[][] cases = {{"0", "replacement_error_fb_not_positive"}, {"1.5", "replacement_error_fb_exceeds_limit"},
                {"0.3", "replacement_error_fb_step"}};
        for (String[] c : cases) {
            sorts.editTextFirst.setText(c[0]);
            sorts.txtFourth.performClick();
            idle();
            // getIdentifier resolves the name at run time. A misspelt name gives 0, and
            // getString(0) throws, which fails the test.
            assertEquals(c[0], tabs.getString(tabs.getResources().getIdentifier(c[1], "string", tabs.getPackageName())),
                    String.valueOf(sorts.editTextFirst.getError()));
        }
        // No sort ticked: nothing is saved and the screen says so.
        sorts.editTextFirst.setText("0.5");
        // 0.5 is positive, within 1.0 and a multiple of 0.25, so what is reported is the missing
        // sort.
        sorts.txtFourth.performClick();
        idle();
        assertTrue(says(tabs.getString(R.string.replacement_error_code_zero)));
        // The screen stays on the sorts fragment, because nothing was saved.
        assertTrue(current() instanceof OrderRowReplacementSortFragment);
    }

    // (C) conflicts: the plantation chosen for a new row, and the conflicts a new row raises

    /** Picks a plantation in the add-row dialog's plantation selector; the dialog back, loaded. */
    private OrderAddRowDialog pickPlantation(OrderAddRowDialog add, String plantation) {
        // Opens PlantationsSelectorFragment as the current screen, and the cast fails if another
        // screen opened.
        add.requireView().findViewById(R.id.Td).performClick();
        idle();
        FragmentMarketFilterItems2Binding items = FragmentMarketFilterItems2Binding.bind(
                ((com.talnetro.android_app.presentation.view.orders.add.common.PlantationsSelectorFragment) current()).requireView());
        tap(items.recyclerView, plantation, R.id.check_box);
        items.textLabel2.performClick();
        idle();
        // The dialog is fetched again after the selector closes, as addRow also does.
        OrderAddRowDialog back = child(current(), OrderAddRowDialog.class);
        assertTrue(waitFor(() -> back.getView() != null && AppDriver.loaded(back.requireView()), 20));
        // The dialog's label must read exactly the chosen plantation.
        assertEquals(plantation, ((TextView) back.requireView().findViewById(R.id.Td)).getText().toString());
        return back;
    }

    /** The add-row dialog with a country chosen, then the sort, size and amount as addRow takes them. */
    private OrderAddRowDialog addRowFrom(OrderAddRowDialog add, String country, String sort, String size, String fb) {
        // The country is picked in this dialog instance before addRow goes on to the sort, size
        // and amount.
        select(add.requireView().findViewById(R.id.m9), country);
        return addRow(add, sort, size, fb);
    }

    /** Waits for the add-row dialog's "row added" snackbar, then closes the dialog: the details reload. */
    private static void saved(OrderAddRowDialog add) {
        // Waits for the snackbar before closing, so the close cannot come before the row has been
        // saved.
        assertTrue(waitFor(() -> add.getDialog().getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text) != null, 20));
        // The closing click has no idle; callers wait for the details instead.
        add.requireView().findViewById(R.id.bc).performClick();
    }

    /** Waits for the shown details to hold a row with all the given parts. */
    private boolean detailsRow(String... parts) {
        // Every poll binds and lays out the list afresh. A row passes only if it contains every
        // part, for example "Freedom 60 cm" and "EC 1.5" in one row text.
        return waitFor(() -> rowTexts(shownDetails().recyclerView).stream()
                .anyMatch(row -> java.util.Arrays.stream(parts).allMatch(row::contains)), 20);
    }

    /** The texts of the conflict dialog over the add-row dialog, read before the choice of the given id is tapped. */
    private static String conflict(OrderAddRowDialog add, Class<? extends DialogFragment> type, int choice) {
        // The texts are read before the click because the choice closes the dialog.
        Dialog conflict = child(add, type).getDialog();
        String shown = texts(conflict.getWindow().getDecorView()).toString();
        // The clicked view is looked up in the dialog's window through Dialog.findViewById.
        conflict.findViewById(choice).performClick();
        idle();
        return shown;
    }

    @Test
    public void aPlantationChosenInItsSelectorGoesIntoTheSavedRow() {
        // The first add, with Sunny Farm as plantation, gives a third row.
        saved(addRow(pickPlantation(addRowDialog(details("ID 5001", 2)), "Sunny Farm"), "Freedom", "60 cm", "0.5"));
        assertTrue(detailsRow("Freedom 60 cm", "0.5", "Sunny Farm"));
        assertEquals(3, shownDetails().recyclerView.getAdapter().getItemCount());
        // Without a country either, the same row again asks first, and confirmed adds to that row.
        OrderAddRowDialog again = addRow(pickPlantation(addRowDialog(shownDetails()), "Sunny Farm"), "Freedom", "60 cm", "0.25");
        // The confirming choice adds to the matching row: 0.5 + 0.25 = 0.75 on one row, which
        // leaves three rows.
        conflict(again, com.talnetro.android_app.presentation.view.conflicts.ConflictOrderAddRowDialog.class, R.id.Ue);
        saved(again);
        assertTrue(detailsRow("Freedom 60 cm", "0.75", "Sunny Farm"));
        assertEquals(3, shownDetails().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aRowMatchingOneOfTheOrderAsksAndItsConfirmationAddsTheAmountToThatRow() {
        // A 0.5 FB Freedom row at 60 cm from EC, with the dialog kept open afterwards.
        OrderAddRowDialog add = addRowFrom(addRowDialog(details("ID 5001", 2)), "EC", "Freedom", "60 cm", "0.5");
        assertTrue(waitFor(() -> add.getDialog().getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text) != null, 20));
        // The same country, sort and size with FB 1 matches the row just saved.
        OrderAddRowDialog again = addRowFrom(add, "EC", "Freedom", "60 cm", "1");
        String asked = conflict(again, com.talnetro.android_app.presentation.view.conflicts.ConflictOrderAddRowDialog.class, R.id.Ue);
        // The question lists the existing 0.5 FB row and the new 1 FB row.
        assertTrue(asked, asked.contains("RS Freedom 60 cm - 0.5 FB., RS Freedom 60 cm - 1 FB."));
        saved(again);
        // Confirmed, the amounts are summed: 0.5 + 1 = 1.5 shown as "EC 1.5", still three rows.
        assertTrue(detailsRow("Freedom 60 cm", "EC 1.5"));
        assertEquals(3, shownDetails().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aRowDislikedAtItsPlantationAsksAndGivingTheDislikeUpAddsIt() throws Exception {
        // The florist dislikes Freedom at Andes Roses: a new order of hers takes such a row.
        tabs = LogInTest.next(LogInTest.logIn("florist", "florist-pass"));
        // tabs now holds the florist's activity, and every helper reads it from here on.
        OrderListFragment list = openOrders();
        choose(list, R.id.btn_create_empty_order);
        CreateEmptyOrderDialog create = child(list, CreateEmptyOrderDialog.class);
        // Waits until the create button has a listener, because the form may still be loading.
        assertTrue(waitFor(() -> create.requireView().findViewById(R.id.hh).hasOnClickListeners(), 20));
        create.requireView().findViewById(R.id.hh).performClick();
        // The empty order opens. Andes Roses, Freedom, 50 cm and FB 1 are then added to it.
        OrderAddRowDialog add = addRow(pickPlantation(addRowDialog(FragmentOrderDetailsBinding.bind(openedDetails().requireView())),
                "Andes Roses"), "Freedom", "50 cm", "1");
        // Kept, the dislike adds nothing; given up, the row is added.
        String asked = conflict(add, com.talnetro.android_app.presentation.view.conflicts.ConflictLikeDialog.class, R.id.jf);
        // The question names the customer, the sort and the plantation, the last in lower case.
        assertTrue(asked, asked.contains("Rose Corner") && asked.contains("RS. Freedom") && asked.contains("andes roses"));
        // Nothing added: the snackbar's anchor is still shown.
        assertEquals(View.VISIBLE, add.requireView().findViewById(R.id.Xm).getVisibility());
        // Add is tapped again, which raises the same dislike question.
        add.requireView().findViewById(R.id.n).performClick();
        idle();
        // This choice gives the dislike up, and the row is added.
        conflict(add, com.talnetro.android_app.presentation.view.conflicts.ConflictLikeDialog.class, R.id.Bi);
        saved(add);
        assertTrue(detailsRow("Freedom 50 cm", "Andes Roses"));
        // One row, because the order started empty.
        assertEquals(1, shownDetails().recyclerView.getAdapter().getItemCount());
        // The dislike is gone on the server: the same sort and plantation is added without asking.
        OrderAddRowDialog next = addRow(pickPlantation(addRowDialog(shownDetails()), "Andes Roses"), "Freedom", "60 cm", "1");
        // No conflict dialog comes up, so the snackbar follows straight away.
        saved(next);
        assertTrue(detailsRow("Freedom 60 cm", "Andes Roses"));
    }

    @Test
    public void aMatchingRowCancelledOrAddedAsNewAndAnEmbargoKeptOrLifted() {
        // The first Freedom row from EC with FB 0.5 is saved.
        OrderAddRowDialog add = addRowFrom(addRowDialog(details("ID 5001", 2)), "EC", "Freedom", "60 cm", "0.5");
        assertTrue(waitFor(() -> add.getDialog().getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text) != null, 20));
        Class<com.talnetro.android_app.presentation.view.conflicts.ConflictOrderAddRowDialog> matching =
                com.talnetro.android_app.presentation.view.conflicts.ConflictOrderAddRowDialog.class;
        Class<com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog> embargo =
                com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog.class;
        // Cancelled, the matching row asks again at the next tap (the form kept); added as new, it stays apart.
        conflict(addRowFrom(add, "EC", "Freedom", "60 cm", "1"), matching, R.id.Tb);
        // The form kept its values after the cancel, so tapping add raises the matching question
        // again.
        add.requireView().findViewById(R.id.n).performClick();
        idle();
        // This choice adds the row apart from the matching one.
        conflict(add, matching, R.id.zc);
        // The customer's embargo on Vendela: kept, it asks again; lifted, the row is added.
        assertTrue(waitFor(() -> ((TextView) add.requireView().findViewById(R.id.W0)).getText().length() == 0, 20));
        // The next row starts only once the amount field has emptied, which shows the previous add
        // finished.
        String asked = conflict(addRow(add, "Vendela", "50 cm", "0.5"), embargo, R.id.jf);
        assertTrue(asked, asked.contains("Green Shop") && asked.contains("Vendela"));
        // Add is tapped again after the embargo was kept, and the question comes back.
        add.requireView().findViewById(R.id.n).performClick();
        idle();
        // The embargo is lifted, and saved() then waits for the row.
        conflict(add, embargo, R.id.Bi);
        saved(add);
        assertTrue(detailsRow("Vendela 50 cm", "0.5"));
        assertTrue(detailsRow("Freedom 60 cm", "EC 1 "));
        assertTrue(detailsRow("Freedom 60 cm", "EC 0.5"));
        // Five rows: the order's two, the 0.5 and 1 FB Freedom rows kept apart, and Vendela.
        assertEquals(5, shownDetails().recyclerView.getAdapter().getItemCount());
        // Lifted on the server: Vendela is added again without asking.
        saved(addRow(addRowDialog(shownDetails()), "Vendela", "60 cm", "0.5"));
        // A sixth row, from the second Vendela add, which raised no embargo question.
        assertTrue(waitFor(() -> shownDetails().recyclerView.getAdapter().getItemCount() == 6, 20));
    }
}
