/*
 * Drives three contact flows through the logged-in tab activity under Robolectric, each against a
 * StubServer that is started before and stopped after every test: the contacts tab's list and its
 * order-callback form, the menu's mail-comment form, and the main screen's callback-to-employee
 * dialogs. tabs logs in, and shown waits until a fragment of a given type is current and resumed.
 * message, text and answerYes read and confirm the AlertDialog kept under the "dialog" tag, while
 * find looks up dialog fragments in a child FragmentManager. Each form test fills the fields, taps
 * send, confirms, then compares the final dialog's message with a string resource.
 */
package com.talnetro.android_app.contacts;

import static com.talnetro.android_app.start.AppDriver.idle;
import static com.talnetro.android_app.start.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.talnetro.android_app.R;
import com.talnetro.android_app.databinding.FragmentContactsBinding;
import com.talnetro.android_app.databinding.FragmentMailCommentBinding;
import com.talnetro.android_app.databinding.FragmentMailOrderCallbackBinding;
import com.talnetro.android_app.presentation.view.contacts.ContactsFragment;
import com.talnetro.android_app.presentation.view.contacts.MailCommentsFragment;
import com.talnetro.android_app.presentation.view.contacts.MailOrderCallbackFragment;
import com.talnetro.android_app.presentation.view.contacts.callback.CallbackCustomerContactListDialog;
import com.talnetro.android_app.presentation.view.contacts.callback.CallbackCustomerContactResultDialog;
import com.talnetro.android_app.presentation.view.contacts.callback.CallbackCustomersDialog;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The contacts tab and its forms, the menu's mail form and the main screen's customer callback, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ContactsScreensTest {
    /**
     * Assigned anew before each test and stopped after it, so every test logs in against a server
     * of its own.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        // JUnit runs @After even when the test fails, so a failed assertion still frees the
        // server.
        server.stop();
    }

    /**
     * The password is the login with "-pass" appended; for example, "florist" logs in with
     * "florist-pass". The result of logIn goes through LogInTest.next, and its return is used as
     * the tab activity.
     */
    private static Activity tabs(String login) throws Exception {
        return LogInTest.next(LogInTest.logIn(login, login + "-pass"));
    }

    /**
     * The activity must implement BottomTabsNavigation. The wait passes only once the current
     * fragment is of the wanted type and resumed, and the final cast then cannot fail.
     */
    private static <T extends Fragment> T shown(Activity tabs, Class<T> type) {
        BottomTabsNavigation navigation = (BottomTabsNavigation) tabs;
        assertTrue(waitFor(() -> type.isInstance(navigation.getCurrentFragment())
                && navigation.getCurrentFragment().isResumed(), 20));
        return type.cast(navigation.getCurrentFragment());
    }

    /** The message of the dialog shown under the tag, once it shows one. */
    private static String message(FragmentManager manager, String tag, String wanted) {
        // The result of waitFor is ignored on purpose. If the wanted text never appears, the text
        // found at that point (possibly null) is returned, and the caller's assertEquals reports
        // it.
        waitFor(() -> wanted.equals(text(manager, tag)), 10);
        return text(manager, tag);
    }

    /**
     * Returns null rather than throwing when no fragment has the tag, when its Dialog is not
     * created yet, or when the dialog has no android.R.id.message view, so a poll in message just
     * tries again.
     */
    private static String text(FragmentManager manager, String tag) {
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag(tag);
        if (dialog == null || dialog.getDialog() == null) return null;
        TextView message = dialog.getDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Does not wait. The confirmation must already be showing under "dialog", so callers idle
     * after the tap that opens it. The dialog is cast to the AppCompat AlertDialog to reach its
     * positive button.
     */
    private static void answerYes(FragmentManager manager) {
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag("dialog");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the click, which starts the send, before the caller looks for
        // the result dialog.
        idle();
    }

    @Test
    public void theContactsTabListsContactsAndSendsAnOrderCallback() throws Exception {
        Activity tabs = tabs("florist");
        ((BottomNavigationView) tabs.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_contacts);
        // Selecting nav_contacts on the bottom bar replaces the current fragment, and shown waits
        // for ContactsFragment to become current and resumed.
        ContactsFragment contacts = shown(tabs, ContactsFragment.class);
        FragmentContactsBinding list = FragmentContactsBinding.bind(contacts.requireView());
        // The adapter gets rows only after the contacts arrive from the server, so the test waits
        // for a non-empty count before scrolling.
        assertTrue(waitFor(() -> list.recyclerView.getAdapter() != null && list.recyclerView.getAdapter().getItemCount() > 0, 20));
        // A RecyclerView creates views only for rows near the screen, so the last row is scrolled
        // into view before hasText searches the children.
        list.recyclerView.scrollToPosition(list.recyclerView.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> LogInTest.hasText(list.recyclerView, "olga.smith"), 10));  // the manager, by her Skype

        // section2 leads to the order-callback form, and shown waits for
        // MailOrderCallbackFragment.
        list.section2.performClick();
        idle();
        FragmentMailOrderCallbackBinding form = FragmentMailOrderCallbackBinding.bind(
                shown(tabs, MailOrderCallbackFragment.class).requireView());
        // a user who is not the master fills every required field
        form.textView1.performClick();
        idle();
        // With every field empty, the send tap sets requiredError on the name field.
        // String.valueOf turns a missing error into "null", so a failure prints readable text.
        assertEquals(tabs.getString(R.string.requiredError), String.valueOf(form.etNameFMOC.getError()));
        form.etNameFMOC.setText("Ana Lopez");
        form.etCompanyFMOC.setText("Rose Corner");
        form.etCountryFMOC.setText("Ecuador");
        form.etTownFMOC.setText("Guayaquil");
        form.etPhoneFMOC.setText("+593997654321");
        form.etMailFMOC.setText("ana@rosecorner.example.com");
        form.editText1.setText("Call me after 5 pm");
        // With all fields filled, the second tap passes validation and opens the confirmation
        // dialog that answerYes clicks.
        form.textView1.performClick();
        idle();
        // Both of this form's dialogs live in the activity's support FragmentManager, unlike the
        // callback test, whose dialogs live in the main fragment's child manager.
        FragmentManager manager = ((FragmentActivity) tabs).getSupportFragmentManager();
        answerYes(manager);
        assertEquals(tabs.getString(R.string.callbackSentMessage), message(manager, "dialog", tabs.getString(R.string.callbackSentMessage)));
    }

    @Test
    public void theMenusMailFormSendsAComment() throws Exception {
        Activity tabs = tabs("florist");
        // LogInTest.menu gives the menu fragment, and its menu_recycler_view is searched for rows
        // by their string resources.
        RecyclerView menu = LogInTest.menu((FragmentActivity) tabs).requireView().findViewById(R.id.menu_recycler_view);
        // The help_section row is clicked before mail_comments, and the clicks happen in that
        // order.
        LogInTest.clickRow(menu, R.string.help_section);
        LogInTest.clickRow(menu, R.string.mail_comments);
        FragmentMailCommentBinding form = FragmentMailCommentBinding.bind(shown(tabs, MailCommentsFragment.class).requireView());
        form.etNameFMC.setText("Ana");
        form.etCompanyFMC.setText("Rose Corner");
        form.etTownFMC.setText("+593997654321");
        form.etMailFMC.setText("ana@rosecorner");
        form.etCommentFMC.setText("Please call me about the spring order");
        form.textView1.performClick();
        idle();
        assertEquals(tabs.getString(R.string.invalid_mail), String.valueOf(form.etMailFMC.getError()));
        form.etMailFMC.setText("ana@rosecorner.example.com");
        form.textView1.performClick();
        idle();
        FragmentManager manager = ((FragmentActivity) tabs).getSupportFragmentManager();
        // The confirmation is answered the same way as on the order-callback form.
        answerYes(manager);
        assertEquals(tabs.getString(R.string.sent_successful), message(manager, "dialog", tabs.getString(R.string.sent_successful)));
    }

    @Test
    public void aCustomerAsksForACallbackToAnEmployee() throws Exception {
        // The callback icon is tested from a customer's account.
        Activity tabs = tabs("customer");
        AppDriver.grid(tabs);
        // After AppDriver.grid, the current fragment is the screen that holds main_callback_icon,
        // and its child manager holds the dialogs.
        Fragment main = ((BottomTabsNavigation) tabs).getCurrentFragment();
        main.requireView().findViewById(R.id.main_callback_icon).performClick();
        idle();
        FragmentManager dialogs = main.getChildFragmentManager();
        // The dialog is found in the child manager and must also pass AppDriver.loaded before its
        // list is read.
        assertTrue(waitFor(() -> find(dialogs, CallbackCustomersDialog.class) != null
                && AppDriver.loaded(find(dialogs, CallbackCustomersDialog.class).requireView()), 20));
        RecyclerView employees = find(dialogs, CallbackCustomersDialog.class).requireView().findViewById(R.id.recycler_view);
        // The server's data gives exactly two employees, and the next wait relies on that count.
        assertTrue(waitFor(() -> employees.getAdapter() != null && employees.getAdapter().getItemCount() == 2, 10));
        // both employees' rows are on screen, one below the other
        assertTrue(waitFor(() -> employees.getChildCount() == 2 && employees.getChildAt(1).getBottom() <= employees.getHeight(), 10));
        // Rows are matched by text rather than position, so the order of the server's list does
        // not matter. Every row showing "Ana Lopez" is clicked.
        for (int i = 0; i < employees.getChildCount(); i++) {
            if (LogInTest.hasText(employees.getChildAt(i), "Ana Lopez")) employees.getChildAt(i).performClick();
        }
        idle();

        // Picking an employee opens CallbackCustomerContactListDialog in the same child manager.
        assertTrue(waitFor(() -> find(dialogs, CallbackCustomerContactListDialog.class) != null, 10));
        View contactList = find(dialogs, CallbackCustomerContactListDialog.class).requireView();
        // a Viber number must be a phone number
        contactList.findViewById(R.id.type_20_button).performClick();
        idle();
        ((TextView) contactList.findViewById(R.id.contact_input)).setText("ana");
        // type_20 is chosen and the input holds "ana", which is not a phone number, so save_button
        // leaves an error on contact_input_layout.
        contactList.findViewById(R.id.save_button).performClick();
        idle();
        assertNotNull(((TextInputLayout) contactList.findViewById(R.id.contact_input_layout)).getError());
        // her mobile numbers are offered; the first is taken
        contactList.findViewById(R.id.type_16_button).performClick();
        idle();
        // A MeasureSpec of 0 is UNSPECIFIED with size 0. Measuring and laying the view out at 480
        // by 800 pixels gives its children bounds before ok_button is tapped.
        contactList.measure(0, 0);
        contactList.layout(0, 0, 480, 800);
        contactList.findViewById(R.id.ok_button).performClick();
        // The test waits for both the result dialog and its view, since requireView on the next
        // line throws while the view is null.
        assertTrue(waitFor(() -> find(dialogs, CallbackCustomerContactResultDialog.class) != null
                && find(dialogs, CallbackCustomerContactResultDialog.class).getView() != null, 20));
        View result = find(dialogs, CallbackCustomerContactResultDialog.class).requireView();
        // The title is callback_result_title followed by the employee's name in capitals, here
        // "ANA LOPEZ".
        assertEquals(tabs.getString(R.string.callback_result_title) + " ANA LOPEZ",
                ((TextView) result.findViewById(R.id.title_text)).getText().toString());
        // The value is the contact_type_16 label in lower case, a colon with no space, then the
        // number "+1 555 0171".
        assertEquals(tabs.getString(R.string.contact_type_16).toLowerCase() + ":+1 555 0171",
                ((TextView) result.findViewById(R.id.value_text)).getText().toString());
    }

    /**
     * Returns the first fragment of the type that is added and not being removed, so a dialog that
     * is closing is passed over. Returns null when there is none, which the callers' waitFor calls
     * poll on.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isRemoving()) return type.cast(f);
        }
        return null;
    }
}
