/*
 * Robolectric tests that start a StubServer before each test, stop it after, and log in through
 * the LogInTest helpers. They then drive the tabs activity by clicking rows in the menu's
 * RecyclerView or views in the main footer. The page helper joins the shown PageDetailsFragment's
 * title text and its WebView's HTML with ": ", so each assertion compares a single string. The
 * admin test goes through the log-in-as-user screen, where it picks a role and a user. It then
 * checks that the menu's second radio button restarts the tabs with the test label, and that the
 * change-user row leads back to LogInActivity.
 */
package com.talnetro.android_app.pages;

import static com.talnetro.android_app.start.AppDriver.waitFor;
import static com.talnetro.android_app.start.LogInTest.clickRow;
import static com.talnetro.android_app.start.LogInTest.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.news.NewsTest;
import com.talnetro.android_app.presentation.view.login.LogInActivity;
import com.talnetro.android_app.presentation.view.login.LogInAsUserFragment;
import com.talnetro.android_app.presentation.view.main.MenuFragment;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsActivity;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;
import com.talnetro.android_app.presentation.view.pages.PageDetailsFragment;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The info pages from the menu and the main screen, and the menu's server switch and change of user. */
@RunWith(RobolectricTestRunner.class)
public class MenuPagesTest {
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
     * Clicks the settings row first and returns the same list, so the caller's next clickRow looks
     * for its row in the menu after the settings section has been opened.
     */
    private static RecyclerView settingsRows(FragmentActivity tabs) {
        RecyclerView rows = LogInTest.menu(tabs).requireView().findViewById(R.id.menu_recycler_view);
        clickRow(rows, R.string.settings_section);
        return rows;
    }

    /** The page shown, with its title and the HTML its WebView got. */
    private static String page(Activity tabs) {
        // Example: a page titled Vacancies whose WebView got "<p>We are looking for a sales
        // manager.</p>" yields "Vacancies: <p>We are looking for a sales manager.</p>", the exact
        // string the first test expects.
        PageDetailsFragment page = NewsTest.shown(tabs, PageDetailsFragment.class);
        return ((TextView) page.requireView().findViewById(R.id.body)).getText() + ": " + NewsTest.html(page);
    }

    @Test
    public void helpAndLegacyFromTheMenuAndBothFromTheMainFooterShowTheirPages() throws Exception {
        // LogInTest.next returns the activity the log-in screen started; it is cast to
        // FragmentActivity because the menu and page helpers read fragments from it.
        FragmentActivity tabs = (FragmentActivity) LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
        clickRow(settingsRows(tabs), R.string.help_for_users);
        assertEquals("Vacancies: <p>We are looking for a sales manager.</p>", page(tabs));
        AppDriver.click(tabs, R.id.icon);  // back
        // settingsRows is not called again here, so the legacy row is expected among the menu rows
        // as they stand after going back.
        clickRow(LogInTest.menu(tabs).requireView().findViewById(R.id.menu_recycler_view), R.string.legacy_app);
        assertTrue(page(tabs).startsWith("Logistics: <p>Trucks leave"));

        // AppDriver.grid returns to the main screen before each footer click, so each footer view
        // is looked up there rather than on the page just shown.
        AppDriver.grid(tabs);
        AppDriver.click(tabs, R.id.footer_page_vacancies);
        assertTrue(page(tabs).startsWith("Vacancies"));
        AppDriver.grid(tabs);
        AppDriver.click(tabs, R.id.footer_page_logistic);
        assertTrue(page(tabs).startsWith("Logistics"));
    }

    @Test
    public void aPageMissingInTheUsersLanguageShowsTheCopyItHas() throws Exception {
        FragmentActivity tabs = (FragmentActivity) LogInTest.next(LogInTest.logIn("plantation", "plantation-pass"));
        // page 26 is in English only; the plantation reads Spanish
        clickRow(settingsRows(tabs), R.string.legacy_app);
        // The plantation user gets the same English page the customer got in the first test.
        assertTrue(page(tabs).startsWith("Logistics: <p>Trucks leave"));
    }

    @Test
    public void anAdminActingAsAUserSwitchesToTheTestServerAndChangesUser() throws Exception {
        // For the admin, the log-in activity stays open and shows LogInAsUserFragment; the wait
        // polls for up to 20 until that fragment exists and its roles row is shown.
        LogInActivity login = (LogInActivity) LogInTest.logIn("admin", "admin-pass");
        assertTrue(waitFor(() -> LogInTest.fragment(login, LogInAsUserFragment.class) != null
                && login.findViewById(R.id.as_user_roles_row).isShown(), 20));
        Spinner roles = login.findViewById(R.id.as_user_roles);
        // Each spinner item's view is built through the adapter and searched for "customer"; the
        // last match becomes the selection, and if no item matches the selection is left
        // unchanged.
        for (int i = 0; i < roles.getCount(); i++) {
            if (hasText(roles.getAdapter().getView(i, null, roles), "customer")) roles.setSelection(i);
        }
        AppDriver.idle();
        AppDriver.click(login, R.id.as_user_filter);
        RecyclerView users = login.findViewById(R.id.fragment_container).findViewById(R.id.filter_recycler_view);
        // The user list must be shown with more than one row before "Green Shop" is clicked, so
        // the click does not land in a list that is still loading.
        assertTrue(waitFor(() -> users.isShown() && users.getAdapter().getItemCount() > 1, 20));
        clickRow(users, "Green Shop");
        AppDriver.click(login, R.id.as_user_login);
        FragmentActivity tabs = (FragmentActivity) LogInTest.next(login);
        assertEquals(tabs.getString(R.string.version_label_production), ((TextView) tabs.findViewById(R.id.bottom_tabs_title)).getText());

        MenuFragment menu = LogInTest.menu(tabs);
        RadioButton test = menu.requireView().findViewById(R.id.menu_radio_second);
        // Clicking the second radio button starts the tabs again; AppDriver.idle lets that start
        // happen, and LogInTest.next then picks it up.
        test.performClick();
        AppDriver.idle();
        // The tabs start again on the test server, on the menu tab, with its label.
        Activity again = LogInTest.next(tabs);
        assertTrue(again instanceof BottomTabsActivity);
        assertTrue(((BottomTabsNavigation) again).getCurrentFragment() instanceof MenuFragment);
        assertEquals(again.getString(R.string.version_label_test), ((TextView) again.findViewById(R.id.bottom_tabs_title)).getText());
        assertTrue(((RadioButton) again.findViewById(R.id.menu_radio_second)).isChecked());

        clickRow(((FragmentActivity) again).findViewById(R.id.menu_recycler_view), R.string.change_user);
        assertTrue(LogInTest.next(again) instanceof LogInActivity);
    }
}
