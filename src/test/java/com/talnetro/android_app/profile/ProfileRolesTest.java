/*
 * End-to-end Robolectric tests against a StubServer that is started before each test and stopped
 * after it. Each test logs in through LogInTest, taps the main screen's avatar to open the
 * profile, and drives the profile's pages: general parameters, the employees list and details, and
 * bank details. Helpers find pages among the profile's child fragments, poll with
 * AppDriver.waitFor until views are loaded, and confirm dialogs through LogInTest.answerYes.
 * RecyclerViews are measured and laid out by hand, because in this setting they get no size of
 * their own. Tests that stop the server start a new one before they end, so the stop in @After
 * always has a running server.
 */
package com.talnetro.android_app.profile;

import static com.talnetro.android_app.start.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.databinding.FragmentBankDetailsBinding;
import com.talnetro.android_app.databinding.FragmentEmployeeDetailsBinding;
import com.talnetro.android_app.databinding.FragmentEmployeeDetailsPostsBinding;
import com.talnetro.android_app.databinding.FragmentEmployeeDetailsReportsBinding;
import com.talnetro.android_app.databinding.FragmentMainBinding;
import com.talnetro.android_app.databinding.FragmentProfile1Binding;
import com.talnetro.android_app.presentation.view.main.MainFragment;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;
import com.talnetro.android_app.presentation.view.profile.BankDetailsFragment;
import com.talnetro.android_app.presentation.view.profile.EmployeeDetailsFragment;
import com.talnetro.android_app.presentation.view.profile.EmployeesListFragment;
import com.talnetro.android_app.presentation.view.profile.GeneralCustomerFragment;
import com.talnetro.android_app.presentation.view.profile.GeneralPlantationFragment;
import com.talnetro.android_app.presentation.view.profile.ProfileFragment;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile of each role, opened from the main screen's avatar: general parameters, employees, bank details. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRolesTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in, taps the main screen's avatar; the profile's page of the given type, loaded. */
    private static <T extends Fragment> T openProfile(Activity tabs, Class<T> page) {
        AppDriver.grid(tabs);
        BottomTabsNavigation navigation = (BottomTabsNavigation) tabs;
        FragmentMainBinding.bind(navigation.getCurrentFragment().requireView()).imageView4.performClick();
        // The profile opens asynchronously, so this polls until the current fragment is the
        // profile and holds a loaded page of the wanted type; the second argument bounds the wait.
        assertTrue(waitFor(() -> navigation.getCurrentFragment() instanceof ProfileFragment
                && pageOf(navigation.getCurrentFragment(), page) != null, 20));
        return pageOf(navigation.getCurrentFragment(), page);
    }

    private static <T extends Fragment> T pageOf(Fragment profile, Class<T> type) {
        for (Fragment f : profile.getChildFragmentManager().getFragments()) {
            // A page counts only once its view exists, AppDriver.loaded accepts it and it contains
            // R.id.Pj; otherwise null is returned, which lets callers poll.
            if (type.isInstance(f) && f.getView() != null && AppDriver.loaded(f.getView())
                    && f.getView().findViewById(R.id.Pj) != null) return type.cast(f);
        }
        return null;
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    /** The message of the dialog that the fragment shows, once it shows one. */
    private static String dialogMessage(Fragment owner) {
        // The dialog appears only after a round trip to the server, so its message is polled for.
        assertTrue(waitFor(() -> message(owner) != null, 10));
        return message(owner);
    }

    private static String message(Fragment owner) {
        for (Fragment f : owner.getChildFragmentManager().getFragments()) {
            // Only dialog fragments built on an AlertDialog whose message view is shown are read,
            // so progress dialogs and hidden ones are passed over.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() instanceof AlertDialog) {
                TextView text = ((DialogFragment) f).getDialog().findViewById(android.R.id.message);
                if (text != null && text.isShown()) return text.getText().toString();
            }
        }
        return null;
    }

    /** Waits out the half-second debounce of typed changes. */
    private static void debounce() {
        // Aims one second ahead, which covers the half-second debounce with room to spare; a bound
        // of 2 lets waitFor reach that time.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end, 2);
    }

    @Test
    public void aPlantationChangesItsGeneralParameters() throws Exception {
        Activity tabs = LogInTest.next(LogInTest.logIn("plantation", "plantation-pass"));
        GeneralPlantationFragment general = openProfile(tabs, GeneralPlantationFragment.class);
        // The stub server's values are asserted only once the field has been filled from the load.
        assertTrue(waitFor(() -> text(general, R.id.D1).length() > 0, 10));
        assertEquals("SUN", text(general, R.id.D1));
        assertEquals("Rose", text(general, R.id.me));  // the flower types it grows
        Fragment profile = ((BottomTabsNavigation) tabs).getCurrentFragment();

        // saving nothing changed is refused by the screen's validation
        debounce();
        // R.id.di is the profile's save action; it asks for confirmation in a dialog tagged
        // "dialog" before the validation message z6 appears.
        profile.requireView().findViewById(R.id.di).performClick();
        AppDriver.idle();
        LogInTest.answerYes(general, "dialog");
        assertEquals(general.getString(R.string.z6), dialogMessage(general));

        ((EditText) general.requireView().findViewById(R.id.g2)).setText("https://andes-farm.example.com");
        // After a real change, the confirmed save succeeds, and the confirmation dialog goes away.
        debounce();
        profile.requireView().findViewById(R.id.di).performClick();
        AppDriver.idle();
        LogInTest.answerYes(general, "dialog");
        assertTrue(waitFor(() -> general.getChildFragmentManager().findFragmentByTag("dialog") == null, 10));

        // Reopening loads the parameters from the server again, which proves the new address was
        // saved there.
        GeneralPlantationFragment reopened = openProfile(tabs, GeneralPlantationFragment.class);
        assertTrue(waitFor(() -> text(reopened, R.id.g2).length() > 0, 10));
        assertEquals("https://andes-farm.example.com", text(reopened, R.id.g2));
    }

    @Test
    public void aCustomerAddsChangesAndDeletesAnEmployee() throws Exception {
        Activity tabs = customersEmployees();
        BottomTabsNavigation navigation = (BottomTabsNavigation) tabs;

        // The add button opens an empty details screen for a new employee.
        employeesList(navigation).requireView().findViewById(R.id.fab_add_employee).performClick();
        FragmentEmployeeDetailsBinding added = details(navigation);
        // the fields and lists stand one below another
        assertTrue(stacked(added));
        // a new employee without a name is refused by the screen's validation
        save(navigation, added);
        assertEquals(tabs.getString(R.string.j7), dialogMessage(navigation.getCurrentFragment()));
        added.firstEditText.setText("Dora Vega");
        added.fourthEditText.setText("+593991112233");
        // The T6 row opens the posts picker; choosing "Buyer" and tapping its secondTextView
        // returns to the details.
        LogInTest.clickRow(added.firstRecyclerView, R.string.T6);
        FragmentEmployeeDetailsPostsBinding posts = FragmentEmployeeDetailsPostsBinding.bind(
                navigation.getCurrentFragment().requireView());
        LogInTest.clickRow(posts.recyclerView, "Buyer");
        posts.secondTextView.performClick();
        AppDriver.idle();
        added = details(navigation);  // the details' view, drawn anew
        LogInTest.clickRow(added.secondRecyclerView, R.string.U6);
        FragmentEmployeeDetailsReportsBinding reports = FragmentEmployeeDetailsReportsBinding.bind(
                navigation.getCurrentFragment().requireView());
        LogInTest.clickRow(reports.recyclerView, "Invoices");
        reports.secondTextView.performClick();
        AppDriver.idle();
        added = details(navigation);
        // one post and one report chosen, each list with its footer
        assertEquals(2, added.firstRecyclerView.getAdapter().getItemCount());
        assertEquals(2, added.secondRecyclerView.getAdapter().getItemCount());
        save(navigation, added);
        // 3 rows: the two employees the customer starts with plus Dora Vega.
        assertTrue(waitFor(() -> rows(navigation) == 3, 10));
        assertTrue(((TextView) row(list(navigation), "Dora Vega").findViewById(R.id.tv_employee_reports)).getText()
                .toString().contains("Invoices"));

        tapRow(navigation, "Dora Vega");
        FragmentEmployeeDetailsBinding changed = details(navigation);
        assertEquals("+593991112233", changed.fourthEditText.getText().toString());
        changed.firstEditText.setText("Dora Vega Ruiz");
        save(navigation, changed);
        assertTrue(waitFor(() -> rows(navigation) == 3 && hasRow(list(navigation), "Dora Vega Ruiz"), 10));

        tapRow(navigation, "Dora Vega Ruiz");
        FragmentEmployeeDetailsBinding deleted = details(navigation);
        deleted.secondTextView.performClick();
        AppDriver.idle();
        // Deletion, too, is confirmed in a dialog tagged "dialog_progress".
        LogInTest.answerYes(navigation.getCurrentFragment(), "dialog_progress");
        assertTrue(waitFor(() -> rows(navigation) == 2 && !hasRow(list(navigation), "Dora Vega Ruiz"), 10));

        // Ana Lopez starts with a visible reports block; after the list's own delete is confirmed
        // she stays listed (still 2 rows) but the block is GONE.
        assertEquals(View.VISIBLE, row(list(navigation), "Ana Lopez").findViewById(R.id.container_employee_reports).getVisibility());
        // the list's own delete link, confirmed, takes the employee off every report
        row(list(navigation), "Ana Lopez").findViewById(R.id.tv_employee_delete).performClick();
        AppDriver.idle();
        Fragment page = employeesList(navigation);
        // The confirmation is taken to be the page's first child fragment.
        DialogFragment confirm = (DialogFragment) page.getChildFragmentManager().getFragments().get(0);
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> rows(navigation) == 2 && row(list(navigation), "Ana Lopez")
                .findViewById(R.id.container_employee_reports).getVisibility() == View.GONE, 10));
    }

    @Test
    public void aCustomerRenamesAnEmployeeWithoutChangingTheContacts() throws Exception {
        Activity tabs = customersEmployees();
        BottomTabsNavigation navigation = (BottomTabsNavigation) tabs;

        tapRow(navigation, "Ben Ortiz");
        FragmentEmployeeDetailsBinding renamed = details(navigation);
        // The contact loaded from the server must survive the rename unchanged.
        assertEquals("@ben_ortiz", renamed.ninthEditText.getText().toString());
        renamed.firstEditText.setText("Ben Ortiz Vega");
        save(navigation, renamed);
        assertTrue(waitFor(() -> rows(navigation) == 2 && hasRow(list(navigation), "Ben Ortiz Vega"), 10));
    }

    @Test
    public void aFailedEmployeeRemovalIsReported() throws Exception {
        Activity tabs = customersEmployees();
        BottomTabsNavigation navigation = (BottomTabsNavigation) tabs;

        tapRow(navigation, "Ben Ortiz");
        details(navigation).secondTextView.performClick();
        AppDriver.idle();
        // The server is stopped after the confirmation is on screen but before it is answered, so
        // only the removal request fails, and the failure's message g7 replaces the progress.
        server.stop();
        Fragment details = navigation.getCurrentFragment();
        LogInTest.answerYes(details, "dialog_progress");
        // the progress dialog gives way to the failure's message
        assertTrue(waitFor(() -> tabs.getString(R.string.g7).equals(message(details)), 10));
        // A new server, so that the @After stop has one to stop.
        server = AppDriver.startServer();
    }

    @Test
    public void savingParametersThatFailedToLoadIsRefusedAsNoChange() throws Exception {
        savingParametersThatFailedToLoad("customer", GeneralCustomerFragment.class);
    }

    @Test
    public void savingPlantationParametersThatFailedToLoadIsRefusedAsNoChange() throws Exception {
        savingParametersThatFailedToLoad("plantation", GeneralPlantationFragment.class);
    }

    /** Opens the profile a second time with the server gone (the user list is kept for an hour), then saves. */
    private void savingParametersThatFailedToLoad(String login, Class<? extends Fragment> page) throws Exception {
        // The first opening loads the user list, which is kept; the second, with the server gone,
        // fails to load the parameters and shows the retry action Di, and saving is then refused
        // with z6, as when nothing changed.
        Activity tabs = LogInTest.next(LogInTest.logIn(login, login + "-pass"));
        openProfile(tabs, page);
        server.stop();
        Fragment general = openProfile(tabs, page);
        assertTrue(waitFor(() -> general.requireView().findViewById(R.id.Di).isShown(), 10));  // the retry action
        ((BottomTabsNavigation) tabs).getCurrentFragment().requireView().findViewById(R.id.di).performClick();
        AppDriver.idle();
        LogInTest.answerYes(general, "dialog");
        assertEquals(general.getString(R.string.z6), dialogMessage(general));
        server = AppDriver.startServer();
    }

    @Test
    public void theBankDetailsEntryShowsTheUsersBankDetails() throws Exception {
        Activity tabs = LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
        BottomTabsNavigation navigation = (BottomTabsNavigation) tabs;
        AppDriver.grid(tabs);
        // the main screen's bank details entry (no module of this grid carries it)
        ((MainFragment) navigation.getCurrentFragment()).onItemClick(R.string.fragment_main_bank_deatails);
        assertTrue(waitFor(() -> navigation.getCurrentFragment() instanceof BankDetailsFragment
                && navigation.getCurrentFragment().isResumed() && AppDriver.loaded(navigation.getCurrentFragment().requireView()), 20));
        FragmentBankDetailsBinding bank = FragmentBankDetailsBinding.bind(navigation.getCurrentFragment().requireView());
        assertTrue(waitFor(() -> bank.recyclerOne.getAdapter() != null && bank.recyclerOne.getAdapter().getItemCount() == 2, 10));
        bank.recyclerOne.measure(0, 0);
        bank.recyclerOne.layout(0, 0, 480, 2000);
        assertTrue(LogInTest.hasText(bank.recyclerOne.getChildAt(0), "USD"));
        assertTrue(((TextView) bank.recyclerOne.getChildAt(0).findViewById(R.id.vi)).getText().toString().contains("SWIFT: FFBKUS33"));
        // each line of the details stays a line of its own, shown and copied alike
        assertTrue(((TextView) bank.recyclerOne.getChildAt(0).findViewById(R.id.vi)).getText().toString().contains("5678\nSWIFT"));
        // Tapping the row copies its text; the clipboard keeps the same line break between the
        // account number and SWIFT as the row shows.
        bank.recyclerOne.getChildAt(0).performClick();
        assertTrue(((android.content.ClipboardManager) tabs.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString().contains("5678\nSWIFT"));
        // Trimmed because the spinner's item text may carry surrounding spaces; "Green Shop" is
        // the stub's preselected entry.
        assertEquals("Green Shop", ((TextView) bank.spinner.getSelectedView().findViewById(android.R.id.text1)).getText().toString().trim());
    }

    /** The employees page of the profile shown, loaded (null while there is none). */
    /** Logs the customer in and opens the profile's list of its two employees. */
    private static Activity customersEmployees() throws Exception {
        Activity tabs = LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
        openProfile(tabs, EmployeesListFragment.class);
        // Waiting for 2 rows ensures the list is both shown and filled before a test starts.
        assertTrue(waitFor(() -> rows((BottomTabsNavigation) tabs) == 2, 10));
        return tabs;
    }

    private static EmployeesListFragment employeesList(BottomTabsNavigation navigation) {
        Fragment shown = navigation.getCurrentFragment();
        // Null unless the profile is current and resumed, so polls made during screen changes read
        // no stale page.
        return shown instanceof ProfileFragment && shown.isResumed() ? pageOf(shown, EmployeesListFragment.class) : null;
    }

    /** The employees list, laid out (the pager's page gets no size of its own here). */
    private static RecyclerView list(BottomTabsNavigation navigation) {
        // Callers check rows first, and && stops there while it fails, so employeesList is
        // non-null by the time this runs.
        RecyclerView list = employeesList(navigation).requireView().findViewById(R.id.rv_employees);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** The rows the employees page lists, or -1 while it shows none. */
    private static int rows(BottomTabsNavigation navigation) {
        EmployeesListFragment page = employeesList(navigation);
        RecyclerView list = page == null ? null : page.requireView().findViewById(R.id.rv_employees);
        // -1 tells "no list shown" apart from a shown, empty list, which has 0 rows.
        return list == null || list.getAdapter() == null || !list.isShown() ? -1 : list.getAdapter().getItemCount();
    }

    private static FragmentEmployeeDetailsBinding details(BottomTabsNavigation navigation) {
        // The details replace the list as the current fragment; the binding is made only once that
        // fragment is resumed.
        assertTrue(waitFor(() -> navigation.getCurrentFragment() instanceof EmployeeDetailsFragment
                && navigation.getCurrentFragment().isResumed(), 10));
        return FragmentEmployeeDetailsBinding.bind(navigation.getCurrentFragment().requireView());
    }

    /** The details' fields and lists, once laid out, each shown below the one before it, none drawn over another. */
    private static boolean stacked(FragmentEmployeeDetailsBinding d) {
        View[] views = {d.firstEditText, d.secondEditText, d.thirdEditText, d.fourthEditText, d.fifthEditText,
                d.sixthEditText, d.seventhEditText, d.eighthEditText, d.ninthEditText, d.firstRecyclerView, d.secondRecyclerView};
        int[] above = new int[2];
        int[] below = new int[2];
        return waitFor(() -> {
            for (int i = 1; i < views.length; i++) {
                views[i - 1].getLocationInWindow(above);
                views[i].getLocationInWindow(below);
                // Example: a view at y=100 with height 50 requires the next view at y=150 or
                // below; a height of 0 means the view is not laid out yet, so the poll goes on.
                if (views[i].getHeight() == 0 || below[1] < above[1] + views[i - 1].getHeight()) return false;
            }
            return true;
        }, 10);
    }

    /** Taps the details' save link and confirms. */
    private static void save(BottomTabsNavigation navigation, FragmentEmployeeDetailsBinding details) {
        // thirdTextView is the save link; its confirmation dialog is tagged "dialog_progress".
        details.thirdTextView.performClick();
        AppDriver.idle();
        LogInTest.answerYes(navigation.getCurrentFragment(), "dialog_progress");
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the children the list has laid out are searched, which is why callers pass
            // list(navigation); null means no such row, which hasRow reports as false.
            if (LogInTest.hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean hasRow(RecyclerView list, String text) {
        return row(list, text) != null;
    }

    private static void tapRow(BottomTabsNavigation navigation, String text) {
        row(list(navigation), text).performClick();
        AppDriver.idle();
    }
}
