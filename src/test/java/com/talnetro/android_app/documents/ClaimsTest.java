/*
 * Drives the claims module in Robolectric against a stub server that each test starts and stops.
 * Before each test the customer logs in and the claims module is opened from the main grid. The
 * helpers reach a page of the claims screen through the current fragment's child fragments and
 * walk a new claim from the sent list's button to its filled details. The tests then send, delete,
 * draft and filter claims and read the results back from the lists.
 */
package com.talnetro.android_app.documents;

import static com.talnetro.android_app.documents.Screens.appears;
import static com.talnetro.android_app.documents.Screens.dialog;
import static com.talnetro.android_app.documents.Screens.press;
import static com.talnetro.android_app.documents.Screens.shown;
import static com.talnetro.android_app.documents.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.talnetro.android_app.R;
import com.talnetro.android_app.databinding.FragmentClaimsListSent1Binding;
import com.talnetro.android_app.presentation.view.claims.ClaimDetailsFragment;
import com.talnetro.android_app.presentation.view.claims.ClaimProcessedDetailsFragment;
import com.talnetro.android_app.presentation.view.claims.ClaimsFilterDialog;
import com.talnetro.android_app.presentation.view.claims.SelectClaimValuesDialog;
import com.talnetro.android_app.presentation.view.imgslider.FullScreenImageSliderActivity;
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
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** The customer's claims: the sent list and a claim's details, a new claim sent, deleted or kept as draft. */
@RunWith(RobolectricTestRunner.class)
public class ClaimsTest {
    /**
     * A fresh server per test, stopped in stopServer so the next test starts on the same data.
     */
    private StubServer server;
    /**
     * The activity after login, cast to BottomTabsNavigation wherever the current screen is
     * needed.
     */
    private Activity tabs;

