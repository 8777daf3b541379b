package com.talnetro.android_app.balance;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.talnetro.android_app.R;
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
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        RecordsFilterDialog dialog = RecordsFilterDialog.Companion.newInstance(null, null, null, false, 1000L, 2000L);
        dialog.show(controller.get().getSupportFragmentManager(), "filter");
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertEquals(Long.valueOf(1000L), dialog.selectedDateFrom);

        dialog.selectedDateFrom = 1500L;
        controller.recreate();

        RecordsFilterDialog restored = (RecordsFilterDialog) controller.get().getSupportFragmentManager().findFragmentByTag("filter");
        assertEquals(Long.valueOf(1500L), restored.selectedDateFrom);
    }
}
