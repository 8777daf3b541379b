/*
 * Tests the plantations module against a StubServer that is started and stopped around each test,
 * reusing FlowersTest's helpers. As a customer, it checks the country list, the sort and info
 * dialogs, a plantation's preference details and the embargo dialog of a sort. A second test fires
 * view intents carrying shared card links at the tabs activity's own class and expects the
 * matching details fragment. As a plantation, it checks the name and filter searches and its own
 * details, where a sort's row leads to that sort's details.
 */
package com.talnetro.android_app.catalog;

import static com.talnetro.android_app.catalog.FlowersTest.dialogView;
import static com.talnetro.android_app.catalog.FlowersTest.rowOf;
import static com.talnetro.android_app.catalog.FlowersTest.shown;
import static com.talnetro.android_app.catalog.FlowersTest.shows;
import static com.talnetro.android_app.catalog.FlowersTest.waitText;
import static com.talnetro.android_app.start.LogInTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.talnetro.android_app.R;
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog;
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationDetailsFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationPreferenceDetailsFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationSearchFragment;
import com.talnetro.android_app.presentation.view.plantations.PlantationsSearchResultFragment;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plantations: by country, sorted, searched, and a plantation's details as customer and as plantation. */
@RunWith(RobolectricTestRunner.class)
public class PlantationsTest {
    /**
     * Each test gets its own server, stopped in stopServer.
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

    @Test
    public void aCountryListsItsPlantationsAndACustomerSeesAPlantationsSortsWithItsEmbargo() throws Exception {
        Activity tabs = LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
        Fragment plantations = AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_plantations));
        waitText(plantations.requireView(), "Sunny Farm");
        assertTrue(shows(plantations.requireView(), "Andes Roses"));
        // The sort dialog marks the order chosen last; the info dialog opens.
        AppDriver.click(tabs, R.id.N4);
        // The dialog is opened, a choice is clicked, the looper is idled and the dialog is
        // reopened, so the check reads the state after the choice was handled.
        dialogView(plantations, "tagSortDialog").findViewById(R.id.o7).performClick();
        AppDriver.idle();
        AppDriver.click(tabs, R.id.N4);
        assertEquals(View.VISIBLE, dialogView(plantations, "tagSortDialog").findViewById(R.id.Q2).getVisibility());
        ((DialogFragment) plantations.getChildFragmentManager().findFragmentByTag("tagSortDialog")).dismiss();
        AppDriver.click(tabs, R.id.Y3);
        assertTrue(((DialogFragment) plantations.getChildFragmentManager().findFragmentByTag("tagInfoDialog")).getDialog().isShowing());

        clickRow(plantations.requireView().findViewById(R.id.F8), "Sunny Farm");
        // For a customer, a plantation's row opens PlantationPreferenceDetailsFragment. The
        // plantation login in the third test gets PlantationDetailsFragment from the same row.
        PlantationPreferenceDetailsFragment details = shown(tabs, PlantationPreferenceDetailsFragment.class);
        waitText(details.requireView(), "Freedom");
        assertTrue(shows(details.requireView(), "Ecuador"));
        // The customer's embargo on Vendela tells the day it was set.
        rowOf(details.requireView().findViewById(R.id.w8), "Vendela").findViewById(R.id.like_button).performClick();
        AppDriver.idle();
        DialogFragment embargo = (DialogFragment) FlowersTest.fragmentOf(details, ConflictEmbargoDialog.class);
        // The expected text is a string resource, a space and the date. shows matches by
        // substring, so the dialog may show more around it.
        assertTrue(shows(embargo.requireDialog().getWindow().getDecorView(), tabs.getString(R.string.P1) + " 02-11-2026"));
    }

    /** The shared links of a plantation's and a sort's card open their details in the tabs. */
    @Test
    public void theCardLinksOpenThePlantationsAndTheSortsDetails() throws Exception {
        Activity tabs = LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
        // The intent pairs the VIEW action and the link with an explicit component, the tabs
        // activity's own class. A new instance of that activity therefore starts with the link as
        // its data, and AppDriver.start returns it.
        Intent plant = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/plant_card/?b=main&plant_id=302"),
                tabs, tabs.getClass());
        Activity linked = AppDriver.start(plant);
        // shown works on any BottomTabsNavigation activity, here the one the link started.
        PlantationPreferenceDetailsFragment plantation = shown(linked, PlantationPreferenceDetailsFragment.class);
        waitText(plantation.requireView(), "Andes Roses");
        Intent sort = new Intent(Intent.ACTION_VIEW, Uri.parse("https://catalog.example/sort_card/?b=main&sort=21"),
                tabs, tabs.getClass());
        // The sort link starts a separate activity of its own, whose details title has the form
        // "(type) sort".
        linked = AppDriver.start(sort);
        FlowerDetailsFragment details = shown(linked, FlowerDetailsFragment.class);
        waitText(details.requireView(), "(Carn) Moonlight");
    }

    @Test
    public void aPlantationSearchesPlantationsAndOpensAPlantationsSort() throws Exception {
        Activity tabs = LogInTest.next(LogInTest.logIn("plantation", "plantation-pass"));
        Fragment plantations = AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_plantations));
        waitText(plantations.requireView(), "Sunny Farm");
        // By name: four letters at least.
        AppDriver.type(tabs, R.id.p1, "ros");
        AppDriver.click(tabs, R.id.I4);
        assertEquals(plantations, ((com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation) tabs).getCurrentFragment());
        AppDriver.type(tabs, R.id.p1, "rose");
        AppDriver.click(tabs, R.id.I4);
        PlantationsSearchResultFragment result = shown(tabs, PlantationsSearchResultFragment.class);
        waitText(result.requireView(), "Andes Roses");
        assertFalse(shows(result.requireView(), "Sunny Farm"));

        // By filter: the growers of carnations.
        plantations = AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_plantations));
        AppDriver.click(tabs, R.id.B3);
        PlantationSearchFragment search = shown(tabs, PlantationSearchFragment.class);
        clickRow(search.requireView().findViewById(R.id.u8), "Carnation");
        AppDriver.click(tabs, R.id.hd);
        result = shown(tabs, PlantationsSearchResultFragment.class);
        waitText(result.requireView(), "Andes Roses");
        assertFalse(shows(result.requireView(), "Sunny Farm"));

        // Its own details: the sorts it grows, each opening the sort's details.
        plantations = AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_plantations));
        waitText(plantations.requireView(), "Sunny Farm");
        clickRow(plantations.requireView().findViewById(R.id.F8), "Sunny Farm");
        // The plantation's own row opens PlantationDetailsFragment, which lists the sorts it
        // grows.
        PlantationDetailsFragment details = shown(tabs, PlantationDetailsFragment.class);
        waitText(details.requireView(), "Freedom");
        assertTrue(shows(details.requireView(), "Ecuador"));
        clickRow(details.requireView().findViewById(R.id.w8), "Freedom");
        // The result is not kept; the call itself fails the test if the sort's details never
        // appear.
        shown(tabs, FlowerDetailsFragment.class);
    }
}
