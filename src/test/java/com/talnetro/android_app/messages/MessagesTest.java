/*
 * Drives the app under Robolectric against a local StubServer to check a customer's message list.
 * Opening a message marks it read in the list, on the server and on the main screen's mail icon.
 * Checked messages are deleted from the list or from the details screen, and a mark that the
 * server refuses brings up an error dialog. Each test logs in through LogInTest, opens the list
 * with openMessages and finds rows by title with row. Every wait goes through AppDriver.waitFor
 * with a limit of 20, and a fresh server is started before and stopped after every test.
 */
package com.talnetro.android_app.messages;

import static com.talnetro.android_app.start.AppDriver.waitFor;
import static com.talnetro.android_app.start.LogInTest.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.news.NewsTest;
import com.talnetro.android_app.presentation.view.messages.MessageDetailsFragment;
import com.talnetro.android_app.presentation.view.messages.MessagesFragment;
import com.talnetro.android_app.presentation.view.login.LogInActivity;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;
import com.talnetro.android_app.presentation.view.utils.InfoDialog;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/** A customer's messages from the main screen's mail icon, read and deleted on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Set before each test and stopped after it; the second test also reads its port to send a
     * request of its own.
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

    /** The main screen's mail icon, once it shows the given drawable. */
    private static boolean mailIcon(Activity tabs, int drawable) {
        AppDriver.grid(tabs);
        // The view is looked up once and then polled, so the wait watches the same ImageView
        // change its drawable.
        ImageView icon = tabs.findViewById(R.id.main_messages_icon);
        // The null check comes first because shadowOf needs a drawable; getCreatedFromResId gives
        // the resource id the drawable was loaded from, so the icon is matched by resource.
        return waitFor(() -> icon.getDrawable() != null
                && shadowOf(icon.getDrawable()).getCreatedFromResId() == drawable, 20);
    }

    /** The list's row that shows the message title. */
    static View row(RecyclerView list, String title) {
        // Fails the test unless some child of the RecyclerView shows the title in time; only
        // children attached to the RecyclerView are searched, not every adapter item.
        assertTrue(waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (hasText(list.getChildAt(i), title)) return true;
            return false;
        }, 20));
        // The loop has no end condition because the wait above has just seen the title among the
        // children; it returns the first child that shows it.
        for (int i = 0; ; i++) if (hasText(list.getChildAt(i), title)) return list.getChildAt(i);
    }

    private static MessagesFragment openMessages(Activity tabs) {
        AppDriver.grid(tabs);
        AppDriver.click(tabs, R.id.main_messages_icon);
        // Returns only once the messages screen is the current, resumed and loaded fragment, so
        // callers can read its view at once.
        return NewsTest.shown(tabs, MessagesFragment.class);
    }

    @Test
    public void anOpenedMessageIsMarkedReadAndCheckedOnesAreDeleted() throws Exception {
        Activity tabs = LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
        assertTrue(mailIcon(tabs, R.drawable.ic_menu_active_mails));

        RecyclerView list = openMessages(tabs).requireView().findViewById(R.id.messages_recycler_view);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2, 20));  // not the other customer's message
        View unread = row(list, "Order confirmed");
        // An unread row shows its status view; once the message is read the view is hidden, as
        // checked after returning from the details.
        assertTrue(unread.findViewById(R.id.status).isShown());
        // Clicking the row's action layout opens the details screen for that message.
        unread.findViewById(R.id.action_layout).performClick();
        MessageDetailsFragment details = NewsTest.shown(tabs, MessageDetailsFragment.class);
        // Title, body and date must each appear on the details screen.
        for (String text : new String[]{"Order confirmed", "Your order for Friday is confirmed.", "02.03.2024"}) {
            assertTrue(text, hasText(details.requireView(), text));
        }

        // Back from the details, the list has the message marked read, and so has the server.
        AppDriver.click(tabs, R.id.message_details_layout_second);
        // The list is read from the screen shown after going back, not from the earlier reference,
        // since going back may show a new view.
        RecyclerView again = NewsTest.shown(tabs, MessagesFragment.class).requireView().findViewById(R.id.messages_recycler_view);
        // row is called again on each poll, so a row that was bound anew is found afresh before
        // its status view is checked.
        assertTrue(waitFor(() -> !row(again, "Order confirmed").findViewById(R.id.status).isShown(), 20));
        // read, its title and text are white on the row's own background
        View read = row(again, "Order confirmed");
        // The count view's text colour is the foreground; calculateContrast returns a ratio from 1
        // to 21 and needs an opaque background colour.
        int white = ((TextView) read.findViewById(R.id.count)).getCurrentTextColor();
        // The instanceof test runs first so the cast only happens on a ColorDrawable; 4.5 to 1 is
        // the lowest ratio accepted.
        assertTrue(read.getBackground() instanceof ColorDrawable
                && ColorUtils.calculateContrast(white, ((ColorDrawable) read.getBackground()).getColor()) >= 4.5);
        // The icon changes from the active to the inactive mail drawable once the opened message
        // is read.
        assertTrue(mailIcon(tabs, R.drawable.ic_menu_inactive_mails));

        // A checked message is deleted with the delete button; the list reloads without it.
        RecyclerView rows = openMessages(tabs).requireView().findViewById(R.id.messages_recycler_view);
        // Clicking the row's icon checks it; the delete button then acts on the checked rows.
        row(rows, "New invoice").findViewById(R.id.icon).performClick();
        AppDriver.click(tabs, R.id.messages_button_first);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1, 20));
        // The row left is the one that was not checked.
        assertTrue(hasText(rows, "Order confirmed"));
        // Reopening the screen loads the list again, so a single row here shows the deletion was
        // kept by the server.
        RecyclerView reloaded = openMessages(tabs).requireView().findViewById(R.id.messages_recycler_view);
        assertTrue(waitFor(() -> reloaded.getAdapter().getItemCount() == 1, 20));
    }

    @Test
    public void theDetailsDeleteTheMessageShownAndARefusedMarkIsReported() throws Exception {
        // Kept as a LogInActivity because its current user's token authorizes the direct request
        // below.
        LogInActivity login = (LogInActivity) LogInTest.logIn("customer", "customer-pass");
        Activity tabs = LogInTest.next(login);
        RecyclerView list = openMessages(tabs).requireView().findViewById(R.id.messages_recycler_view);
        row(list, "New invoice").findViewById(R.id.action_layout).performClick();
        NewsTest.shown(tabs, MessageDetailsFragment.class);
        // The third layout on the details screen deletes the message shown and returns to the
        // list.
        AppDriver.click(tabs, R.id.message_details_layout_third);

        MessagesFragment messages = NewsTest.shown(tabs, MessagesFragment.class);
        RecyclerView rows = messages.requireView().findViewById(R.id.messages_recycler_view);
        // Waits for the reloaded list to hold one row and no longer show the deleted title.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1 && !hasText(rows, "New invoice"), 20));
        // The messages screen is still the tab's current fragment, so the delete led back to the
        // list and nowhere else.
        assertEquals(messages, ((BottomTabsNavigation) tabs).getCurrentFragment());

        // Deleted meanwhile on another device, the checked message can't be marked read: the screen says so.
        HttpURLConnection other = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/messages/user/2/101/701/deleted?value=true").openConnection();
        // The request goes straight to the server over HTTP with the user's token in the
        // Authorization header, so the app's list is not refreshed and still shows the row.
        other.setRequestMethod("PUT");
        other.setRequestProperty("Authorization", login.getCurrentUser().getUserToken());
        // getResponseCode sends the request; 204 No Content is the expected success reply.
        assertEquals(204, other.getResponseCode());
        // The row is checked, then the second button asks the server to mark the checked message
        // read.
        row(rows, "Order confirmed").findViewById(R.id.icon).performClick();
        AppDriver.click(tabs, R.id.messages_button_second);
        // The dialog is looked for among the fragments of the list's parent fragment manager; only
        // the start of its message is compared with the error_operation_failed string.
        assertTrue(waitFor(() -> messages.getParentFragmentManager().getFragments().stream().anyMatch(f ->
                f instanceof InfoDialog && ((TextView) ((InfoDialog) f).requireDialog().findViewById(android.R.id.message))
                        .getText().toString().startsWith(tabs.getString(R.string.error_operation_failed))), 20));
    }
}
