/*
 * UI tests run against a stub server: before each test it is started, the customer logs in, the
 * main screen that follows is kept as the tabs navigation, and AppDriver.grid is applied; after
 * each test the server stops. Helpers find a shown TextView by its exact text, wait for one to
 * appear, and tap the nearest clickable ancestor. The tests start from the balance label on the
 * main screen and follow statements to records, details and the screens a record opens.
 */
package com.talnetro.android_app.balance;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.talnetro.android_app.R;
import com.talnetro.android_app.presentation.view.balance.BalanceListFragment;
import com.talnetro.android_app.presentation.view.balance.RecordsDetailsDialog;
import com.talnetro.android_app.presentation.view.balance.RecordsFragment;
import com.talnetro.android_app.presentation.view.claims.ClaimProcessedDetailsFragment;
import com.talnetro.android_app.presentation.view.documents.InvoiceDetailsFragment;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;
import com.talnetro.android_app.presentation.view.utils.YesNoDialog;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customer's balance: the statements from the main screen's label, his records, a record's invoice and claim, the slaves' balances. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {
    /**
     * A new server per test, stopped in stopServer, so tests share no server state.
     */
    private StubServer server;
    /**
     * Read after every navigation to get the screen now shown.
     */
    private BottomTabsNavigation tabs;

    @Before
    public void logIn() throws Exception {
        server = AppDriver.startServer();
        Activity activity = LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
        tabs = (BottomTabsNavigation) activity;
        AppDriver.grid(activity);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Depth-first in child order, returning the first match; only shown TextViews with exactly
     * equal text count, so "Green Shop" won't match "Green Shop. CLM. ".
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns only true, failing instead with an AssertionError that lists every shown text under
     * root; the assertTrue around it reads as intent.
     */
    private static boolean appears(View root, String text) {
        boolean ok = AppDriver.waitFor(() -> find(root, text) != null, 20);
        if (!ok) throw new AssertionError(text + " not in " + texts(root));
        return ok;
    }

    private static String texts(View v) {
        // A hidden text view adds nothing; each shown one adds its text in quotes and a space.
        if (v instanceof TextView) return v.isShown() ? "'" + ((TextView) v).getText() + "' " : "";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The text's nearest clickable ancestor tapped. */
    private static void tap(View root, String text) {
        // Callers make sure the text appears first; a missing text would give a null row and fail
        // here.
        View row = find(root, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        AppDriver.idle();
    }

    /** The statements to confirm, from the label, which names them once the customer has two active slaves. */
    private BalanceListFragment statements() {
        // The label on the main screen; clicking it replaces the current fragment with the
        // statements list.
        View label = tabs.getCurrentFragment().requireView().findViewById(R.id.main_balance);
        assertTrue(appears(label, tabs.getCurrentFragment().getString(R.string.fragment_balance_for_confirmation)));
        label.performClick();
        AppDriver.idle();
        return (BalanceListFragment) tabs.getCurrentFragment();
    }

    /** The customer's own records from the statements, the row tapped and the details dialog's action pressed: the screen it opens. */
    private Fragment openFromRecord(String row) {
        BalanceListFragment list = statements();
        assertTrue(appears(list.requireView(), "Green Shop"));
        tap(list.requireView(), "Green Shop");
        RecordsFragment records = (RecordsFragment) tabs.getCurrentFragment();
        // Titled with the customer's name.
        assertTrue(appears(records.requireView(), row) && appears(records.requireView(), "Green Shop"));
        tap(records.requireView(), row);
        // The details dialog is found through the activity, else under "dt_dlg" in the records
        // fragment's child manager, whichever holds it.
        DialogFragment details = (DialogFragment) LogInTest.fragment(records.requireActivity(), RecordsDetailsDialog.class);
        if (details == null) details = (DialogFragment) records.getChildFragmentManager().findFragmentByTag("dt_dlg");
        View dialogRoot = details.requireView();
        // Pressing the view with id k only once it is shown.
        assertTrue(AppDriver.waitFor(() -> dialogRoot.findViewById(R.id.k).isShown(), 20));
        dialogRoot.findViewById(R.id.k).performClick();
        AppDriver.idle();
        // Any Yes/No question the action raises is confirmed with its positive button; with none,
        // the flow just goes on.
        for (Fragment f : records.getChildFragmentManager().getFragments()) {
            if (f instanceof YesNoDialog) {
                ((AlertDialog) ((YesNoDialog) f).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        AppDriver.idle();
        // The wait's result isn't checked; the tests' instanceof asserts catch a screen that never
        // changed.
        AppDriver.waitFor(() -> tabs.getCurrentFragment() != records, 20);
        return tabs.getCurrentFragment();
    }

    @Test
    public void anInvoiceRecordOpensTheInvoice() {
        // The row text must match exactly, trailing space included.
        Fragment invoice = openFromRecord("Green Shop. FB: 1.25. INV. ");
        assertTrue(invoice instanceof InvoiceDetailsFragment);
        assertTrue(appears(invoice.requireView(), "Rose Freedom"));
    }

    @Test
    public void aClaimRecordOpensTheProcessedClaim() {
        Fragment claim = openFromRecord("Green Shop. CLM. ");
        assertTrue(claim instanceof ClaimProcessedDetailsFragment);
        assertTrue(appears(claim.requireView(), "Wrong colour"));
    }

    @Test
    public void theSlavesListShowsEachBalanceAndOpensItsRecords() {
        BalanceListFragment list = statements();
        // The slaves' rows appear on the same statements list as the customer's own.
        assertTrue(appears(list.requireView(), "Rose Corner"));
        // The customer's own row under his name, and the total of the three.
        assertTrue(appears(list.requireView(), "Green Shop") && appears(list.requireView(), "1,250.5 $"));
        // Tulip House is another row, shown with its own balance.
        assertTrue(appears(list.requireView(), "Tulip House") && appears(list.requireView(), "1,005.5 $"));
        // Tapping a slave's row opens records holding that slave's rows.
        tap(list.requireView(), "Rose Corner");
        RecordsFragment records = (RecordsFragment) tabs.getCurrentFragment();
        assertTrue(appears(records.requireView(), "FB: 0.75. INV. "));
    }
}
