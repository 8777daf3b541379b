/*
 * Drives the login activity through the launcher against the stub server and follows each activity
 * it starts. The tests cover per-role logins, guest entry, field errors, keeping the password out
 * of request lines, logging out, switching language, deactivating an account and an admin acting
 * as a customer. Each test gets a new StubServer in @Before and stops it in @After. The public
 * static helpers are shared: AreasTest calls logIn, next and clickRow, and AppDriver calls
 * clickRow, so changing them changes those tests too. A typical flow is logIn, then next to wait
 * for and start the activity the form opened, then menu and clickRow to reach a menu entry.
 */
package com.talnetro.android_app.start;

import static com.talnetro.android_app.start.AppDriver.click;
import static com.talnetro.android_app.start.AppDriver.follow;
import static com.talnetro.android_app.start.AppDriver.launch;
import static com.talnetro.android_app.start.AppDriver.type;
import static com.talnetro.android_app.start.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.talnetro.android_app.R;
import com.talnetro.android_app.presentation.view.login.LogInActivity;
import com.talnetro.android_app.presentation.view.login.LogInAsUserFragment;
import com.talnetro.android_app.presentation.view.main.MenuFragment;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsActivity;
import com.talnetro.android_app.presentation.view.utils.ErrorDialog;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The start jobs through the launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LogInTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Types both fields and clicks the card view, which submits the form; the login_button view is
     * the guest entry instead. Returns the login activity itself, because the server's answer
     * comes later and next waits for what it starts.
     */
    public static Activity logIn(String login, String password) throws Exception {
        Activity activity = launch();
        type(activity, R.id.username_input, login);
        type(activity, R.id.password_input, password);
        click(activity, R.id.card_view);
        return activity;
    }

    /**
     * Counts bottom navigation entries: 5 for a customer, 3 for a plantation and for a guest, as
     * the tests expect.
     */
    public static int tabs(Activity activity) {
        return ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getMenu().size();
    }

    @Test
    public void launcherShowsTheLoginForm() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof LogInActivity);
        // isShown requires each view and all its ancestors to be visible, not just present in the
        // layout.
        for (int id : new int[]{R.id.logo, R.id.username_input, R.id.password_input, R.id.card_view, R.id.login_button}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void goodPasswordOpensTheTabsOfTheRole() throws Exception {
        Activity login = logIn("customer", "customer-pass");
        // peekNextStartedActivity leaves the intent queued so that follow can still take it.
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 20));
        Activity tabs = follow(login);
        assertTrue(tabs instanceof BottomTabsActivity);
        assertEquals(5, tabs(tabs));
        // Started again, the launcher goes on to the login form: the "log in as user" form is the admin's.
        Activity again = launch();
        // A customer's session relaunched shows the plain form; only the admin gets
        // LogInAsUserFragment.
        assertNull(fragment((FragmentActivity) again, LogInAsUserFragment.class));
        assertTrue(again.findViewById(R.id.username_input).isShown());

        // A second login in the same test, on the same server, for the plantation role.
        Activity other = logIn("plantation", "plantation-pass");
        assertTrue(waitFor(() -> shadowOf(other).peekNextStartedActivity() != null, 20));
        assertEquals(3, tabs(follow(other)));
    }

    @Test
    public void aGuestGetsTheShellWithoutLogin() throws Exception {
        Activity login = launch();
        // No fields typed: the guest entry goes straight to the tabs.
        click(login, R.id.login_button);
        Activity tabs = next(login);
        assertTrue(tabs instanceof BottomTabsActivity);
        assertEquals(3, tabs(tabs));
    }

    @Test
    public void wrongPasswordAndEmptyFieldsShowTheirErrors() throws Exception {
        LogInActivity activity = (LogInActivity) logIn("customer", "wrong");
        TextInputLayout user = activity.findViewById(R.id.username_layout);
        TextInputLayout password = activity.findViewById(R.id.password_layout);
        View help = activity.findViewById(R.id.help_link);
        // The help link appears once the server's refusal arrives, so the test waits on it before
        // reading the errors: only the password field has one.
        assertTrue(waitFor(() -> help.getVisibility() == View.VISIBLE, 20));
        assertNotNull(password.getError());
        assertNull(user.getError());

        // A blank name is refused before any request; the error moves to the user field and the
        // password error clears.
        type(activity, R.id.username_input, "  ");
        click(activity, R.id.card_view);
        assertNotNull(user.getError());
        assertNull(password.getError());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_up_link).getVisibility());
        assertFalse(activity.getCurrentUser().hasToken());
    }

    @Test
    public void theLoginsCarryThePasswordInNoAddress() throws Exception {
        // The app's client logs each request line where the tag is loggable at debug level.
        ShadowLog.setLoggable("RETROFIT 2", Log.DEBUG);
        assertTrue(next(logIn("customer", "customer-pass")) instanceof BottomTabsActivity);
        List<String> requests = ShadowLog.getLogsForTag("RETROFIT 2").stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith("--> ") && msg.contains(":" + server.port() + "/"))
                .collect(Collectors.toList());
        assertTrue(requests.stream().anyMatch(msg -> msg.contains("/authenticate")));
        assertTrue(requests.stream().anyMatch(msg -> msg.contains("/user_login/")));
        assertFalse(requests.stream().anyMatch(msg -> msg.contains("customer-pass")));
    }

    /** Logs in and follows the login form to the activity it opens. */
    public static Activity next(Activity login) throws Exception {
        // Waits up to 20 seconds for a started activity, then follow takes it from the queue and
        // starts it.
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 20));
        return follow(login);
    }

    /** Clicks the row of a list whose text is the given string, scrolling the list to it first. */
    public static void clickRow(RecyclerView list, int text) {
        clickRow(list, list.getResources().getString(text));
    }

    public static void clickRow(RecyclerView list, String wanted) {
        // A RecyclerView only holds children for laid-out rows, so it scrolls one position at a
        // time and scans the visible children each time; if no row matches, it fails with an
        // AssertionError naming the text.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppDriver.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (hasText(row, wanted)) {
                    row.performClick();
                    AppDriver.idle();
                    return;
                }
            }
        }
        throw new AssertionError("no row " + wanted);
    }

    public static boolean hasText(View view, String text) {
        // Matches on trimmed text ignoring case, searching nested groups depth-first, so "Log Out
        // " matches "log out".
        if (view instanceof TextView) return text.equalsIgnoreCase(((TextView) view).getText().toString().trim());
        if (!(view instanceof android.view.ViewGroup)) return false;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (hasText(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    public static void answerYes(Fragment owner, String tag) {
        // The dialog is looked up by tag among the owner's child fragments; it must be an
        // AppCompat AlertDialog to get the positive button.
        DialogFragment dialog = (DialogFragment) owner.getChildFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Searches only the activity's top-level fragments, not nested ones; returns the first
        // match or null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The menu tab of the given tabs activity, selected. */
    public static MenuFragment menu(FragmentActivity tabs) {
        ((BottomNavigationView) tabs.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_menu);
        AppDriver.idle();
        return fragment(tabs, MenuFragment.class);
    }

    @Test
    public void logOutReturnsToTheLoginFormWithTheSessionCleared() throws Exception {
        FragmentActivity tabs = (FragmentActivity) next(logIn("customer", "customer-pass"));
        MenuFragment menu = menu(tabs);
        clickRow(menu.requireView().findViewById(R.id.menu_recycler_view), R.string.log_out);
        // "logOut" is the tag the menu gives its confirmation dialog.
        answerYes(menu, "logOut");

        // The tabs activity starts the login form, so next follows from the tabs.
        LogInActivity login = (LogInActivity) next(tabs);
        assertFalse(login.getCurrentUser().hasToken());
        assertTrue(login.findViewById(R.id.username_input).isShown());
    }

    @Test
    public void aConfirmedLanguageRestartsTheTabsInIt() throws Exception {
        FragmentActivity tabs = (FragmentActivity) next(logIn("customer", "customer-pass"));
        RecyclerView rows = menu(tabs).requireView().findViewById(R.id.menu_recycler_view);
        clickRow(rows, R.string.settings_section);
        clickRow(rows, R.string.settings);
        click(tabs, R.id.language_row);
        // This dialog lives in the activity's fragment manager, not the menu's child manager, so
        // answerYes cannot find it.
        DialogFragment ask = (DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("dialogAsk");
        ((AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();

        Activity again = next(tabs);
        assertTrue(again instanceof BottomTabsActivity);
        // The confirmed choice starts a new tabs activity whose configuration leads with Russian.
        assertEquals("ru", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aDeactivatedAccountIsLoggedOutAndRefused() throws Exception {
        FragmentActivity tabs = (FragmentActivity) next(logIn("customer", "customer-pass"));
        MenuFragment menu = menu(tabs);
        RecyclerView rows = menu.requireView().findViewById(R.id.menu_recycler_view);
        clickRow(rows, R.string.settings_section);
        clickRow(rows, R.string.deactivate_account);
        answerYes(menu, "deactivate");

        LogInActivity login = (LogInActivity) next(tabs);
        assertFalse(login.getCurrentUser().hasToken());
        // The same credentials on the same server instance are now refused: an error dialog shows
        // and no token is stored.
        LogInActivity again = (LogInActivity) logIn("customer", "customer-pass");
        assertTrue(waitFor(() -> again.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ErrorDialog), 20));
        assertFalse(again.getCurrentUser().hasToken());
    }

    @Test
    public void adminActsAsAUserAndReturns() throws Exception {
        LogInActivity login = (LogInActivity) logIn("admin", "admin-pass");
        // The admin's login shows the act-as-user form; the wait lasts until its roles row is on
        // screen.
        assertTrue(waitFor(() -> fragment(login, LogInAsUserFragment.class) != null
                && login.findViewById(R.id.as_user_roles_row).isShown(), 20));
        Spinner roles = login.findViewById(R.id.as_user_roles);
        for (int i = 0; i < roles.getCount(); i++) {
            // getView with a null convertView builds a fresh row for each position; if several
            // rows read "customer", the last one is selected.
            if (hasText(roles.getAdapter().getView(i, null, roles), "customer")) roles.setSelection(i);
        }
        AppDriver.idle();
        click(login, R.id.as_user_filter);
        RecyclerView users = login.findViewById(R.id.fragment_container).findViewById(R.id.filter_recycler_view);
        // More than one user must load before picking the named one.
        assertTrue(waitFor(() -> users.isShown() && users.getAdapter() != null && users.getAdapter().getItemCount() > 1, 20));
        clickRow(users, "Green Shop");
        click(login, R.id.as_user_login);

        Activity tabs = next(login);
        // An extra token marks the admin acting as someone else; the customer's 5 tabs follow.
        assertTrue(login.getCurrentUser().hasExToken());
        assertEquals(5, tabs(tabs));

        LogInActivity again = (LogInActivity) launch();
        assertTrue(waitFor(() -> again.findViewById(R.id.as_user_back_to_admin) != null, 5));
        // Going back to admin drops the extra token and keeps the admin's own token.
        click(again, R.id.as_user_back_to_admin);
        next(again);
        assertFalse(again.getCurrentUser().hasExToken());
        assertTrue(again.getCurrentUser().hasToken());
    }
}
