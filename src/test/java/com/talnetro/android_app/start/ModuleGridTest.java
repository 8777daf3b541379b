/*
 * Builds the main screen's module grid for several roles straight from MainFragmentAdapter, with
 * no server and a plain Application, and checks that every item's title resource is one that
 * MainFragment.onItemClick handles. The grid helper makes a CurrentUser over real shared
 * preferences with a token, a role and a feature set, then reads the adapter's items. The test
 * also pins the customer grid at 12 items ending with the converter, and the plantation grid
 * ending with the plantations module. Adding a module to the grid means adding its title to
 * DISPATCHED as well, or this test fails.
 */
package com.talnetro.android_app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.R;
import com.talnetro.android_app.UserRoles;
import com.talnetro.android_app.presentation.view.main.MainFragmentAdapter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The main screen's module grid gives each item the key that MainFragment.onItemClick dispatches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleGridTest {
    // The commands MainFragment.onItemClick opens an area for, and the two tabs it switches to.
    private static final Set<Integer> DISPATCHED = new HashSet<>(Arrays.asList(
            R.string.fragment_main_documents, R.string.fragment_main_complaints, R.string.fragment_main_profile,
            R.string.fragment_main_plantations, R.string.fragment_main_news, R.string.fragment_main_converter,
            R.string.fragment_main_statistics, R.string.fragment_main_assortment, R.string.fragment_main_prices,
            R.string.fragment_main_logistics, R.string.fragment_main_prolongation_registration,
            R.string.fragment_main_settings, R.string.fragment_main_bank_deatails, R.string.fragment_main_embargo,
            R.string.fragment_main_future_purchase, R.string.fragment_main_delivery, R.string.fragment_main_likes,
            R.string.page_logistic, R.string.page_vacancies, R.string.fragment_main_balance,
            R.string.fragment_balance_for_confirmation, R.string.fragment_main_coordination, R.string.orders,
            R.string.market));

    /**
     * Writes a token, a role and features into a fresh CurrentUser, then takes the items the
     * adapter builds for that user.
     */
    private static List<MainFragmentAdapter.Item> grid(int role, String... features) {
        CurrentUser user = new CurrentUser(RxSharedPreferences.create(RuntimeEnvironment.getApplication()
                .getSharedPreferences("pref_dao_v1", Context.MODE_PRIVATE)));
        user.setUserToken("token");
        user.setUserRole(role);
        user.setPermissions(new HashSet<>(Arrays.asList(features)));
        return new MainFragmentAdapter(user, null).getItems();
    }

    @Test
    public void everyModuleOfEachRoleOpensAnArea() {
        // The customer gets one feature and the plantation none, so the grids differ by role as
        // well as by feature.
        List<MainFragmentAdapter.Item> customer = grid(UserRoles.ROLE_CUSTOMER, "CALCULATOR_BTC");
        List<MainFragmentAdapter.Item> plantation = grid(UserRoles.ROLE_PLANTATION);
        assertEquals(12, customer.size());
        assertEquals(R.string.fragment_main_converter, customer.get(customer.size() - 1).getSrcTitle());
        // For a plantation the two catalogues come after its own modules.
        assertEquals(R.string.fragment_main_plantations, plantation.get(plantation.size() - 1).getSrcTitle());
        // The admin grid is checked too, though only its titles are asserted; any title missing
        // from DISPATCHED fails the test.
        for (List<MainFragmentAdapter.Item> items : Arrays.asList(customer, plantation, grid(UserRoles.ROLE_ADMIN))) {
            for (MainFragmentAdapter.Item item : items) {
                assertTrue(DISPATCHED.contains(item.getSrcTitle()));
            }
        }
    }
}
