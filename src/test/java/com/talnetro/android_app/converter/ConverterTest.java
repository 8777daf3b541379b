/*
 * Logs in as the customer, opens the converter module and checks the USD amounts it shows for
 * typed BTC amounts. It then stops the StubServer to check the error layout and restarts the
 * server on the same port for the click under R.id.Di. shows polls one TextView until it is
 * visible and holds exactly the given text. The server is started inside the test rather than in a
 * @Before, and the field is reassigned on restart, so the @After stops whichever instance runs
 * last.
 */
package com.talnetro.android_app.converter;

import static com.talnetro.android_app.start.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talnetro.android_app.R;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The converter module: the crypto gadget's USD for the BTC amount typed, and its error when it can't be had. */
@RunWith(RobolectricTestRunner.class)
public class ConverterTest {
    /**
     * Replaced mid-test by the restarted server, which keeps stopServer pointed at the live
     * instance.
     */
    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Returns the waitFor result instead of asserting, so every caller wraps it in assertTrue. The
     * limit is 20 per call.
     */
    private static boolean shows(Fragment converter, int id, String text) {
        TextView view = converter.requireView().findViewById(id);
        return waitFor(() -> view.isShown() && text.equals(view.getText().toString()), 20);
    }

    @Test
    public void usdFollowsTheAmountTypedAndARateNotHadShowsTheRetry() throws Exception {
        server = AppDriver.startServer();
        Activity tabs = LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
        Fragment converter = AppDriver.openModule(tabs, tabs.getString(R.string.fragment_main_converter));
        // With the field's initial amount, text8 reads 58800 because 60000 × (1 − 0.015 − 0.005) =
        // 58800.
        assertTrue(shows(converter, R.id.text5, "60000.00 USD"));
        assertTrue(shows(converter, R.id.text8, "58800.00 USD"));  // less fees of 1.5 % and 0.5 %

        EditText amount = converter.requireView().findViewById(R.id.input_field);
        // A comma as the decimal separator is accepted: 0,5 gives 0.5 × 60000 = 30000. text1 shows
        // the 1.5 % fee, 450, and 30000 × 0.98 gives 29400 on text8.
        amount.setText("0,5");
        assertTrue(shows(converter, R.id.text5, "30000.00 USD"));
        assertTrue(shows(converter, R.id.text1, "- 450.00 USD"));
        assertTrue(shows(converter, R.id.text8, "29400.00 USD"));
        amount.setText("0");
        // Zero is shown as "0 USD", without the two decimals.
        assertTrue(shows(converter, R.id.text5, "0 USD"));

        // The server gone, the rate can't be had: the screen offers its retry, which works once it is back.
        int port = server.port();
        server.stop();
        amount.setText("2");
        // While the server is down, the view under R.id.Di is shown and scroll_view is GONE.
        View retry = converter.requireView().findViewById(R.id.Di);
        assertTrue(waitFor(retry::isShown, 20));
        assertEquals(View.GONE, converter.requireView().findViewById(R.id.scroll_view).getVisibility());
        // The restart uses the old port, so the app reaches the server at the address it already
        // uses.
        server = StubServer.start(port);
        retry.performClick();
        assertTrue(shows(converter, R.id.text5, "60000.00 USD"));
    }
}
