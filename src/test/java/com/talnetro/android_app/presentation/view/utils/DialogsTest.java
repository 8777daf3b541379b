/*
 * Exercises the app's dialog fragments inside a themed host activity. YesNoDialog passes the
 * button pressed back to its listener, ErrorDialog shows its message and closes on its button, and
 * ViewUtils.dismissDialog removes only the fragment under the given tag. Before each test, setUp
 * adds a Screen fragment that acts as the yes/no listener and records the last answer. The show
 * helper runs pending transactions, so that a dialog exists before a test touches it.
 */
package com.talnetro.android_app.presentation.view.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talnetro.android_app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme must be set before super.onCreate: AppCompatActivity refuses to start
            // without an AppCompat theme, and the dialogs inflate with this theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    public static class Screen extends Fragment implements YesNoDialog.YesNoDialogListener {
        /**
         * Null until a button is pressed; each answer overwrites the one before.
         */
        String answer;

        @Override
        public void onYesClicked() {
            answer = "yes";
        }

        @Override
        public void onNoClicked() {
            answer = "no";
        }
    }

    private AppCompatActivity activity;
    private Screen screen;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Host.class).setup().get();
        screen = new Screen();
        // commitNow attaches the screen at once, so its child fragment manager is usable by the
        // first line of each test.
        activity.getSupportFragmentManager().beginTransaction().add(screen, "screen").commitNow();
    }

    /**
     * show only schedules a transaction; running the pending transactions creates the dialog, so
     * getDialog returns it instead of null.
     */
    private AlertDialog show(FragmentManager manager, YesNoDialog dialog) {
        dialog.show(manager, "question");
        manager.executePendingTransactions();
        return (AlertDialog) dialog.getDialog();
    }

    @Test
    public void yesNoDialogReportsTheButtonToTheScreenThatShowedIt() {
        // Shown as the screen's child: the parent fragment hears the answer.
        AlertDialog dialog = show(screen.getChildFragmentManager(), YesNoDialog.newInstance(R.string.log_out, R.string.log_out_question));
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.log_out_question),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's effect may be posted to the main looper, and idling runs it before the
        // answer is checked.
        ShadowLooper.idleMainLooper();
        assertEquals("yes", screen.answer);

        // Shown beside the screen: it is found among the manager's fragments.
        dialog = show(activity.getSupportFragmentManager(), YesNoDialog.newInstance("Title", "Leave?"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("no", screen.answer);
    }

    @Test
    public void errorDialogShowsItsMessageAndClosesOnItsButton() {
        FragmentManager manager = activity.getSupportFragmentManager();
        // ErrorDialog's factory is reached through Companion, the form a Kotlin companion object
        // takes when called from Java.
        ErrorDialog.Companion.newInstance("Server unreachable").show(manager, "error");
        manager.executePendingTransactions();
        ErrorDialog dialog = (ErrorDialog) manager.findFragmentByTag("error");
        assertEquals("Server unreachable",
                ((TextView) dialog.requireView().findViewById(R.id.errorMessageView)).getText().toString());

        dialog.requireView().findViewById(R.id.closeButton).performClick();
        manager.executePendingTransactions();
        assertNull(manager.findFragmentByTag("error"));
    }

    @Test
    public void dismissDialogClosesOnlyTheDialogUnderTheTag() {
        FragmentManager manager = activity.getSupportFragmentManager();
        LoadingDialog.newInstanceWithMessage(R.string.log_out).show(manager, "loading");
        manager.executePendingTransactions();
        // "other" names no fragment, and "screen" names the plain fragment rather than a dialog;
        // neither call may touch the loading dialog, which the next assert checks.
        ViewUtils.dismissDialog(manager, "other");
        ViewUtils.dismissDialog(manager, "screen");
        manager.executePendingTransactions();
        assertTrue(manager.findFragmentByTag("loading") != null);
        ViewUtils.dismissDialog(manager, "loading");
        manager.executePendingTransactions();
        assertNull(manager.findFragmentByTag("loading"));
    }
}
