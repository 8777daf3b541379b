/*
 * Runs the news screens under Robolectric against a local StubServer: the news list filtered by
 * category, the language dialog for items not in the user's language, word search, the main
 * screen's latest-news block and the news reached from the registration steps of the log-in
 * screen. Most tests log in through logIn, which starts the server on first use; the registration
 * test starts it itself because it never logs in. Screens are awaited with shown or screen, lists
 * with list and details content with html, all polling through AppDriver.waitFor. After each test
 * the server is stopped and the stubserver.data property is cleared.
 */
package com.talnetro.android_app.news;

import static com.talnetro.android_app.start.AppDriver.waitFor;
import static com.talnetro.android_app.start.LogInTest.clickRow;
import static com.talnetro.android_app.start.LogInTest.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.databinding.DialogNewsLangBinding;
import com.talnetro.android_app.presentation.view.login.LogInActivity;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;
import com.talnetro.android_app.presentation.view.news.NewsDetailsFragment;
import com.talnetro.android_app.presentation.view.news.NewsFragment;
import com.talnetro.android_app.presentation.view.news.NewsLangDialog;
import com.talnetro.android_app.presentation.view.news.NewsPrincipleFragment;
import com.talnetro.android_app.presentation.view.news.NewsSearchFragment;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;
import java.time.LocalDate;

