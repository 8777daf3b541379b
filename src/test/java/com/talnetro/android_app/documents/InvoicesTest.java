/*
 * Robolectric tests that drive the invoice screens against a stub server, as a logged-in customer
 * would. Before each test a fresh server starts and the customer logs in, which gives the tabs
 * activity every step starts from; after each test the server stops. The list test opens the
 * documents module, checks which invoices show, then narrows the list by client through its filter
 * dialog. The details test taps one invoice, pages through the details tabs, filters its rows by
 * AWB, then confirms a download and fetches the queued URI from the stub server to check the
 * sheet's text.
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
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talnetro.android_app.R;
import com.talnetro.android_app.presentation.view.documents.InvoiceDetailsFiltersDialog;
import com.talnetro.android_app.presentation.view.documents.InvoiceDetailsFragment;
import com.talnetro.android_app.presentation.view.documents.InvoicesFilterDialog;
import com.talnetro.android_app.presentation.view.utils.YesNoDialog;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

/** The customer's invoices: the list and its filter, an invoice's details, tabs, filters and download. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {
    /**
     * Started anew for each test and stopped after it, so no test sees data that an earlier test
     * left behind.
     */
    private StubServer server;
    private Activity tabs;

    @Before
    public void logIn() throws Exception {
        server = AppDriver.startServer();
        // The activity that holds the bottom tabs; modules open from it and the download service
        // is taken from it.
        tabs = LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
    }

    @After
    public void stopServer() {
        // Each test starts its own server, so each test must also stop it.
        server.stop();
    }

    @Test
    public void theListShowsTheWindowsInvoicesOfTheCustomerAndHisSlaveAndFiltersByClient() {
        Fragment list = AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_documents));
        // appears waits, with a limit of 20, until the first invoice loads; the && stops at the
        // first failure, so the instant shown checks run only on a loaded list.
        assertTrue(appears(list, "F-55001") && shown(list, "F-55002") && shown(list, "F-55101"));
        assertFalse("older than 90 days", shown(list, "F-54001"));
        // shown matches a view's whole text, so any visible view reading exactly "2" satisfies
        // this check.
        assertTrue("claims on F-55001", shown(list, "2"));

        // press idles after the click, so the filter dialog fragment is attached before dialog
        // looks it up.
        press(list, R.id.secondImage);
        InvoicesFilterDialog filter = dialog(list, InvoicesFilterDialog.class);
        Spinner users = filter.getDialog().findViewById(R.id.spinner_user);
        users.setSelection(2); // after the empty choice: Green Shop, Rose Corner
        // Screens.button handles both AlertDialog classes and idles afterwards, so the filtered
        // list is drawn before the next checks.
        Screens.button(filter, DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown(list, "F-55101"));
        assertFalse(shown(list, "F-55001"));
    }

    @Test
    public void anInvoiceShowsItsRowsStatisticsAndOrderedBoxesAndIsDownloaded() throws Exception {
        Fragment list = AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_documents));
        // tap returns the screen on top once it is resumed and loaded, or the list itself if no
        // screen opened, in which case this cast fails.
        InvoiceDetailsFragment details = (InvoiceDetailsFragment) tap(list, "F-55001");
        // the general tab: both heads' rows and totals
        assertTrue(appears(details, "Rose Freedom") && shown(details, "87.50 $"));
        // the first head's total row, the list's third, lies below the small screen's fold
        StickyListHeadersListView rows = details.requireView().findViewById(R.id.list_view);
        // shown only counts views that are on screen, so the list must scroll and then idle to lay
        // out before the lower total row can be found.
        rows.setSelection(2);
        AppDriver.idle();
        assertTrue(shown(details, "137.50 $"));
        assertTrue("invoice total", shown(details, "182.50 $"));
        ViewPager pager = details.requireView().findViewById(R.id.view_pager);
        // Each page change needs an idle before the new page's views count as shown.
        pager.setCurrentItem(1);
        AppDriver.idle();
        assertTrue("average stem price of 60 cm", shown(details, "0.422"));
        pager.setCurrentItem(2);
        AppDriver.idle();
        // -0.25 is 0.25 fb invoiced minus 0.5 fb ordered.
        assertTrue("Vendela: 0.25 fb invoiced of 0.5 ordered", shown(details, "-0.25"));
        // Back to the general tab, so the filter's effect on the rows can be seen there.
        pager.setCurrentItem(0);
        AppDriver.idle();

        press(details, R.id.second_img);
        InvoiceDetailsFiltersDialog filters = dialog(details, InvoiceDetailsFiltersDialog.class);
        Spinner awbs = filters.getDialog().findViewById(R.id.spinner_awb);
        awbs.setSelection(2); // 729-1111 3333
        Screens.button(filters, DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown(details, "45.00 $"));
        // The other AWB's 87.50 row must be hidden while this filter is applied.
        assertFalse(shown(details, "87.50 $"));

        press(details, R.id.invoice_details_img);
        // The yes/no dialog confirms the download, and only then is the request queued.
        Screens.button(dialog(details, YesNoDialog.class), DialogInterface.BUTTON_POSITIVE);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) tabs.getSystemService(Context.DOWNLOAD_SERVICE));
        // The loop below depends on this count: it looks for the one queued request by id,
        // starting from 0.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = null;
        for (long id = 0; request == null; id++) request = downloads.getRequest(id);
        ShadowDownloadManager.ShadowRequest shadow = shadowOf(request);
        assertEquals("/documents/unzip", shadow.getUri().getPath());
        assertTrue(shadow.getDestination().toString().endsWith(Environment.DIRECTORY_DOWNLOADS + "/F-55001.xls"));
        // The sheet is fetched straight from the stub server with the Authorization value the app
        // put as the request's first header, so the body checked is what the download would
        // receive.
        HttpURLConnection sheet = (HttpURLConnection) new URL(shadow.getUri().toString()).openConnection();
        sheet.setRequestProperty("Authorization", shadow.getRequestHeaders().get(0).second);
        String text = new String(sheet.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The text is passed as the message, so a failure prints the whole sheet; its fields are
        // separated by tabs.
        assertTrue(text, text.startsWith("Invoice\tF-55001") && text.contains("729-1111 3333\t302\t11\t52\t100\t0.25"));
    }
}
