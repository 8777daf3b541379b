/*
 * Drives the delivery module from a fresh login against a StubServer per test. A plantation and a
 * cargo forwarder each walk the plantation picker, the customer picker and the documents screen,
 * and a customer's picker meets a refusal. openDelivery logs in and opens the module, and shown
 * waits for a fragment type to be current, resumed and loaded. texts, listIn, pick and documents
 * read the view tree: texts collects shown TextViews by id, pick taps the clickable row holding a
 * name, and documents scrolls each list position into view to read its row.
 */
package com.talnetro.android_app.delivery;

import static com.talnetro.android_app.start.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;
import com.talnetro.android_app.presentation.view.orders.documents.plantations.OrdersDocumentsCustomersPickerFragment;
import com.talnetro.android_app.presentation.view.orders.documents.plantations.OrdersDocumentsPlantationsFragment;
import com.talnetro.android_app.presentation.view.orders.documents.plantations.OrdersDocumentsPlantationsPickerFragment;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Delivery documents from the main grid: the plantation picker, the customer picker and a plantation's documents
 * (orders/documents/plantations) for one customer or all, as a plantation and as a cargo forwarder.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryDocumentsTest {
    private StubServer server;
    /**
     * Set by openDelivery or by the last test directly, and read by shown and for the clipboard,
     * so it must be set before either is used.
     */
    private Activity tabs;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Returns the fragment that AppDriver.openModule gives back for the delivery entry, which is
     * the module's first screen.
     */
    private Fragment openDelivery(String login) throws Exception {
        tabs = LogInTest.next(LogInTest.logIn(login, login + "-pass"));
        return AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_delivery));
    }

    private Fragment shown(Class<? extends Fragment> type) {
        BottomTabsNavigation navigation = (BottomTabsNavigation) tabs;
        // AppDriver.loaded is required as well as resumed, so the lists read right after this hold
        // the server's data.
        assertTrue(waitFor(() -> type.isInstance(navigation.getCurrentFragment())
                && navigation.getCurrentFragment().isResumed() && AppDriver.loaded(navigation.getCurrentFragment().requireView()), 20));
        return navigation.getCurrentFragment();
    }

    /** The texts of the shown views with the given id under a view, in order. */
    private static List<String> texts(View view, int id) {
        // Walks the tree depth-first with a parent before its children, so the texts come in
        // screen order. Every shown view with the id is cast to TextView. A tree without such a
        // view gives an empty list.
        List<String> found = new ArrayList<>();
        if (view.getId() == id && view.isShown()) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(texts(group.getChildAt(i), id));
        }
        return found;
    }

    private static ListView listIn(View view) {
        // Returns the first ListView in depth-first order, or null. The loop's instanceof test
        // skips the loop for views that are not groups.
        if (view instanceof ListView list) return list;
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
            ListView list = listIn(group.getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    /** Taps the picker row of the user with the given name. */
    private static void pick(Fragment picker, String name) {
        // The last clickable touchable whose subtree shows the name wins. If none matches, row
        // stays null and the click throws, so the name must be on screen.
        View row = null;
        for (View view : picker.requireView().getTouchables()) {
            if (view.hasOnClickListeners() && texts(view, R.id.tv_name).contains(name)) row = view;
        }
        row.performClick();
        AppDriver.idle();
    }

    /** The given text of each row of a documents screen's list. */
    private static List<String> documents(Fragment screen, int id) {
        // An adapter that is still null gives an empty list.
        RecyclerView list = screen.requireView().findViewById(R.id.recyclerView);
        List<String> found = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // Scrolling and idling bind the row at position i. findViewHolderForAdapterPosition
            // returns null for unbound rows, so without them the read would fail on long lists.
            list.scrollToPosition(i);
            AppDriver.idle();
            found.addAll(texts(list.findViewHolderForAdapterPosition(i).itemView, id));
        }
        return found;
    }

    @Test
    public void aPlantationPicksItselfThenOneCustomerOrAllAndCopiesADocument() throws Exception {
        Fragment plantations = openDelivery("plantation");
        // For a plantation login, the module opens on the plantation picker, which lists only that
        // plantation.
        assertTrue(plantations instanceof OrdersDocumentsPlantationsPickerFragment);
        assertEquals(List.of("Sunny Farm"), texts(plantations.requireView(), R.id.tv_name));

        pick(plantations, "Sunny Farm");
        Fragment customers = shown(OrdersDocumentsCustomersPickerFragment.class);
        // Both customers of Sunny Farm are listed, in the order shown.
        assertEquals(List.of("Green Shop", "Rose Corner"), texts(customers.requireView(), R.id.tv_name));

        pick(customers, "Rose Corner");
        Fragment documents = shown(OrdersDocumentsPlantationsFragment.class);
        // The list holds a single document for Rose Corner, and its cargo and buy period are read
        // from the same row.
        assertEquals(List.of("Rose Corner"), documents(documents, R.id.tv_customer));
        assertEquals(List.of("Andes Air"), documents(documents, R.id.tv_cargo));
        assertEquals(List.of("09-03-2030 - 15-03-2030"), documents(documents, R.id.tv_buy_period));

        // the customer row leads to the customer picker, whose top row asks for all customers
        documents.requireView().findViewById(R.id.layoutOne).performClick();
        // layoutOne leads back to the customer picker, and topLayout there asks for every
        // customer.
        customers = shown(OrdersDocumentsCustomersPickerFragment.class);
        customers.requireView().findViewById(R.id.topLayout).performClick();
        documents = shown(OrdersDocumentsPlantationsFragment.class);
        // upcoming ones, the earliest first; November's ended long ago
        assertTrue(waitFor(() -> documents(shown(OrdersDocumentsPlantationsFragment.class), R.id.tv_customer).size() == 2, 10));
        assertEquals(List.of("Green Shop", "Rose Corner"), documents(documents, R.id.tv_customer));
        // The two documents differ in dae status, in the same row order as the customers.
        assertEquals(List.of("With dae", "Without dae"), documents(documents, R.id.tv_dae_status));

        // a document's menu offers the three languages; Spanish copies its country, cargo and period
        RecyclerView list = documents.requireView().findViewById(R.id.recyclerView);
        // The first row is scrolled in and bound before its click, which opens a popup menu.
        list.scrollToPosition(0);
        AppDriver.idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.idle();
        // The popup is read through Robolectric's shadow of the application, and listIn finds the
        // ListView inside its content view.
        ListView menu = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertEquals(3, menu.getAdapter().getCount());
        // performItemClick needs a view, so getView builds one for index 2, the third of the three
        // entries.
        menu.performItemClick(menu.getAdapter().getView(2, null, menu), 2, 0);
        AppDriver.idle();
        ClipboardManager clipboard = (ClipboardManager) tabs.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is one string of three lines: country with dae status, cargo, then
        // period.
        assertEquals("Copy country label NL - with dae\nCopy cargo label sky cargo\nCopy period label 02-03-2030 - 08-03-2030",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
    @Test
    public void aCargoForwarderPicksAPlantationAndACustomerThenThePlantationsOfThatCustomer() throws Exception {
        Fragment plantations = openDelivery("cargo");
        // Searching "rose" leaves no tv_name shown, even though a customer is named Rose Corner.
        // Clearing the text brings Sunny Farm back for pick.
        EditText search = plantations.requireView().findViewById(R.id.etSearch);
        search.setText("rose");
        AppDriver.idle();
        assertEquals(List.of(), texts(plantations.requireView(), R.id.tv_name));
        search.setText("");
        AppDriver.idle();
        pick(plantations, "Sunny Farm");

        Fragment customers = shown(OrdersDocumentsCustomersPickerFragment.class);
        assertEquals(List.of("Green Shop", "Rose Corner"), texts(customers.requireView(), R.id.tv_name));
        pick(customers, "Green Shop");
        Fragment documents = shown(OrdersDocumentsPlantationsFragment.class);
        assertEquals(List.of("Green Shop"), documents(documents, R.id.tv_customer));

        // the plantation row leads to the plantations that work with that customer
        documents.requireView().findViewById(R.id.layoutTwo).performClick();
        // layoutTwo leads to the plantations that work with the chosen customer.
        plantations = shown(OrdersDocumentsPlantationsPickerFragment.class);
        assertEquals(List.of("Sunny Farm"), texts(plantations.requireView(), R.id.tv_name));
        pick(plantations, "Sunny Farm");
        documents = shown(OrdersDocumentsPlantationsFragment.class);
        // After that pick, the header reads the plantation in textView2 and the customer in
        // textView1, and the list keeps only Green Shop's document.
        assertEquals(List.of("Sunny Farm"), texts(documents.requireView(), R.id.textView2));
        assertEquals(List.of("Green Shop"), texts(documents.requireView(), R.id.textView1));
        assertEquals(List.of("Green Shop"), documents(documents, R.id.tv_customer));
    }

    @Test
    public void aCustomerIsRefusedTheListOfPlantationsAndThePickerOffersToRetry() throws Exception {
        // The customer does not go through openDelivery. Instead, the picker is pushed straight
        // onto the tab navigation and read back as the current fragment.
        tabs = LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
        ((BottomTabsNavigation) tabs).pushFragment(new OrdersDocumentsPlantationsPickerFragment());
        Fragment picker = ((BottomTabsNavigation) tabs).getCurrentFragment();
        // The view under R.id.Di is shown while contentLayout stays hidden.
        assertTrue(waitFor(() -> picker.requireView().findViewById(R.id.Di).isShown(), 20));
        assertFalse(picker.requireView().findViewById(R.id.contentLayout).isShown());
    }
}