/** The news screens as the app reaches them, against the stand-in server's news. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Null until a test starts it, either on first use of logIn or directly in the registration
     * test.
     */
    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
        // The main-screen test points the server at a rewritten data file through this property;
        // clearing it keeps later tests in the same JVM from reading that file.
        System.clearProperty("stubserver.data");
    }

    /** Logs in through the form; the tabs it opens. */
    private Activity logIn(String login) throws Exception {
        // Only the first call starts a server; the field keeps it so stopServer can stop it.
        if (server == null) server = AppDriver.startServer();
        // The password is the login with "-pass" appended, so "manager" gives "manager-pass".
        return LogInTest.next(LogInTest.logIn(login, login + "-pass"));
    }

    /** The screen shown on the current tab once it is resumed, loaded and of the given type. */
    public static <T extends Fragment> T shown(Activity tabs, Class<T> type) {
        // The activity must be a BottomTabsNavigation, or the cast fails.
        BottomTabsNavigation navigation = (BottomTabsNavigation) tabs;
        // All three conditions must hold in the same poll: the right type, resumed, and
        // AppDriver.loaded true for its view; on timeout the message names the type that was
        // missing.
        assertTrue("no " + type.getSimpleName(), waitFor(() -> type.isInstance(navigation.getCurrentFragment())
                && navigation.getCurrentFragment().isResumed()
                && AppDriver.loaded(navigation.getCurrentFragment().requireView()), 20));
        // The current fragment is read again after the wait, so the one that passed the check is
        // returned.
        return type.cast(navigation.getCurrentFragment());
    }

    /** The HTML that the details screen handed to its WebView, once it did. */
    public static String html(Fragment details) {
        WebView web = details.requireView().findViewById(R.id.web_view);
        // Robolectric's shadow records the last loadDataWithBaseURL call and holds null until the
        // screen makes one.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 20));
        // data is the HTML string passed in that call.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static RecyclerView list(Fragment screen, int id) {
        RecyclerView list = screen.requireView().findViewById(id);
        // Waits only for a set adapter with at least one item; callers still wait for particular
        // titles, since a filter can change the contents afterwards.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 20));
        return list;
    }

    @Test
    public void newsListFiltersByCategoryAndOpensItemsInTheLanguagePicked() throws Exception {
        Activity tabs = logIn("manager");
        // The module is opened by its localized title from the app's strings.
        NewsFragment news = (NewsFragment) AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_news));
        RecyclerView all = list(news, R.id.shared_recycler_view);
        assertTrue(waitFor(() -> hasText(all, "Valentine's day"), 20));

        // The categories are a separate RecyclerView; clicking "Logistics" changes what the shared
        // list shows.
        clickRow(list(news, R.id.news_recycler_first), "Logistics");
        // Both parts are needed: an item outside Logistics gone and a Logistics item present show
        // the filter took effect.
        assertTrue(waitFor(() -> !hasText(all, "Spring prices") && hasText(all, "New truck route"), 20));
        clickRow(all, "New truck route");
        NewsDetailsFragment details = shown(tabs, NewsDetailsFragment.class);
        assertTrue(hasText(details.requireView(), "New truck route"));
        assertTrue(html(details).contains("A second truck leaves every Thursday."));

        // An item without the user's language (English) asks for one of its own.
        ((BottomTabsNavigation) tabs).clearBackStack();
        news = shown(tabs, NewsFragment.class);
        RecyclerView items = list(news, R.id.shared_recycler_view);
        clickRow(list(news, R.id.news_recycler_first), "Market");
        assertTrue(waitFor(() -> hasText(items, "Nuevas variedades"), 20));
        clickRow(items, "Nuevas variedades");
        // The news screen's first child fragment is taken as the dialog; the next line checks its
        // type.
        DialogFragment languages = (DialogFragment) news.getChildFragmentManager().getFragments().get(0);
        assertTrue(languages instanceof NewsLangDialog);
        DialogNewsLangBinding rows = DialogNewsLangBinding.bind(languages.requireView());
        assertFalse(rows.layout1.isShown());  // English
        rows.layout3.performClick();          // Spanish
        assertTrue(html(shown(tabs, NewsDetailsFragment.class)).contains("Tres rosas nuevas"));
    }

    @Test
    public void searchRefusesAOneLetterWordAndFindsALongerOne() throws Exception {
        Activity tabs = logIn("manager");
        NewsFragment news = (NewsFragment) AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_news));
        news.requireView().findViewById(R.id.news_icon_second).performClick();
        NewsSearchFragment search = shown(tabs, NewsSearchFragment.class);
        EditText word = search.requireView().findViewById(R.id.search_field);

        // A single letter is refused; the refusal text is searched for anywhere in the window's
        // decor view.
        word.setText("t");
        AppDriver.click(tabs, R.id.search_button);
        assertTrue(hasText(tabs.getWindow().getDecorView(),
                tabs.getString(R.string.snack_bar_word_must_contain_at_least_2_characters)));

        // Upper case still finds "New truck route", so the search ignores case.
        word.setText("TRUCK");
        AppDriver.click(tabs, R.id.search_button);
        RecyclerView found = list(search, R.id.news_list);
        assertTrue(waitFor(() -> hasText(found, "New truck route"), 20));
        // An item without the word is left out of the results.
        assertFalse(hasText(found, "Spring prices"));
        clickRow(found, "New truck route");
        assertTrue(html(shown(tabs, NewsDetailsFragment.class)).contains("leaves every Thursday"));
    }

    @Test
    public void mainScreensNewsOfTheLastMonthsOpenAnItemAndTheNewsList() throws Exception {
        // The news block shows the last six months: the data's news are dated back from today.
        Path file = AppDriver.changedData(data -> data.getAsJsonArray("news").forEach(n -> n.getAsJsonObject()
                .addProperty("date", LocalDate.now().minusDays(n.getAsJsonObject().get("id").getAsInt()).toString())));
        // Set before logIn, because the server is started there and must see the property.
        System.setProperty("stubserver.data", file.toString());
        Activity tabs = logIn("customer");

        AppDriver.grid(tabs);
        Fragment main = ((BottomTabsNavigation) tabs).getCurrentFragment();
        RecyclerView latest = list(main, R.id.main_news);
        clickRow(latest, "Nuevas variedades");
        // The item is not in the user's language, so tapping it opens a NewsLangDialog as the main
        // screen's first child fragment.
        NewsLangDialog languages = (NewsLangDialog) main.getChildFragmentManager().getFragments().get(0);
        DialogNewsLangBinding.bind(languages.requireView()).layout3.performClick();
        assertTrue(html(shown(tabs, NewsDetailsFragment.class)).contains("Tres rosas nuevas"));

        // Back on the main screen, tapping the news title opens the full news list.
        AppDriver.grid(tabs);
        AppDriver.click(tabs, R.id.main_news_title);
        assertTrue(hasText(list(shown(tabs, NewsFragment.class), R.id.shared_recycler_view), "Spring prices"));
    }

    @Test
    public void registrationPrinciplesListTheStartWorkingNews() throws Exception {
        // No log-in happens here, so the server is started directly instead of through logIn.
        server = AppDriver.startServer();
        // setup takes the activity through create, start and resume before it is used.
        FragmentActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        login.findViewById(R.id.subtitle).performClick();
        // Pending work is run so the next screen is in the container before it is tapped.
        AppDriver.idle();
        tap(login.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container), R.id.firstLanguageLayout);
        tap(screen(login), R.id.firstOptionLayout);  // cooperation: customer
        tap(screen(login), R.id.firstOptionLayout);  // customer: default account
        RecyclerView businesses = screen(login).requireView().findViewById(R.id.recyclerView);
        // The RecyclerView is measured and laid out by hand so it binds its rows and position 0
        // has a view holder to click.
        businesses.measure(0, 0);
        businesses.layout(0, 0, 480, 800);
        businesses.findViewHolderForAdapterPosition(0).itemView.performClick();
        tap(screen(login), R.id.footerPanel);
        // An item the server doesn't have: the details offer their retry.
        tap(screen(login), R.id.ivOpen2);
        assertTrue(screen(login) instanceof NewsDetailsFragment);
        assertTrue(waitFor(() -> login.findViewById(R.id.Di).isShown(), 20));
        // popBackStackImmediate returns to the previous screen at once, before the next tap.
        login.getSupportFragmentManager().popBackStackImmediate();
        tap(screen(login), R.id.ivOpen5);

        Fragment principles = screen(login);
        assertTrue(principles instanceof NewsPrincipleFragment);
        RecyclerView items = list(principles, R.id.shared_recycler_view);
        // The principles list must hold exactly two items once loaded.
        assertEquals(2, items.getAdapter().getItemCount());
        clickRow(items, "Quality and claims");
        assertTrue(waitFor(() -> screen(login) instanceof NewsDetailsFragment, 10));
        assertTrue(html(screen(login)).contains("Every box is checked"));
    }

    private static Fragment screen(FragmentActivity activity) {
        // Pending work runs first, so the fragment read from the container is the one in place
        // after the last action.
        AppDriver.idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static void tap(Fragment fragment, int id) {
        View view = fragment.requireView().findViewById(id);
        // Pending work runs after the click, so the screen it leads to is in place for the next
        // lookup.
        view.performClick();
        AppDriver.idle();
    }
}