    @Before
    public void logIn() throws Exception {
        server = AppDriver.startServer();
        // Logs in with the customer's credentials and keeps the activity that follows the login
        // screen.
        tabs = LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
        AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_complaints));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A page of the claims screen on top: 0 the sent list, 1 the drafts. */
    private Fragment page(int index) {
        // The wait only checks that the page has a view, so the fragment is read again after it.
        // The waitFor bound is 20 as AppDriver takes it.
        Fragment top = ((BottomTabsNavigation) tabs).getCurrentFragment();
        AppDriver.waitFor(() -> top.getChildFragmentManager().getFragments().get(index).getView() != null, 20);
        return top.getChildFragmentManager().getFragments().get(index);
    }

    /** The sent list: Rose Corner's claim first, the rows below the screen's fold show once it scrolls. */
    private StickyListHeadersListView sent() {
        // Binds the generated view binding to the page's existing view to reach its list.
        return FragmentClaimsListSent1Binding.bind(page(0).requireView()).listView;
    }

    /** Back to the claims, as the tab's grid leads there again. */
    private void backToClaims() {
        AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_complaints));
    }

    /**
     * Presses the given button, such as DialogInterface.BUTTON_POSITIVE, on the YesNoDialog that
     * the screen shows.
     */
    private static void answer(Fragment screen, int which) {
        Screens.button(dialog(screen, YesNoDialog.class), which);
    }

    /** From the sent list's button to a new claim on the invoice's first head (its AWB shown), the stems of its first row claimed whole. */
    private ClaimDetailsFragment newClaim(String invoice, String awb, String stems, String comment) {
        // The sent page's button starts a new claim. The current fragment then lists the invoices,
        // and tapping an invoice number leads to its heads.
        press(page(0), R.id.fab);
        Fragment invoices = ((BottomTabsNavigation) tabs).getCurrentFragment();
        Fragment heads = tap(invoices, invoice);
        ClaimDetailsFragment claim = (ClaimDetailsFragment) tap(heads, "Details");
        assertTrue(appears(claim, "AWB: " + awb));
        // Tapping the product row opens SelectClaimValuesDialog. There the claimed stems are
        // typed, the "all" area option is chosen and the dialog is confirmed.
        tap(claim, "Rose Freedom");
        SelectClaimValuesDialog values = dialog(claim, SelectClaimValuesDialog.class);
        ((EditText) values.getDialog().findViewById(R.id.ApcClaimDialog_et_stems)).setText(stems);
        values.getDialog().findViewById(R.id.ApcClaimDialog_area_option_all).performClick();
        Screens.button(values, DialogInterface.BUTTON_POSITIVE);
        ((EditText) claim.requireView().findViewById(R.id.E1)).setText(comment);
        return claim;
    }

    @Test
    public void aSentClaimShowsItsHeadRowsCommentAndPhotos() {
        // The seeded claim's row shows its stems and amount as the stub server holds them.
        assertTrue(appears(page(0), "Broken stems") && shown(page(0), "25 stems") && shown(page(0), "12.5 $"));
        Fragment claim = tap(page(0), "Broken stems");
        assertTrue(appears(claim, "AWB: 729-1111 2222"));
        assertTrue(shown(claim, "Broken stems") && shown(claim, "Damaged flowers") && shown(claim, "12.5"));

        // Tapping the photo starts FullScreenImageSliderActivity, which the shadow records instead
        // of running. Its "imgs" extra carries the claim's two images.
        claim.requireView().findViewById(R.id.photo_image).performClick();
        Intent slider = shadowOf(tabs).getNextStartedActivity();
        assertEquals(FullScreenImageSliderActivity.class.getName(), slider.getComponent().getClassName());
        assertEquals(2, slider.getParcelableArrayListExtra("imgs").size());
    }

    @Test
    public void aNewClaimSentShowsInTheSentListAndGoesWhenDeleted() {
        ClaimDetailsFragment claim = newClaim("F-55001", "729-1111 2222", "10", "Bent heads");
        // Sent before a subject is chosen, the claim fails validation, and the latest toast is the
        // messageValidationFirst string.
        press(claim, R.id.t2);
        answer(claim, DialogInterface.BUTTON_POSITIVE);
        assertEquals("a claim sent needs its subject", claim.getString(R.string.messageValidationFirst),
                ShadowToast.getTextOfLatestToast());

        ((Spinner) claim.requireView().findViewById(R.id.J9)).setSelection(1);
        // With the subject spinner set to position 1 the same send passes. The claim then reloads
        // with the claimStatusUnknown text.
        press(claim, R.id.t2);
        answer(claim, DialogInterface.BUTTON_POSITIVE);
        assertTrue("reloaded as sent", appears(claim, claim.getString(R.string.claimStatusUnknown)));
        backToClaims();
        // The new claim's row in the sent list shows the 10 stems typed in newClaim and the amount
        // the server gives for them.
        assertTrue(appears(page(0), "Bent heads") && shown(page(0), "10 stems") && shown(page(0), "3.5 $"));

        Fragment sent = tap(page(0), "Bent heads");
        assertTrue(appears(sent, "Bent heads"));
        // p2 deletes the claim after confirmation. The app then leaves the details screen, which
        // the wait checks by the current fragment's type.
        press(sent, R.id.p2);
        answer(sent, DialogInterface.BUTTON_POSITIVE);
        assertTrue("back to the grid", AppDriver.waitFor(() -> !(((BottomTabsNavigation) tabs).getCurrentFragment() instanceof ClaimDetailsFragment), 20));
        backToClaims();
        assertTrue(appears(page(0), "Broken stems"));
        // After the delete only the seeded claim remains on the page.
        assertFalse(shown(page(0), "Bent heads"));
    }

    @Test
    public void aNewClaimUnderAnotherTabSurvivesTheSavingOfTheState() {
        // The contacts tab replaces the claims screen, and the claim's view is destroyed. Saving
        // the activity state afterwards must not throw, and that is the whole check.
        ClaimDetailsFragment claim = newClaim("F-55001", "729-1111 2222", "10", "Bent heads");
        tabs.findViewById(R.id.nav_contacts).performClick();
        assertTrue(AppDriver.waitFor(() -> claim.getView() == null, 20));
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(tabs, new Bundle());
    }

    @Test
    public void aClaimKeptAsDraftShowsInTheDrafts() {
        ClaimDetailsFragment claim = newClaim("F-55001", "729-1111 2222", "10", "Draft of bent heads");
        // s2 keeps the claim as a draft, and it shows on the second page of the claims screen.
        press(claim, R.id.s2);
        answer(claim, DialogInterface.BUTTON_POSITIVE);
        backToClaims();
        assertTrue(appears(page(1), "Draft of bent heads"));
    }

    @Test
    public void aClaimOnTheSlavesInvoiceKeptAsDraftThenSentReadsBackAndTheCustomerFilterKeepsHis() {
        // The claim is made on invoice F-55101, so its head shows AWB 729-3333 5555. Kept as a
        // draft, it reloads with the claimStatusProcessed text. It is then sent like a new one.
        ClaimDetailsFragment claim = newClaim("F-55101", "729-3333 5555", "40", "Rose Corner's wilted heads");
        press(claim, R.id.s2);
        answer(claim, DialogInterface.BUTTON_POSITIVE);
        assertTrue("reloaded as draft", appears(claim, claim.getString(R.string.claimStatusProcessed)));
        ((Spinner) claim.requireView().findViewById(R.id.J9)).setSelection(1);
        press(claim, R.id.t2);
        answer(claim, DialogInterface.BUTTON_POSITIVE);
        assertTrue("reloaded as sent", appears(claim, claim.getString(R.string.claimStatusUnknown)));
        backToClaims();
        // The sent row shows the 40 stems typed and an amount of 15.2 $ from the server.
        assertTrue(appears(page(0), "Rose Corner's wilted heads") && shown(page(0), "40 stems") && shown(page(0), "15.2 $"));

        Fragment top = ((BottomTabsNavigation) tabs).getCurrentFragment();
        // B3 on the claims screen opens ClaimsFilterDialog. Its confirm button filters the sent
        // page in place.
        press(top, R.id.B3);
        ClaimsFilterDialog filter = dialog(top, ClaimsFilterDialog.class);
        ((Spinner) filter.getDialog().findViewById(R.id.R9)).setSelection(2); // after the empty choice: Green Shop, Rose Corner
        Screens.button(filter, DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown(page(0), "Wilted") && shown(page(0), "Rose Corner's wilted heads"));
        // With the customer filter applied, the sent list keeps 2 rows.
        assertEquals(2, sent().getAdapter().getCount());
    }

    @Test
    public void theStatusFilterKeepsTheSentClaims() {
        // Waiting for the seeded row makes sure the list is loaded before the filter is opened.
        assertTrue(appears(page(0), "Broken stems"));
        Fragment top = ((BottomTabsNavigation) tabs).getCurrentFragment();
        press(top, R.id.B3);
        ClaimsFilterDialog filter = dialog(top, ClaimsFilterDialog.class);
        ((Spinner) filter.getDialog().findViewById(R.id.T9)).setSelection(3); // after the empty choice: U, N, i0 (sent)
        Screens.button(filter, DialogInterface.BUTTON_POSITIVE);
        // The status filter's position 3 keeps 2 rows, and "Wrong colour" is not among them.
        assertTrue(shown(page(0), "Broken stems"));
        assertEquals("Rose Corner's and this, not Wrong colour", 2, sent().getAdapter().getCount());
    }

    @Test
    public void aConfirmedClaimOpensItsProcessedDetails() {
        assertTrue(appears(page(0), "Broken stems"));
        // Scrolls the list so the third row, "Wrong colour", gets a view. idle lets the layout run
        // before the tap looks for its text.
        sent().setSelection(2);
        AppDriver.idle();
        Fragment processed = tap(page(0), "Wrong colour");
        // A confirmed claim opens ClaimProcessedDetailsFragment, not the ClaimDetailsFragment of
        // the other rows.
        assertTrue(processed instanceof ClaimProcessedDetailsFragment);
        assertTrue(appears(processed, "Wrong colour"));
    }
}
