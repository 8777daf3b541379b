/*
 * Checks under Robolectric that a CustomFab driven by MaterialSheetFab becomes invisible when the
 * sheet and fab are hidden, and visible again when the fab is shown.
 */
package com.talnetro.android_app.presentation.view.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gordonwong.materialsheetfab.MaterialSheetFab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The claim screen's fab, as its material sheet hides it on a scroll down and shows it on a scroll up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomFabTest {

    @Test
    public void theSheetHidesTheFabAndShowsItAgain() {
        // Reuses DialogsTest's Host activity, which applies the app theme before it is created.
        AppCompatActivity activity = Robolectric.buildActivity(DialogsTest.Host.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        CustomFab fab = new CustomFab(activity, null);
        View sheet = new FrameLayout(activity);
        View overlay = new FrameLayout(activity);
        root.addView(fab);
        root.addView(sheet);
        root.addView(overlay);
        activity.setContentView(root);
        // Fab, sheet and overlay share one parent set as the activity's content; only the fab's
        // visibility is checked, so the two colors play no part in the result.
        MaterialSheetFab<CustomFab> sheetFab = new MaterialSheetFab<>(fab, sheet, overlay, Color.WHITE, Color.BLUE);

        sheetFab.hideSheetThenFab();
        // INVISIBLE rather than GONE, so the hidden fab keeps its place in the layout.
        assertEquals(View.INVISIBLE, fab.getVisibility());
        sheetFab.showFab();
        assertEquals(View.VISIBLE, fab.getVisibility());
    }
}
