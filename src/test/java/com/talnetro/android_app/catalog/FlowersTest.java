/*
 * Drives the logged-in app through the assortment module against a StubServer that is started
 * before each test and stopped after it. The tests cover a colour's sorts, the sort and info
 * dialogs, a sort's detail tabs, and the name and colour searches, first as a customer and then as
 * a plantation. The static helpers are shared with the other catalog tests. shown and tab wait for
 * a fragment of the bottom-tab activity or of a details fragment. shows and texts walk the visible
 * view tree, and rowOf and dialogView find list rows and dialog windows.
 */
package com.talnetro.android_app.catalog;

import static com.talnetro.android_app.start.AppDriver.waitFor;
import static com.talnetro.android_app.start.LogInTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.databinding.FragmentFlowerDetails1Binding;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsGeneralFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsPlantationPreferencesFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsPlantationsFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsSimilarFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerSearchFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowerSearchResultFragment;
import com.talnetro.android_app.presentation.view.flowers.FlowersListFragment;
import com.talnetro.android_app.presentation.view.flowers.FullScreenImageSliderActivity;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The assortment: flower types and colours, a colour's sorts, a sort's details with its tabs, the search. */
@RunWith(RobolectricTestRunner.class)
public class FlowersTest {
    /**
     * Each test gets a fresh server, so nothing one test changes on it reaches the next.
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

    /** Waits until the tab shows a loaded fragment of the type; that fragment. */
    static <T extends Fragment> T shown(Activity tabs, Class<T> type) {
        // The activity must be a BottomTabsNavigation; any other activity fails this cast before
        // the wait begins.
        BottomTabsNavigation navigation = (BottomTabsNavigation) tabs;
        // The failure message is built before waitFor runs, so it names the fragment that was
        // current when the wait started, not the one current at the timeout.
        assertTrue("not shown: " + type.getSimpleName() + " but " + navigation.getCurrentFragment(), waitFor(() -> {
            Fragment f = navigation.getCurrentFragment();
            return type.isInstance(f) && f.isResumed() && AppDriver.loaded(f.requireView());
        }, 20));
        // The current fragment is read again after the wait and cast to the requested type for the
        // caller.
        return type.cast(navigation.getCurrentFragment());
    }

    /** Some shown TextView under the view holds the text. */
    static boolean shows(View view, String text) {
        // A hidden parent prunes its whole subtree, so a VISIBLE TextView inside a GONE container
        // does not count.
        if (view.getVisibility() != View.VISIBLE) return false;
        // The match is by substring, so "Rose (White)" also matches a longer label. Buttons and
        // EditTexts are TextViews, so their text is checked too.
        if (view instanceof TextView) return ((TextView) view).getText().toString().contains(text);
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Builds a dump for failure messages: each visible TextView's text followed by "|", in
     * depth-first order. For example, a row with visible texts A and B gives "A|B|".
     */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }

    static void waitText(View view, String text) {
        // The message's texts dump is computed before the wait starts, so it shows the screen as
        // it was at that moment.
        assertTrue("no text " + text + " in " + texts(view), waitFor(() -> shows(view, text), 20));
    }

