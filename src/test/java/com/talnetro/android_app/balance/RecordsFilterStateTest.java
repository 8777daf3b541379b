/*
 * Checks that RecordsFilterDialog keeps its chosen range in the fields selectedDateFrom and
 * selectedDateTo. One test sets the from field, recreates the host activity and reads the field
 * back from the fragment the manager restores under the same tag. The other test types a year into
 * the to-date widget and checks that only the to date changes. Both tests host the dialog in a
 * plain AppCompatActivity and run pending transactions before reading any field.
 */
package com.talnetro.android_app.balance;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.ApiUtils;
import com.talnetro.android_app.presentation.view.balance.RecordsFilterDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordsFilterStateTest {

    @Test
    public void pickedDateSurvivesRecreationThroughItsStateField() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup runs onCreate, because a theme applied after the views
        // exist does not restyle them.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        // The last two arguments are the from and to dates in millis, here 1000 and 2000; the
        // nulls and false are passed as they are.
        RecordsFilterDialog dialog = RecordsFilterDialog.Companion.newInstance(null, null, null, false, 1000L, 2000L);
        dialog.show(controller.get().getSupportFragmentManager(), "filter");
        // show only commits a transaction, so running it here creates the dialog and sets its
        // fields before the assertion reads them.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertEquals(Long.valueOf(1000L), dialog.selectedDateFrom);

        dialog.selectedDateFrom = 1500L;
        // recreate destroys and rebuilds the activity, so 1500 can only come back if the dialog
        // saved it into its instance state.
        controller.recreate();

        // The rebuilt activity holds a new dialog instance, found by the "filter" tag passed to
        // show.
        RecordsFilterDialog restored = (RecordsFilterDialog) controller.get().getSupportFragmentManager().findFragmentByTag("filter");
        assertEquals(Long.valueOf(1500L), restored.selectedDateFrom);
    }

    @Test
    public void aYearTypedIntoTheToDateOfAOneDayRangeSetsTheToDate() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        // From and to are both 1000, a one-day range, so a change that moved both dates would fail
        // the from-date assertion.
        RecordsFilterDialog dialog = RecordsFilterDialog.Companion.newInstance(null, null, null, false, 1000L, 1000L);
        dialog.show(controller.get().getSupportFragmentManager(), "filter");
        controller.get().getSupportFragmentManager().executePendingTransactions();

        View to = dialog.getDialog().findViewById(R.id.dbrf_contEt_to);
        ((TextView) to.findViewById(R.id.date_year)).setText("2031");
        // Only the year is typed, so the expected text is the new year followed by the month and
        // day the widget still shows, in the form "2031-MM-DD".
        String monthAndDay = "-" + ((TextView) to.findViewById(R.id.date_month)).getText() + "-" + ((TextView) to.findViewById(R.id.date_day)).getText();
        assertEquals(Long.valueOf(1000L), dialog.selectedDateFrom);
        assertEquals(ApiUtils.parseDateToMillis("2031" + monthAndDay).get(), dialog.selectedDateTo);
    }
}
