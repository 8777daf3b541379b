/*
 * Drives the market module under Robolectric as a logged-in user against the StubServer. The
 * market helper logs in, opens the module and sets the shared tabs and navigation fields that the
 * other helpers read; the notification test later replaces both with the activity that a
 * notification starts. tap clicks a view and waits until the navigation's current fragment is the
 * expected screen, resumed and loaded, so each step begins on a settled screen. dialogs walks the
 * fragment managers for showing dialogs and returns their visible texts, and the tests assert
 * refusals, conflicts and confirmations through it.
 */
package com.talnetro.android_app.market;

import static com.talnetro.android_app.start.AppDriver.loaded;
import static com.talnetro.android_app.start.AppDriver.waitFor;
import static com.talnetro.android_app.start.LogInTest.clickRow;
import static com.talnetro.android_app.start.LogInTest.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.firebase.messaging.RemoteMessage;
import com.talnetro.android_app.R;
import com.talnetro.android_app.databinding.FragmentMarketFilterBinding;
import com.talnetro.android_app.databinding.FragmentMarketFilterItems1Binding;
import com.talnetro.android_app.databinding.FragmentMarketPropositionsDetails1Binding;
import com.talnetro.android_app.domain.model.market.DOffer;
import com.talnetro.android_app.presentation.service.FirebaseMessagingService;
import com.talnetro.android_app.presentation.view.flowers.FullScreenImageSliderActivity;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;
import com.talnetro.android_app.presentation.view.utils.YesNoDialog;
import com.talnetro.android_app.presentation.view.market.MarketDatesFragment;
import com.talnetro.android_app.presentation.view.market.MarketFlowerSortsFragment;
import com.talnetro.android_app.presentation.view.market.MarketFragment;
import com.talnetro.android_app.presentation.view.market.MarketHistoryFragment;
import com.talnetro.android_app.presentation.view.market.MarketPlantationsFragment;
import com.talnetro.android_app.presentation.view.market.MarketPropositionDetailsFragment;
import com.talnetro.android_app.presentation.view.market.MarketPropositionsFragment;
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFieldFragment;
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFieldSortFragment;
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFragment;
import com.talnetro.android_app.presentation.view.market.picker.FlowerTypePickerDialog;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import se.emilsjolander.stickylistheaders.WrapperView;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The market tab as a customer with full access uses it, against the stand-in server's market state. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    /**
     * Started again for each test and stopped after it.
     */
    private StubServer server;
    /**
     * Set by market(); reassigned when a notification starts a new activity.
     */
    private FragmentActivity tabs;
    /**
     * The same object as tabs, seen through the navigation interface; the two must be reassigned
     * together.
     */
    private BottomTabsNavigation navigation;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in as the customer and opens the market module of the grid. */
    private Fragment market() throws Exception {
        return market("customer");
    }

    /**
     * The password is the login plus "-pass" for both accounts these tests use.
     */
    private Fragment market(String login) throws Exception {
        tabs = (FragmentActivity) LogInTest.next(LogInTest.logIn(login, login + "-pass"));
        navigation = (BottomTabsNavigation) tabs;
        // The module is opened by its title string.
        return AppDriver.openModule(tabs, tabs.getString(R.string.market));
    }

    /** Taps the view and waits for the screen it leads to, resumed and loaded. */
    private <T extends Fragment> T tap(View view, Class<T> screen) {
        view.performClick();
        // The failure message names the screen that never appeared; loaded is checked on the
        // fragment's view so the test does not read a half-filled screen.
        assertTrue("opens " + screen.getSimpleName(), waitFor(() -> {
            Fragment shown = navigation.getCurrentFragment();
            return screen.isInstance(shown) && shown.isResumed() && loaded(shown.requireView());
        }, 20));
        // Reads the current fragment again after the wait instead of keeping the one the condition
        // saw.
        return screen.cast(navigation.getCurrentFragment());
    }

    private <T extends Fragment> T tap(Fragment from, int id, Class<T> screen) {
        return tap(from.requireView().findViewById(id), screen);
    }

    /** The texts of every dialog shown, in the activity's fragments and theirs. */
    private List<String> dialogs() {
        List<String> texts = new ArrayList<>();
        // Starts at the activity's manager; collect descends into each added fragment's children,
        // so dialogs owned by nested fragments are found too.
        collect(tabs.getSupportFragmentManager(), texts);
        return texts;
    }

    private static void collect(FragmentManager manager, List<String> texts) {
        for (Fragment f : manager.getFragments()) {
            // Only a DialogFragment has a dialog; other fragments are still searched for child
            // dialogs.
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (dialog != null && dialog.isShowing()) texts(dialog.getWindow().getDecorView(), texts);
            // The child manager is read only on added fragments, because getChildFragmentManager
            // throws IllegalStateException on a fragment that is not attached.
            if (f.isAdded()) collect(f.getChildFragmentManager(), texts);
        }
    }

    private static void texts(View view, List<String> texts) {
        // Buttons and edit fields are TextViews too, so their labels and contents join the list;
        // hidden views are skipped.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth-first, so the texts come in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Taps the view with the given id in the row of the list that shows the text. */
    private static void clickIn(RecyclerView list, String text, int id) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Scrolling and idling attach the row at this position; the search then checks each
            // attached child, not only the one at that position.
            list.scrollToPosition(position);
            AppDriver.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (hasText(list.getChildAt(i), text)) {
                    // Clicks the given child view of the first matching row and stops, so a later
                    // match is never reached.
                    list.getChildAt(i).findViewById(id).performClick();
                    AppDriver.idle();
                    return;
                }
            }
        }
        // Reached only when no position brought a matching row into view.
        throw new AssertionError("no row " + text);
    }

    /** The offer with the id in the history's list. */
    private static DOffer offer(MarketHistoryFragment history, long id) {
        // Reads the data behind the list instead of its views, so the offer is found whether or
        // not it is scrolled into view.
        ListAdapter offers = ((StickyListHeadersListView) history.requireView().findViewById(R.id.f9)).getAdapter();
        for (int i = 0; i < offers.getCount(); i++) {
            // Compares ids as long values and returns the first offer with that id.
            if (((DOffer) offers.getItem(i)).getId() == id) return (DOffer) offers.getItem(i);
        }
        throw new AssertionError("no offer " + id);
    }

    /** Answers yes to the question shown. */
    private void yes() {
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            // Clicks the positive button of each YesNoDialog in the activity's own manager;
            // dialogs under child managers are not checked.
            if (f instanceof YesNoDialog) ((AlertDialog) ((YesNoDialog) f).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Idling after the click lets the answer's work start before the caller goes on.
        AppDriver.idle();
    }

    /** The history's row of the offer, scrolled to. */
    private static View row(MarketHistoryFragment history, long id) {
        StickyListHeadersListView list = history.requireView().findViewById(R.id.f9);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // setSelection scrolls the list to the item so its view exists; the wrapped list's
            // attached children are then searched.
            list.setSelection(i);
            AppDriver.idle();
            for (int child = 0; child < list.getWrappedList().getChildCount(); child++) {
                View row = list.getWrappedList().getChildAt(child);
                // The text "ID " plus the id marks the offer's row; getItem returns the row inside
                // the WrapperView without its sticky header, so the caller clicks the row itself.
                if (hasText(row, "ID " + id)) return ((WrapperView) row).getItem();
            }
        }
        throw new AssertionError("no offer " + id);
    }

    private static boolean shows(Fragment screen, String text) {
        return hasText(screen.requireView(), text);
    }

    @Test
    public void theMarketScreensEntriesOpenWithTheirContent() throws Exception {
        Fragment market = market();
        // The module shows the flower type with its count in brackets.
        assertTrue(shows(market, "Rose (3)"));

        // Info: the market is online.
        market.requireView().findViewById(R.id.imageView3).performClick();
        AppDriver.idle();
        // The dialog texts go into the assertion message, so a failure shows what was on screen.
        assertTrue(dialogs().toString(), dialogs().contains(tabs.getString(R.string.B4)));

        // Dates: the days with propositions by country; a day chosen becomes the market's date.
        MarketDatesFragment dates = tap(market, R.id.textView1, MarketDatesFragment.class);
        // Tomorrow, a day of every plantation's offers (the stand-in's market dates move with today).
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // The day rows and the market header both use a day.month.year pattern with a two-digit
        // day and month.
        String dotted = tomorrow.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        String day = tabs.getString(R.string.market_date_item_prefix) + " " + dotted;
        assertTrue(shows(dates, day));
        clickRow(dates.requireView().findViewById(R.id.o8), day);
        // Picking a day returns to the market screen, which is read again from navigation once it
        // is loaded; if the wait fails it stays null.
        market = waitFor(() -> navigation.getCurrentFragment() instanceof MarketFragment
                && loaded(navigation.getCurrentFragment().requireView()), 20) ? navigation.getCurrentFragment() : null;
        // The header shows the date, then the short day-of-week name in the default locale in
        // square brackets, e.g. "dd.MM.yyyy [Mon]" for a Monday.
        assertTrue(shows(market, dotted + " [" + tomorrow.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault()) + "]"));

        // Flower sorts: one summary a sort.
        MarketFlowerSortsFragment sorts = tap(market, R.id.relativeLayout6, MarketFlowerSortsFragment.class);
        assertTrue(shows(sorts, "RS Freedom"));
        // Returns to the market screen, where the next tap starts.
        navigation.clearBackStack();

        // Plantations, and the flower type picker over them.
        MarketPlantationsFragment plantations = tap(navigation.getCurrentFragment(), R.id.relativeLayout5, MarketPlantationsFragment.class);
        assertTrue(shows(plantations, "Sunny Farm"));
        // The plantation count is passed into the screen's format string as the string "2".
        assertTrue(shows(plantations, tabs.getString(R.string.market_plantations_count, "2")));
        // The binding is written with its full package because it is not imported.
        com.talnetro.android_app.databinding.FragmentMarketPlantations1Binding.bind(plantations.requireView()).fourthLayout.performClick();
        AppDriver.idle();
        assertTrue(dialogs().toString(), dialogs().contains(tabs.getString(R.string.plantations_count, "2")));
        // The picker is taken as the plantations screen's first child fragment, so it must be the
        // only one there.
        FlowerTypePickerDialog picker = (FlowerTypePickerDialog) plantations.getChildFragmentManager().getFragments().get(0);
        clickRow(picker.getDialog().findViewById(R.id.recycler_flower_types), "Rose");
        // The picker closes itself once a type is chosen, and the screen must be loaded again
        // before it is read.
        assertTrue(waitFor(() -> !picker.isAdded() && loaded(plantations.requireView()), 20));
        assertTrue(shows(plantations, "Sunny Farm"));
        navigation.clearBackStack();

        // History: the customer's offers; a cancelled one tells its reason.
        MarketHistoryFragment history = tap(navigation.getCurrentFragment(), R.id.relativeLayout2, MarketHistoryFragment.class);
        // Tapping offer 6002 opens a dialog, and the reason text is looked for among its texts.
        row(history, 6002).performClick();
        AppDriver.idle();
        assertTrue(dialogs().toString(), dialogs().contains("Sold out at the farm"));
    }

    @Test
    public void theFilterNarrowsThePropositions() throws Exception {
        // relativeLayout4 on the market screen opens the filter.
        MarketFilterFragment filter = tap(market(), R.id.relativeLayout4, MarketFilterFragment.class);

        // A country typed as it is written, capital first, is found (its row reads its code, "ec").
        MarketFilterFieldFragment countries = tap(FragmentMarketFilterBinding.bind(filter.requireView()).row5,
                MarketFilterFieldFragment.class);
        FragmentMarketFilterItems1Binding typed = FragmentMarketFilterItems1Binding.bind(countries.requireView());
        typed.searchInput.setText("Ec");
        assertTrue(waitFor(() -> hasText(typed.recyclerView, "ec"), 20));
        // textLabel2 on a field screen leads back to the filter with the choice kept.
        filter = tap(typed.textLabel2, MarketFilterFragment.class);

        MarketFilterFieldFragment plantations = tap(FragmentMarketFilterBinding.bind(filter.requireView()).row1,
                MarketFilterFieldFragment.class);
        FragmentMarketFilterItems1Binding field = FragmentMarketFilterItems1Binding.bind(plantations.requireView());
        // The row is matched by its lowercase text and clicked on its container.
        clickIn(field.recyclerView, "sunny farm", R.id.container);
        filter = tap(field.textLabel2, MarketFilterFragment.class);
        FragmentMarketFilterBinding shown = FragmentMarketFilterBinding.bind(filter.requireView());
        assertEquals("Sunny Farm", shown.textLabel5.getText().toString());
        // The field row shows the chosen plantation's name and the count of chosen entries.
        assertEquals("(1)", shown.textLabel6.getText().toString());

        MarketFilterFieldSortFragment sorts = tap(shown.row4, MarketFilterFieldSortFragment.class);
        field = FragmentMarketFilterItems1Binding.bind(sorts.requireView());
        clickIn(field.recyclerView, "Freedom", R.id.check_box);
        filter = tap(field.textLabel2, MarketFilterFragment.class);
        shown = FragmentMarketFilterBinding.bind(filter.requireView());
        // The apply button reports how many propositions match; with the sort picked that is 2.
        assertEquals(tabs.getString(R.string.apply_filter) + " (2)", shown.textLabel25.getText().toString());

        // A lowest price: the 0.32 row drops out.
        shown.input1.setText("0.4");
        // A separate copy of shown, because shown is assigned more than once and a lambda can
        // capture only an effectively final local.
        FragmentMarketFilterBinding priced = shown;
        // The count drops from 2 to 1 once the lowest price is applied; the wait allows the update
        // to arrive after typing.
        assertTrue(waitFor(() -> priced.textLabel25.getText().toString().equals(tabs.getString(R.string.apply_filter) + " (1)"), 20));

        MarketPropositionsFragment propositions = tap(shown.textLabel25, MarketPropositionsFragment.class);
        RecyclerView rows = propositions.requireView().findViewById(R.id.recyclerView);
        // The single row left is the one the apply button counted.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(shows(propositions, "Freedom 60 cm"));
        assertTrue(shows(propositions, "Sunny Farm"));
    }

    /** From the market screen to the details of the row of the sort summary and proposition rows shown. */
    private MarketPropositionDetailsFragment details(Fragment market, String sort, String row) {
        MarketFlowerSortsFragment sorts = tap(market, R.id.relativeLayout6, MarketFlowerSortsFragment.class);
        // The sorts list has id O8, not o8 as the dates list does.
        clickRow(sorts.requireView().findViewById(R.id.O8), sort);
        // clickRow has already started the navigation; tap then clicks the current fragment's root
        // view and waits for the propositions screen to load.
        MarketPropositionsFragment propositions = tap(navigation.getCurrentFragment().requireView(), MarketPropositionsFragment.class);
        clickRow(propositions.requireView().findViewById(R.id.recyclerView), row);
        // Same pattern for the details screen of the chosen row.
        return tap(navigation.getCurrentFragment().requireView(), MarketPropositionDetailsFragment.class);
    }

    /** Types the amount in FB and taps the ask/offer button; the dialogs shown after. */
    private List<String> offer(MarketPropositionDetailsFragment details, String fb) {
        FragmentMarketPropositionsDetails1Binding binding = FragmentMarketPropositionsDetails1Binding.bind(details.requireView());
        // The amount is typed in FB before textView2 sends it.
        binding.editText.setText(fb);
        binding.textView2.performClick();
        // Waits until a dialog shows and none still shows the sending text; the wait's result is
        // ignored, so after a timeout the caller gets whatever dialogs are up.
        waitFor(() -> !dialogs().isEmpty() && !dialogs().contains(tabs.getString(R.string.market_sending)), 20);
        return dialogs();
    }

    @Test
    public void anOfferFromThePropositionDetailsGoesToTheOrderAndTheHistory() throws Exception {
        MarketPropositionDetailsFragment details = details(market(), "RS Freedom", "Freedom 60 cm");
        String available = tabs.getString(R.string.market_available);
        assertTrue(shows(details, tabs.getString(R.string.market_row) + " # 8011"));
        // The row has 1.5 FB available before the offer.
        assertTrue(shows(details, available + " 1.5 FB"));
        assertTrue(shows(details, "ID 5001   Weekly roses"));
        assertTrue(shows(details, "Sunny Farm ships on Mondays."));

        // The sort's photo, full screen.
        details.requireView().findViewById(R.id.imageView2).performClick();
        // The photo opens a new activity, which AppDriver.follow returns.
        Activity photos = AppDriver.follow(tabs);
        assertEquals(FullScreenImageSliderActivity.class, photos.getClass());
        // The title is formatted with position 1 of 1, so the sort has one photo.
        assertEquals(photos.getString(R.string.Q2, 1, 1), ((AppCompatActivity) photos).getSupportActionBar().getTitle().toString());

        // An offer of 0.5 FB is accepted and reported as an online order.
        assertTrue(offer(details, "0.5").contains(tabs.getString(R.string.market_order_created_online)));
        assertTrue(shows(details, tabs.getString(R.string.market_order_bought)));

        // The proposition has what is left; the offer is new in the history.
        details = details(AppDriver.openModule(tabs, tabs.getString(R.string.market)), "RS Freedom", "Freedom 60 cm");
        // With the details loaded again, 1.5 - 0.5 leaves 1 FB.
        assertTrue(shows(details, available + " 1 FB"));
        MarketHistoryFragment history = tap(AppDriver.openModule(tabs, tabs.getString(R.string.market)),
                R.id.relativeLayout2, MarketHistoryFragment.class);
        // 6005 is the id the new offer gets in the history.
        DOffer made = offer(history, 6005);
        assertEquals("New", made.getStatus().getName());
        // BigDecimal.equals also compares scale, so the stored amount must be exactly 0.5, not
        // 0.50.
        assertEquals(new BigDecimal("0.5"), made.getFb());
        // 11 is the id of the Freedom sort the offer was made on.
        assertEquals(11, made.getFlowerSort().id);
    }

    @Test
    public void theDetailsRefuseAnAmountOutOfRangeAnEmbargoedSortAndAPriceBelowTheFarmsButTakeOneAbove() throws Exception {
        Fragment market = market();
        MarketPropositionDetailsFragment details = details(market, "RS Freedom", "Freedom 60 cm");
        // 2 FB is more than the row's 1.5 FB, and the refusal names the box capacity "HB = 0.5".
        assertTrue(offer(details, "2").contains(tabs.getString(R.string.market_box_capacity) + " HB = 0.5"));
        // The next tap looks for relativeLayout6 in the current fragment, so these calls must
        // leave the market screen current.
        navigation.clearBackStack();
        navigation.clearBackStack();
        navigation.clearBackStack();

        // The customer's embargo on Vendela: its row raises the conflict dialog, which names the sort.
        MarketFlowerSortsFragment sorts = tap(navigation.getCurrentFragment(), R.id.relativeLayout6, MarketFlowerSortsFragment.class);
        clickRow(sorts.requireView().findViewById(R.id.O8), "RS Vendela");
        MarketPropositionsFragment propositions = tap(navigation.getCurrentFragment().requireView(), MarketPropositionsFragment.class);
        clickRow(propositions.requireView().findViewById(R.id.recyclerView), "Vendela 50 cm");
        // One of the conflict dialog's texts must name Vendela.
        assertTrue(dialogs().toString(), dialogs().stream().anyMatch(text -> text.contains("Vendela")));
        navigation.clearBackStack();
        navigation.clearBackStack();

        // Sunny Farm's special offer is open to offers at other prices, but not below its own.
        details = details(navigation.getCurrentFragment(), "RS Freedom", "Freedom 50 cm");
        assertTrue(shows(details, tabs.getString(R.string.market_row) + " # 8022"));
        RecyclerView prices = details.requireView().findViewById(R.id.recyclerView2);
        ((TextView) prices.getChildAt(0).findViewById(R.id.input)).setText("0.31");
        // The first price row's input was set to 0.31 just above; the offer is then sent at 0.5
        // FB.
        List<String> shown = offer(details, "0.5");
        // The refusal lists the size and the price typed, "50 cm - 0.31".
        assertTrue(shown.toString(), shown.contains(tabs.getString(R.string.market_price_too_low) + ":\n50 cm - 0.31"));
        ((DialogFragment) details.getChildFragmentManager().findFragmentByTag("dialog_sending")).dismiss();
        // The sending dialog, found by its tag "dialog_sending", must be dismissed before the next
        // offer; idling lets it close.
        AppDriver.idle();

        // At a price of the customer's own above the farm's, the offer is taken.
        ((TextView) prices.getChildAt(0).findViewById(R.id.input)).setText("0.33");
        // 0.33 in the same input is accepted where 0.31 was refused.
        assertTrue(offer(details, "0.5").contains(tabs.getString(R.string.market_order_created_online)));
    }

    @Test
    public void aNewOfferIsCancelledWithTheCustomersReasonAndOneAtTheFarmIsNot() throws Exception {
        MarketHistoryFragment history = tap(market(), R.id.relativeLayout2, MarketHistoryFragment.class);
        // Offer 6003 is asked to be cancelled, and yes answers the confirmation.
        row(history, 6003).performClick();
        AppDriver.idle();
        yes();
        // The refusal puts the error title and the server's reason on two lines.
        assertTrue(waitFor(() -> dialogs().contains(tabs.getString(R.string.error_deleting) + "\noffer 6003 is already at the farm"), 20));
        ((DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("dialog_deleting")).dismiss();
        // Idling lets the dismissed dialog go before the next row is tapped.
        AppDriver.idle();

        row(history, 6004).performClick();
        AppDriver.idle();
        yes();
        // The cancellation is done once the offer in the list carries a deletion reason.
        assertTrue(waitFor(() -> offer(history, 6004).getDeletionReason() != null, 20));
        assertEquals("Cancelled", offer(history, 6004).getStatus().getName());
        // Tapping the row again now shows the reason dialog.
        row(history, 6004).performClick();
        AppDriver.idle();
        assertTrue(dialogs().toString(), dialogs().contains("Cancelled by the customer"));
    }

    @Test
    public void aMatchOfANotificationRuleIsPostedAndOpensItsPropositions() throws Exception {
        market();
        // The push goes to a service built by Robolectric, and its job is then run directly with
        // the request found under the rule's tag.
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("payload",
                "{\"id\":\"m1\",\"ruleId\":7,\"propositionRowIds\":[8011],\"timestamp\":\"2026-12-15T10:00:00\"}").build());
        JobRequest request = JobManager.instance().getAllJobRequestsForTag("MarketJob_7").iterator().next();
        // The job runs with the tabs activity as its context.
        new JobProxy.Common(tabs, new JobCat("MarketTest"), request.getJobId()).executeJobRequest(request, null);
        Notification notification = shadowOf((NotificationManager) tabs.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification("rule_7", 0);

        // The notification opens the tabs on the propositions of the rule: red roses from 0.3 to 0.5.
        tabs = (FragmentActivity) AppDriver.start(shadowOf(notification.contentIntent).getSavedIntent());
        // tabs and navigation are replaced together with the new activity so later lookups use it.
        navigation = (BottomTabsNavigation) tabs;
        assertTrue(waitFor(() -> navigation.getCurrentFragment() instanceof MarketPropositionsFragment
                && loaded(navigation.getCurrentFragment().requireView()), 20));
        RecyclerView rows = navigation.getCurrentFragment().requireView().findViewById(R.id.recyclerView);
        // Three proposition rows match the rule.
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void aDislikedFarmsSortRaisesTheLikeConflict() throws Exception {
        MarketFlowerSortsFragment sorts = tap(market("florist"), R.id.relativeLayout6, MarketFlowerSortsFragment.class);
        clickRow(sorts.requireView().findViewById(R.id.O8), "RS Freedom");
        MarketPropositionsFragment propositions = tap(navigation.getCurrentFragment().requireView(), MarketPropositionsFragment.class);
        // The florist's dislike is of Andes Roses' Freedom (Sunny Farm's rows meet his embargo first).
        RecyclerView rows = propositions.requireView().findViewById(R.id.recyclerView);
        // Only attached children are checked, so the row must be laid out; each row that shows
        // both texts is clicked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (hasText(rows.getChildAt(i), "Freedom 50 cm") && hasText(rows.getChildAt(i), "Andes Roses")) rows.getChildAt(i).performClick();
        }
        AppDriver.idle();
        // The conflict label is followed by the plantation's name in lowercase.
        assertTrue(dialogs().toString(), dialogs().contains(tabs.getString(R.string.like_conflict_plantation_label) + " andes roses"));
    }
}