    @Test
    public void aColourOfATypeListsItsSortsAndASortShowsItsDetails() throws Exception {
        Activity tabs = LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
        Fragment types = AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_assortment));
        waitText(types.requireView(), "Red");
        // clickRow clicks the row of the given list that shows the text, which opens the sorts of
        // that colour.
        clickRow(types.requireView().findViewById(R.id.recycler_view), "Red");
        FlowersListFragment list = shown(tabs, FlowersListFragment.class);
        waitText(list.requireView(), "Freedom");
        // Another colour of the strip lists its sorts.
        clickRow(list.requireView().findViewById(R.id.firstRecyclerView), "White");
        waitText(list.requireView(), "Vendela");
        assertTrue(shows(list.requireView(), "Rose (White)"));
        // The sort dialog marks the order chosen last.
        AppDriver.click(tabs, R.id.fifthImage);
        dialogView(list, "tagSortDialog").findViewById(R.id.o7).performClick();
        AppDriver.idle();
        AppDriver.click(tabs, R.id.fifthImage);
        assertEquals(View.VISIBLE, dialogView(list, "tagSortDialog").findViewById(R.id.Q2).getVisibility());
        assertEquals(View.GONE, dialogView(list, "tagSortDialog").findViewById(R.id.R2).getVisibility());
        ((DialogFragment) list.getChildFragmentManager().findFragmentByTag("tagSortDialog")).dismiss();
        AppDriver.click(tabs, R.id.thirdImage);
        assertTrue(((DialogFragment) list.getChildFragmentManager().findFragmentByTag("tagInfoDialog")).getDialog().isShowing());

        clickRow(list.requireView().findViewById(R.id.secondRecyclerView), "Vendela");
        FlowerDetailsFragment details = shown(tabs, FlowerDetailsFragment.class);
        // tab waits for the child fragment of the details to load before any text is read from it.
        View general = tab(details, FlowerDetailsGeneralFragment.class);
        waitText(general, "Rosen Tantau");
        // The photo opens full screen, with the plantation that took it.
        general.findViewById(R.id.idg_image).performClick();
        // The image click starts another activity; follow returns that activity so its views can
        // be checked.
        Activity photos = AppDriver.follow(tabs);
        assertTrue(photos instanceof FullScreenImageSliderActivity);
        assertEquals("Sunny Farm", ((TextView) photos.findViewById(R.id.kk)).getText().toString());
        // The binding is bound to the details fragment's own root view to read its title, which
        // has the form "(type) sort".
        assertEquals("(Rose) Vendela", FragmentFlowerDetails1Binding.bind(details.requireView()).textView.getText().toString());
        // The customer's plantations tab: the sort's grower, under the customer's embargo on this sort.
        View preferences = tab(details, FlowerDetailsPlantationPreferencesFragment.class);
        waitText(preferences, "Sunny Farm");
        assertEquals(View.VISIBLE, preferences.findViewById(R.id.vm).getVisibility());
        // rowOf only searches the rows the RecyclerView has attached, so the grower's row must be
        // laid out on screen.
        assertEquals(View.GONE, rowOf(preferences.findViewById(R.id.E8), "Sunny Farm").findViewById(R.id.btn_toggle_preference).getVisibility());
        // Similar sorts: the other rose, whose row opens its details.
        View similar = tab(details, FlowerDetailsSimilarFragment.class);
        waitText(similar, "Freedom");
        clickRow(similar.findViewById(R.id.Y8), "Freedom (FRE)");
        FlowerDetailsFragment freedom = shown(tabs, FlowerDetailsFragment.class);
        // Opening a similar sort must show a new details fragment rather than reuse the current
        // one.
        assertNotSame(details, freedom);
        preferences = tab(freedom, FlowerDetailsPlantationPreferencesFragment.class);
        waitText(preferences, "Andes Roses");
        assertEquals(View.GONE, preferences.findViewById(R.id.vm).getVisibility());
        // Without an embargo on the sort each grower's preference can be changed (LikeChangeDialog).
        RecyclerView growers = preferences.findViewById(R.id.E8);
        assertEquals(View.VISIBLE, rowOf(growers, "Sunny Farm").findViewById(R.id.btn_toggle_preference).getVisibility());
    }

    @Test
    public void theSearchFiltersSortsAndAPlantationSeesTheGrowersOnlyOfItsOwnSorts() throws Exception {
        Activity tabs = LogInTest.next(LogInTest.logIn("plantation", "plantation-pass"));
        Fragment types = AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_assortment));
        // A name shorter than four letters is refused; a longer one lists the sorts holding it.
        AppDriver.type(tabs, R.id.search_input, "mon");
        AppDriver.click(tabs, R.id.third_img);
        assertSame(types, ((BottomTabsNavigation) tabs).getCurrentFragment());
        AppDriver.type(tabs, R.id.search_input, "moon");
        AppDriver.click(tabs, R.id.third_img);
        FlowerSearchResultFragment result = shown(tabs, FlowerSearchResultFragment.class);
        waitText(result.requireView(), "Moonlight");
        assertFalse(shows(result.requireView(), "Vendela"));
        // Moonlight is Andes Roses' sort, not this plantation's: its growers are refused.
        clickRow(result.requireView().findViewById(R.id.thirdRecyclerView), "CN Moonlight");
        FlowerDetailsFragment details = shown(tabs, FlowerDetailsFragment.class);
        waitText(tab(details, FlowerDetailsPlantationsFragment.class), tabs.getString(R.string.fpp_unauthorized));

        // The search screen: the chosen colour lists its sorts of every type.
        types = AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_assortment));
        AppDriver.click(tabs, R.id.second_img);
        FlowerSearchFragment search = shown(tabs, FlowerSearchFragment.class);
        clickRow(search.requireView().findViewById(R.id.u8), "White");
        assertEquals(View.VISIBLE, search.requireView().findViewById(R.id.ac).getVisibility());
        AppDriver.click(tabs, R.id.hd);
        result = shown(tabs, FlowerSearchResultFragment.class);
        waitText(result.requireView(), "Vendela");
        assertTrue(shows(result.requireView(), "Moonlight"));
        assertFalse(shows(result.requireView(), "Freedom"));
        // Its own sort Vendela shows its growers.
        clickRow(result.requireView().findViewById(R.id.thirdRecyclerView), "RS Vendela");
        details = shown(tabs, FlowerDetailsFragment.class);
        waitText(tab(details, FlowerDetailsPlantationsFragment.class), "Sunny Farm");
    }

    /** The view of the details' tab of the type, loaded. */
    static View tab(Fragment details, Class<? extends Fragment> type) {
        // A child fragment can exist before its view has been created. The view is therefore
        // awaited, together with AppDriver.loaded, rather than read at once.
        Fragment tab = fragmentOf(details, type);
        assertTrue(waitFor(() -> tab.getView() != null && AppDriver.loaded(tab.requireView()), 20));
        return tab.requireView();
    }

    static Fragment fragmentOf(Fragment parent, Class<? extends Fragment> type) {
        // The first child of the type, in the manager's order, is returned. If there is none, an
        // AssertionError is thrown, so a missing tab fails like an assertion.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list's row that shows the text. */
    static View rowOf(RecyclerView list, String text) {
        // getChildCount counts only attached row views, not every adapter item, so rows scrolled
        // out of view are not searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    static View dialogView(Fragment owner, String tag) {
        DialogFragment dialog = (DialogFragment) owner.getChildFragmentManager().findFragmentByTag(tag);
        // The decor view is the root of the dialog's window, so findViewById on it reaches every
        // view of the dialog.
        return dialog.getDialog().getWindow().getDecorView();
    }
}
